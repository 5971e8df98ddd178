package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.activities.shoppinglist.ListItemDetailView;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.data.DBHelpers.CheckedOffShoppingItemHelper;
import com.soldavex.android.databinding.LvRowShoppingListItemsBinding;
import com.soldavex.android.databinding.LvRowShoppingListRecipeBinding;
import com.soldavex.android.databinding.LvShoppingListHeaderBinding;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.shoppinglist.ShoppingItemComparer;
import com.soldavex.android.util.utils.TextViewUtils;
import com.soldavex.android.util.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A recycler view adapter for ShoppingItem items.
 */
public class ShoppingItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for database errors when checking or unchecking items.
     */
    private static final String TAG = ShoppingItemRecyclerAdapter.class.getSimpleName();

    /**
     * Lets each holder report which of the three view types it was built for.
     */
    private interface BindingType {
        int getType();
    }
    public class BindingHolder extends RecyclerView.ViewHolder implements ShoppingItemRecyclerAdapter.BindingType {
        final LvRowShoppingListItemsBinding binding;

        BindingHolder(LvRowShoppingListItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public int getType() {
            return ITEM;
        }
    }

    public class RecipeBindingHolder extends RecyclerView.ViewHolder implements ShoppingItemRecyclerAdapter.BindingType {
        private LvRowShoppingListRecipeBinding binding;

        RecipeBindingHolder(LvRowShoppingListRecipeBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public int getType() {
            return RECIPE;
        }
    }

    public class HeadingHolder extends RecyclerView.ViewHolder implements ShoppingItemRecyclerAdapter.BindingType {
        private final LvShoppingListHeaderBinding binding;

        HeadingHolder(LvShoppingListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public int getType() {
            return HEADER;
        }
    }

    private List<ShoppingItem> items;
    private List<ShoppingItem> recipeItems;
    private ShoppingList shoppingList;
    /**
     * Public because callers outside the adapter compare view types against it; ITEM and RECIPE
     * stay private.
     */
    public static final int HEADER = 1;
    private static final int ITEM = 2;
    private static final int RECIPE = 3;
    private Activity context;
    private boolean deletionMode = false;
    private List<ShoppingItem> selectedItems;

    /**
     * Constructor
     * @param items The list of normal items to show.
     * @param recipeItems The list of items for the recipe heading.
     * @param context The context.
     * @param shoppingList The current list.
     */
    public ShoppingItemRecyclerAdapter(List<ShoppingItem> items, List<ShoppingItem> recipeItems, Activity context, ShoppingList shoppingList) {
        // The lists are kept by reference, so adding, removing and sorting here also changes the
        // caller's lists.
        this.items = items;
        this.recipeItems = recipeItems;
        this.context = context;
        this.shoppingList = shoppingList;
        this.selectedItems = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                LvShoppingListHeaderBinding headingBinding = LvShoppingListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The root view's tag holds its binding; the checkbox tag is set separately to the
                // holder when clicked.
                headingBinding.getRoot().setTag(headingBinding);
                return new HeadingHolder(headingBinding);
            case ITEM:
                LvRowShoppingListItemsBinding binding = LvRowShoppingListItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.getRoot().setTag(binding);
                return new BindingHolder(binding);
            case RECIPE:
                LvRowShoppingListRecipeBinding recipeBinding = LvRowShoppingListRecipeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                recipeBinding.getRoot().setTag(recipeBinding);
                return new RecipeBindingHolder(recipeBinding);
            default:
                // Only HEADER, ITEM and RECIPE come from getItemViewType, so any other type is a
                // programming error.
                throw new IllegalStateException("Something went horrible wrong while binding shopping items");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch(type){
            case ITEM:
                bindListItem((BindingHolder) holder, position, position);
                break;
            case HEADER:
                bindHeaderItem((HeadingHolder) holder, position);
                break;
            case RECIPE:
                // Recipe rows start one past the header. Example: with 3 items, position 5 gives
                // recipe index 1.
                int recipePosition = position - items.size() - 1;
                bindRecipeItem((RecipeBindingHolder) holder, recipePosition, position);
                break;
        }
    }

    private void bindHeaderItem(HeadingHolder holder, int position){
        getItem(position);
    }

    private void bindRecipeItem(RecipeBindingHolder holder, int index, int bindingPosition){
        final ShoppingItem item = recipeItems.get(index);

        holder.binding.setShoppingItem(item);

        handleGenericBinding(item, holder);

        // The listener keeps the index and position from this bind. Anything that shifts rows must
        // notify so rows rebind and get new listeners.
        holder.itemView.setOnClickListener(v -> {
            if(deletionMode){
                // Toggle the selection while in deletion mode.
                if(item.isSelected()){
                    item.setSelected(false);
                    selectedItems.remove(item);
                    v.setBackgroundColor(context.getResources().getColor(R.color.White));
                }
                else{
                    item.setSelected(true);
                    selectedItems.add(item);

                    v.setBackgroundColor(context.getResources().getColor(R.color.HEBredHighlight));
                }

                // Rebinding lets handleGenericBinding reapply the colour from the selected flag.
                notifyItemChanged(bindingPosition);
            }
            else{
                Intent intent = new Intent(context, RecipeDetailView.class);
                intent.putExtra("recipeId", recipeItems.get(index).getRecipeId());
                context.startActivity(intent);
            }
        });
    }

    private void handleGenericBinding(ShoppingItem item, RecyclerView.ViewHolder holder){
        // Change color if it is selected.
        if(item.isSelected()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.HEBredHighlight));
        }
        else if(item.isChecked()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor((R.color.white_two)));
        }
        else {
            holder.itemView.setBackgroundColor(context.getResources().getColor((R.color.White)));
        }
    }

    private void bindListItem(BindingHolder holder, int index, int bindingPosition){
        final ShoppingItem item = items.get(index);

        holder.binding.setShoppingItem(item);

        // Handle the common methods
        handleGenericBinding(item, holder);

        // If checked
        if (item.isChecked()) {
            TextViewUtils.strikeThroughText(holder.binding.tvItem);
            // setChecked does not fire the OnClickListener, so binding never writes to the
            // database.
            holder.binding.cbShoppingItemCheckbox.setChecked(true);
        } else {
            TextViewUtils.clearStrikeThroughText(holder.binding.tvItem);
            holder.binding.cbShoppingItemCheckbox.setChecked(false);
        }

        holder.binding.cbShoppingItemCheckbox.setOnClickListener(v -> {
            // handleCheckboxClick reads the holder back from this tag.
            v.setTag(holder);
            handleCheckboxClick(v, index);
        });

        holder.binding.tvChooseSpecificItem.setOnClickListener(v -> {
            // No choosing a specific item while in deletion mode.
            if (deletionMode) return;

            // Only a ListItems host can choose a specific item; other hosts ignore the tap.
            if (context instanceof ListItems) {
                ((ListItems) context).onChooseSpecificItem(Utils.getSafeTextString(holder.binding.tvItem), index);
            }
        });

        holder.binding.frameLayout.setOnClickListener(v -> {
            // Selecting items while in deletion mode.
            if (deletionMode) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectedItems.remove(item);
                    v.setBackgroundColor(context.getResources().getColor(R.color.White));

                } else {
                    item.setSelected(true);
                    selectedItems.add(item);
                    v.setBackgroundColor(context.getResources().getColor(R.color.HEBredHighlight));

                }

                notifyItemChanged(bindingPosition);
            } else {
                Intent intent = new Intent(context, ListItemDetailView.class);
                intent.putExtra("shoppingitemid", item.getGeneratedId());
                // The result comes back to the hosting activity with request code 3.
                context.startActivityForResult(intent, 3);
            }
        });
    }

    private void handleCheckboxClick(View v, int position) {
        //Update checked item
        BindingHolder bindingHolder = (BindingHolder) v.getTag();
        // CompoundButton toggles itself before calling the click listener, so this is already the
        // new state.
        boolean isChecked = bindingHolder.binding.cbShoppingItemCheckbox.isChecked();
        if (isChecked) {
            rvItemToBottom(position);
        } else {
            rvUncheckItem(position);
        }

        if (context instanceof ListItems) {
            ((ListItems) context).setItemCountAndCheckOffText(items);
        }
    }

    /**
     * Layout is the normal items, then one header, then the recipe items. Example: 3 items and 2
     * recipes give 0–2 items, 3 header, 4–5 recipes.
     */
    @Override
    public int getItemViewType(int position) {
        if(position < items.size()){
            return ITEM;
        }
        else if(position == items.size()){
            return HEADER;
        }
        else{
            return RECIPE;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The header is counted only when there are recipe items. With no recipes, position
        // items.size() is never asked for.
        if(!Utils.isEmpty(items)){
            count += items.size();
        }

        if(!Utils.isEmpty(recipeItems)){
            // Adding one for the extra header.
            count += (1 + recipeItems.size());
        }
        return count;
    }

    /**
     * Get the item at a position across both item types.
     * @return the item, or null for the recipe heading.
     */
    public ShoppingItem getItem(int position) {
        if(position < items.size()){
            return items.get(position);
        }
        else if(position == items.size()){
            return null;
        }
        else{
            position = position - items.size() - 1;
            return recipeItems.get(position);
        }
    }

    /**
     * Add items to the adapter.
     * @param items the items to add.
     */
    public void rvAddItems(List<ShoppingItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Add recipe items to the adapter
     * @param items The recipe items to add.
     */
    public void rvAddRecipeItems(List<ShoppingItem> items) {
        this.recipeItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Add a single shopping list item the the top of the shopping list.
     * @param item the item to add.
     */
    public void rvAddShoppingItemToTop(ShoppingItem item) {
        this.items.add(0, item);
        notifyItemInserted(0);
        // Every row after the insert moves down one. Rebinding them refreshes the positions their
        // click listeners hold.
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Checks if the given position is represents a list item.
     * @param position the position that needs to be checked.
     * @return true if it is a list item, false otherwise.
     */
    public boolean isListItem(int position){
        return position < items.size();
    }

    /**
     * Uncheck/remove an item from the checked off part of the shopping list.
     * @param position the position of the item.
     */
    private void rvUncheckItem(int position) {
        // Remove the checked off record for this item name in this shopping list.
        ShoppingItem shoppingItem = getItem(position);

        // Null is the header position, where there is nothing to uncheck.
        if (shoppingItem != null) {
            try {
                CheckedOffShoppingItemHelper.deleteCheckedOffShoppingItem(Utils.returnValidString(shoppingItem.getName()), Utils.returnValidString(shoppingList.getId()));
            }
            catch (SQLException e) {
                // A database failure is only logged. The item is still unchecked in memory and
                // re-sorted.
                Log.e(TAG, "Checked off delete db error: " + e.getMessage());
            }

            shoppingItem.setChecked(false);

            // Only the normal items are re-sorted, so the item takes its place among unchecked
            // items.
            sort();
        }
    }

    /**
     * Remove item from recycler view.
     * @param item the item to remove.
     */
    public void rvRemoveItem(ShoppingItem item){
        if(items.contains(item)){
            int position = items.indexOf(item);
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
        else if(recipeItems.contains(item)){
            // Example for the recipe branch: with 3 items, recipe index 1 sits at 1 + 3 + 1 = 5.
            // Removing by position also removes the heading with the last recipe item.
            rvRemoveItem(1 + items.size() + recipeItems.indexOf(item));
        }
    }

    /**
     * Removes selected items from the adapter.
     */
    public void rvRemoveSelectedItems(){
        if(!Utils.isEmpty(selectedItems)) {
            // removeAll drops every equal element from both lists, so a selected item goes
            // wherever it appears.
            items.removeAll(selectedItems);
            recipeItems.removeAll(selectedItems);
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes an item from a specific position.
     * @param position the position of the item that needs to be removed.
     */
    public void rvRemoveItem(int position){
        if(position < items.size()){
            items.remove(position);
        }
        else{
            // Same offset as onBindViewHolder: one past the header.
            int recipePosition = position - items.size() - 1;
            recipeItems.remove(recipePosition);

            // Also need to remove the heading if that was the last one.
            if(recipeItems.size() == 0){
                notifyItemRangeRemoved(position - 1, 2);
                notifyItemRangeChanged(position -1, getItemCount());
                return;
            }
        }

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Check an item and move it to the bottom of the normal items.
     * @param position the position of the item.
     */
    private void rvItemToBottom(int position) {
        // Record the item name as checked off in this shopping list.
        ShoppingItem item = getItem(position);

        if(item != null) {
            // Insert into the data database.
            try {
                // A database failure is only logged. The item is still marked checked and moved.
                CheckedOffShoppingItemHelper.addCheckedOffShoppingItem(Utils.returnValidString(item.getName()), Utils.returnValidString(shoppingList.getId()));
            }
            catch (SQLException e){
                Log.e(TAG, "Checked off add db error: " + e.getMessage());
            }

            item.setChecked(true);
            // The item is taken out and appended to the normal items, then sort puts it in its
            // final place.
            rvRemoveItem(item);
            items.add(item);
            sort();
        }
    }

    /**
     * Sort the list.
     */
    public void sort() {
        // Only the normal items are sorted; recipe order is left as it is. A full refresh follows
        // because every row may move.
        Collections.sort(items, new ShoppingItemComparer());
        notifyDataSetChanged();
    }

    /**
     * Is the recycler view in deletion mode.
     */
    public boolean isInDeletionMode(){
        return deletionMode;
    }

    /**
     * Set the recycler view to be in deletion mode.
     * @param deletionMode weather the recycler view is in deletion mode or not.
     */
    public void setDeletionMode(boolean deletionMode){
        // No notify here, so rows keep their look until the next bind.
        this.deletionMode = deletionMode;
    }

    /**
     * Checks if the adapter has any normal items in it.
     * @return if the normal items are empty or not.
     */
    public boolean isEmpty(){
        return Utils.isEmpty(items);
    }

    /**
     * Unselect all items and set the deletion mode to false.
     */
    public void onResetFromDeletionMode() {
        setDeletionMode(false);
        selectedItems.clear();
        // The selected flags drive the highlight in handleGenericBinding. Clearing them and
        // refreshing removes every highlight.
        for (ShoppingItem item : items) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }

        for(ShoppingItem item : recipeItems){
            if(item.isSelected()){
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Get the items that are selected.
     * @return the list of items that are selected. If the list is empty that means nothing is selected.
     */
    public List<ShoppingItem> getSelectedItems() {
        // The live list is returned, so changes by the caller change the adapter's selection.
        return selectedItems;
    }

    /**
     * Get the normal shopping items.
     * @return the list of normal shopping items.
     */
    public List<ShoppingItem> getItems(){return this.items;}

    /**
     * Get the recipe shopping items.
     * @return the list of recipe shopping items.
     */
    public List<ShoppingItem> getRecipeItems(){return this.recipeItems;}

    /**
     * Adds all normal items and recipe items to the selected items.
     */
    public void selectAllItems() {
        // Only the selection list is filled. The items' selected flags and row colours are not
        // changed.
        selectedItems.clear();

        selectedItems.addAll(items);
        selectedItems.addAll(recipeItems);
    }
}
