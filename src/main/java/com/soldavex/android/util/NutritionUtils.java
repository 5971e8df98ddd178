/*
 * Inflates one nutrition-fact row per call from a shared layout and appends it to the given
 * container. loadMineralUI indents non-bold names by 8dp and bolds bold ones, while loadVitaminUI
 * leaves the name unstyled and forces the percent text to normal weight. Both show the amount only
 * when a unit is present and the percent only when it is non-empty.
 */
package com.soldavex.android.util;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionElement;
import com.soldavex.android.util.utils.Utils;

public class NutritionUtils {

    /**
     * Add mineral data to ui
     */
    public static void loadMineralUI(NutritionElement nutritionElement, LinearLayout allNotSplitContainer) {
        // attachToRoot is false so the row gets layout params from the container without being
        // added yet; addView at the end attaches it.
        RelativeLayout nutritionInfoView = (RelativeLayout) LayoutInflater.from(allNotSplitContainer.getContext()).
                inflate(R.layout.product_nutrition_facts_vitamin, allNotSplitContainer, false);
        TextView vitaminName = (TextView) nutritionInfoView.findViewById(R.id.vitaminName);
        TextView vitaminAmount = (TextView) nutritionInfoView.findViewById(R.id.vitaminAmount);
        TextView vitaminPercent = (TextView) nutritionInfoView.findViewById(R.id.vitaminPercent);

        //add indent if its not bold
        if (!nutritionElement.bold) {
            // A non-bold element such as a sub-item gets an 8dp left indent converted to pixels,
            // so it sits under its bold parent row.
            vitaminName.setPadding((int) Utils.convertDpToPixel(8f), 0, 0, 0);
        }
        vitaminName.setText(nutritionElement.name);
        if (nutritionElement.bold) {
            vitaminName.setTypeface(null, Typeface.BOLD);
        }

        if (nutritionElement.uom != null) {
            // Value and unit are concatenated with no separator, so value 10 with unit "mg" shows
            // "10mg". A null unit leaves the layout's default text.
            vitaminAmount.setText(nutritionElement.value + nutritionElement.uom);
        }

        // A "%" is appended only for non-empty values, so "15" becomes "15%".
        if (nutritionElement != null && !TextUtils.isEmpty(nutritionElement.percentIntakeValue)) {
            vitaminPercent.setText(nutritionElement.percentIntakeValue + "%");
        }

        allNotSplitContainer.addView(nutritionInfoView);
    }

    /**
     * Add vitamin/mineral data to ui
     */
    public static void loadVitaminUI(NutritionElement nutritionElement, LinearLayout allNotSplitContainer) {
        RelativeLayout nutritionInfoView = (RelativeLayout) LayoutInflater.from(allNotSplitContainer.getContext()).
                inflate(R.layout.product_nutrition_facts_vitamin, allNotSplitContainer, false);
        TextView vitaminName = (TextView) nutritionInfoView.findViewById(R.id.vitaminName);
        TextView vitaminAmount = (TextView) nutritionInfoView.findViewById(R.id.vitaminAmount);
        TextView vitaminPercent = (TextView) nutritionInfoView.findViewById(R.id.vitaminPercent);

        vitaminName.setText(nutritionElement.name);
        if (!TextUtils.isEmpty(nutritionElement.percentIntakeValue)) {
            vitaminPercent.setText(nutritionElement.percentIntakeValue + "%");
        }
        // The percent is set to normal weight explicitly, overriding whatever style the shared row
        // layout gives it.
        vitaminPercent.setTypeface(null, Typeface.NORMAL);

        // As in the mineral row, value and unit are joined directly and nothing is set when the
        // unit is null.
        if (nutritionElement.uom != null) {
            vitaminAmount.setText(nutritionElement.value + nutritionElement.uom);
        }

        allNotSplitContainer.addView(nutritionInfoView);
    }

}
