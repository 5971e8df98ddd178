/*
 * Declares the products_description layout as a binding whose fields hold its containers and text
 * views. These are a ScrollView, the layouts that group each section, and labelled text views for
 * description, tags, preparation instructions, ingredients, specifications, safety and regulatory
 * text and substitution policy. It has no bindable variables, and each field is set once by the
 * constructor from views a subclass finds in the inflated tree. The static inflate and bind
 * overloads are the entry points: the shorter ones supply the library's default binding component
 * and delegate to the deprecated forms, which call ViewDataBinding with
 * R.layout.products_description.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public abstract class ProductsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlIngredientsDetail;

  @NonNull
  public final RelativeLayout rlPrepInstructionsDetail;

  @NonNull
  public final RelativeLayout rlProductDescriptionDetail;

  @NonNull
  public final RelativeLayout rlProductDetailDesc;

  @NonNull
  public final RelativeLayout rlProductDetailIntentHeader;

  @NonNull
  public final LinearLayout rlProductDetailIntentsScrollChild;

  @NonNull
  public final LinearLayout rlProductDetails;

  @NonNull
  public final RelativeLayout rlSafetyAndRegulatoryIntent;

  @NonNull
  public final RelativeLayout rlSpecificationsIntent;

  @NonNull
  public final RelativeLayout rlSubstitutionPolicyIntent;

  /**
   * Root of the layout. The subclass fills it from slot 0 of its bindings array, which is the same
   * view passed as _root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDescriptionTags;

  @NonNull
  public final TextView tvIngredients;

  @NonNull
  public final TextView tvIngredientsLabel;

  @NonNull
  public final TextView tvPrepInstructions;

  @NonNull
  public final TextView tvPrepInstructionsLabel;

  @NonNull
  public final TextView tvProductDescTitle;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductDescriptionLabel;

  @NonNull
  public final TextView tvSafetyAndRegulatory;

  @NonNull
  public final TextView tvSpecificationsLabel;

  @NonNull
  public final TextView tvSubPolicy;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, so a subclass must
   * match each argument to its view by name. Swapping two views of the same type would still
   * compile but bind the wrong view.
   */
  protected ProductsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlIngredientsDetail, RelativeLayout rlPrepInstructionsDetail,
      RelativeLayout rlProductDescriptionDetail, RelativeLayout rlProductDetailDesc,
      RelativeLayout rlProductDetailIntentHeader, LinearLayout rlProductDetailIntentsScrollChild,
      LinearLayout rlProductDetails, RelativeLayout rlSafetyAndRegulatoryIntent,
      RelativeLayout rlSpecificationsIntent, RelativeLayout rlSubstitutionPolicyIntent,
      RelativeLayout rootView, ScrollView scrollView, TextView tvDescriptionTags,
      TextView tvIngredients, TextView tvIngredientsLabel, TextView tvPrepInstructions,
      TextView tvPrepInstructionsLabel, TextView tvProductDescTitle, TextView tvProductDescription,
      TextView tvProductDescriptionLabel, TextView tvSafetyAndRegulatory,
      TextView tvSpecificationsLabel, TextView tvSubPolicy) {
    // _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlIngredientsDetail = rlIngredientsDetail;
    this.rlPrepInstructionsDetail = rlPrepInstructionsDetail;
    this.rlProductDescriptionDetail = rlProductDescriptionDetail;
    this.rlProductDetailDesc = rlProductDetailDesc;
    this.rlProductDetailIntentHeader = rlProductDetailIntentHeader;
    this.rlProductDetailIntentsScrollChild = rlProductDetailIntentsScrollChild;
    this.rlProductDetails = rlProductDetails;
    this.rlSafetyAndRegulatoryIntent = rlSafetyAndRegulatoryIntent;
    this.rlSpecificationsIntent = rlSpecificationsIntent;
    this.rlSubstitutionPolicyIntent = rlSubstitutionPolicyIntent;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvDescriptionTags = tvDescriptionTags;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsLabel = tvIngredientsLabel;
    this.tvPrepInstructions = tvPrepInstructions;
    this.tvPrepInstructionsLabel = tvPrepInstructionsLabel;
    this.tvProductDescTitle = tvProductDescTitle;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDescriptionLabel = tvProductDescriptionLabel;
    this.tvSafetyAndRegulatory = tvSafetyAndRegulatory;
    this.tvSpecificationsLabel = tvSpecificationsLabel;
    this.tvSubPolicy = tvSubPolicy;
  }

  @NonNull
  public static ProductsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.products_description under root. With attachToRoot false, root only
    // supplies layout parameters and the caller adds the view later.
    return ViewDataBinding.<ProductsDescriptionBinding>inflateInternal(inflater, R.layout.products_description, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // add it to a container itself.
    return ViewDataBinding.<ProductsDescriptionBinding>inflateInternal(inflater, R.layout.products_description, null, false, component);
  }

  public static ProductsDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated products_description layout. The library looks up
    // or creates the binding for it, and the cast relies on that layout mapping to this class.
    return (ProductsDescriptionBinding)bind(component, view, R.layout.products_description);
  }
}
