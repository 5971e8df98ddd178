package com.soldavex.android.util.twopanels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose width and height can be set directly on its layout parameters
 */
public class MyExtendsFrameLayout extends FrameLayout {

    //-------------------------------------------------------------------------------------------
    // Constructor(s)
    //-------------------------------------------------------------------------------------------
    public MyExtendsFrameLayout(Context context) {
        super(context);
    }

    public MyExtendsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyExtendsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //-------------------------------------------------------------------------------------------
    // Setter for Width
    //-------------------------------------------------------------------------------------------

    /**
     * setMyWidth to be passed to the layoutParameter
     * @param value sets the width value
     */
    public void setMyWidth(int value){
        // getLayoutParams() is null until the layout is attached to a parent or given params, so
        // calling this earlier throws. The value is in pixels or a constant such as MATCH_PARENT.
        getLayoutParams().width = value;
        // Changing the params field alone does not re-measure the layout. requestLayout applies
        // the new size on the next layout pass.
        requestLayout();
    }

    //-------------------------------------------------------------------------------------------
    // Setter for Height
    //-------------------------------------------------------------------------------------------

    public void setMyHeight(int value){
        // This has the same precondition as setMyWidth: layout params must already exist.
        getLayoutParams().height = value;
        requestLayout();
    }
}
