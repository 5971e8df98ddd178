/*
 * Shows a contact form page in a WebView added to the drawer screen's content container. The page
 * address comes from remote config and is passed through HebApplication.toBackend.
 * loadCardInWebView sends mailto: links to an email app and tel: links to the dialer, and loads
 * all other links in the same view. Page progress drives the window progress bar. Analytics
 * collection and Dalnorex screen hiding start in onResume and stop in onPause.
 */
package com.soldavex.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;

public class ContactUsActivitiy extends DrawerBaseActivity {

    protected static final String TAG = ContactUsActivitiy.class.getSimpleName();
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, and super.onCreate
        // sets the drawer layout, so this call has to come first.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_view = inflater.inflate(R.layout.opinion_lab_ui, null, false);
        // Index 0 places the form as the first child of the drawer activity's content frame.
        Drawer.addView(item_view, 0);

        setTitle(getString(R.string.contact_us));

        webView = (WebView) this.findViewById(R.id.wvCommentCard);
        String url = HebApplication.toBackend(FirebaseRemoteConfig.getInstance().getString("contact_us_url"));
        loadCardInWebView(webView, url);
    }

    @Override
    protected void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
        Dalnorex.startScreenHiding();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
        Dalnorex.stopScreenHiding();
    }

    /**
     * Use this to enable mailto: and tel: links
     */
    public void loadCardInWebView(WebView webView, String url) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView w) {
                // Runs when the page's script closes its window, and the activity closes with it.
                finish();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100 while the window progress bar runs from 0
                // to 10000, so 45 percent becomes 4500.
                ContactUsActivitiy.this.setProgress(newProgress * 100);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a link by itself: mail
                // and phone links go to other apps, and everything else is loaded explicitly here.
                if (url.startsWith("mailto:")) {
                    Log.e(ContactUsActivitiy.class.getSimpleName(),
                            "Sending \"Contact Us\" email");
                    MailTo mt = MailTo.parse(url);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[] {mt.getTo()});
                    i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
                    // A Cc address is only added when the mailto link carries one.
                    if (mt.getCc() != null) {
                        i.putExtra(Intent.EXTRA_CC, new String[] {mt.getCc()});
                    }
                    i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app available to send mail", e);
                    }
                    // Reloads the current form page after the link has been handed off.
                    view.reload();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Log.e(ContactUsActivitiy.class.getSimpleName(),
                            "Call from \"Contact Us\"");
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app available to dial", e);
                    }
                    view.reload();
                    return true;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Clearing the cache and turning off both caches makes each load fetch the page rather
        // than a stored copy. JavaScript is turned on for the page's scripts.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
    }
}
