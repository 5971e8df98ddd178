/*
 * Lists recipe search results as data-bound rows and opens a recipe's detail screen when a row is
 * tapped. Each bound recipe is stored as the row root's tag, and the click handler reads it back
 * to pass its id to goToRecipeDetailView. replaceData and addAllData change the list given to the
 * constructor in place and redraw all rows.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.databinding.LvRowRecipeListBinding;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;

import java.util.List;

public class RecipeListRecyclerAdapter extends RecyclerView.Adapter<RecipeListRecyclerAdapter.BindingHolder> {
    public static final String TAG = RecipeListRecyclerAdapter.class.getSimpleName();
    List<Recipes> recipeList;
    List<RecipeFolder> folderList;
    private final Activity context;
    private int resource;

    public RecipeListRecyclerAdapter(List<Recipes> recipeList, Activity c) {
        this.recipeList = recipeList;
        this.context = c;
    }

    @Override
    public RecipeListRecyclerAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LvRowRecipeListBinding binding = LvRowRecipeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecipeListRecyclerAdapter.BindingHolder holder = new RecipeListRecyclerAdapter.BindingHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecipeListRecyclerAdapter.BindingHolder holder, int position) {
        Recipes r = recipeList.get(position);
        holder.binding.setRecipes(r);

        // Storing the recipe as the tag lets the click listener read the recipe bound to this
        // holder at click time instead of capturing it.
        holder.binding.getRoot().setTag(r);
        // The recipe box options area is always hidden in this list.
        holder.binding.rlRecipeBoxListOptions.setVisibility(View.GONE);

        holder.binding.getRoot().setOnClickListener((View v) -> {
            Recipes recipe = (Recipes) v.getTag();
            goToRecipeDetailView(recipe.id);
        });
    }


    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    /**
     * Will replace all of the current recipe data with new data to display.
     *
     * @param recipes
     */
    public void replaceData(List<Recipes> recipes) {
        // A null argument leaves the current rows unchanged, while an empty list clears them.
        if (recipes != null){
            recipeList.clear();
            recipeList.addAll(recipes);
            notifyDataSetChanged();
        }
    }

    /**
     * Will add a list of recipes to the current list.
     *
     * @param recipes
     */
    public void addAllData(List<Recipes> recipes) {
        // This guards the adapter's own list, not the argument.
        if (recipeList != null){
            recipeList.addAll(recipes);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views directly.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {
        final LvRowRecipeListBinding binding;

        BindingHolder(LvRowRecipeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Start the Details view of the recipe through an intent.
     *
     * @param id string id of the recipe which will generate the view.
     */
    private void goToRecipeDetailView(String id) {
        Log.d(TAG, "RecipeId: " + id);

        // The id travels under the recipeId extra. Starting from the activity keeps the detail
        // screen in the same task.
        Intent intent = new Intent(context, RecipeDetailView.class);
        intent.putExtra("recipeId", id);
        context.startActivity(intent);
    }
}
