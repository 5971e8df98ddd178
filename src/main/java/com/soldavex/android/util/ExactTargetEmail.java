/*
 * A screen that shows an email-share form pre-filled from intent extras. When the user taps send,
 * it checks the sender name and both addresses, picks one of four Retrofit endpoints based on the
 * "Activity" extra, and sends the request asynchronously. On success it shows a toast and
 * finishes. On failure it re-enables the send control so the user can try again.
 */
package com.soldavex.android.util;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.ExactTargetEmailUiBinding;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.requestmodels.ExactTargetRequest;
import com.soldavex.android.util.serviceinterfaces.ExactTargetServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExactTargetEmail extends DrawerBaseActivity {
    private String numberOfRatings,recipientEmail,senderName, senderEmail,message, title,finalMessage,shoppingListId,
            recipeId,couponExpirationDate,productId;

    private String storeId;
    private int couponId;
    private Boolean isSenderCopied;
    private Float rating;
    public final static String TAG = ExactTargetEmail.class.getSimpleName();
    public final static String MESSAGE_SENT = "Email Sent";
    public final static String VALIDATION_MESSAGE = "You must complete all the required fields.";
    public final static String TITLE = "Send Email";
    private String callingActivity;
    private ExactTargetEmailUiBinding binding;
    private ProfileDetail profileDetail;

    /**
     * The service is static, so it is created once when the class loads and shared by every
     * instance of this screen.
     */
    private static ExactTargetServiceInterface exactTargetServiceInterface = HebApplication.getRetrofit().create(ExactTargetServiceInterface.class);

    Call<JSONObject> sendEmailEt;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setTitle(TITLE);


        // Grab the intents to pull the common info
        callingActivity = getIntent().getStringExtra("Activity");
        message =  getIntent().getStringExtra("messageValue");
        title = getIntent().getStringExtra("title");
        // If the rating extra is missing, it defaults to 0, and a rating of 0 keeps the rating bar
        // and review count hidden.
        rating = getIntent().getFloatExtra("rating", 0.0f);
        numberOfRatings = getIntent().getStringExtra("com.soldavex.android.util.NUMBER_OF_RATINGS");

        // Set up the layout
        binding = ExactTargetEmailUiBinding.inflate(this.getLayoutInflater());
        // The form is inserted as child 0 of the Drawer container that the base activity provides.
        Drawer.addView(binding.getRoot(), 0);

        // Populate the message and title
        binding.etMessage.setText(message);
        binding.etMessage.setHorizontallyScrolling(false);
        binding.etMessage.setMaxLines(50);
        binding.tvTitle.setText(title);;
        if (rating != 0.0f) {
            binding.rbReviews.setRating(rating);
            binding.rbReviews.setVisibility(View.VISIBLE);
            // The count is shown in parentheses, so the extra "12" displays as "(12)". If the
            // extra is missing, it shows "(null)".
            binding.tvReviewCount.setText("(" + numberOfRatings + ")");
            binding.tvReviewCount.setVisibility(View.VISIBLE);
        }

        // See if they are logged in and pull the log in info to populate
        if(SessionManager.isLoggedIn){
            populateHotUserFields();
        }
    }


    /**
     * Sets up the email request and sends it through the designated ExactTargetServiceInterface method depending on which activity the user is coming from
     * @param view - the view
     */
    public void onClickSendEmail(View view){
        getSpecificEmailDetails(view);
        Utils.hideKeyboard(this);
    }

    private void getSpecificEmailDetails(final View view) {
        // The form values are read at click time, so any edits made after the screen opened are
        // included.
        senderName = binding.etSenderName.getText().toString();
        senderEmail = binding.etSenderEmail.getText().toString();
        recipientEmail = binding.etRecipientEmail.getText().toString();
        finalMessage = binding.etMessage.getText().toString();
        isSenderCopied = binding.cbSendMeCopy.isChecked();

        if (isFormValid()) {
            // Switching on a String requires callingActivity to be non-null. A missing "Activity"
            // extra makes the switch throw NullPointerException.
            switch (callingActivity) {
                case "couponDetail":
                    // If the couponId extra is absent, couponId falls back to 0.
                    couponId = getIntent().getIntExtra("couponId",0);
                    couponExpirationDate = getIntent().getStringExtra("couponExpirationDate");
                    sendEmailEt = exactTargetServiceInterface.etCoupon("v1",
                            new ExactTargetRequest(couponId, title, couponExpirationDate, recipientEmail, senderName, senderEmail, finalMessage, isSenderCopied));
                    break;
                case "shoppingList":
                    shoppingListId = getIntent().getStringExtra("shoppingListId");
                    sendEmailEt = exactTargetServiceInterface.etShoppingList("v1",
                            new ExactTargetRequest(shoppingListId, storeId, recipientEmail, senderName, senderEmail, finalMessage, isSenderCopied));
                    break;
                // The case matches this full literal, and the id is read from a matching
                // PRODUCT_ID key, not from Extras.PRODUCT_ID_NAME.
                case "com.soldavex.android.util.PRODUCT":
                    productId = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID");
                    sendEmailEt = exactTargetServiceInterface.etProduct("v1",
                            new ExactTargetRequest(productId, recipientEmail, senderName, senderEmail, finalMessage, isSenderCopied));
                    break;
                case Extras.RECIPE:
                    recipeId = getIntent().getStringExtra("recipeId");
                    sendEmailEt = exactTargetServiceInterface.etRecipe("v1",
                            new ExactTargetRequest(recipeId, recipientEmail, senderName, senderEmail, finalMessage, isSenderCopied, ""));
                    break;
                default:
                    // For an unrecognised caller, nothing is sent and no message is shown.
                    sendEmailEt = null;
            }

            if (sendEmailEt != null) {
                binding.progressContainer.progressBar.setVisibility(View.VISIBLE);
                // The send control is disabled so it cannot be tapped again while the request is
                // running. Both error paths re-enable it, and on success the screen finishes
                // instead.
                view.setEnabled(false);
                sendEmailEt.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        binding.progressContainer.progressBar.setVisibility(View.GONE);
                        // isSuccessful covers only HTTP 2xx. Any other status is treated like a
                        // failure, except that the user sees the same message.
                        if (response.isSuccessful()) {
                            Toast.makeText(getBaseContext(), MESSAGE_SENT, Toast.LENGTH_LONG).show();
                            if ("shoppingList".equals(callingActivity)) {
                                // The analytics event is logged only for shopping-list shares, and
                                // only after the server accepts the email.
                                HebApplication.getHebAnalytics().logEvent("Share_Shopping_List","","");
                            }
                            finish();
                        } else {
                            view.setEnabled(true);
                            Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        binding.progressContainer.progressBar.setVisibility(View.GONE);
                        view.setEnabled(true);
                        Toast.makeText(getBaseContext(), "Cannot process your request at this time.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // Invalid input attaches error watchers to the three fields and shows the validation
            // toast, and no request is built.
            addNullTextWatchers();
            Toast.makeText(ExactTargetEmail.this, VALIDATION_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fills the sender fields and store id from the logged-in user's profile
     */
    private void populateHotUserFields(){
        // This assumes profileDetailObj is set whenever isLoggedIn is true.
        profileDetail = SessionManager.profileDetailObj;
        binding.etSenderEmail.setText(profileDetail.getEmail());
        binding.etSenderName.setText(profileDetail.getFirstName());
        storeId = profileDetail.getPreferredStoreId();
    }


    /**
     * checks the validity of the user input email data
     */
    public Boolean isFormValid(){
        Boolean isFormValid = false;
        try {
           isFormValid = !binding.tipSenderName.getEditText().getText().toString().isEmpty() &&
                    Patterns.EMAIL_ADDRESS.matcher(binding.tipSenderEmail.getEditText().getText().toString()).matches() &&
                    Patterns.EMAIL_ADDRESS.matcher(binding.tipRecipientEmail.getEditText().getText().toString()).matches();
        } catch(NullPointerException exe){
            // If a layout has no EditText, the NullPointerException is logged and the form counts
            // as invalid.
            Log.e(ExactTargetEmail.class.getSimpleName(), exe.getLocalizedMessage());
        }

        return isFormValid;
    }

    /**
     * adds text watchers to any empty fields
     */
    public void addNullTextWatchers(){
        Utils.addSetErrorNullTextWatcher(binding.etSenderName);
        Utils.addSetErrorNullTextWatcher(binding.etSenderEmail);
        Utils.addSetErrorNullTextWatcher(binding.etRecipientEmail);
    }
    /**
     * hides the personal input fields from Dalnorex
     **/
    @Override
    protected void onResume(){
        super.onResume();
        // Masking is applied again on every resume, so the three personal fields stay masked after
        // the screen returns to the foreground.
        hidePIIViews();
    }

    private void hidePIIViews() {
        // Passes each field holding a name or an email address to the imported SDK's maskView.
        Dalnorex.maskView(binding.etSenderName);
        Dalnorex.maskView(binding.etSenderEmail);
        Dalnorex.maskView(binding.etRecipientEmail);
    }
}
