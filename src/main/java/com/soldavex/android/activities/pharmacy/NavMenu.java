/*
 * Builds the pharmacy menu screen inside the drawer layout of DrawerBaseActivity and routes each
 * menu choice to the next activity with a pharmacyMode extra. onCreate inflates the menu layout
 * into Drawer at index 0, then resizes the menu rows to a fifth of the screen height. The click
 * handlers send mode 1 for refill, 2 for refill status and 10 for refill express to
 * PrescriptionInformation, and mode 3 to TransferPatientInfo.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;

public class NavMenu extends DrawerBaseActivity {
    private static final String TAG = NavMenu.class.getSimpleName();

    View contentView;

    /**
     * Default row height, replaced in onCreate before any use.
     */
    private int row_height = 91;
    /**
     * Subtracted from each row height to account for padding the layout XML already adds.
     */
    private int paddingAddedInXml= 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        contentView = inflater.inflate(R.layout.pharmacy_menu_ui, null, false);

        Drawer.addView(contentView, 0);

        ButterKnife.inject(this);

        // For example, a 1920-pixel-tall display gives 384, and each row becomes 384 - 20 = 364
        // pixels; the height is measured once, at creation.
        row_height = (getResources().getDisplayMetrics().heightPixels)/5;

        // Attach row_height dimension to each child view to make it responsive
        RelativeLayout rlNavMenuContainer = (RelativeLayout) ButterKnife.findById(this, R.id.rlNavMenuContainer);
        for (int j = 0; j < rlNavMenuContainer.getChildCount(); j++) {
            View child = rlNavMenuContainer.getChildAt(j);
            // Only direct children of the container that are RelativeLayout or TextView are
            // resized; other children keep their layout height, and nested views are not visited.
            if (child instanceof RelativeLayout || child instanceof TextView) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = row_height - paddingAddedInXml;
                child.setLayoutParams(params);
            }
        }
    }

    public void onRefillPrescription(View v) {
        Intent goToNextActivity = new Intent(this, PrescriptionInformation.class);
        goToNextActivity.putExtra("pharmacyMode", 1);
        this.startActivity(goToNextActivity);
    }

    public void onCheckRefillStatus(View v) {
        Intent goToNextActivity = new Intent(this, PrescriptionInformation.class);
        goToNextActivity.putExtra("pharmacyMode", 2);
        this.startActivity(goToNextActivity);
    }

    public void onTransferPrescription(View v) {
        Intent goToNextActivity = new Intent(this, TransferPatientInfo.class);
        goToNextActivity.putExtra("pharmacyMode", 3);
        this.startActivity(goToNextActivity);
    }

    public void onSignUpForRefillExpress(View v) {
        Intent goToNextActivity = new Intent(this, PrescriptionInformation.class);
        goToNextActivity.putExtra("pharmacyMode", 10);
        this.startActivity(goToNextActivity);
    }

    @Override
    protected void onResume() {
        // collect lifecycle data.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // pause the lifecycle data.
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();

        // Drawables under rlRootView are released after super.onDestroy, and System.gc only
        // requests a collection.
        unbindDrawables(findViewById(R.id.rlRootView));
        System.gc();
    }
}
