package com.soldavex.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.soldavex.android.R;

/**
 *
 * Web view that is placed inside an inflated frame layout and can show
 * HTML5 video in full screen by swapping the web content for the video's
 * custom view.
 */
public class HTML5WebView extends WebView {
    static final String TAG = HTML5WebView.class.getSimpleName();
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    private Context mContext;

    private DCCHTML5VideoWebView mWebChromeClient;
    private View mCustomView;
    private FrameLayout mContentView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout mBrowserFrameLayout;

    private FrameLayout mLayout;

    private FrameLayout dcLayout;

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity a = (Activity) mContext;

        /**
         * Map the components the web view and the full screen video are
         * placed in.
         */
        mLayout = new FrameLayout(context);

        mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(
                R.layout.digital_coupons_custom_view, null);
        mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.flCouponsVideo);

        dcLayout = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.flCouponsFrame);
        mCustomViewContainer = (FrameLayout) mBrowserFrameLayout
                .findViewById(R.id.flFullScreenCustomContent);

        // This web view ends up inside mLayout, so callers add getLayout() to their hierarchy, not
        // the web view itself.
        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

        /**
         * Configure zoom, layout and JavaScript for this web view.
         */
        final WebSettings webSetting = this.getSettings();
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        mWebChromeClient = new DCCHTML5VideoWebView();
        this.setWebChromeClient(mWebChromeClient);
        this.setWebViewClient(new WebViewClient());

        /**
         * Draw the scroll bars inside the padded area, over the content.
         */
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mContentView.addView(this);

    }

    public FrameLayout getLayout() {
        return mLayout;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through page history only while no full-screen video is shown. Otherwise the
        // key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCustomView == null && this.canGoBack()) {
                this.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     *
     * Chrome client that shows HTML5 video in full screen, supplies the
     * video loading view and reports page progress to the activity.
     *
     */
    private class DCCHTML5VideoWebView extends WebChromeClient {

        private View mVideoProgressView;

        /**
         * When we want to display our video in full screen. Handle the actual
         * video and the other component of our webview by setting their
         * visibility to visible or gone accordingly.
         */

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            Log.d(TAG, "In onShowCustomView");
            dcLayout.setVisibility(View.GONE);
            setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // Keeps the callback so onHideCustomView can tell the web view that full screen ended.
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);

        }

        /**
         *
         * Hide the full screen video view and show the web content again.
         */
        @Override
        public void onHideCustomView() {
            Log.d(TAG, "In onHideCustomView");
            if (mCustomView == null)
                return;

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            mCustomViewContainer.removeView(mCustomView);
            // Cleared before the callback, so a repeated hide call returns early.
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();

            setVisibility(View.VISIBLE);

            // The video closes by also going back one page in history.
            dcLayout.setVisibility(View.VISIBLE);

            // Go back in the web view history.
            goBack();
        }

        /*
         * Inflate the view shown while a video is loading.
         */
        @Override
        public View getVideoLoadingProgressView() {
            Log.d(TAG, "In getVideoLoadingProgressView");
            // Inflated once and reused for later videos.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            ((Activity) HTML5WebView.this.mContext).setTitle("Coupons");
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            ((Activity) HTML5WebView.this.mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
                    progress * 100);

        }

        /*
         * Deny geolocation access to the requesting origin without retaining it.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Every origin is denied geolocation without being remembered, so the next request
            // goes through here again.
            callback.invoke(origin, false, false);
        }
    }

}
