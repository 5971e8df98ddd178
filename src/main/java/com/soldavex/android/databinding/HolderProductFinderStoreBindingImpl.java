/*
 * Fills a store row from a StoreDetail and routes taps on the row to the callback. setCallback
 * sets dirty bit 0x1, setData sets 0x2 and invalidateAll sets 0x4. executeBindings takes and
 * clears those bits under a lock, then reads name, address, distance and location from the data.
 * Distance is unboxed, with null read as 0.0, and formatted into the miles_from string, and the
 * aisle view is hidden when the location is empty. The click listener is attached only on a full
 * invalidate, while the callback and data it uses are read when the click happens.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldavex.android.R;
import com.soldavex.android.activities.products.product_finder.ProductFinderContract;
import com.soldavex.android.generated.callback.OnClickListener;
import com.soldavex.android.model.storelocator.StoreDetail;

public class HolderProductFinderStoreBindingImpl extends HolderProductFinderStoreBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public HolderProductFinderStoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, then 1 name, 2 address, 3 distance, 4 aisle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HolderProductFinderStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order is aisle, address, distance, name, so the slots are passed as
    // 4, 2, 3, 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // These views are now held directly, so their mapping tags are cleared.
    this.mboundView0.setTag(null);
    this.tvProductAisle.setTag(null);
    this.tvStoreAddress.setTag(null);
    this.tvStoreDistance.setTag(null);
    this.tvStoreName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // mCallback1 must already exist here, because the bind this schedules, with bit 0x4 set,
    // attaches it to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the 'everything' bit and is the only bit that re-attaches the click listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false; the callback id is checked before the data id, but the two never
    // overlap.
    boolean variableSet = true;
    // 20 is the id of the "callback" variable, 6 of the "data" variable
    if (20 == variableId) {
      setCallback((ProductFinderContract.ActionCallback) variable);
    }
    else if (6 == variableId) {
      setData((StoreDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable ProductFinderContract.ActionCallback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // No test in executeBindings uses bit 0x1 on its own; the callback is read only when a click
      // arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable StoreDetail Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 is part of the 0x6 mask, so a new store refreshes every text and the aisle
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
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
      // Taking and clearing the flags in one locked step means a setter that runs during binding
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double dataDistanceJavaLangDoubleUnboxed = 0.0;
    String dataStoreAddress = null;
    Double dataDistance = null;
    String dataDistanceTvStoreDistanceAndroidStringMilesFrom = null;
    int dataLocationJavaLangStringBlankViewGONEViewVISIBLE = 0;
    String dataStoreName = null;
    String dataLocation = null;
    StoreDetail data = mData;
    boolean dataLocationEmptyValue = false;
    String dataDistanceJavaLangDoubleToString = null;

    // 0x6 is data bit 0x2 plus all bit 0x4, so both a new store and a full invalidate recompute
    // the texts.
    if ((dirtyFlags & 0x6L) != 0) {

            // With no store every read stays null: texts are cleared, distance becomes 0.0 and the
            // aisle stays visible.
            if (data != null) {
                // read data.storeAddress
                dataStoreAddress = data.getStoreAddress();
                // read data.distance
                dataDistance = data.getDistance();
                // read data.storeName
                dataStoreName = data.getStoreName();
                // read data.location
                dataLocation = data.getLocation();
            }

            // read data.distance, null as 0.0
            dataDistanceJavaLangDoubleUnboxed = ViewDataBinding.safeUnbox(dataDistance);

            // read data.location.equals("")
            if (dataLocation != null) {
                // Only the exact empty string counts as empty; a null or whitespace-only location
                // leaves the flag false and the aisle visible.
                dataLocationEmptyValue = dataLocation.equals("");
            }
        // Bits 0x10 and 0x8 record which branch the location test took; nothing later in this
        // method reads them.
        if((dirtyFlags & 0x6L) != 0) {
            if(dataLocationEmptyValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Double.toString applies no rounding: 2.5 gives "2.5", null gives "0.0", and 3.14159
        // shows every digit; the result is formatted into R.string.miles_from.
        dataDistanceJavaLangDoubleToString = Double.toString(dataDistanceJavaLangDoubleUnboxed);

        // read data.location.equals("") ? View.GONE : View.VISIBLE
        dataLocationJavaLangStringBlankViewGONEViewVISIBLE = ((dataLocationEmptyValue) ? (View.GONE) : (View.VISIBLE));
        // read tvStoreDistance.getResources().getString(R.string.miles_from, distance)
        dataDistanceTvStoreDistanceAndroidStringMilesFrom = tvStoreDistance.getResources().getString(R.string.miles_from, dataDistanceJavaLangDoubleToString);
    }
    // The click listener is set only on a full invalidate; a new store or callback does not touch
    // it.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // An empty location hides the aisle view; its text is still set to the empty string.
        this.tvProductAisle.setVisibility(dataLocationJavaLangStringBlankViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.tvProductAisle, dataLocation);
        TextViewBindingAdapter.setText(this.tvStoreAddress, dataStoreAddress);
        TextViewBindingAdapter.setText(this.tvStoreDistance, dataDistanceTvStoreDistanceAndroidStringMilesFrom);
        TextViewBindingAdapter.setText(this.tvStoreName, dataStoreName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // callback
    ProductFinderContract.ActionCallback callback = mCallback;
    // data
    StoreDetail data = mData;

        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // A click with no callback set is dropped; sourceId is not checked, since this binding
        // creates one listener, id 1.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            // Passes the StoreDetail held when the click happens, which may be null.
            callback.onClick(data);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
