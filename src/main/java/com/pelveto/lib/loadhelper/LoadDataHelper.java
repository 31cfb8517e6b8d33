package com.pelveto.lib.loadhelper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelveto.pulllayout.SimplePullLayout;

import java.util.List;

/**
 * Pages a list: a refresh loads the first page in place of the list, scrolling the list in the
 * container to its end appends the next page, and a page shorter than PAGE_SIZE ends paging until
 * the next refresh. A first page is shown from its top, so scrolling to its end can ask for more.
 */
public class LoadDataHelper<T> implements SwipeRefreshLayout.OnRefreshListener {
    public static final int PAGE_SIZE = 10;

    private final BaseQuickAdapter<T> mAdapter;
    private final IListDataRequestEngine mEngine;
    private SimplePullLayout mPullLayout;
    private RecyclerView mRecyclerView;
    /**
     * The last page shown, 0 before the first.
     */
    private int mPage;
    /**
     * The page asked for and not answered yet, 0 for none.
     */
    private int mRequestedPage;
    private boolean mHasMore = true;

    public LoadDataHelper(Context context, ViewGroup container, BaseQuickAdapter<T> adapter, IListDataRequestEngine engine) {
        mAdapter = adapter;
        mEngine = engine;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) container.getChildAt(i);
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (!recyclerView.canScrollVertically(1) && mHasMore && mPage > 0 && mRequestedPage == 0) {
                            request(mPage + 1);
                        }
                    }
                });
            }
        }
    }

    public void attachBasePullLayout(SimplePullLayout pullLayout) {
        mPullLayout = pullLayout;
        pullLayout.setOnRefreshListener(this);
    }

    public void resetPager() {
        mPage = 0;
        mHasMore = true;
    }

    @Override
    public void onRefresh() {
        request(1);
    }

    private void request(int page) {
        mRequestedPage = page;
        mEngine.requestData(page, PAGE_SIZE);
    }

    /**
     * Shows the page that was asked for; null counts as an empty page.
     */
    public void onPageLoaded(List<T> data) {
        if (mRequestedPage == 1) {
            mAdapter.getData().clear();
        }
        if (data != null) {
            mAdapter.getData().addAll(data);
        }
        mPage = mRequestedPage;
        mHasMore = data != null && data.size() >= PAGE_SIZE;
        onAnswered();
        mAdapter.notifyDataSetChanged();
        if (mPage == 1 && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void onPageFailed() {
        onAnswered();
    }

    private void onAnswered() {
        mRequestedPage = 0;
        if (mPullLayout != null) {
            mPullLayout.setRefreshing(false);
        }
    }
}
