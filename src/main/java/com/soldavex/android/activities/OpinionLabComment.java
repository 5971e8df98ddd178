package com.soldavex.android.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;

/**
 * This activity handles the management of the opinion lab activity
 */
public class OpinionLabComment extends DrawerBaseActivity {
    protected static final String TAG = OpinionLabComment.class.getSimpleName();
    /**
     * Any navigation whose URL contains this string, other than request_url itself, finishes the
     * activity. A blank value turns that check off.
     */
    private static String REFERER_BASE = "http://android-beta.grocer.example/";
    private static String STATIC_HASH = "YOUR_OPINIONLAB_HASH";
    /**
     * Blank, so the exact-match close check never fires while this stays empty.
     */
    private static String CLOSE_URL = "";
    protected String request_url;
    private WebView webView;
    private View contentView;
    private static final String CONTACT_US ="Contact Us";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.opinion_lab_ui, null, false);
        // Must come before findViewById below, which only finds views already attached. Index 0
        // places the content before the drawer's existing children.
        Drawer.addView(contentView, 0);
        setTitle(CONTACT_US);
        webView = (WebView) findViewById(R.id.wvCommentCard);
        /*
		 * REFERER_BASE is the prefix for the referer URL we want to intercept. When a page loading within the webView contains REFERER_BASE,
		 * the activity is closed. This is an optional field and should be set to '' (empty string) if not needed.
		 */
        /*
		 * CLOSE_URL is a URL that, when loaded, closes the activity. This is an optional field and should be set to '' (empty string) if not needed.
		 */
        loadCardInWebView(webView, STATIC_HASH, REFERER_BASE);
    }

    @Override
    protected void onResume(){
        // Paired with pauseLifecycleData in onPause.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }






    /*
     * loadCardInWebView(WebView webView, String static_hash, String referer_base) : loads and monitors the WebView to allow fluid transitions between the webView and the rest of the application.
     * webView: the WebView object we are using to fetch the opinionlab page
     * static_hash: the static hash for this tenant/client pair
     * referer_base: URLs containing this value stop loading and close the activity.
     */
    public void loadCardInWebView(WebView webView, final String static_hash, final String referer_base)
    {
        Log.d(TAG, "loadCardInWebView");
        final Activity _activity = this;
        WebChromeClient wcc = new WebChromeClient(){
            @Override
            public void onCloseWindow(WebView view){
			/*
             * In here we catch any time that Javascript attempts to close the WebView window via scripting.
			 */
                Log.d(TAG, "Detected Javascript window.close()");
                ((Activity)_activity).finish();
            }
        };

        WebViewClient wvc = new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only shows the error text; the activity stays open.
                Toast.makeText(_activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                Log.d(TAG,"Detected Loading a resource. url = " + url);
				/*
				 * 1. We don't want to catch the request of the initial request_url since we want that to load in the WebView.
				 * 2. We check for the referer_base. We attempt to match this if it isn't empty string ('').
				 * 3. Same for close_url.
				 */
                if (	!url.equals(request_url) &&
                        ( ( !referer_base.trim().equals("") && url.contains(referer_base) ) ||
                        ( !CLOSE_URL.trim().equals("") && url.equals(CLOSE_URL) ) ) )
                {
                    // Only an exact match on request_url is exempt. A different URL that contains
                    // referer_base, such as a redirect, still closes the activity.
                    Log.d(TAG,"Looks like the referer we want to catch. Lets close the view...");
                    view.stopLoading();
                    ((Activity)_activity).finish();
                }
                else
                {
                    Log.d(TAG,"Normal URL, Carry on.");
                }
            }

            // Keep this test identical to the one in onPageStarted. onPageStarted also sees loads
            // that never pass through here, such as the loadUrl call below. Returning true cancels
            // the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                boolean returnVal = false;
                Log.d(TAG,"shouldOverride called url = " + url);
                if (	!url.equals(request_url) &&
                        ( ( !referer_base.trim().equals("") && url.contains(referer_base) ) ||
                        ( !CLOSE_URL.trim().equals("") && url.equals(CLOSE_URL) ) ) )
                {
                    Log.d(TAG,"finishing");
                    ((Activity)_activity).finish();
                    returnVal = true;
                }
                else
                {
                    Log.d(TAG,"continuing");
                }
                return returnVal;
            }
        };

        webView.setWebChromeClient(wcc);
        webView.setWebViewClient(wvc);

        // Without JavaScript, no page script runs, so window.close() could never reach
        // onCloseWindow.
        webView.getSettings().setJavaScriptEnabled(true);

        // Must be set before loadUrl so that the first onPageStarted recognises the start page and
        // does not close on it. Uri.encode escapes ':' and '/' in referer_base.
        request_url = "https://secure.opinionlab.com/ccc01/o.asp?id="+static_hash+"&referer="+Uri.encode(referer_base)+"&custom_var=" + Uri.encode(String.valueOf(137));
        Log.d(TAG, "Opening URL " + request_url + " in webView.");
        webView.loadUrl(request_url);
    }


    @Override
    public void onBackPressed() {
        // Steps back through the card's web history before leaving the activity.
        if (webView != null && webView.canGoBack()){
            webView.goBack();
        } else {
            // Let the system handle the back button
            super.onBackPressed();
        }
    }
}
