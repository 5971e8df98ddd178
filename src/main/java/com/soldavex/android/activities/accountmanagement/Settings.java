/*
 * Shows the settings screen inside the navigation drawer. onCreate inflates the layout, adds it to
 * the drawer and binds the views. setupDebugFields fills a debug panel: it shows a version label,
 * the stored Authorization value, the environment radio buttons and the server's reported host. It
 * also switches the static host when a radio button is checked. The click handlers open the policy
 * and terms pages in a web view or start the FAQ activity, and the lifecycle methods start and
 * pause analytics collection.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.responsemodels.magresponse.AtgHostResponse;
import com.soldavex.android.util.serviceinterfaces.TokenServiceInterface;
import com.soldavex.android.util.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Settings extends DrawerBaseActivity {
    public static final String TAG = Settings.class.getSimpleName();
    /**
     * PRIVATE_MODE is 0, the same value as Context.MODE_PRIVATE, so the preferences file is
     * readable only by this app.
     */
    private static final String PREF_NAME = "H-E-B";
    private static final int PRIVATE_MODE = 0;
    /**
     * This field is static and is initialised when the class loads, so the token retrofit instance
     * must exist before Settings is first used.
     */
    private static TokenServiceInterface tokenServiceInterface =
            HebApplication.tokenRetrofit.create(TokenServiceInterface.class);
    private SharedPreferences pref;
    private View contentView;

    RelativeLayout rlFaqs;

    TextView tvVersionNumber;

    TextView tvBuildTime;

    LinearLayout llDebugContainer;

    TextView tvOauthToken;

    TextView tvWSAGEnvironment;

    RadioGroup enviorments;

    RadioButton cert1;

    RadioButton cert2;

    /**
     * The content view has to be in the drawer before ButterKnife.inject, because every binding is
     * required.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.app_settings, null, false);
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);
    }


    /**
     * Makes the debug container visible and fills its labels. The token label is written only when
     * the stored Authorization string is non-empty, so an empty value leaves the label as laid
     * out.
     */
    private void setupDebugFields() {
        llDebugContainer.setVisibility(View.VISIBLE);
        tvVersionNumber.setText("1.10.2");
        tvBuildTime.setText("");
        // Reads through the application context rather than the activity, so the preferences file
        // is the one shared across the app under PREF_NAME.
        pref = HebApplication.getContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        if (!pref.getString("Authorization", "").isEmpty()) {
            tvOauthToken.setText(pref.getString("Authorization", ""));

        }
        if ("prod".equals("certWsag")) {
            if (HebApplication.isCERT1) {
                cert1.setChecked(true);
                cert2.setChecked(false);
            } else {
                cert2.setChecked(true);
                cert1.setChecked(false);
            }
        } else {
            cert1.setVisibility(View.GONE);
            cert2.setVisibility(View.GONE);
        }

        // Checking the first button sets the static CERT1 flag and its host. Any other checked id,
        // including a cleared group, selects the second host. The change is global to the
        // application, not limited to this screen.
        enviorments.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbCert1) {
                    HebApplication.isCERT1 = Boolean.TRUE;
                    HebApplication.ATG_HOST = "https://cert-selling1-api.grocer.example";
                } else {
                    HebApplication.isCERT1 = Boolean.FALSE;
                    HebApplication.ATG_HOST = "https://cert-selling2-api.grocer.example";
                }
            }
        });

        // Shows the host returned by the token service next to the statically set one, so the two
        // can be compared. Both an unsuccessful response and a network failure are only logged.
        Call<AtgHostResponse> getAtgHost = tokenServiceInterface.getAtgHost();
        getAtgHost.enqueue(new Callback<AtgHostResponse>() {
            @Override
            public void onResponse(Call<AtgHostResponse> call, Response<AtgHostResponse> response) {
                if (response.isSuccessful()) {
                    tvWSAGEnvironment.setText(response.body().getAtgHost() + "\nHardcoded Host: " + HebApplication.ATG_HOST);

                } else {
                    Log.d(TAG, "Not Success:  Failure to get ATG environment ");
                }
            }

            @Override
            public void onFailure(Call<AtgHostResponse> call, Throwable t) {
                Log.d(TAG, "onFailure:  Failure to get ATG environment ");
            }
        });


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
     * Called on clickListener of privacy policy.
     *
     * @param view view
     */
    public void onPoliciesClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/privacy-policy.jsp");
    }

    /**
     * Called on clickListener of term and condition.
     *
     * @param view view
     */
    public void onTermsNConditionClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/terms-and-conditions.jsp");
    }

    /**
     * Called to move to FAQ Activity.
     *
     * @param view view
     */
    public void onFaqsClick(View view) {
        startActivity(new Intent(getBaseContext(), Faq.class));
    }
}
