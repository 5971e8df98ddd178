/*
 * Asks for a new shopping list name, rejects blank or already-used names, and creates the list
 * through an offline service started on the calling activity. Creation finishes asynchronously.
 * The Save handler registers a local broadcast receiver for the creation-finished action before
 * starting the service. That receiver sets the list's id, adds the list to the adapter, shows a
 * success snackbar on a Lists screen and dismisses. dismiss is overridden to unregister the
 * receiver. onStart and onStop report the fragment's visibility to ApplicationStateMonitor.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.adapter.recycleradapter.ShoppingListTitleRecyclerAdapter;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.utils.Utils;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

import java.sql.SQLException;

/**
 * Dialog to add a new shopping list
 */

public class AddListDialog extends DialogFragment implements TraceFieldInterface {
    public static final String TAG = AddListDialog.class.getSimpleName();
    public static final String DIALOG_TITLE = "Name this list";
    private static final String DUPLICATE_SHOPPING_LIST_ERROR_MSG = "List name already exists, please enter another name";
    /**
     * May be null after the system recreates the dialog; the receiver then takes the adapter from
     * the Lists activity.
     */
    ShoppingListTitleRecyclerAdapter adapter;
    Activity callingActivity;
    /**
     * Set only once Save starts a creation; it stays null otherwise and is handed to
     * unregisterReceiverSafe on every dismiss.
     */
    private BroadcastReceiver mReceiver;

    /**
     * An empty public constructor lets the framework recreate the fragment.
     */
    public AddListDialog() {
    }

    /**
     * context must be an Activity, otherwise the cast throws ClassCastException. adapter and
     * callingActivity are set here. A dialog that the system recreates (after a rotation) takes
     * the Lists screen that shows it, and that screen's adapter when a list is saved.
     */
    public static final AddListDialog getNewInstance(Context context, final ShoppingListTitleRecyclerAdapter adapter) {
        AddListDialog dialog = new AddListDialog();
        dialog.adapter = adapter;
        dialog.callingActivity = (Activity) context;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        // The field is not saved, so after recreation it is null and the hosting activity takes
        // its place.
        if (callingActivity == null) {
            callingActivity = getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity, R.style.HebDialogStyle);
        //Add List fragment
        builder.setTitle(DIALOG_TITLE);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.single_input_txt_dialog, null);
        TextView cs = view.findViewById(R.id.etAddToList);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        builder.setView(view);
        cs.requestFocus();
        //show keyboard
        Utils.showKeyboard(callingActivity, cs);

        builder.setNegativeButton("Cancel",
                (dialog, which) -> {
                    dismiss();
                    Utils.hideKeyboards(callingActivity);
                });
        builder.setPositiveButton("Save", (dialog, which) -> {
            final String listName = cs.getText().toString().trim();
            // The name is trimmed, so input made only of spaces counts as empty and gets the error
            // toast.
            if (listName.isEmpty()) {
                Toast.makeText(callingActivity, R.string.error_empty_shopping_list_name, Toast.LENGTH_SHORT).show();
            } else {
                Utils.safeProgressBarShow(callingActivity);
                try {
                    // The duplicate check runs on the trimmed name against the local database
                    // before anything is created; "  Groceries " is checked as "Groceries".
                    if (ShoppingListHelper.hasShoppingListWithName(listName)) {
                        Utils.safeProgressBarDismiss(callingActivity);
                        Toast.makeText(getActivity(), DUPLICATE_SHOPPING_LIST_ERROR_MSG, Toast.LENGTH_SHORT).show();
                    } else {
                        final ShoppingList list = new ShoppingList(listName);
                        // A new receiver is made on each accepted Save, and mReceiver holds only
                        // the latest one.
                        mReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // The id arrives as a String extra under shoppingListId and
                                // becomes the list's id before the list is shown.
                                String id = intent.getExtras().getString("shoppingListId");
                                //set the id assigned when the list was created
                                list.setId(id);
                                progressBar.setVisibility(View.GONE);
                                if (adapter == null) {
                                    // This cast requires the host to be a Lists activity whenever
                                    // no adapter was passed in.
                                    adapter = ((Lists) callingActivity).getRvAdapter();
                                }
                                adapter.rvAddItem(list);
                                Utils.safeProgressBarDismiss(callingActivity);
                                if (callingActivity instanceof Lists) {
                                    ((Lists)callingActivity).displaySuccessSnackbar(callingActivity.getString(R.string.notification_shopping_list_added));
                                }

                                dismiss();
                            }
                        };
                        // The receiver is registered before the service starts, so the completion
                        // broadcast has a listener waiting for it.
                        IntentFilter filter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_CREATION_FINISHED");
                        LocalBroadcastManager.getInstance(callingActivity).registerReceiver(mReceiver, filter);
                        // The receiver above, waiting for the creation-finished action, completes
                        // this flow.
                        Lists.startShoppingListServiceOffline(callingActivity, 0, list);

                    }
                } catch (SQLException e) {
                    // On a database error both progress indicators are hidden and no receiver is
                    // registered.
                    progressBar.setVisibility(View.GONE);
                    Utils.safeProgressBarDismiss(callingActivity);
                    Log.e(TAG, e.getMessage());
                }
            }
            // Runs on every Save outcome: empty name, duplicate name, started creation or database
            // error.
            Utils.hideKeyboards(callingActivity);
        });

        final AlertDialog dialog = builder.create();
        // Asks for the soft keyboard to be shown when the dialog window opens, alongside the
        // earlier showKeyboard call.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here covers both the Cancel button and the receiver's own dismiss after a
        // successful creation.
        Utils.unregisterReceiverSafe(callingActivity, mReceiver);
    }
    public Trace _nr_trace;

    @Override
    public void onStart() {
        super.onStart();
        // Pairs activityStarted here with activityStopped in onStop, so each start of the dialog
        // fragment is matched by a stop report.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
