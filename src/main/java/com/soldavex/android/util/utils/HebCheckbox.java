package com.soldavex.android.util.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box, as the digital-coupon registration form uses it (terms and SMS sign-up).
 */
public class HebCheckbox extends AppCompatCheckBox {

    public HebCheckbox(Context context) {
        super(context);
    }

    public HebCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HebCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
