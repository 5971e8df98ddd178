/*
 * Shows product categories in a RecyclerView. Each row is inflated from the layout resource given
 * to the constructor and shows the category's name and an image loaded by Picasso without its
 * memory cache. Alongside the list the adapter keeps a currentLevel number that callers can read,
 * set, or replace together with the list through updateListAndLevel. Binding never reads the
 * level.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Categories;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Product Category Adapter.
 * </p>
 * This class will have the responsibility to display product categories with their names and images.
 * </p>
 *
 */
public class ProductCategoryRecyclerAdapter extends RecyclerView.Adapter<ProductCategoryRecyclerAdapter.CategoryHolder> {
    private final Activity context;
    private int resource;
    private List<Categories> productCategoryList;
    private int currentLevel;

    /**
     * ProductCategoryRecyclerAdapter constructor.
     *
     * @param context             Context
     * @param resource            resource
     * @param productCategoryList productCategoryList
     * @param currentLevel        currentLevel
     */
    public ProductCategoryRecyclerAdapter(Activity context, int resource, List<Categories> productCategoryList,
                                          int currentLevel) {
        this.context = context;
        this.productCategoryList = productCategoryList;
        this.resource = resource;
        this.currentLevel = currentLevel;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row root's layout
        // params and leaves attaching the view to the RecyclerView.
        View view = context.getLayoutInflater().inflate(resource, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.categoryName.setText(productCategoryList.get(position).categoryName);
        // The name view's tag holds the categoryId, not the position, for code that reads the tag.
        holder.categoryName.setTag(productCategoryList.get(position).categoryId);

        // MemoryPolicy.NO_CACHE makes Picasso neither read from nor write to its memory cache, so
        // every bind fetches the image again.
        Picasso.with(context)
                .load(productCategoryList.get(position).categoryImageUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(holder.categoryImageView);
    }

    @Override
    public int getItemCount() {
        return productCategoryList.size();
    }

    /**
     * Updates level and list.
     *
     * @param newLevel    newLevel
     * @param updatedList updatedList
     */
    public void updateListAndLevel(int newLevel, List<Categories> updatedList) {
        // Replaces both fields without notifying the RecyclerView, so whether the rows redraw
        // depends on the caller.
        currentLevel = newLevel;
        productCategoryList = updatedList;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * CategoryHolder represents Category View Holder.
     *
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        ImageView categoryImageView;

        public CategoryHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.tvCategoryName);
            categoryImageView = (ImageView) itemView.findViewById(R.id.ivCategoryImage);
        }
    }
}
