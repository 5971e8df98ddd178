/*
 * Binds one ordered line-item card from two sources. The product supplies the image, name, size
 * text and minimum quantity. The commerce item supplies the list and sale price text, and it is
 * passed whole to helpers that configure three buttons. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings then follows each nullable chain one link at a
 * time, so a missing link gives null or 0 instead of an exception, and it updates only the group
 * of views whose source changed. Five views that are found only by resource id are exposed as
 * fields but receive no values.
 */
package com.soldavex.android.databinding;

import android.view.View;

import com.soldavex.android.R;
import com.soldavex.android.model.responsemodels.order.CommerceItems;
import com.soldavex.android.model.responsemodels.order.Product;

public class OrderHistoryItemListBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are located by resource id rather than by binding tag, mapped to slots 11–15 of
     * the bindings array. executeBindings never writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvShipToHome, 11);
        sViewsWithIds.put(R.id.llButtonContainer, 12);
        sViewsWithIds.put(R.id.rlItemQty, 13);
        sViewsWithIds.put(R.id.tvShipToHomeQtyLabel, 14);
        sViewsWithIds.put(R.id.tvShipToHomeQty, 15);
    }
    // views
    public final android.widget.Button btnBarcode;
    public final android.widget.Button btnSeeMoreDetails;
    public final android.widget.Button btnTrackOrder;
    public final androidx.cardview.widget.CardView cvShipToHome;
    public final android.widget.ImageView ivShipToHomeProdImage;
    public final android.widget.LinearLayout llButtonContainer;
    public final android.widget.RelativeLayout llShipToHomeContainer;
    private final android.widget.RelativeLayout rootContainer;
    public final android.widget.RelativeLayout rlItemQty;
    public final android.widget.TextView tvShipToHomeListPrice;
    public final android.widget.TextView tvShipToHomeMinQty;
    public final android.widget.TextView tvShipToHomeProdName;
    public final android.widget.TextView tvShipToHomeQty;
    public final android.widget.TextView tvShipToHomeQtyLabel;
    public final android.widget.TextView tvShipToHomeSalePrice;
    public final android.widget.TextView tvShipToHomeUom;
    // variables
    private Product mProduct;
    private CommerceItems mCommerceItem;
    /**
     * Dirty bits: 0x1 means the product changed, 0x2 means the commerce item changed and 0x4 means
     * a full refresh. The mask starts at -1, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: 0–10 hold tagged views and 11–15 hold the views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnBarcode = (android.widget.Button) bindings[10];
        this.btnBarcode.setTag(null);
        this.btnSeeMoreDetails = (android.widget.Button) bindings[8];
        this.btnSeeMoreDetails.setTag(null);
        this.btnTrackOrder = (android.widget.Button) bindings[9];
        this.btnTrackOrder.setTag(null);
        // Views in slots 11–15 have no tag cleared because they were found by id, not by binding
        // tag.
        this.cvShipToHome = (androidx.cardview.widget.CardView) bindings[11];
        this.ivShipToHomeProdImage = (android.widget.ImageView) bindings[2];
        this.ivShipToHomeProdImage.setTag(null);
        this.llButtonContainer = (android.widget.LinearLayout) bindings[12];
        this.llShipToHomeContainer = (android.widget.RelativeLayout) bindings[1];
        this.llShipToHomeContainer.setTag(null);
        // The root container stays private. It is used here only to clear its tag.
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.rlItemQty = (android.widget.RelativeLayout) bindings[13];
        this.tvShipToHomeListPrice = (android.widget.TextView) bindings[5];
        this.tvShipToHomeListPrice.setTag(null);
        this.tvShipToHomeMinQty = (android.widget.TextView) bindings[7];
        this.tvShipToHomeMinQty.setTag(null);
        this.tvShipToHomeProdName = (android.widget.TextView) bindings[3];
        this.tvShipToHomeProdName.setTag(null);
        this.tvShipToHomeQty = (android.widget.TextView) bindings[15];
        this.tvShipToHomeQtyLabel = (android.widget.TextView) bindings[14];
        this.tvShipToHomeSalePrice = (android.widget.TextView) bindings[6];
        this.tvShipToHomeSalePrice.setTag(null);
        this.tvShipToHomeUom = (android.widget.TextView) bindings[4];
        this.tvShipToHomeUom.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills every bound view, even with both variables still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks 0x5 and 0x6, so the next pass updates all ten bound
                // views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero mask means a pass is owed. There are no nested bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 14 is the product and id 4 is the commerce item. Any other id returns
            // false, and a value of the wrong type throws ClassCastException at the cast.
            if (14 == variableId) {
                setProduct((Product) variable);
            }
            else if (4 == variableId) {
                setCommerceItem((CommerceItems) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps a pending commerce-item bit, so setting both variables before a frame gives
            // 0x3 and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Product getProduct() {
        return mProduct;
    }
    public void setCommerceItem(CommerceItems CommerceItem) {
        this.mCommerceItem = CommerceItem;
        synchronized(this) {
            // Sets the commerce-item bit, which selects the price and button group in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CommerceItems getCommerceItem() {
        return mCommerceItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the product or commerce item is not
        // picked up until a setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the same lock as the setters, so a setter that
            // runs after the clear schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.responsemodels.order.CommercePriceInfo commerceItemPriceInfo = null;
        // Starts at 0, so a null product passes 0 to setOrderDetailsOrderMinimum.
        int productMinimumOrderQuantity = 0;
        java.lang.String productSceneSevenImage = null;
        com.soldavex.android.model.responsemodels.order.Total commerceItemPriceInfoSalePrice = null;
        java.lang.String commerceItemPriceInfoSalePriceFormattedAmount = null;
        com.soldavex.android.model.responsemodels.order.Sku productSku = null;
        com.soldavex.android.model.responsemodels.order.Product product = mProduct;
        java.lang.String productSkuCustomerFriendlySize = null;
        com.soldavex.android.model.responsemodels.order.Total commerceItemPriceInfoAmount = null;
        java.lang.String commerceItemPriceInfoAmountFormattedAmount = null;
        com.soldavex.android.model.responsemodels.order.CommerceItems commerceItem = mCommerceItem;
        java.lang.String productDisplayName = null;

        // 0x5 means the product bit or the full-refresh bit. A mask of 0x2 skips this block and
        // leaves the image, name, size and minimum views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the product is null, the sku, name and image stay null and the minimum
                // quantity stays 0.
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


                // The sku is checked on its own because a product that is present may still have
                // no sku. In that case the size text stays null.
                if (productSku != null) {
                    // read product.sku.customerFriendlySize
                    productSkuCustomerFriendlySize = productSku.getCustomerFriendlySize();
                }
        }
        // 0x6 means the commerce-item bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // The chain runs commerceItem, then priceInfo, then salePrice and amount. A null
                // at any link leaves everything after it null.
                if (commerceItem != null) {
                    // read commerceItem.priceInfo
                    commerceItemPriceInfo = commerceItem.getPriceInfo();
                }


                // The sale price and the amount are read separately. For example, a priceInfo with
                // a null sale price but an amount present gives list-price text and null
                // sale-price text.
                if (commerceItemPriceInfo != null) {
                    // read commerceItem.priceInfo.salePrice
                    commerceItemPriceInfoSalePrice = commerceItemPriceInfo.getSalePrice();
                    // read commerceItem.priceInfo.amount
                    commerceItemPriceInfoAmount = commerceItemPriceInfo.getAmount();
                }


                if (commerceItemPriceInfoSalePrice != null) {
                    // read commerceItem.priceInfo.salePrice.formattedAmount
                    commerceItemPriceInfoSalePriceFormattedAmount = commerceItemPriceInfoSalePrice.getFormattedAmount();
                }
                if (commerceItemPriceInfoAmount != null) {
                    // read commerceItem.priceInfo.amount.formattedAmount
                    commerceItemPriceInfoAmountFormattedAmount = commerceItemPriceInfoAmount.getFormattedAmount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Each button helper receives the whole commerce item, even when it is null, and
                // sets up the button from it.
                com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setBarcodeButton(this.btnBarcode, commerceItem);
                com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setSeeMoreDetailsPicker(this.btnSeeMoreDetails, commerceItem);
                com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setTrackingButton(this.btnTrackOrder, commerceItem);
                // The amount's formatted text goes to the list-price view, and the sale price's
                // formatted text goes to the sale-price view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipToHomeListPrice, commerceItemPriceInfoAmountFormattedAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipToHomeSalePrice, commerceItemPriceInfoSalePriceFormattedAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image helper receives the image string, which is null when the product is null.
            // The price-visibility helper receives the whole product for the container view.
            com.soldavex.android.util.bindingutils.ProductsCustomBindings.loadProductImage(this.ivShipToHomeProdImage, productSceneSevenImage);
            com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setPriceVisibility(this.llShipToHomeContainer, product);
            // Receives 0 when the product is null.
            com.soldavex.android.util.bindingutils.OrderDetailCustomBinding.setOrderDetailsOrderMinimum(this.tvShipToHomeMinQty, productMinimumOrderQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipToHomeProdName, productDisplayName);
            // The sku's size text goes to the unit view, and it is null when either the product or
            // its sku is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipToHomeUom, productSkuCustomerFriendlySize);
        }
    }
    public static OrderHistoryItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns its binding, which
        // is cast to this class.
        return (OrderHistoryItemListBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.order_history_item_list, root, attachToRoot, bindingComponent);
    }
    public static OrderHistoryItemListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryItemListBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the root itself. bind then checks the
        // tag.
        return bind(inflater.inflate(com.soldavex.android.R.layout.order_history_item_list, null, false), bindingComponent);
    }
    public static OrderHistoryItemListBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryItemListBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for variant 0 of this layout is accepted. Any other tag, including
        // null, causes a RuntimeException that names the tag it found.
        if (!"layout/order_history_item_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderHistoryItemListBinding(bindingComponent, view);
    }
}
