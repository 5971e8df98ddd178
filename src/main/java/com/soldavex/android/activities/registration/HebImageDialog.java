/*
 * Shows a dialog built from an inflated data-bound header layout, filled from a DialogData object
 * that holds a title, message, image and one or two button labels. Callers configure a Builder,
 * whose create() stores the DialogData in the fragment's arguments and passes the click and
 * dismiss callbacks to setters. When the framework asks for the dialog, onCreateDialog reads the
 * data back, binds it, and wires the buttons so that a click dismisses before calling its
 * callback. A dismissal then reports the fragment's tag to the dismiss listener, and start and
 * stop are reported to the application state monitor.
 */
package com.soldavex.android.activities.registration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soldavex.android.databinding.DialogWhiteImageHeaderBinding;
import com.newrelic.agent.android.background.ApplicationStateMonitor;

import java.io.Serializable;

public class HebImageDialog  extends DialogFragment {
    /**
     * Serializable so it can travel in the fragment's arguments Bundle and come back out in
     * onCreateDialog. The texts are already resolved strings, while the image stays a drawable
     * resource id.
     */
    public static class DialogData implements Serializable {
        public int drawableRes;
        public String message;
        public String title;
        public String buttonText;
        public String buttonTextSecondary;

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setButtonText2(String buttonTextSecondary) {
            this.buttonTextSecondary = buttonTextSecondary;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getButtonText() {
            return buttonText;
        }
        public String getButtonTextSecondary() {
            return buttonTextSecondary;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Resolves each string resource id against the context at call time, so DialogData holds final
     * text. A label or listener that was never set stays null, and setting one twice keeps the
     * last value.
     */
    public static class Builder {
        private DialogData data;
        private View.OnClickListener listener;
        private View.OnClickListener listenerSecondary;
        private OnDialogDismissListener dismissListener;

        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.data = new DialogData();
        }

        public Builder setTitle(int titleId) {
            data.setTitle(context.getString(titleId));
            return this;
        }

        public Builder setMessage(int messageId) {
            data.setMessage(context.getString(messageId));
            return this;
        }

        public Builder setImage(int drawableId) {
            data.setDrawableRes(drawableId);
            return this;
        }

        public Builder setButton(int buttonTextId, View.OnClickListener listener) {
            data.setButtonText(context.getString(buttonTextId));
            this.listener = listener;
            return this;
        }

        public Builder setSecondaryButton(int buttonTextId2, View.OnClickListener listener2) {
            data.setButtonText2(context.getString(buttonTextId2));
            this.listenerSecondary = listener2;
            return this;
        }

        public Builder setDismissListener(OnDialogDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * The only way to reach newInstance; any listener that was never set is passed through as
         * null.
         */
        public HebImageDialog create() {
            return newInstance(data, listener, listenerSecondary, dismissListener);
        }
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss(String tag);
    }

    /**
     * Callbacks are kept in plain fields set by newInstance, while the dialog's content travels
     * separately in the arguments Bundle.
     */
    private View.OnClickListener listener;
    private View.OnClickListener listenerSecondary;
    private OnDialogDismissListener onDismissListener;

    private static HebImageDialog newInstance(
        DialogData dialogData, View.OnClickListener listener, View.OnClickListener listenerSecondary, OnDialogDismissListener onDismissListener) {
        HebImageDialog fragment = new HebImageDialog();
        fragment.setListener(listener);
        fragment.setListenerSecondary(listenerSecondary);
        fragment.setOnDismissListener(onDismissListener);

        Bundle args = new Bundle();
        // This key must match the one read in onCreateDialog.
        args.putSerializable("dialogData", dialogData);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    
    public void setListenerSecondary(View.OnClickListener listenerSecondary) {
        this.listenerSecondary = listenerSecondary;
    }
    
    public void setOnDismissListener(OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        DialogWhiteImageHeaderBinding imageHeaderBinding = DialogWhiteImageHeaderBinding.inflate(getActivity().getLayoutInflater());
        // Reads back what newInstance stored under the same key; a null result skips binding.
        DialogData data = (DialogData) getArguments().getSerializable("dialogData");
        if (data != null) {
            imageHeaderBinding.setDialog(data);
        }
        // Without a primary listener the button gets no click handler here. With one, the dialog
        // is dismissed first and the listener then receives the clicked view.
        if (listener != null) {
            imageHeaderBinding.btnActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onClick(v);
                }
            });
        }

        // The secondary button is made visible only when its label is non-empty. For example, a
        // Builder that never called setSecondaryButton leaves the text null, so isEmpty is true
        // and the button keeps the visibility set in its layout.
        if (!TextUtils.isEmpty(data.getButtonTextSecondary())) {
            imageHeaderBinding.btnActionButtonSecondary.setVisibility(View.VISIBLE);

            if (listenerSecondary != null) {
                imageHeaderBinding.btnActionButtonSecondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        listenerSecondary.onClick(v);
                    }
                });
            }
        }

        // The close button is always wired and only dismisses, so it triggers the dismiss listener
        // but neither button callback.
        imageHeaderBinding.btnCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(imageHeaderBinding.getRoot());

        return builder.create();
    }

    /**
     * Runs for every dismissal, including those from the button handlers above. It passes the tag
     * given when the fragment was shown, so one listener can tell several dialogs apart.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDialogDismiss(getTag());
        }
    }

    /**
     * Reports a start to the application state monitor on each fragment start; it is paired with
     * the stop report in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
