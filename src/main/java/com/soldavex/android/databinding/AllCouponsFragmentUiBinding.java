/*
 * Gives typed access to the all_coupons_fragment_ui layout, plus one bindable variable that holds
 * an AllCouponsFragment. The layout includes the coupon RecyclerView, its SwipeRefreshLayout,
 * three LinearLayout containers and four buttons. The static inflate and bind overloads pass the
 * layout id to the data binding library, which builds the concrete subclass. That subclass hands
 * views already found in the tree to the constructor. Subclasses write the variable through
 * setCoupons, and callers read it back through getCoupons.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.AllCouponsFragment;

public abstract class AllCouponsFragmentUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDcSignUp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnResendConfirmation;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final LinearLayout llColdUserContainer;

  @NonNull
  public final LinearLayout llNoSearchFoundContainer;

  @NonNull
  public final LinearLayout llUnRegisteredContainer;

  @NonNull
  public final RecyclerView rvAllCoupons;

  @NonNull
  public final SwipeRefreshLayout srlAllCoupons;

  @NonNull
  public final TextView tvAllCouponUnregisteredText;

  @Bindable
  protected AllCouponsFragment mCoupons;

  protected AllCouponsFragmentUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDcSignUp, Button btnLogin, Button btnRegister,
      Button btnResendConfirmation, CoordinatorLayout clRootView, LinearLayout llColdUserContainer,
      LinearLayout llNoSearchFoundContainer, LinearLayout llUnRegisteredContainer,
      RecyclerView rvAllCoupons, SwipeRefreshLayout srlAllCoupons,
      TextView tvAllCouponUnregisteredText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDcSignUp = btnDcSignUp;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnResendConfirmation = btnResendConfirmation;
    this.clRootView = clRootView;
    this.llColdUserContainer = llColdUserContainer;
    this.llNoSearchFoundContainer = llNoSearchFoundContainer;
    this.llUnRegisteredContainer = llUnRegisteredContainer;
    this.rvAllCoupons = rvAllCoupons;
    this.srlAllCoupons = srlAllCoupons;
    this.tvAllCouponUnregisteredText = tvAllCouponUnregisteredText;
  }

  /**
   * Abstract, so the concrete binding decides what storing the fragment involves. The
   * implementation shown accepts null and stores it as is.
   */
  public abstract void setCoupons(@Nullable AllCouponsFragment coupons);

  @Nullable
  public AllCouponsFragment getCoupons() {
    return mCoupons;
  }

  @NonNull
  public static AllCouponsFragmentUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved on each call and is null when no default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AllCouponsFragmentUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The binding is still built
    // for the layout's own root, clRootView.
    return ViewDataBinding.<AllCouponsFragmentUiBinding>inflateInternal(inflater, R.layout.all_coupons_fragment_ui, root, attachToRoot, component);
  }

  @NonNull
  public static AllCouponsFragmentUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AllCouponsFragmentUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view and supply its layout
    // params.
    return ViewDataBinding.<AllCouponsFragmentUiBinding>inflateInternal(inflater, R.layout.all_coupons_fragment_ui, null, false, component);
  }

  public static AllCouponsFragmentUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AllCouponsFragmentUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the library builds this layout's binding for the given view.
    return (AllCouponsFragmentUiBinding)bind(component, view, R.layout.all_coupons_fragment_ui);
  }
}
