package com.soldavex.android.activities.startscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.profile.ForgotPasswordRequest;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user request a password reset for the account tied to an email address. Users who
 * get the ERR_081 error code are sent on to ForgotPasswordRxUser; any other error shows a
 * generic dialog.
 */
@SuppressWarnings("deprecation")
public class ForgotPassword extends DrawerBaseActivity {

    /**
     * Toast text shown after a 200 response, just before the screen closes.
     */
    private static final String REQUEST_SENT = "Request Sent";
    private static final String TAG = ForgotPassword.class.getSimpleName();

    public static final String ERR_081 = "ERR_081";

    protected @InjectView(R.id.tipEmail)TextInputLayout emailLayout;
    private TextInputEditText etEmail;

    /**
     * Created when the field is initialised, before onCreate, so HebApplication.retrofit must
     * already be set.
     */
    private ProfileServicesInterface profileServicesInterface = HebApplication.retrofit.create(ProfileServicesInterface.class);
    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.forgot_password_ui, null, false);
        // The form is added at index 0 of the drawer before injection so ButterKnife can find
        // tipEmail in it.
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);
        // Looked up by hand because only emailLayout is injected.
        etEmail = (TextInputEditText) findViewById(R.id.etEmail);
    }

    /**
     * If the form is valid then hit the reset password service
     * @param view for the button click
     */
    public void clickedResetPassword(View view){
        // Nothing is sent when validation fails.
        if (isFormValid()){
            callForgotPassword(Utils.getSafeTextString(etEmail));
        }
    }

    /**
     * This will callForgotPassword given a users email. If this is successful then the user needs to check
     * their email for a link to reset the password.
     * @param email for account user wants to reset the password on.
     */
    private void callForgotPassword(final String email) {
        showProgressBar();
        HebApplication.hebAnalytics.trackAction("forgotPassword", null);
        Call<JSONObject> call = profileServicesInterface.forgotPassword("v1", new ForgotPasswordRequest(email));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if (response.code() == 200) {
                    dismissProgressBar();
                    Toast.makeText(getBaseContext(), REQUEST_SENT, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    dismissProgressBar();
                    String errorCode =
                            (new RetrofitErrors(response, getBaseContext())).getRetrofitError().getErrorCode();
                    switch (errorCode){
                        case ERR_081:
                            Intent intent = new Intent(ForgotPassword.this, ForgotPasswordRxUser.class);
                            // The entered email is passed on as the "email" extra.
                            intent.putExtra("email", email);
                            startActivity(intent);
                            ForgotPassword.this.finish();
                            break;
                        default:
                            ErrorMessageDialog
                                    .getNewInstance("Unable to Reset Password", "Unable to reset your password at this time. Please try again.")
                                    .show(getFragmentManager(), "Unable to Reset Password");
                    }
                }
            }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t){
                    // A network failure dismisses the bar and says the request failed.
                    dismissProgressBar();
                    Toast.makeText(getBaseContext(), "Request failed", Toast.LENGTH_SHORT).show();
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
     * Check to make sure the email field is filled in and valid
     * @return true if the fields are valid false otherwise
     */
    private Boolean isFormValid(){
        // The two strings are the messages for empty and for malformed input in emailLayout.
        return ValidationUtils
                .getInstance()
                .validateEmailEditText(emailLayout, getString(R.string.req_fields),
                        getString(R.string.email_invalid));
    }
}
