package com.pelveto.lib.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The title bar at the top of a screen; it shows the title of its activity.
 */
public class HeadBar extends TextView {

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF3399CC);
        setTextColor(Color.WHITE);
        setTextSize(18);
        if (context instanceof Activity) {
            setText(((Activity) context).getTitle());
        }
    }
}
