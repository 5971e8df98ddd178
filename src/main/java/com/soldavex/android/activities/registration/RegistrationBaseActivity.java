/*
 * Shared base for the registration screens. It keeps the Intent passed under "comingFrom" for
 * subclasses to return to, and handles crash recovery by opening the home screen and finishing.
 */
package com.soldavex.android.activities.registration;

import android.content.Intent;
import android.os.Bundle;

import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.storesign.HomeScreen;

public class RegistrationBaseActivity extends DrawerBaseActivity
{
    protected Intent comingFromClass;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        comingFromClass = getIntent().getParcelableExtra("comingFrom");
    }

    @Override
    public void onCrashRecovery()
    {
        launchHomeScreen();
    }

    protected void launchHomeScreen()
    {
        startActivity(new Intent(this, HomeScreen.class));
        finish();
    }

    /**
     * Overrides the drawer base's check with true for every subclass.
     */
    @Override
    protected boolean isRegistration()
    {
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }
}
