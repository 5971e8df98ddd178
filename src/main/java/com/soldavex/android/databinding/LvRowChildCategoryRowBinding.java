/*
 * Holds the two views of the lv_row_child_category_row layout: a horizontal scroll view and a
 * LinearLayout named llChildCategories. There is no bindable variable. Callers create an instance
 * with inflate, or wrap an existing view with bind, and then work with the view fields directly.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class LvRowChildCategoryRowBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvChildCategory;

  @NonNull
  public final LinearLayout llChildCategories;

  /**
   * Stores the views only; nothing here reads any data.
   */
  protected LvRowChildCategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvChildCategory, LinearLayout llChildCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvChildCategory = hsvChildCategory;
    this.llChildCategories = llChildCategories;
  }

  /**
   * As with LayoutInflater, root gives layout parameters and attachToRoot decides whether the row
   * is added to it.
   */
  @NonNull
  public static LvRowChildCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvRowChildCategoryRowBinding>inflateInternal(inflater, R.layout.lv_row_child_category_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LvRowChildCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvRowChildCategoryRowBinding>inflateInternal(inflater, R.layout.lv_row_child_category_row, null, false, component);
  }

  /**
   * The view must come from lv_row_child_category_row, because the lookup uses that layout id and
   * the result is cast to this type.
   */
  @NonNull
  public static LvRowChildCategoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvRowChildCategoryRowBinding)bind(component, view, R.layout.lv_row_child_category_row);
  }
}
