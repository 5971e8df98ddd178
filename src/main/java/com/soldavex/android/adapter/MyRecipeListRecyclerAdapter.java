/*
 * Renders a folder's recipes as data-bound rows showing the name, an image loaded without cache,
 * an optional star rating with review count, and per-row option buttons. Binding also writes back
 * into each Recipe, setting its image URL from its name and its folder id from the adapter's
 * folder. The row root is tagged with the recipe, so a tap can read it back and open
 * RecipeDetailView with the recipe id and folder id as extras. remove deletes from the list passed
 * in and announces that single removal.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.databinding.LvRowRecipeListBinding;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * MyRecipe recipe list adapter.
 * </p>
 * This class will have the responsibility to render MyRecipe list adapter.
 *
 */
public class MyRecipeListRecyclerAdapter extends RecyclerView.Adapter<MyRecipeListRecyclerAdapter.RecipeHolder> {
    public static String TAG = MyRecipeListRecyclerAdapter.class.getSimpleName();

    private final Activity context;
    private int resource;
    private List<Recipe> recipeList;
    /**
     * Holds the id of the recipe tapped most recently, written inside the click listener.
     */
    private String recipeId;
    private RecipeFolder folder;

    /**
     * Constructor accepts context, resource and recipe list.
     *
     * @param context     context
     * @param resource    resource
     * @param recipeList  recipeList
     * @param folder      folder
     */
    public MyRecipeListRecyclerAdapter(Activity context, int resource,
                                       List<Recipe> recipeList, RecipeFolder folder) {
        this.context = context;
        this.recipeList = recipeList;
        this.resource = resource;
        this.folder = folder;
    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LvRowRecipeListBinding binding = LvRowRecipeListBinding.inflate(context.getLayoutInflater(), parent, false);

        return new RecipeHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecipeHolder holder, int position) {
        final Recipe recipe = recipeList.get(position);
        holder.binding.setRecipe(recipe);
        holder.binding.getRoot().setTag(recipe);
        holder.binding.rlRecipeBoxListOptions.setVisibility(View.VISIBLE);

        // Hide buttons
        if (folder.getName().equalsIgnoreCase("All")) {
            holder.binding.btnRecipeBoxDeleteRecipe.setVisibility(View.INVISIBLE);
            holder.binding.btnRecipeBoxMoveRecipe.setVisibility(View.INVISIBLE);
        }

        holder.binding.tvRecipeName.setText(recipe.name);
        // The image URL is derived from the recipe name by Utils and stored on the recipe before
        // it is loaded.
        recipe.recipeImageUrl = Utils.setRecipeImageUrl(recipe.name);

        // Download image for particular recipe Name Ex: Pizza
        holder.binding.pbRecipeImage.setVisibility(View.VISIBLE);
        // The progress bar is shown before the load starts, and PicassoCallback receives both the
        // bar and the image view.
        Utils.picassoLoadNoCache(Picasso.with(context), recipe.recipeImageUrl)
                .into(holder.binding.ivRecipeImage, new PicassoCallback(holder.binding.pbRecipeImage, holder.binding.ivRecipeImage));


        // The recipe is read back from the root's tag rather than captured, so a tap opens
        // whichever recipe is currently bound to that row.
        holder.itemView.setOnClickListener(view -> {
            Recipe item = (Recipe) view.getTag();

            // Start new Activity to display specific recipe content
            Intent i = new Intent(context, RecipeDetailView.class);
            recipeId = item.recipeId;
            Log.d(TAG, "RecipeId: " + recipeId);
            i.putExtra("recipeId", recipeId);
            i.putExtra("folder_id", folder.getId());
            context.startActivity(i);
        });

        // Each bind stamps this adapter's folder id onto the recipe.
        recipe.FolderId = folder.getId();

        // The rating appears only when noOfSelectedStars is non-empty, and it must then parse as a
        // float: "4.5" gives 4.5 stars, and 12 reviews reads "(12)". A non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(recipe.noOfSelectedStars)) {
            holder.binding.rbReviewsRecipeList.setVisibility(View.VISIBLE);
            holder.binding.rbReviewsRecipeList.setRating(Float.parseFloat(recipe
                    .noOfSelectedStars));
            holder.binding.tvRecipeNumberOfReviews.setVisibility(View.VISIBLE);
            String reviewCount = "(" + recipe.noOfReviews + ")";
            holder.binding.tvRecipeNumberOfReviews.setText(reviewCount);
        } else {
            holder.binding.rbReviewsRecipeList.setVisibility(View.INVISIBLE);
            holder.binding.tvRecipeNumberOfReviews.setVisibility(View.INVISIBLE);
        }

        // The options container carries the same recipe tag as the row root.
        holder.binding.rlRecipeBoxListOptions.setTag(recipe);
    }

    class RecipeHolder extends RecyclerView.ViewHolder {
        LvRowRecipeListBinding binding;

        RecipeHolder(LvRowRecipeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    /**
     * Finds the recipe with equals-based indexOf and ignores it if absent; otherwise it removes it
     * and notifies only that position, so the RecyclerView can animate the change.
     */
    public void remove(Recipe item) {
        int index = recipeList.indexOf(item);
        if (index >= 0) {
            recipeList.remove(index);
            notifyItemRemoved(index);
        }
    }
}
