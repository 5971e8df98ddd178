/*
 * Exposes five views of the activity_sunset layout as public fields and holds one bindable
 * variable, a FirebaseRemoteConfig whose values drive the screen's text and visibility. The
 * variable lives in a protected field read by getRemoteConfig. Writing it is left to the abstract
 * setter, so the subclass can mark its bindings dirty and schedule a rebind. Static inflate and
 * bind overloads fetch DataBindingUtil's default component when none is given and pass the
 * activity_sunset layout id to ViewDataBinding.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldavex.android.R;

public abstract class ActivitySunsetBinding extends ViewDataBinding {
  @NonNull
  public final Button defaultAction;

  @NonNull
  public final TextView defaultDismissText;

  @NonNull
  public final TextView defaultMessage;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView title;

  @Bindable
  protected FirebaseRemoteConfig mRemoteConfig;

  /**
   * The config is not a constructor argument: only views are passed in, and mRemoteConfig starts
   * out null.
   */
  protected ActivitySunsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button defaultAction, TextView defaultDismissText, TextView defaultMessage,
      ImageView imageView6, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultAction = defaultAction;
    this.defaultDismissText = defaultDismissText;
    this.defaultMessage = defaultMessage;
    this.imageView6 = imageView6;
    this.title = title;
  }

  /**
   * The subclass stores the value in mRemoteConfig, flags it dirty and schedules a rebind; the
   * base class itself never writes that field.
   */
  public abstract void setRemoteConfig(@Nullable FirebaseRemoteConfig remoteConfig);

  @Nullable
  public FirebaseRemoteConfig getRemoteConfig() {
    return mRemoteConfig;
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySunsetBinding>inflateInternal(inflater, R.layout.activity_sunset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters taken from a parent.
    return ViewDataBinding.<ActivitySunsetBinding>inflateInternal(inflater, R.layout.activity_sunset, null, false, component);
  }

  public static ActivitySunsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySunsetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySunsetBinding)bind(component, view, R.layout.activity_sunset);
  }
}
