/*
 * Shows a catalog Product in a grid row of a product list. The constructor resolves sixteen view
 * slots and calls invalidateAll for a first full rebind. setProduct stores the product, sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits, and when bit 0x1 or
 * 0x2 is pending it reads three product fields. It then drives the image, size, name, list price
 * and sale price views through custom binding adapters. The cart and list buttons and icons are
 * only exposed as fields and get no bound values.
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

import com.soldavex.android.model.productcatalog.Product;

public class LvRowProductListGridLayoutBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;
  /**
   * Ten views without binding expressions, cvDeliveryAddress through btnAddToCart, are found by id
   * and placed in slots 6 through 15.
   */
  private static final SparseIntArray sViewsWithIds;
  public final Button btnAddToCart;
  public final Button btnAddToList;
  public final TextView center;
  public final CardView cvDeliveryAddress;
  public final ImageView ivAddToCart;
  public final ImageView ivAddToList;
  public final ImageView ivProductSmallListImage;
  /**
   * Slot 0 of the bindings array, the root layout, kept private; its binding tag is cleared in the
   * constructor.
   */
  private final RelativeLayout mboundView0;
  public final RelativeLayout rlAddToCartAddToList;
  public final RelativeLayout rlAddToCartAddToListIcons;
  public final RelativeLayout rlImageAndProgress;
  public final RelativeLayout rlWrapper;
  public final TextView tvProductCustFriendlySize;
  public final TextView tvProductListPriceProductList;
  public final TextView tvProductNameProductLists;
  public final TextView tvProductSalePriceProductRow;
  private Product mProduct;
  /**
   * Bit 0x1 marks a new product and bit 0x2 a full invalidation. Starting at -1 keeps
   * hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public LvRowProductListGridLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Sixteen slots. Slots 0 to 5 hold the views with expressions, and their binding tags are
    // cleared below. Slots 6 to 15 come from sViewsWithIds, and their tags are not touched.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.btnAddToCart = (Button) bindings[15];
    this.btnAddToList = (Button) bindings[14];
    this.center = (TextView) bindings[11];
    this.cvDeliveryAddress = (CardView) bindings[6];
    this.ivAddToCart = (ImageView) bindings[10];
    this.ivAddToList = (ImageView) bindings[12];
    this.ivProductSmallListImage = (ImageView) bindings[1];
    this.ivProductSmallListImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlAddToCartAddToList = (RelativeLayout) bindings[13];
    this.rlAddToCartAddToListIcons = (RelativeLayout) bindings[9];
    this.rlImageAndProgress = (RelativeLayout) bindings[8];
    this.rlWrapper = (RelativeLayout) bindings[7];
    this.tvProductCustFriendlySize = (TextView) bindings[3];
    this.tvProductCustFriendlySize.setTag(null);
    this.tvProductListPriceProductList = (TextView) bindings[4];
    this.tvProductListPriceProductList.setTag(null);
    this.tvProductNameProductLists = (TextView) bindings[2];
    this.tvProductNameProductLists.setTag(null);
    this.tvProductSalePriceProductRow = (TextView) bindings[5];
    this.tvProductSalePriceProductRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings still picks
        // up.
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

    switch(variableId) {
        // Id 14 matches the id setProduct passes to notifyPropertyChanged; other ids fall through
        // to false.
        case 14 :
            setProduct((Product) variable);
            return true;
    }
    return false;
  }

  public void setProduct(Product Product) {
    // Only the flag update runs under the lock; the field write itself does not.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a setProduct call during binding leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldavex.android.model.productcatalog.Product product = mProduct;
    java.lang.String productCustomerFriendlySize = null;
    java.lang.String productDisplayName = null;
    java.lang.String productSceneSevenImage = null;

    // setProduct leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so the row is rebuilt. With no bits
    // pending, both blocks are skipped and the views keep their content.
    if ((dirtyFlags & 0x3L) != 0) {



        // The three values are read as fields directly, not through getters. A null product leaves
        // all three strings null.
        if (product != null) {
            // read product.customerFriendlySize
            productCustomerFriendlySize = product.customerFriendlySize;
            // read product.displayName
            productDisplayName = product.displayName;
            // read product.sceneSevenImage
            productSceneSevenImage = product.sceneSevenImage;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.soldavex.android.util.bindingutils.ProductsCustomBindings.loadProductImage(this.ivProductSmallListImage, productSceneSevenImage);

        com.soldavex.android.util.bindingutils.ProductsCustomBindings.checkIfNull(this.tvProductCustFriendlySize, productCustomerFriendlySize);
        // The list price and sale price adapters take the whole product rather than one field, so
        // they also receive null when no product is set.
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.setFloatText(this.tvProductListPriceProductList, product);
        TextViewBindingAdapter.setText(this.tvProductNameProductLists, productDisplayName);
        com.soldavex.android.util.bindingutils.ProductsCustomBindings.setSalePrice(this.tvProductSalePriceProductRow, product);
    }
  }
  // Inflating
  public static LvRowProductListGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowProductListGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LvRowProductListGridLayoutBinding)DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.lv_row_product_list_grid_layout, root, attachToRoot, bindingComponent);
  }
  public static LvRowProductListGridLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowProductListGridLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.soldavex.android.R.layout.lv_row_product_list_grid_layout, null, false), bindingComponent);
  }
  public static LvRowProductListGridLayoutBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LvRowProductListGridLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Accepts only a root tagged with this layout's data-binding tag. Any other view throws a
    // RuntimeException that shows the tag it found.
    if (!"layout/lv_row_product_list_grid_layout_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LvRowProductListGridLayoutBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.soldavex.android.R.id.cvDeliveryAddress, 6);
    sViewsWithIds.put(com.soldavex.android.R.id.rlWrapper, 7);
    sViewsWithIds.put(com.soldavex.android.R.id.rlImageAndProgress, 8);
    sViewsWithIds.put(com.soldavex.android.R.id.rlAddToCartAddToListIcons, 9);
    sViewsWithIds.put(com.soldavex.android.R.id.ivAddToCart, 10);
    sViewsWithIds.put(com.soldavex.android.R.id.center, 11);
    sViewsWithIds.put(com.soldavex.android.R.id.ivAddToList, 12);
    sViewsWithIds.put(com.soldavex.android.R.id.rlAddToCartAddToList, 13);
    sViewsWithIds.put(com.soldavex.android.R.id.btnAddToList, 14);
    sViewsWithIds.put(com.soldavex.android.R.id.btnAddToCart, 15);
  }
}
