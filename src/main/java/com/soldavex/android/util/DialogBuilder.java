/*
 * A DialogFragment that stores its settings (title, message, custom view, list items, two buttons)
 * in fields and turns them into an AlertDialog only when the framework calls onCreateDialog. The
 * static factories set the title and cancelability and can install a default negative button, and
 * the setters must run before the dialog is shown because the fields are read only at creation.
 * The fragment dismisses itself when paused while visible, and it reports its start and stop to
 * ApplicationStateMonitor as if it were an activity.
 */
package com.soldavex.android.util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;
import com.soldavex.android.listeners.DefaultCancelDialogListener;
import com.soldavex.android.util.utils.Utils;
import com.newrelic.agent.android.background.ApplicationStateMonitor;

import java.util.List;

public class DialogBuilder extends DialogFragment {
    private String title;
    private String message;
    private DialogInterface.OnClickListener listClick;
    private DialogInterface.OnClickListener positiveClick;
    private DialogInterface.OnClickListener negativeClick;
    /**
     * The default button labels are used only if the matching click listener is set, since
     * onCreateDialog adds a button only when its listener is non-null.
     */
    private String positiveBtnText = "Ok";
    private String negativeBtnText = "Cancel";
    private View layout;

    private List<String> items;

    public static final DialogBuilder getNewInstance(String title , String selection) {
        DialogBuilder dialogBuilderObj = new DialogBuilder();
        dialogBuilderObj.title = title;
        dialogBuilderObj.setCancelable(false);
        // selection must be non-null. Only the exact, case-sensitive "YES" adds the default Cancel
        // button, so "yes" or "NO" gives a dialog with no negative button.
        if(selection.equals("YES")){
           dialogBuilderObj.setDefaultNegativeBtn();
        }
        return dialogBuilderObj;
    }

    public static final DialogBuilder getNewInstance(String title) {
        DialogBuilder dialogBuilderObj = new DialogBuilder();
        dialogBuilderObj.title = title;
        dialogBuilderObj.setCancelable(false);
        dialogBuilderObj.setDefaultNegativeBtn();
        return dialogBuilderObj;
    }

    public static final DialogBuilder getNewInstance(String title, boolean setCancelable) {
        DialogBuilder dialogBuilderObj = new DialogBuilder();
        dialogBuilderObj.title = title;
        dialogBuilderObj.setCancelable(setCancelable);
        dialogBuilderObj.setDefaultNegativeBtn();
        return dialogBuilderObj;
    }
    public static final DialogBuilder getNewInstance(String title, boolean setCancelable,boolean setDefaultNeg) {
        DialogBuilder dialogBuilderObj = new DialogBuilder();
        dialogBuilderObj.title = title;
        dialogBuilderObj.setCancelable(setCancelable);
        if(setDefaultNeg){
            dialogBuilderObj.setDefaultNegativeBtn();
        }
        return dialogBuilderObj;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder applies the HebDialogStyle theme. Each part below is added only if its field
        // was set, so a bare instance has just a title.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);
        if(title != null){
            builder.setTitle(title);
        }
        if(layout != null){
            builder.setView(layout);
        }
        if (items != null) {
            // The list items use listClick as their handler, and listClick may be null if
            // setListClick was never called.
            builder.setItems(Utils.stringedListToCharSequenceArray(items), listClick);
        }
        if(message != null){
            builder.setMessage(message);
        }
        if(positiveClick != null) {
            builder.setPositiveButton(positiveBtnText,positiveClick);
        }
        // setCustomNegativeButtonText alone shows nothing. A listener must also exist, either the
        // default one or a custom one.
        if(negativeClick != null){
            builder.setNegativeButton(negativeBtnText,negativeClick);
        }
        return builder.create();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not stay open once its host leaves the
        // foreground.
        if(this.isVisible()){
            this.dismiss();

        }
    }

    public void setCustomPositiveButton(String positiveText, DialogInterface.OnClickListener onClickListener){
        this.positiveClick = onClickListener;
        this.positiveBtnText = positiveText;
    }

    public void setCustomNegativeButton(String negativeText, DialogInterface.OnClickListener onClickListener){
        this.negativeClick = onClickListener;
        this.negativeBtnText = negativeText;
    }

    /**
     * Changes only the label, so the default Cancel listener from a factory keeps handling the
     * click.
     */
    public void setCustomNegativeButtonText(String negativeText){
        this.negativeBtnText = negativeText;
    }

    public void setView(View layout){
        this.layout = layout;
    }

    private void setDefaultNegativeBtn(){
        // Passes this fragment to the listener so the listener can act on this dialog.
        this.negativeClick = new DefaultCancelDialogListener(this);
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setListClick(DialogInterface.OnClickListener listClick) {
        this.listClick = listClick;
    }

    public void setItems(List<String> items){
        this.items = items;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reports the dialog's start and stop to the state monitor in the same way an activity
        // would.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
