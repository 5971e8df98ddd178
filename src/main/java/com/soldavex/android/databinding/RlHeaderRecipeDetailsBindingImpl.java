/*
 * Fills the header's view fields from the inflated hierarchy and copies values from a Recipe into
 * the bound views. The constructor runs mapBindings over the root with the two static tables,
 * which produce a 59-slot array; each slot is cast into the matching superclass field, and slot 11
 * holds the binding of the included nutrition-facts layout. setRecipe and invalidateAll set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object's lock, reads the recipe's fields once and passes them to the custom binding helpers and
 * the text setter, and finally runs the included binding. Lifecycle-owner and pending-binding
 * calls are forwarded to the included binding as well.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.recipe.Recipe;

public class RlHeaderRecipeDetailsBindingImpl extends RlHeaderRecipeDetailsBinding {

    /**
     * Describes the layout's includes: 59 is the total slot count, the same number given to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 12 through 58; slot 0 is the root, and slots 1 to 10 do not
     * appear here and belong to the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // Slot 10, which becomes rlNutritionFacts, is the parent, and slot 11 receives the
        // included binding; the three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(10, 
            new String[] {"product_nutrition_facts"},
            new int[] {11},
            new int[] {R.layout.product_nutrition_facts});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scRecipeDetail, 12);
        sViewsWithIds.put(R.id.rlWrapper, 13);
        sViewsWithIds.put(R.id.rlRecipeTitleAndRating, 14);
        sViewsWithIds.put(R.id.rlRecipeBasicDetail, 15);
        sViewsWithIds.put(R.id.pbRecipeDetailImage, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.rlRecipeBoxButtonAndNutritionFacts, 18);
        sViewsWithIds.put(R.id.rlRecipeBoxButtonArea, 19);
        sViewsWithIds.put(R.id.rlColdUserRecipeBoxButton, 20);
        sViewsWithIds.put(R.id.tvWantToSaveRecipeText, 21);
        sViewsWithIds.put(R.id.btnLogInRecipeBox, 22);
        sViewsWithIds.put(R.id.rlHotUserRecipeBoxButton, 23);
        sViewsWithIds.put(R.id.btnAddToRecipeBox, 24);
        sViewsWithIds.put(R.id.rlHotUserRecipeAlreadyInRecipeBox, 25);
        sViewsWithIds.put(R.id.tvAddedToRecipeBox, 26);
        sViewsWithIds.put(R.id.ivIconForAddedToRecipeBox, 27);
        sViewsWithIds.put(R.id.tvRecipeBoxLink, 28);
        sViewsWithIds.put(R.id.rlNutritionTagsRecipes, 29);
        sViewsWithIds.put(R.id.rlPrepStats, 30);
        sViewsWithIds.put(R.id.rlPrepTime, 31);
        sViewsWithIds.put(R.id.textView2, 32);
        sViewsWithIds.put(R.id.rlDivider1, 33);
        sViewsWithIds.put(R.id.divider1, 34);
        sViewsWithIds.put(R.id.rlCookTime, 35);
        sViewsWithIds.put(R.id.tvCookTimeLabel, 36);
        sViewsWithIds.put(R.id.rlDivider2, 37);
        sViewsWithIds.put(R.id.divider2, 38);
        sViewsWithIds.put(R.id.rlServes, 39);
        sViewsWithIds.put(R.id.tvServersLabel, 40);
        sViewsWithIds.put(R.id.rlIngredientsInstructionsNutritionInfo, 41);
        sViewsWithIds.put(R.id.rlButtonTabs, 42);
        sViewsWithIds.put(R.id.btnNutritionInfo, 43);
        sViewsWithIds.put(R.id.btnInstructions, 44);
        sViewsWithIds.put(R.id.btnIngredients, 45);
        sViewsWithIds.put(R.id.rlTabOptionsRecipes, 46);
        sViewsWithIds.put(R.id.rlIngredientsLayout, 47);
        sViewsWithIds.put(R.id.textView3, 48);
        sViewsWithIds.put(R.id.llIngredients, 49);
        sViewsWithIds.put(R.id.btnSelectAllIngredients, 50);
        sViewsWithIds.put(R.id.btnAddToListRecipes, 51);
        sViewsWithIds.put(R.id.rlInstructions, 52);
        sViewsWithIds.put(R.id.textView4, 53);
        sViewsWithIds.put(R.id.rlRecipeReviews, 54);
        sViewsWithIds.put(R.id.rlReviewsHeaderRecipes, 55);
        sViewsWithIds.put(R.id.tvRecipeReviewsTitle, 56);
        sViewsWithIds.put(R.id.tvRecipeReviewCount, 57);
        sViewsWithIds.put(R.id.llReviews, 58);
    }
    // variables
    @NonNull
    private final com.soldavex.android.databinding.ProductNutritionFactsBinding mboundView10;

    /**
     * mapBindings walks the root once and returns the 59-element array that the private
     * constructor unpacks.
     */
    public RlHeaderRecipeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private RlHeaderRecipeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked; each cast must match the
        // view type found at that slot, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[50]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            );
        // Views found through binding tags have those tags reset to null once mapped; views found
        // by id keep their tags.
        this.clRootView.setTag(null);
        this.ivRecipe.setTag(null);
        this.llRecipeSnipes.setTag(null);
        // Assigned before setContainedBinding registers it as a child of this binding, and before
        // invalidateAll below, which calls into it.
        this.mboundView10 = (com.soldavex.android.databinding.ProductNutritionFactsBinding) bindings[11];
        setContainedBinding(this.mboundView10);
        this.rbReviewsRecipeList.setTag(null);
        this.rlNutritionFacts.setTag(null);
        this.tvCookTimeValue.setTag(null);
        this.tvInstructionsValue.setTag(null);
        this.tvPrepTimeValue.setTag(null);
        this.tvRecipeDetailViewReviewCount.setTag(null);
        this.tvServesValue.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass writes every view even if
        // setRecipe is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setRecipe((Recipe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipe(@Nullable Recipe Recipe) {
        this.mRecipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setRecipe arriving after this point sets a new bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when recipe is null are 0 for the two times and null for the list and
        // strings; they are still handed to the setters below.
        int recipePrepTime = 0;
        int recipeTotalTime = 0;
        java.util.List<java.lang.String> recipeInstructions = null;
        java.lang.String recipeNoOfReviews = null;
        java.lang.String recipeNoOfSelectedStars = null;
        java.lang.String recipeNoOfServings = null;
        java.lang.String recipeName = null;
        // A local copy, so every read in this pass sees one recipe even if setRecipe replaces
        // mRecipe in the meantime.
        com.soldavex.android.model.recipebox.recipe.Recipe recipe = mRecipe;

        // Mask 0x3 covers both the recipe bit and the invalidate bit; for example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the fields are read; the initial
        // all-ones value also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (recipe != null) {
                    // read recipe.preparationTime
                    recipePrepTime = recipe.preparationTime;
                    // read recipe.totalTime
                    recipeTotalTime = recipe.totalTime;
                    // read recipe.instructions
                    recipeInstructions = recipe.instructions;
                    // read recipe.noOfReviews
                    recipeNoOfReviews = recipe.noOfReviews;
                    // read recipe.noOfSelectedStars
                    recipeNoOfSelectedStars = recipe.noOfSelectedStars;
                    // read recipe.noOfServings
                    recipeNoOfServings = recipe.noOfServings;
                    // read recipe.name
                    recipeName = recipe.name;
                }
        }
        // Same mask as above, so the views are written exactly when the fields were read; with a
        // null recipe, loadImage gets a null name, loadRecipeDetailSnipeImage a null recipe and
        // both time setters 0.
        if ((dirtyFlags & 0x3L) != 0) {

            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadImage(this.ivRecipe, recipeName);
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailSnipeImage(this.llRecipeSnipes, recipe);
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailRatingBar(this.rbReviewsRecipeList, recipeNoOfSelectedStars);
            // A recipe with totalTime 45 and preparationTime 15 sends 45 to tvCookTimeValue here
            // and 15 to tvPrepTimeValue two lines below.
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailTotalTime(this.tvCookTimeValue, recipeTotalTime);
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailInstructionsValue(this.tvInstructionsValue, recipeInstructions);
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailPreparationTime(this.tvPrepTimeValue, recipePrepTime);
            com.soldavex.android.util.bindingutils.RecipeDetailCustomBindings.loadRecipeDetailViewCount(this.tvRecipeDetailViewReviewCount, recipeNoOfReviews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServesValue, recipeNoOfServings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recipeName);
        }
        // Runs on every pass regardless of this binding's flags; the included binding checks its
        // own state to decide whether it has work.
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipe
        flag 1 (0x2L): null
    flag mapping end*/
}
