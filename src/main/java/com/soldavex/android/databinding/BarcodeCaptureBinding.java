/*
 * Exposes the views of the barcode_capture layout as final fields, set once by the constructor.
 * These include the custom CameraSourcePreview and GraphicOverlay types. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.barcode_capture. The library returns the concrete subclass that found the views. The
 * class holds view references only and has no variable setters.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.util.barcodescanner.camera.CameraSourcePreview;
import com.soldavex.android.util.barcodescanner.camera.GraphicOverlay;

public abstract class BarcodeCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterReceiptNumber;

  /**
   * Custom view type from the app's barcodescanner package, so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * Typed as LinearLayout despite its rl prefix. The implementation casts by this type, not by the
   * name.
   */
  @NonNull
  public final LinearLayout rlScannerBottomBar;

  @NonNull
  public final RelativeLayout rlScannerRoot;

  @NonNull
  public final Switch sMultiScan;

  @NonNull
  public final TextView tvItemsScanned;

  @NonNull
  public final TextView tvItemsScannedLabel;

  protected BarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterReceiptNumber, GraphicOverlay graphicOverlay, CameraSourcePreview preview,
      LinearLayout rlScannerBottomBar, RelativeLayout rlScannerRoot, Switch sMultiScan,
      TextView tvItemsScanned, TextView tvItemsScannedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterReceiptNumber = btnEnterReceiptNumber;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.rlScannerBottomBar = rlScannerBottomBar;
    this.rlScannerRoot = rlScannerRoot;
    this.sMultiScan = sMultiScan;
    this.tvItemsScanned = tvItemsScanned;
    this.tvItemsScannedLabel = tvItemsScannedLabel;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout id, and the library picks the binding class that matches
    // it.
    return ViewDataBinding.<BarcodeCaptureBinding>inflateInternal(inflater, R.layout.barcode_capture, root, attachToRoot, component);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the view comes back unattached.
    return ViewDataBinding.<BarcodeCaptureBinding>inflateInternal(inflater, R.layout.barcode_capture, null, false, component);
  }

  public static BarcodeCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BarcodeCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of this layout, so that the lookup by layout id yields
    // this binding.
    return (BarcodeCaptureBinding)bind(component, view, R.layout.barcode_capture);
  }
}
