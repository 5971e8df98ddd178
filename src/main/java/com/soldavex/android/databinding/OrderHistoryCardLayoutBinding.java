/*
 * Binds one order summary card to its data. The constructor finds the card and four text views in
 * the inflated layout. Two setters store an order entity and a price total; each one marks its own
 * bit in a shared dirty mask and requests a rebind. When executeBindings later runs, it takes and
 * clears that mask under the lock, reads id, date and status from the order and the formatted
 * amount from the total, and writes only the text views whose source changed. The static inflate
 * and bind methods build the binding, and bind first checks the root's layout tag.
 */
package com.soldavex.android.databinding;

import android.view.View;

import com.soldavex.android.model.responsemodels.orderlookup.GetAllOrdersResponse;

public class OrderHistoryCardLayoutBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views that are found
     * only by resource id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView cvOrderHistory;
    public final android.widget.TextView tvOrderDate;
    public final android.widget.TextView tvOrderId;
    public final android.widget.TextView tvOrderStatus;
    public final android.widget.TextView tvOrderTotal;
    // variables
    private GetAllOrdersResponse.OrdersWrapper.OrdersEntity mOrderHistoryDetails;
    private GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity mPriceHistoryDetails;
    /**
     * Dirty bits: 0x1 means the order details changed, 0x2 means the price total changed and 0x4
     * means a full refresh. The mask starts at -1, with every bit set, so the binding counts as
     * pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryCardLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills five slots in layout order: 0 is the card, 1 the id, 2 the date, 3 the
        // status and 4 the total. The date sits in slot 2 and the id in slot 1, so the order of
        // assignments below differs from the slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cvOrderHistory = (androidx.cardview.widget.CardView) bindings[0];
        // Each found view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.cvOrderHistory.setTag(null);
        this.tvOrderDate = (android.widget.TextView) bindings[2];
        this.tvOrderDate.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[1];
        this.tvOrderId.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[3];
        this.tvOrderStatus.setTag(null);
        this.tvOrderTotal = (android.widget.TextView) bindings[4];
        this.tvOrderTotal.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass shows the current values even if no setter was
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4. That bit matches both masks 0x5 and
                // 0x6, so executeBindings refreshes all four text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. There are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Maps numeric variable ids to setters: 11 is the order and 13 is the price total. Any
            // other id returns false, telling the caller this layout has no such variable. A value
            // of the wrong type throws ClassCastException at the cast.
            if (11 == variableId) {
                setOrderHistoryDetails((GetAllOrdersResponse.OrdersWrapper.OrdersEntity) variable);
            }
            else if (13 == variableId) {
                setPriceHistoryDetails((GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOrderHistoryDetails(GetAllOrdersResponse.OrdersWrapper.OrdersEntity OrderHistoryDetails) {
        this.mOrderHistoryDetails = OrderHistoryDetails;
        synchronized(this) {
            // OR keeps any bits already pending. If both setters run before a frame, the mask
            // becomes 0x3 and a single executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // The field is stored before the bit is set and the rebind is requested, so the scheduled
        // pass reads the new value.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public GetAllOrdersResponse.OrdersWrapper.OrdersEntity getOrderHistoryDetails() {
        return mOrderHistoryDetails;
    }
    public void setPriceHistoryDetails(GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity PriceHistoryDetails) {
        this.mPriceHistoryDetails = PriceHistoryDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity getPriceHistoryDetails() {
        return mPriceHistoryDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the same lock a setter uses. A setter that runs after
        // the clear sets its bit again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderHistoryDetailsId = null;
        java.lang.String priceHistoryDetailsFormattedAmount = null;
        java.lang.String orderHistoryDetailsDate = null;
        // Both variables are read once into locals, so the whole pass works from the same
        // references.
        com.soldavex.android.model.responsemodels.orderlookup.GetAllOrdersResponse.OrdersWrapper.OrdersEntity orderHistoryDetails = mOrderHistoryDetails;
        java.lang.String orderHistoryDetailsStatus = null;
        com.soldavex.android.model.responsemodels.orderlookup.GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity priceHistoryDetails = mPriceHistoryDetails;

        // 0x5 means the order bit (0x1) or the full-refresh bit (0x4). For example, a mask of 0x2,
        // where only the price changed, skips this block and leaves the three order views
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the order is null, the three strings stay null and the date, id and status
                // views receive null text.
                if (orderHistoryDetails != null) {
                    // read orderHistoryDetails.id
                    orderHistoryDetailsId = orderHistoryDetails.getId();
                    // read orderHistoryDetails.date
                    orderHistoryDetailsDate = orderHistoryDetails.getDate();
                    // read orderHistoryDetails.status
                    orderHistoryDetailsStatus = orderHistoryDetails.getStatus();
                }
        }
        // 0x6 means the price bit (0x2) or the full-refresh bit (0x4). A null total leaves the
        // amount null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (priceHistoryDetails != null) {
                    // read priceHistoryDetails.formattedAmount
                    priceHistoryDetailsFormattedAmount = priceHistoryDetails.getFormattedAmount();
                }
        }
        // All values are read first and then written to the views, one group per dirty mask.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, orderHistoryDetailsDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderHistoryDetailsId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderHistoryDetailsStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTotal, priceHistoryDetailsFormattedAmount);
        }
    }
    public static OrderHistoryCardLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryCardLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding it
        // creates for it. The cast expects that binding to be this class.
        return (OrderHistoryCardLayoutBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.soldavex.android.R.layout.order_history_card_layout, root, attachToRoot, bindingComponent);
    }
    public static OrderHistoryCardLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryCardLayoutBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, which checks the root's tag.
        return bind(inflater.inflate(com.soldavex.android.R.layout.order_history_card_layout, null, false), bindingComponent);
    }
    public static OrderHistoryCardLayoutBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderHistoryCardLayoutBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout. Any other view, including one
        // with a null tag, causes a RuntimeException that names the tag it found.
        if (!"layout/order_history_card_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderHistoryCardLayoutBinding(bindingComponent, view);
    }
}
