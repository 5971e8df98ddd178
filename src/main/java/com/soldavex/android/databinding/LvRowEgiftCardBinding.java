/*
 * Binds one e-gift card entry in a cart list to its row layout. The caller passes an EGiftCard
 * through setEGiftCard or setVariable with id 6; this stores the card, marks bit 0 dirty and
 * queues a rebind. The later executeBindings reads the card's image URL, status, recipient,
 * sender, email, message and error text, and writes them into nine views. Twenty-one more views
 * are only looked up by id and exposed as public fields. The constructor's invalidateAll sets bit
 * 1, so the first pass runs even if no card is ever set.
 */
package com.soldavex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.soldavex.android.R;
import com.soldavex.android.model.cart.getcart.EGiftCard;

@SuppressWarnings("unchecked")
public class LvRowEgiftCardBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llEGiftCardContainer, 10);
        sViewsWithIds.put(R.id.llEGiftCardInfo, 11);
        sViewsWithIds.put(R.id.tvEGiftCardProdName, 12);
        sViewsWithIds.put(R.id.llEGiftCardPrice, 13);
        sViewsWithIds.put(R.id.llEGiftCardTo, 14);
        sViewsWithIds.put(R.id.tvTo, 15);
        sViewsWithIds.put(R.id.llEGiftCardEmail, 16);
        sViewsWithIds.put(R.id.tvEmail, 17);
        sViewsWithIds.put(R.id.llEGiftCardFrom, 18);
        sViewsWithIds.put(R.id.tvFrom, 19);
        sViewsWithIds.put(R.id.llEGiftCardMsg, 20);
        sViewsWithIds.put(R.id.tvEGiftCardMsg, 21);
        sViewsWithIds.put(R.id.llEGiftCardPromos, 22);
        sViewsWithIds.put(R.id.rlEGiftCardVariants, 23);
        sViewsWithIds.put(R.id.btnEGiftCardItemBarcode, 24);
        sViewsWithIds.put(R.id.llCartEGiftCardBtns, 25);
        sViewsWithIds.put(R.id.btnEditEGiftCard, 26);
        sViewsWithIds.put(R.id.btnRemoveEGiftCard, 27);
        sViewsWithIds.put(R.id.rlEGiftCardQty, 28);
        sViewsWithIds.put(R.id.tvEGiftCardQtyLabel, 29);
        sViewsWithIds.put(R.id.tvEGiftCardQty, 30);
    }
    // views
    @NonNull
    public final android.widget.Button btnEGiftCardItemBarcode;
    @NonNull
    public final android.widget.Button btnEditEGiftCard;
    @NonNull
    public final android.widget.Button btnRemoveEGiftCard;
    @NonNull
    public final android.widget.ImageView ivEGiftCardProdImage;
    @NonNull
    public final android.widget.LinearLayout llCartEGiftCardBtns;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardContainer;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardEmail;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardFrom;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardInfo;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardMsg;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardPrice;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardPromos;
    @NonNull
    public final android.widget.LinearLayout llEGiftCardTo;
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlEGiftCardQty;
    @NonNull
    public final android.widget.RelativeLayout rlEGiftCardVariants;
    @NonNull
    public final android.widget.TextView tvEGiftCardItemStatus;
    @NonNull
    public final android.widget.TextView tvEGiftCardListPrice;
    @NonNull
    public final android.widget.TextView tvEGiftCardMsg;
    @NonNull
    public final android.widget.TextView tvEGiftCardMsgVal;
    @NonNull
    public final android.widget.TextView tvEGiftCardProdName;
    @NonNull
    public final android.widget.TextView tvEGiftCardQty;
    @NonNull
    public final android.widget.TextView tvEGiftCardQtyLabel;
    @NonNull
    public final android.widget.TextView tvEGiftCardSalePrice;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvEmailVal;
    @NonNull
    public final android.widget.TextView tvErrorMessage;
    @NonNull
    public final android.widget.TextView tvFrom;
    @NonNull
    public final android.widget.TextView tvFromVal;
    @NonNull
    public final android.widget.TextView tvTo;
    @NonNull
    public final android.widget.TextView tvToVal;
    // variables
    @Nullable
    private EGiftCard mEGiftCard;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LvRowEgiftCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirty-one slots cover slot 0 for the root through slot 30, the largest id slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnEGiftCardItemBarcode = (android.widget.Button) bindings[24];
        this.btnEditEGiftCard = (android.widget.Button) bindings[26];
        this.btnRemoveEGiftCard = (android.widget.Button) bindings[27];
        this.ivEGiftCardProdImage = (android.widget.ImageView) bindings[2];
        // Each view that executeBindings writes has its binding tag cleared once mapped; the views
        // found only by id are left as they are.
        this.ivEGiftCardProdImage.setTag(null);
        this.llCartEGiftCardBtns = (android.widget.LinearLayout) bindings[25];
        this.llEGiftCardContainer = (android.widget.LinearLayout) bindings[10];
        this.llEGiftCardEmail = (android.widget.LinearLayout) bindings[16];
        this.llEGiftCardFrom = (android.widget.LinearLayout) bindings[18];
        this.llEGiftCardInfo = (android.widget.LinearLayout) bindings[11];
        this.llEGiftCardMsg = (android.widget.LinearLayout) bindings[20];
        this.llEGiftCardPrice = (android.widget.LinearLayout) bindings[13];
        this.llEGiftCardPromos = (android.widget.LinearLayout) bindings[22];
        this.llEGiftCardTo = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEGiftCardQty = (android.widget.RelativeLayout) bindings[28];
        this.rlEGiftCardVariants = (android.widget.RelativeLayout) bindings[23];
        this.tvEGiftCardItemStatus = (android.widget.TextView) bindings[1];
        this.tvEGiftCardItemStatus.setTag(null);
        this.tvEGiftCardListPrice = (android.widget.TextView) bindings[4];
        this.tvEGiftCardListPrice.setTag(null);
        this.tvEGiftCardMsg = (android.widget.TextView) bindings[21];
        this.tvEGiftCardMsgVal = (android.widget.TextView) bindings[9];
        this.tvEGiftCardMsgVal.setTag(null);
        this.tvEGiftCardProdName = (android.widget.TextView) bindings[12];
        this.tvEGiftCardQty = (android.widget.TextView) bindings[30];
        this.tvEGiftCardQtyLabel = (android.widget.TextView) bindings[29];
        this.tvEGiftCardSalePrice = (android.widget.TextView) bindings[5];
        this.tvEGiftCardSalePrice.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[17];
        this.tvEmailVal = (android.widget.TextView) bindings[7];
        this.tvEmailVal.setTag(null);
        this.tvErrorMessage = (android.widget.TextView) bindings[3];
        this.tvErrorMessage.setTag(null);
        this.tvFrom = (android.widget.TextView) bindings[19];
        this.tvFromVal = (android.widget.TextView) bindings[8];
        this.tvFromVal.setTag(null);
        this.tvTo = (android.widget.TextView) bindings[15];
        this.tvToVal = (android.widget.TextView) bindings[6];
        this.tvToVal.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs, so a pending bit 0 is dropped. Nothing is lost,
                    // because executeBindings tests both bits with one mask and always reads the
                    // current card.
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
        // Starts true and is flipped only by the default branch, so the result tells whether this
        // binding knows the id.
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                // The cast throws ClassCastException for an object that is not an EGiftCard; null
                // passes through.
                setEGiftCard((EGiftCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEGiftCard(@Nullable EGiftCard EGiftCard) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mEGiftCard = EGiftCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        // Queues a pass instead of writing now, so several sets before the next frame lead to one
        // executeBindings.
        super.requestRebind();
    }
    @Nullable
    public EGiftCard getEGiftCard() {
        return mEGiftCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setEGiftCard during this
            // pass sets a fresh bit and queues its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eGiftCardTo = null;
        // The card is read once into a local, so the whole pass uses one card even if the field
        // changes midway.
        com.soldavex.android.model.cart.getcart.EGiftCard eGiftCard = mEGiftCard;
        java.lang.String eGiftCardFrom = null;
        com.soldavex.android.model.ResponseError mErrorVal = null;
        java.lang.String eGiftCardEmailAddress = null;
        java.lang.String eGiftCardMessage = null;
        java.lang.String errorMessage = null;
        java.lang.String eGiftCardImageURL = null;
        java.lang.String eGiftCardItemStatus = null;

        // Mask 0x3 covers both bits, so a new card or a full refresh runs the same reads. For
        // example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs
        // with whatever card is set, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, all seven strings and the error stay null, and those nulls
                // flow into the setters below.
                if (eGiftCard != null) {
                    // read eGiftCard.EmailAddress
                    eGiftCardEmailAddress = eGiftCard.getEmailAddress();
                    // read eGiftCard.Message
                    eGiftCardMessage = eGiftCard.getMessage();
                    // read eGiftCard.To
                    eGiftCardTo = eGiftCard.getTo();
                    // read eGiftCard.Error
                    mErrorVal = eGiftCard.getError();
                    // read eGiftCard.ImageURL
                    eGiftCardImageURL = eGiftCard.getImageURL();
                    // read eGiftCard.From
                    eGiftCardFrom = eGiftCard.getFrom();
                    // read eGiftCard.ItemStatus
                    eGiftCardItemStatus = eGiftCard.getItemStatus();
                }


                // The message is read only when the card has an error object; a card without one
                // leaves the message null.
                if (mErrorVal != null) {
                    // read eGiftCard.Error.ErrorMessage
                    errorMessage = mErrorVal.getErrorMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine views are rewritten whenever either bit is set. There is no check per
            // field, so any change refreshes the whole row.
            com.soldavex.android.util.bindingutils.ProductsCustomBindings.loadGiftCartImage(this.ivEGiftCardProdImage, eGiftCardImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEGiftCardItemStatus, eGiftCardItemStatus);
            // The list and sale price helpers receive the whole card rather than one field, so
            // they get null when no card is set.
            com.soldavex.android.util.bindingutils.ProductsCustomBindings.displayEGiftCardListPrice(this.tvEGiftCardListPrice, eGiftCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEGiftCardMsgVal, eGiftCardMessage);
            com.soldavex.android.util.bindingutils.ProductsCustomBindings.displayEGiftCardSalePrice(this.tvEGiftCardSalePrice, eGiftCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailVal, eGiftCardEmailAddress);
            com.soldavex.android.util.bindingutils.ProductsCustomBindings.checkIfNull(this.tvErrorMessage, errorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromVal, eGiftCardFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToVal, eGiftCardTo);
        }
    }
    @NonNull
    public static LvRowEgiftCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowEgiftCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the cast to
        // this type holds for lv_row_egift_card.
        return (LvRowEgiftCardBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lv_row_egift_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LvRowEgiftCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowEgiftCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind to check the tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.lv_row_egift_card, null, false), bindingComponent);
    }
    @NonNull
    public static LvRowEgiftCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LvRowEgiftCardBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from lv_row_egift_card has this tag. A view from another layout, or
        // one whose tag is null, ends in the exception.
        if (!"layout/lv_row_egift_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LvRowEgiftCardBinding(bindingComponent, view);
    }
}
