/*
 * Login screen activity. On create it marks the window secure, and if a session already exists it
 * hands off to validateUser without inflating a layout. Otherwise it binds the email and password
 * fields, enables the login button only while both hold text, and may prompt for fingerprint
 * login. Typed and fingerprint logins both validate input, report the credentials to the
 * fingerprint state manager, then call the inherited getToken. When the screen was launched with
 * comingFrom set to ComingFromALoginClass, getToken also gets a success step that opens the
 * deep-linked login target, and that same value decides where registration and
 * continue-without-registering lead.
 */
package com.soldavex.android.activities.startscreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;
import com.soldavex.android.util.utils.Utils;

public class StartScreen extends DrawerBaseActivity {

  /**
   * Toast text shown by both clickedUserLogin and loginViaFingerprint when either credential is
   * empty.
   */
  private static final String VALIDATION_MESSAGE = "Please enter Username or Password.";
  protected ProgressBar progressBar;
  public ProfileDetail profileDetail;
  private Button btnLogin;
  private TextInputEditText etUserEmail, etPassword;
  /**
   * Caller tag taken from the comingFrom extra; onCreate replaces a missing value with an empty
   * string, so the equals checks in the click handlers never run on null.
   */
  String comingFromClass;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps this window, which shows credential fields, out of screenshots and
    // non-secure displays.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    forcePlayServicesUpdate();
    comingFromClass = getIntent().getStringExtra("comingFrom");
    if (comingFromClass == null) {
      comingFromClass = "";
    }
    HebApplication.setDisplayDensity(Utils.getDensity(this));
    // With a session already active no layout is set, so the view fields below stay unassigned on
    // this path.
    if (SessionManager.isLoggedIn) {
      validateUser();
    } else {
      setContentView(R.layout.startscreen);
      progressBar = findViewById(R.id.progress_bar);
      etUserEmail = findViewById(R.id.etEmail);
      etPassword = findViewById(R.id.etPassword);

      // Both fields share one watcher because the button state depends on the pair, not on
      // whichever field changed.
      etUserEmail.addTextChangedListener(textWatcher);
      etPassword.addTextChangedListener(textWatcher);

      btnLogin = findViewById(R.id.btnLoginSS);
      if (getActionBar() != null) {
        getActionBar().hide();
      }
      // Offer fingerprint login when it is available and credentials are stored.
      if (FingerprintAuthSession.canStart(this) && FingerprintAuthSession.shouldStart(this) && FingerprintAuthSession.hasSavedCredentials(this) && FingerprintAuthSession
          .getInstance().getStateManager().hasCredentialsStored(this)) {
        // The dialog is shown once right away below; the click listener lets the user reopen it
        // later.
        View fingerprintLoginButton = findViewById(R.id.tvUseTouchIdLogin);
        fingerprintLoginButton.setOnClickListener(this::showFingerprintLoginDialog);
        showFingerprintLoginDialog(fingerprintLoginButton);
      }
    }
  }

  /**
   * Field initialisers run before onCreate, but the callback reads etUserEmail and etPassword only
   * when text changes, after both have been bound.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // isEmpty is true only when both fields contain text; for example, email filled and password
      // blank gives false and disables the button.
      boolean isEmpty = !TextUtils.isEmpty(etUserEmail.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString());
      btnLogin.setEnabled(isEmpty);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  @Override
  protected void onResume() {
    // Analytics lifecycle collection starts before super.onResume, and onPause pauses it before
    // super.onPause.
    HebApplication.getHebAnalytics().collectLifecycleData(this);
    super.onResume();
    // Passes both credential fields to maskView on every resume.
    hidePIIViews();
  }

  @Override
  protected void onPause() {
    HebApplication.getHebAnalytics().pauseLifecycleData();
    super.onPause();
  }

  @SuppressWarnings("unused")
  public void clickedUserLogin(View v) {
    HebApplication.getHebAnalytics().trackAction("Login");
    Utils.hideKeyboard(this);
    // Only the email is trimmed; the password is used exactly as typed, so spaces in it count as
    // characters.
    String email = Utils.getSafeTextString(etUserEmail).trim();
    String pw = Utils.getSafeTextString(etPassword);
    // The button is enabled only when both fields have text, but this check still matters: an
    // email of only spaces becomes empty after trimming.
    if (email.isEmpty() || pw.isEmpty()) {
      Toast.makeText(this, StartScreen.VALIDATION_MESSAGE, Toast.LENGTH_LONG).show();
      return;
    }
    // Update the FingerPrint Auth state manager that we've submitted fresh credentials.
    if (FingerprintAuthSession.canStart(this) && FingerprintAuthSession.shouldStart(this)) {
      // The true flag marks a typed submission; the fingerprint path makes the same call with
      // false.
      FingerprintAuthSession.getInstance().getStateManager().credentialsSubmitted(true, email, pw);
    }
    // A success step is attached only when the launching screen tagged itself
    // ComingFromALoginClass; otherwise getToken gets null for both callbacks.
    if (comingFromClass.equals("ComingFromALoginClass")) {
      callLoginService(email, pw);
    } else {
      getToken(email, pw, null, null);
    }
  }

  /**
   * Callback handed to startLogin in showFingerprintLoginDialog; it repeats clickedUserLogin's
   * checks on credentials that arrive without going through the input fields.
   */
  public void loginViaFingerprint(String username, String password) {
    HebApplication.getHebAnalytics().trackAction("Login");
    Utils.hideKeyboard(this);
    if (username.isEmpty() || password.isEmpty()) {
      Toast.makeText(this, StartScreen.VALIDATION_MESSAGE, Toast.LENGTH_LONG).show();
      return;
    }
    // Update the FingerPrint Auth state manager that we've submitted fresh credentials.
    if (FingerprintAuthSession.canStart(this) && FingerprintAuthSession.shouldStart(this)) {
      FingerprintAuthSession.getInstance().getStateManager().credentialsSubmitted(false, username, password);
    }
    if (comingFromClass.equals("ComingFromALoginClass")) {
      callLoginService(username, password);
    } else {
      getToken(username, password, null, null);
    }
  }


  /**
   * Wraps getToken with a success callback that starts DeepLinkUtils.loginIntent for
   * DeepLinkUtils.loginClass through Utils.startActivityWithHomeScreenOnBackStack.
   */
  public void callLoginService(String username, String pw) {
    getToken(username, pw, new CustomOnSuccess() {
      @Override
      public void performAfterLogin() {
        Utils.startActivityWithHomeScreenOnBackStack(DeepLinkUtils.loginIntent, StartScreen.this, DeepLinkUtils.loginClass);
      }
    }, null);
  }


  /**
   * Builds and shows an error dialog with the given message and an OK button that only dismisses
   * it.
   */
  public void makeAccountLockedAlert(String message) {
    AlertDialog dialog = new AlertDialog.Builder(this, R.style.HebDialogStyle).setTitle(R.string.log_in_error).setMessage(message)
        .setPositiveButton(getString(R.string.ok), (_dialog, which) -> _dialog.dismiss()).create();
    dialog.show();
  }

  private void validateUser() {
    HebApplication.getDatabaseHelper().onSwitchUserStatus(); // to validate user from db
  }

  /* ********* Button clicks ************* */
  @SuppressWarnings("unused")
  public void clickedRegisterBtn(View v) {
    Intent intent = new Intent(StartScreen.this, LetsGetStartedActivity.class);
    // Only the ProductOrderDetailsClass tag is forwarded to registration; any other tag is
    // dropped.
    if (comingFromClass.equals("ProductOrderDetailsClass")) {
      intent.putExtra("comingFrom", "ProductOrderDetailsClass");
    }
    startActivity(intent);
  }

  @SuppressWarnings("unused")
  public void clickedForgotPassword(View v) {
    startActivity(new Intent(StartScreen.this, ForgotPasswordActivity.class));
  }

  /**
   * Used both as the button's click listener and for the automatic prompt in onCreate; the button
   * becomes visible only when startLogin returns true, and the failure callback passed to it does
   * nothing.
   */
  public void showFingerprintLoginDialog(View fingerprintLoginButton) {
    // We call this once preemptively, and if it's gonna happen, let's make sure the button is visible.
    if (FingerprintAuthSession.getInstance().getStateManager().startLogin(this, this::loginViaFingerprint, () -> {})) {
      fingerprintLoginButton.setVisibility(View.VISIBLE);
    }
  }

  @SuppressWarnings("unused")
  public void clickedContinueNoRegister(View v) {
    // When opened by a screen that needed login, finishing returns to that screen; otherwise
    // HomeScreen is started and this screen is not finished.
    if (comingFromClass.equals("ComingFromALoginClass")) {
      finish();
    } else {
      HebApplication.getHebAnalytics().trackAction("continueWithoutRegistering");
      Intent i = new Intent(this, HomeScreen.class);
      startActivity(i);
    }
  }

  /**
   * Overridden with an empty body, so a call to getProfileDetail on this screen does nothing.
   */
  @Override
  public void getProfileDetail() {

  }

  private void hidePIIViews() {
    Dalnorex.maskView(etUserEmail);
    Dalnorex.maskView(etPassword);
  }
}
