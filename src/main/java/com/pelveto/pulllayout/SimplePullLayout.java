package com.pelveto.pulllayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout around one scrolling child.
 */
public class SimplePullLayout extends SwipeRefreshLayout {

    private OnRefreshListener mListener;

    public SimplePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        mListener = listener;
    }

    /**
     * Starts a refresh as if the user had pulled the layout down.
     */
    public void postRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }
}
