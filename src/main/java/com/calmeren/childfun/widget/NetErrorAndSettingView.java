package com.calmeren.childfun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel a list shows when it could not reach the network; its content comes from the layout.
 */
public class NetErrorAndSettingView extends LinearLayout {
    public NetErrorAndSettingView(Context context) {
        super(context);
    }

    public NetErrorAndSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
