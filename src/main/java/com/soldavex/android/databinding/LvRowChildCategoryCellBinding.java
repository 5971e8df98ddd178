/*
 * Holds the views of the lv_row_child_category_cell layout (a card, a relative layout and a text
 * view) plus one bindable Categories value. Instances come from the inflate overloads or from bind
 * on an existing view. setCategory, which a subclass implements, changes the bound category, and
 * getCategory returns the last stored one.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Categories;

public abstract class LvRowChildCategoryCellBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvChildCategory;

  @NonNull
  public final RelativeLayout rlCardCenter;

  @NonNull
  public final TextView tvChildCategory;

  /**
   * Null until setCategory runs.
   */
  @Bindable
  protected Categories mCategory;

  /**
   * Only stores the views it is handed; callers must keep this parameter order.
   */
  protected LvRowChildCategoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChildCategory, RelativeLayout rlCardCenter, TextView tvChildCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChildCategory = cvChildCategory;
    this.rlCardCenter = rlCardCenter;
    this.tvChildCategory = tvChildCategory;
  }

  /**
   * Accepts null; the subclass stores the value and schedules the row to be rebound.
   */
  public abstract void setCategory(@Nullable Categories categories);

  @Nullable
  public Categories getCategory() {
    return mCategory;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
   * new row is added to it.
   */
  @NonNull
  public static LvRowChildCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LvRowChildCategoryCellBinding>inflateInternal(inflater, R.layout.lv_row_child_category_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LvRowChildCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvRowChildCategoryCellBinding>inflateInternal(inflater, R.layout.lv_row_child_category_cell, null, false, component);
  }

  /**
   * The view must come from lv_row_child_category_cell, since the lookup uses that layout id and
   * the result is cast to this type.
   */
  @NonNull
  public static LvRowChildCategoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LvRowChildCategoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvRowChildCategoryCellBinding)bind(component, view, R.layout.lv_row_child_category_cell);
  }
}
