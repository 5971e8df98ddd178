/*
 * Binds an order line to a ship-to-home row through two independent variables, a Product and a
 * CommerceItems entry. Each setter sets its own dirty bit, 0x1 for the product and 0x2 for the
 * item, and invalidateAll sets 0x4. executeBindings takes the bits and rebuilds only the views fed
 * by what changed. Mask 0x5 covers the product views, and mask 0x6 covers the quantity and details
 * views. The constructor resolves fourteen view slots and triggers the first full rebind, and the
 * static inflate and bind methods create instances from the layout.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.model.responsemodels.order.CommerceItems;
import com.soldavex.android.model.responsemodels.order.Product;

public class LvRowShipToHomeBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  /**
   * Five views without expressions, cvShipToHome through tvShipToHomeQtyLabel, are found by id and
   * placed in slots 9 to 13.
   */
  private static final SparseIntArray sViewsWithIds;
  public final Button btnRemoveItem;
  public final Button btnSeeMoreDetails;
  public final CardView cvShipToHome;
  public final ImageView ivShipToHomeProdImage;
  public final RelativeLayout llShipToHomeContainer;
  private final RelativeLayout mboundView0;
  public final RelativeLayout rlItemQty;
  public final TextView tvShipToHomeListPrice;
  public final TextView tvShipToHomeMinQty;
  public final TextView tvShipToHomeProdName;
  public final TextView tvShipToHomeQty;
  public final TextView tvShipToHomeQtyLabel;
  public final TextView tvShipToHomeSalePrice;
  public final TextView tvShipToHomeUom;
  private Product mProduct;
  private CommerceItems mShipToHomeItem;
  /**
   * Bit 0x1 is the product, 0x2 the ship-to-home item and 0x4 a full invalidation. Starting at -1
   * keeps hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1;

  public LvRowShipToHomeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slots 0 to 8 are views with expressions, and their binding tags are cleared; this includes
    // btnSeeMoreDetails at slot 7. Slots 9 to 13 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.btnRemoveItem = (Button) bindings[11];
    this.btnSeeMoreDetails = (Button) bindings[7];
    this.btnSeeMoreDetails.setTag(null);
    this.cvShipToHome = (CardView) bindings[9];
    this.ivShipToHomeProdImage = (ImageView) bindings[1];
    this.ivShipToHomeProdImage.setTag(null);
    this.llShipToHomeContainer = (RelativeLayout) bindings[10];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlItemQty = (RelativeLayout) bindings[12];
    this.tvShipToHomeListPrice = (TextView) bindings[4];
    this.tvShipToHomeListPrice.setTag(null);
    this.tvShipToHomeMinQty = (TextView) bindings[6];
    this.tvShipToHomeMinQty.setTag(null);
    this.tvShipToHomeProdName = (TextView) bindings[2];
    this.tvShipToHomeProdName.setTag(null);
    this.tvShipToHomeQty = (TextView) bindings[8];
    this.tvShipToHomeQty.setTag(null);
    this.tvShipToHomeQtyLabel = (TextView) bindings[13];
    this.tvShipToHomeSalePrice = (TextView) bindings[5];
    this.tvShipToHomeSalePrice.setTag(null);
    this.tvShipToHomeUom = (TextView) bindings[3];
    this.tvShipToHomeUom.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x5 and 0x6 masks, so a full invalidation refreshes the
        // product views and the item views alike.
        mDirtyFlags = 0x4L;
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

    // Ids 14 and 16 match the ids each setter reports through notifyPropertyChanged. Any other id
    // returns false.
    switch(variableId) {
        case 14 :
            setProduct((Product) variable);
            return true;
        case 16 :
            setShipToHomeItem((CommerceItems) variable);
            return true;
    }
    return false;
  }

  /**
   * Changing the product sets only bit 0x1, so the quantity and details views are not rebuilt.
   */
  public void setProduct(Product Product) {
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Sets bit 0x2 alone, which leaves the product views as they are on the next pass.
   */
  public void setShipToHomeItem(CommerceItems ShipToHomeItem) {
    this.mShipToHomeItem = ShipToHomeItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public CommerceItems getShipToHomeItem() {
    return mShipToHomeItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a setter that runs during this pass
      // keeps its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldavex.android.model.responsemodels.order.Product product = mProduct;
    java.lang.String productSkuCustomerFriendlySize = null;
    com.soldavex.android.model.responsemodels.order.Sku productSku = null;
    java.lang.String productDisplayName = null;
    // These are primitive defaults. With no product the minimum quantity passed on is 0, and with
    // no item the quantity shown is 0.
    int productMinimumOrderQuantity = 0;
    java.lang.String productSceneSevenImage = null;
    int shipToHomeItemQuantity = 0;
    com.soldavex.android.model.responsemodels.order.CommerceItems shipToHomeItem = mShipToHomeItem;

    // After setShipToHomeItem alone the flags are 0x2, and 0x2 & 0x5 is 0. This block and the
    // product views are skipped while both 0x6 blocks run.
    if ((dirtyFlags & 0x5L) != 0) {



        if (product != null) {
            // read product.sku
            productSku = product.getSku();
            // read product.displayName
            productDisplayName = product.getDisplayName();
            // read product.minimumOrderQuantity
            productMinimumOrderQuantity = product.getMinimumOrderQuantity();
            // read product.sceneSevenImage
            productSceneSevenImage = product.getSceneSevenImage();
        }


        // A null sku is guarded separately, so a product without one leaves the size text null.
        if (productSku != null) {
            // read product.sku.customerFriendlySize
            productSkuCustomerFriendlySize = productSku.getCustomerFriendlySize();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (shipToHomeItem != null) {
            // read shipToHomeItem.quantity
            shipToHomeItemQuantity = shipToHomeItem.getQuantity();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The details button adapter takes the whole item, which is null when no item is set. The
        // quantity reaches its text view as an int through intToString.
        com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setSeeMoreDetailsPicker(this.btnSeeMoreDetails, shipToHomeItem);

        com.soldavex.android.util.bindingutils.ProductsCustomBindings.intToString(this.tvShipToHomeQty, shipToHomeItemQuantity);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        com.soldavex.android.util.bindingutils.ProductsCustomBindings.loadProductImage(this.ivShipToHomeProdImage, productSceneSevenImage);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.setCartListPrice(this.tvShipToHomeListPrice, product);
        com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setOrderDetailsOrderMinimum(this.tvShipToHomeMinQty, productMinimumOrderQuantity);
        // The product name goes through displaySafeHtmlText, unlike the size text below, which
        // uses plain setText.
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.displaySafeHtmlText(this.tvShipToHomeProdName, productDisplayName);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.setCartSalePrice(this.tvShipToHomeSalePrice, product);
        TextViewBindingAdapter.setText(this.tvShipToHomeUom, productSkuCustomerFriendlySize);
    }
  }
  // Inflating
  public static LvRowShipToHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowShipToHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LvRowShipToHomeBinding)DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.lv_row_ship_to_home, root, attachToRoot, bindingComponent);
  }
  public static LvRowShipToHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowShipToHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.soldavex.android.R.layout.lv_row_ship_to_home, null, false), bindingComponent);
  }
  public static LvRowShipToHomeBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowShipToHomeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Accepts only a root tagged with this layout's data-binding tag. Any other view throws a
    // RuntimeException that names the tag it found.
    if (!"layout/lv_row_ship_to_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LvRowShipToHomeBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.soldavex.android.R.id.cvShipToHome, 9);
    sViewsWithIds.put(com.soldavex.android.R.id.llShipToHomeContainer, 10);
    sViewsWithIds.put(com.soldavex.android.R.id.btnRemoveItem, 11);
    sViewsWithIds.put(com.soldavex.android.R.id.rlItemQty, 12);
    sViewsWithIds.put(com.soldavex.android.R.id.tvShipToHomeQtyLabel, 13);
  }
}
