/*
 * Pushes a CartTotals object into the views of a pricing header row. The constructor resolves the
 * views and calls invalidateAll to schedule a first rebind. setAmount stores the totals, marks
 * them dirty and requests a rebind. executeBindings then takes and clears the dirty bits, reads
 * the label, the value and the bold and red flags, and applies them to the label and amount text
 * views. The static inflate and bind overloads create an instance from the layout.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.model.cart.CartTotals;

public class LvRowPricingHeaderBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  /**
   * Maps view ids that have no binding expression to their slot in the bindings array; here only
   * tvRemovePromo, at slot 3.
   */
  private static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rlWrapper;

  public final TextView tvAmount;

  public final TextView tvAmountLabel;

  public final TextView tvRemovePromo;
  private CartTotals mAmount;

  /**
   * setAmount sets bit 0x1 and invalidateAll sets bit 0x2. The starting value of -1 sets every
   * bit, so hasPendingBindings reports true even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public LvRowPricingHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Fills a four-slot array from the view tree. Slots 0 to 2 are the tagged views with
    // expressions, and their tags are cleared below. Slot 3 is tvRemovePromo, found through
    // sViewsWithIds, and its tag is left alone.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rlWrapper = (RelativeLayout) bindings[0];
    this.rlWrapper.setTag(null);
    this.tvAmount = (TextView) bindings[2];
    this.tvAmount.setTag(null);
    this.tvAmountLabel = (TextView) bindings[1];
    this.tvAmountLabel.setTag(null);
    this.tvRemovePromo = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x2. The 0x3 mask in
        // executeBindings still treats that as a full rebind.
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
  public boolean setVariable(int variableId, Object variable) {

    // Id 1 is the same id setAmount reports through notifyPropertyChanged. Any other id returns
    // false, so the caller knows the variable was not taken.
    switch(variableId) {
        case 1 :
            setAmount((CartTotals) variable);
            return true;
    }
    return false;
  }

  public void setAmount(CartTotals Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public CartTotals getAmount() {
    return mAmount;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock. A setAmount call that lands during
      // this pass therefore sets bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean amountIsBold = null;
    java.lang.String amountTotalLabel = null;
    java.lang.Boolean amountIsRed = null;
    java.lang.String amountTotalValue = null;
    com.soldavex.android.model.cart.CartTotals amount = mAmount;

    // After only setAmount the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values are read.
    // After invalidateAll, 0x2 & 0x3 also passes.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null amount all four locals stay null, and those nulls are still passed to the
        // text setters and to the bold and red adapters below.
        if (amount != null) {
            // read amount.isBold
            amountIsBold = amount.getIsBold();
            // read amount.isRed
            amountIsRed = amount.getIsRed();
            // read amount.totalLabel
            amountTotalLabel = amount.getTotalLabel();
            // read amount.totalValue
            amountTotalValue = amount.getTotalValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvAmount, amountTotalValue);
        // Both text views get the same bold and red flags, so the label and its value are styled
        // alike.
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.labelBold(this.tvAmount, amountIsBold);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.pricingLabel(this.tvAmount, amountIsRed);
        TextViewBindingAdapter.setText(this.tvAmountLabel, amountTotalLabel);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.labelBold(this.tvAmountLabel, amountIsBold);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.pricingLabel(this.tvAmountLabel, amountIsRed);
    }
  }
  // Inflating
  public static LvRowPricingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowPricingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LvRowPricingHeaderBinding)DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.lv_row_pricing_header, root, attachToRoot, bindingComponent);
  }
  public static LvRowPricingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowPricingHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.soldavex.android.R.layout.lv_row_pricing_header, null, false), bindingComponent);
  }
  public static LvRowPricingHeaderBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowPricingHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Only a root whose tag equals this layout's data-binding tag is accepted. Any other view
    // throws a RuntimeException that names the tag it found.
    if (!"layout/lv_row_pricing_header_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LvRowPricingHeaderBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.soldavex.android.R.id.tvRemovePromo, 3);
  }
}
