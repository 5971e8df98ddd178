/*
 * Shows a product's name and description, plus rows for ingredients, preparation instructions,
 * specifications and safety/regulatory text, all read from intent extras. A row appears only when
 * its data is present. Each of the three click handlers opens DescriptionDrillDown with a
 * detail-type string that picks the section it renders, and forwards the extras that section
 * needs. onResume and onPause report lifecycle data and a page view keyed by the product ID to the
 * application's analytics.
 */
package com.soldavex.android.activities.products;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.ProductsDescriptionBinding;
import com.soldavex.android.util.HEBPageViewConstants;

import java.util.ArrayList;

/**
 *  Description Activity
 *
 */
public class Description extends DrawerBaseActivity {
    private static final String DESCRIPTION_TITLE = "Description";

    /**
     * Kept as fields because the click handlers forward them to the drill-down screen.
     */
    String productName, productDetailRegulatoryText, productDetailSafetyWarningText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Inflated and attached straight into the drawer container (attach = true), so no
		// setContentView call is needed.
		ProductsDescriptionBinding binding = ProductsDescriptionBinding.inflate(getLayoutInflater(), Drawer, true);

        productName = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_NAME_NAME");
        String productDescription = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_DESCRIPTION_NAME");
        String productIngredients = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_INGREDIENTS_NAME");
        String productPrepInstruction = getIntent().getStringExtra("prepInstructions");
        productDetailRegulatoryText = getIntent().getStringExtra("safetyRegualtory");
        productDetailSafetyWarningText = getIntent().getStringExtra("safetyWarning");
        // Only its emptiness is checked here. The click handler re-reads the list from the intent
        // to forward it.
        ArrayList<?> productSpecificationsList = getIntent().getParcelableArrayListExtra("specifications");

        // Both name and description go through Html.fromHtml, so markup in them is rendered rather
        // than shown as text.
        binding.tvProductDescTitle.setText(Html.fromHtml(productName));
        setTitle(DESCRIPTION_TITLE);
        binding.tvProductDescription.setText(Html.fromHtml(productDescription));

        // When ingredients are empty the row keeps whatever visibility the layout gives it. Prep
        // instructions, by contrast, are hidden explicitly.
        if (!TextUtils.isEmpty(productIngredients)) {
			binding.rlIngredientsDetail.setVisibility(View.VISIBLE);
            binding.tvIngredients.setText(productIngredients);
			binding.tvIngredients.setVisibility(View.VISIBLE);
        }

        if (productPrepInstruction == null || productPrepInstruction.equals("")) {
			binding.rlPrepInstructionsDetail.setVisibility(View.GONE);

        } else {
			binding.rlPrepInstructionsDetail.setVisibility(View.VISIBLE);
            binding.tvPrepInstructions.setText(productPrepInstruction);
			binding.tvPrepInstructions.setVisibility(View.VISIBLE);
        }

        // Shows the row when at least one of the two texts is non-empty. For example, regulatory
        // "" with warning "Keep away" makes the inner AND false, so the row appears.
        if (!(TextUtils.isEmpty(productDetailRegulatoryText) && TextUtils.isEmpty(productDetailSafetyWarningText))) {
			binding.rlSafetyAndRegulatoryIntent.setVisibility(View.VISIBLE);
        }

        if (productSpecificationsList != null && !productSpecificationsList.isEmpty()) {
			binding.rlSpecificationsIntent.setVisibility(View.VISIBLE);
        }
    }

    public void onSpecificationsClicked(View v) {
        // The product ID is read from this activity's intent on each click rather than stored.
        String productID = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
        Intent intent = new Intent(this, DescriptionDrillDown.class);
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", productID);
        intent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", productName);
        intent.putParcelableArrayListExtra("specifications", getIntent().getParcelableArrayListExtra("specifications"));
        // This value must match a case in DescriptionDrillDown's switch to get a rendered section.
        intent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productSpecifications");
        startActivity(intent);
    }

    public void onProductSafetyAndRegulatoryClicked(View v) {
        String productID = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
        Intent intent = new Intent(this, DescriptionDrillDown.class);
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", productID);
        intent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", productName);
        intent.putExtra("safetyRegualtory", productDetailRegulatoryText);
        intent.putExtra("safetyWarning", productDetailSafetyWarningText);
        intent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productSafetyAndRegulatory");
        startActivity(intent);
    }

    public void onSubstitutionPolicyClicked(View v) {
        String productID = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
        Intent intent = new Intent(this, DescriptionDrillDown.class);
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", productID);
        intent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", productName);
        intent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productSubstitution");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume. The page name is the format constant
        // filled in with the product ID.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        String productID = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
        String pageName = String.format(HEBPageViewConstants.PRODUCT_DESCRIPTION_PRODUCT_ID, productID);
        HebApplication.getHebAnalytics().trackPageView(this, pageName, this.getClass());
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the collection started in onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }
}
