/*
 * Holds the three views of the feature-area row and offers static factories that inflate the row
 * layout or bind an existing view to it. The layout declares no bindable variable, and its binding
 * pass writes nothing. Any image or name shown here must therefore be set through the public view
 * fields.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
* Databinding for lv_row_feature_areas
*/
public abstract class LvRowFeatureAreasBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlFeatureAreaContainer;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final TextView tvFeaturedAreaName;


    protected LvRowFeatureAreasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlFeatureAreaContainer
        , AppCompatImageView ivImage
        , TextView tvFeaturedAreaName
    ) {
        // Passes the number of observable fields to ViewDataBinding. The shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlFeatureAreaContainer = rlFeatureAreaContainer;
        this.ivImage = ivImage;
        this.tvFeaturedAreaName = tvFeaturedAreaName;
    }


    @NonNull
    public static LvRowFeatureAreasBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Routes through DataBindingUtil's default component, the same path the one-argument
        // inflate and bind take.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowFeatureAreasBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // attachToParent decides whether the row is added to parent or only takes layout
        // parameters from it.
        return (LvRowFeatureAreasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_feature_areas, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static LvRowFeatureAreasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowFeatureAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent is given and nothing is attached, so the returned root is detached until the
        // caller adds it.
        return (LvRowFeatureAreasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_feature_areas, null, false, bindingComponent);
    }
    public static LvRowFeatureAreasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LvRowFeatureAreasBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
        // Returns a binding for a view already inflated from lv_row_feature_areas.
        return (LvRowFeatureAreasBinding)bind(bindingComponent, view, R.layout.lv_row_feature_areas);
    }
}
