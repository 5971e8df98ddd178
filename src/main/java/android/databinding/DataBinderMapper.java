/*
 * Maps a layout resource id to its generated binding class by passing the inflated view and
 * binding component to that class's static bind method. The single-view lookup switches on the id
 * and returns the new ViewDataBinding, or null for any id it does not list; the multi-view lookup
 * returns null for every input. The mapper keeps no state between calls, so one instance can
 * answer any number of lookups in any order.
 */
package android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Package-private, so only code in android.databinding can create or call it; both lookups are
 * instance methods even though neither reads instance state.
 */
class DataBinderMapper {
  final static int a = 19;

  /**
   * Holds no state; the no-argument constructor does nothing.
   */
  public DataBinderMapper() {
  }

  /**
   * Looks up the binding for one root view. The layoutId picks exactly one case, and that case
   * returns at once, so no case falls through to another. For example, a layoutId equal to
   * R.layout.home_screen reaches the home_screen case and returns HomeScreenBinding.bind(view,
   * bindingComponent). The argument order flips: this method takes the component first, while each
   * bind call takes the view first. The view is passed on unchecked; whether it matches the layout
   * is left to the bind method.
   */
  public ViewDataBinding a(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java allows only compile-time constants as case labels, so every R.layout field used below
    // must be a static final int, and no two may share a value or the switch will not compile.
    // Adding a layout means adding one case and its return here; a layout left out falls to the
    // null return at the end.
    switch(layoutId) {
                // Order screens: history, lookup, review and per-product order details, each
                // mapped to the binding class named after its layout.
                case com.soldavex.android.R.layout.activity_order_history:
                    return com.soldavex.android.databinding.ActivityOrderHistoryBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.activity_order_lookup:
                    return com.soldavex.android.databinding.ActivityOrderLookupBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.activity_order_review:
                    return com.soldavex.android.databinding.ActivityOrderReviewBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.activity_product_order_details:
                    return com.soldavex.android.databinding.ActivityProductOrderDetailsBinding.bind(view, bindingComponent);
                // Single-purpose layouts for barcode capture, the checkout item dialog, the picker
                // dialog, a customization row and coupon details.
                case com.soldavex.android.R.layout.barcode_capture:
                    return com.soldavex.android.databinding.BarcodeCaptureBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.checkout_dialog_view_items:
                    return com.soldavex.android.databinding.CheckoutDialogViewItemsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.custom_picker_dialog:
                    return com.soldavex.android.databinding.CustomPickerDialogBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.customization_row:
                    return com.soldavex.android.databinding.CustomizationRowBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.digital_coupons_coupon_details_ui:
                    return com.soldavex.android.databinding.DigitalCouponsCouponDetailsUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.home_screen:
                    return com.soldavex.android.databinding.HomeScreenBinding.bind(view, bindingComponent);
                // The lv_row layouts that follow each have their own binding class, so a row view
                // must be passed with the id of the exact row layout it was inflated from, not the
                // id of the screen that holds the list.
                case com.soldavex.android.R.layout.lv_row_applied_giftcards:
                    return com.soldavex.android.databinding.LvRowAppliedGiftcardsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_child_category_cell:
                    return com.soldavex.android.databinding.LvRowChildCategoryCellBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_child_category_row:
                    return com.soldavex.android.databinding.LvRowChildCategoryRowBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_credit_card:
                    return com.soldavex.android.databinding.LvRowCreditCardBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_dc_all_ui:
                    return com.soldavex.android.databinding.LvRowDcAllUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_digital_coupons_all_coupons_list:
                    return com.soldavex.android.databinding.LvRowDigitalCouponsAllCouponsListBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_egift_card:
                    return com.soldavex.android.databinding.LvRowEgiftCardBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_feature_areas:
                    return com.soldavex.android.databinding.LvRowFeatureAreasBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_parent_category:
                    return com.soldavex.android.databinding.LvRowParentCategoryBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_pricing_header:
                    return com.soldavex.android.databinding.LvRowPricingHeaderBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_product_list_grid_layout:
                    return com.soldavex.android.databinding.LvRowProductListGridLayoutBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_recipe_list:
                    return com.soldavex.android.databinding.LvRowRecipeListBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_rv_product_list:
                    return com.soldavex.android.databinding.LvRowRvProductListBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_ship_to_home:
                    return com.soldavex.android.databinding.LvRowShipToHomeBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_shopping_item_product_search:
                    return com.soldavex.android.databinding.LvRowShoppingItemProductSearchBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_shopping_list_items:
                    return com.soldavex.android.databinding.LvRowShoppingListItemsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_shopping_list_recipe:
                    return com.soldavex.android.databinding.LvRowShoppingListRecipeBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_shopping_lists:
                    return com.soldavex.android.databinding.LvRowShoppingListsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_store_details_hours:
                    return com.soldavex.android.databinding.LvRowStoreDetailsHoursBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.lv_row_weekly_ad_product_list:
                    return com.soldavex.android.databinding.LvRowWeeklyAdProductListBinding.bind(view, bindingComponent);
                // Store locator, then the order history card and item list layouts.
                case com.soldavex.android.R.layout.new_store_locator_ui:
                    return com.soldavex.android.databinding.NewStoreLocatorUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.order_history_card_layout:
                    return com.soldavex.android.databinding.OrderHistoryCardLayoutBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.order_history_item_list:
                    return com.soldavex.android.databinding.OrderHistoryItemListBinding.bind(view, bindingComponent);
                // Product screens: gift card detail, two category layout versions, both product
                // list variants, description, detail page and item list. The _v2 layout has its
                // own id and binding class, so both versions can coexist.
                case com.soldavex.android.R.layout.physical_gift_card_pdp:
                    return com.soldavex.android.databinding.PhysicalGiftCardPdpBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.product_category_ui:
                    return com.soldavex.android.databinding.ProductCategoryUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.product_category_ui_v2:
                    return com.soldavex.android.databinding.ProductCategoryUiV2Binding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.product_list_collapsing_tabs:
                    return com.soldavex.android.databinding.ProductListCollapsingTabsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.product_list_no_tabs:
                    return com.soldavex.android.databinding.ProductListNoTabsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.products_description:
                    return com.soldavex.android.databinding.ProductsDescriptionBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.products_detail_page:
                    return com.soldavex.android.databinding.ProductsDetailPageBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.products_rv_item_list:
                    return com.soldavex.android.databinding.ProductsRvItemListBinding.bind(view, bindingComponent);
                // The progress dialog also goes through this mapper, and its component argument is
                // forwarded unchanged, as in every other case.
                case com.soldavex.android.R.layout.progress_dialog:
                    return com.soldavex.android.databinding.ProgressDialogBinding.bind(view, bindingComponent);
                // Recipe screens and the recipe details header, followed by the home screen
                // navigation row and the recycler customization row.
                case com.soldavex.android.R.layout.recipe_landing_ui:
                    return com.soldavex.android.databinding.RecipeLandingUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.recipe_list_items:
                    return com.soldavex.android.databinding.RecipeListItemsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.recipes_my_recipe_box_landing:
                    return com.soldavex.android.databinding.RecipesMyRecipeBoxLandingBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.recipes_search_advanced_rv:
                    return com.soldavex.android.databinding.RecipesSearchAdvancedRvBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.rl_header_recipe_details:
                    return com.soldavex.android.databinding.RlHeaderRecipeDetailsBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.row_homescreen_nav_item:
                    return com.soldavex.android.databinding.RowHomescreenNavItemBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.rv_customization_row:
                    return com.soldavex.android.databinding.RvCustomizationRowBinding.bind(view, bindingComponent);
                // Shipping address selection and the three shopping list screens.
                case com.soldavex.android.R.layout.shipping_address_selection:
                    return com.soldavex.android.databinding.ShippingAddressSelectionBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.shopping_list_item_detailview_ui:
                    return com.soldavex.android.databinding.ShoppingListItemDetailviewUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.shopping_list_items_ui:
                    return com.soldavex.android.databinding.ShoppingListItemsUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.shopping_lists_ui:
                    return com.soldavex.android.databinding.ShoppingListsUiBinding.bind(view, bindingComponent);
                // Last come the single text input dialog and the two weekly ad screens; the switch
                // ends after these with no default branch.
                case com.soldavex.android.R.layout.single_input_txt_dialog:
                    return com.soldavex.android.databinding.SingleInputTxtDialogBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.weekly_ad_product_detail_view_ui:
                    return com.soldavex.android.databinding.WeeklyAdProductDetailViewUiBinding.bind(view, bindingComponent);
                case com.soldavex.android.R.layout.weekly_ad_product_list_ui:
                    return com.soldavex.android.databinding.WeeklyAdProductListUiBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matched no case, including 0 or the id of a layout not listed
    // above; callers must be ready for null.
    return null;
  }

  /**
   * Lookup for a layout bound from several root views. It lists no layouts and returns null for
   * every input, so multi-root layouts get no binding from this mapper.
   */
  ViewDataBinding a(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
}
