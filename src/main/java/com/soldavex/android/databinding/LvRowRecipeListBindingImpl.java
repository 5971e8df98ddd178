/*
 * Fills the recipe list row from either a search Recipes item or a Recipe, using a three-bit dirty
 * mask: 0x1 for setRecipe, 0x2 for setRecipes and 0x4 for invalidateAll. Each setter stores its
 * value, sets its bit under the instance lock, notifies the property and requests a rebind.
 * executeBindings later takes and clears the mask and, if any bit was set, picks the source and
 * pushes name, review count and rating into four views. The seven views in the id table are only
 * exposed as fields.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;
import com.soldavex.android.util.bindingutils.RecipesCustomBinding;

public class LvRowRecipeListBindingImpl extends LvRowRecipeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 5 through 11, for views found by id rather than by tag;
     * slots 0 to 4 hold the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRecipeRow, 5);
        sViewsWithIds.put(R.id.rlRecipeImage, 6);
        sViewsWithIds.put(R.id.pbRecipeImage, 7);
        sViewsWithIds.put(R.id.rlRecipeBoxListOptions, 8);
        sViewsWithIds.put(R.id.btnRecipeBoxAddToList, 9);
        sViewsWithIds.put(R.id.btnRecipeBoxMoveRecipe, 10);
        sViewsWithIds.put(R.id.btnRecipeBoxDeleteRecipe, 11);
    }
    private long mDirtyFlags = -1L;

    public LvRowRecipeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a twelve-slot array before delegating; the size must cover the
        // highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LvRowRecipeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[7]
            , (RatingBar) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so they carry no leftover
        // tag.
        this.ivRecipeImage.setTag(null);
        this.rbReviewsRecipeList.setTag(null);
        this.rootView.setTag(null);
        this.tvRecipeName.setTag(null);
        this.tvRecipeNumberOfReviews.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits; 0x4 alone still passes
                // the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 10 (Recipe) or 1 (Recipes); a value of the wrong
        // type makes the cast throw ClassCastException.
        if (10 == variableId) {
            setRecipe((Recipe) variable);
        }
        else if (1 == variableId) {
            setRecipes((Recipes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipe(@Nullable Recipe Recipe) {
        this.mRecipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setRecipes(@Nullable Recipes Recipes) {
        this.mRecipes = Recipes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is read and zeroed together under the lock, a setter running at the
            // same time is either included in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Recipe recipe = mRecipe;
        Recipes recipes = mRecipes;
        java.lang.String recipeRecipesName = null;
        java.lang.String recipeRecipesNumberOfReviews = null;
        java.lang.String recipeRecipesRating = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // a set Recipes takes precedence over the Recipe
            if (recipes != null) {
                recipeRecipesName = recipes.displayName;
                recipeRecipesNumberOfReviews = recipes.numberOfReviews;
                recipeRecipesRating = recipes.averageRating;
            }
            else if (recipe != null) {
                recipeRecipesName = recipe.name;
                recipeRecipesNumberOfReviews = recipe.noOfReviews;
                recipeRecipesRating = recipe.noOfSelectedStars;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecipesCustomBinding.loadImage(this.ivRecipeImage, recipeRecipesName);
            RecipesCustomBinding.loadRating(this.rbReviewsRecipeList, recipeRecipesRating);
            TextViewBindingAdapter.setText(this.tvRecipeName, recipeRecipesName);
            TextViewBindingAdapter.setText(this.tvRecipeNumberOfReviews, recipeRecipesNumberOfReviews);
        }
    }
}
