/*
 * Exposes the five views of the activity_instructional layout as public final fields and provides
 * static factories that produce a binding for that layout. Each inflate overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding.inflateInternal. The bind
 * overloads follow the same pattern for a view tree that already exists. A concrete subclass
 * locates the views and passes them to the protected constructor, which stores each one once; the
 * fields never change afterwards.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;

public abstract class ActivityInstructionalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityHelpRoot;

  @NonNull
  public final TextView activityHelpSkipTextview;

  @NonNull
  public final ViewPager activityHelpViewPageIndicator;

  @NonNull
  public final ViewPager activityHelpViewPager;

  @NonNull
  public final TextView tvDoneText;

  /**
   * Expects each view already cast to its declared type. Two arguments are both ViewPager, so
   * swapping the pager and the indicator would still compile but would put the wrong view in each
   * field.
   */
  protected ActivityInstructionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityHelpRoot, TextView activityHelpSkipTextview,
      ViewPager activityHelpViewPageIndicator, ViewPager activityHelpViewPager,
      TextView tvDoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHelpRoot = activityHelpRoot;
    this.activityHelpSkipTextview = activityHelpSkipTextview;
    this.activityHelpViewPageIndicator = activityHelpViewPageIndicator;
    this.activityHelpViewPager = activityHelpViewPager;
    this.tvDoneText = tvDoneText;
  }

  @NonNull
  public static ActivityInstructionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // layout is also added to it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInstructionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstructionalBinding>inflateInternal(inflater, R.layout.activity_instructional, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstructionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInstructionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is attached nowhere and carries no layout
    // parameters taken from a parent.
    return ViewDataBinding.<ActivityInstructionalBinding>inflateInternal(inflater, R.layout.activity_instructional, null, false, component);
  }

  public static ActivityInstructionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInstructionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_instructional layout.
    return (ActivityInstructionalBinding)bind(component, view, R.layout.activity_instructional);
  }
}
