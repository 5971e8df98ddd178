/*
 * Shows the recipe_box_cold_landing layout inside the drawer and offers two actions: going to
 * registration or opening the login dialog. Lifecycle analytics are collected while the screen is
 * visible.
 */
package com.soldavex.android.activities.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.services.LoginDialogService;

public class MyRecipeBoxColdLandingActivity extends DrawerBaseActivity {
    /* TAG */
    private static final String TAG = MyRecipeBoxColdLandingActivity.class.getSimpleName();

    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.recipe_box_cold_landing, null, false);
        Drawer.addView(contentView, 0);
    }

    @Override
    protected void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Takes a View so the layout can use it as an onClick handler.
     */
    public void goToRegistration(View view) {
        Intent i = new Intent(this, LetsGetStartedActivity.class);
        // This intent is never started here. It travels as the "comingFrom" extra, pointing at
        // MyRecipeBoxLanding.
        Intent intent = new Intent(this, MyRecipeBoxLanding.class);
        i.putExtra("comingFrom", intent);
        startActivity(i);
    }

    /**
     * Opens the shared login dialog, with this screen's TAG passed as the second argument.
     */
    public void onRecipeBoxLogin(View view) {
        LoginDialogService.showLoginDialog(this, TAG);
    }
}
