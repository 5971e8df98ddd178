/*
 * Lists recipes with a name, an optional star rating with review count, and an image whose URL is
 * built from the recipe name. getView recycles rows through a ViewHolder tag, but the current
 * holder lives in a shared field that each call overwrites. Binding also writes the built image
 * URL back into the recipe model. It tags the options panel with the recipe and the image view
 * with the recipe id, so code that holds only a view can find its recipe.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecipeListArrayAdapter  extends ArrayAdapter<Recipes> {

	public static String TAG = RecipeListArrayAdapter.class.getSimpleName();
	private final Activity context;
	List<Recipes> recipeList;
	private int resource;
	List<RecipeFolder> folderList;
	/**
	 * Holder of the row most recently bound. It is shared across getView calls and is overwritten
	 * by each one.
	 */
	ViewHolder viewContainer;
	
	public RecipeListArrayAdapter(Activity context, int resource, List<Recipes> recipeList) {
        super(context, resource, recipeList);
        
        this.context = context;
        this.recipeList = recipeList;
        this.resource = resource;
        
    }
	
	/**
	 * Same as the first constructor, but also keeps the given folder list in folderList.
	 */
	public RecipeListArrayAdapter(Activity context, int resource, List<Recipes> recipeList,
			Boolean showOptions, String folderId, List<RecipeFolder> folderList) {
        super(context, resource, recipeList);
        this.context = context;
        this.recipeList = recipeList;
        this.resource = resource;
        this.folderList = folderList;
	}
	
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(resource, null, true);
			viewContainer = new ViewHolder();
			
			viewContainer.recipeName = (TextView) view.findViewById(R.id.tvRecipeName);
			viewContainer.productReviews = (RatingBar) view.findViewById(R.id.rbReviewsRecipeList);
			viewContainer.productReviewsCount = (TextView) view.findViewById(R.id.tvRecipeNumberOfReviews);
			viewContainer.productImage = (ImageView) view.findViewById(R.id.ivRecipeImage);
			viewContainer.recipeBoxOptions = (RelativeLayout) view.findViewById(R.id.rlRecipeBoxListOptions);
			// recipeBoxOptions and rlRecipeBoxListOptions are found by the same id, so both refer
			// to one layout: the first is hidden below and the second carries the recipe tag.
			viewContainer.rlRecipeBoxListOptions = (RelativeLayout) view.findViewById(R.id.rlRecipeBoxListOptions);
			viewContainer.progressBar = (ProgressBar) view.findViewById(R.id.pbRecipeImage);
			
			view.setTag(viewContainer);

		} else {
			viewContainer = (ViewHolder) view.getTag();

		}

		Recipes recipeRowModel = recipeList.get(position);
		viewContainer.recipeName.setText(Html.fromHtml(recipeRowModel.getRecipesDisplayName()));
		
		// A non-empty rating goes straight to Float.parseFloat, so rating text that is not numeric
		// throws here. Empty ratings hide the bar and the count with INVISIBLE, which keeps their
		// space in the layout.
		if(!Utils.isEmptyStr(recipeRowModel.getRecipesAverageRating())){
			viewContainer.productReviews.setVisibility(View.VISIBLE);
			viewContainer.productReviews.setRating(Float.parseFloat(recipeRowModel.getRecipesAverageRating()));
			viewContainer.productReviewsCount.setVisibility(View.VISIBLE);
			viewContainer.productReviewsCount.setText("("+recipeRowModel.getRecipesNumOfReviews()+")");
		} else{
			viewContainer.productReviews.setVisibility(View.INVISIBLE);
			viewContainer.productReviewsCount.setVisibility(View.INVISIBLE);
		}
		
		// The options panel is hidden on every row, whichever constructor was used.
		viewContainer.recipeBoxOptions.setVisibility(View.GONE);
		
        // The URL comes from the display name and is stored back on the recipe, so the model holds
        // it after its row is first shown.
        String webUrl = Utils.setRecipeImageUrl(recipeRowModel.getRecipesDisplayName(), context);
        recipeRowModel.setRecipesImageUrl(webUrl);
 
        // The progress bar stays visible until PicassoCallback reacts to the load result.
        viewContainer.progressBar.setVisibility(View.VISIBLE);
        RequestCreator requestCreator = Utils.picassoLoadNoCache(Picasso.with(this.getContext()), recipeRowModel.getRecipesImageUrl());
        requestCreator.into(viewContainer.productImage, new PicassoCallback(viewContainer.progressBar, viewContainer.productImage));
        
		// These tags are refreshed on every bind, so a recycled row never points at the recipe it
		// held before.
		viewContainer.rlRecipeBoxListOptions.setTag(recipeRowModel);
	    viewContainer.productImage.setTag(recipeRowModel.getRecipesId());
	    
		return view;
	}

	static class ViewHolder {

		TextView recipeName;
		RatingBar productReviews;
		TextView productReviewsCount;
		ImageView productImage;
		RelativeLayout recipeBoxOptions, rlRecipeBoxListOptions;
		ProgressBar progressBar;

	}
}
