/*
 * Base for the app's activities that runs password login and logout against remote services,
 * stores the returned tokens and profile in the session manager, and picks the next screen. Its
 * lifecycle hooks install the security provider on create; on each resume they run crash recovery
 * once if a stored flag is set, refresh the profile when logged in and start featured content. The
 * startActivity override starts the shopping item sync service before a non-shopping-list screen
 * opens for a logged-in user. Static fields are shared by every subclass instance, while the
 * dialog, progress bar and offset state belong to each activity.
 */
package com.soldavex.android.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ChangeTemporaryPassword;
import com.soldavex.android.activities.shoppinglist.ListItemDetailView;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.requestmodels.profile.LogoutRequest;
import com.soldavex.android.model.responsemodels.magresponse.TokenResponse;
import com.soldavex.android.services.ShoppingItemService;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.account.AccountUtils;
import com.soldavex.android.util.serviceinterfaces.LoginServiceInterface;
import com.soldavex.android.util.serviceinterfaces.TokenServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DisplayUtils;
import com.soldavex.android.util.utils.DomainConfig;
import com.soldavex.android.util.utils.SessionUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base activity to be inherited from for extra functionality that may be required.
 */
public abstract class HebBaseActivity extends AppCompatActivity {

    private final static String TAG = HebBaseActivity.class.getSimpleName();
    /**
     * Single login/logout dialog; showLoginDialog replaces it and dismissLoginDialog nulls it, so
     * later dismiss calls do nothing.
     */
    private ProgressDialog dialog;
    public static final String SHOPPING_ITEM_SYNC_START = "Starting shopping item sync service";
    public static final String START_ACTIVITY_ERROR = "Can't start activity...the intent is null.";
    public static final String STORE_LOCATOR = "storelocator";

    private static final String BARCODE_PREFIX = "L5(01)";

    /**
     * Shared across all activities; logout clears it only when called from a DrawerBaseActivity.
     */
    public static Bitmap couponBarcode = null;

    /**
     * Full class names of the shopping list screens, filled once in the static block;
     * startActivity skips the sync service when launching any of these.
     */
    private static final List<String> shoppingItemClassNames = new ArrayList<>();
    /**
     * Set true when a launched component's short class name contains STORE_LOCATOR; reset on every
     * resume and on launches with no component.
     */
    private static boolean startingActivity = false;
    /**
     * Raised in each onResume and lowered in each onPause, across all subclasses.
     */
    private static int currentActivities = 0;

    protected boolean isPickingStore = false;
    /**
     * Reloaded on every resume; holds the crash flag read there.
     */
    private static SharedPreferences sharedPreferences;
    private static boolean appCrashed = false;

    static {
        shoppingItemClassNames.add(Lists.class.getName());
        shoppingItemClassNames.add(ListItems.class.getName());
        shoppingItemClassNames.add(ListItemDetailView.class.getName());
    }

    /**
     * Sends a password grant with the client id and secret from DomainConfig; the call is
     * enqueued, so this returns at once and everything else happens in the callbacks below, after
     * the blocking dialog is shown.
     */
    public void getToken(final String userName, final String password, final CustomOnSuccess customOnSuccess, final CustomOnFailure customOnFailure) {
        showLoginDialog();
        TokenServiceInterface tokenServiceInterface = HebApplication.getRetrofit().create(TokenServiceInterface.class);
        DomainConfig domainConfig = DomainConfig.getInstance();
        Call<TokenResponse> call = tokenServiceInterface.getToken(userName, password, domainConfig.getMagClientId(), domainConfig.getMagClientSecret(), "password");
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // Both callbacks dismiss the dialog first, so it never outlives the request.
                dismissLoginDialog();
                if (response.isSuccessful()) {
                    ProfileDetail profileDetail = response.body().getLoginResponse().getProfile();

                    final String emailId = profileDetail.getEmail();
                    if (emailId != null) {
                        // The email is lowercased before SHA-256, so "Jo@Mail" and "jo@mail" give
                        // the same digest; with no email the profile id is logged instead.
                        HebApplication.getHebAnalytics().sendHashedEmail("Login", "SUCCESS", "YES", "hashedEmailId", Utils.sha256(emailId.toLowerCase()));
                    } else {
                        final String profileID = profileDetail.getProfileId();
                        HebApplication.getHebAnalytics().logEvent("noUserEmail", "profileId", profileID);
                    }

                    // Tokens and profile are stored before analytics and navigation, so the next
                    // screen starts with a populated session.
                    saveUserCredentials(response);
                    final HashMap<String, Object> context = new HashMap<>();
                    context.put("eVar57", profileDetail.getProfileId());
                    HebApplication.getHebAnalytics().trackAction("Login", context);

                    // A missing flag becomes false so the unboxing in the check below cannot throw
                    // a NullPointerException.
                    if (null == profileDetail.isTemporaryPassword()) {
                        profileDetail.setTemporaryPassword(false);
                    }
                    // A temporary password is changed first: ChangeTemporaryPassword opens and
                    // customOnSuccess is not called. With no callback, login goes to HomeScreen
                    // and the flags clear the whole task stack, so Back cannot return to the
                    // login screens.
                    if (profileDetail.isTemporaryPassword()) {
                        HebApplication.getHebAnalytics().trackAction("LoginTempPassword");
                        startActivity(new Intent(HebBaseActivity.this, ChangeTemporaryPassword.class));
                    } else if (null == customOnSuccess) {
                        Intent intent = new Intent(HebBaseActivity.this, HomeScreen.class);
                        intent.putExtra("reachedFromSuccessfulLogin", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        customOnSuccess.performAfterLogin();
                    }
                    // The VPP refresh, session confirmation, DCC status and list preload run
                    // whichever screen was opened above.
                    if (profileDetail.isVppActive()) {
                        // Make Sure the VPP info is up to date
                        AccountUtils.loadVppInfo(profileDetail.getProfileId());
                    }
                    // Obtain a new session confirmation
                    SessionUtils.getSessionConfirmationNumber(HebBaseActivity.this, profileDetail.getProfileId());

                    // Status 4 is set when the static logged-in flag is true after saving the
                    // session, otherwise 0.
                    if (SessionManager.isLoggedIn) {
                        HebApplication.getSessionManager().setDCCUserStatus(4);  //reset the DCC status
                    } else {
                        HebApplication.getSessionManager().setDCCUserStatus(0);
                    }
                    Lists.preloadShoppingLists();
                } else {
                    // On a rejected request the server errors are shown, the caller's failure hook
                    // runs, and the fingerprint session hears of it only when both canStart and
                    // shouldStart pass.
                    ApiErrorLogger.showErrors(HebBaseActivity.this, response);
                    if (customOnFailure != null) {
                        customOnFailure.performAfterFailure();
                    }
                    //On rejected credentials, notify the fingerprint session.
                    if(FingerprintAuthSession.canStart(HebBaseActivity.this)) {
                        if(FingerprintAuthSession.shouldStart(HebBaseActivity.this)) {
                            FingerprintAuthSession session = FingerprintAuthSession.getInstance();
                            session.getStateManager().credentialsRejected(HebBaseActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // On a transport failure no error is shown here and the fingerprint session is not
                // told; only the failure hook runs.
                dismissLoginDialog();
                if (customOnFailure != null) {
                    customOnFailure.performAfterFailure();
                }
                Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Does nothing when no dialog is showing, so onPause and both network callbacks may all call
     * it.
     */
    private void dismissLoginDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Not cancelable, so Back cannot hide it while a request is pending; each call creates a new
     * dialog.
     */
    private void showLoginDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Saves the access token, stores the refresh token through the secure path, copies each recipe
     * folder's count into its recipe count, then creates the login session and hands the stored
     * profile to analytics; with no body it only logs the HTTP message.
     */
    public void saveUserCredentials(Response<TokenResponse> response) {
        if (response.body() != null) {
            HebApplication.getSessionManager().saveAccessToken(response.body().getAccess_token());
            HebApplication.getSessionManager().saveRefreshTokenSecurely(response.body().getRefresh_token());
            ArrayList<RecipeFolder> recipeFoldersList = response.body().getLoginResponse().getProfile().getRecipeFolders();
            for (RecipeFolder recipeFoldersObj : recipeFoldersList) {
                recipeFoldersObj.setCountOfRecipe(recipeFoldersObj.getCount());
            }
            HebApplication.getSessionManager().createLoginSession(response.body().getLoginResponse().getProfile());
            //analytics code setting user data into analytics
            HebApplication.getHebAnalytics().setUserData(SessionManager.profileDetailObj);
        } else {
            Log.e("saveUserCredentials", "Failed to save credentials: " + response.message());
        }
    }

    /**
     * Defaults to false; subclasses that are registration screens override it.
     */
    protected boolean isRegistration() {
        return false;
    }

    /**
     * Blocks the UI with the dialog and asks the server to end the session for the stored profile
     * id; the local logout in DrawerBaseActivity runs on success, error and failure alike, so the
     * user is always signed out locally.
     */
    public void logout(final Intent intent) {
        if (this instanceof DrawerBaseActivity) {
            couponBarcode = null;
        }
        showLoginDialog();
        LoginServiceInterface loginServiceInterface = HebApplication.getRetrofit().create(LoginServiceInterface.class);

        ProfileDetail profileDetail = SessionManager.getProfileDetail(HebBaseActivity.this);
        Call<JsonObject> call = loginServiceInterface.logout(new LogoutRequest(profileDetail.getProfileId()));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoginDialog();
                DrawerBaseActivity.logoutFromApp(HebBaseActivity.this, intent);
                if (response.isSuccessful()) {
                    HebApplication.getHebAnalytics().trackAction("Logout");
                    HebApplication.getHebAnalytics().clearUserData();
                    // On success, the preferences entry keyed by the logout request's host name is
                    // also removed.
                    HebApplication.getContext()
                            .getSharedPreferences("H-E-B", 0)
                            .edit().remove(response.raw().request().url().host())
                            .apply();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissLoginDialog();
                Log.d(TAG, "onFailure: Failure to logout");
                DrawerBaseActivity.logoutFromApp(HebBaseActivity.this, intent);
            }
        });
    }

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the framework's onCreate and before any subclass code that follows its super
        // call.
        forcePlayServicesUpdate();
    }

    /**
     * Subclasses call this after setting their layout; until then progressBar is null and
     * showProgressBar and dismissProgressBar do nothing.
     */
    protected void finishOnCreate() {
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Updates the security provider in place; a repairable error shows the Play services dialog
     * with request code 1, while an unavailable provider is only logged.
     */
    public void forcePlayServicesUpdate(){
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(this, e.getConnectionStatusCode(), 1);
        } catch (GooglePlayServicesNotAvailableException e) {
            if (e.getMessage() != null){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Check whether the app crashed and run crash recovery if so.
        sharedPreferences = HebApplication.getContext().getSharedPreferences("H-E-B", Context.MODE_PRIVATE);
        // The flag is cleared right after recovery, so onCrashRecovery runs once per recorded
        // crash; apply writes it in the background.
        appCrashed = sharedPreferences.getBoolean("appCrashed", false);
        if (appCrashed) {
            onCrashRecovery();

            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("appCrashed", false);
            edit.apply();
        }


        //Check for updated profile data
        if (SessionManager.isLoggedIn) {
            // Profile and featured content refreshes are started on every resume, not just the
            // first.
            Utils.startUpdateProfile(this);
        }

        //Start get featured content service
        Utils.startFeaturedContent(this);

        startingActivity = false;
        ++currentActivities;
    }


    /**
     * Default is a no-op; subclasses override it to restore state after a recorded crash.
     */
    public void onCrashRecovery() {
        //subclasses may override this method to handle crash recovery.
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying attached to a window that is leaving the
        // screen.
        dismissLoginDialog();
        --currentActivities;
        if (!isFinishing() && !startingActivity) {
            startingActivity = false;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is logged and dropped rather than passed to the framework.
        if (null != intent) {
            if (intent.getComponent() == null) {
                startingActivity = false;
            } else if (intent.getComponent().getShortClassName().contains(STORE_LOCATOR)) {
                startingActivity = true;
            }

            // Only explicit intents qualify: with the user logged in and a target outside the
            // shopping list screens, a sync with mode 1 starts before the new screen opens.
            if (null != intent.getComponent() && SessionManager.isLoggedIn && !isShoppingListActivity(intent.getComponent().getClassName())) {
                IntentFilter intentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
                intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT");
                intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH");
                ShoppingItemService.startShoppingItemService(this, 1, null, null);
            }
            super.startActivity(intent);
        } else {
            Log.e(TAG, START_ACTIVITY_ERROR);
        }
    }

    /**
     * Exact match on the full class name, so a subclass or a renamed screen is not treated as a
     * shopping list screen.
     */
    private boolean isShoppingListActivity(String className) {
        return shoppingItemClassNames.contains(className);
    }

    /**
     * Shows a centered custom toast for the short duration; the listener fires 2000 ms later
     * through a Handler on the calling thread's looper, close to when the toast hides.
     */
    public void showSuccessToast(Activity activity, String successMessage, final SuccessToastListener successToastListener) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_ui,
                null);

        TextView toastTV = layout.findViewById(R.id.tvCustomToastMsg);
        toastTV.setText(successMessage);

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        if (null != successToastListener) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    successToastListener.onToastComplete();
                }
            }, 2000);
        }
    }

    /**
     * Called once, after the toast delay, when showSuccessToast got a non-null listener.
     */
    public interface SuccessToastListener {
        void onToastComplete();
    }

    /**
     * Passed to getToken; when null, a successful login opens HomeScreen instead.
     */
    public abstract static class CustomOnSuccess {
        public abstract void performAfterLogin();
    }

    /**
     * Run on both rejected responses and transport failures in getToken.
     */
    public abstract static class CustomOnFailure {
        public abstract void performAfterFailure();
    }

    /**
     * Makes the bar visible and makes the window ignore touches until dismissProgressBar runs;
     * calling it again while visible changes nothing.
     */
    public void showProgressBar() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
        }
    }

    /**
     * Clears the touch block even if the bar was never shown.
     */
    public void dismissProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }
    }

    /**
     * Starts at MAX_VALUE so the first real offset, which is zero or negative, always differs and
     * is applied.
     */
    private int mPreviousOffset = Integer.MAX_VALUE;

    /**
     * Fades a color overlay onto frameLayout as the app bar collapses; distance is the bar height
     * minus toolbar and status bar heights, and layouts where that is zero or less are ignored to
     * avoid dividing by zero.
     */
    protected void setOffsetChangeListener(AppBarLayout appBarLayout, Toolbar toolbar, final FrameLayout frameLayout) {

        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            int distance = appBarLayout1.getHeight() - toolbar.getHeight() - DisplayUtils.getStatusBarHeight(HebBaseActivity.this);
            if (distance <= 0 || verticalOffset == mPreviousOffset) {
                return;
            }
            mPreviousOffset = verticalOffset;
            // The offset is zero when expanded and negative when collapsing, so with distance 400
            // and offset -200 alpha is 0.5 squared, 0.25, giving alpha value 63; at -400 it
            // reaches 1, fully opaque.
            float alpha = (float) Math.pow(-verticalOffset / (float) distance, 2D);
            if (alpha > 1) {
                alpha = 1;
            }
            int alphaColor = getResources().getColor(R.color.HEBred);
            // The cast truncates, so 0.25 * 255 = 63.75 becomes 63.
            final int alphaValue = (int) (alpha * (float) 255);

            alphaColor = Color.argb(alphaValue, Color.red(alphaColor), Color.green(alphaColor), Color.blue(alphaColor));
            frameLayout.setForeground(new ColorDrawable(alphaColor));
        });
    }
}
