/*
 * Gives typed access to the 32 id'd views of the activity_order_review layout, from the
 * confirmation messages and totals through the address, shipping method, payment and checkout
 * sections. Callers get an instance from inflate or bind; bind rejects any root whose tag is not
 * this layout's. The constructor then fills every public field from one mapBindings pass keyed by
 * sViewsWithIds. The binding declares no variables or observed fields, so invalidateAll,
 * executeBindings and hasPendingBindings only raise and clear a pending-rebind flag.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldavex.android.R;

public class ActivityOrderReviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots 1 through 32; mapBindings places each matched view at its
     * slot, and slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each public field is assigned once in the constructor from the slot its id maps to; for
     * example, btnOrderReviewCheckout comes from views[32] because its id is put at 32 below.
     */
    public final Button btnOrderReviewCheckout;
    public final CardView cvPayment;
    public final CardView cvSTHShippingMethod;
    public final CardView cvShipToHomeAddress;
    /**
     * Held as a RelativeLayout, unlike the CardView fields around it with the same prefix; the
     * cast in the constructor needs the element with this id to be a RelativeLayout or a subclass.
     */
    public final RelativeLayout cvShipToHomeReview;
    public final ImageView ivHomeAddressIcon2;
    public final ImageView ivPaymentMethodSelected;
    public final ImageView ivShippingMethod1;
    public final LinearLayout llConfirmationAndTextAlert;
    public final LinearLayout llShipToHomeCardContainerReview;
    public final LinearLayout llTotals;
    /**
     * The root view at slot 0, which has no id entry; it is kept private because only the
     * constructor uses it.
     */
    private final RelativeLayout mboundView0;
    /**
     * Bound to the id order_review_new; the field name is the camel-case form of that id.
     */
    public final ScrollView orderReviewNew;
    public final RelativeLayout rlCardInner2;
    public final RelativeLayout rlCardInner4;
    public final RelativeLayout rlCartAddressAdded;
    public final RelativeLayout rlCartNext;
    public final RelativeLayout rlCartShippingMethodSelected;
    public final RelativeLayout rlChooseCreditCardChosen;
    public final RelativeLayout rlShipToHomeInfoReview;
    public final RelativeLayout rlShippingMethodSelected;
    public final TextView tvBillingAddress;
    public final TextView tvConfirmOrderNumMsg;
    public final TextView tvCreditCardInfo;
    public final TextView tvDeliveryLabel;
    public final TextView tvEmailConfirmMsg;
    public final TextView tvPaymentLabel;
    public final TextView tvShipToHomeAddress2Review;
    public final TextView tvShipToHomeAddressReview;
    public final TextView tvShipToHomeCityStateZip;
    public final TextView tvShipToHomeNameReview;
    public final TextView tvShippingMethod;
    public final TextView tvThanksMsg;

    static {
        // Moving an id to another slot requires changing the matching views[] index in the
        // constructor, since both must agree; each slot must also be unique and below the array
        // size of 33.
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.order_review_new, 1);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.llConfirmationAndTextAlert, 2);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvThanksMsg, 3);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvConfirmOrderNumMsg, 4);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvEmailConfirmMsg, 5);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.llTotals, 6);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvBillingAddress, 7);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.cvShipToHomeAddress, 8);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlCartAddressAdded, 9);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.ivHomeAddressIcon2, 10);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlShipToHomeInfoReview, 11);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvShipToHomeNameReview, 12);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvShipToHomeAddressReview, 13);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvShipToHomeAddress2Review, 14);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvShipToHomeCityStateZip, 15);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.cvSTHShippingMethod, 16);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlCartShippingMethodSelected, 17);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.ivShippingMethod1, 18);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlShippingMethodSelected, 19);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvShippingMethod, 20);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvPaymentLabel, 21);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.cvPayment, 22);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlCardInner4, 23);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlChooseCreditCardChosen, 24);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.ivPaymentMethodSelected, 25);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvCreditCardInfo, 26);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.tvDeliveryLabel, 27);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.cvShipToHomeReview, 28);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlCardInner2, 29);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.llShipToHomeCardContainerReview, 30);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.rlCartNext, 31);
        ActivityOrderReviewBinding.sViewsWithIds.put(R.id.btnOrderReviewCheckout, 32);
    }

    /**
     * 0 means nothing is pending, and any other value means a rebind was requested and
     * executeBindings has not yet run; every access locks on this instance.
     */
    private long mDirtyFlags;

    public ActivityOrderReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This is a non-zero starting value, and invalidateAll at the end of the constructor
        // overwrites it with 1.
        this.mDirtyFlags = -1;
        // 33 slots hold the root at 0 plus the 32 ids above; passing a smaller size would leave no
        // room for the highest slot, btnOrderReviewCheckout at 32.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 33, ActivityOrderReviewBinding.sIncludes, ActivityOrderReviewBinding.sViewsWithIds);
        this.btnOrderReviewCheckout = (Button) views[32];
        this.cvPayment = (CardView) views[22];
        this.cvSTHShippingMethod = (CardView) views[16];
        this.cvShipToHomeAddress = (CardView) views[8];
        this.cvShipToHomeReview = (RelativeLayout) views[28];
        this.ivHomeAddressIcon2 = (ImageView) views[10];
        this.ivPaymentMethodSelected = (ImageView) views[25];
        this.ivShippingMethod1 = (ImageView) views[18];
        this.llConfirmationAndTextAlert = (LinearLayout) views[2];
        this.llShipToHomeCardContainerReview = (LinearLayout) views[30];
        this.llTotals = (LinearLayout) views[6];
        this.mboundView0 = (RelativeLayout) views[0];
        // The root's layout tag is cleared after bind has checked it, so setRootTag can store this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.orderReviewNew = (ScrollView) views[1];
        this.rlCardInner2 = (RelativeLayout) views[29];
        this.rlCardInner4 = (RelativeLayout) views[23];
        this.rlCartAddressAdded = (RelativeLayout) views[9];
        this.rlCartNext = (RelativeLayout) views[31];
        this.rlCartShippingMethodSelected = (RelativeLayout) views[17];
        this.rlChooseCreditCardChosen = (RelativeLayout) views[24];
        this.rlShipToHomeInfoReview = (RelativeLayout) views[11];
        this.rlShippingMethodSelected = (RelativeLayout) views[19];
        this.tvBillingAddress = (TextView) views[7];
        this.tvConfirmOrderNumMsg = (TextView) views[4];
        this.tvCreditCardInfo = (TextView) views[26];
        this.tvDeliveryLabel = (TextView) views[27];
        this.tvEmailConfirmMsg = (TextView) views[5];
        this.tvPaymentLabel = (TextView) views[21];
        this.tvShipToHomeAddress2Review = (TextView) views[14];
        this.tvShipToHomeAddressReview = (TextView) views[13];
        this.tvShipToHomeCityStateZip = (TextView) views[15];
        this.tvShipToHomeNameReview = (TextView) views[12];
        this.tvShippingMethod = (TextView) views[20];
        this.tvThanksMsg = (TextView) views[3];
        this.setRootTag(root);
        // Leaves the binding with a pending pass, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // The copy is taken and the flag zeroed under the lock, so an invalidateAll on another
            // thread either lands before and is consumed, or lands after and stays pending.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since invalidateAll sets the flag to 1, and false
            // once executeBindings has run with no new invalidation.
            return this.mDirtyFlags != 0;
        }
    }

    public static ActivityOrderReviewBinding inflate(LayoutInflater inflater) {
        return ActivityOrderReviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached, and bind still
        // verifies its tag.
        return ActivityOrderReviewBinding.bind(inflater.inflate(R.layout.activity_order_review, null, false), bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Only the value 1 is used because there are no variables to track separately.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused whatever the value, and false reports that it was not set.
        return false;
    }

    public static ActivityOrderReviewBinding bind(View view) {
        return ActivityOrderReviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side copes with a null tag: the check fails and throws with a
        // message ending in "null".
        if(!"layout/activity_order_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityOrderReviewBinding(bindingComponent, view);
    }

    public static ActivityOrderReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityOrderReviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the two-argument inflate, this passes the parent to DataBindingUtil, which
        // attaches the root when attachToRoot is true; the cast assumes that the lookup by layout
        // id yields this class.
        return (ActivityOrderReviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_review, root, attachToRoot, bindingComponent);
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever requests a rebind through this path.
        return false;
    }
}
