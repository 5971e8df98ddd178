/*
 * Shows the recipe box page for users who are not signed in. The layout is inflated into the
 * drawer container, and its click handlers open registration or a login dialog.
 */
package com.soldavex.android.activities.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.startscreen.Registration;
import com.soldavex.android.services.LoginDialogService;

/*
* Recipe box cold landing page, shown when not signed in, information on signing in and registering
* */

public class MyRecipeBoxColdLanding extends DrawerBaseActivity {

    private static final String TAG = MyRecipeBoxColdLanding.class.getSimpleName();
    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.recipe_box_cold_landing, null, false);
        Drawer.addView(contentView, 0);

        // Injection runs after the layout has been added to the drawer, so the views it binds
        // already exist.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume(){
        // Analytics collection resumes before the superclass resume, and is paused before the
        // superclass pause.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    public void goToRegistration(View view) {
        startActivity(new Intent(this, Registration.class));
    }

    /**
     * The login dialog is shown with this class's tag.
     */
    public void onRecipeBoxLogin(View view) {
        LoginDialogService.showLoginDialog(this, TAG);
    }
}
