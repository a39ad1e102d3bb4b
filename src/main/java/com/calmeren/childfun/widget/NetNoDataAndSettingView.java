package com.calmeren.childfun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel a list shows when the server had no data for it; its content comes from the layout.
 */
public class NetNoDataAndSettingView extends LinearLayout {
    public NetNoDataAndSettingView(Context context) {
        super(context);
    }

    public NetNoDataAndSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
