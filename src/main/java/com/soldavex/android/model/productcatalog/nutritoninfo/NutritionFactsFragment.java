/*
 * Builds the nutrition-facts screen for one product from a NutritionFacts record and a product
 * name. getNewInstance stores both in the argument Bundle, and onCreateView reads them back,
 * inflates the view binding and fills in the calorie count, the mineral and vitamin rows, the
 * serving lines and the contains label. Before rendering, mineral rows are marked bold or have
 * their percentage cleared by matching their names against two fixed lists. Both mineral and
 * vitamin lists are then sorted by position, and each row is handed to NutritionUtils to be added
 * to its LinearLayout.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.soldavex.android.R;
import com.soldavex.android.databinding.ProductNutritionFactsBinding;
import com.soldavex.android.util.NutritionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NutritionFactsFragment extends Fragment {

    /**
     * Set in onCreateView and read by handleCaloriesDisplay, so the calorie lookup has to run
     * after inflation.
     */
    private ProductNutritionFactsBinding binding;
    private static final String NUTRITION_FACTS = "NUTRITION_FACTS";
    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String CALORIES = "Calories";
    private static final String PROTEIN = "protein";
    private static final String SUGARS = "sugars";
    private static final String TRANS_FAT = "trans fat";
    private static final String CHOLESTEROL = "Cholesterol";
    private static final String SODIUM = "Sodium";
    private static final String POTASSIUM = "Potassium";
    private static final String TOTAL_SUGARS = "Total Sugars";
    private static final String TOTAL_CARBS = "Total Carbohydrate";
    private static final String TOTAL_FAT = "Total Fat";

    /**
     * Names here are matched case-insensitively. PROTEIN appears both in this list and in
     * boldMinerals, so a protein row ends up bold and has its percentage blanked.
     */
    private static final String[] noDisplayPercentages = new String[]{SUGARS, PROTEIN, TRANS_FAT, TOTAL_SUGARS};
    private static final String[] boldMinerals = new String[]{TOTAL_FAT, CHOLESTEROL, SODIUM, PROTEIN, POTASSIUM, TOTAL_CARBS};

    public static NutritionFactsFragment getNewInstance(final NutritionFacts nutritionFacts, final String productName) {
        final NutritionFactsFragment fragment = new NutritionFactsFragment();
        // Sized for its two entries; the fragment's arguments are kept when the framework
        // re-creates it.
        final Bundle bundle = new Bundle(2);
        bundle.putString(PRODUCT_NAME, productName);
        bundle.putParcelable(NUTRITION_FACTS, nutritionFacts);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final String productName = getArguments().getString(PRODUCT_NAME);
        final NutritionFacts nutritionFacts = getArguments().getParcelable(NUTRITION_FACTS);
        binding = ProductNutritionFactsBinding.inflate(inflater);
        binding.tvNutritionInfoProductName.setText(productName);
        handleCaloriesDisplay(nutritionFacts.calories);

        // A null or empty list skips this section, leaving the minerals container as inflated.
        if (nutritionFacts.otherMinerals != null && nutritionFacts.otherMinerals.size() > 0) {
            loadOtherMinerals(nutritionFacts.otherMinerals, binding.llOtherMinerals);
        }

        if (nutritionFacts.vitamins != null && nutritionFacts.vitamins.size() > 0) {
            loadVitamins(nutritionFacts.vitamins, binding.llVitamins);
        }
        // The title and the value are hidden together when the serving size is missing or its
        // value is empty, so no title is left standing alone.
        if (nutritionFacts.servingSize != null && !TextUtils.isEmpty(nutritionFacts.servingSize.value)) {
            binding.tvNutritionFactsServingSize.setText(nutritionFacts.servingSize.value);
        } else {
            binding.tvNutritionFactsServingSize.setVisibility(View.GONE);
            binding.tvNutritionFactsServingSizeTitle.setVisibility(View.GONE);
        }
        if (nutritionFacts.servingSizeContainer != null) {
            // The resource string is used as a format pattern, with the container value as its
            // only argument. When servingSizeContainer is null, the text view keeps its layout
            // default.
            String servingPerContainer = getString(R.string.servings_per_container);
            binding.tvNutritionFactsServings.setText(String.format(servingPerContainer, nutritionFacts.servingSizeContainer.value));
        }
        if (nutritionFacts.contains != null) {
            // String concatenation turns a null name or value into the text "null".
            String contains = nutritionFacts.contains.name + " " + nutritionFacts.contains.value;
            binding.tvNutritionContainsLabel.setText(contains);
        }
        return binding.getRoot();
    }

    /**
     * Orders rows by ascending position. Integer.compare avoids the overflow that subtracting two
     * ints could cause, and Collections.sort is stable, so rows with equal positions keep their
     * incoming order.
     */
    private Comparator<NutritionElement> compareMinerals = (t1, t2) -> Integer.compare(t1.position, t2.position);

    /**
     * Changes both the elements and the list. For example, an element named "sodium" gets bold =
     * true, one named "Total Sugars" gets an empty percentIntakeValue, and then the list is sorted
     * in place, so the caller's list must be modifiable.
     */
    private void preProcessMinerals(List<NutritionElement> otherMinerals) {
        for (final NutritionElement element : otherMinerals) {
            for (final String bold : boldMinerals) {
                if (bold.equalsIgnoreCase(element.name)) {
                    element.bold = true;
                }
            }
            for (final String noDisplay : noDisplayPercentages) {
                if (noDisplay.equalsIgnoreCase(element.name)) {
                    element.percentIntakeValue = "";
                }
            }

        }
        Collections.sort(otherMinerals, compareMinerals);
    }

    /**
     * Preprocessing runs first so that each row is rendered already bolded or blanked and in
     * position order.
     */
    private void loadOtherMinerals(final List<NutritionElement> offerDetails, final LinearLayout llOtherMinerals) {
        preProcessMinerals(offerDetails );
        for (final NutritionElement element : offerDetails) {
            NutritionUtils.loadMineralUI(element,  llOtherMinerals);
        }
    }

    private void loadVitamins(final List<NutritionElement> offerDetails, final LinearLayout llVitamins) {
        // Vitamins are only sorted; no bold flag or percentage blanking is applied to them.
        Collections.sort(offerDetails, compareMinerals);
        for (final NutritionElement element : offerDetails) {
            NutritionUtils.loadVitaminUI(element,  llVitamins);
        }

    }

    /**
     * Checks every element. Each non-null one named Calories, in any case, with a non-empty value
     * overwrites the calorie text, so among duplicates the last one wins; with no match the view
     * keeps its default text.
     */
    private void handleCaloriesDisplay(List<NutritionElement> offerDetails) {
        for (NutritionElement element : offerDetails) {
            if (element != null) {
                if (CALORIES.equalsIgnoreCase(element.name)) {

                    if (!TextUtils.isEmpty(element.value)) {
                        binding.tvNumOfCalories.setText(String.valueOf(element.value));
                    }

                }
            }
        }
    }

}
