/*
 * Pins the frame that wraps the EditText to the EditText's height with no top margin when the
 * EditText is added. It keeps those frame params and that height in fields and reapplies them
 * after each hint text appearance change.
 */
package com.soldavex.android.util.utils;

import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * TextInputLayout that keeps the frame around its EditText at the EditText's height
 * with no top margin, also after the hint text appearance is changed
 */
public class HebInputLayout extends TextInputLayout {
    private int editTextHeight;
    LinearLayout.LayoutParams frameParams;

    public HebInputLayout(Context context) {
        super(context);
    }

    public HebInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HebInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Only an EditText child triggers this. After super.addView, its parent is the frame it
        // was placed in, and that frame's params are changed only when they are LinearLayout
        // params.
        if (child instanceof EditText) {
            View frame = (View) child.getParent();
            ViewGroup.LayoutParams params2 = child.getLayoutParams();

            if (frame.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                frameParams = (LinearLayout.LayoutParams) frame.getLayoutParams();
                editTextHeight = params2.height;
                frameParams.height = editTextHeight;
                frameParams.topMargin = 0;
            }
        }
    }

    @Override
    public void setHintTextAppearance(int resId) {
        super.setHintTextAppearance(resId);
        resetLayoutMargins();
    }

    private void resetLayoutMargins() {
        // Reapplies only for a positive stored height, so an EditText with MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) is set once in addView but not here.
        if (frameParams != null && editTextHeight > 0) {
            frameParams.height = editTextHeight;
            frameParams.topMargin = 0;
        }
    }
}
