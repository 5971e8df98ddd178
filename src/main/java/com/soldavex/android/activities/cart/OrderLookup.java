/*
 * Lets a signed-out shopper find a past order by entering its order number and email address.
 * onCreate inflates the form into the drawer and wires up the focus listeners and the validator.
 * submitButtonClick checks the validator, disables the submit button and hands a request to
 * guestOrderLookup, which sends it through the shared Retrofit service. A successful reply opens
 * OrderDetails with the response and the typed email, and an error reply goes to RetrofitErrors.
 * Every outcome dismisses the progress bar and re-enables the button.
 */
package com.soldavex.android.activities.cart;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.ActivityOrderLookupBinding;
import com.soldavex.android.model.checkout.RestErrors;
import com.soldavex.android.model.requestmodels.orderlookup.GuestOrderLookupRequest;
import com.soldavex.android.model.responsemodels.order.OrderResponse;
import com.soldavex.android.services.GuestOrderLookUpService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.OrderLookupService;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OrderLookup Activity for Guests to search for an order made
 * while logged out.
 */
public class OrderLookup extends DrawerBaseActivity {

    /**
     * Inflated once in onCreate. The listeners, the validator and the request building below all
     * reach the form fields through it, so none of them may run before onCreate.
     */
    private ActivityOrderLookupBinding binding;

    private final String TAG = DrawerBaseActivity.class.getSimpleName();
    /**
     * Built once when the class loads, from the Retrofit instance held by HebApplication, and
     * shared by every OrderLookup instance.
     */
    private static final OrderLookupService orderLookupService = HebApplication.directRetrofit.create(OrderLookupService.class);

    private static final String IS_REQUIRED = " is required.";
    private static final String ORDER_NUMBER = "Order Number";
    private static final String EMAIL_ADDRESS = "Email Address";

    /**
     * Holds the typeface that highlightEditTextOnError captures before it bolds a field. It stays
     * null until that method first runs, and resetEditTextTypeface does nothing while it is null.
     */
    private Typeface defaultTypeface;
    private AwesomeValidation validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached and then inserted as the first child of the base
        // activity's drawer container, rather than set with setContentView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_lookup, null, false);
        Drawer.addView(binding.getRoot(), 0);

        // Both calls read views from binding, so they must follow the inflate above.
        setEditTextFocusChangeListeners();
        setUpValidationOnForm();
    }

    void setEditTextFocusChangeListeners() {
        setEditTextFocusChangeListener(binding.etOrderLookupEmail);
        setEditTextFocusChangeListener(binding.etOrderNumber);
    }

    private void setEditTextFocusChangeListener(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus and losing focus both restore the field's normal look, so an error
                // highlight clears as soon as the user moves into or out of the field.
                if (hasFocus) {
                    resetEditTextTypeface(editText);
                }
                else {
                    resetEditTextTypeface(editText);
                }
            }
        });
    }

    /**
     * Turns the hint red and bold. The current typeface is saved first so that the focus listener
     * can put it back later.
     */
    private void highlightEditTextOnError(EditText editText) {
        editText.setHintTextColor(Color.parseColor("#DC291E"));
        defaultTypeface = editText.getTypeface();
        editText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Restores the saved typeface and the default hint colour. It is skipped entirely until a
     * highlight has stored a typeface.
     */
    private void resetEditTextTypeface(EditText editText) {
        if (defaultTypeface != null) {
            editText.setTypeface(defaultTypeface);
            editText.setHintTextColor(Color.parseColor("#64000000"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the screen stops, asks Utils to cancel guest lookup calls registered under the tag
        // exposed by GuestOrderLookUpService.
        Utils.cancelServiceCalls(GuestOrderLookUpService.getGuestOrderServiceTag);
    }

    /**
     * called when submit button is pressed, verifies the fields and gets the data off the form
     */
    public void submitButtonClick(View view) {
        if (isFormValid()) {
            // Disabled before the request is sent so a second tap cannot start a duplicate lookup;
            // both callbacks in guestOrderLookup turn it back on.
            setButtonClickable(false);
            // The order number goes first and the email second, both exactly as typed.
            GuestOrderLookupRequest guestRequest = new GuestOrderLookupRequest(
                    binding.etOrderNumber.getText().toString(),
                    binding.etOrderLookupEmail.getText().toString());
            guestOrderLookup(guestRequest);
        }
    }

    public void setButtonClickable(boolean setClickable){
        binding.btnOrderLookupSubmit.setClickable(setClickable);
    }

    /** Validation rules. Pattern defaulted to Basic **/
    public void setUpValidationOnForm(){
    // Uses the BASIC style. isFormValid checks the two rules below together, so this must run
    // before any submit, which onCreate ensures.
    validator = new AwesomeValidation(ValidationStyle.BASIC);
        validator.addValidation(binding.etOrderLookupEmail, "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", "Valid Email Required");
        // The order number accepts letters, digits, spaces, underscores and hyphens. The + means
        // an empty field fails, hence the Required Field message.
        validator.addValidation(binding.etOrderNumber, "[a-z A-Z0-9_-]+", "Required Field");
    }

    /** returns whether the form is valid **/
    public Boolean isFormValid() {
        return validator.isValid();
    }


    /**
     * Method to get the Guest Order
     * @param guestRequest - GuestOrderLookupRequest object with all the data
     */
    private void guestOrderLookup(final GuestOrderLookupRequest guestRequest) {
        showProgressBar();

        final Call guestOrderLookup = orderLookupService.guestOrderLookup(guestRequest);
        guestOrderLookup.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: successful guest order lookup");
                    OrderResponse orderResponse = response.body();
                    Intent orderDetailsIntent = new Intent(OrderLookup.this, OrderDetails.class);

                    // Adding Values to send to OrderDetails and passing it
                    orderDetailsIntent.putExtra("customerEmail", guestRequest.getGuestOrderEmail());
                    orderDetailsIntent.putExtra("orderResponse", orderResponse);

                    startActivity(orderDetailsIntent);

                } else {
                    // A non-2xx reply is passed to RetrofitErrors together with this activity, the
                    // original call and this same callback object.
                    new RetrofitErrors<OrderResponse>(response, OrderLookup.this, guestOrderLookup, this);
                }

                // Runs after either branch, so the button becomes usable again once OrderDetails
                // has been started or the error has been handed off.
                setButtonClickable(true);
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                dismissProgressBar();
                setButtonClickable(true);
                Log.d(TAG, "Error getting Guest Order: " + t.getMessage());
                Utils.displayLongToast("Service currently unavailable");
            }

        });

    }


    /**
     * toast for displaying errors
     *
     * @param errors list of error messages which need to be displayed to the
     *               user.
     */
    private void displayErrors(List<RestErrors> errors) {
        // A null list shows nothing. Otherwise each message gets its own line in one long toast,
        // and an empty list still passes an empty string to displayLongToast.
        if(errors != null) {
            StringBuilder stringBuilder = new StringBuilder();

            for (RestErrors error : errors) {
                stringBuilder.append(error.getMessage()+"\n");
            }
            Utils.displayLongToast(stringBuilder.toString());
        }
    }

}
