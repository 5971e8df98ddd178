/*
 * Shows one store's details. It reads a store id from the launching intent, fetches that store
 * asynchronously through a Retrofit service, and only after a successful response fills the
 * inflated layout with the address, the store and pharmacy hours, and a home-store row for
 * logged-in users. The fetched StoreDetail is kept in a field that the click handlers read later,
 * so those handlers depend on the fetch having finished. Hours text is split into lines by
 * removeHtml and then into day and hours pairs by separateHours, and each pair becomes one
 * inflated row. Click handlers open the weekly ad or the features list directly, open the dialer
 * or maps only after a confirmation dialog, and can post a profile update that makes this store
 * the user's home store.
 */
package com.soldavex.android.activities.storelocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.weeklyad.ProductList;
import com.soldavex.android.databinding.LvRowStoreDetailsHoursBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileRequest;
import com.soldavex.android.model.storelocator.StoreArea;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.StoreDetailsMainHours;
import com.soldavex.android.model.storelocator.StoreFeature;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class for the store details activity. This class handles all the actions associated with the UI elements.
 */
public class StoreLocatorDetails extends DrawerBaseActivity
{

    private static final String TAG = StoreLocatorDetails.class.getSimpleName();

    /**
     * The pattern is anchored at the start and matches any run of non-digits followed by the first
     * digit. Group 1 therefore starts at the first digit, and separateHours uses that point to
     * split a day label from its hours.
     */
    public static final String STORE_HOUR_DAY_PATTERN = "^\\D*(\\d)";

    /**
     * This stays null until the store detail call succeeds, and loadUi and the directions and
     * weekly ad handlers read it.
     */
    private StoreDetail storeDetails;

    /**
     * The initially provided Store ID. This will be set from a different view to load the store details.
     */
    private Integer storeId;

    /**
     * This is taken from the response only when the response carries areas.
     */
    private StoreDetail.Areas areas;

    /**
     * This is the area list handed to the features screen, and it stays null when the response had
     * no areas.
     */
    private List<StoreArea> area;
    /**
     * This is every feature of every area, flattened in area order by getListOfFeatures once the
     * response arrives.
     */
    private List<StoreFeature> features;

    /**
     * This is read from the intent. The value "viewMyStore" selects the change-home-store branch
     * in loadUi.
     */
    private String hotUserOption;

    /**
     * This is a snapshot of the session's login flag taken in onCreate. Later logins or logouts do
     * not change it while this screen lives.
     */
    private Boolean isUserLoggedIn;

    //Helper Services
    private ProfileServicesInterface profileServicesInterface = HebApplication.retrofit.create(ProfileServicesInterface.class);
    private BroadcastReceiver mReceiver;
    private StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.retrofit.create(StoreLocatorServiceInterface.class);

    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //adding the content view to the drawer
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, and the next line attaches it to the drawer at
        // index 0, making it the drawer's first child.
        contentView = inflater.inflate(R.layout.store_locator_details_ui, null, false);
        Drawer.addView(contentView, 0);

        // Injection runs after the content view is attached so that the bindings can find their
        // views in the activity's hierarchy.
        ButterKnife.inject(this);

        // A missing extra yields 0, and the fetch below is still made with "0".
        storeId = getIntent().getIntExtra("storeId", 0);
        hotUserOption = (getIntent().getStringExtra("hotUserOption"));

        Log.d(TAG, Integer.toString(storeId));

        isUserLoggedIn = SessionManager.isLoggedIn;

        // The screen stays empty behind the progress bar until this asynchronous call returns,
        // because loadUi is only called from its success path.
        getStoreDetailsSFC(String.valueOf(storeId));

    }

    /**
     * This method loads the UI by using the storeDetails data that was retrieved from the REST call
     */
    public void loadUi()
    {
        TextView storeAddress = (TextView) findViewById(R.id.tvStoreAddress);
        TextView storeCityStateZip = (TextView) findViewById(R.id.tvStoreCityStateZip);
        TextView storePhoneNumber = (TextView) findViewById(R.id.tvStoreDetailsStorePhoneNumber);
        TextView pharmacyPhoneNumber = (TextView) findViewById(R.id.tvPharmacyPhoneNumber);
        TextView hotUserOptionTextView = (TextView) findViewById(R.id.tvStoreDetailsHotUserOptions);

        //Linear layouts for each main hours category (Store Hours and Pharmacy hours)
        LinearLayout llStoreHours = (LinearLayout) findViewById(R.id.llStoreHours);
        LinearLayout llPharmacyHours = (LinearLayout) findViewById(R.id.llPharmacyHours);
        LinearLayout pharmacyInfo = (LinearLayout) findViewById(R.id.llStoreDetailsPharmacyInfo);

        RelativeLayout rlStoreHours = (RelativeLayout) findViewById(R.id.storeDetailsStoreHours);
        RelativeLayout rlStorePhone = (RelativeLayout) findViewById(R.id.rlStoreDetailStoreMainPhoneNumber);
        RelativeLayout rlStoreHotUserOptions = (RelativeLayout) findViewById(R.id.rlStoreDetailsHotUserOptions);
        RelativeLayout rlStoreFeatures = (RelativeLayout) findViewById(R.id.rlStoreFeaturesRow);

        // This method assumes storeDetails is non-null, which holds because the success path of
        // getStoreDetailsSFC is its only caller.
        setTitle(storeDetails.getStoreName());

        storeAddress.setText(storeDetails.getStoreAddress());

        storeCityStateZip.setText(storeDetails.getStoreCity() + ", " + storeDetails.getState() + " " +
                storeDetails.getZipCode());

        // A store without a pharmacy hides both the pharmacy block and the features row, so the
        // features screen can only be opened for pharmacy stores.
        if (storeDetails.getHasPharmacy())
        {
            // A null pharmacy hours string becomes an empty list in removeHtml, so no pharmacy
            // rows are added.
            List<StoreDetailsMainHours> mPharmacyHoursRows = separateHours(removeHtml(
                    storeDetails.getPharmacyHours()));

            for (StoreDetailsMainHours mainHours : mPharmacyHoursRows)
            {

                // Each row gets its own inflated binding with no parent, and is then appended to
                // the hours container in the order separateHours produced.
                LvRowStoreDetailsHoursBinding hoursBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.lv_row_store_details_hours, null, false);

                hoursBinding.tvWorkingDay.setText(mainHours.getWeekday());
                hoursBinding.tvWorkingDayHours.setText(mainHours.getHours());

                llPharmacyHours.addView(hoursBinding.getRoot());
            }

            pharmacyPhoneNumber.setText(storeDetails.getPharmacyPhone());

            //Show pharmacy information in UI if store has Pharmacy
            pharmacyInfo.setVisibility(View.VISIBLE);
            rlStoreFeatures.setVisibility(View.VISIBLE);
        }
        else
        {
            pharmacyInfo.setVisibility(View.GONE);
            rlStoreFeatures.setVisibility(View.GONE);
        }

        //Only populate the store hours section if store has Hours
        if (!storeDetails.getStoreHours().isEmpty())
        {
            List<StoreDetailsMainHours> mStoreHoursRows = separateHours(removeHtml(storeDetails.getStoreHours()));

            for (StoreDetailsMainHours mainHours : mStoreHoursRows)
            {

                LvRowStoreDetailsHoursBinding hoursBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.lv_row_store_details_hours, null, false);

                hoursBinding.tvWorkingDay.setText(mainHours.getWeekday());
                hoursBinding.tvWorkingDayHours.setText(mainHours.getHours());

                llStoreHours.addView(hoursBinding.getRoot());
            }

            storePhoneNumber.setText(storeDetails.getPhoneNumber());
        }
        else
        {
            rlStoreHours.setVisibility(View.GONE);
            rlStorePhone.setVisibility(View.GONE);
        }

        if (isUserLoggedIn)
        {
            // When the user is logged in, this reads the session profile's store detail, so
            // profileDetailObj must be populated here.
            Log.d(TAG, SessionManager.profileDetailObj.getStoreDetail().getStoreId());
            Log.d(TAG, String.valueOf(storeId));

        /*
          If user is viewing his/her home store, offer to change the home store.
         */
            if (hotUserOption != null && hotUserOption.equals("viewMyStore"))
            {
                // In this branch the row opens the store locator in change-home-store mode instead
                // of updating the profile directly.
                hotUserOptionTextView.setText(getString(R.string.change_my_heb_store));

                rlStoreHotUserOptions.setVisibility(View.VISIBLE);
                rlStoreHotUserOptions.setClickable(false);

                // Setting a click listener makes an Android view clickable again, so this row
                // still responds to taps even after setClickable(false) above.
                rlStoreHotUserOptions.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent enhancedStoreLocatorIntent = new Intent(getBaseContext(), EnhancedStoreLocator.class);
                        enhancedStoreLocatorIntent.putExtra("intentNavigation", "changeHomeStore");
                        startActivity(enhancedStoreLocatorIntent);
                    }
                });
            }
        /*
          This store is already the user's home store
         */
            else if (String.valueOf(storeId).equals(SessionManager.profileDetailObj.getStoreDetail().getStoreId()))
            {
                rlStoreHotUserOptions.setVisibility(View.VISIBLE);
                rlStoreHotUserOptions.setClickable(false);
                hotUserOptionTextView.setText(getString(R.string.my_heb_store));
            }
            else
            {
                rlStoreHotUserOptions.setVisibility(View.VISIBLE);

                rlStoreHotUserOptions.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The request carries only this store's id as the new home store, and the
                        // profile id is set from the session before sending.
                        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest("", new
                                UpdateProfileRequest.ProfileDetails
                                (String.valueOf(storeId)));
                        updateProfileRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());

                        final Call<AtgProfile> updateProfileCall = profileServicesInterface.updateProfile(updateProfileRequest);

                        updateProfileCall.enqueue(
                                new Callback<AtgProfile>()
                                {
                                    @Override
                                    public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response)
                                    {
                                        // The progress bar is dismissed on every response, and the
                                        // same happens on failure.
                                        dismissProgressBar();
                                        if (response.isSuccessful())
                                        {
                                            //Update MyStore value when user picks this store as home store
                                            HebApplication.getSessionManager().updateStore(storeDetails);
                                            hotUserOptionTextView.setText(getString(R.string.my_heb_store));
                                            rlStoreHotUserOptions.setClickable(false);
                                        }
                                        else
                                        {
                                            // In this line "this" is the anonymous Callback, not
                                            // the activity, so RetrofitErrors receives the call
                                            // together with the callback that handles it.
                                            new RetrofitErrors(response, StoreLocatorDetails.this, updateProfileCall, this);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AtgProfile> call, Throwable error)
                                    {
                                        dismissProgressBar();
                                    }
                                }
                        );
                    }
                });
            }

        }
    }

    /**
     * This method uses a regular expression to separate the day of the week from the hours of operation.
     *
     * @param storeHours A list of Strings that will be parsed.
     *
     * @return List of storeDeatilsMainHours that will be used to load the UI.
     */
    public List<StoreDetailsMainHours> separateHours(List<String> storeHours)
    {
        // Each input string produces one row if it has no comma, or one row per comma-separated
        // piece. For example, "Mon 7am,Tue 8am" gives ("Mon", "7am") and ("Tue", "8am"). Pieces
        // keep any space that follows a comma, so "Mon 7am, Tue 8am" gives a day of " Tue".
        List<StoreDetailsMainHours> mStoreHoursRows = new ArrayList<>();

        for (String hours : storeHours)
        {
            if (hours.contains(","))
            {
                List<String> separated = Arrays.asList(hours.split(","));

                for (String weekday : separated)
                {
                    Pattern pattern = Pattern.compile(STORE_HOUR_DAY_PATTERN);

                    Matcher matcher = pattern.matcher(weekday);

                    // A piece with no digit becomes a row whose day is the whole piece and whose
                    // hours are empty.
                    if (!matcher.find())
                    {
                        mStoreHoursRows.add(new StoreDetailsMainHours(weekday, ""));
                        continue;
                    }

                    int start = matcher.start(1);

                    // One character before the first digit, usually a space, is dropped. For "Mon
                    // - Fri 7am - 10pm" the first digit is at index 10, so day is "Mon - Fri" and
                    // hours is "7am - 10pm". When the digit is at index 0, Math.max keeps the end
                    // at 0 and day is "".
                    String day = weekday.substring(0, Math.max(start - 1, 0));
                    String dayHours = weekday.substring(start, weekday.length());

                    mStoreHoursRows.add(new StoreDetailsMainHours(day, dayHours));
                }
            }
            else
            {
                Pattern pattern = Pattern.compile(STORE_HOUR_DAY_PATTERN);

                Matcher matcher = pattern.matcher(hours);

                if (!matcher.find())
                {
                    // The same parsing as the comma branch, applied to the whole string.
                    mStoreHoursRows.add(new StoreDetailsMainHours(hours, ""));
                    continue;
                }

                int start = matcher.start(1);

                String day = hours.substring(0, Math.max(start - 1, 0));
                String dayHours = hours.substring(start, hours.length());

                mStoreHoursRows.add(new StoreDetailsMainHours(day, dayHours));
            }
        }

        return mStoreHoursRows;
    }

    /**
     * Helper Method to change activities
     *
     * @param v The clicked view
     */
    public void onWeeklyFromStoreDetails(View v)
    {
        Intent weeklyAdIntent = new Intent(this, ProductList.class);
        // The store is passed as the "store" extra, and it is null if this runs before the fetch
        // finishes.
        weeklyAdIntent.putExtra("store", storeDetails);
        startActivity(weeklyAdIntent);
    }

    /**
     * Opens the activity that lists the store's features
     *
     * @param v The clicked view
     */
    public void onSeeStoreFeaturesClicked(View v)
    {
        Intent intent = new Intent(getBaseContext(), DetailsFeatures.class);
        // The key "areas" must match what DetailsFeatures reads. The cast requires the parsed list
        // to be an ArrayList, and a null list opens an empty features screen.
        intent.putExtra("areas", (ArrayList<StoreArea>) area);
        startActivity(intent);
    }

    /**
     * Asks the user to confirm, then directs the user to the phone app to call the store.
     *
     * @param view The clicked view
     */
    public void onStorePhoneNumberClicked(View view)
    {
        final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));
        // The TextView itself is captured, not its text, and it is handed to leaveAppToPhone only
        // after the user confirms.
        final TextView phoneNumber = (TextView) findViewById(R.id.tvStoreDetailsStorePhoneNumber);

        renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                leaveAppToPhone(phoneNumber);
                renameListBuilder.dismiss();
            }
        });

        // The empty tag means this dialog is not looked up later by tag.
        renameListBuilder.show(getFragmentManager(), "");
    }

    /**
     * Asks the user to confirm, then directs the user to the phone app to call the pharmacy.
     *
     * @param view The clicked view
     */
    public void onStorePharmacyPhoneNumberClicked(View view)
    {
        final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));

        // This is the pharmacy number view, which is filled only when the store has a pharmacy.
        final TextView phoneNumber = (TextView) findViewById(R.id.tvPharmacyPhoneNumber);

        renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                leaveAppToPhone(phoneNumber);
                renameListBuilder.dismiss();
            }
        });

        renameListBuilder.show(getFragmentManager(), "");
    }

    /**
     * Method to launch maps app to get directions to a store
     *
     * @param view The clicked view
     */
    public void onGetDirectionsClicked(View view)
    {
        final DialogBuilder renameListBuilder = DialogBuilder.getNewInstance(getString(R.string.are_you_sure_you_want_to_leave_the_app));
        // The destination is the street address and city joined by one space. It is built when the
        // button is tapped, so storeDetails must already be loaded.
        final String locationToMap = storeDetails.getStoreAddress() + " " + storeDetails.getStoreCity();

        renameListBuilder.setCustomPositiveButton(getString(R.string.leave_app_string), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                leaveAppToMaps(locationToMap);
                renameListBuilder.dismiss();
            }
        });

        renameListBuilder.show(getFragmentManager(), "");
    }


    //----------------------REST CALLS--------------------//

    private void getStoreDetailsSFC(String storeID)
    {

        // Every path of the callback dismisses this progress bar.
        showProgressBar();
        // The version is passed both to the log line and to the service call along with the id.
        final String version = "v1";

        Log.d(TAG, "https://api.grocer.example:443/REST/" + version + "/store/" + storeID);

        Call<StoreDetail> storeDetailsCall = storeLocatorServiceInterface.getStoreDetail(version, storeID);
        storeDetailsCall.enqueue(new Callback<StoreDetail>()
        {
            @Override
            public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response)
            {
                if (response.isSuccessful())
                {
                    storeDetails = response.body();
                    // A response without areas still shows the error dialog, but the code
                    // continues and loadUi runs with area and features left null.
                    if (storeDetails.getArea()!=null)
                    {
                        areas = storeDetails.getArea();
                        area = areas.getArea();

                        features = getListOfFeatures(area);
                    }
                    else
                    {
                        // The dialog is shown, yet the details that were returned still load after
                        // it.
                        displayErrorDialog();
                    }

                    dismissProgressBar();
                    loadUi();
                }
                else
                {
                    // An unsuccessful HTTP status or a transport failure shows the error dialog
                    // and leaves the screen unfilled, because loadUi is not called on either path.
                    displayErrorDialog();
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<StoreDetail> call, Throwable throwable)
            {
                displayErrorDialog();
                dismissProgressBar();
            }
        });
    }
    //-------------------END REST CALLS -----------------//

    @Override
    protected void onResume()
    {
        // Lifecycle data collection starts before the superclass resumes, while onPause below
        // pauses it only after the superclass pauses.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        HebApplication.hebAnalytics.pauseLifecycleData();

        // Unregistering is guarded because a receiver may never have been assigned.
        if (mReceiver!=null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Utility Method to combine all features of the given areas into one list
     *
     * @param areas The store areas
     *
     * @return List of Area features
     */
    public List<StoreFeature> getListOfFeatures(List<StoreArea> areas)
    {
        // The result is a new list in area order, then feature order within each area. An empty
        // area list gives an empty result, and each area's feature list must be non-null.
        List<StoreFeature> featureList = new ArrayList<>();
        for (StoreArea area : areas)
        {
            for (StoreFeature feature : area.getFeatureList())
            {
                featureList.add(feature);
            }
        }

        return featureList;
    }

    /**
     * This turns the raw hours text into one string per displayed line. A null input returns an
     * immutable empty list, which loadUi turns into no hours rows.
     */
    public List<String> removeHtml(String hoursString)
    {
        if (hoursString == null)
        {
            return Collections.emptyList();
        }

        // The input is split as is, with no other markup removed.
        String cleanHours = hoursString;

        // "Mon 7am\n&lt;/span&gt;&lt;/p&gt; Tue 8am" gives ["Mon 7am", "Tue 8am"]. Trailing empty
        // strings are dropped, and the list returned is fixed-size.
        return Arrays.asList(cleanHours.split("\\n&lt;\\/span&gt;&lt;\\/p&gt;\\s*"));
    }

    private void displayErrorDialog()
    {
        // This shows the same fixed title and message for an unsuccessful response, a transport
        // failure and a response without areas.
        ErrorMessageDialog dialog = ErrorMessageDialog.getNewInstance("Store Details Not Found", "Unable to retrieve details for selected store. Please" +
                " try again.");

        // The dialog's title doubles as its fragment tag.
        dialog.show(getFragmentManager(), "Store Details Not Found");
    }
}
