/*
 * Asks the user to confirm emailing a shopping list. On Yes it hands itself to the host activity's
 * EmailListDialogListener. The listener can then call startService, which shows a progress dialog,
 * registers a broadcast receiver for the sync actions, and starts ShoppingItemService.
 * getNewInstance builds the message from the list name and stores it in the arguments, so a
 * recreated dialog shows the same text. The host activity must implement EmailListDialogListener,
 * or onAttach throws.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.listeners.EmailListDialogListener;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingItemService;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

public class EmailListDialog extends DialogFragment implements TraceFieldInterface {
    public static final String TITLE = "Email List";
    public Trace _nr_trace;
    private Activity callingActivity;
    /**
     * Not final, because getNewInstance appends the list name; for a list named "Groceries" the
     * message becomes "Email Shopping List Groceries?".
     */
    private String EMAIL_MESSAGE = "Email Shopping List ";
    private String EMAIL_LISTENER_CAST_FAIL_SUFFIX = "doesn't implement EmailListDialogListener interface.";
    private ShoppingList shoppingList;

    EmailListDialogListener listener;

    ProgressDialog progressDialog;

    @Override
    public Dialog onCreateDialog(Bundle state) {
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);

        alertDialogBuilder.setTitle(TITLE);
        // The platform recreates fragments with the no-argument constructor and restores only the
        // arguments, so the stored message is read back from there instead of relying on the
        // field.
        if (getArguments() != null && getArguments().getString("emailMessage") != null) {
            EMAIL_MESSAGE = getArguments().getString("emailMessage");
        }
        alertDialogBuilder.setMessage(EMAIL_MESSAGE);

        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dismiss());

        // Passes this dialog so the listener can call startService and later reach the progress
        // dialog.
        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> listener.onEmailConfirmClick(this));

        // Create the AlertDialog object and return it
        return alertDialogBuilder.create();
    }

    public static final EmailListDialog getNewInstance(ShoppingList shoppingList,
                                                       Activity callingActivity) {
        final EmailListDialog instance = new EmailListDialog();
        instance.shoppingList = shoppingList;
        instance.EMAIL_MESSAGE = instance.EMAIL_MESSAGE.concat(shoppingList.getName()).concat("?");
        instance.callingActivity = callingActivity;
        // The finished message is saved in the arguments so onCreateDialog can restore it after
        // recreation.
        Bundle args = new Bundle();
        args.putString("emailMessage", instance.EMAIL_MESSAGE);
        instance.setArguments(args);
        return instance;
    }

    public static void show(ListItems listItems, ShoppingList shoppingList) {
        getNewInstance(shoppingList, listItems).show(listItems.getFragmentManager(), TITLE);
    }

    /**
     * The receiver is registered on LocalBroadcastManager for three actions; this method neither
     * unregisters it nor dismisses the progress dialog, which stays reachable through
     * getProgressDialog.
     */
    public void startService(BroadcastReceiver receiver) {
        // Uses callingActivity, which is set by getNewInstance and again by onAttach.
        progressDialog = ProgressDialog.show(callingActivity, "", "Please wait... syncing shopping list");

        IntentFilter intentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
        intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT");
        intentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH");
        LocalBroadcastManager.getInstance(callingActivity).registerReceiver(receiver, intentFilter);


        // Starts the sync service with the arguments 1, null and null.
        ShoppingItemService.startShoppingItemService(callingActivity, 1, null, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callingActivity = activity;
        try {
            // Any host activity that does not implement the listener causes a ClassCastException
            // whose message names the activity followed by the suffix.
            listener = (EmailListDialogListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " " + EMAIL_LISTENER_CAST_FAIL_SUFFIX);
        }
    }

    /**
     * Exposes the dialog created by startService so its owner can dismiss it; it is null before
     * startService runs.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /*
    ----------------------------------------------------------------------------------
    Analytics. Don't touch.
    ----------------------------------------------------------------------------------
    */

    @Override
    public void onStart() {
        // Reports the dialog becoming visible to ApplicationStateMonitor.
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        // Reports the dialog being hidden, mirroring onStart.
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
