/*
 * Shows each ingredient string as the label of a checkbox row, inflating a row only when the list
 * view has none to recycle and keeping the checkbox in a holder set as the row's tag.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.soldavex.android.R;

import java.util.List;

public class RecipeDetailIngredientsArrayAdapter extends ArrayAdapter<String> {

	private final Activity context;
	List<String> ingredientList;
	private int resource;

	public RecipeDetailIngredientsArrayAdapter(Activity context, int resource, List<String> ingredientList) {
		super(context, resource, ingredientList);
		this.context = context;
		this.ingredientList = ingredientList;
		this.resource = resource;
	}

	/**
	 * Only the checkbox text is rebound from ingredientList at position. The holder tag saves a
	 * findViewById call on recycled rows.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(resource, null, true);
			holder = new ViewHolder();
			holder.ingredient = (CheckBox) view.findViewById(R.id.cbIngredient);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		holder.ingredient.setText(ingredientList.get(position));
		return view;
	}

	/**
	 * Holds the single checkbox of one row so it can be found again on reuse.
	 */
	static class ViewHolder {
		CheckBox ingredient;
	}

}
