/*
 * Concrete binding for barcode_capture that only finds views. It fills eight slots in one pass and
 * writes nothing to those views afterwards. Its mask has a single bit, which invalidateAll sets
 * and executeBindings clears. So hasPendingBindings is true only between those two calls.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

@SuppressWarnings("deprecation")
public class BarcodeCaptureBindingImpl extends BarcodeCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from view ids. Slot 0 is the root RelativeLayout, found by its layout
        // tag, which gives eight slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.graphicOverlay, 2);
        sViewsWithIds.put(R.id.btnEnterReceiptNumber, 3);
        sViewsWithIds.put(R.id.rlScannerBottomBar, 4);
        sViewsWithIds.put(R.id.sMultiScan, 5);
        sViewsWithIds.put(R.id.tvItemsScannedLabel, 6);
        sViewsWithIds.put(R.id.tvItemsScanned, 7);
    }

    public BarcodeCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BarcodeCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.soldavex.android.util.barcodescanner.camera.GraphicOverlay) bindings[2]
            , (com.soldavex.android.util.barcodescanner.camera.CameraSourcePreview) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rlScannerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Example: the constructor's call leaves the mask at 0x1
                // until the scheduled rebind clears it.
                mDirtyFlags = 0x1L;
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
        // No variables are accepted, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads. There are no expressions
            // to evaluate, so clearing the mask is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
