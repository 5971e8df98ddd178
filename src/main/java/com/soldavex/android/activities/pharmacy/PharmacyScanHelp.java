/*
 * Shows a barcode help image inside the drawer layout with the drawer locked. It closes when the
 * user taps Done in the action bar or the control wired to onCloseHelpImage.
 */
package com.soldavex.android.activities.pharmacy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.util.utils.Utils;

public class PharmacyScanHelp extends DrawerBaseActivity {

    private static final String TAG = PharmacyScanHelp.class.getSimpleName();

    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero clears the window animation style resource for this activity.
        getWindow().setWindowAnimations(0);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.barcode_help_image_ui, null, false);

        Drawer.addView(contentView, 0);

        // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer stays shut and cannot be swiped
        // open on this screen.
        drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        // Utils.colorMenu runs after inflation, so it is applied to the done item.
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.done_button:
                finish();
                break;
            // Any other item is logged as an error and still passed to super, as is the done item
            // after finish().
            default:
                Log.e(TAG, "Default case hit!");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onCloseHelpImage(View v) {
        finish();
    }
}
