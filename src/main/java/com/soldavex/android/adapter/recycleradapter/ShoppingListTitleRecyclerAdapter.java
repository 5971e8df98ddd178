package com.soldavex.android.adapter.recycleradapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.databinding.LvRowShoppingListsBinding;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * RecyclerView adapter for shopping lists.
 */
public class ShoppingListTitleRecyclerAdapter extends RecyclerView.Adapter<ShoppingListTitleRecyclerAdapter.BindingHolder> {

    private List<ShoppingList> shoppingLists;
    private boolean deletionMode = false;
    private ArrayList<ShoppingList> selectedLists;
    private Context context;
    private int actionMode;

    /**
     * Matched ignoring case. This list is never selected for deletion, never removed, and sorts
     * last.
     */
    public static final String WISH_LIST = "Wish List";

    /**
     * Adapter constructor.
     * @param shoppingLists List of shopping lists
     * @param context Context of the activity
     */
    public ShoppingListTitleRecyclerAdapter(List<ShoppingList> shoppingLists, Context context) {
        this.shoppingLists = shoppingLists;
        this.context = context;
        this.selectedLists = new ArrayList<>();
        // 0 means a tap opens the list. Only 1 (rename) and 4 (email) change that.
        this.actionMode = 0;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LvRowShoppingListsBinding binding = LvRowShoppingListsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The row view from the binding becomes itemView; the binding is attached just after.
        BindingHolder holder = new BindingHolder(binding.shoppingListRow);
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ShoppingList shoppingList = shoppingLists.get(position);
        holder.binding.setShoppingList(shoppingList);

        // Highlight selected lists, white otherwise
        if (shoppingList.isSelected()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.HEBredHighlight));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.White));
        }

        // Read back by the click listener
        holder.itemView.setTag(shoppingList);

        // The list is read from the view tag set above, so the listener acts on the list bound
        // most recently.
        holder.itemView.setOnClickListener(view -> {
            ShoppingList selectedList = (ShoppingList) view.getTag();
            if (selectedList != null) {
                if (deletionMode) {
                    //used for selecting item(s) to delete
                    if (selectedList.isSelected()) {
                        selectedList.setSelected(false);
                        selectedLists.remove(selectedList);
                        view.setBackgroundColor(context.getResources().getColor(R.color.White));
                    } else if (!isWishList(selectedList)) { //prevents Wish List from being selected for deletion
                        selectedList.setSelected(true);
                        selectedLists.add(selectedList);
                        view.setBackgroundColor(context.getResources().getColor(R.color.HEBredHighlight));
                    }
                    // Uses the position from this bind to redraw the row.
                    notifyItemChanged(position);
                } else {
                    switch (actionMode) {
                        case 1:
                            // Rename the list
                            ((Lists)context).handleRenameTask(selectedList);
                            break;
                        case 4:
                            // Email the list
                            ((Lists)context).handleEmailTask(selectedList);
                            break;
                        default:
                            //goes to item
                            Intent intent = new Intent(context, ListItems.class);
                            // Allows startActivity to work when the context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("shoppingListId", Utils.returnValidString(selectedList.getId()));
                            intent.putExtra("shoppingListName", Utils.returnValidString(selectedList.getName()));
                            context.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (Utils.isEmpty(shoppingLists)) {
            return 0;
        }
        return shoppingLists.size();
    }

    /**
     * Clears the Title Adapter and adds new data to it.
     * @param shoppingLists the new shopping lists, sorted in place.
     */
    public void clearAndSortNewData(List<ShoppingList> shoppingLists) {
        // The Wish List sorts after every other list; the rest are ordered by name ignoring case.
        // Example: "b", "Wish List", "A" become "A", "b", "Wish List".
        Comparator shoppingListComparator = (Comparator<ShoppingList>) (value, t1) -> {
            // Want the Wish List to be at the bottom to we return 1 here.
            if (value.getName().equalsIgnoreCase(WISH_LIST)) {
                return 1;
            }

            // Same as above but flipping the values to return 1, return -1 here.
            if (t1.getName().equalsIgnoreCase(WISH_LIST)) {
                return -1;
            }

            return value.getName().compareToIgnoreCase(t1.getName());
        };

        // The argument must be a different list object from the adapter's list. The adapter's list
        // is cleared before the argument is copied in.
        this.shoppingLists.clear();
        // Sorts the caller's list in place, then copies it.
        Collections.sort(shoppingLists, shoppingListComparator);
        this.shoppingLists.addAll(shoppingLists);
        notifyDataSetChanged();
    }

    /**
     * Function for removing a shopping list with recycler view.
     * @param position the position of the item in the recycler view.
     */
    public void rvRemoveItem(int position){
        ShoppingList current = getItem(position);
        // A Wish List at this position stays in place with no notify.
        if(!isWishList(current)) {
            this.shoppingLists.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, shoppingLists.size());
        }
    }

    /**
     * Function for removing a shopping list with recycler view.
     * @param list the shopping list to remove.
     */
    public void rvRemoveItem(ShoppingList list){
        if(!isWishList(list)) {
            int position = this.shoppingLists.indexOf(list);
            if (this.shoppingLists.remove(list)) {
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, shoppingLists.size());
            }
        }
    }

    /**
     * Function for removing selected items. Note this must be called from the UI thread.
     */
    public void rvRemoveSelectedItems(){
        for(ShoppingList list : selectedLists){
            rvRemoveItem(list);
        }

        // Selection never includes the Wish List, so everything selected is removed here. The full
        // refresh redraws every row.
        this.shoppingLists.removeAll(selectedLists);
        this.selectedLists.clear();
        notifyDataSetChanged();
    }

    /**
     * Function for adding a shopping list with recycler view.
     * @param index index of the shopping list to be added.
     * @param list shopping list to be added.
     */
    public void rvAddItem(int index, ShoppingList list){
        // index must be from 0 to size, or List.add throws.
        this.shoppingLists.add(index, list);
        notifyItemInserted(index);
        notifyItemRangeChanged(index, shoppingLists.size());
    }

    /**
     * Function for adding a shopping list with recycler view.
     * @param list shopping list to be added.
     */
    public void rvAddItem(ShoppingList list){
        this.shoppingLists.add(list);
        notifyDataSetChanged();
    }

    /**
     * Function for getting a specific shopping list with recycler view.
     * @param index index of the shopping list needed to be retrieved.
     * @return the shopping list at the index.
     */
    public ShoppingList getItem(int index){
        // Throws IndexOutOfBoundsException for positions outside the list.
        return this.shoppingLists.get(index);
    }

    /**
     * Function for checking if the shopping list is the Wish List or not.
     * @param list shopping list to be checked.
     * @return true if the list is the Wish List.
     */
    private static boolean isWishList(ShoppingList list){
        String name = Utils.returnValidString(list.getName());
        return name.equalsIgnoreCase(WISH_LIST);
    }

    /**
     * Function for resetting the shopping list mode recycler view from deletion mode.
     */
    public void onResetFromDeletionMode() {
        setDeletionMode(false);
        selectedLists.clear();
        // Clearing the flags and refreshing removes every highlight.
        for (ShoppingList list : shoppingLists) {
            if (list.isSelected()) {
                list.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Function for resetting the shopping list mode recycler view from the action mode.
     */
    public void onResetActionMode() {
        this.actionMode = 0;
    }

    /**
     * Function for setting the recycler view to deletion mode.
     * @param deletion_mode whether deletion mode is on.
     */
    public void setDeletionMode(boolean deletion_mode) {
        this.deletionMode = deletion_mode;
    }

    /**
     * Function for setting the recycler view to action mode.
     * @param actionMode the action mode to use on click.
     */
    public void setActionMode(int actionMode) {
        this.actionMode = actionMode;
    }

    /**
     * Gets the selected lists.
     * @return the selected lists.
     */
    public ArrayList<ShoppingList> getSelectedLists() {
        return selectedLists;
    }

    /**
     * Class that acts as a view holder for shopping lists.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private LvRowShoppingListsBinding binding;

        /**
         * binding stays null until setBinding, which onCreateViewHolder calls right after
         * construction.
         */
        public BindingHolder(View itemView) {
            super(itemView);
        }

        public LvRowShoppingListsBinding getBinding() {
            return binding;
        }

        public void setBinding(LvRowShoppingListsBinding binding) {
            this.binding = binding;
        }
    }
}
