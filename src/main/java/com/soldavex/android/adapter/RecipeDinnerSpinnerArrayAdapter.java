package com.soldavex.android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * {@link ArrayAdapter} supporting selections in the recipe dinner component.
 *
 */
public class RecipeDinnerSpinnerArrayAdapter extends ArrayAdapter<SpinnerSelection> {

    /**
     * Contains all the {@link View}s in the {@link RecipeDinnerSpinnerArrayAdapter}.
     *
     */
    static class ViewContainer {
        /**
         * Main wrapping {@link View} for this adapter.
         */
        public RelativeLayout rlWrapper;

        /**
         * Selection represented by this {@link ViewContainer}.
         */
        public ImageView ivSelection;

        /**
         * Selection title represented by this {@link ViewContainer}.
         */
        public TextView tvSelectionTitle;
    }

    /**
     * Context containing this adapter's {@link ListView}.
     */
    private final Activity context;

    /**
     * Layout resource used for each row.
     */
    private int resource;

    /**
     * List of selections available.
     */
    private List<SpinnerSelection> recipeSelections;

    /**
     * The currently selected item.
     */
    private SpinnerSelection selectedItem;

    private SpinnerSelection selection;


    /**
     * The spinner this adapter is used in.
     */
    private int selectionType;

    /**
     * Creates an instance of {@link RecipeDinnerSpinnerArrayAdapter}
     *
     * @param context          Application context.
     * @param resource         View resource.
     * @param recipeSelections List of {@link SpinnerSelection}s .
     * @param selectionType    The spinner this adapter is to be used in.
     */
    public RecipeDinnerSpinnerArrayAdapter(final Activity context, final int resource,
                                           final List<SpinnerSelection> recipeSelections, final int selectionType) {
        super(context, resource, recipeSelections);

        this.context = context;
        this.resource = resource;
        this.recipeSelections = recipeSelections;
        this.selectionType = selectionType;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewContainer viewContainer;

        if (convertView == null) {
            // With a null root, attachToRoot is ignored and the row's root layout params are not
            // applied.
            convertView = context.getLayoutInflater().inflate(resource, null, true);

            viewContainer = new ViewContainer();
            viewContainer.rlWrapper = convertView.findViewById(R.id.rlWrapper);
            viewContainer.ivSelection = convertView.findViewById(R.id.ivSelection);
            viewContainer.tvSelectionTitle = convertView.findViewById(R.id.tvSelectionTitle);

            // The container is kept as the tag so later calls skip the findViewById lookups.
            convertView.setTag(viewContainer);
        } else {
            viewContainer = (ViewContainer) convertView.getTag();
        }

        // Updates the view container.
        final SpinnerSelection recipeSelection = recipeSelections.get(position);
        // The image always comes from the unselected resource id. The selected state is shown only
        // by the tint below.
        Utils.picassoLoad(Picasso.with(getContext()), recipeSelection.getUnselectedImageResourceId()).into(viewContainer.ivSelection);
        // Recycled rows may still carry a tint, so it is cleared explicitly when the item is not
        // selected.
        if (recipeSelection.getSelected()) {
            // Alpha 200 of 255 keeps about 78% of the tint over the image.
            viewContainer.ivSelection.setColorFilter(Color.argb(200, 222, 42, 38));
        } else {
            viewContainer.ivSelection.clearColorFilter();
        }
        viewContainer.tvSelectionTitle.setText(recipeSelection.getTitle());
        // These tags let code holding only the view find the row position and which spinner it
        // belongs to.
        viewContainer.ivSelection.setTag(position);
        viewContainer.rlWrapper.setTag(selectionType);

        return convertView;
    }

    /**
     * Getter for the selectedItem property, which contains the
     * currently selected item from the list, if any.
     *
     * @return The currently selected item.
     */
    public SpinnerSelection getSelectedItem() {
        return selectedItem;
    }

    /**
     * Setter for a new item selected.
     *
     * @param spinnerSelection New selected item.
     */
    public void setSelectedItem(final SpinnerSelection spinnerSelection) {

        // Updates the spinner list.
        for (SpinnerSelection selection : recipeSelections) {
            selection.setSelected(false);
        }
        if (spinnerSelection != null) {
            spinnerSelection.setSelected(true);
        }

        // Updates the selected item.
        this.selectedItem = spinnerSelection;
    }

    /**
     * Getter for the list of selections.
     *
     * @return the list of selections.
     */
    public List<SpinnerSelection> getSpinnerList() {
        return recipeSelections;
    }

    /**
     * Method to set the type of spinner this adapter is supporting.
     *
     * @param selectionType The spinner this adapter is to be used in.
     */
    public void setSelectionType(final int selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Method to retrieve the current {@link SpinnerSelection} image resource identifier.
     *
     * @param spinnerSelection {@link SpinnerSelection} in question.
     * @return The current {@link SpinnerSelection} image resource identifier.
     */
    private String getImageResourceId(final SpinnerSelection spinnerSelection) {
        if (spinnerSelection.getSelected()) {
            return spinnerSelection.getSelectedImageResourceId();
        } else {
            return spinnerSelection.getUnselectedImageResourceId();
        }
    }
}
