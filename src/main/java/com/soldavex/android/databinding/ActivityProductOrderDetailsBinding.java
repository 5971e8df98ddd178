/*
 * Binds the order-details screen's views to two inputs: an Order, and a StoreDetail that describes
 * in-store pickup. It also keeps an included progress-dialog binding in step. The constructor
 * resolves 82 view slots from the layout using the static include and id tables and exposes each
 * view as a field. The setters record a dirty bit and request a rebind; executeBindings later
 * reads and clears those bits and updates only the views whose input changed. The order is handed
 * to OrderDetailCustomBinding for each section container, the cancel controls and the summary,
 * while the store detail fills three pickup text views directly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.responsemodels.order.Order;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.bindingutils.OrderDetailCustomBinding;

public class ActivityProductOrderDetailsBinding extends ViewDataBinding {
    /**
     * Records that slot 0, the root layout, includes the progress_dialog layout, whose binding
     * lands in slot 14; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that have an id but no binding
     * expression; filled in the static block with slots 15 to 81.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button bShipToHomeCancelButton;
    public final CardView cvDeliveryOrder;
    public final CardView cvDigitalGiftCardOrder;
    public final CardView cvGiftCardOrder;
    public final CardView cvInStorePickupOrder;
    public final CardView cvShipToHomeMethod;
    public final CardView cvShipToHomeOrder;
    public final ImageView ivDeliveryAddressIcon;
    public final ImageView ivDigitalGiftCardAddressIcon;
    public final ImageView ivGiftCardAddressIcon;
    public final ImageView ivHomeBillingAddressIcon2;
    public final ImageView ivInStorePickupAddressIcon;
    public final ImageView ivPaymentMethodSelected;
    public final ImageView ivShipToHomeAddressIcon;
    public final ImageView ivShippingMethod1;
    public final LinearLayout llDeliveryCardContainer;
    public final LinearLayout llDeliveryContainer;
    public final LinearLayout llDigitalGiftCardContainer;
    public final LinearLayout llEGiftCardContainer;
    public final LinearLayout llGiftCardContainer;
    public final LinearLayout llInStorePickupContainer;
    public final LinearLayout llInsideScrollView;
    public final LinearLayout llOrderDetailsWrapper;
    public final LinearLayout llPhysicalGiftCardContainer;
    public final LinearLayout llPickUpCardContainer;
    public final LinearLayout llShipToHomeCardContainer;
    public final LinearLayout llShipToHomeContainer;
    public final LinearLayout llTotals;
    /**
     * Null until setInStorePickupDetails is called; read once per pass in executeBindings.
     */
    private StoreDetail mInStorePickupDetail;
    /**
     * Null until setOrderDetails is called; passed unchanged, even when null, to every
     * OrderDetailCustomBinding call.
     */
    private Order mOrderDetails;
    public final ProgressDialogBinding progressDialog;
    public final RelativeLayout rlCartBillingAddressAdded;
    public final RelativeLayout rlCartFullBillingAddress;
    public final LinearLayout rlCartShippingMethodSelected;
    public final RelativeLayout rlChooseCreditCardChosen;
    public final RelativeLayout rlCreditCardChosen;
    public final RelativeLayout rlDeliveryAddressDetails;
    public final RelativeLayout rlDigitalGiftCardAddressDetails;
    public final RelativeLayout rlGiftCardAddressDetails;
    public final RelativeLayout rlInStorePickupAddressDetails;
    public final RelativeLayout rlOrderSummary;
    public final RelativeLayout rlShipToHomeAddrssDetails;
    public final ScrollView svDetails;
    public final TextView tvBillingAddress;
    public final TextView tvBillingAddressCityStateZip;
    public final TextView tvBillingAddressOwner;
    public final TextView tvCartBillingAddressLabel;
    public final TextView tvDeliveryAddress;
    public final TextView tvDeliveryAddress2;
    public final TextView tvDeliveryAddressOwner;
    public final TextView tvDeliveryCityStateZip;
    public final TextView tvDeliveryLabel;
    public final TextView tvDigitalGiftCardEmail;
    public final TextView tvDigitalGiftCardLabel;
    public final TextView tvGiftCardAddress;
    public final TextView tvGiftCardAddress2;
    public final TextView tvGiftCardAddressOwner;
    public final TextView tvGiftCardCityStateZip;
    public final TextView tvGiftCardLabel;
    public final TextView tvHotCancelText;
    public final TextView tvInStorePickupAddress;
    public final TextView tvInStorePickupAddress2;
    public final TextView tvInStorePickupAddressOwner;
    public final TextView tvInStorePickupCityStateZip;
    public final TextView tvInStorePickupLabel;
    public final TextView tvMethodSelected;
    public final TextView tvMethodSelectedCost;
    public final TextView tvOrderDate;
    public final TextView tvOrderDateLabel;
    public final TextView tvOrderNumber;
    public final TextView tvOrderNumberLabel;
    public final TextView tvOrderStatus;
    public final TextView tvOrderStatusLabel;
    public final TextView tvOrderSummaryLabel;
    public final TextView tvOrderTotal;
    public final TextView tvOrderTotalLabel;
    public final TextView tvPaymentMethodSelected;
    public final TextView tvRedactedCreditCard;
    public final TextView tvShipToHomeAddress;
    public final TextView tvShipToHomeAddress2;
    public final TextView tvShipToHomeAddressOwner;
    public final TextView tvShipToHomeCityStateZip;
    public final TextView tvShipToHomeEstShipDate;
    public final TextView tvShipToHomeLabel;
    /**
     * Bit 1 is set when the included progress dialog reports a change, bit 2 when the store detail
     * is set, bit 4 when the order is set, and bit 8 by invalidateAll. Guarded by
     * synchronized(this) because setters and the binding pass may run on different threads.
     */
    private long mDirtyFlags;

    /**
     * Pulls every slot out of the inflated tree, casts each one to its field, then queues the
     * first full bind. Callers reach it through the static bind methods, which check the root tag
     * first.
     */
    public ActivityProductOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the progress dialog binding is local field
        // 0, which onFieldChange relies on.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below narrows the value to 8.
        this.mDirtyFlags = -1;
        // Fills an 82-entry array: slots 0 to 14 come from binding tags and the include table, and
        // slots 15 to 81 come from the view-id table. The slot numbers used below must match those
        // tables.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 82, sIncludes,
                sViewsWithIds);
        this.bShipToHomeCancelButton = (Button)bindings[2];
        // Views that carry binding expressions are located through a binding tag; clearing it
        // after mapping frees the view's tag for other uses. The same applies to each setTag(null)
        // below.
        this.bShipToHomeCancelButton.setTag(null);
        this.cvDeliveryOrder = (CardView)bindings[48];
        this.cvDigitalGiftCardOrder = (CardView)bindings[66];
        this.cvGiftCardOrder = (CardView)bindings[57];
        this.cvInStorePickupOrder = (CardView)bindings[27];
        this.cvShipToHomeMethod = (CardView)bindings[40];
        this.cvShipToHomeOrder = (CardView)bindings[33];
        this.ivDeliveryAddressIcon = (ImageView)bindings[50];
        this.ivDigitalGiftCardAddressIcon = (ImageView)bindings[68];
        this.ivGiftCardAddressIcon = (ImageView)bindings[59];
        this.ivHomeBillingAddressIcon2 = (ImageView)bindings[77];
        this.ivInStorePickupAddressIcon = (ImageView)bindings[29];
        this.ivPaymentMethodSelected = (ImageView)bindings[73];
        this.ivShipToHomeAddressIcon = (ImageView)bindings[35];
        this.ivShippingMethod1 = (ImageView)bindings[42];
        this.llDeliveryCardContainer = (LinearLayout)bindings[55];
        this.llDeliveryContainer = (LinearLayout)bindings[9];
        this.llDeliveryContainer.setTag(null);
        this.llDigitalGiftCardContainer = (LinearLayout)bindings[11];
        this.llDigitalGiftCardContainer.setTag(null);
        this.llEGiftCardContainer = (LinearLayout)bindings[70];
        this.llGiftCardContainer = (LinearLayout)bindings[64];
        this.llInStorePickupContainer = (LinearLayout)bindings[4];
        this.llInStorePickupContainer.setTag(null);
        this.llInsideScrollView = (LinearLayout)bindings[16];
        // Slot 0 is the root view itself.
        this.llOrderDetailsWrapper = (LinearLayout)bindings[0];
        this.llOrderDetailsWrapper.setTag(null);
        this.llPhysicalGiftCardContainer = (LinearLayout)bindings[10];
        this.llPhysicalGiftCardContainer.setTag(null);
        this.llPickUpCardContainer = (LinearLayout)bindings[31];
        this.llShipToHomeCardContainer = (LinearLayout)bindings[46];
        this.llShipToHomeContainer = (LinearLayout)bindings[8];
        this.llShipToHomeContainer.setTag(null);
        this.llTotals = (LinearLayout)bindings[71];
        // Slot 14 holds the included layout's own binding object, not a plain view.
        this.progressDialog = (ProgressDialogBinding)bindings[14];
        this.rlCartBillingAddressAdded = (RelativeLayout)bindings[13];
        this.rlCartBillingAddressAdded.setTag(null);
        this.rlCartFullBillingAddress = (RelativeLayout)bindings[78];
        this.rlCartShippingMethodSelected = (LinearLayout)bindings[41];
        this.rlChooseCreditCardChosen = (RelativeLayout)bindings[12];
        this.rlChooseCreditCardChosen.setTag(null);
        this.rlCreditCardChosen = (RelativeLayout)bindings[74];
        this.rlDeliveryAddressDetails = (RelativeLayout)bindings[49];
        this.rlDigitalGiftCardAddressDetails = (RelativeLayout)bindings[67];
        this.rlGiftCardAddressDetails = (RelativeLayout)bindings[58];
        this.rlInStorePickupAddressDetails = (RelativeLayout)bindings[28];
        this.rlOrderSummary = (RelativeLayout)bindings[1];
        this.rlOrderSummary.setTag(null);
        this.rlShipToHomeAddrssDetails = (RelativeLayout)bindings[34];
        // From here on, most slots come from sViewsWithIds; those views get no binding expressions
        // and keep their tags.
        this.svDetails = (ScrollView)bindings[15];
        this.tvBillingAddress = (TextView)bindings[80];
        this.tvBillingAddressCityStateZip = (TextView)bindings[81];
        this.tvBillingAddressOwner = (TextView)bindings[79];
        this.tvCartBillingAddressLabel = (TextView)bindings[76];
        this.tvDeliveryAddress = (TextView)bindings[52];
        this.tvDeliveryAddress2 = (TextView)bindings[53];
        this.tvDeliveryAddressOwner = (TextView)bindings[51];
        this.tvDeliveryCityStateZip = (TextView)bindings[54];
        this.tvDeliveryLabel = (TextView)bindings[47];
        this.tvDigitalGiftCardEmail = (TextView)bindings[69];
        this.tvDigitalGiftCardLabel = (TextView)bindings[65];
        this.tvGiftCardAddress = (TextView)bindings[61];
        this.tvGiftCardAddress2 = (TextView)bindings[62];
        this.tvGiftCardAddressOwner = (TextView)bindings[60];
        this.tvGiftCardCityStateZip = (TextView)bindings[63];
        this.tvGiftCardLabel = (TextView)bindings[56];
        this.tvHotCancelText = (TextView)bindings[3];
        this.tvHotCancelText.setTag(null);
        this.tvInStorePickupAddress = (TextView)bindings[6];
        this.tvInStorePickupAddress.setTag(null);
        this.tvInStorePickupAddress2 = (TextView)bindings[30];
        this.tvInStorePickupAddressOwner = (TextView)bindings[5];
        this.tvInStorePickupAddressOwner.setTag(null);
        this.tvInStorePickupCityStateZip = (TextView)bindings[7];
        this.tvInStorePickupCityStateZip.setTag(null);
        this.tvInStorePickupLabel = (TextView)bindings[26];
        this.tvMethodSelected = (TextView)bindings[43];
        this.tvMethodSelectedCost = (TextView)bindings[44];
        this.tvOrderDate = (TextView)bindings[23];
        this.tvOrderDateLabel = (TextView)bindings[22];
        this.tvOrderNumber = (TextView)bindings[19];
        this.tvOrderNumberLabel = (TextView)bindings[18];
        this.tvOrderStatus = (TextView)bindings[21];
        this.tvOrderStatusLabel = (TextView)bindings[20];
        this.tvOrderSummaryLabel = (TextView)bindings[17];
        this.tvOrderTotal = (TextView)bindings[25];
        this.tvOrderTotalLabel = (TextView)bindings[24];
        this.tvPaymentMethodSelected = (TextView)bindings[72];
        this.tvRedactedCreditCard = (TextView)bindings[75];
        this.tvShipToHomeAddress = (TextView)bindings[37];
        this.tvShipToHomeAddress2 = (TextView)bindings[38];
        this.tvShipToHomeAddressOwner = (TextView)bindings[36];
        this.tvShipToHomeCityStateZip = (TextView)bindings[39];
        this.tvShipToHomeEstShipDate = (TextView)bindings[45];
        this.tvShipToHomeLabel = (TextView)bindings[32];
        // Tags the root so this binding can later be found from its view.
        this.setRootTag(root);
        // Queues the first binding pass, so views are filled even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 8 alone passes both masks in executeBindings (0xa and
            // 0xc), so the next pass refreshes every bound view.
            this.mDirtyFlags = 8L;
        }
        // The included binding is invalidated too; otherwise its own views would keep stale
        // values.
        this.progressDialog.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, including bit 1 from the dialog, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout also counts as pending for this screen.
        if (this.progressDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches the numeric variable ids also used with notifyPropertyChanged below; a wrong
        // type for a known id fails at the cast.
        switch (variableId) {
            case 8:
                this.setInStorePickupDetails((StoreDetail)variable);
                return true;
            case 10:
                this.setOrderDetails((Order)variable);
                return true;
        }
        // Unknown ids return false, so the caller can tell the variable was not taken.
        return false;
    }

    public void setInStorePickupDetails(StoreDetail InStorePickupDetails) {
        // The field is written before the bit is set, so a pass triggered by that bit sees the new
        // value.
        this.mInStorePickupDetail = InStorePickupDetails;
        synchronized (this) {
            // Bit 2 selects only the pickup text views (mask 0xa) on the next pass.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding under the same id that setVariable maps to this
        // setter.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public StoreDetail getInStorePickupDetails() {
        return this.mInStorePickupDetail;
    }

    public void setOrderDetails(Order OrderDetails) {
        this.mOrderDetails = OrderDetails;
        synchronized (this) {
            // Bit 4 selects only the OrderDetailCustomBinding calls (mask 0xc) on the next pass.
            this.mDirtyFlags |= 4;
        }
        // Notifies observers under the id that setVariable maps to this setter.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public Order getOrderDetails() {
        return this.mOrderDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress dialog binding, the single observed field declared in the
        // constructor; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeProgressDial((ProgressDialogBinding)object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressDial(ProgressDialogBinding progressDialog, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 1 and returns true so a rebind is requested. No block in
                    // executeBindings tests bit 1, but the included binding's pending work is
                    // still run at the end of every pass.
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit, which leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String inStorePickupCityStateZip = null;
        // Both inputs are read once into locals, so every view in one pass sees the same objects.
        StoreDetail InStorePickupDetails = this.mInStorePickupDetail;
        String zipCode = null;
        String state = null;
        Order OrderDetails = this.mOrderDetails;
        String storeAddress = null;
        String storeName = null;

        // 0xa is bit 2 (store detail set) plus bit 8 (invalidateAll).
        if ((dirtyFlags & 0xaL) != 0) {


            // With no store detail, all five strings stay null.
            if (InStorePickupDetails != null) {
                // read InStorePickupDetails.storeCity
                inStorePickupCityStateZip = InStorePickupDetails.getStoreCity();
                // read InStorePickupDetails.zipCode
                zipCode = InStorePickupDetails.getZipCode();
                // read InStorePickupDetails.state
                state = InStorePickupDetails.getState();
                // read InStorePickupDetails.storeAddress
                storeAddress = InStorePickupDetails.getStoreAddress();
                // read InStorePickupDetails.storeName
                storeName = InStorePickupDetails.getStoreName();
            }


            // Builds the city-state-zip line with single spaces; for example, city "Austin", state
            // "TX" and zip "78701" give "Austin TX 78701". The variable first holds only the city
            // read above.
            inStorePickupCityStateZip = inStorePickupCityStateZip + " ";


            inStorePickupCityStateZip = inStorePickupCityStateZip + state;


            inStorePickupCityStateZip = inStorePickupCityStateZip + " ";


            inStorePickupCityStateZip = inStorePickupCityStateZip + zipCode;
        }
        // 0xc is bit 4 (order set) plus bit 8 (invalidateAll). Each call gets its own target view
        // and the same order, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {

            // The cancel button in slot 2 is driven by the order. Nothing else in this class
            // touches it.
            OrderDetailCustomBinding.setCancelButton(this.bShipToHomeCancelButton, OrderDetails);

            // The five section containers (delivery, digital gift card, in-store pickup, physical
            // gift card, ship to home) are each handed the order in turn.
            OrderDetailCustomBinding.setDelivery(this.llDeliveryContainer, OrderDetails);

            OrderDetailCustomBinding.setDigitalDelivery(this.llDigitalGiftCardContainer, OrderDetails);

            OrderDetailCustomBinding.setInStorePickup(this.llInStorePickupContainer, OrderDetails);

            OrderDetailCustomBinding.setPhysicalGiftCard(this.llPhysicalGiftCardContainer,
              OrderDetails);

            OrderDetailCustomBinding.setShipToHome(this.llShipToHomeContainer, OrderDetails);

            // The billing, card, summary and cancel-text views follow the same pattern: each one
            // is set from the whole order.
            OrderDetailCustomBinding.setBillingAddress(this.rlCartBillingAddressAdded, OrderDetails);

            OrderDetailCustomBinding.setCreditCardDetails(this.rlChooseCreditCardChosen,
              OrderDetails);

            OrderDetailCustomBinding.setOrderSummary(this.rlOrderSummary, OrderDetails);

            OrderDetailCustomBinding.setCancelText(this.tvHotCancelText, OrderDetails);
        }
        // Repeats the store-detail mask test. The strings computed in the first block are only
        // written to views here, after the order-driven calls.
        if ((dirtyFlags & 0xaL) != 0) {

            // These three text views, in slots 5 to 7, are the only ones this class writes text to
            // directly.
            TextViewBindingAdapter.setText(this.tvInStorePickupAddress, storeAddress);

            TextViewBindingAdapter.setText(this.tvInStorePickupAddressOwner, storeName);

            TextViewBindingAdapter.setText(this.tvInStorePickupCityStateZip, inStorePickupCityStateZip);
        }
        // Runs on every pass, whatever the flags, so changes inside the progress dialog are
        // applied together with this screen's.
        this.progressDialog.executePendingBindings();
    }
    /**
     * Uses the default binding component; see the next overload.
     */
    public static ActivityProductOrderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductOrderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, so the parent and attach flag follow the usual
        // LayoutInflater rules and the result is cast to this type.
        return (ActivityProductOrderDetailsBinding)DataBindingUtil.inflate(inflater,
          R.layout.activity_product_order_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ActivityProductOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductOrderDetailsBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach means the root gets no layout params from a
        // parent; the view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_product_order_details, null, false),
          bindingComponent);
    }
    /**
     * Wraps an already inflated view, using the default binding component.
     */
    public static ActivityProductOrderDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductOrderDetailsBinding bind(View view,
      DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this exact layout. Binding any other view throws
        // before the constructor casts slots to the wrong types.
        if (!"layout/activity_product_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductOrderDetailsBinding(bindingComponent, view);
    }
    static {
        // Sized for all 82 slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(82);
        // At root slot 0, one include named progress_dialog is placed in slot 14 and inflated from
        // R.layout.progress_dialog.
        sIncludes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {14}, new int[] {R.layout.progress_dialog});
        sViewsWithIds = new SparseIntArray();
        // Each id below maps to the slot index the constructor reads; changing a number here
        // without changing the matching cast there breaks the binding.
        sViewsWithIds.put(R.id.svDetails, 15);
        sViewsWithIds.put(R.id.llInsideScrollView, 16);
        sViewsWithIds.put(R.id.tvOrderSummaryLabel, 17);
        sViewsWithIds.put(R.id.tvOrderNumberLabel, 18);
        sViewsWithIds.put(R.id.tvOrderNumber, 19);
        sViewsWithIds.put(R.id.tvOrderStatusLabel, 20);
        sViewsWithIds.put(R.id.tvOrderStatus, 21);
        sViewsWithIds.put(R.id.tvOrderDateLabel, 22);
        sViewsWithIds.put(R.id.tvOrderDate, 23);
        sViewsWithIds.put(R.id.tvOrderTotalLabel, 24);
        sViewsWithIds.put(R.id.tvOrderTotal, 25);
        sViewsWithIds.put(R.id.tvInStorePickupLabel, 26);
        sViewsWithIds.put(R.id.cvInStorePickupOrder, 27);
        sViewsWithIds.put(R.id.rlInStorePickupAddressDetails, 28);
        sViewsWithIds.put(R.id.ivInStorePickupAddressIcon, 29);
        sViewsWithIds.put(R.id.tvInStorePickupAddress2, 30);
        sViewsWithIds.put(R.id.llPickUpCardContainer, 31);
        sViewsWithIds.put(R.id.tvShipToHomeLabel, 32);
        sViewsWithIds.put(R.id.cvShipToHomeOrder, 33);
        sViewsWithIds.put(R.id.rlShipToHomeAddrssDetails, 34);
        sViewsWithIds.put(R.id.ivShipToHomeAddressIcon, 35);
        sViewsWithIds.put(R.id.tvShipToHomeAddressOwner, 36);
        sViewsWithIds.put(R.id.tvShipToHomeAddress, 37);
        sViewsWithIds.put(R.id.tvShipToHomeAddress2, 38);
        sViewsWithIds.put(R.id.tvShipToHomeCityStateZip, 39);
        sViewsWithIds.put(R.id.cvShipToHomeMethod, 40);
        sViewsWithIds.put(R.id.rlCartShippingMethodSelected, 41);
        sViewsWithIds.put(R.id.ivShippingMethod1, 42);
        sViewsWithIds.put(R.id.tvMethodSelected, 43);
        sViewsWithIds.put(R.id.tvMethodSelectedCost, 44);
        sViewsWithIds.put(R.id.tvShipToHomeEstShipDate, 45);
        sViewsWithIds.put(R.id.llShipToHomeCardContainer, 46);
        sViewsWithIds.put(R.id.tvDeliveryLabel, 47);
        sViewsWithIds.put(R.id.cvDeliveryOrder, 48);
        sViewsWithIds.put(R.id.rlDeliveryAddressDetails, 49);
        sViewsWithIds.put(R.id.ivDeliveryAddressIcon, 50);
        sViewsWithIds.put(R.id.tvDeliveryAddressOwner, 51);
        sViewsWithIds.put(R.id.tvDeliveryAddress, 52);
        sViewsWithIds.put(R.id.tvDeliveryAddress2, 53);
        sViewsWithIds.put(R.id.tvDeliveryCityStateZip, 54);
        sViewsWithIds.put(R.id.llDeliveryCardContainer, 55);
        sViewsWithIds.put(R.id.tvGiftCardLabel, 56);
        sViewsWithIds.put(R.id.cvGiftCardOrder, 57);
        sViewsWithIds.put(R.id.rlGiftCardAddressDetails, 58);
        sViewsWithIds.put(R.id.ivGiftCardAddressIcon, 59);
        sViewsWithIds.put(R.id.tvGiftCardAddressOwner, 60);
        sViewsWithIds.put(R.id.tvGiftCardAddress, 61);
        sViewsWithIds.put(R.id.tvGiftCardAddress2, 62);
        sViewsWithIds.put(R.id.tvGiftCardCityStateZip, 63);
        sViewsWithIds.put(R.id.llGiftCardContainer, 64);
        sViewsWithIds.put(R.id.tvDigitalGiftCardLabel, 65);
        sViewsWithIds.put(R.id.cvDigitalGiftCardOrder, 66);
        sViewsWithIds.put(R.id.rlDigitalGiftCardAddressDetails, 67);
        sViewsWithIds.put(R.id.ivDigitalGiftCardAddressIcon, 68);
        sViewsWithIds.put(R.id.tvDigitalGiftCardEmail, 69);
        sViewsWithIds.put(R.id.llEGiftCardContainer, 70);
        sViewsWithIds.put(R.id.llTotals, 71);
        sViewsWithIds.put(R.id.tvPaymentMethodSelected, 72);
        sViewsWithIds.put(R.id.ivPaymentMethodSelected, 73);
        sViewsWithIds.put(R.id.rlCreditCardChosen, 74);
        sViewsWithIds.put(R.id.tvRedactedCreditCard, 75);
        sViewsWithIds.put(R.id.tvCartBillingAddressLabel, 76);
        sViewsWithIds.put(R.id.ivHomeBillingAddressIcon2, 77);
        sViewsWithIds.put(R.id.rlCartFullBillingAddress, 78);
        sViewsWithIds.put(R.id.tvBillingAddressOwner, 79);
        sViewsWithIds.put(R.id.tvBillingAddress, 80);
        sViewsWithIds.put(R.id.tvBillingAddressCityStateZip, 81);
    }
}
