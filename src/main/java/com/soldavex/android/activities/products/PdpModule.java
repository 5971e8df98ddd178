/*
 * A framed section that switches between three exclusive states (loading, content and retry), plus
 * an optional action button below them. showLoading inflates a loading layout, onContentLoaded
 * replaces the content with a layout or a view, and showRetry shows an error text with a try-again
 * callback. Each of these hides the other two states, and loading and retry also hide the button.
 * State changes are animated through TransitionManager.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.soldavex.android.R;

public class PdpModule extends FrameLayout {

    private ViewGroup contentView;
    private ViewGroup loadingView;
    private ViewGroup buttonLayout;
    private View retryView;
    private TextView button;

    private TextView retryText;
    private Button btnTryAgain;

    public PdpModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML constructors pass an empty title, which leaves the title view as the layout
        // defines it.
        init("");
    }

    public PdpModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init("");
    }

    public PdpModule(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init("");
    }

    public PdpModule(Context context, String title) {
        super(context);
        init(title);
    }

    private void init(final String title) {
        View root = inflate(getContext(), R.layout.pdp_module, this);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) root.findViewById(R.id.title);
            tvTitle.setText(title);
        }

        contentView = (ViewGroup) root.findViewById(R.id.contentLayout);
        loadingView = (ViewGroup) root.findViewById(R.id.loadingView);
        retryView = root.findViewById(R.id.retryView);
        buttonLayout = (ViewGroup) root.findViewById(R.id.buttonLayout);
        button = (TextView) root.findViewById(R.id.actionButton);
        retryText = (TextView) root.findViewById(R.id.retryText);
        btnTryAgain = (Button) root.findViewById(R.id.btnTryAgain);
    }

    /**
     * A value of -1 means no loading layout has been chosen yet; the first no-argument showLoading
     * picks the default, and any showLoading(int) call replaces it for later calls. Example:
     * showLoading(custom) followed by showLoading() reuses custom.
     */
    private int defaultLoadingView = -1;

    public void showLoading() {
        if (defaultLoadingView == -1)
            defaultLoadingView = R.layout.pdp_module_loading_default;
        showLoading(defaultLoadingView);
    }

    public void showLoading(final int layout) {
        defaultLoadingView = layout;
        // This transition begins on the root view, so changes anywhere in the window animate,
        // while the other state changes animate only this module.
        TransitionManager.beginDelayedTransition((ViewGroup) getRootView());

        contentView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // Inflated without a parent and then swapped in, so the loading container holds one
        // loading view at a time.
        final ViewGroup view = (ViewGroup) inflate(getContext(), layout, null);
        loadingView.removeAllViews();
        loadingView.addView(view);

        retryView.setVisibility(GONE);
        hideButton();
    }

    public void onContentLoaded(final int layout) {
        contentView.removeAllViews();
        // Passing contentView as the parent attaches the inflated layout directly.
        inflate(getContext(), layout, contentView);
        showContentView();
    }

    public void onContentLoaded(final View child) {
        contentView.removeAllViews();
        contentView.addView(child);
        showContentView();
    }

    private void showContentView() {
        TransitionManager.beginDelayedTransition(this);
        loadingView.setVisibility(GONE);
        retryView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
    }

    /**
     * Loads a content layout, then shows the action button with the given text and click listener.
     */
    public void onContentLoaded(final int layout, final String actionText, final OnClickListener onSellersClicked) {
        onContentLoaded(layout);
        showButton(actionText, onSellersClicked);
    }

    public void showRetry(String errorText, final RetryListener onRetryClicked) {
        TransitionManager.beginDelayedTransition(this);

        hideButton();

        contentView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        retryView.setVisibility(VISIBLE);

        retryText.setText(errorText);

        // With a null listener, the try-again button keeps whatever listener it had before.
        if (onRetryClicked != null) {
            btnTryAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClicked.onRetryClicked();
                }
            });
        }
    }

    public void showButton(String actionText, OnClickListener onSellersClicked) {
        buttonLayout.setVisibility(VISIBLE);
        button.setText(actionText);
        button.setOnClickListener(onSellersClicked);
    }

    /**
     * Only the button container's visibility changes; the text and listener stay until a later
     * showButton replaces them.
     */
    public void hideButton() {
        buttonLayout.setVisibility(GONE);
    }

    public interface RetryListener {
        void onRetryClicked();
    }
}
