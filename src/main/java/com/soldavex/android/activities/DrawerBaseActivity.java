/*
 * Base screen for activities that show a toolbar and a navigation drawer. onCreate sets the shared
 * layout and fills the drawer menu from the home screen sequence plus fixed items. It picks the
 * logged-in or logged-out header and registers a handler that shows a re-login dialog on HTTP 401
 * responses. Subclasses add their views into the Drawer container, and drawer selections close the
 * drawer and then navigate after a short delay. A connectivity receiver is registered in onResume
 * and unregistered in onPause, and a flag set between onPause and onResumeFragments drives
 * isSafeToShowDialog.
 */
package com.soldavex.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.android.material.navigation.NavigationView;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.HelpActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.model.HomeScreenNavigationItem;
import com.soldavex.android.model.firebase.HomeScreenSequence;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.network.NetworkReceiver;
import com.soldavex.android.services.CreateBarcodeService;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.util.CircleTransform;
import com.soldavex.android.util.HomeScreenUtils;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.StoreUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrawerBaseActivity extends HebBaseActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityDelegate {
    /**
     * Delay in milliseconds before a drawer action runs, so the drawer's close animation starts
     * before the next screen is launched.
     */
    private static final long DRAWER_CLOSE_DELAY_MS = 250L;
    private RelativeLayout coldHeader;
    public Toolbar toolbar;
    protected DrawerLayout drawerLayout;
    /**
     * Content frame that subclasses add their own views into, as the contact screen does at index
     * 0.
     */
    protected FrameLayout Drawer;
    private ActionBar ab;
    private TextView nameView;
    private TextView storeView;
    private Button register;
    private Button login;
    private NetworkReceiver receiver;
    private Activity context;
    private ImageView ivCircleView;
    private RelativeLayout hotHeader;
    public static final String PROFILE_DETAILS = "profileDetails";
    protected ProfileDetail profileDetail;
    /**
     * True from onPause until onResumeFragments, and read through isSafeToShowDialog.
     */
    private boolean isStateAlreadySaved;
    public Activity childProductActivity;
    /**
     * Loaded in addMenuItems. onNavigationItemSelected matches a selected item's id against each
     * entry's position.
     */
    private List<HomeScreenSequence> homeScreenSequenceList;
    public static final String MARKET_DETAILS_ID = "market://details?id=";
    /**
     * Keeps a second re-login dialog from opening while one is already showing for an earlier 401.
     */
    private boolean reauthing = false;
    /**
     * Set in onNavigationItemSelected and read by the delayed runnable when it runs.
     */
    private Intent navigationIntent;

    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawables from
        // resources, such as the menu icon set below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = DrawerBaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set before the toolbar, container and drawer views can be found
        // below.
        setContentView(R.layout.activity_main);
        context = this;
        reauthing = false;

        dismissProgressBar();

        toolbar =  findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);
        Drawer = findViewById(R.id.container);
        drawerLayout = findViewById(R.id.DrawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };


        NavigationView nav = findViewById(R.id.nav_view);
        addMenuItems(nav.getMenu());
        if (nav != null) {
            setupDrawerContent(nav);
        }

        if (savedInstance != null) {
            // Restores the profile saved in onSaveInstanceState. getProfileDetail then reloads it
            // from the session manager.
            profileDetail = (ProfileDetail)savedInstance.getSerializable(PROFILE_DETAILS);
        }

        getProfileDetail();

        // The barcode service starts only for a logged-in user who holds no coupon barcode yet.
        if(SessionManager.isLoggedIn && couponBarcode == null) {
            launchBarcodeGenerationService(this);
        }
        finishOnCreate();

        // The callback is registered through a static method and may outlive this activity, so it
        // captures only a weak reference. Responses are ignored once the activity is gone,
        // finishing or destroyed.
        final WeakReference<DrawerBaseActivity> activityRef = new WeakReference<>(this);
        ApiErrorLogger.setPostLogEvent((response) -> {
            DrawerBaseActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Only a 401 that arrives while no dialog is open shows the re-login dialog, posted to
            // the UI thread. Later 401s are dropped until the dialog's completion callback clears
            // the flag and recreates the activity.
            if (response.code() == 401 && !activity.reauthing) {
                activity.reauthing = true;
                activity.runOnUiThread(() ->
                        LoginDialogService.showReAuthLoginDialog(activity,
                                ApiErrorLogger.class.getSimpleName(),
                                null,
                                null,
                                () -> {
                                    activity.reauthing = false;
                                    activity.recreate();
                                }));
            }
        });
    }

    /**
     * ContextCompat starts CreateBarcodeService with startForegroundService where the platform
     * requires it, and with startService otherwise.
     */
    public static void launchBarcodeGenerationService(Context context) {
        Intent licenceKeyIntent = new Intent(context, CreateBarcodeService.class);
        ContextCompat.startForegroundService(context, licenceKeyIntent);
    }

    /**
     * Fetches the support action bar into ab the first time it is needed, then changes the drawer
     * button icon.
     */
    public void setHomeUpIcon(int icon) {
        if (ab == null) {
            ab = getSupportActionBar();
        }
        ab.setHomeAsUpIndicator(icon);
    }

    /**
     * Each item's position serves as both its menu item id and its order, which is how
     * onNavigationItemSelected maps a click back to its HomeScreenSequence entry.
     */
    private void addMenuItems(Menu menu) {
        homeScreenSequenceList = HebApplication.getHomeScreenSequence();
        List<HomeScreenNavigationItem> drawerItems = HomeScreenUtils.getHomeScreenItems(
            this, homeScreenSequenceList);

        for (HomeScreenNavigationItem drawerItem: drawerItems) {
            menu.add(R.id.navItems, drawerItem.getPosition(), drawerItem.getPosition(), drawerItem.getTitle())
                    .setIcon(drawerItem.getMenuIcon());
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        MenuItem logout = menu.findItem(R.id.log_out);
        MenuItem buildVision  = menu.findItem(R.id.buildInfoText);
        if (buildVision != null) {
            String versionFormat = getResources().getString(R.string.menu_version_info);
            buildVision.setTitle(String.format(Locale.getDefault(), versionFormat, "2.7", 216));
        }

        View headerView = navigationView.getHeaderView(0);
        coldHeader = headerView.findViewById(R.id.rlDrawerColdUser);
        hotHeader = headerView.findViewById(R.id.rlDrawerHotUser);
        ivCircleView = headerView.findViewById(R.id.ivCircleView);
        register = headerView.findViewById(R.id.btnSideBarRegister);
        login = headerView.findViewById(R.id.btnSideBarLogin);

        // Logged-in users get the profile header, with name and store and a visible logout item.
        // Others get the header with register and login buttons and no logout item. Either header
        // opens onHelpClicked.
        if (SessionManager.isLoggedIn) {
            logout.setVisible(true);
            hotHeader.setVisibility(View.VISIBLE);
            coldHeader.setVisibility(View.GONE);
            nameView = hotHeader.findViewById(R.id.name);
            storeView = hotHeader.findViewById(R.id.store);
            setupProfileHeader();
            hotHeader.setOnClickListener(view -> {
                onHelpClicked();
            });
        } else {
            coldHeader.setVisibility(View.VISIBLE);
            hotHeader.setVisibility(View.GONE);
            logout.setVisible(false);
            coldHeader.setOnClickListener(view -> {
                onHelpClicked();
            });
            register.setOnClickListener(view -> {
                Intent registerIntent = new Intent(getBaseContext(), LetsGetStartedActivity.class);
                // Hands this screen's launch intent to the registration screen under the key
                // comingFrom.
                registerIntent.putExtra("comingFrom", getIntent());
                startActivity(registerIntent);
            });
            login.setOnClickListener(view -> {
                Intent loginintent = new Intent(getBaseContext(), StartScreen.class);
                startActivity(loginintent);
            });
        }

        // Loads the bundled profile icon, cropped to a circle by CircleTransform, into the header
        // image.
        Picasso.with(this)
                .load(R.drawable.profile_icon) // resource or drawable
                .transform(new CircleTransform()) // optional
                .into(ivCircleView);
    }

    /**
     * Logged-in users go to their account screen, and others go to the help screen.
     */
    public void onHelpClicked() {
        if(SessionManager.isLoggedIn) {
            Intent intent = new Intent(context, MyAccountActivity.class);
            context.startActivity(intent);
        } else{
            Intent intent = new Intent(context, HelpActivity.class);
            context.startActivity(intent);
        }
    }

    protected void setupProfileHeader() {
        // The name and store views are found only in the logged-in branch of setupDrawerContent,
        // so nothing is set for a logged-out user.
        if (nameView != null && storeView != null) {
            nameView.setText(SessionManager.getProfileDetail(this).getFirstName() + " " + SessionManager.getProfileDetail(this).getLastName());
            StoreDetail preferredStore =  SessionManager.getProfileDetail(this).getPreferredStore();
            // The store name is shown only when the store is not the default store and a preferred
            // store exists. Otherwise the view keeps its layout text.
            if (!StoreUtils.isDefaultStore() && preferredStore != null) {
                storeView.setText(preferredStore.getStoreName());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId()) {
            case android.R.id.home:
                // onCreate turned the home button into the menu icon, so pressing it opens the
                // drawer from the start edge.
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Dynamic items are checked first, and their ids are the sequence positions set in
        // addMenuItems.
        for (HomeScreenSequence sequence : homeScreenSequenceList) {
            if (sequence.getPosition() == item.getItemId()) {
                closeAndRunDelayedAction(() -> HomeScreenUtils.handleHomeItemClick(this, sequence));
                return true;
            }
        }

        switch (item.getItemId()) {

            case R.id.home:
                navigationIntent = new Intent(context, HomeScreen.class);
                // These flags start the home screen in a new task after clearing the existing one,
                // with no animation and no history entry.
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                closeAndRunDelayedAction(() ->
                        context.startActivity(navigationIntent));
                break;

            case R.id.contact_us:
                navigationIntent = new Intent(this, ContactUsActivitiy.class);
                closeAndRunDelayedAction(() -> {
                    // Logs a Contact_Us analytics event with today's date as month-day-year in US
                    // format before opening the screen.
                    DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                    HebApplication.getHebAnalytics().logEvent("Contact_Us", "date", dateFormat.format(new Date()));
                    Utils.startActivityWithHomeScreenOnBackStack(navigationIntent, context, ContactUsActivitiy.class);
                });
                break;

            case R.id.help:
                navigationIntent = new Intent(getBaseContext(), com.soldavex.android.activities.accountmanagement.HelpActivity.class);
                closeAndRunDelayedAction(() -> startActivity(navigationIntent));
                break;

            case R.id.rate_this_app:
                Uri uri = Uri.parse(MARKET_DETAILS_ID + getBaseContext().getPackageName());
                navigationIntent = new Intent(Intent.ACTION_VIEW, uri);
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                closeAndRunDelayedAction(() -> {
                    // Opening the store listing fails when no app handles market links, and the
                    // exception is caught so the app keeps running.
                    try {
                        getBaseContext().startActivity(navigationIntent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can open the store listing.
                    }
                });
                break;

            case R.id.log_out:
                closeAndRunDelayedAction(() -> logout(null));
                break;

        }

        // Returning true marks the selected item as handled even when no case matched.
        return true;
    }

    /**
     * Logs the user out and starts the next screen.
     */
    public static void logoutFromApp(Activity activity, Intent logoutIntent) {

        // Ends the session before any next screen is started.
        HebApplication.getSessionManager().logoutUser();
        // launch screen
        if (logoutIntent != null) { //Send user to the page given by the intent
            // The target class is read from the intent itself, and the home screen is placed on
            // the back stack beneath it.
            Utils.startActivityWithHomeScreenOnBackStack(logoutIntent, activity, Utils.getClassFromIntent(logoutIntent));
        }
        else {
            Intent in = new Intent(activity.getApplicationContext(), StartScreen.class);
            // With no target, the start screen opens as a fresh task, and every existing screen is
            // cleared.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(in);
        }

        // Runs after the next screen has been started, in either branch.
        HebApplication.getDatabaseHelper().onSwitchUserStatus();

    }

    public void leaveAppToMaps(String address) {
        Utils.getDirectionsClicked(this, address);
    }

    public void leaveAppToPhone(TextView phoneNumberView) {
        Utils.phoneNumberClicked(this, phoneNumberView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the drawer on stop means the screen is shown with the drawer shut when the user
        // comes back.
        drawerLayout.closeDrawers();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate when the activity is recreated.
        bundle.putSerializable(PROFILE_DETAILS, profileDetail);
    }

    /**
     * Walks the view tree depth first. It detaches each background drawable's callback and empties
     * each container so drawables stop referring to the views.
     */
    protected void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            // AdapterView does not support removeAllViews
            if (!(view instanceof AdapterView)) {
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    private void closeAndRunDelayedAction(Runnable runnable) {
        // Close the drawer, then run the action after a short delay.
        drawerLayout.closeDrawer(GravityCompat.START);
        // The Handler posts to the calling thread's looper, which is the main thread for drawer
        // clicks. The action runs 250 ms later.
        new Handler().postDelayed(runnable, DRAWER_CLOSE_DELAY_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver registered in onResume, so each resume has a matching unregister.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
        // After onPause the state may already be saved, so isSafeToShowDialog returns false until
        // onResumeFragments clears this.
        isStateAlreadySaved = true;

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Refreshes the name and store in case the profile changed while the screen was hidden.
        if (SessionManager.isLoggedIn) {
            setupProfileHeader();
        }
        isStateAlreadySaved = false;
        hidePIIViews();
    }

    private void hidePIIViews(){
        // Asks Dalnorex to mask the view that shows the user's name.
        Dalnorex.maskView(nameView);
    }

    public boolean isSafeToShowDialog() {
        return !isStateAlreadySaved;
    }

    @Override
    public void getProfileDetail() {
        // Reads the current profile from the session manager. onCreate also calls this after
        // restoring a saved profile.
        profileDetail = SessionManager.getProfileDetail(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new connectivity receiver is registered on each resume and unregistered in onPause.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkReceiver();
        registerReceiver(receiver, filter);
        // The stored network flag defaults to true, so when it has never been written the device
        // counts as connected and no dialog appears.
        if(!getSharedPreferences(NetworkReceiver.NETWORK_CONNECTED, Context.MODE_PRIVATE).getBoolean(NetworkReceiver.NETWORK_CONNECTED, true)) {
            showNetworkDisconnectedDialog();
        }
    }

    protected void showNetworkDisconnectedDialog() {
        // Shows the standard no-connection dialog with click and dismiss listeners that do
        // nothing.
        showNetworkDisconnectedDialogWithMessage(R.string.network_no_connection, R.string.network_try_again, (dialog, which) -> {
        }, dialog -> {
        });
    }

    protected void showNetworkDisconnectedDialogWithMessage(int titleResourceId, int messageResourceId, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog alertDialog = new AlertDialog
                .Builder(this)
                .setTitle(titleResourceId)
                .setMessage(messageResourceId)
                .setPositiveButton("Ok", onClickListener)
                .setOnDismissListener(onDismissListener)
                .create();
        alertDialog.show();
    }

}
