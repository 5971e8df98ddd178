/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, through the
 * overrides a data-binding runtime calls on this mapper. Each R.layout id is first turned into a
 * local id from 1 to 72 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then groups local ids in
 * blocks of fifty and hands each block to one of two switch methods, which check the root view's
 * tag string before constructing the matching binding. getLayoutId runs the reverse path, from
 * such a tag string back to a layout resource id, and convertBrIdToString turns a small integer
 * into a bindable property name. All tables are static, filled in static initializers and only
 * read afterwards, and collectDependencies names one further mapper from the library's base
 * adapters package.
 */
package com.soldavex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.databinding.ActivityInstructionalBindingImpl;
import com.soldavex.android.databinding.ActivityMyAccountBindingImpl;
import com.soldavex.android.databinding.ActivityPickStoreSplashBindingImpl;
import com.soldavex.android.databinding.ActivitySunsetBindingImpl;
import com.soldavex.android.databinding.ActivityWantMoreRegistrationBindingImpl;
import com.soldavex.android.databinding.AllCouponsFragmentUiBindingImpl;
import com.soldavex.android.databinding.BarcodeCaptureBindingImpl;
import com.soldavex.android.databinding.CouponRedemptionFragmentLayoutBindingImpl;
import com.soldavex.android.databinding.CouponSavingRowBindingImpl;
import com.soldavex.android.databinding.CouponsOnProductBindingImpl;
import com.soldavex.android.databinding.CustomPickerDialogBindingImpl;
import com.soldavex.android.databinding.CustomizationRowBindingImpl;
import com.soldavex.android.databinding.DialogWhiteImageHeaderBindingImpl;
import com.soldavex.android.databinding.DigitalCouponsCouponDetailsUiBindingImpl;
import com.soldavex.android.databinding.DigitalCouponsRegisterUiBindingImpl;
import com.soldavex.android.databinding.EditProfileUiBindingImpl;
import com.soldavex.android.databinding.ExactTargetEmailUiBindingImpl;
import com.soldavex.android.databinding.FragmentFilterModalBindingImpl;
import com.soldavex.android.databinding.FragmentProductFinderBindingImpl;
import com.soldavex.android.databinding.FragmentSortModalBindingImpl;
import com.soldavex.android.databinding.HebCollapsingToolbarLayoutBindingImpl;
import com.soldavex.android.databinding.HolderProductFinderNameBindingImpl;
import com.soldavex.android.databinding.HolderProductFinderStoreBindingImpl;
import com.soldavex.android.databinding.HomeScreenBindingImpl;
import com.soldavex.android.databinding.LvRowChildCategoryCellBindingImpl;
import com.soldavex.android.databinding.LvRowChildCategoryRowBindingImpl;
import com.soldavex.android.databinding.LvRowDcAllUiBindingImpl;
import com.soldavex.android.databinding.LvRowDigitalCouponsAllCouponsListBindingImpl;
import com.soldavex.android.databinding.LvRowFeatureAreasBindingImpl;
import com.soldavex.android.databinding.LvRowParentCategoryBindingImpl;
import com.soldavex.android.databinding.LvRowProductNameHeaderBindingImpl;
import com.soldavex.android.databinding.LvRowRecipeListBindingImpl;
import com.soldavex.android.databinding.LvRowRvProductListBindingImpl;
import com.soldavex.android.databinding.LvRowShoppingItemProductSearchBindingImpl;
import com.soldavex.android.databinding.LvRowShoppingListItemsBindingImpl;
import com.soldavex.android.databinding.LvRowShoppingListRecipeBindingImpl;
import com.soldavex.android.databinding.LvRowShoppingListsBindingImpl;
import com.soldavex.android.databinding.LvRowStoreDetailsHoursBindingImpl;
import com.soldavex.android.databinding.LvRowStoreLocatorStoreListBindingImpl;
import com.soldavex.android.databinding.LvRowWeeklyAdProductListBindingImpl;
import com.soldavex.android.databinding.LvShoppingListHeaderBindingImpl;
import com.soldavex.android.databinding.ModuleNearbyStoreBindingImpl;
import com.soldavex.android.databinding.ModuleNearbyStoreLoadingBindingImpl;
import com.soldavex.android.databinding.MyNotificationsInnerLayoutBindingImpl;
import com.soldavex.android.databinding.MyNotificationsUiBindingImpl;
import com.soldavex.android.databinding.NewStoreLocatorUiBindingImpl;
import com.soldavex.android.databinding.PhysicalGiftCardPdpBindingImpl;
import com.soldavex.android.databinding.ProductCategoryUiBindingImpl;
import com.soldavex.android.databinding.ProductCategoryUiV2BindingImpl;
import com.soldavex.android.databinding.ProductListCollapsingTabsBindingImpl;
import com.soldavex.android.databinding.ProductNutritionFactsBindingImpl;
import com.soldavex.android.databinding.ProductNutritionFactsUiBindingImpl;
import com.soldavex.android.databinding.ProductsDescriptionBindingImpl;
import com.soldavex.android.databinding.ProductsDetailPageBindingImpl;
import com.soldavex.android.databinding.ProductsRvItemListBindingImpl;
import com.soldavex.android.databinding.ProgressDialogBindingImpl;
import com.soldavex.android.databinding.RecipeLandingUiBindingImpl;
import com.soldavex.android.databinding.RecipeListItemsBindingImpl;
import com.soldavex.android.databinding.RecipesMyRecipeBoxLandingBindingImpl;
import com.soldavex.android.databinding.RecipesSearchAdvancedRvBindingImpl;
import com.soldavex.android.databinding.RegistrationLetsGetStartedBasicInfoBindingImpl;
import com.soldavex.android.databinding.RlHeaderRecipeDetailsBindingImpl;
import com.soldavex.android.databinding.RowHomescreenNavItemBindingImpl;
import com.soldavex.android.databinding.RvCustomizationRowBindingImpl;
import com.soldavex.android.databinding.ShoppingListItemDetailviewUiBindingImpl;
import com.soldavex.android.databinding.ShoppingListItemsUiBindingImpl;
import com.soldavex.android.databinding.ShoppingListsUiBindingImpl;
import com.soldavex.android.databinding.SingleInputTxtDialogBindingImpl;
import com.soldavex.android.databinding.StoreLocatorDetailsUiBindingImpl;
import com.soldavex.android.databinding.StoreLocatorInfoWindowBindingImpl;
import com.soldavex.android.databinding.WeeklyAdProductDetailViewUiBindingImpl;
import com.soldavex.android.databinding.WeeklyAdProductListUiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five methods of DataBinderMapper and keeps no instance fields, so every instance
 * answers the same way and all lookups go through the shared static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are numbered 1 through 72 without gaps, in the same order as the imports and table
   * entries. Zero is never a local id, because SparseIntArray.get answers 0 for an absent key and
   * getDataBinder treats only values above zero as known. Any change to these numbers must keep
   * the constants, INTERNAL_LAYOUT_ID_LOOKUP and the switch cases in step.
   */
  private static final int LAYOUT_ACTIVITYINSTRUCTIONAL = 1;
  private static final int LAYOUT_ACTIVITYMYACCOUNT = 2;
  private static final int LAYOUT_ACTIVITYPICKSTORESPLASH = 3;
  private static final int LAYOUT_ACTIVITYSUNSET = 4;
  private static final int LAYOUT_ACTIVITYWANTMOREREGISTRATION = 5;
  private static final int LAYOUT_ALLCOUPONSFRAGMENTUI = 6;
  private static final int LAYOUT_BARCODECAPTURE = 7;
  private static final int LAYOUT_COUPONREDEMPTIONFRAGMENTLAYOUT = 8;
  private static final int LAYOUT_COUPONSAVINGROW = 9;
  private static final int LAYOUT_COUPONSONPRODUCT = 10;
  private static final int LAYOUT_CUSTOMPICKERDIALOG = 11;
  private static final int LAYOUT_CUSTOMIZATIONROW = 12;
  private static final int LAYOUT_DIALOGWHITEIMAGEHEADER = 13;
  private static final int LAYOUT_DIGITALCOUPONSCOUPONDETAILSUI = 14;
  private static final int LAYOUT_DIGITALCOUPONSREGISTERUI = 15;
  private static final int LAYOUT_EDITPROFILEUI = 16;
  private static final int LAYOUT_EXACTTARGETEMAILUI = 17;
  private static final int LAYOUT_FRAGMENTFILTERMODAL = 18;
  private static final int LAYOUT_FRAGMENTPRODUCTFINDER = 19;
  private static final int LAYOUT_FRAGMENTSORTMODAL = 20;
  private static final int LAYOUT_HEBCOLLAPSINGTOOLBARLAYOUT = 21;
  private static final int LAYOUT_HOLDERPRODUCTFINDERNAME = 22;
  private static final int LAYOUT_HOLDERPRODUCTFINDERSTORE = 23;
  private static final int LAYOUT_HOMESCREEN = 24;
  private static final int LAYOUT_LVROWCHILDCATEGORYCELL = 25;
  private static final int LAYOUT_LVROWCHILDCATEGORYROW = 26;
  private static final int LAYOUT_LVROWDCALLUI = 27;
  private static final int LAYOUT_LVROWDIGITALCOUPONSALLCOUPONSLIST = 28;
  private static final int LAYOUT_LVROWFEATUREAREAS = 29;
  private static final int LAYOUT_LVROWPARENTCATEGORY = 30;
  private static final int LAYOUT_LVROWPRODUCTNAMEHEADER = 31;
  private static final int LAYOUT_LVROWRECIPELIST = 32;
  private static final int LAYOUT_LVROWRVPRODUCTLIST = 33;
  private static final int LAYOUT_LVROWSHOPPINGITEMPRODUCTSEARCH = 34;
  private static final int LAYOUT_LVROWSHOPPINGLISTITEMS = 35;
  private static final int LAYOUT_LVROWSHOPPINGLISTRECIPE = 36;
  private static final int LAYOUT_LVROWSHOPPINGLISTS = 37;
  private static final int LAYOUT_LVROWSTOREDETAILSHOURS = 38;
  private static final int LAYOUT_LVROWSTORELOCATORSTORELIST = 39;
  private static final int LAYOUT_LVROWWEEKLYADPRODUCTLIST = 40;
  private static final int LAYOUT_LVSHOPPINGLISTHEADER = 41;
  private static final int LAYOUT_MODULENEARBYSTORE = 42;
  private static final int LAYOUT_MODULENEARBYSTORELOADING = 43;
  private static final int LAYOUT_MYNOTIFICATIONSINNERLAYOUT = 44;
  private static final int LAYOUT_MYNOTIFICATIONSUI = 45;
  private static final int LAYOUT_NEWSTORELOCATORUI = 46;
  private static final int LAYOUT_PHYSICALGIFTCARDPDP = 47;
  private static final int LAYOUT_PRODUCTCATEGORYUI = 48;
  private static final int LAYOUT_PRODUCTCATEGORYUIV2 = 49;
  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so this layout is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_PRODUCTLISTCOLLAPSINGTABS = 50;
  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends this id and every
   * later one to internalGetViewDataBinding1. Inserting a layout before this one moves this
   * layout's number to 52 and pushes the layout now at 50 to 51, and its case would then have to
   * move to the other method.
   */
  private static final int LAYOUT_PRODUCTNUTRITIONFACTS = 51;
  private static final int LAYOUT_PRODUCTNUTRITIONFACTSUI = 52;
  private static final int LAYOUT_PRODUCTSDESCRIPTION = 53;
  private static final int LAYOUT_PRODUCTSDETAILPAGE = 54;
  private static final int LAYOUT_PRODUCTSRVITEMLIST = 55;
  private static final int LAYOUT_PROGRESSDIALOG = 56;
  private static final int LAYOUT_RECIPELANDINGUI = 57;
  private static final int LAYOUT_RECIPELISTITEMS = 58;
  private static final int LAYOUT_RECIPESMYRECIPEBOXLANDING = 59;
  private static final int LAYOUT_RECIPESSEARCHADVANCEDRV = 60;
  private static final int LAYOUT_REGISTRATIONLETSGETSTARTEDBASICINFO = 61;
  private static final int LAYOUT_RLHEADERRECIPEDETAILS = 62;
  private static final int LAYOUT_ROWHOMESCREENNAVITEM = 63;
  private static final int LAYOUT_RVCUSTOMIZATIONROW = 64;
  private static final int LAYOUT_SHOPPINGLISTITEMDETAILVIEWUI = 65;
  private static final int LAYOUT_SHOPPINGLISTITEMSUI = 66;
  private static final int LAYOUT_SHOPPINGLISTSUI = 67;
  private static final int LAYOUT_SINGLEINPUTTXTDIALOG = 68;
  private static final int LAYOUT_STORELOCATORDETAILSUI = 69;
  private static final int LAYOUT_STORELOCATORINFOWINDOW = 70;
  private static final int LAYOUT_WEEKLYADPRODUCTDETAILVIEWUI = 71;
  /**
   * Highest local id. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. Because (72 - 1) / 50 = 1, it stays in the second block. The
   * two-way switch in getDataBinder can serve ids up to 100 before a third block would need its
   * own case.
   */
  private static final int LAYOUT_WEEKLYADPRODUCTLISTUI = 72;
  /**
   * Translates R.layout resource ids into the small consecutive local ids above. Keys are plain
   * ints, so no boxing is needed. A get for a key that was never put yields 0, which getDataBinder
   * reads as a layout this mapper does not know. The initial capacity of 72 equals the number of
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);
  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with its local constant. SparseIntArray.put replaces the
    // value of an existing key, so a repeated resource id would silently keep only the later local
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.activity_instructional, LAYOUT_ACTIVITYINSTRUCTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.activity_pick_store_splash, LAYOUT_ACTIVITYPICKSTORESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.activity_sunset, LAYOUT_ACTIVITYSUNSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.activity_want_more_registration, LAYOUT_ACTIVITYWANTMOREREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.all_coupons_fragment_ui, LAYOUT_ALLCOUPONSFRAGMENTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.barcode_capture, LAYOUT_BARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.coupon_redemption_fragment_layout, LAYOUT_COUPONREDEMPTIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.coupon_saving_row, LAYOUT_COUPONSAVINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.coupons_on_product, LAYOUT_COUPONSONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.custom_picker_dialog, LAYOUT_CUSTOMPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.customization_row, LAYOUT_CUSTOMIZATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.dialog_white_image_header, LAYOUT_DIALOGWHITEIMAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.digital_coupons_coupon_details_ui, LAYOUT_DIGITALCOUPONSCOUPONDETAILSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.digital_coupons_register_ui, LAYOUT_DIGITALCOUPONSREGISTERUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.edit_profile_ui, LAYOUT_EDITPROFILEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.exact_target_email_ui, LAYOUT_EXACTTARGETEMAILUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.fragment_filter_modal, LAYOUT_FRAGMENTFILTERMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.fragment_product_finder, LAYOUT_FRAGMENTPRODUCTFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.fragment_sort_modal, LAYOUT_FRAGMENTSORTMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.heb_collapsing_toolbar_layout, LAYOUT_HEBCOLLAPSINGTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.holder_product_finder_name, LAYOUT_HOLDERPRODUCTFINDERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.holder_product_finder_store, LAYOUT_HOLDERPRODUCTFINDERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.home_screen, LAYOUT_HOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_child_category_cell, LAYOUT_LVROWCHILDCATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_child_category_row, LAYOUT_LVROWCHILDCATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_dc_all_ui, LAYOUT_LVROWDCALLUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_digital_coupons_all_coupons_list, LAYOUT_LVROWDIGITALCOUPONSALLCOUPONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_feature_areas, LAYOUT_LVROWFEATUREAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_parent_category, LAYOUT_LVROWPARENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_product_name_header, LAYOUT_LVROWPRODUCTNAMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_recipe_list, LAYOUT_LVROWRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_rv_product_list, LAYOUT_LVROWRVPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_shopping_item_product_search, LAYOUT_LVROWSHOPPINGITEMPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_shopping_list_items, LAYOUT_LVROWSHOPPINGLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_shopping_list_recipe, LAYOUT_LVROWSHOPPINGLISTRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_shopping_lists, LAYOUT_LVROWSHOPPINGLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_store_details_hours, LAYOUT_LVROWSTOREDETAILSHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_store_locator_store_list, LAYOUT_LVROWSTORELOCATORSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_row_weekly_ad_product_list, LAYOUT_LVROWWEEKLYADPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.lv_shopping_list_header, LAYOUT_LVSHOPPINGLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.module_nearby_store, LAYOUT_MODULENEARBYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.module_nearby_store_loading, LAYOUT_MODULENEARBYSTORELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.my_notifications_inner_layout, LAYOUT_MYNOTIFICATIONSINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.my_notifications_ui, LAYOUT_MYNOTIFICATIONSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.new_store_locator_ui, LAYOUT_NEWSTORELOCATORUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.physical_gift_card_pdp, LAYOUT_PHYSICALGIFTCARDPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.product_category_ui, LAYOUT_PRODUCTCATEGORYUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.product_category_ui_v2, LAYOUT_PRODUCTCATEGORYUIV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.product_list_collapsing_tabs, LAYOUT_PRODUCTLISTCOLLAPSINGTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.product_nutrition_facts, LAYOUT_PRODUCTNUTRITIONFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.product_nutrition_facts_ui, LAYOUT_PRODUCTNUTRITIONFACTSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.products_description, LAYOUT_PRODUCTSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.products_detail_page, LAYOUT_PRODUCTSDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.products_rv_item_list, LAYOUT_PRODUCTSRVITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.recipe_landing_ui, LAYOUT_RECIPELANDINGUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.recipe_list_items, LAYOUT_RECIPELISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.recipes_my_recipe_box_landing, LAYOUT_RECIPESMYRECIPEBOXLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.recipes_search_advanced_rv, LAYOUT_RECIPESSEARCHADVANCEDRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.registration_lets_get_started_basic_info, LAYOUT_REGISTRATIONLETSGETSTARTEDBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.rl_header_recipe_details, LAYOUT_RLHEADERRECIPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.row_homescreen_nav_item, LAYOUT_ROWHOMESCREENNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.rv_customization_row, LAYOUT_RVCUSTOMIZATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.shopping_list_item_detailview_ui, LAYOUT_SHOPPINGLISTITEMDETAILVIEWUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.shopping_list_items_ui, LAYOUT_SHOPPINGLISTITEMSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.shopping_lists_ui, LAYOUT_SHOPPINGLISTSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.single_input_txt_dialog, LAYOUT_SINGLEINPUTTXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.store_locator_details_ui, LAYOUT_STORELOCATORDETAILSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.store_locator_info_window, LAYOUT_STORELOCATORINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.weekly_ad_product_detail_view_ui, LAYOUT_WEEKLYADPRODUCTDETAILVIEWUI);
    // Last entry. A layout whose resource id is never put here gets local id 0, and getDataBinder
    // returns null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldavex.android.R.layout.weekly_ad_product_list_ui, LAYOUT_WEEKLYADPRODUCTLISTUI);
  }

  /**
   * Builds the binding for local ids 1 through 50. Each case accepts only the exact tag string for
   * its layout, written as layout/<name>_0. Any other tag, including one that belongs to a
   * different layout, throws an IllegalArgumentException that quotes the received tag. An id with
   * no case here leaves the switch and the method returns null.
   */
  private final  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the local id rather than the resource id, which lets the case labels be the
    // compile-time constants declared above.
    switch(localizedLayoutId) {
      // Example: activity_instructional is local id 1. A root view tagged
      // "layout/activity_instructional_0" yields a new ActivityInstructionalBindingImpl built over
      // that component and view. A view tagged "layout/activity_my_account_0" that arrives with
      // this id reaches the throw instead, because the whole string must match.
      case  LAYOUT_ACTIVITYINSTRUCTIONAL: {
        // Calling equals on the string literal means a null tag gives false rather than a
        // NullPointerException. A tag that is not a String also just fails the comparison and
        // falls through to the throw.
        if ("layout/activity_instructional_0".equals(tag)) {
          return new ActivityInstructionalBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, reports at bind time a view whose tag does
        // not belong to the requested layout. The message names the expected layout and appends
        // the actual tag.
        throw new IllegalArgumentException("The tag for activity_instructional is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKSTORESPLASH: {
        if ("layout/activity_pick_store_splash_0".equals(tag)) {
          return new ActivityPickStoreSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_store_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUNSET: {
        if ("layout/activity_sunset_0".equals(tag)) {
          return new ActivitySunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sunset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWANTMOREREGISTRATION: {
        if ("layout/activity_want_more_registration_0".equals(tag)) {
          return new ActivityWantMoreRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_want_more_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCOUPONSFRAGMENTUI: {
        if ("layout/all_coupons_fragment_ui_0".equals(tag)) {
          return new AllCouponsFragmentUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_coupons_fragment_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_BARCODECAPTURE: {
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONREDEMPTIONFRAGMENTLAYOUT: {
        if ("layout/coupon_redemption_fragment_layout_0".equals(tag)) {
          return new CouponRedemptionFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_redemption_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONSAVINGROW: {
        if ("layout/coupon_saving_row_0".equals(tag)) {
          return new CouponSavingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_saving_row is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONSONPRODUCT: {
        if ("layout/coupons_on_product_0".equals(tag)) {
          return new CouponsOnProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_on_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPICKERDIALOG: {
        if ("layout/custom_picker_dialog_0".equals(tag)) {
          return new CustomPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIZATIONROW: {
        if ("layout/customization_row_0".equals(tag)) {
          return new CustomizationRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customization_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWHITEIMAGEHEADER: {
        if ("layout/dialog_white_image_header_0".equals(tag)) {
          return new DialogWhiteImageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_white_image_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALCOUPONSCOUPONDETAILSUI: {
        if ("layout/digital_coupons_coupon_details_ui_0".equals(tag)) {
          return new DigitalCouponsCouponDetailsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for digital_coupons_coupon_details_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALCOUPONSREGISTERUI: {
        if ("layout/digital_coupons_register_ui_0".equals(tag)) {
          return new DigitalCouponsRegisterUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for digital_coupons_register_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROFILEUI: {
        if ("layout/edit_profile_ui_0".equals(tag)) {
          return new EditProfileUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_EXACTTARGETEMAILUI: {
        if ("layout/exact_target_email_ui_0".equals(tag)) {
          return new ExactTargetEmailUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exact_target_email_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERMODAL: {
        if ("layout/fragment_filter_modal_0".equals(tag)) {
          return new FragmentFilterModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTFINDER: {
        if ("layout/fragment_product_finder_0".equals(tag)) {
          return new FragmentProductFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTMODAL: {
        if ("layout/fragment_sort_modal_0".equals(tag)) {
          return new FragmentSortModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_HEBCOLLAPSINGTOOLBARLAYOUT: {
        if ("layout/heb_collapsing_toolbar_layout_0".equals(tag)) {
          return new HebCollapsingToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heb_collapsing_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPRODUCTFINDERNAME: {
        if ("layout/holder_product_finder_name_0".equals(tag)) {
          return new HolderProductFinderNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_product_finder_name is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPRODUCTFINDERSTORE: {
        if ("layout/holder_product_finder_store_0".equals(tag)) {
          return new HolderProductFinderStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_product_finder_store is invalid. Received: " + tag);
      }
      // home_screen is local id 24, and (24 - 1) / 50 = 0, so this method builds its binding. The
      // binding class comes from the import list, and its constructor receives the same component
      // and view that getDataBinder was given.
      case  LAYOUT_HOMESCREEN: {
        if ("layout/home_screen_0".equals(tag)) {
          return new HomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWCHILDCATEGORYCELL: {
        if ("layout/lv_row_child_category_cell_0".equals(tag)) {
          return new LvRowChildCategoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_child_category_cell is invalid. Received: " + tag);
      }
      // lv_row_child_category_cell and lv_row_child_category_row are separate layouts with local
      // ids 25 and 26. Their tags differ in the last word, so neither case accepts the other's
      // view.
      case  LAYOUT_LVROWCHILDCATEGORYROW: {
        if ("layout/lv_row_child_category_row_0".equals(tag)) {
          return new LvRowChildCategoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_child_category_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWDCALLUI: {
        if ("layout/lv_row_dc_all_ui_0".equals(tag)) {
          return new LvRowDcAllUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_dc_all_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWDIGITALCOUPONSALLCOUPONSLIST: {
        if ("layout/lv_row_digital_coupons_all_coupons_list_0".equals(tag)) {
          return new LvRowDigitalCouponsAllCouponsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_digital_coupons_all_coupons_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWFEATUREAREAS: {
        if ("layout/lv_row_feature_areas_0".equals(tag)) {
          return new LvRowFeatureAreasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_feature_areas is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWPARENTCATEGORY: {
        if ("layout/lv_row_parent_category_0".equals(tag)) {
          return new LvRowParentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_parent_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWPRODUCTNAMEHEADER: {
        if ("layout/lv_row_product_name_header_0".equals(tag)) {
          return new LvRowProductNameHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_product_name_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWRECIPELIST: {
        if ("layout/lv_row_recipe_list_0".equals(tag)) {
          return new LvRowRecipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_recipe_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWRVPRODUCTLIST: {
        if ("layout/lv_row_rv_product_list_0".equals(tag)) {
          return new LvRowRvProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_rv_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSHOPPINGITEMPRODUCTSEARCH: {
        if ("layout/lv_row_shopping_item_product_search_0".equals(tag)) {
          return new LvRowShoppingItemProductSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_shopping_item_product_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSHOPPINGLISTITEMS: {
        if ("layout/lv_row_shopping_list_items_0".equals(tag)) {
          return new LvRowShoppingListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_shopping_list_items is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSHOPPINGLISTRECIPE: {
        if ("layout/lv_row_shopping_list_recipe_0".equals(tag)) {
          return new LvRowShoppingListRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_shopping_list_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSHOPPINGLISTS: {
        if ("layout/lv_row_shopping_lists_0".equals(tag)) {
          return new LvRowShoppingListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_shopping_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSTOREDETAILSHOURS: {
        if ("layout/lv_row_store_details_hours_0".equals(tag)) {
          return new LvRowStoreDetailsHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_store_details_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWSTORELOCATORSTORELIST: {
        if ("layout/lv_row_store_locator_store_list_0".equals(tag)) {
          return new LvRowStoreLocatorStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_store_locator_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LVROWWEEKLYADPRODUCTLIST: {
        if ("layout/lv_row_weekly_ad_product_list_0".equals(tag)) {
          return new LvRowWeeklyAdProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_row_weekly_ad_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LVSHOPPINGLISTHEADER: {
        if ("layout/lv_shopping_list_header_0".equals(tag)) {
          return new LvShoppingListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lv_shopping_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULENEARBYSTORE: {
        if ("layout/module_nearby_store_0".equals(tag)) {
          return new ModuleNearbyStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_nearby_store is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULENEARBYSTORELOADING: {
        if ("layout/module_nearby_store_loading_0".equals(tag)) {
          return new ModuleNearbyStoreLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_nearby_store_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_MYNOTIFICATIONSINNERLAYOUT: {
        if ("layout/my_notifications_inner_layout_0".equals(tag)) {
          return new MyNotificationsInnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_notifications_inner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYNOTIFICATIONSUI: {
        if ("layout/my_notifications_ui_0".equals(tag)) {
          return new MyNotificationsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_notifications_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSTORELOCATORUI: {
        if ("layout/new_store_locator_ui_0".equals(tag)) {
          return new NewStoreLocatorUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_store_locator_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICALGIFTCARDPDP: {
        if ("layout/physical_gift_card_pdp_0".equals(tag)) {
          return new PhysicalGiftCardPdpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for physical_gift_card_pdp is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCATEGORYUI: {
        if ("layout/product_category_ui_0".equals(tag)) {
          return new ProductCategoryUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_category_ui is invalid. Received: " + tag);
      }
      // product_category_ui and product_category_ui_v2 have separate local ids (48 and 49) and
      // separate binding classes. The tag for one never satisfies the other's case, because equals
      // compares the whole string and not a prefix.
      case  LAYOUT_PRODUCTCATEGORYUIV2: {
        if ("layout/product_category_ui_v2_0".equals(tag)) {
          return new ProductCategoryUiV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_category_ui_v2 is invalid. Received: " + tag);
      }
      // Local id 50 is the last id this method handles. An id of 51 or above has no case here and
      // would end in the null return below.
      case  LAYOUT_PRODUCTLISTCOLLAPSINGTABS: {
        if ("layout/product_list_collapsing_tabs_0".equals(tag)) {
          return new ProductListCollapsingTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_collapsing_tabs is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 through 50. getDataBinder does not route such an id
    // here, because it picks the method by (id - 1) / 50.
    return null;
  }

  /**
   * Applies the same check-and-construct pattern to local ids 51 through 72 and is reached from
   * getDataBinder when (localizedLayoutId - 1) / 50 is 1. The cases are split between the two
   * methods by id value alone, so a case placed in the wrong method would never be reached.
   */
  private final  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: local id 51 gives (51 - 1) / 50 = 1. A view inflated from product_nutrition_facts
      // and tagged "layout/product_nutrition_facts_0" therefore lands in this case and gets a
      // ProductNutritionFactsBindingImpl.
      case  LAYOUT_PRODUCTNUTRITIONFACTS: {
        if ("layout/product_nutrition_facts_0".equals(tag)) {
          return new ProductNutritionFactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_nutrition_facts is invalid. Received: " + tag);
      }
      // product_nutrition_facts_ui is a different layout from product_nutrition_facts, with its
      // own local id 52 and its own binding class. Its expected tag carries the extra _ui before
      // the _0.
      case  LAYOUT_PRODUCTNUTRITIONFACTSUI: {
        if ("layout/product_nutrition_facts_ui_0".equals(tag)) {
          return new ProductNutritionFactsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_nutrition_facts_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSDESCRIPTION: {
        if ("layout/products_description_0".equals(tag)) {
          return new ProductsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_description is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSDETAILPAGE: {
        if ("layout/products_detail_page_0".equals(tag)) {
          return new ProductsDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSRVITEMLIST: {
        if ("layout/products_rv_item_list_0".equals(tag)) {
          return new ProductsRvItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_rv_item_list is invalid. Received: " + tag);
      }
      // Failing path traced: a progress_dialog root view tagged "layout/progress_dialog_1" does
      // not equal the literal, so the throw below runs with a message ending "Received:
      // layout/progress_dialog_1".
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPELANDINGUI: {
        if ("layout/recipe_landing_ui_0".equals(tag)) {
          return new RecipeLandingUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_landing_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPELISTITEMS: {
        if ("layout/recipe_list_items_0".equals(tag)) {
          return new RecipeListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_list_items is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPESMYRECIPEBOXLANDING: {
        if ("layout/recipes_my_recipe_box_landing_0".equals(tag)) {
          return new RecipesMyRecipeBoxLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipes_my_recipe_box_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPESSEARCHADVANCEDRV: {
        if ("layout/recipes_search_advanced_rv_0".equals(tag)) {
          return new RecipesSearchAdvancedRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipes_search_advanced_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONLETSGETSTARTEDBASICINFO: {
        if ("layout/registration_lets_get_started_basic_info_0".equals(tag)) {
          return new RegistrationLetsGetStartedBasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_lets_get_started_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RLHEADERRECIPEDETAILS: {
        if ("layout/rl_header_recipe_details_0".equals(tag)) {
          return new RlHeaderRecipeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rl_header_recipe_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESCREENNAVITEM: {
        if ("layout/row_homescreen_nav_item_0".equals(tag)) {
          return new RowHomescreenNavItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_nav_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCUSTOMIZATIONROW: {
        if ("layout/rv_customization_row_0".equals(tag)) {
          return new RvCustomizationRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_customization_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTITEMDETAILVIEWUI: {
        if ("layout/shopping_list_item_detailview_ui_0".equals(tag)) {
          return new ShoppingListItemDetailviewUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_detailview_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTITEMSUI: {
        if ("layout/shopping_list_items_ui_0".equals(tag)) {
          return new ShoppingListItemsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_items_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSUI: {
        if ("layout/shopping_lists_ui_0".equals(tag)) {
          return new ShoppingListsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_lists_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEINPUTTXTDIALOG: {
        if ("layout/single_input_txt_dialog_0".equals(tag)) {
          return new SingleInputTxtDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_input_txt_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATORDETAILSUI: {
        if ("layout/store_locator_details_ui_0".equals(tag)) {
          return new StoreLocatorDetailsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_locator_details_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATORINFOWINDOW: {
        if ("layout/store_locator_info_window_0".equals(tag)) {
          return new StoreLocatorInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_locator_info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_WEEKLYADPRODUCTDETAILVIEWUI: {
        if ("layout/weekly_ad_product_detail_view_ui_0".equals(tag)) {
          return new WeeklyAdProductDetailViewUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_ad_product_detail_view_ui is invalid. Received: " + tag);
      }
      // Local id 72, the highest. INTERNAL_LAYOUT_ID_LOOKUP holds no larger value, so this case
      // ends the range that getDataBinder can reach.
      case  LAYOUT_WEEKLYADPRODUCTLISTUI: {
        if ("layout/weekly_ad_product_list_ui_0".equals(tag)) {
          return new WeeklyAdProductListUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_ad_product_list_ui is invalid. Received: " + tag);
      }
    }
    // Reached for any local id below 51 or above 72. Callers of getDataBinder then see null, as
    // they do for an unknown layout.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the layout resource id to a
   * local id, requires a tag on the root view, and lets the local id choose which switch method
   * builds the binding. An unknown layout returns null without reading the tag. Example: local id
   * 24 gives 23 / 50 = 0 and goes to internalGetViewDataBinding0, while local id 60 gives 59 / 50
   * = 1 and goes to internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a resource id that was never put, so a layout outside the
    // table falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means unknown. The constants start at 1, so no listed layout can be confused with that
    // answer.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 72. Each switch case then
      // compares it with that layout's expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException here. This is separate from the
        // IllegalArgumentException thrown later for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local ids in fifties: 1 to 50 give 0, and 51 to 100 give 1. With
      // 72 as the highest id only these two cases are reachable, and an id of 101 or more would
      // match no case and fall to null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null covers both an unknown layout id and a block with no case, so callers must be ready for
    // a null binding.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views, keyed on the first view's tag.
   * A null or empty array returns null before any lookup. The switch has no cases, so for a listed
   * layout the method either throws on a null tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing means views[0] below is read only when the array has at
    // least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on later views in the array play no part in the
      // result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same (id - 1) / 50 grouping as the single-view method, but with no case labels,
      // so control always leaves the switch and reaches the null return below.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/home_screen_0", to the R.layout resource id
   * that InnerLayoutIdLookup stores for it. A null tag and an unknown tag both return 0, so here 0
   * always means the tag names none of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // An early return gives a null tag the same answer of 0 that an unknown tag gets from the map
    // below.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the map is filled on the first call of this method rather than when the
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing the null returned for a
    // missing key would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. Ids 0 through 23 are
   * defined, and any other id returns null, which is what SparseArray.get gives for an absent key.
   * Example: 12 yields "store" and 24 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, so the name table is built lazily on the
    // first conversion, not when this mapper is created.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mappers this one depends on: here exactly one, a new instance of the mapper in
   * androidx.databinding.library.baseAdapters. A fresh list and a fresh instance are created on
   * every call, and the list's initial capacity is sized for that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a static nested class. Its static fields are set up only when
   * the class is first used, so a program that only builds bindings never fills the table.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 25 is only a sizing hint. The block below puts 24 entries, keyed 0
     * through 23 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 holds the name "_all", and the remaining names take keys 1 through 23.
      sKeys.put(0, "_all");
      sKeys.put(1, "recipes");
      sKeys.put(2, "remoteConfig");
      sKeys.put(3, "product");
      sKeys.put(4, "navItem");
      sKeys.put(5, "coupon");
      sKeys.put(6, "data");
      sKeys.put(7, "profile");
      sKeys.put(8, "shoppingItem");
      sKeys.put(9, "storeDetail");
      sKeys.put(10, "recipe");
      // Singular and plural names are separate entries. recipe is 10 while recipes is 1, and
      // storeDetails at 11 is apart from storeDetail at 9, so a lookup must use the exact id.
      sKeys.put(11, "storeDetails");
      sKeys.put(12, "store");
      sKeys.put(13, "content");
      sKeys.put(14, "dialog");
      sKeys.put(15, "ghost");
      sKeys.put(16, "shoppingList");
      sKeys.put(17, "pickerCategory");
      sKeys.put(18, "coupons");
      sKeys.put(19, "handlers");
      sKeys.put(20, "callback");
      sKeys.put(21, "category");
      sKeys.put(22, "email");
      // Highest key, 23. Any id from 24 up, and any negative id, has no entry, and
      // convertBrIdToString returns null for it.
      sKeys.put(23, "categoryValues");
    }
  }

  /**
   * Tag-string to resource-id map read only by getLayoutId, placed in a static nested class so it
   * is filled on first use. Its keys are the same layout/<name>_0 strings that the switch cases
   * compare against, so a tag accepted by getDataBinder resolves here to the layout it was
   * accepted for.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 72 entries are put, one per layout. Every key is a different string, so no later put
     * replaces an earlier one, and the map's size equals the number of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each entry pairs a tag string with the R.layout constant for the same layout. For example,
      // getLayoutId("layout/activity_instructional_0") returns R.layout.activity_instructional.
      sKeys.put("layout/activity_instructional_0", com.soldavex.android.R.layout.activity_instructional);
      sKeys.put("layout/activity_my_account_0", com.soldavex.android.R.layout.activity_my_account);
      sKeys.put("layout/activity_pick_store_splash_0", com.soldavex.android.R.layout.activity_pick_store_splash);
      sKeys.put("layout/activity_sunset_0", com.soldavex.android.R.layout.activity_sunset);
      sKeys.put("layout/activity_want_more_registration_0", com.soldavex.android.R.layout.activity_want_more_registration);
      sKeys.put("layout/all_coupons_fragment_ui_0", com.soldavex.android.R.layout.all_coupons_fragment_ui);
      sKeys.put("layout/barcode_capture_0", com.soldavex.android.R.layout.barcode_capture);
      sKeys.put("layout/coupon_redemption_fragment_layout_0", com.soldavex.android.R.layout.coupon_redemption_fragment_layout);
      sKeys.put("layout/coupon_saving_row_0", com.soldavex.android.R.layout.coupon_saving_row);
      sKeys.put("layout/coupons_on_product_0", com.soldavex.android.R.layout.coupons_on_product);
      sKeys.put("layout/custom_picker_dialog_0", com.soldavex.android.R.layout.custom_picker_dialog);
      sKeys.put("layout/customization_row_0", com.soldavex.android.R.layout.customization_row);
      sKeys.put("layout/dialog_white_image_header_0", com.soldavex.android.R.layout.dialog_white_image_header);
      sKeys.put("layout/digital_coupons_coupon_details_ui_0", com.soldavex.android.R.layout.digital_coupons_coupon_details_ui);
      sKeys.put("layout/digital_coupons_register_ui_0", com.soldavex.android.R.layout.digital_coupons_register_ui);
      sKeys.put("layout/edit_profile_ui_0", com.soldavex.android.R.layout.edit_profile_ui);
      sKeys.put("layout/exact_target_email_ui_0", com.soldavex.android.R.layout.exact_target_email_ui);
      sKeys.put("layout/fragment_filter_modal_0", com.soldavex.android.R.layout.fragment_filter_modal);
      sKeys.put("layout/fragment_product_finder_0", com.soldavex.android.R.layout.fragment_product_finder);
      sKeys.put("layout/fragment_sort_modal_0", com.soldavex.android.R.layout.fragment_sort_modal);
      sKeys.put("layout/heb_collapsing_toolbar_layout_0", com.soldavex.android.R.layout.heb_collapsing_toolbar_layout);
      sKeys.put("layout/holder_product_finder_name_0", com.soldavex.android.R.layout.holder_product_finder_name);
      sKeys.put("layout/holder_product_finder_store_0", com.soldavex.android.R.layout.holder_product_finder_store);
      sKeys.put("layout/home_screen_0", com.soldavex.android.R.layout.home_screen);
      sKeys.put("layout/lv_row_child_category_cell_0", com.soldavex.android.R.layout.lv_row_child_category_cell);
      sKeys.put("layout/lv_row_child_category_row_0", com.soldavex.android.R.layout.lv_row_child_category_row);
      sKeys.put("layout/lv_row_dc_all_ui_0", com.soldavex.android.R.layout.lv_row_dc_all_ui);
      sKeys.put("layout/lv_row_digital_coupons_all_coupons_list_0", com.soldavex.android.R.layout.lv_row_digital_coupons_all_coupons_list);
      sKeys.put("layout/lv_row_feature_areas_0", com.soldavex.android.R.layout.lv_row_feature_areas);
      sKeys.put("layout/lv_row_parent_category_0", com.soldavex.android.R.layout.lv_row_parent_category);
      sKeys.put("layout/lv_row_product_name_header_0", com.soldavex.android.R.layout.lv_row_product_name_header);
      sKeys.put("layout/lv_row_recipe_list_0", com.soldavex.android.R.layout.lv_row_recipe_list);
      sKeys.put("layout/lv_row_rv_product_list_0", com.soldavex.android.R.layout.lv_row_rv_product_list);
      sKeys.put("layout/lv_row_shopping_item_product_search_0", com.soldavex.android.R.layout.lv_row_shopping_item_product_search);
      sKeys.put("layout/lv_row_shopping_list_items_0", com.soldavex.android.R.layout.lv_row_shopping_list_items);
      sKeys.put("layout/lv_row_shopping_list_recipe_0", com.soldavex.android.R.layout.lv_row_shopping_list_recipe);
      sKeys.put("layout/lv_row_shopping_lists_0", com.soldavex.android.R.layout.lv_row_shopping_lists);
      sKeys.put("layout/lv_row_store_details_hours_0", com.soldavex.android.R.layout.lv_row_store_details_hours);
      sKeys.put("layout/lv_row_store_locator_store_list_0", com.soldavex.android.R.layout.lv_row_store_locator_store_list);
      sKeys.put("layout/lv_row_weekly_ad_product_list_0", com.soldavex.android.R.layout.lv_row_weekly_ad_product_list);
      sKeys.put("layout/lv_shopping_list_header_0", com.soldavex.android.R.layout.lv_shopping_list_header);
      sKeys.put("layout/module_nearby_store_0", com.soldavex.android.R.layout.module_nearby_store);
      sKeys.put("layout/module_nearby_store_loading_0", com.soldavex.android.R.layout.module_nearby_store_loading);
      sKeys.put("layout/my_notifications_inner_layout_0", com.soldavex.android.R.layout.my_notifications_inner_layout);
      sKeys.put("layout/my_notifications_ui_0", com.soldavex.android.R.layout.my_notifications_ui);
      sKeys.put("layout/new_store_locator_ui_0", com.soldavex.android.R.layout.new_store_locator_ui);
      sKeys.put("layout/physical_gift_card_pdp_0", com.soldavex.android.R.layout.physical_gift_card_pdp);
      sKeys.put("layout/product_category_ui_0", com.soldavex.android.R.layout.product_category_ui);
      // "layout/product_category_ui_0" and "layout/product_category_ui_v2_0" are distinct keys.
      // HashMap lookup matches whole strings, so neither tag can resolve to the other layout.
      sKeys.put("layout/product_category_ui_v2_0", com.soldavex.android.R.layout.product_category_ui_v2);
      sKeys.put("layout/product_list_collapsing_tabs_0", com.soldavex.android.R.layout.product_list_collapsing_tabs);
      sKeys.put("layout/product_nutrition_facts_0", com.soldavex.android.R.layout.product_nutrition_facts);
      sKeys.put("layout/product_nutrition_facts_ui_0", com.soldavex.android.R.layout.product_nutrition_facts_ui);
      sKeys.put("layout/products_description_0", com.soldavex.android.R.layout.products_description);
      sKeys.put("layout/products_detail_page_0", com.soldavex.android.R.layout.products_detail_page);
      sKeys.put("layout/products_rv_item_list_0", com.soldavex.android.R.layout.products_rv_item_list);
      sKeys.put("layout/progress_dialog_0", com.soldavex.android.R.layout.progress_dialog);
      sKeys.put("layout/recipe_landing_ui_0", com.soldavex.android.R.layout.recipe_landing_ui);
      sKeys.put("layout/recipe_list_items_0", com.soldavex.android.R.layout.recipe_list_items);
      sKeys.put("layout/recipes_my_recipe_box_landing_0", com.soldavex.android.R.layout.recipes_my_recipe_box_landing);
      sKeys.put("layout/recipes_search_advanced_rv_0", com.soldavex.android.R.layout.recipes_search_advanced_rv);
      sKeys.put("layout/registration_lets_get_started_basic_info_0", com.soldavex.android.R.layout.registration_lets_get_started_basic_info);
      sKeys.put("layout/rl_header_recipe_details_0", com.soldavex.android.R.layout.rl_header_recipe_details);
      sKeys.put("layout/row_homescreen_nav_item_0", com.soldavex.android.R.layout.row_homescreen_nav_item);
      sKeys.put("layout/rv_customization_row_0", com.soldavex.android.R.layout.rv_customization_row);
      sKeys.put("layout/shopping_list_item_detailview_ui_0", com.soldavex.android.R.layout.shopping_list_item_detailview_ui);
      sKeys.put("layout/shopping_list_items_ui_0", com.soldavex.android.R.layout.shopping_list_items_ui);
      sKeys.put("layout/shopping_lists_ui_0", com.soldavex.android.R.layout.shopping_lists_ui);
      sKeys.put("layout/single_input_txt_dialog_0", com.soldavex.android.R.layout.single_input_txt_dialog);
      sKeys.put("layout/store_locator_details_ui_0", com.soldavex.android.R.layout.store_locator_details_ui);
      sKeys.put("layout/store_locator_info_window_0", com.soldavex.android.R.layout.store_locator_info_window);
      sKeys.put("layout/weekly_ad_product_detail_view_ui_0", com.soldavex.android.R.layout.weekly_ad_product_detail_view_ui);
      // Last of the 72 entries. A tag not among them, including a correct layout name with a
      // suffix other than _0, makes getLayoutId return 0.
      sKeys.put("layout/weekly_ad_product_list_ui_0", com.soldavex.android.R.layout.weekly_ad_product_list_ui);
    }
  }
}
