/*
 * Home activity. onCreate swaps the inherited toolbar for the one in its own layout binding and
 * fills the navigation items, putting the first three into fixed featured slots and the rest into
 * inflated rows. It also tells the fingerprint state manager the credentials were accepted when
 * launched with the successful-login extra, follows any deepLinkPath extra, and starts the
 * location-push permission flow. Each onResume fetches featured content, whose background item
 * drives the hero image and its click action, and rebuilds the options menu so the barcode item
 * reflects the login state. Permission results come back through onRequestPermissionsResult, which
 * reports them to the same location push manager.
 */
package com.soldavex.android.activities.storesign;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.databinding.HomeScreenBinding;
import com.soldavex.android.databinding.RowHomescreenNavItemBinding;
import com.soldavex.android.model.HomeScreenNavigationItem;
import com.soldavex.android.services.FeaturedContentService;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.HomeScreenUtils;
import com.soldavex.android.util.LocationBasedPushManager;
import com.soldavex.android.util.serviceinterfaces.Content;
import com.soldavex.android.util.serviceinterfaces.ContentWrapper;
import com.soldavex.android.util.serviceinterfaces.FeaturedContentInterface;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeScreen extends SearchBaseActivity {

  private static final String TAG = HomeScreen.class.getSimpleName();
  /**
   * Number of featured slots; it must not exceed the three views listed in loadFeaturedNavItems,
   * or get(i) there goes out of bounds.
   */
  private static final int FEATURED_ITEM_COUNT = 3;
  /**
   * Intent extra key read in onCreate, defaulting to false when absent.
   */
  public static final String REACHED_FROM_SUCCESSFUL_LOGIN = "reachedFromSuccessfulLogin";
  HomeScreenBinding rootBinding;
  private LocationBasedPushManager locationBasedPushManager;
  ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);
  int failCallCount = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The inherited toolbar is hidden because the binding's toolbar becomes the support action bar
    // below.
    toolbar.setVisibility(View.GONE);

    rootBinding = HomeScreenBinding.inflate(getLayoutInflater());
    // The inflated layout is added to the inherited Drawer container instead of going through
    // setContentView.
    Drawer.addView(rootBinding.mainContent);
    setSupportActionBar(rootBinding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
    actionBar.setDisplayHomeAsUpEnabled(true);
    setOffsetChangeListener(rootBinding.appbar, rootBinding.toolbar, rootBinding.frame);

    // Set Display Density once
    HebApplication.setDisplayDensity(Utils.getDensity(this));

    setSearchActivityTitle("storeSign");
    setTitle("");

    loadHomeScreenNavItems();
    // A logged-in user whose profile id is null or empty triggers startGetAtgId; the null test
    // comes first so isEmpty never runs on null.
    if (SessionManager.isLoggedIn && (SessionManager.profileDetailObj.getProfileId() == null || SessionManager.profileDetailObj.getProfileId().isEmpty())) {
      Utils.startGetAtgId(this);
    }

    if (getIntent().getBooleanExtra(REACHED_FROM_SUCCESSFUL_LOGIN, false)) {
      // Activity launched from successful login. So we know the credentials are good.
      // Tell the state manager that the credentials were accepted.
      if (FingerprintAuthSession.canStart(this) && FingerprintAuthSession.shouldStart(this)) {
        FingerprintAuthSession.getInstance().getStateManager().credentialsAccepted(this);
      }
    }

    // Check for deep link
    String deepLinkPath = getIntent().getStringExtra("deepLinkPath");
    // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no deep link.
    if (!TextUtils.isEmpty(deepLinkPath)) {
      DeepLinkUtils.goToDeepLink(deepLinkPath, this);
    }
    // Check for location-based push possibility
    // Initialize
    locationBasedPushManager = new LocationBasedPushManager(this);
    // Check if the permissions are granted or not.
    if (!locationBasedPushManager.isLocationBasedPushPermissionGranted()) {
      // Permission not granted, check if we've already asked before.
      if (!locationBasedPushManager.hasAskedPermission()) {
        // We haven't asked before, show framework permission request dialog.
        locationBasedPushManager.requestLocationBasedPushPermission();
      }
    } else {
      // Permission already granted, set up location requests if needed.
      locationBasedPushManager.setupRequestingLocationIfNeeded();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only request code 1 is handled; results for any other code are ignored.
    switch (requestCode) {
      case 1:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          locationBasedPushManager.grantPermission();
        } else {
          locationBasedPushManager.denyPermission();
        }
    }
  }

  /**
   * Featured slots are filled only when there are at least three items, while the row loop always
   * starts at index 3. With five items, 0 to 2 are featured and 3 and 4 become rows; with two
   * items neither runs, so nothing is shown.
   */
  public void loadHomeScreenNavItems() {
    List<HomeScreenNavigationItem> items = HomeScreenUtils.getHomeScreenItems(this, HebApplication.getHomeScreenSequence());
    if (items.size() >= FEATURED_ITEM_COUNT) {
      loadFeaturedNavItems(items);
    }
    for (int i = FEATURED_ITEM_COUNT; i < items.size(); i++) {
      HomeScreenNavigationItem item = items.get(i);
      // Each row gets its own binding; the item's click listener goes on the row wrapper, which is
      // appended to llNavItems in list order.
      RowHomescreenNavItemBinding binding = RowHomescreenNavItemBinding.inflate(getLayoutInflater());
      binding.setNavItem(item);
      binding.rlWrapper.setOnClickListener(item.getClickListener());
      rootBinding.llNavItems.addView(binding.rlWrapper);
    }
  }

  /**
   * The three lists share index i, so item i sets the listener, icon and title of slot i; the
   * caller only invokes this with at least three items.
   */
  private void loadFeaturedNavItems(List<HomeScreenNavigationItem> items) {
    // Only show as many featured items as we have UI elements for.
    List<RelativeLayout> featuredItems = Arrays.asList(rootBinding.rlNavIcon0, rootBinding.rlNavIcon1, rootBinding.rlNavIcon2);
    List<ImageView> featuredIcons = Arrays.asList(rootBinding.ivNavIcon0, rootBinding.ivNavIcon1, rootBinding.ivNavIcon2);
    List<TextView> featuredText = Arrays.asList(rootBinding.tvNavIcon0, rootBinding.tvNavIcon1, rootBinding.tvNavIcon2);
    for (int i = 0; i < FEATURED_ITEM_COUNT; i++) {
      HomeScreenNavigationItem item = items.get(i);
      RelativeLayout itemLayout = featuredItems.get(i);
      itemLayout.setOnClickListener(item.getClickListener());
      featuredIcons.get(i).setImageResource(item.getButtonIcon());
      featuredText.get(i).setText(item.getTitle());
    }
  }

  /* ********* Listeners ************* */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.store_sign_menu, menu);
    // displaying the search icon in action bar
    handleSearchWidgetDisplay(menu);
    Utils.colorMenu(this, menu);
    // The barcode item is shown only for a logged-in user with auto-enroll enabled in remote
    // config, and only once hebBarcodeMenuItem has been set.
    if (SessionManager.isLoggedIn && RemoteConfigUtils.getInstance().isAutoEnrollEnabled() && hebBarcodeMenuItem != null) {
      hebBarcodeMenuItem.setVisible(true);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }
  /* ********* Life cycle override methods ************* */

  @Override
  protected void onResume() {
    super.onResume();
    // Content is requested again on every resume, so returning to the screen refreshes the hero.
    getContent();
    HebApplication.getHebAnalytics().collectLifecycleData(this);
    // Invalidating makes the framework call onCreateOptionsMenu again, which re-checks the barcode
    // item against the current login state.
    supportInvalidateOptionsMenu(); // to show/hide hebBarcode Menu
  }

  @Override
  protected void onPause() {
    HebApplication.getHebAnalytics().pauseLifecycleData();
    super.onPause();
  }

  // *** Load Services for Server data ***
  private void getContent() {
    // A new service proxy is created on each call.
    FeaturedContentInterface featuredContentInterface = HebApplication.getRetrofit().create(FeaturedContentInterface.class);
    featuredContentInterface.getContent().enqueue(new Callback<ContentWrapper>() {
      @Override
      public void onResponse(Call<ContentWrapper> call, Response<ContentWrapper> response) {
        if (response.isSuccessful() && response.body() != null) {
          ContentWrapper content = response.body();
          if (content.content != null) {
            for (final Content contentData : content.content) {
              // Only items typed background affect the hero; if several appear, the last one's
              // content and click action remain because each replaces the previous.
              if ("background".equals(contentData.type)) {
                rootBinding.setContent(contentData);
                rootBinding.ivHero.setOnClickListener((View v) -> {
                  // Each click logs the item's action as the Destination property, then follows
                  // the same action as a deep link.
                  HashMap<String, Object> properties = new HashMap<>();
                  properties.put("Destination", contentData.action);
                  HebApplication.getHebAnalytics().trackAction("Home Page Hero Clicked", properties);
                  DeepLinkUtils.goToDeepLink(contentData.action, HomeScreen.this);
                });
              }
            }
          }

          // The whole wrapper is passed on after a successful response, even when its content list
          // is null.
          FeaturedContentService.setFeaturedContent(HomeScreen.this, content);
        } else {
          // An unsuccessful status or a null body is logged and the raw response is handed to
          // ApiErrorLogger.showErrors.
          Log.e("RetrofitErrors", "FeaturedContentService.onHandleIntent onResponse");
          ApiErrorLogger.showErrors(HomeScreen.this, response);
        }
      }

      @Override
      public void onFailure(Call<ContentWrapper> call, Throwable t) {
        // On network failure the default background is set only while ivHero holds no drawable;
        // otherwise nothing changes.
        if (rootBinding.ivHero.getDrawable() == null) {
          rootBinding.ivHero.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg_default));
        }
      }
    });
  }

  /**
   * Returns this activity itself, so callers can use getActivity here as they would on a fragment.
   */
  public Activity getActivity() {
    return this;
  }
}
