/*
 * Shows one coupon's details as a fragment, reading the coupon, its list position and its tab
 * index from its arguments. onCreateView builds a presenter whose navigator depends on whether a
 * hosting activity flagged the arguments, wires the buttons, and then picks the enrolled, resend
 * or cold-user section. That choice depends on login state, the remote auto-enroll switch and the
 * session's user status. Clipping posts the coupon ID and records the list position as the
 * activity result. A resend goes through the presenter, which calls back onResendSuccess or
 * onResendFailure.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.databinding.DigitalCouponsCouponDetailsUiBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.digitalcoupons.CouponServicesUtils;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.ShareUtils;
import com.soldavex.android.util.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View for an individual coupon's details.
 */
public class CouponDetailView extends Fragment implements CouponDetailContract.View {
    /**
     * Built from CouponDetailsActivity's class name, so log lines from this fragment appear under
     * the activity's tag.
     */
    public final static String TAG = CouponDetailsActivity.class.getSimpleName();
    public final static String TITLE = "Coupon Details";

    /**
     * Position of the coupon in the list it was opened from, handed back as the activity result
     * extra when the coupon is clipped.
     */
    private int position;
    private boolean isAutoEnrollEnabled;
    /**
     * Tab the coupon was opened from; tab 1 makes the clip button show as already selected.
     */
    private int tabIndex;
    private Coupon coupon;
    private RemoteConfigUtils remoteConfigs;
    DigitalCouponsCouponDetailsUiBinding couponDetailBinding;
    private CouponDetailPresenter presenter;
    /**
     * Session status code read once per view creation; it picks the visible section and is passed
     * to the presenter on resend clicks.
     */
    private int userStatus;
    private String phoneNumber;
    private boolean offersActive;


    /**
     * Does not set the started-from-activity flag, so instances made here use
     * CouponFragmentNavigator.
     */
    public static CouponDetailView newInstance(int position, int couponTabIndex, Coupon coupon) {
        Bundle arguments = new Bundle();
        CouponDetailView fragment = new CouponDetailView();
        arguments.putInt("position", position);
        arguments.putInt("couponTabIndex", couponTabIndex);
        arguments.putParcelable("couponDetail", coupon);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        couponDetailBinding = DigitalCouponsCouponDetailsUiBinding.inflate(inflater);
        coupon = getArguments().getParcelable("couponDetail");
        position = getArguments().getInt("position");
        userStatus = HebApplication.getSessionManager().getDCCUserStatus();
        // newInstance puts neither "phoneNumber" nor "hasOffers", so these hold null and false
        // unless the host's arguments, such as the activity's Intent extras, carry them.
        phoneNumber = getArguments().getString("phoneNumber");
        offersActive = getArguments().getBoolean("hasOffers");

        remoteConfigs = RemoteConfigUtils.getInstance();
        isAutoEnrollEnabled = remoteConfigs.isAutoEnrollEnabled();
        tabIndex = getArguments().getInt("couponTabIndex");
        setHasOptionsMenu(true);

        // Retitles the host activity's toolbar, so the host layout must contain R.id.tool_bar.
        Toolbar toolBar = getActivity().findViewById(R.id.tool_bar);
        toolBar.setTitle(TITLE);

        CouponNavigator navigator;
        // Only CouponDetailsActivity sets this flag; any other host gets the fragment navigator.
        if(getArguments().getBoolean(CouponDetailsActivity.STARTED_FROM_ACTIVITY_KEY, false)){
            navigator = new CouponActivityNavigator(getActivity());
            setHasOptionsMenu(true);
        }else{
            navigator = new CouponFragmentNavigator(getActivity());
        }

        // The presenter must exist before loadCouponDetailsUi runs, because that method reads the
        // coupon back through it.
        presenter = new CouponDetailPresenter(this, coupon, navigator);
        presenter.start();

        loadCouponDetailsUi();

        // Logged in with auto-enroll off: status 2 shows the resend button, 4 shows the enrolled
        // section, and any other status shows the cold-user section. With auto-enroll on, every
        // logged-in user gets the enrolled section. A logged-out user always sees the cold-user
        // section.
        if (SessionManager.isLoggedIn) {
            couponDetailBinding.setCoupon(coupon);
            if (!isAutoEnrollEnabled) {
                switch (userStatus) {
                    case 2:
                        couponDetailBinding.btnResendConfirmation.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        showHotUserDCCEnrolledContent();
                        break;
                    default:
                        couponDetailBinding.llColdUserContainer.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                showHotUserDCCEnrolledContent();
            }
        } else {
            couponDetailBinding.llColdUserContainer.setVisibility(View.VISIBLE);
        }

        return couponDetailBinding.clRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the coupon again from the arguments rather than the field. A page view is tracked
        // on every resume, but only for a coupon with a non-zero ID, which is formatted into the
        // page name.
        Coupon couponDetail = getArguments().getParcelable("couponDetail");
        if(couponDetail != null && couponDetail.getCouponID() != 0) {
            String coupon_view_page = String.format(HEBPageViewConstants.COUPON_DETAIL_VIEW_COUPON_ID, couponDetail.getCouponID());
            HebApplication.getHebAnalytics().trackPageView(getActivity(), coupon_view_page, getClass());
        }
    }

    public void loadCouponDetailsUi() {
        // Only one of the clip and add-to-list buttons stays visible: an already selected coupon
        // hides clip, and any other coupon hides add-to-list.
        if(presenter.getCoupon().isBtnSelected()){
            couponDetailBinding.btnClip.setVisibility(View.GONE);
        } else{
            couponDetailBinding.btnAddToList.setVisibility(View.GONE);
        }
        couponDetailBinding.setCoupon(presenter.getCoupon());
        couponDetailBinding.btnClip.setOnClickListener(v -> { selectCoupon();});
        couponDetailBinding.btnAddToList.setOnClickListener(v -> {
            // Ignores clicks that arrive after the fragment detaches, when getActivity would
            // return null.
            if(isAdded() && getActivity() != null) {
                AddItemsToListDialog dialog = AddItemsToListDialog.getNewInstance(getActivity(), coupon, couponDetailBinding.clRootView);
                dialog.show(getFragmentManager(), "Add to List");
            }
        });
        couponDetailBinding.btnRegister.setOnClickListener(v -> { presenter.onRegisterClick();});
        couponDetailBinding.btnLogin.setOnClickListener(v -> { DeepLinkUtils.goToStartScreen(getActivity(), true);});
        // Passes the status captured in onCreateView, not a fresh read from the session.
        couponDetailBinding.btnResendConfirmation.setOnClickListener(v -> presenter.onNotEnrolledClick(userStatus));

        loadCouponImage();
    }

    private void loadCouponImage(){
        // A coupon with a non-zero ID gets an image URL derived from that ID. Otherwise the image
        // container is hidden but keeps its layout space, because INVISIBLE is used rather than
        // GONE.
        if(coupon != null && coupon.getCouponID() != 0) {
            coupon.setImageUrl(Utils.setCouponImageUrl(coupon.getCouponID()));
        } else{
            couponDetailBinding.rlImageContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This method is to set the visibility of the hot user content related to DCC.
     */
    private void showHotUserDCCEnrolledContent() {
        couponDetailBinding.llEnrolledContainer.setVisibility(View.VISIBLE);
        // Either condition is enough: a coupon opened from tab 1 shows "Selected" even when
        // isBtnSelected is false.
        if (tabIndex == 1 || coupon.isBtnSelected()) {
            setSelectButtonToSelected();
        }
    }

    /**
     * Common method to do the coupon select and send information on the coupons selected.
     */
    public void selectCoupon() {
        // Retrofit calls onResponse for any HTTP reply, error codes included, so only a
        // successful reply marks the button selected. Any other outcome leaves it clickable.
        CouponServicesUtils.callCouponClipService(coupon.getCouponID())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // A non-successful reply reuses the failure path with a null Throwable,
                        // which that path never reads.
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                        } else if (isAdded() && getActivity() != null) {
                                setSelectButtonToSelected();
                            }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // The result is changed to RESULT_CANCELED only while the fragment is
                        // attached; a failure after detaching leaves the earlier RESULT_OK in
                        // place.
                        if (isAdded() && getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_CANCELED);
                            Toast.makeText(getActivity(), "Unable to select coupon", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Set immediately, before the clip call finishes; a failed clip later replaces it
        // with RESULT_CANCELED. The key carries a trailing space, and readers must use the
        // identical string.
        Intent intent = new Intent();
        intent.putExtra("position ", position);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    /**
     * This method is to access the select button within our fragment and sets it to selected.
     */
    public void setSelectButtonToSelected() {
        // Disabling the button stops repeat clip calls for this coupon while this view lives.
        couponDetailBinding.btnClip.setText("Selected");
        couponDetailBinding.btnClip.setEnabled(false);
    }

    @Override
    public void showAuthenticationDialog() {
        new DialogBuilder();
        DialogBuilder dialog = DialogBuilder.getNewInstance(getString(R.string.resend_confirmation));
        dialog.setMessage(getString(R.string.resend_confirmation_text));
        // OK shows a progress bar before the resend call; onResendSuccess or onResendFailure
        // dismisses it.
        dialog.setCustomPositiveButton(getString(R.string.ok), (dialog1, which) -> {
            Utils.safeProgressBarShow(getActivity());
            presenter.callResendNotification(phoneNumber, offersActive);
            dialog.dismiss();
        });
        dialog.setCustomNegativeButton(getString(R.string.cancel), (dialog12, which) -> dialog.dismiss());
        dialog.show(getActivity().getFragmentManager(), "");
    }

    @Override
    public void onResendSuccess() {
        // The progress bar is dismissed before the attach check, so it is cleared even after the
        // fragment has left.
        Utils.safeProgressBarDismiss(getActivity());
        if (!isAdded()) {
            return;
        }
        couponDetailBinding.btnResendConfirmation.setText(getString(R.string.confirmation_resent));
        // After a successful resend the button stops taking clicks, so the confirmation cannot be
        // sent again from this view.
        couponDetailBinding.btnResendConfirmation.setClickable(false);
    }

    @Override
    public void onResendFailure() {
        Utils.safeProgressBarDismiss(getActivity());
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.resend_confirmation_fail_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs after onCreateView has set coupon; the share item is added only when the coupon
        // enables social sharing.
        if (coupon.isSocialSharingSwitch()) {
            inflater.inflate(R.menu.share_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_button:
                // The shared text is the coupon description, and the link is the string resource
                // with the coupon ID appended.
                ShareUtils.getInstance().shareIntent(getActivity(), coupon.getCouponDescription(), getString(R.string.social_media_digital_coupons) + coupon.getCouponID());
                break;
            default:
                Log.e(TAG, "Default case hit!");
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
