package com.soldavex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.Category;

import java.util.List;

/**
 * Adapter handling {@link Category}s placed in {@link ListView} headers.
 *
 */
public class RecipeCategoryHeaderAdapter extends ArrayAdapter<Category> {

    /**
     * Context containing this adapter's {@link ListView}.
     */
    private Context context;

    /**
     * {@link View}s containing this adapter's {@link ListView}.
     */
    static class ViewContainer {
        /**
         * Header text showing the category name.
         */
        public TextView tvRecipeHeaderAdvanced;
    }

    /**
     * Recipe category resource id.
     */
    private int resource;

    /**
     * List of categories.
     */
    private List<Category> categoryList;

    /**
     * Creates and instance of {@link RecipeCategoryHeaderAdapter}.
     *
     * @param context      Context containing this adapter's {@link ListView}.
     * @param resource     Recipe category resource id.
     * @param categoryList List of {@link Category}s.
     */
    public RecipeCategoryHeaderAdapter(final Context context, final int resource,
                                       final List<Category> categoryList) {
        // The super class gets the same list, so the count ArrayAdapter reports follows
        // categoryList.
        super(context, resource, categoryList);
        this.context = context;
        this.resource = resource;
        this.categoryList = categoryList;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Each row keeps a ViewContainer as its tag, so a recycled convertView must have been
        // created by this adapter for the cast below to hold.
        ViewContainer viewContainer;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
            viewContainer = new ViewContainer();
            viewContainer.tvRecipeHeaderAdvanced = (TextView) convertView.findViewById(R.id.tvRecipeHeaderAdvanced);
            convertView.setTag(viewContainer);
        } else {
            viewContainer = (ViewContainer) convertView.getTag();
        }

        // Updates the view container with the category at this position.
        final Category category = categoryList.get(position);
        // The name is set on every call because recycled rows still hold the previous category's
        // text.
        viewContainer.tvRecipeHeaderAdvanced.setText(category.getCategoryName());

        return convertView;
    }
}
