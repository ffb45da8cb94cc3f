package com.eltedex.iphonecheckinfo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The clickable container that the layouts wrap their buttons and rows in.
 */
public class MaterialRippleLayout extends FrameLayout {

    /**
     * The second constructor is the one used when a layout inflates this view from XML, so both
     * are needed.
     */
    public MaterialRippleLayout(Context context) {
        super(context);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
