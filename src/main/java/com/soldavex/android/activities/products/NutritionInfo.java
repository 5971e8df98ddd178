/*
 * Shows a product's nutrition facts as swipeable pages, with one NutritionFactsFragment per entry
 * passed in the intent, each built with the product name. The title extra replaces the screen
 * title only when it is present and non-empty. Each resume records lifecycle data and a page view
 * keyed by the product id extra, and each pause stops lifecycle collection.
 */
package com.soldavex.android.activities.products;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.NutritionFactsPagerAdapter;
import com.soldavex.android.databinding.ProductNutritionFactsUiBinding;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFacts;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFactsFragment;
import com.soldavex.android.util.HEBPageViewConstants;

import java.util.ArrayList;
import java.util.List;

public class NutritionInfo extends DrawerBaseActivity {

	private ProductNutritionFactsUiBinding binding;
	private ArrayList<NutritionFacts> nutritionFacts;
	private String productName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflates the layout into the drawer container and attaches it there.
		binding = ProductNutritionFactsUiBinding.inflate(getLayoutInflater(), Drawer, true);
		
		// The list must be present, because createNutritionFactsFragmentList reads its size
		// without a null check.
		nutritionFacts = getIntent().getParcelableArrayListExtra("com.soldavex.android.util.NUTRITION_FACTS");
		productName = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_NAME");
		String title  = getIntent().getStringExtra("title");
		// With no title extra, or an empty one, the activity keeps its default title.
		if(!TextUtils.isEmpty(title)) {
			setTitle(title);
		}

		List<Fragment> fragmentList = createNutritionFactsFragmentList(nutritionFacts);
		
		NutritionFactsPagerAdapter adapter = new NutritionFactsPagerAdapter(getSupportFragmentManager(), fragmentList);
		
		binding.vpNutritionFacts.setAdapter(adapter);
		
	}

	@Override
	protected void onResume(){
		HebApplication.getHebAnalytics().collectLifecycleData(this);
		String productId = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
		// The product id extra is formatted into the path constant that names this page view.
		String path = String.format(HEBPageViewConstants.PRODUCT_LOCATION_PRODUCT_ID, productId);
		HebApplication.getHebAnalytics().trackPageView(this, path, getClass());
		super.onResume();
	}

	@Override
	protected void onPause() {
		HebApplication.getHebAnalytics().pauseLifecycleData();

		super.onPause();
	}


	/**
	 * Creates a NutritionFactsFragment for each entry.
	 * @param nutritionFactsList the nutrition facts to show
	 * @return one fragment per nutrition facts entry
	 */
	private List<Fragment> createNutritionFactsFragmentList(List<NutritionFacts> nutritionFactsList) {
		// The list capacity matches the input, and pages follow the input's order.
		List<Fragment> fragments = new ArrayList<>(nutritionFactsList.size());
		Fragment nutritionFactsFragment = null;
			
		for(NutritionFacts nutritionFacts : nutritionFactsList) {
			nutritionFactsFragment = NutritionFactsFragment.getNewInstance(nutritionFacts, productName);
			fragments.add(nutritionFactsFragment);
		}
		return fragments;
	}
}
