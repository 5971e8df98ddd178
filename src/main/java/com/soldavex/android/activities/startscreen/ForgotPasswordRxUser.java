/*
 * Collects a date of birth and the last digits of a phone number to request a password reset for
 * the account whose email arrives in the launching intent. One shared TextWatcher enables the
 * submit button only when both fields hold text, and the date field opens a picker dialog instead
 * of the keyboard. clickedSubmit validates both fields and passes the email, date and digits to
 * callForgotPassword. That method shows the progress bar, sends the request asynchronously and
 * either finishes on success or shows an error dialog. Each resume masks the two personal fields
 * through Dalnorex.
 */
package com.soldavex.android.activities.startscreen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.requestmodels.profile.ForgotPasswordRequest;
import com.soldavex.android.util.HEBDatePicker;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.utils.ValidationUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordRxUser extends DrawerBaseActivity {
    private static final String REQUEST_SENT = "Request Sent";
    private static final String TAG = ForgotPasswordRxUser.class.getSimpleName();
    /**
     * Length passed to validateLengthEditText for the phone-digits field.
     */
    private static final int PHONE_LENGTH = 4;

    protected Button btnResetPw;
    protected TextView tvExtraInfo;
    protected TextInputEditText etPhoneDigits;
    protected TextInputEditText etDateOfBirth;
    protected TextInputLayout tipPhoneNumber;
    protected TextInputLayout tipDateOfBirth;
    protected ProgressBar progressBar;

    private View contentView;
    private String email;

    private ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);
    /**
     * Attached to both inputs, so an edit in either one re-checks both; one instance can serve
     * both because it reads the fields directly rather than the changed text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // True when at least one field is empty, so the button is enabled only when both have
            // text; for example, a filled date with an empty phone field keeps it disabled.
            boolean allFieldsEmpty = TextUtils.isEmpty(etDateOfBirth.getText().toString()) ||
                    TextUtils.isEmpty(etPhoneDigits.getText().toString());

            btnResetPw.setEnabled(!allFieldsEmpty);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.forgot_password_rx_ui, null, false);
        Drawer.addView(contentView, 0);

        bindViews(contentView);

        // Null if the launcher omitted the extra; the value is forwarded unchanged into the
        // request.
        email = getIntent().getStringExtra("email");

        // Turns phone numbers in the help text into tappable links.
        Linkify.addLinks(tvExtraInfo, Linkify.PHONE_NUMBERS);

        etDateOfBirth.addTextChangedListener(textWatcher);
        etPhoneDigits.addTextChangedListener(textWatcher);

        // setShowSoftInputOnFocus exists only from API 21, so older devices fall back to making
        // the text selectable; in both cases the picker, not the keyboard, is how the field gets
        // its value.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etDateOfBirth.setShowSoftInputOnFocus(false);
        } else {
            etDateOfBirth.setTextIsSelectable(true);
        }

        // Keeps the keyboard from opening when the screen first shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        etDateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Only gaining focus opens the picker, and it opens 220 ms after focus arrives
                // rather than inside the focus callback.
                if(hasFocus){
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onClickDobField(v);
                        }
                    }, 220);
                }
            }
        });
    }

    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        tipDateOfBirth = view.findViewById(R.id.tipDateOfBirth);
        tipPhoneNumber = view.findViewById(R.id.tipPhoneNumber);
        etDateOfBirth = view.findViewById(R.id.etDateOfBirth);
        etPhoneDigits = view.findViewById(R.id.etPhoneDigits);
        tvExtraInfo = view.findViewById(R.id.extraInfo);
        btnResetPw = view.findViewById(R.id.btnResetPw);
    }

    public void clickedSubmit(View view) {
        ValidationUtils validationUtils = ValidationUtils.getInstance();
        // Both validators run before the combined check, so an empty date and a short phone number
        // show their errors together instead of one at a time.
        boolean dobIsValid = validationUtils.validateNonEmptyEditText(tipDateOfBirth,
                getString(R.string.req_fields));
        // Checks the digits against PHONE_LENGTH (4); for example, an entry of 123 fails and shows
        // the req_last_four message.
        boolean phoneIsValid = validationUtils.validateLengthEditText(tipPhoneNumber, PHONE_LENGTH,
                getString(R.string.req_last_four));

        if (dobIsValid && phoneIsValid) {
            // The date is sent in whatever text format the picker wrote into the field.
            String date = etDateOfBirth.getText().toString();
            String phone = etPhoneDigits.getText().toString();
            callForgotPassword(email, date, phone);
        }
    }

    @Override
    protected void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        // Masking runs after super.onResume on every resume, so the two personal fields are masked
        // again after returning from other screens.
        hidePIIViews();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    private void callForgotPassword(String email, String date, String phone) {
        progressBar.setVisibility(View.VISIBLE);
        // Same endpoint and version as the email-only screen, but this request also carries the
        // date and phone digits.
        profileServicesInterface.forgotPassword("v1", new ForgotPasswordRequest(email, date, phone)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only a 2xx response finishes the screen; the progress bar is hidden first in
                // every branch.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), REQUEST_SENT, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    progressBar.setVisibility(View.GONE);
                    String title = "Unable to Reset Password";
                    String message = "Unable to reset your password at this time. Please try again.";
                    // Any non-2xx status gets one generic dialog; the title doubles as the
                    // fragment tag.
                    ErrorMessageDialog.getNewInstance(title, message).show(getFragmentManager(), title);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure shows the same dialog as a server error, so the user sees no
                // difference between them.
                progressBar.setVisibility(View.GONE);
                String title = "Unable to Reset Password";
                String message = "Unable to reset your password at this time. Please try again.";
                ErrorMessageDialog.getNewInstance(title, message).show(getFragmentManager(), title);
            }
        });
    }

    public void onClickDobField(View v){
        // A fresh dialog view and HEBDatePicker are built on each call, with etDateOfBirth passed
        // in alongside them.
        View view = getLayoutInflater().inflate(R.layout.custom_picker_dialog, null,false);
        HEBDatePicker picker = new HEBDatePicker(view,this, etDateOfBirth);
        picker.buildDialog();
    }

    private void hidePIIViews() {
        Dalnorex.maskView(etDateOfBirth);
        Dalnorex.maskView(etPhoneDigits);
    }

}
