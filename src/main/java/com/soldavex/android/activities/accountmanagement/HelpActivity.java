/*
 * Help screen that inflates the settings layout into the drawer container inherited from the base
 * activity, binds its labels and environment radio buttons, and starts the environment label at
 * "Production". The label field is package-visible, so a callback in the same package can later
 * replace it with a host name. Click handlers open the privacy policy or terms pages in a web view
 * or start the FAQ screen. The lifecycle hooks start and pause analytics collection around the
 * base class calls.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.util.serviceinterfaces.TokenServiceInterface;
import com.soldavex.android.util.utils.DomainConfig;
import com.soldavex.android.util.utils.Utils;

/**
 * Help Activity
 */
public class HelpActivity extends DrawerBaseActivity {

    /**
     * Public so that other classes in the package log under the same tag as this screen.
     */
    public static final String TAG = HelpActivity.class.getSimpleName();
    public static final String PRODUCTION = "Production";
    private static final String PREF_NAME = "H-E-B";
    private static final int PRIVATE_MODE = 0;

    /**
     * These views have package access rather than private access, so package classes such as the
     * host callback can write to them directly.
     */
    LinearLayout llDebugContainer;
    TextView tvVersionNumber;
    TextView tvBuildTime;
    TextView tvWSAGEnvironment;
    TextView tvOauthToken;
    RadioGroup environments;
    RadioButton prod;
    RadioButton cert1;
    RadioButton cert2;

    private TokenServiceInterface tokenServiceInterface;
    private SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and without attaching, then inserted by hand at
        // index 0 so it comes before any children the drawer already holds.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.app_settings, null, false);

        Drawer.addView(contentView, 0);

        bindViews(contentView);

        tokenServiceInterface = HebApplication.getRetrofit().create(TokenServiceInterface.class);

        // This is the default label text, which a later host response can replace.
        tvWSAGEnvironment.setText(PRODUCTION);
    }

    /**
     * Binds the views to their respective views.
     */
    private void bindViews(View contentView) {
        // The lookups search only the inflated content view, so IDs found elsewhere in the drawer
        // are not matched.
        tvVersionNumber = contentView.findViewById(R.id.tvVersionNumber);
        tvBuildTime = contentView.findViewById(R.id.tvBuildTime);
        llDebugContainer = contentView.findViewById(R.id.llDebugContainer);
        tvOauthToken = contentView.findViewById(R.id.tvOauthToken);
        tvWSAGEnvironment = contentView.findViewById(R.id.tvWSAGEnvironment);
        environments = contentView.findViewById(R.id.rgEnviorment);
        prod = contentView.findViewById(R.id.rbProd);
        cert1 = contentView.findViewById(R.id.rbCert1);
        cert2 = contentView.findViewById(R.id.rbCert2);
    }

    /* Sets the text and visibility of the views for the debug container. */
    private void setupDebugFields() {
        llDebugContainer.setVisibility(View.VISIBLE);
        tvVersionNumber.setText("2.7");
        tvBuildTime.setText("11-07-2019 3:52:10");
        pref = HebApplication.getContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        if (!pref.getString("Authorization", "").isEmpty()) {
            tvOauthToken.setText(pref.getString("Authorization", ""));
        }

        switch (DomainConfig.getInstance().getEnvironment()) {
            case CERT1:
                cert1.setChecked(true);
                break;
            case CERT2:
                cert2.setChecked(true);
                break;
            default:
                prod.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before the base class resumes and, in onPause, is paused
        // before the base class pauses.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * A public void method that takes a single View has the signature Android requires for a
     * layout onClick handler.
     */
    public void onPoliciesClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/privacy-policy.jsp");
    }

    public void onTermsNConditionClick(View view) {
        Utils.openInWebView(this, "http://www.grocer.example/common/mobile/terms-and-conditions.jsp");
    }

    public void onFaqsClick(View view) {
        // The Intent is built from the base context rather than from the activity itself.
        startActivity(new Intent(getBaseContext(), Faq.class));
    }

}
