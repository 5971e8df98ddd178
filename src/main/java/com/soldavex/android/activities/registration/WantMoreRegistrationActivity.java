/*
 * Final registration step, where the user picks notification preferences and a store. On creation
 * it reads any store id and address passed in, builds a helper around the notification switches,
 * and by default opens the store locator for a result. The locator's result updates the shown
 * address and refreshes the profile through the helper, while a separate result can change the
 * text sign-up message. Done returns to the originating Intent kept by the base class, or clears
 * the task and opens the home screen when there is none.
 */
package com.soldavex.android.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ProfileSettingsHelper;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.databinding.ActivityWantMoreRegistrationBinding;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.utils.DisplayUtils;
import com.soldavex.android.util.utils.Utils;

public class WantMoreRegistrationActivity extends RegistrationBaseActivity
{
    private ProfileSettingsHelper helper;
    private ActivityWantMoreRegistrationBinding binding;
    private String selectedStoreId;
    private String selectedStoreAddress;
    /**
     * Starts at Integer.MAX_VALUE, which no app bar offset can equal since offsets are zero or
     * negative, so the first offset callback always updates the subtitle.
     */
    private int mPreviousOffset = Integer.MAX_VALUE;
    public static final String STORE = "Store";
    public static final String STORE_ID_FLAG = "StoreId";
    public static final String STORE_ADDRESS_FLAG = "StoreName";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        selectedStoreId = getIntent().getStringExtra(STORE_ID_FLAG);
        selectedStoreAddress = getIntent().getStringExtra(STORE_ADDRESS_FLAG);
        // Inflates into the drawer container inherited from the base class and attaches it
        // immediately.
        binding = ActivityWantMoreRegistrationBinding.inflate(getLayoutInflater(), Drawer, true);
        setupToolbar();
        helper = new ProfileSettingsHelper(getApplicationContext(), binding.included.monthlyNWSwitch, binding.included.promotioanlSwitch,
                                           binding.included.weeklyAdSwitch, binding.included.llDcOffersContainer,
                                           binding.included.tvTextSignUpMessage, this, true
                                          );
        // initializing the toggles to true
        binding.included.monthlyNWSwitch.setChecked(true);
        // Two switches are turned on before the profile is fetched; the weekly ad switch is turned
        // on only when a store address was passed in.
        binding.included.promotioanlSwitch.setChecked(true);

        setClickMethodForAppNotificationsButton();

        // Defaults to true, so the store locator opens at once unless the caller passes false.
        if (getIntent().getBooleanExtra("startSelectStore", true)) {
            goToSelectAStore();
        }
        if(!TextUtils.isEmpty(selectedStoreAddress))
        {
            //We will turn the weekly ad notification on since user has store.
            binding.included.weeklyAdSwitch.setChecked(true);
        }
        // Shows the progress bar before asking the helper for the profile; the helper receives the
        // whole binding.
        showProgressBar();
        helper.getProfile(binding);
    }

    private void setClickMethodForAppNotificationsButton()
    {
        binding.included.llSystemSettings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAppNotificationSettings();
            }
        });
    }

    private void openAppNotificationSettings()
    {
        Intent intent = makeNotificationSettingsIntent();

        // launching the appNotificationSettingsActivity
        startActivity(intent);
    }

    private Intent makeNotificationSettingsIntent()
    {
        int systemSdk = Build.VERSION.SDK_INT;

        Intent intentDetails = new Intent();

        Context context = getApplicationContext();
        String packageName = context.getPackageName();

        // making sure the User can leave the activity at anytime
        intentDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // setting the intent according to the Android OS version
        if (systemSdk > 25)
        {
            // code to open for version 26 or more
            intentDetails.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // From API 26 the notification settings screen reads the package from this extra;
            // older versions read app_package and app_uid below.
            intentDetails.putExtra("android.provider.extra.APP_PACKAGE", packageName);
        }
        else
            if (systemSdk >= 21)
            {
                // code to open for version 25 to 21
                intentDetails.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intentDetails.putExtra("app_package", packageName);
                intentDetails.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            else
            {
                // code to open for version prior to 21
                intentDetails.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intentDetails.addCategory("android.intent.category.DEFAULT");
                // The package: URI selects this app's details page.
                intentDetails.setData(Uri.parse("package:" + packageName));
            }

        return intentDetails;
    }

    private void setupToolbar()
    {
        binding.toolbar.setTitle("Want More?");
        setSupportActionBar(binding.toolbar);

        binding.ivHero.setImageDrawable(getResources().getDrawable(R.drawable.photo_wantmore));

        // Fades the subtitle as the app bar collapses. For example, with an app bar height of 600,
        // a toolbar of 120 and a status bar of 80, minHeight is 400. An offset of -100 then gives
        // alpha 1 - 100/400 = 0.75, and -400 gives 0.
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset)
            {

                // here we get the needed height for ToolbarLayout so we can calculate the percentage of collapsing
                int minHeight = appBarLayout.getHeight() - binding.toolbar.getHeight() -
                        DisplayUtils.getStatusBarHeight(WantMoreRegistrationActivity.this);

                // checking that the minHeight is not 0 or below to avoid any inexplicable crashes
                if(minHeight > 0)
                {
                    if(offset != mPreviousOffset)
                    {
                        mPreviousOffset = offset;

                        // actual we are putting the alpha in the subtitle text here
                        binding.tvSubtitle.setAlpha(1 - (-(float) offset/minHeight));
                    }
                }
            }
        });

        // Also hands the app bar, toolbar and frame to the inherited offset handling, in addition
        // to the fade listener above.
        setOffsetChangeListener(binding.appbar, binding.toolbar, binding.frame);
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: store selection
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // A successful pick must carry a StoreDetail under the STORE key. The new id and
                // address replace those from the launch intent, and the profile is fetched again.
                StoreDetail storeDetail = (StoreDetail) data.getSerializableExtra(STORE);
                selectedStoreId = storeDetail.getStoreId();
                selectedStoreAddress = storeDetail.getStoreAddress();
                binding.included.tvMyStoreAddress.setText(selectedStoreAddress);
                helper.getProfile(binding);

            }
            else if (resultCode == RESULT_CANCELED)
            {
                // A cancelled pick is passed to the helper; other result codes do nothing.
                helper.onStoreSelectCanceled();
            }
        }
        // 2: text message sign up
        else if (requestCode == 2)
        {
            if (resultCode == RESULT_OK)
            {
                // Only an OK result changes the message; any other result code leaves it as it is.
                binding.included.tvTextSignUpMessage.setText(R.string.text_message_row_message_reply);
            }
        }
    }

    /**
     * With an originating Intent, the utility starts it with the home screen on the back stack.
     * Otherwise the home screen opens in a cleared new task and this activity finishes.
     */
    public void clickedDone(View v) {
        if (comingFromClass != null)
        {
            Utils.startActivityWithHomeScreenOnBackStack(comingFromClass, WantMoreRegistrationActivity.this, Utils.getClassFromIntent(comingFromClass));
        } else
        {
            Intent intent = new Intent(WantMoreRegistrationActivity.this, HomeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void goToSelectAStore()
    {
        Intent startActivityIntent = new Intent(this, EnhancedStoreLocator.class);
        startActivityIntent.putExtra("intentNavigation", "pickStoreSplash");
        // Reads the originating extra again from the launch intent; this local shadows the
        // inherited field of the same name and is forwarded only when present.
        Parcelable comingFromClass = getIntent().getParcelableExtra("comingFrom");
        if(comingFromClass!=null)
        {
            startActivityIntent.putExtra("comingFrom", comingFromClass);
        }
        startActivityIntent.putExtra("intentRespond", 11);
        // Request code 1 routes the result to the store branch of onActivityResult.
        startActivityForResult(startActivityIntent, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
