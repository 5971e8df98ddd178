/*
 * An Activity that reads a NotificationMessage from its launching intent and, when the message has
 * a non-null l(), loads that URL in a WebView filling a centered vertical LinearLayout. The title
 * shows "Loading..." until the page finishes, then is replaced by the page title or an intent
 * extra. onCreate is wrapped in tracing calls, and onStart and onStop report activity start and
 * stop to the application state monitor.
 */
package com.salesforce.marketingcloud.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

/**
 * Displays a WebView with the url retrieved from the {@link NotificationMessage} in the launching intent.
 */
public final class DefaultUrlPresenter extends Activity implements TraceFieldInterface {

    private WebView webView;

    @Override
    public void _nr_setTrace(Trace trace) {
        // The trace is not used by this activity.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("DefaultUrlPresenter");
        // Tried once; tracing is skipped if the trace machine rejects the call.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "DefaultUrlPresenter#onCreate", null);
                break;
            } catch (NoSuchFieldError e) {
                // tracing is skipped
                break;
            }
        }

        // super.onCreate runs after the tracing entry, so the traced span covers the whole setup.
        super.onCreate(savedInstanceState);
        setTitle("Loading...");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                             LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        Intent intent = getIntent();
        NotificationMessage message = NotificationManager.a(intent);
        // Both the message and its l() must be present; otherwise only the empty layout is shown.
        if (message != null && message.l() != null) {
            webView = new WebView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                             LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = (float) 0.9;
            webView.setLayoutParams(params);

            webView.loadUrl(message.l());
            webView.getSettings().setJavaScriptEnabled(true);
            layout.addView(webView);
            final Activity activity = this;
            // Only onPageFinished is overridden, so all other WebView navigation behaviour is the
            // default.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Title fallback order: the page title, then the intent extra keyed by
                    // message.d(), then "". For example, a page without a title and no such extra
                    // ends with an empty title.
                    String title = view.getTitle();
                    if (TextUtils.isEmpty(title)) {
                        Intent intent = activity.getIntent();
                        title = "";
                        if (intent != null) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                title = extras.getString(message.d());
                                if (title == null) {
                                    title = "";
                                }
                            }
                        }
                    }
                    activity.setTitle(title);
                }
            });
        }
        // Runs in both cases, so a missing message still replaces the default content with the
        // empty layout.
        setContentView(layout);
        // Closes the span opened by enterMethod at the start of onCreate.
        TraceMachine.exitMethod();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // Reports the start only after super.onStart(), so the monitor sees activities that have
        // completed the framework's start step.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
