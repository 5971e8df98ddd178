/*
 * Registration step that lets the user pick a store or skip. Both choices open
 * WantMoreRegistrationActivity with extras saying whether to start store selection, plus the
 * comingFromClass value inherited from the base activity. On creation it may also hand off to the
 * fingerprint session to offer fingerprint setup. A returned result with request code 3 and
 * RESULT_OK is treated as a skip, and back press opens HomeScreen.
 */
package com.soldavex.android.activities.startscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.registration.RegistrationBaseActivity;
import com.soldavex.android.activities.registration.WantMoreRegistrationActivity;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.databinding.ActivityPickStoreSplashBinding;
import com.soldavex.android.util.FingerprintAuthSession;

public class PickStoreSplashActivity extends RegistrationBaseActivity {

    private ActivityPickStoreSplashBinding rootBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootBinding = ActivityPickStoreSplashBinding.inflate(getLayoutInflater());
        setContentView(rootBinding.getRoot());
        createListeners();
        showSetupFingerprint();
    }

    private void showSetupFingerprint() {
        // Both checks must pass; the state manager is then told the credentials were accepted,
        // with this activity as context.
        if (FingerprintAuthSession.canStart(this) && FingerprintAuthSession.shouldStart(this)) {
            FingerprintAuthSession.getInstance().getStateManager().credentialsAccepted(this);
        }
    }

    private void createListeners() {
        rootBinding.btnPickStore.setOnClickListener(view -> clickPickStore());
        rootBinding.tvSkipPickStore.setOnClickListener(view -> clickSkipPickStore());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Request code 3 with RESULT_OK continues the flow exactly as if skip had been tapped; any
        // other code, or a cancelled result, does nothing.
        if(resultCode == Activity.RESULT_OK && requestCode == 3) {
            clickSkipPickStore();
        }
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void clickPickStore(){
        HebApplication.getHebAnalytics().trackAction("Registration Pick Store Successful");
        Intent intent = new Intent(this,WantMoreRegistrationActivity.class);
        // Only this path adds intentNavigation and intentRespond (11); the skip path sends just
        // startSelectStore false and comingFrom.
        intent.putExtra("startSelectStore", true);
        intent.putExtra("intentNavigation","pickStoreSplash");
        intent.putExtra("intentRespond", 11);
        intent.putExtra("comingFrom", comingFromClass);
        startActivity(intent);
    }

    private void clickSkipPickStore(){
        HebApplication.getHebAnalytics().trackAction("Registration Skip No Store");
        Intent intent = new Intent(this,WantMoreRegistrationActivity.class);
        intent.putExtra("startSelectStore",false);
        intent.putExtra("comingFrom", comingFromClass);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; HomeScreen is started on top of
        // it.
        startActivity(new Intent(this,HomeScreen.class));
    }
}
