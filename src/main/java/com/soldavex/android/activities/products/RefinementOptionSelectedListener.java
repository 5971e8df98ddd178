/*
 * Declares callbacks for applying filters, reporting a changed sort option, and opening refinement
 * or store-selection modals; SortOptionRecyclerAdapter calls sortOptionChanged.
 */
package com.soldavex.android.activities.products;

import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;

public interface RefinementOptionSelectedListener {
    void applyFilterOptions(boolean closeDrawer);

    void sortOptionChanged(Refinement optionSelected);

    void showRefinementModal(Dimensions dimensions, String dimensionTitle);

    void showClosestStoreSelectionModal();

    void showStoreSelectionModal();
}
