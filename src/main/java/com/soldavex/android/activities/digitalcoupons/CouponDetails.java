/*
 * Shows one digital coupon passed in through the intent and lets the user act on it according to
 * login state and a numeric user status. onCreate binds the coupon and reveals one of several
 * button groups: a resend-confirmation button, the enrolled clip and add-to-list controls, a
 * sign-up button, or the logged-out container. Click handlers start registration, resend a
 * confirmation through RetrofitCouponRegistrationService, clip the coupon and return its position
 * as the activity result, or open the add-to-list dialog, fetching shopping lists first when
 * needed. An options menu offers sharing when the coupon allows it.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.startscreen.Registration;
import com.soldavex.android.databinding.DigitalCouponsCouponDetailsUiBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;
import com.soldavex.android.services.LoginDialogService;
import com.soldavex.android.services.RetrofitCouponRegistrationService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.digitalcoupons.CouponServicesUtils;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.ShareUtils;
import com.soldavex.android.util.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this activity will display the details of a coupon
 * chosen in the coupon activity. It also allows the coupon
 * to be clipped.
 */

public class CouponDetails extends DrawerBaseActivity {
    private static final String TITLE = "Coupon Details";
    private static final String CONFIRM_RESEND_SENT = "Confirmation Resent";
    public static final String LOG_TAG = CouponDetails.class.getSimpleName();

    /**
     * Status code read from the launching intent, defaulting to 0. Both the layout choice in
     * onCreate and the flow in onNotEnrolledClick branch on it.
     */
    private int userStatus;
    /**
     * This flag and phoneNumber both come from the intent and are sent unchanged in the
     * resend-confirmation request.
     */
    private boolean offersActive;
    private String phoneNumber;
    /**
     * Index supplied by the caller. It is returned in the result intent after a successful clip.
     */
    private int position;
    private Coupon couponDetail;
    private ProgressDialog progressDialog;

    DigitalCouponsCouponDetailsUiBinding couponDetailBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached and inserted as the first child of the drawer container.
        couponDetailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.digital_coupons_coupon_details_ui, null, false);
        Drawer.addView(couponDetailBinding.getRoot(), 0);
        setTitle(TITLE);

        // Missing extras fall back to null for the coupon and phone number, 0 for the status and
        // position, and false for the offers flag.
        couponDetail = getIntent().getParcelableExtra("couponDetail");
        userStatus = getIntent().getIntExtra("userStatus", 0);
        position = getIntent().getIntExtra("position", 0);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        offersActive = getIntent().getBooleanExtra("hasOffers", false);
        // Name of the launching screen. It is compared below with Selected and AllCouponsActivity
        // to decide the state of the clip and list buttons.
        String previousActivity = getIntent().getStringExtra("Activity");
        setupProgressDialog();



        // Without a coupon extra, none of the status-specific containers are revealed and only the
        // bare layout remains.
        if (couponDetail != null) {
            // The image URL is rebuilt from the coupon ID before binding, so the layout shows the
            // derived URL.
            couponDetail.setImageUrl(Utils.setCouponImageUrl(couponDetail.getCouponID()));
            couponDetailBinding.setCoupon(couponDetail);

            // Logged-in users see controls chosen by userStatus. Anyone logged out gets the
            // cold-user container whatever their status.
            if (SessionManager.isLoggedIn == true) {
                switch (userStatus) {
                    case 2:
                        couponDetailBinding.btnResendConfirmation.setVisibility(View.VISIBLE);
                        // hasShown is a process-wide flag on HebApplication. When it is already
                        // set, the resend button starts out reading Confirmation Resent and
                        // ignores taps.
                        if (HebApplication.hasShown == true) {
                            couponDetailBinding.btnResendConfirmation.setText(CONFIRM_RESEND_SENT);
                            couponDetailBinding.btnResendConfirmation.setClickable(false);
                        }
                        break;
                    case 4:
                        couponDetailBinding.llEnrolledContainer.setVisibility(View.VISIBLE);
                        // The clip button shows Selected when the caller is the Selected screen or
                        // the coupon itself is flagged. For example, an unflagged coupon opened
                        // from AllCouponsActivity keeps a clickable clip button but loses the
                        // add-to-list button.
                        if ("Selected".equals(previousActivity) || couponDetail.isBtnSelected()) {
                            setSelectButtonToSelected();
                        }
                        if ("AllCouponsActivity".equals(previousActivity)) {
                            couponDetailBinding.btnAddToList.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        // Every other status, 0 and 1 included, reveals the sign-up button.
                        couponDetailBinding.getRoot().findViewById(R.id.btnDcSignUp).setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                couponDetailBinding.llColdUserContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item exists only when a coupon was passed and its social sharing switch is on,
        // so the share branch below is reached only with a non-null coupon. Returning true shows
        // the menu either way.
        if (couponDetail != null && couponDetail.isSocialSharingSwitch()) {
            getMenuInflater().inflate(R.menu.digital_coupons_coupon_detail_menu, menu);
        }
        Utils.colorMenu(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_button:
                // The shared text is the coupon description, and the link is the
                // social_media_digital_coupons string with the coupon ID appended.
                ShareUtils.getInstance().shareIntent(this, couponDetail.getCouponDescription(), getString(R.string.social_media_digital_coupons) + couponDetail.getCouponID());
                break;
            default:
                Log.e(LOG_TAG, "Default case hit!");
        }
        // Every item, whether share or not, is still passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     *  handles the sign up button for users who are not enrolled,
     *  depending on their status.
     */

    public void onNotEnrolledClick(final View view) {
        // Only statuses 0, 1 and 2 act; any other value leaves the tap without effect.
        switch (userStatus) {
            case 0:
                startActivity(new Intent(this, Registration.class));
                break;
            case 1:
                // Status 1 goes to DCRegistration with dcRegFlow set to 2, while status 0 starts
                // the general Registration screen.
                Intent first_time_user = new Intent(this, DCRegistration.class);
                first_time_user.putExtra("dcRegFlow", 2);
                startActivity(first_time_user);
                break;
            case 2:
                new DialogBuilder();
                final DialogBuilder builder = DialogBuilder.getNewInstance("Resend Confirmation");
                builder.setMessage("If you do not receive the verification text, please contact your mobile carrier and request they unblock short code text messages.Please request a new Digital Coupon verification text be sent to your deviceafter your carrier has made this change.");
                // Ok triggers the resend with the same tapped view, so that view must be a Button
                // for the cast on the success path.
                builder.setCustomPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callResendNotification(view);
                        builder.dismiss();
                    }
                });
                builder.setCustomNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        builder.dismiss();
                    }
                });
                builder.show(this.getFragmentManager(), "");

                break;
        }
    }

    /**
     * On success the tapped button's text changes and it stops taking taps. A non-2xx reply goes
     * to RetrofitErrors along with the call and callback, and a network failure only shows a
     * toast. The progress bar is dismissed on every path.
     */
    public void callResendNotification(final View view) {
        showProgressBar();
        final Call callResendNotification = RetrofitCouponRegistrationService.getResendNotification(new ResendConfirmationRequest(phoneNumber, offersActive));
        callResendNotification.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(LOG_TAG, response.toString());
                    ((Button) view).setText("Confirmation Resent");
                    view.setClickable(false);
                } else {
                    new RetrofitErrors<>(response, CouponDetails.this, callResendNotification, this);
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissProgressBar();
                Toast.makeText(getApplicationContext(), "Unable to resend confirmation at this time. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Allow a user who is logged out to go straight to the Login method.
     */

    public void onClickCouponDetailsLogin(final View view) {
        LoginDialogService.showLoginDialog(this, LOG_TAG);
    }


    /**
     * Clips the coupon by its ID. On success, the result intent carries the position this screen
     * was opened with; on failure, only a toast appears and no result is set.
     */
    public void onClickSelectButton(View view) {
        showProgressBar();
        // The result below is set only once the clip call succeeds.
        CouponServicesUtils.callCouponClipService(couponDetail.getCouponID()).enqueue(new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    Intent position = new Intent();
                    position.putExtra("position ", CouponDetails.this.position);
                    setResult(Activity.RESULT_OK, position);
                }
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                dismissProgressBar();
                Toast.makeText(getApplicationContext(), "Unable to clip coupon at this time. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    } 

    /**
     * Marks the clip button as already selected and disables it. onCreate calls it for status 4
     * users.
     */
    public void setSelectButtonToSelected() {
        couponDetailBinding.btnClip.setText("Selected");
        couponDetailBinding.btnClip.setEnabled(false);
    }        

    /**
     * calls to the add coupon to shopping list dialog. if shopping list
     * hasn't been pulled down yet, this will pull that down first and the onShoppingListFetched
     * method will display the dialog
     */

    public void addToListClick(View view) {
        // Shopping lists are fetched first only for a logged-in user whose lists have not been
        // retrieved yet, and the dialog then opens from the fetch callback. In every other case
        // the dialog opens at once.
        if(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
            showProgressBar();
            new RetrofitShoppingListService().fetchShoppingLists(this, new RetrofitShoppingListService.OnShoppingListFetchedListener() {
                @Override
                public void onShoppingListFetched() {
                    AddItemsToListDialog.getNewInstance(CouponDetails.this, couponDetail,
                            couponDetailBinding.clRootView).show(getSupportFragmentManager(), "Add Coupon to List");
                }
            });
        } else {
            AddItemsToListDialog.getNewInstance(this, couponDetail,
                    couponDetailBinding.clRootView).show(getSupportFragmentManager(), "Add Coupon to List");
        }
    }

    /**
     * sends a guest user to registration.
     */

    public void onGoToRegistration(View view) {
        startActivity(new Intent(this, Registration.class));
    }

    @Override
    protected void onResume() {
        // Analytics lifecycle collection starts before super.onResume and is paused before
        // super.onPause.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setupProgressDialog() {
        // The dialog gets a fixed message, and touches outside it do not cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
    }
}
