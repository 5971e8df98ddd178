package com.soldavex.android.activities.accountmanagement;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.model.requestmodels.profile.ResetPasswordRequest;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.utils.Utils;
import com.soldavex.android.util.utils.ValidationUtils;
import com.elvivan.gandalf.ApiErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This is the activity that gets opened when a user clicks to reset
 * their password.
 *
 */
public class ResetPasswordActivity extends DrawerBaseActivity
{
	private static final String TAG = ResetPasswordActivity.class.getSimpleName();
	private ProfileServicesInterface profileServicesInterface;
	private String token;
	private View contentView;

	/**
	 * Variables for the various text fields, labels and buttons on the page.
	 */
	protected TextInputLayout newPasswordLayout;
	protected TextInputLayout confirmPasswordLayout;
	protected TextInputEditText edNewPasswordOne;
	protected TextInputEditText edNewPasswordTwo;
	protected Button btnSaveButton;

	/**
	 * Instantiate the retrofit service interface.
	 */
	{
		// An instance initializer runs before onCreate, so the service exists before any click
		// handler can call resetPasswordCall. It is created once for each activity instance.
		final Retrofit retrofit = HebApplication.getRetrofit();
		this.profileServicesInterface = retrofit.create(ProfileServicesInterface.class);
	}

	/**
	 * This method binds the user interface, sets up the toolbar and initializes the event handler.
	 *
	 * @param savedInstanceState The saved current state of the system.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout is inflated with no parent and added at index 0 of Drawer, so it becomes the
		// first child there and later children are drawn above it.
		contentView = getLayoutInflater().inflate(R.layout.change_temporary_password, null);

		Drawer.addView(contentView, 0);

		this.setTitle(R.string.change_password_label);

		// This must run before the listeners below are attached. Otherwise edNewPasswordOne and
		// edNewPasswordTwo are still null.
		bindViews(contentView);

        if(getActionBar() != null)
		{
			getActionBar().setIcon(new ColorDrawable(getResources().getColor(R.color.transparent)));
		}


        // Both fields share one watcher, so an edit to either field re-checks the save button.
        edNewPasswordOne.addTextChangedListener(textWatcher);
        edNewPasswordTwo.addTextChangedListener(textWatcher);

        // The reset token comes from the "t" query parameter of the launching URI and is sent
        // along with the new password. If the parameter is absent, token is null.
        Uri uri = getIntent().getData();
        token=uri.getQueryParameter("t");
	}

	/**
	 * The watcher reads the fields and the button only when text changes, which happens after
	 * bindViews has assigned them.
	 */
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		    // The button is enabled only when both fields are non-empty. Password rules and
		    // matching are checked later, on submit, by isFormValid.
		    boolean canEnableSubmit = !TextUtils.isEmpty(edNewPasswordOne.getText().toString()) && !TextUtils.isEmpty(edNewPasswordTwo.getText().toString());
            btnSaveButton.setEnabled(canEnableSubmit);
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * This method binds UI Resources.
	 *
	 * @param view The root view holding the form fields.
	 */
	private void bindViews(View view)
	{
		newPasswordLayout = (TextInputLayout) view.findViewById(R.id.cvNewPassword);
        confirmPasswordLayout = (TextInputLayout) view.findViewById(R.id.cvConfirmNewPassword);
        edNewPasswordOne = (TextInputEditText) view.findViewById(R.id.etNewPassword);
        edNewPasswordTwo = (TextInputEditText) view.findViewById(R.id.etReEnterNewPassword);
        btnSaveButton = (Button) view.findViewById(R.id.btnSaveButton);
	}

	/**
	 * This method operates as an event handler for when the done button is clicked.
	 *
	 * @param view The specific view that was clicked.
	 */
	public void onDoneButtonClicked(View view)
	{
		Utils.hideKeyboard(this);

		resetPasswordCall();
	}

	/**
	 * This method attempts to call the service to reset the password.
	 */
	public void resetPasswordCall()
	{
		// The progress bar is shown before validation, so every path must dismiss it: both
		// callbacks and the invalid branch below.
		Utils.safeProgressBarShow(this);

		if(isFormValid())
		{
			// Only the first field's text is sent. The second field is used only for the match
			// check.
			ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(token,Utils.getSafeTextString(edNewPasswordOne));


			this.profileServicesInterface.resetPassword(resetPasswordRequest).enqueue(new Callback<JSONObject>() {

				@Override
				public void onResponse(Call<JSONObject> call, Response<JSONObject> resp) {

					Utils.safeProgressBarDismiss(ResetPasswordActivity.this);

					if(resp.isSuccessful())
					{
						Toast.makeText(getBaseContext(),R.string.notification_password_changed,Toast.LENGTH_SHORT).show();
						Intent loginActivity = new Intent(getBaseContext(), StartScreen.class);
						// The task is cleared so that Back from the start screen does not return
						// to this form.
						loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(loginActivity);

					}
					else
					{
						// A non-2xx response shows no toast here. It is only logged.
						Log.e("RetrofitErrors",  "ResetPasswordActivity.resetPasswordCall onResponse");
						ApiErrorLogger.showErrors(ResetPasswordActivity.this, resp);
					}
				}

				@Override
				public void onFailure(Call<JSONObject> call, Throwable t) {
					Utils.safeProgressBarDismiss(ResetPasswordActivity.this);

					Toast.makeText(ResetPasswordActivity.this,"Error updating password. Please try again later.", Toast.LENGTH_SHORT).show();
				}
			});

		}
		else
		{
			Utils.safeProgressBarDismiss(this);
		}
	}

	/**
	 * This method will return true if all the current fields on the form pass validation and return false otherwise
	 *
	 * @return true if valid, false if not
	 */
	private Boolean isFormValid()
	{
		ValidationUtils validationUtils = ValidationUtils.getInstance();
		String messageErrorPasswordNotValid = getString(R.string.pw_requirements);
		// Both checks are evaluated before combining them, so both layouts can show their error at
		// the same time.
		boolean isPasswordValid = validationUtils.validatePasswordEditText(newPasswordLayout, messageErrorPasswordNotValid, messageErrorPasswordNotValid);
		boolean doPasswordsMatch = validationUtils.validateFieldsMatch(newPasswordLayout, confirmPasswordLayout, getString(R.string.message_passwords_dont_match));
		return isPasswordValid && doPasswordsMatch;
	}

	/**
	 * Logs the visibility status of the activity to Analytics.
	 *
	 * @see android.app.Activity
	 */
	@Override
	protected void onResume() {
		// Analytics are recorded before super.onResume, and in onPause before super.onPause.
		HebApplication.getHebAnalytics().collectLifecycleData(this);
		super.onResume();
	}

	/**
	 * Logs the visibility status of the activity to Analytics.
	 *
	 * @see android.app.Activity
	 */
	@Override
	protected void onPause() {
		HebApplication.getHebAnalytics().pauseLifecycleData();
		super.onPause();
	}
}
