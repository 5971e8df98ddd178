/*
 * Declares every view of a notification settings panel so callers can reach them directly: six
 * linear-layout containers, one relative layout, five switches and eighteen text views. There are
 * no bindable variables. The subclass constructor hands in the views, and they are stored in final
 * fields. The static inflate and bind overloads create or attach the concrete binding for the
 * layout, and those without a component argument pass the default component. The outer
 * notifications screen includes this layout and holds this binding in its included field.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class MyNotificationsInnerLayoutBinding extends ViewDataBinding {
  /**
   * Capitalised like its id, R.id.SystemSettingsTitle, under which the subclass finds it at index
   * 28.
   */
  @NonNull
  public final TextView SystemSettingsTitle;
  
  @NonNull
  public final LinearLayout llDcOffersContainer;
  
  @NonNull
  public final LinearLayout llEmailNotificationsContainer;
  
  @NonNull
  public final LinearLayout llMyStoreContainer;
  
  /**
   * This is the root of the layout. The subclass fills it from bindings index 0, the only slot not
   * found through an id.
   */
  @NonNull
  public final LinearLayout llNotificationScrollContainer;
  
  @NonNull
  public final LinearLayout llPushNotificationsContainer;
  
  @NonNull
  public final LinearLayout llSystemSettings;
  
  /**
   * One of five switches. This class only exposes them, so listeners and checked state are left to
   * callers.
   */
  @NonNull
  public final Switch monthlyNWSwitch;
  
  @NonNull
  public final Switch promotioanlSwitch;
  
  @NonNull
  public final RelativeLayout rlMyStore;
  
  @NonNull
  public final Switch switchGeneralPush;
  
  @NonNull
  public final Switch switchLocationPush;
  
  @NonNull
  public final TextView textMessagesTitle;
  
  @NonNull
  public final TextView tvEmailSubscription;
  
  @NonNull
  public final TextView tvMonthlyNW;
  
  @NonNull
  public final TextView tvMonthlyNWDescription;
  
  @NonNull
  public final TextView tvMyStore;
  
  @NonNull
  public final TextView tvMyStoreAddress;
  
  @NonNull
  public final TextView tvPromotion;
  
  @NonNull
  public final TextView tvPromotionDescription;
  
  @NonNull
  public final TextView tvPushGeneral;
  
  /**
   * Found under the id tvPushGeneral_description, which adds an underscore the field name lacks.
   * The same applies to tvPushLocationDescription and to tvSystemSettingsDescription, whose id is
   * tvSystemSettings_Description.
   */
  @NonNull
  public final TextView tvPushGeneralDescription;
  
  @NonNull
  public final TextView tvPushLocation;
  
  @NonNull
  public final TextView tvPushLocationDescription;
  
  @NonNull
  public final TextView tvPushSubscription;
  
  @NonNull
  public final TextView tvSystemSettingsDescription;
  
  @NonNull
  public final TextView tvTextSignUpMessage;
  
  @NonNull
  public final TextView tvWeeklyAd;
  
  @NonNull
  public final TextView tvWeeklyAdDescription;
  
  @NonNull
  public final Switch weeklyAdSwitch;
  
  /**
   * Parameter order, not type, decides which view fills which field. Many neighbours share a type,
   * so swapping two TextView arguments in the subclass call still compiles but wires the wrong
   * views.
   */
  protected MyNotificationsInnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView SystemSettingsTitle, LinearLayout llDcOffersContainer,
      LinearLayout llEmailNotificationsContainer, LinearLayout llMyStoreContainer,
      LinearLayout llNotificationScrollContainer, LinearLayout llPushNotificationsContainer,
      LinearLayout llSystemSettings, Switch monthlyNWSwitch, Switch promotioanlSwitch,
      RelativeLayout rlMyStore, Switch switchGeneralPush, Switch switchLocationPush,
      TextView textMessagesTitle, TextView tvEmailSubscription, TextView tvMonthlyNW,
      TextView tvMonthlyNWDescription, TextView tvMyStore, TextView tvMyStoreAddress,
      TextView tvPromotion, TextView tvPromotionDescription, TextView tvPushGeneral,
      TextView tvPushGeneralDescription, TextView tvPushLocation,
      TextView tvPushLocationDescription, TextView tvPushSubscription,
      TextView tvSystemSettingsDescription, TextView tvTextSignUpMessage, TextView tvWeeklyAd,
      TextView tvWeeklyAdDescription, Switch weeklyAdSwitch) {
    // The views are stored after the superclass records the component, the root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.SystemSettingsTitle = SystemSettingsTitle;
    this.llDcOffersContainer = llDcOffersContainer;
    this.llEmailNotificationsContainer = llEmailNotificationsContainer;
    this.llMyStoreContainer = llMyStoreContainer;
    this.llNotificationScrollContainer = llNotificationScrollContainer;
    this.llPushNotificationsContainer = llPushNotificationsContainer;
    this.llSystemSettings = llSystemSettings;
    this.monthlyNWSwitch = monthlyNWSwitch;
    this.promotioanlSwitch = promotioanlSwitch;
    this.rlMyStore = rlMyStore;
    this.switchGeneralPush = switchGeneralPush;
    this.switchLocationPush = switchLocationPush;
    this.textMessagesTitle = textMessagesTitle;
    this.tvEmailSubscription = tvEmailSubscription;
    this.tvMonthlyNW = tvMonthlyNW;
    this.tvMonthlyNWDescription = tvMonthlyNWDescription;
    this.tvMyStore = tvMyStore;
    this.tvMyStoreAddress = tvMyStoreAddress;
    this.tvPromotion = tvPromotion;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPushGeneral = tvPushGeneral;
    this.tvPushGeneralDescription = tvPushGeneralDescription;
    this.tvPushLocation = tvPushLocation;
    this.tvPushLocationDescription = tvPushLocationDescription;
    this.tvPushSubscription = tvPushSubscription;
    this.tvSystemSettingsDescription = tvSystemSettingsDescription;
    this.tvTextSignUpMessage = tvTextSignUpMessage;
    this.tvWeeklyAd = tvWeeklyAd;
    this.tvWeeklyAdDescription = tvWeeklyAdDescription;
    this.weeklyAdSwitch = weeklyAdSwitch;
  }
  
  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MyNotificationsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, and the cast holds when that id maps to this
    // binding.
    return (MyNotificationsInnerLayoutBinding)ViewDataBinding.<MyNotificationsInnerLayoutBinding>inflateInternal(inflater, R.layout.my_notifications_inner_layout, root, attachToRoot, component);
  }
  
  @NonNull
  public static MyNotificationsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view is not attached and receives no parent layout parameters.
    return (MyNotificationsInnerLayoutBinding)ViewDataBinding.<MyNotificationsInnerLayoutBinding>inflateInternal(inflater, R.layout.my_notifications_inner_layout, null, false, component);
  }
  
  @NonNull
  public static MyNotificationsInnerLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MyNotificationsInnerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyNotificationsInnerLayoutBinding)bind(component, view, R.layout.my_notifications_inner_layout);
  }
}
