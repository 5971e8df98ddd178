/*
 * Implements the coupon details binding, which puts a Coupon's description, image, expiration
 * label, limit and terms into the layout's views. setCoupon and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes the flags and, when
 * either bit is set, refreshes all five views. Four of those views go through adapters in
 * DigitalCouponsCustomBinding that receive the whole Coupon, possibly null. No observable fields
 * are tracked, so edits inside a Coupon appear only after setCoupon or invalidateAll.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class DigitalCouponsCouponDetailsUiBindingImpl extends DigitalCouponsCouponDetailsUiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The eleven views that have ids but no binding expressions fill slots 6 to 16, found by id.
    // Slots 0 to 5 are the root and the five tagged views with expressions.
    sViewsWithIds.put(R.id.rlScrollViewContainer, 6);
    sViewsWithIds.put(R.id.llDescriptionContainer, 7);
    sViewsWithIds.put(R.id.rlImageContainer, 8);
    sViewsWithIds.put(R.id.rlButtonContainer, 9);
    sViewsWithIds.put(R.id.llColdUserContainer, 10);
    sViewsWithIds.put(R.id.btnLogin, 11);
    sViewsWithIds.put(R.id.btnRegister, 12);
    sViewsWithIds.put(R.id.llEnrolledContainer, 13);
    sViewsWithIds.put(R.id.btnClip, 14);
    sViewsWithIds.put(R.id.btnAddToList, 15);
    sViewsWithIds.put(R.id.btnResendConfirmation, 16);
  }

  public DigitalCouponsCouponDetailsUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: six tagged views plus the eleven id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DigitalCouponsCouponDetailsUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, then the views in the base constructor's parameter order. For example,
    // btnAddToList comes from slot 15 and clRootView from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[16]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Only the six views that carried binding tags get cleared here. The id-only views never had
    // such a tag.
    this.clRootView.setTag(null);
    this.ivCouponImage.setTag(null);
    this.tvCouponDescription.setTag(null);
    this.tvCouponExpirationLabel.setTag(null);
    this.tvCouponLimitValue.setTag(null);
    this.tvCouponTerms.setTag(null);
    setRootTag(root);
    // Makes the first pass write every view even if setCoupon has not been called yet. In that
    // case the adapters receive a null Coupon.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with bit 1 alone, which the 0x3 mask in executeBindings treats as a
        // full refresh.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of the coupon binding
    if (5 == variableId) {
      setCoupon((com.soldavex.android.model.digitalcoupons.Coupon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoupon(@Nullable com.soldavex.android.model.digitalcoupons.Coupon Coupon) {
    this.mCoupon = Coupon;
    synchronized(this) {
      // The bit is ORed in under the lock so it survives a concurrent flag swap in
      // executeBindings. notifyPropertyChanged(5) then tells listeners that getCoupon changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }





  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are copied and zeroed atomically, so a setCoupon call during this pass
        // schedules another pass.
        mDirtyFlags = 0;
    }
    java.lang.String couponCouponDescription = null;
    com.soldavex.android.model.digitalcoupons.Coupon Coupon = mCoupon;

    // Only the description is read here. The other views get the Coupon itself, so a null Coupon
    // leaves the description null and passes null to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {



            if (Coupon != null) {
                // read Coupon.couponDescription
                couponCouponDescription = Coupon.getCouponDescription();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Every adapter call runs on each pass, so any change to the coupon redraws the image as
        // well as the texts.
        com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.loadCouponImage(this.ivCouponImage, Coupon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDescription, couponCouponDescription);
        com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setCouponDetailsExpirationDate(this.tvCouponExpirationLabel, Coupon);
        com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setCouponLimit(this.tvCouponLimitValue, Coupon);
        com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setCouponTerms(this.tvCouponTerms, Coupon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Coupon
      flag 1 (0x2L): null
    flag mapping end*/
}
