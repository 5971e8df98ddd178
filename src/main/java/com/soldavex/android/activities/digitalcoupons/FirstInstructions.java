package com.soldavex.android.activities.digitalcoupons;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.InstructionsPagerAdapter;
import com.soldavex.android.util.HebCirclePageIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * Activity which pages through the digital coupon instructions
 */
public class FirstInstructions extends DrawerBaseActivity {

    public ViewPager vpInstructions;
    HebCirclePageIndicator cpiInstructions;

    private String phoneNumber;
    private int userStatus;
    private boolean offersActive;

    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Inflate the activity content
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.activity_first_instructions, null, false);
        // Index 0 makes the content the drawer's first child. It must be added before
        // ButterKnife.inject runs below, because the pager and indicator are looked up by id in this
        // layout.
        Drawer.addView(contentView, 0);

        // Assign fields
        ButterKnife.inject(this);

        // Remove the toolbar
        toolbar.setVisibility(View.GONE);

        // Receive the user status, phone number and offers status
        userStatus = getIntent().getIntExtra("userStatus", 0);
        // None of these three values is used on this screen. They are kept only so finish() can
        // pass them on to Coupons. Missing extras become 0, null and false.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        offersActive = getIntent().getBooleanExtra("hasOffers", false);

        // Create a list of fragments for each of the instructions, setting the final instruction page
        List<Fragment> fragments = Arrays.asList(
                InstructionalFragment.getNewInstance(false, 0),
                InstructionalFragment.getNewInstance(false, 1),
                InstructionalFragment.getNewInstance(false, 2),
                InstructionalFragment.getNewInstance(true, 3));

        // Setup the fragments to display on the view pager
        InstructionsPagerAdapter instructionsFragmentPagerAdapter = new InstructionsPagerAdapter(getSupportFragmentManager(), fragments);
        vpInstructions.setAdapter(instructionsFragmentPagerAdapter);
        cpiInstructions.setViewPager(vpInstructions);

        if (fragments.size() == 0) {
            cpiInstructions.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * Every exit from this screen ends here: both fragment buttons call finish(), and so does the
     * default back action. Each exit marks the overlay as seen and opens Coupons with the extras
     * received in onCreate.
     */
    @Override
    public void finish(){
        // Mode 0 is MODE_PRIVATE. The "DC" file and "dcOverlayRanBefore" key must match wherever
        // the flag is read.
        SharedPreferences prefs = getSharedPreferences("DC", 0);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putBoolean("dcOverlayRanBefore", true);
        // apply() updates the in-memory preferences at once and writes to disk later, so Coupons
        // already sees true when it starts.
        edit.apply();
        Log.d("DCOverlayPref", "changing to TRUE");

        Intent goToCoupons = new Intent(this, Coupons.class);
        goToCoupons.putExtra("userStatus", userStatus);
        goToCoupons.putExtra("phoneNumber", phoneNumber);
        goToCoupons.putExtra("hasOffers", offersActive);
        startActivity(goToCoupons);
        super.finish();
    }
}
