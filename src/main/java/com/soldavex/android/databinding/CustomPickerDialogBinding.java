/*
 * Gives typed access to the three pickers of the custom_picker_dialog layout and the static ways
 * to create it. Inflate builds a new tree from the layout and bind wraps an existing one. Both
 * defer to the ViewDataBinding base, which picks the concrete subclass for the layout id. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for custom_picker_dialog: up to three number pickers side by side.
 */
public abstract class CustomPickerDialogBinding extends ViewDataBinding {
    /**
     * Middle picker, taken from slot 2 of the mapped views rather than from the order the fields
     * are declared.
     */
    @NonNull
    public final NumberPicker npCenter;

    /**
     * Left picker, taken from slot 1.
     */
    @NonNull
    public final NumberPicker npLeft;

    /**
     * Right picker, taken from slot 3.
     */
    @NonNull
    public final NumberPicker npRight;

    /**
     * Parameters run center, left, right, so a subclass must reorder its mapped views to match.
     */
    protected CustomPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NumberPicker npCenter, NumberPicker npLeft, NumberPicker npRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.npCenter = npCenter;
        this.npLeft = npLeft;
        this.npRight = npRight;
    }

    @NonNull
    public static CustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomPickerDialogBinding>inflateInternal(inflater, R.layout.custom_picker_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is returned detached.
        return ViewDataBinding.<CustomPickerDialogBinding>inflateInternal(inflater, R.layout.custom_picker_dialog, null, false, component);
    }

    public static CustomPickerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result to this layout's type.
        return (CustomPickerDialogBinding)bind(component, view, R.layout.custom_picker_dialog);
    }
}
