/*
 * Gives typed access to the views of the shopping_lists_ui layout: each view with an id, plus the
 * root, is held in a public final field that the constructor sets once. The static factories are
 * the entry points. Each one fills in DataBindingUtil's default binding component when the caller
 * gives none, then passes the fixed layout resource to the data-binding library, which inflates
 * the layout or wraps existing views and returns the concrete subclass paired with it. No bindable
 * variables are declared, so the class only exposes views.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.R;

/**
 * The class is abstract so the factories can return whichever subclass the data-binding library
 * pairs with this layout; obtain instances through inflate or bind, not a constructor.
 */
public abstract class ShoppingListsUiBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton abPlusActionButton;

  @NonNull
  public final Button btnLoginShoppingList;

  @NonNull
  public final Button btnRegistShoppingList;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout rlColdUserShoppingList;

  /**
   * Outermost view of the layout; when inflating without attaching, this root (also returned by
   * getRoot()) is what must be added to a parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView shoppingList;

  @NonNull
  public final TextView tvEditRowHelperLists;

  @NonNull
  public final TextView tvManagerListsText;

  @NonNull
  public final TextView tvRegistNowText;

  @NonNull
  public final TextView tvScanReceiptsText;

  @NonNull
  public final TextView tvSequenceAisleText;

  @NonNull
  public final TextView tvSyncListsText;

  /**
   * Called by the concrete subclass with views it has already resolved from the tree.
   * _localFieldCount tells the base class how many observable fields to watch. Each view argument
   * is stored as given, so the argument order must match the parameter list exactly.
   */
  protected ShoppingListsUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton abPlusActionButton, Button btnLoginShoppingList,
      Button btnRegistShoppingList, ConstraintLayout coordinatorLayout,
      LinearLayout rlColdUserShoppingList, RelativeLayout rootView, RecyclerView shoppingList,
      TextView tvEditRowHelperLists, TextView tvManagerListsText, TextView tvRegistNowText,
      TextView tvScanReceiptsText, TextView tvSequenceAisleText, TextView tvSyncListsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abPlusActionButton = abPlusActionButton;
    this.btnLoginShoppingList = btnLoginShoppingList;
    this.btnRegistShoppingList = btnRegistShoppingList;
    this.coordinatorLayout = coordinatorLayout;
    this.rlColdUserShoppingList = rlColdUserShoppingList;
    this.rootView = rootView;
    this.shoppingList = shoppingList;
    this.tvEditRowHelperLists = tvEditRowHelperLists;
    this.tvManagerListsText = tvManagerListsText;
    this.tvRegistNowText = tvRegistNowText;
    this.tvScanReceiptsText = tvScanReceiptsText;
    this.tvSequenceAisleText = tvSequenceAisleText;
    this.tvSyncListsText = tvSyncListsText;
  }

  /**
   * When attachToRoot is true the new views are added to root; when it is false, root only
   * supplies layout params and may be null. The default component is whatever was set on
   * DataBindingUtil, or null if none was set.
   */
  @NonNull
  public static ShoppingListsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShoppingListsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for
    // shopping_lists_ui.
    return ViewDataBinding.<ShoppingListsUiBinding>inflateInternal(inflater, R.layout.shopping_lists_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListsUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShoppingListsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingListsUiBinding>inflateInternal(inflater, R.layout.shopping_lists_ui, null, false, component);
  }

  /**
   * Wraps views already inflated from shopping_lists_ui, such as an activity's content view; view
   * must be that layout's root, because the field mapping follows that layout.
   */
  public static ShoppingListsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShoppingListsUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class paired with the layout id and builds it over the
    // existing views instead of inflating new ones.
    return (ShoppingListsUiBinding)bind(component, view, R.layout.shopping_lists_ui);
  }
}
