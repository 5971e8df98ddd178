/*
 * Lets a user request a password reset by email. onCreate inflates the form into the drawer
 * layout, binds the views and keeps the reset button enabled only while the email field has text.
 * A click goes through clickedResetPassword, which validates the field and then calls
 * callForgotPassword. That method sends the request asynchronously and either closes the screen on
 * success or reports the error while the user stays on the form. Analytics lifecycle collection
 * starts and pauses alongside the activity's own resume and pause.
 */
package com.soldavex.android.activities.startscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.requestmodels.profile.ForgotPasswordRequest;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends DrawerBaseActivity {
    private static final String REQUEST_SENT = "Request Sent";

    public static final String ERR_081 = "ERR_081";

    protected Button btnResetPw;
    protected TextInputEditText etEmail;
    protected TextInputLayout emailLayout;

    private View contentView;

    /**
     * Created once per activity instance from the shared Retrofit client; every reset request from
     * this screen goes through it.
     */
    private ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.forgot_password_ui, null, false);
        // Index 0 inserts the form as the drawer's first child, ahead of any children already
        // added.
        Drawer.addView(contentView, 0);

        // Must run before the listeners below, which dereference the bound fields.
        bindViews(contentView);

        etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }

            // Re-evaluated on every edit: clearing the field disables the button again, and typing
            // one character re-enables it. Only emptiness is checked here, not whether the address
            // is well formed.
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    btnResetPw.setEnabled(false);
                } else {
                    btnResetPw.setEnabled(true);
                }
            }
        });

        btnResetPw.setOnClickListener(view -> clickedResetPassword(view));
    }

    private void bindViews(View view) {
        emailLayout = view.findViewById(R.id.tipEmail);
        etEmail = view.findViewById(R.id.etEmail);
        btnResetPw = view.findViewById(R.id.btnResetPw);
    }

    public void clickedResetPassword(View v) {
        // Validation shows its own error messages, so an invalid address just sends nothing.
        if (isFormValid()) {
            String cleanedEmail = Utils.getSafeTextString(etEmail);
            callForgotPassword(cleanedEmail);
        }
    }

    private void callForgotPassword(String cleanedEmail) {
        showProgressBar();
        HebApplication.getHebAnalytics().trackAction("forgotPassword", null);
        // The call runs off the main thread, and Retrofit on Android delivers onResponse or
        // onFailure back on the main thread, so the callbacks can touch views directly.
        profileServicesInterface.forgotPassword("v1", new ForgotPasswordRequest(cleanedEmail)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only a 2xx status counts as success: the toast is shown and the activity
                // finishes, returning to whatever launched it.
                if (response.isSuccessful()) {
                    dismissProgressBar();
                    Toast.makeText(getBaseContext(), REQUEST_SENT, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    dismissProgressBar();
                    // Non-2xx responses leave the form open and hand the whole response to
                    // ApiErrorLogger to present.
                    ApiErrorLogger.showErrors(ForgotPasswordActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dismissProgressBar();
                // Reached when no HTTP response arrived at all, for example with no network, so
                // there is no status to report.
                Toast.makeText(getBaseContext(), "Request failed", Toast.LENGTH_SHORT).show();
            }
        });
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
     * Validates the entire form
     *
     * @return {@link Boolean} true if form is valid, false if not
     */
    private Boolean isFormValid() {
        return ValidationUtils.getInstance().validateEmailEditText(emailLayout,
                getString(R.string.req_fields), getString(R.string.email_invalid));
    }

}
