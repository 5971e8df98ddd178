/*
 * Lets the user pick one of the locally stored shopping lists and add a pending set of items to
 * it. The getNewInstance factories turn recipe ingredients or convertible items into two parallel
 * lists, shoppingItemsToAdd and stageShoppingItemsToAdd. They also keep an optional confirm
 * handler and a root view for a snackbar. onCreateDialog loads the lists from the database into a
 * NumberPicker. On Add, the picked list is set on every item; a logged-in user's staged items are
 * sent to the server in one batch, and a logged-out user's plain items are written locally. A
 * snackbar linking to the list appears when a root view was supplied.
 */
package com.soldavex.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.recipebox.recipe.Ingredients;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingListServiceOnline;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddItemsToListDialog extends DialogFragment {

    public static final String TITLE = "Add to List";
    private String TAG = AddItemsToListDialog.class.getSimpleName();
    /**
     * Loaded in onCreateDialog; each picker value is an index into this list, so its order must
     * match the displayed names.
     */
    private List<ShoppingList> shoppingLists = new ArrayList<>();
    /**
     * Items written to the local item table when no user is logged in.
     */
    private List<ShoppingItem> shoppingItemsToAdd = new ArrayList<>();
    /**
     * Items sent to the server when logged in, and written to the stage table and item table if
     * that request fails; its size also drives the snackbar text.
     */
    private List<ShoppingItem> stageShoppingItemsToAdd = new ArrayList<>();
    /**
     * Starts as a no-op, but every factory overwrites it, possibly with null, so the Add handler
     * checks for null before calling it.
     */
    private OnPositiveButtonClicked handler = new OnPositiveButtonClicked() {
        @Override
        public void onConfirmClick() {
        }
    };

    //activity context for the dialog
    private FragmentActivity context;
    //The dialog can display a snackbar allowing a user to navigate to the list that the item(s) were just added to
    private CoordinatorLayout rootView;

    /**
     * Single-item factory; it passes no confirm handler, so handler ends up null.
     */
    public static AddItemsToListDialog getNewInstance(FragmentActivity activity, ShoppingItemConvertible o, CoordinatorLayout rootView) {
        AddItemsToListDialog dialog = getNewInstance(rootView, activity, null);
        dialog.setShoppingItemsToAdd(o);
        return dialog;
    }

    /**
     * Each entry of the set adds one item to both lists.
     */
    public static AddItemsToListDialog getNewInstance(FragmentActivity activity, Set<ShoppingItemConvertible> items, CoordinatorLayout rootView, OnPositiveButtonClicked onPositiveButtonClicked) {
        AddItemsToListDialog dialog = getNewInstance(rootView, activity, onPositiveButtonClicked);
        for (ShoppingItemConvertible item : items) {
            dialog.setShoppingItemsToAdd(item);
        }
        return dialog;
    }

    /**
     * Delegates with a null confirm handler.
     */
    public static AddItemsToListDialog getNewInstance(Collection<Ingredients> ingredients, CoordinatorLayout rootView, AppCompatActivity activity) {
        return getNewInstance(ingredients, null, rootView, activity);
    }

    public static AddItemsToListDialog getNewInstance(Collection<Ingredients> ingredients, OnPositiveButtonClicked onPositiveButton, CoordinatorLayout rootView, AppCompatActivity activity) {
        AddItemsToListDialog dialog = getNewInstance(rootView, activity, onPositiveButton);
        dialog.setShoppingItemsToAdd(ingredients);
        return dialog;
    }


    /**
     * The two item lists are also kept in the fragment arguments, so a dialog that the system
     * recreates (after a rotation) still adds them. The handler and the snackbar's root view live
     * only on this instance.
     */
    private static AddItemsToListDialog getNewInstance(CoordinatorLayout rootView, FragmentActivity activity,
                                                       OnPositiveButtonClicked onPositiveButton) {
        AddItemsToListDialog dialog = new AddItemsToListDialog();
        dialog.handler = onPositiveButton;
        dialog.context = activity;
        dialog.rootView = rootView;
        Bundle arguments = new Bundle();
        // The casts hold because both fields start as ArrayList.
        arguments.putParcelableArrayList("shoppingItemsToAdd", (ArrayList<ShoppingItem>) dialog.shoppingItemsToAdd);
        arguments.putParcelableArrayList("stageShoppingItemsToAdd", (ArrayList<ShoppingItem>) dialog.stageShoppingItemsToAdd);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        // A null context means the dialog was recreated by the system rather than built by a
        // factory, so the items are read back from the arguments.
        if (context == null) {
            context = getActivity();
            shoppingItemsToAdd = getArguments().getParcelableArrayList("shoppingItemsToAdd");
            stageShoppingItemsToAdd = getArguments().getParcelableArrayList("stageShoppingItemsToAdd");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);
        //Add to List fragment
        builder.setTitle(TITLE);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.add_to_list_dialog, null, false);

        //Find the shopping Lists to display
        try {
            // On a database error the list keeps its previous contents (empty on a first show),
            // and the Add button then only dismisses.
            shoppingLists = ShoppingListHelper.getAllShoppingLists();
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
        final NumberPicker pickedOption = setupShoppingListPicker(view);
        builder.setNegativeButton("Cancel", (dialog, which) -> dismiss());
        builder.setPositiveButton("Add", (dialog, which) -> {
            final NumberPicker picker = pickedOption;
            // With no lists the picker has no names to index, so nothing is added.
            if (shoppingLists.isEmpty()) {
                dismiss();
                return;
            }
            // The picker value is the index set up in setupShoppingListPicker; for example, value
            // 2 selects the third list.
            final ShoppingList selectedList = shoppingLists.get(picker.getValue());
            addItemsToList(selectedList);
            // If clicked from shopping list context.  Offer option to view list
            if (rootView != null) {
                // The count comes from the staged list even when the plain list is saved; the
                // factories grow both lists together, so the sizes match.
                showSnackbar(stageShoppingItemsToAdd.size(), selectedList);
            }
            // Runs after the save has started but before the dialog closes.
            if (AddItemsToListDialog.this.handler != null) {
                handler.onConfirmClick();
            }
            dismiss();
        });
        builder.setView(view);
        return builder.create();
    }


    /**
     * Adds items to the given shopping list
     */
    private void addItemsToList(ShoppingList selectedList) {
        //update the shopping item object with the selected list
        setShoppingListInItems(selectedList);

        // The callbacks run after the Add click has already dismissed the dialog, and they use the
        // stored context field.
        if (SessionManager.isLoggedIn) {
            ShoppingListServiceOnline.addBatchItemsToRemote(stageShoppingItemsToAdd, selectedList.getId(), getActivity())
                    .enqueue(new Callback<ShoppingListAddItemResponse>() {
                        @Override
                        public void onResponse(Call<ShoppingListAddItemResponse> call, Response<ShoppingListAddItemResponse> response) {
                            Utils.safeProgressBarDismiss(context);
                            if (response.isSuccessful()) {
                                // Only the first staged item is passed on and logged, even when
                                // several were sent.
                                if (!stageShoppingItemsToAdd.isEmpty()) {
                                    ShoppingListServiceOnline.allShoppingItemsResponse(response.body(), stageShoppingItemsToAdd.get(0), context, true);
                                    HebApplication.getHebAnalytics().logEvent("Add_Product_to_List",
                                            "Product Name", stageShoppingItemsToAdd.get(0).getName());
                                }
                            } else {
                                Log.e("RetrofitErrors", "AddItemsToListDialog.addItemsToList");
                                ApiErrorLogger.showErrors(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<ShoppingListAddItemResponse> call, Throwable t) {
                            Log.d(TAG, "Request failed", t);
                            Utils.safeProgressBarDismiss(context);
                            // On a network failure each staged item is written to the stage table
                            // and the item table so it is kept on the device; an SQLException ends
                            // the loop, so items after the failing one are skipped.
                            try {
                                for (ShoppingItem item : stageShoppingItemsToAdd) {
                                    StageShoppingListHelper.addItemToStageTable(1, item);
                                    ShoppingItemHelper.addShoppingItem(item);
                                }
                            } catch (SQLException se) {
                                Log.e(TAG, se.getMessage(), se);
                            }
                        }
                    });
        } else {
            try {
                // Writes each plain item locally; an SQLException stops the loop, so items after
                // the failing one are not written.
                for (ShoppingItem item : shoppingItemsToAdd) {
                    ShoppingItemHelper.addShoppingItem(item);
                }
            } catch (SQLException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Shows an action bar that allows the user to navigate to the shopping list that was just added to
     */
    private void showSnackbar(int size, ShoppingList selectedList) {

        Snackbar sb;
        // One item gets the singular message; otherwise the count is formatted into the plural
        // text, so a size of 3 puts 3 into added_x_products_to_shopping_list.
        if (size == 1) {
            sb = Snackbar.make(rootView, R.string.added_to_shopping_list, Snackbar.LENGTH_LONG);
        } else {
            sb = Snackbar.make(rootView, String.format(getString(R.string.added_x_products_to_shopping_list), size), Snackbar.LENGTH_LONG);
        }

        // Recolors the snackbar's own message view, found by its Material id.
        TextView t = sb.getView().findViewById(R.id.snackbar_text);
        t.setTextColor(getResources().getColor(R.color.lighter_gray));

        sb.setActionTextColor(getActivity().getResources().getColor(R.color.holo_blue));

        //set the target activity for the action
        sb.setAction(R.string.go_to_list, view -> {
            // Opens the chosen list by its id, using the stored activity as context.
            Intent intent = new Intent(context, ListItems.class);
            intent.putExtra("shoppingListId", selectedList.getId());
            context.startActivity(intent);
        });
        sb.show();

    }

    /**
     * Sets up the number picker dialog for the shopping lists
     *
     * @param view the view to updates
     */
    private NumberPicker setupShoppingListPicker(View view) {
        NumberPicker picker = view.findViewById(R.id.pickerList);
        picker.setMinValue(0);
        // With no lists the maximum and names are left unset; the Add handler covers this case by
        // dismissing.
        if (shoppingLists.isEmpty()) {
            return picker;
        }
        // Values run from 0 to size-1, so each value is an index into shoppingLists; three lists
        // give values 0 to 2.
        picker.setMaxValue(shoppingLists.size() - 1);
        String[] values = new String[shoppingLists.size()];
        for (int i = 0; i < shoppingLists.size(); i++) {
            values[i] = shoppingLists.get(i).getName();
        }
        picker.setDisplayedValues(values);
        return picker;
    }

    /**
     * Sets the shopping list for all shopping items
     */
    private void setShoppingListInItems(ShoppingList list) {
        // Both lists get the selection, because which one is saved depends on the login state when
        // Add is clicked.
        for (ShoppingItem item : stageShoppingItemsToAdd) {
            item.setShoppingList(list);
        }
        for (ShoppingItem item : shoppingItemsToAdd) {
            item.setShoppingList(list);
        }
    }

    /**
     * Adds the items to the temporary list
     */
    private void setShoppingItemsToAdd(Collection<Ingredients> ingredients) {
        // Each ingredient yields one plain item and one staged item, which keeps the two lists the
        // same length.
        for (Ingredients i : ingredients) {
            shoppingItemsToAdd.add(i.toShoppingItem());
            stageShoppingItemsToAdd.add(i.toStageShoppingItem());
        }
    }

    private void setShoppingItemsToAdd(ShoppingItemConvertible o) {
        shoppingItemsToAdd.add(o.toShoppingItem());
        stageShoppingItemsToAdd.add(o.toShoppingItem());
    }

    /**
     * Callers subclass this to act after items are added and before the dialog is dismissed.
     */
    public static abstract class OnPositiveButtonClicked {
        public abstract void onConfirmClick();
    }


    public interface AddProductToListListener {
        void addProduct(Product product);
    }


}
