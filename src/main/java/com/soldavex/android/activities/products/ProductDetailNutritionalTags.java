/*
 * Shows the product's nutritional tags (snipes) as a vertical list of rows, each with the tag
 * image on the left and its label and description stacked to its right. The rows are built in code
 * from the list passed in the launching intent, in the list's order, and added to the inflated
 * layout's container. Analytics lifecycle collection starts on resume and is paused on pause.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.productcatalog.Snipe;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailNutritionalTags extends DrawerBaseActivity {

	private View contentView;
	private HashMap<String, Snipe> snipeMap = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.products_detail_nutritional_tags, null, false);
		// The inflated screen is inserted as the first child of the base class's Drawer view
		// rather than set as the content view.
		Drawer.addView(contentView, 0);
		setTitle("");

		LinearLayout snipesLayout = (LinearLayout) this
				.findViewById(R.id.llSnipesDetail);

		// The recipe and product screens hand this list on under this name.
		ArrayList<Snipe> snipes = getIntent().getParcelableArrayListExtra(
				"com.soldavex.android.util.SNIPES");

		// The intent must carry the list, because a missing extra gives null and this loop throws;
		// an empty list leaves the container empty.
		for (Snipe snipe : snipes) {

			RelativeLayout parent = new RelativeLayout(this);
			// Padding and the image's maximum sizes are given in raw pixels, not
			// density-independent units.
			parent.setPadding(0, 20, 0, 20);

			ImageView iv = new ImageView(this);
			iv.setMaxHeight(130);
			iv.setMaxWidth(130);
			// Ids 1 and 2 only need to be unique within one row's RelativeLayout, since the
			// RIGHT_OF and BELOW rules resolve among siblings, so every row reuses them.
			iv.setId(1);

			// Picasso loads the image asynchronously, so a row can show its text before its image
			// arrives.
			Utils.picassoLoad(Picasso.with(this), snipe.largeImgUrl).into
					(iv, new PicassoCallback(null, iv));

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.RIGHT_OF, iv.getId());

			final TextView tag = new TextView(this);
			tag.setId(2);
			tag.setPadding(10, 0, 0, 0);
			tag.setLayoutParams(params);
			tag.setText(snipe.label);

			// A fresh params object is needed because the label already holds the first one; the
			// description sits to the right of the image and below the label.
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.RIGHT_OF, iv.getId());
			params.addRule(RelativeLayout.BELOW, tag.getId());

			TextView tagDescription = new TextView(this);
			tagDescription.setPadding(10, 10, 0, 0);
			tagDescription.setLayoutParams(params);
			tagDescription.setText(snipe.description);

			parent.addView(iv);
			parent.addView(tag);
			parent.addView(tagDescription);

			snipesLayout.addView(parent);

		}

	}

	@Override
	protected void onResume() {

		// Collection starts before the superclass resume and is paused before the superclass
		// pause.
		HebApplication.getHebAnalytics().collectLifecycleData(this);

		super.onResume();
	}

	@Override
	protected void onPause() {

		HebApplication.getHebAnalytics().pauseLifecycleData();
		super.onPause();
	}

}
