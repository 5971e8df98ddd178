/*
 * Shows the product filter list inside a modal bottom sheet, backed by a deep copy of the
 * dimensions from the arguments with every dimension whose name contains "sort" removed.
 * Refinement and store edits change only that copy and the listener's pending store. Done compares
 * the copy with the original list, writes differing selections back to the original, and tells the
 * RefinementOptionSelectedListener whether anything changed. Clear and the dismiss icon unselect
 * every copied refinement and reset the pending store to the default. The filter count and
 * clear-button state go through the FragmentModalBottomSheet, which must be set before onResume or
 * the parent fragment is removed instead.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.databinding.FragmentFilterModalBinding;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.FragmentModalBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterModalFragment extends Fragment {

    private FragmentFilterModalBinding modalBinding;

    private RefinementOptionSelectedListener refinementOptionSelectedListener;

    private RecyclerView recyclerView;
    private FilterOptionRecyclerAdapter recyclerAdapter;

    private ArrayList<Dimensions> dimensionsList;

    private ArrayList<Dimensions> copyDimensionsList;

    private FragmentModalBottomSheet fragmentModalBottomSheet;

    private StoreFilterModalFragment.StoreFilterListener listener;

    /**
     * Matched case-insensitively as a substring, so a dimension named "Sort By" is excluded as
     * well as "sort".
     */
    private static final String EXCLUDED_DIMENSION = "sort";
    public static final String DIMENSION_LIST = "DIMENSION_LIST";

    /**
     * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or the cast
     * throws; the listener is kept in a field, not in the arguments.
     */
    public static FilterModalFragment newInstance(List<Dimensions> dimensionsList, RefinementOptionSelectedListener refinementOptionSelectedListener) {
        FilterModalFragment filterModalFragment = new FilterModalFragment();
        filterModalFragment.setRefinementOptionSelectedListener(refinementOptionSelectedListener);
        Bundle args = new Bundle();
        args.putParcelableArrayList(DIMENSION_LIST, (ArrayList) dimensionsList);
        filterModalFragment.setArguments(args);
        return filterModalFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        modalBinding = FragmentFilterModalBinding.inflate(inflater);

        // The null check keeps an existing working copy when only the view is re-created, so
        // pending edits are not reset from the arguments.
        if(copyDimensionsList == null && getArguments() != null) {
            dimensionsList = getArguments().getParcelableArrayList(DIMENSION_LIST);

            // The working copy is a deep copy (a parcel round trip), so edits in the refinement
            // modal stay off dimensionsList until Done compares and applies them.
            Parcel parcel = Parcel.obtain();
            parcel.writeTypedList(dimensionsList);
            parcel.setDataPosition(0);
            copyDimensionsList = parcel.createTypedArrayList(Dimensions.CREATOR);
            parcel.recycle();
            // Only the copy loses excluded dimensions; dimensionsList keeps them, so the two lists
            // are matched by name, not by index.
            removeExcludedDimensions(copyDimensionsList);
        }

        recyclerView = modalBinding.filterOptionsRv;

        String selectedStore = getSelectedStoreName();
        // The adapter holds this same list, so selections cleared in onCancel show up once it is
        // notified.
        recyclerAdapter = new FilterOptionRecyclerAdapter(refinementOptionSelectedListener, copyDimensionsList, selectedStore, R.layout.refinement_row);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // apply listener for pressing the done button
        modalBinding.btnDone.setOnClickListener(view -> refinementOptionSelectedListener.applyFilterOptions(hasFiltersAppliedChanged()));

        // disable the clear button
        modalBinding.btnClear.setEnabled(false);
        modalBinding.btnClear.setOnClickListener(view -> onCancel());

        return modalBinding.rootView;
    }

    private String getSelectedStoreName() {

        if(listener != null && listener.getSelectedStore() != null && listener.getSelectedStore().getStoreId() != null && !listener.getSelectedStore().getStoreId().equals("691")) {
            return listener.getSelectedStore().getStoreName();
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a bottom sheet nothing can show the count or dismiss icon, so the parent is
        // dropped; commitAllowingStateLoss lets this go through even after state has been saved.
        if(fragmentModalBottomSheet == null && getParentFragment() != null && getParentFragment().getFragmentManager() != null) {
            getParentFragment().getFragmentManager().beginTransaction().remove(getParentFragment()).commitAllowingStateLoss();
        } else {
            // Both calls below dereference fragmentModalBottomSheet, which is why they run only in
            // this branch.
            HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
            checkClearBtnEnabledState();
            setToDismissIcon();
        }
    }

    /**
     * Resets only the working copy and pending store; dimensionsList is untouched, so nothing is
     * applied unless Done is pressed afterwards.
     */
    private void onCancel() {
        modalBinding.btnClear.setEnabled(false);

        for (Dimensions dimensions : copyDimensionsList) {
            if (!dimensions.dimensionName.toLowerCase().contains(EXCLUDED_DIMENSION)) {
                for (Refinement refinement : dimensions.refinements) {
                    refinement.isSelected = false;
                }
            }
        }

        setFilterCount(0);

        // reset the pending store to the default one
        if(listener != null) {
            listener.setPendingSelectedStore(listener.getDefaultSelectedStore());
            recyclerAdapter.setSelectedStore(getSelectedStoreName());
        }

        if(recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Null-safe because the fragment can pause without a bottom sheet having been set.
        hideFilterCount();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Store features depend on the host activity implementing StoreFilterListener; otherwise
        // listener stays null and the store header always shows all stores.
        if(context instanceof StoreFilterModalFragment.StoreFilterListener) {
            listener = (StoreFilterModalFragment.StoreFilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // check if there are any selected refinements for the clear button enabled state
    private void checkClearBtnEnabledState() {
        // Counts every selected refinement, not dimensions: two selected in one dimension and one
        // in another gives 3.
        int count = 0;
        for (Dimensions dimensions : copyDimensionsList) {
            if (!dimensions.dimensionName.toLowerCase().contains(EXCLUDED_DIMENSION)) {
                for (Refinement refinement : dimensions.refinements) {
                    if (refinement.isSelected) {
                        modalBinding.btnClear.setEnabled(true);
                        count++;
                    }
                }
            }
        }
        setFilterCount(count);

        // check if selected store is the same as the default selected one
        boolean shouldClearButtonBeEnabled = false;
        // The store comparison runs only when no refinement enabled the button; a selected store
        // of A against default B enables it, while both null leaves it disabled.
        if(listener != null && !modalBinding.btnClear.isEnabled()) {
            StoreDetail selectedStore = listener.getSelectedStore();
            StoreDetail defaultSelectedStore = listener.getDefaultSelectedStore();

            if(selectedStore != null && defaultSelectedStore == null) {
                shouldClearButtonBeEnabled = true;
            } else if(selectedStore == null && defaultSelectedStore != null) {
                shouldClearButtonBeEnabled = true;
            } else if(selectedStore != null && defaultSelectedStore != null && !selectedStore.getStoreId().equals(defaultSelectedStore.getStoreId())) {
                shouldClearButtonBeEnabled = true;
            }
        }

        if(shouldClearButtonBeEnabled) {
            modalBinding.btnClear.setEnabled(true);
        }
    }

    /**
     * Removes through the iterator so deleting during the loop does not throw
     * ConcurrentModificationException.
     */
    private void removeExcludedDimensions(List<Dimensions> copyDimensionsList) {
        Iterator<Dimensions> iterator = copyDimensionsList.listIterator();

        while(iterator.hasNext()) {
            Dimensions dimension = iterator.next();
            if (dimension.dimensionName.toLowerCase().contains(EXCLUDED_DIMENSION)) {
                iterator.remove();
            }
        }
    }

    /**
     * Detects and applies in one pass: each copied dimension is paired with the original of the
     * same name, refinements are compared by index (the parcel copy keeps order and length), and
     * differences are written back. Copy [true, false] against original [false, false] sets the
     * original to [true, false] and returns true.
     */
    private boolean hasFiltersAppliedChanged() {
        boolean filterChanged = false;

        Dimensions dimensionCopy;

        Dimensions original = new Dimensions();
        for(int i = 0; i < copyDimensionsList.size(); i++) {
            dimensionCopy = copyDimensionsList.get(i);

            // No break, so if names repeat the last match wins.
            for(Dimensions d : dimensionsList) {
                if(d.dimensionName.equals(dimensionCopy.dimensionName)) {
                    original = d;
                }
            }

            for(int j = 0; j < dimensionCopy.refinements.size(); j++) {
                Refinement refinementCopy = dimensionCopy.refinements.get(j);
                Refinement refinementOriginal = original.refinements.get(j);

                if(refinementCopy.isSelected != refinementOriginal.isSelected) {
                    refinementOriginal.isSelected = refinementCopy.isSelected;
                    filterChanged = true;
                }
            }
        }
        return filterChanged;
    }

    /**
     * Assumes fragmentModalBottomSheet is set, and re-shows the count badge each time it is
     * updated.
     */
    private void setFilterCount(int count) {
        fragmentModalBottomSheet.showFilterCount(true);
        fragmentModalBottomSheet.setFilterCount(count);
    }

    private void hideFilterCount() {
        if (fragmentModalBottomSheet != null) {
            fragmentModalBottomSheet.showFilterCount(false);
        }
    }

    /**
     * The dismiss icon discards pending edits via onCancel before closing, without calling
     * applyFilterOptions.
     */
    private void setToDismissIcon() {
        fragmentModalBottomSheet.setIconToDismiss();
        fragmentModalBottomSheet.setIconToDismissCallBack(view -> {
            onCancel();
            fragmentModalBottomSheet.dismiss();
        });
    }

    public void setRefinementOptionSelectedListener(RefinementOptionSelectedListener refinementOptionSelectedListener) {
        this.refinementOptionSelectedListener = refinementOptionSelectedListener;
    }

    /**
     * Must be called before the fragment resumes, since onResume removes the parent when this is
     * still null.
     */
    public void setFragmentModalBottomSheet(FragmentModalBottomSheet fragmentModalBottomSheet) {
        this.fragmentModalBottomSheet = fragmentModalBottomSheet;
    }
}
