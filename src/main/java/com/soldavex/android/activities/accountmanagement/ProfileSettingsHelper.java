package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.activities.registration.HebImageDialog;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.databinding.ActivityWantMoreRegistrationBinding;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.model.profile.EmailSubscriptions;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.requestmodels.profile.UpdateDetailsRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.account.AccountUtils;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.StoreUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to handle network calls and switch set up for the profile settings screens.
 */
public class ProfileSettingsHelper {

    public static final String TAG = ProfileSettingsHelper.class.getSimpleName();
    /**
     * Request codes for startActivityForResult. The activity's onActivityResult must compare
     * against these same values to tell store picker results from digital coupon results.
     */
    public static final int SELECT_STORE_REQUEST = 1;
    public static final int SMS_SIGNUP_REQUEST = 2;
    public ProfileDetail profileDetail;
    private final Context context;
    private Switch promotionalSwitch, monthlyNWSwitch, weeklyAdSwitch;
    private View textMessageRow;
    private TextView textMessageMessage;
    private DrawerBaseActivity activity;
    private boolean isRegistration;
    /**
     * finishedSmsStatus and finishedGetProfile let the two requests in getProfile run side by
     * side. The progress bar is dismissed once both have answered, in whichever order they arrive.
     */
    private boolean finishedSmsStatus;
    private boolean finishedGetProfile;
    private RemoteConfigUtils remoteConfigUtils;
    private ProfileManager manager;
    /**
     * The dialog's button sets this and its dismiss listener resets it, so a dismissal caused by
     * the button does not uncheck the weekly ad switch.
     */
    private boolean settingStore; // True if they are in the process of setting their store.
    /**
     * hasSubscriptions fills these flags. They start false, and a flag keeps its last value when
     * its id is missing from the list.
     */
    boolean isWeeklyAd, isMonthlyNewsletts, isPromos;

    /**
     * Simple constructor to initialize things.
     *
     * @param context context to use.
     * @param monthlyNWSwitch Monthly Newsletter notification switch.
     * @param promotionalSwitch Promotional notification switch.
     * @param weeklyAdSwitch Weekly Ad notification switch.
     * @param textMessageRow In-Store Promotional notification row.
     * @param textMessageMessage Text about what to do.
     * @param activity activity to use.
     * @param isRegistration If we are calling this from ProfileSettings registration or register a account fragments.
     */
    public ProfileSettingsHelper(Context context, Switch monthlyNWSwitch, Switch promotionalSwitch,
                                 Switch weeklyAdSwitch, View textMessageRow,
                                 TextView textMessageMessage, DrawerBaseActivity activity,
                                 boolean isRegistration) {
        this.context = context;
        this.promotionalSwitch = promotionalSwitch;
        this.monthlyNWSwitch = monthlyNWSwitch;
        this.weeklyAdSwitch = weeklyAdSwitch;
        this.textMessageRow = textMessageRow;
        this.textMessageMessage = textMessageMessage;
        this.activity = activity;
        this.isRegistration = isRegistration;
        remoteConfigUtils = RemoteConfigUtils.getInstance();
        manager = new ProfileManager();
    }

    /**
     * Use to call upon finish on network calls to set up switches.
     */
    public void setupProfileSwitches() {
        // Outside registration the flags are refreshed from the saved subscriptions. During
        // registration with a profile, every switch is opted in instead. With no profile the else
        // branch still runs and applies whatever the flags hold.
        if (profileDetail != null && !isRegistration) {
            hasSubscriptions(profileDetail.getEmailSubscription());
        }
        // Opt in to everything when registering.
        if (profileDetail != null && isRegistration) {
            optInToAllEmails();
        }
        // Otherwise set the switches from the subscriptions.
        else {
            // The listeners are attached only after the switches are set, so on the first call
            // these setChecked calls save nothing and log no analytics. On a repeat call the
            // earlier listeners are still attached, and each switch that changes triggers
            // updateProfile.
            setSwitchLocations();
        }

        // Set up switch listeners.
        setUpSwitchListeners();
    }

    /** Sets up the in-store promotion notifications row */
    private void setupTextMessageRow() {
        // A null row means this screen has no text message row. Everything below would dereference
        // it.
        if (textMessageRow == null) return;
        // With auto-enroll off, the row becomes a plain digital coupon entry and its message is
        // hidden. An INCOMPLETE or ACTIVE status later makes the message visible again.
        if (!remoteConfigUtils.isAutoEnrollEnabled()) {
            // Otherwise update the title to read digital coupons.
            ((TextView) textMessageRow.findViewById(R.id.textMessagesTitle)).setText(R.string.digitalCoupon);
            textMessageMessage.setVisibility(View.GONE);
        }

        textMessageRow.setOnClickListener(new View.OnClickListener() {
            /**
             * Go to the digital registration page.
             * @param v The view.
             */
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DCRegistration.class);
                // The result goes to the activity under SMS_SIGNUP_REQUEST, not to this helper.
                activity.startActivityForResult(intent, SMS_SIGNUP_REQUEST);
            }
        });
    }

    /**
     * Checks all email switches (weekly ad only with a store selected) and updates the profile.
     */
    public void optInToAllEmails() {
        promotionalSwitch.setChecked(true);
        monthlyNWSwitch.setChecked(true);
        // Only opt in to weekly ad if they have a store already selected.
        if (!StoreUtils.isDefaultStore()) {
            // Weekly ad needs a chosen store. With the default store this switch is left as it
            // was.
            weeklyAdSwitch.setChecked(true);
        }
        // This save is explicit because setupProfileSwitches calls this method before the
        // listeners exist, so the setChecked calls above do not save on their own.
        updateProfile();
    }

    /**
     * Use to get profile if user navigated to profile page.
     *
     * @param binding The activity's binding.
     */
    public void getProfile(final ActivityWantMoreRegistrationBinding binding) {
        finishedGetProfile = false;
        finishedSmsStatus = false;
        // Registration counts the SMS status as already done, so the profile response alone
        // dismisses the progress bar.
        if (isRegistration) finishedSmsStatus = true;
        // Runs before either request, so the row's title and click target are in place before the
        // callbacks edit its message.
        setupTextMessageRow();

        // Get Profile Detail for switch locations
        manager.fetchUserProfile(new ProfileManager.OnProfileRequestListener() {

            @Override
            public void onProfileSuccess(ProfileDetail returnedProfile) {
                finishedGetProfile = true;
                if (finishedSmsStatus) activity.dismissProgressBar();

                // Must be assigned before setupProfileSwitches and setupMyStore, which both read
                // profileDetail.
                profileDetail = returnedProfile;
                setupProfileSwitches();
                if (binding != null)
                    setupMyStore(binding);
            }

            /**
             * Log the error from the lib.
             *
             * @param response The response from the retrofit request.
             * @param call This is this specific call.
             * @param callback This callback that was passed in.
             */
            @Override
            public void onProfileNotSuccess(Response<AtgProfile> response,
                                            Call<AtgProfile> call,
                                            Callback<AtgProfile> callback) {
                // Every outcome marks the profile request finished. Otherwise the progress bar
                // would stay up after the SMS status had already returned.
                finishedGetProfile = true;
                if (finishedSmsStatus) activity.dismissProgressBar();

                Log.e("RetrofitErrors", "ProfileSettingsHelper.getProfile onProfileNotSuccess");
                ApiErrorLogger.showErrors(context, response);
            }

            /**
             * Quickly let the user know there was an error.
             *
             * @param t t message
             * @param call This is this specific call.
             * @param callback This callback that was passed in.
             */
            @Override
            public void onProfileFailure(Exception t, Call<AtgProfile> call,
                                         Callback<AtgProfile> callback) {
                finishedGetProfile = true;
                if (finishedSmsStatus) activity.dismissProgressBar();

                Toast.makeText(activity.getBaseContext(), R.string.unable_to_load_profile, Toast.LENGTH_SHORT).show();
            }
        });

        // Get Digital Coupon Status
        // Display disclaimer if they are not opt in.
        if (isRegistration && remoteConfigUtils.isAutoEnrollEnabled()) {
            textMessageMessage.setText(activity.getString(R.string.text_messages_row_message));
            // Skips the SMS status request entirely. finishedSmsStatus is already true in
            // registration, so the profile response still closes the progress bar.
            return;
        }
        AccountUtils.getSmsRegistrationStatus(new AccountUtils.AccountStatusListener() {

            /**
             * Used to set up sms part of text message row.
             *
             * @param status account status.
             */
            @Override
            public void onAccountStatusResponse(AccountUtils.AccountStatus status,
                                                List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity> programAccounts,
                                                List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity> programParticipations) {
                // INCOMPLETE and ACTIVE always show the message. Any other status writes the
                // disclaimer only when auto-enroll is on; otherwise the message stays as
                // setupTextMessageRow left it.
                finishedSmsStatus = true;
                if (finishedGetProfile) activity.dismissProgressBar();

                // Reply should have already been asked, show sub message.
                if (status == AccountUtils.AccountStatus.INCOMPLETE) {
                    textMessageMessage.setVisibility(View.VISIBLE);
                    textMessageMessage.setText(activity.getString(R.string.text_message_row_message_reply));
                }
                // Show 'on' is they are active.
                else if (status == AccountUtils.AccountStatus.ACTIVE) {
                    textMessageMessage.setVisibility(View.VISIBLE);
                    textMessageMessage.setText(activity.getString(R.string.on));
                }
                // Display disclaimer if they are not opt in.
                else if (remoteConfigUtils.isAutoEnrollEnabled()) {
                    textMessageMessage.setText(activity.getString(R.string.text_messages_row_message));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                finishedSmsStatus = true;
                if (finishedGetProfile) activity.dismissProgressBar();

                // Display disclaimer if they are not opt in.
                if (remoteConfigUtils.isAutoEnrollEnabled()) {
                    textMessageMessage.setText(activity.getString(R.string.text_messages_row_message));
                }

                // Shown on every failed status request, whatever the auto-enroll setting.
                Toast.makeText(activity, Constants.DIGITAL_COUPON_USER_STATUS_ERROR,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNotSuccess(Response response, Call call, Callback callback) {
                finishedSmsStatus = true;
                if (finishedGetProfile) activity.dismissProgressBar();

                // Display disclaimer if they are not opt in.
                if (remoteConfigUtils.isAutoEnrollEnabled()) {
                    textMessageMessage.setText(activity.getString(R.string.text_messages_row_message));
                }
                Log.e("RetrofitErrors", "ProfileSettingsHelper.getProfile onNotSuccess");
                ApiErrorLogger.showErrors(context, response);
            }
        });
    }

    /**
     * Check if store id is valid, if so then display their preferred store. otherwise display Select a store.
     * @param binding Used to get widgets.
     */
    private void setupMyStore(ActivityWantMoreRegistrationBinding binding) {
        binding.included.llMyStoreContainer.setVisibility(View.VISIBLE);

        // An empty preferred store id counts as no store, giving 0. For example, "412" gives 412.
        // A non-numeric id makes parseInt throw NumberFormatException.
        int storeId = TextUtils.isEmpty(profileDetail.getPreferredStoreId()) ? 0 : Integer.parseInt(profileDetail.getPreferredStoreId());

        // The address is shown only when the profile has a non-zero store id and the selected
        // store is not the default. Every other case shows the select-a-store prompt.
        if (storeId != 0 && !StoreUtils.isDefaultStore()) {
            binding.included.tvMyStoreAddress.setText(profileDetail.getPreferredStore().getAddress1());
        } else if (storeId != 0 && !(TextUtils.isEmpty(profileDetail.getPreferredStore().getAddress1())) && !StoreUtils.isDefaultStore()) {
            binding.included.tvMyStoreAddress.setText(profileDetail.getPreferredStore().getAddress1());
        } else {
            binding.included.tvMyStoreAddress.setText(activity.getString(R.string.select_a_store));
        }
    }

    /**
     * Quick method to get the store id, will be 0 if profile not yet retrieved.
     *
     * @return The integer value of the users store id.
     */
    public int getStoreId() {
        // Returns 0 both before the profile arrives and when the profile has no preferred store
        // id. For example, "" gives 0 and "57" gives 57.
        if (profileDetail != null) {
            String store = profileDetail.getPreferredStoreId();
            if (!TextUtils.isEmpty(store)) {
                return Integer.parseInt(store);
            }
        }
        return 0;
    }

    /**
     * Used to get store selected.
     *
     * @return Returns the address of the user's preffered stores.
     */
    public String getStoreAddress() {
        // Null when the profile is not loaded yet or has no preferred store.
        if (profileDetail != null && profileDetail.getPreferredStore() != null) {
            return profileDetail.getPreferredStore().getStoreAddress();
        }
        return null;
    }

    /**
     * Updates the profile with new switch states.
     */
    private void updateProfile() {
        // Update Profile
        UpdateDetailsRequest updateDetailsRequest = new UpdateDetailsRequest(
                SessionManager.profileDetailObj.getProfileId());
        // All three switch states are sent on every call, so a single toggle rewrites the whole
        // set of email preferences as currently shown. The profile id comes from SessionManager,
        // not from profileDetail, so this does not wait for getProfile.
        updateDetailsRequest.setEmailNotifications(
                weeklyAdSwitch.isChecked(),
                promotionalSwitch.isChecked(),
                monthlyNWSwitch.isChecked());

        manager.updateUserProfileDetails(
                updateDetailsRequest,
                new ProfileManager.OnProfileRequestListener() {
                    @Override
                    public void onProfileSuccess(ProfileDetail returnedProfile) {
                        // Every outcome only dismisses the progress bar. The switches are never
                        // rolled back when the save fails.
                        activity.dismissProgressBar();
                    }

                    @Override
                    public void onProfileNotSuccess(Response<AtgProfile> response,
                                                    Call<AtgProfile> call,
                                                    Callback<AtgProfile> callback) {
                        activity.dismissProgressBar();

                        Log.e("RetrofitErrors", "ProfileSettingsHelper.updateProfile onProfileNotSuccess");
                        ApiErrorLogger.showErrors(context, response);
                    }

                    @Override
                    public void onProfileFailure(Exception t, Call<AtgProfile> call,
                                                 Callback<AtgProfile> callback) {
                        // A transport failure is silent apart from dismissing the progress bar.
                        activity.dismissProgressBar();
                    }
                }
        );
    }

    /**
     * Completes the weekly ad opt-in that was held back while the store picker was open. It saves
     * the switches as they now stand.
     */
    public void onStoreSelected() {
        updateProfile();
    }

    public void onStoreSelectCanceled() {
        // Unchecking fires the weekly ad listener, which saves the change when the switch had been
        // on.
        weeklyAdSwitch.setChecked(false);
    }

    /**
     * Set up onCheckedChangeListeners.
     */
    private void setUpSwitchListeners() {
        // Each listener logs analytics and saves on every checked change. This includes changes
        // made in code after the listeners are attached.
        monthlyNWSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Track whether the Monthly Newsletter preference was changed from true to false or vice verse.
                HebApplication.getHebAnalytics().logEvent("Newsletter_Preference_Changed",
                        "Active", isChecked ? "on" : "off");

                updateProfile();
            }
        });
        promotionalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Track whether the Promotions preference was changed from true to false or vice verse.
                HebApplication.getHebAnalytics().logEvent("Promotional_Preference_Changed",
                        "Active", isChecked ? "on" : "off");

                updateProfile();
            }
        });
        weeklyAdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Track whether the Weekly Ad preference was changed from true to false or vice verse.
                HebApplication.getHebAnalytics().logEvent("Weekly_Ad_Preference_Changed",
                        "Active", isChecked ? "on" : "off");

                // Show selectStore Dialog
                if (StoreUtils.isDefaultStore() && isChecked) {
                    // With only the default store, the opt-in is not saved here. onStoreSelected
                    // saves it later, while a dialog dismissal or onStoreSelectCanceled unchecks
                    // the switch.
                    showSelectStoreDialog();
                }
                else {
                    updateProfile();
                }
            }
        });
    }

    /**
     * Shows a select store dialog if the user has the default store selected.
     */
    private void showSelectStoreDialog() {
        // Build and show Dialog
        new HebImageDialog.Builder(activity)
                .setTitle(R.string.dialog_select_store_title)
                .setMessage(R.string.dialog_select_store_message)
                .setImage(R.drawable.bigicon_store)
                .setButton(R.string.dialog_select_store_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before navigating, so the dismiss listener keeps the weekly ad
                        // switch on if it runs afterwards.
                        settingStore = true;
                        navigateToSelectAStore();
                    }
                })
                .setDismissListener(new HebImageDialog.OnDialogDismissListener() {
                    @Override
                    public void onDialogDismiss(String tag) {
                        // Closing the dialog any other way reverts the opt-in. Resetting the flag
                        // lets the next dialog start clear.
                        if (!settingStore) {
                            weeklyAdSwitch.setChecked(false);
                        }
                        settingStore = false;
                    }
                })
                .create()
                .show(activity.getFragmentManager(), "selectStore");
    }

    /**
     * Used when setting up the listeners on the switches.
     *
     * @return returns new listener.
     */
    private CompoundButton.OnCheckedChangeListener getCheckListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateProfile();
            }
        };
    }

    /**
     * Sets the switch locations after having the 'active' state of them.
     */
    private void setSwitchLocations() {
        // Outside registration these flags were just refreshed by hasSubscriptions. Otherwise they
        // hold whatever an earlier call left, which is false at first.
        weeklyAdSwitch.setChecked(isWeeklyAd);
        monthlyNWSwitch.setChecked(isMonthlyNewsletts);
        promotionalSwitch.setChecked(isPromos);
    }

    /**
     * Used to determine if they have recieved subscriptions to specific email preferences.
     *
     * @param emailSubscription Subscribed email notification list.
     */
    public void hasSubscriptions(List<EmailSubscriptions> emailSubscription) {
        // branch based on subscription id
        for (EmailSubscriptions email : emailSubscription) {
            // Ids other than these three are ignored. An empty answer counts as not subscribed.
            if (Integer.valueOf(email.getId()) == 200007) {
                isWeeklyAd = !email.getAnswer().isEmpty();
            } else if (Integer.valueOf(email.getId()) == 200005) {
                isPromos = !email.getAnswer().isEmpty();
            } else if (Integer.valueOf(email.getId()) == 200003) {
                isMonthlyNewsletts = !email.getAnswer().isEmpty();

            }
        }

    }

    /**
     * Launches select a store activity.
     */
    public void navigateToSelectAStore() {
        Intent intent = new Intent(activity, EnhancedStoreLocator.class);
        intent.putExtra("intentNavigation", "pickStoreSplash");
        // The caller's comingFrom extra is forwarded only when it is present.
        Parcelable comingFrom = activity.getIntent().getParcelableExtra("comingFrom");
        if (comingFrom != null) {
            intent.putExtra("comingFrom", comingFrom);
        }
        intent.putExtra("intentRespond", 11);
        // The picker's result goes to the activity's onActivityResult under SELECT_STORE_REQUEST.
        activity.startActivityForResult(intent, SELECT_STORE_REQUEST);
    }
}
