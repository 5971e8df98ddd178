/*
 * Lets the user pick another shopping list and copies every item of a given list into it, both in
 * memory and on the server. onCreateDialog loads all lists from the database, removes the source
 * list, and fills a NumberPicker with the remaining names through setUpSizePicker. The Add button
 * copies each item into the chosen list and sends them all in one batch request through
 * ShoppingListServiceOnline. On a response it processes the result and shows a toast. On a network
 * failure it stages the items locally and saves the target list. The callbacks use the Context
 * stored in onAttach.
 */
package com.soldavex.android.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingListServiceOnline;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a dialog for copying elements from a shopping list to another one
 */
public class CopyShoppingItemsToListDialog extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;
    /**
     * Set in onAttach rather than from getNewInstance's context argument; the button handler and
     * callbacks all use it.
     */
    Context context;
    /**
     * The list whose items are copied, set by getNewInstance.
     */
    private ShoppingList shoppingListToCopy;
    String TAG = CopyShoppingItemsToListDialog.class.getSimpleName();

    /**
     * Filled in onCreateDialog; picker value i selects shoppingLists.get(i).
     */
    private List<ShoppingList> shoppingLists = null;

    /**
     * Gets a new instance of this dialog.
     *
     * @param sl Shopping list containing the elements to be copied
     * @param context calling context
     * @return a new instance of this dialog.
     */
    public static CopyShoppingItemsToListDialog getNewInstance(ShoppingList sl, Context context) {
        final CopyShoppingItemsToListDialog instance = new CopyShoppingItemsToListDialog();
        instance.shoppingListToCopy = sl;
        return instance;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        HebApplication.getHebAnalytics()
                .trackPageView(getActivity(), this.getClass());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);

        builder.setTitle(R.string.shopping_list_title_copy);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.add_to_list_dialog, null, false);

        //get shopping lists
        try {
            // If the database read throws SQLException, an empty list is used instead, so the
            // picker has no names and Add does nothing.
            shoppingLists = ShoppingListHelper.getAllShoppingLists();
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
            shoppingLists = new ArrayList<>();
        }
        // List.remove drops the first element equal to the source list, so the source is not
        // offered as a target.
        shoppingLists.remove(shoppingListToCopy);
        final NumberPicker picker = setUpSizePicker(view);
        builder.setNegativeButton("Cancel", (dialog, which) -> dismiss());
        builder.setPositiveButton("Add", (dialog, which) -> {
            //copy the items into the selected list
            List<ShoppingItem> items = new ArrayList<>();
            // With no target lists, Add returns without copying or sending anything.
            if (shoppingLists.isEmpty()) {
                return;
            }
            // The picker value is an index; for example, with targets [A, B, C], a value of 1
            // copies into B.
            ShoppingList updateList = shoppingLists.get(picker.getValue());
            for (ShoppingItem item: shoppingListToCopy.getShoppingItems()) {
                // Each copy is built from the original item and bound to the target list.
                final ShoppingItem shoppingItem = new ShoppingItem(item, updateList);

                // Two item types are renamed for the target list, "unknown" to "unknownItem" and
                // "recipeSku" to "sku"; other types stay as they are.
                if ("unknown".equals(shoppingItem.getType())) {
                    shoppingItem.setType("unknownItem");
                }else if(shoppingItem.getType().equals("recipeSku")) {
                    shoppingItem.setType("sku");
                }
                items.add(shoppingItem);
                // The copy is added to the in-memory target list before the request, so it is
                // there whether the call succeeds or fails.
                updateList.getShoppingItems().add(shoppingItem);

            }

            // All copies go in one request; if the source list has no items, an empty batch is
            // still sent.
            Call<ShoppingListAddItemResponse> call = ShoppingListServiceOnline.
                    addBatchItemsToRemote(items, updateList.getId(), context);

            call.enqueue(new Callback<ShoppingListAddItemResponse>() {
                @Override
                public void onResponse(Call<ShoppingListAddItemResponse> call, Response<ShoppingListAddItemResponse> response) {
                    // The progress indicator is dismissed first on every response, whether it is a
                    // success or an error.
                    Utils.safeProgressBarDismiss(context);
                    if (response.isSuccessful()) {
                        if (!items.isEmpty()) {
                            // The response is handed on together with the first copied item; the
                            // empty check avoids items.get(0) throwing on an empty batch.
                            ShoppingListServiceOnline.allShoppingItemsResponse(response.body(), items.get(0), context, true);
                        }
                        Toast.makeText(context, R.string.shopping_list_success, Toast.LENGTH_SHORT).show();
                    } else {
                        // Retrofit usually gives a null body for non-2xx responses, so this only
                        // logs when a body was parsed.
                        ShoppingListAddItemResponse errorResponse = response.body();
                        if(errorResponse != null) {
                            Log.e(TAG, errorResponse.toString());
                        }

                        Toast.makeText(context, R.string.shopping_list_try_again, Toast.LENGTH_SHORT).show();
                        Log.e("RetrofitErrors", "CopyShoppingItemsToListDialog.onCreateDialog onResponse");
                        ApiErrorLogger.showErrors(context, response);
                    }
                    // The dialog closes after either outcome.
                    dismiss();
                }

                @Override
                public void onFailure(Call<ShoppingListAddItemResponse> call, Throwable t) {
                    // onFailure runs when no response was received, for example when the network
                    // is down.
                    Log.e(TAG, "Request failed", t);
                    Utils.safeProgressBarDismiss(context);
                    Toast.makeText(context, R.string.shopping_list_try_again, Toast.LENGTH_SHORT).show();
                    try {
                        for (ShoppingItem item : items) {
                            // Each copied item is written to the stage table with a first argument
                            // of 1.
                            StageShoppingListHelper.addItemToStageTable(1, item);
                        }

                        // Saves the target list, which already holds the copies added before the
                        // request.
                        ShoppingListHelper.updateShoppingList(updateList);
                    } catch (SQLException sqle) {
                        Log.e(TAG, sqle.getMessage(), sqle);
                    }
                    dismiss();
                }
            });

        });

        builder.setView(view);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Sets the picker range to 0 through size minus 1 and shows list names instead of numbers; for
     * three lists the max is 2 and the names appear in list order. With no lists only the minimum
     * is set.
     */
    private NumberPicker setUpSizePicker(View view) {
        NumberPicker aNumberPicker = (NumberPicker) view.findViewById(R.id.pickerList);
        aNumberPicker.setMinValue(0);
        if (shoppingLists.isEmpty()) {
            return aNumberPicker;
        }
        aNumberPicker.setMaxValue(shoppingLists.size() - 1);
        String[] allListNames = new String[shoppingLists.size()];
        for(int i = 0; i < shoppingLists.size(); i++) {
            allListNames[i] = shoppingLists.get(i).getName();
        }
        aNumberPicker.setDisplayedValues(allListNames);
        return aNumberPicker;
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
