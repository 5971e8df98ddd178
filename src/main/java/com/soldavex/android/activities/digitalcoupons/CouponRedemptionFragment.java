/*
 * Shows the signed-in user's coupon redemption barcode in a full-height bottom sheet, with the
 * full name and either the VPP id or the profile id under it. The window is marked secure, and
 * screen brightness rises as the sheet slides open and returns to its saved value on detach. The
 * barcode comes from the application cache or is generated asynchronously, with a spinner shown
 * meanwhile. The sheet closes when it pauses, when it is dragged hidden, and, when a VPP id is
 * stored, after VPP_BARCODE_TIMEOUT; the pending timeout is cancelled on dismiss and on destroy.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.databinding.CouponRedemptionFragmentLayoutBinding;
import com.soldavex.android.util.barcodescanner.BarcodeData;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DisplayUtils;
import com.soldavex.android.util.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class CouponRedemptionFragment extends BottomSheetDialogFragment {
    @SuppressWarnings("unused")
    public static final String TAG = CouponRedemptionFragment.class.getSimpleName();
    /**
     * Fifteen minutes in milliseconds, 900000.
     */
    public static final long VPP_BARCODE_TIMEOUT = TimeUnit.MINUTES.toMillis(15);
    private CouponRedemptionFragmentLayoutBinding fragmentLayoutBinding;
    /**
     * Window brightness captured before the sheet changes it; it stays null until onCreateView
     * runs, and then no restore happens.
     */
    private Float originalBrightness;
    Handler dismissDialogHandler = new Handler();
    /**
     * dismissAllowingStateLoss keeps the timed close from throwing if it runs after the host has
     * saved its state.
     */
    Runnable closeDialogRunnable = this::dismissAllowingStateLoss;

    /**
     * Reuses a sheet already registered under TAG and shows it only when it is not yet added and
     * the manager has not saved state, since committing a show after state is saved would throw.
     * Otherwise the call does nothing.
     */
    public static void showCouponRedemptionBottomSheet(FragmentManager fragmentManager) {
        CouponRedemptionFragment currentBottomSheetFragment = (CouponRedemptionFragment) fragmentManager.findFragmentByTag(TAG);

        if (currentBottomSheetFragment == null) {
            currentBottomSheetFragment = new CouponRedemptionFragment();
        }

        if (!currentBottomSheetFragment.isAdded() && !fragmentManager.isStateSaved()) {
            currentBottomSheetFragment.show(fragmentManager, TAG);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog.getWindow() != null) {
            // FLAG_SECURE keeps the window content out of screenshots and non-secure displays
            // while the barcode is visible.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Called once a barcode bitmap is cached; the number shown is the VPP id when VPP is active,
     * and the profile id otherwise.
     */
    private void showCurrentBarcode(CouponRedemptionFragmentLayoutBinding fragmentLayoutBinding) {
        fragmentLayoutBinding.progress.setVisibility(View.GONE);
        fragmentLayoutBinding.ivCouponBarcode.setImageBitmap(HebApplication.getCouponBarcode());
        fragmentLayoutBinding.ivCouponBarcode.setVisibility(View.VISIBLE);
        // Set Profile or VPP Id depending if VPP is active or not
        if (SessionManager.profileDetailObj.isVppActive()) {
            fragmentLayoutBinding.tvCouponBarcodeNumber.setText(HebApplication.getSessionManager().getVppId());
        } else {
            fragmentLayoutBinding.tvCouponBarcodeNumber.setText(SessionManager.profileDetailObj.getProfileId());
        }
    }

    /**
     * Example: a 2000 px screen with a 150 px toolbar and a 70 px status bar gives 1780 px. The
     * context must be an Activity for the status bar lookup.
     */
    public int getDialogHeight() {
        return Utils.getScreenHeight(getContext()) - (DisplayUtils.getToolbarHeight(getContext()) + DisplayUtils.getStatusBarHeight((Activity) getContext()));
    }

    /**
     * A null brightness or a detached fragment leaves the window untouched. Values from 0 to 1 set
     * a fixed level, and a negative value hands control back to the system setting.
     */
    private void setScreenBrightness(Float brightness) {
        if (brightness != null && getActivity() != null && getActivity().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.screenBrightness = brightness;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }

    private void scheduleDismissDialogRunnable() {
        if (dismissDialogHandler != null) {
            dismissDialogHandler.postDelayed(closeDialogRunnable, VPP_BARCODE_TIMEOUT);
        }
    }

    /**
     * Removing the callback on dismiss and on destroy stops a pending timeout from dismissing a
     * sheet that is already gone.
     */
    private void cancelDismissDialogRunnable() {
        if (dismissDialogHandler != null) {
            dismissDialogHandler.removeCallbacks(closeDialogRunnable);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the show listener, whose lambda refers to this fragment's callback, before the
        // base dismissal.
        final Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setOnShowListener(null);
        }
        super.onDismiss(dialog);
        cancelDismissDialogRunnable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the brightness saved in onCreateView once the sheet leaves its activity.
        setScreenBrightness(originalBrightness);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The auto-close timer starts only when a VPP id is stored; with an empty or null id the
        // sheet stays open until it is closed another way.
        if (!TextUtils.isEmpty(HebApplication.getSessionManager().getVppId())) {
            scheduleDismissDialogRunnable();
        }

        fragmentLayoutBinding = CouponRedemptionFragmentLayoutBinding.inflate(inflater);
        final Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            // The binding root is set into the dialog here rather than returned, so the content is
            // in place before the dialog is shown.
            currentDialog.setContentView(fragmentLayoutBinding.getRoot());
            // Runs when the dialog appears. It records an analytics action, makes the sheet
            // container transparent, and opens the sheet expanded with a peek height of the screen
            // minus the toolbar. It also attaches the callback that dismisses on hide and drives
            // brightness.
            currentDialog.setOnShowListener(dialog -> {
                BottomSheetDialog d = (BottomSheetDialog)dialog;
                Activity activity = ((BottomSheetDialog)dialog).getOwnerActivity();

                HashMap<String, Object> contextDataMap = new HashMap<String, Object>();
                contextDataMap.put("evar101", SessionManager.profileDetailObj.getProfileId());
                contextDataMap.put("evar102", activity.getString(SessionManager.profileDetailObj.isVppActive()?R.string.vpp:R.string.no_vpp));
                HebApplication.getHebAnalytics().trackAction("Digital Coupon Barcode", contextDataMap);

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int peekHeight = Utils.getScreenHeight(activity) - DisplayUtils.getToolbarHeight(activity);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(bottomSheetCallback);
            });
        }

        // Saved before any slide so onDetach can restore it; the system default is a negative
        // value, which the slide callback leaves alone.
        originalBrightness = getActivity().getWindow().getAttributes().screenBrightness;

        if(SessionManager.profileDetailObj != null) {
            String userName = String.format(java.util.Locale.getDefault(), "%s %s", SessionManager.profileDetailObj.getFirstName(), SessionManager.profileDetailObj.getLastName());
            fragmentLayoutBinding.tvName.setText(userName);
        }

        if (HebApplication.getSessionManager().getProfileDetail(getContext()).isVppActive()) {
            fragmentLayoutBinding.ivBarcodePhoto.setImageDrawable(getResources().getDrawable(R.drawable.barcode_photo_vpp));
            fragmentLayoutBinding.tvVppNameLabel.setVisibility(View.VISIBLE);
            fragmentLayoutBinding.tvCouponModalTitle.setVisibility(View.VISIBLE);
            fragmentLayoutBinding.tvBarcodePhotoText.setText(R.string.vpp_barcode_image_text);
        } else {
            // INVISIBLE rather than GONE keeps the title's space so the layout does not shift.
            fragmentLayoutBinding.tvCouponModalTitle.setVisibility(View.INVISIBLE);
        }

        // The barcode container is sized to getDialogHeight, the screen minus the toolbar and
        // status bar.
        ViewGroup.LayoutParams params = fragmentLayoutBinding.llBarcodeContainer.getLayoutParams();
        params.height = getDialogHeight();
        fragmentLayoutBinding.llBarcodeContainer.setLayoutParams(params);
        // A new barcode is generated whenever none is cached or VPP is active, so a VPP barcode is
        // rebuilt on every open; otherwise the cached bitmap is shown at once.
        if (HebApplication.getCouponBarcode() == null || SessionManager.getProfileDetail(getContext()).isVppActive()) {
            // show loading while barcode is being created
            fragmentLayoutBinding.progress.setVisibility(View.VISIBLE);
            BarcodeData.generateBarcodeAsync(getActivity(), hebBarcodeBitmap -> {
                // The result is cached even when null, but it is drawn only if it is non-null and
                // the fragment is still added to a live activity; a null result leaves the spinner
                // showing.
                HebApplication.setCouponBarcode(hebBarcodeBitmap);
                if (HebApplication.getCouponBarcode() != null) {
                    FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        showCurrentBarcode(fragmentLayoutBinding);
                    }
                }

            });
        } else {
            showCurrentBarcode(fragmentLayoutBinding);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        // Masks the name view on every resume through the imported SDK's maskView call.
        hidePIIViews();
    }

    private void hidePIIViews() {
        Dalnorex.maskView(fragmentLayoutBinding.tvName);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as the app going to the background, closes the sheet without throwing if
        // state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDismissDialogRunnable();
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet fully hidden dismisses the fragment.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Raises brightness only above the saved level, and only when that level is explicit.
            // Example: with a saved 0.4, an offset of 0.7 sets 0.7 and an offset of 0.3 changes
            // nothing; a saved value of -1 never triggers a change.
            if (originalBrightness != null && originalBrightness >= 0 && slideOffset >= originalBrightness) {
                setScreenBrightness(slideOffset);
            }
        }
    };

}
