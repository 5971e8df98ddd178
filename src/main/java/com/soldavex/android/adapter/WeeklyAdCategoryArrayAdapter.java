/*
 * Lists weekly ad categories, each row showing a category name and how many products it holds.
 * Rows are inflated only when none is passed in for reuse, and a ViewContainer tag keeps the two
 * text views. Each call logs the position and whether the row was new or recycled.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.weeklyad.Category;

import java.util.List;

public class WeeklyAdCategoryArrayAdapter extends ArrayAdapter<Category> {

	private final Activity context;
	private int resource;
	List<Category> categoryList;

	public WeeklyAdCategoryArrayAdapter(Activity context, int resource, List<Category> categoryList) {
		super(context, resource, categoryList);
		this.context = context;
		this.categoryList = categoryList;
		this.resource = resource;
	}

	public View getView(int position, View view, ViewGroup parent) {

		// Logs every position requested, which traces how the list view asks for rows.
		Log.d("CustomArrayAdapter", String.valueOf(position));

		ViewContainer viewContainer;

		if (view == null) {
			Log.d("CustomArrayAdapter", "New");
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(resource, null, true);
			viewContainer = new ViewContainer();
			viewContainer.txtCategory = (TextView) view.findViewById(R.id.tvCategory);
			viewContainer.txtCount = (TextView) view.findViewById(R.id.categoryNumber);
			view.setTag(viewContainer);
		} else {
			Log.d("CustomArrayAdapter", "Recycling");
			viewContainer = (ViewContainer) view.getTag();
		}

		viewContainer.txtCategory.setText(categoryList.get(position).getName());
		// The count is the size of the category's product list, so a category with 12 products
		// shows 12; getProductList must not return null.
		viewContainer.txtCount.setText(String.valueOf(categoryList.get(position).getProductList().size()));

		return view;
	}


	static class ViewContainer {

		public TextView txtCategory;
		public TextView txtCount;
	}
}
