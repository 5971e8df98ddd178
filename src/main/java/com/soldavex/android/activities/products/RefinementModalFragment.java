/*
 * Shows the refinements of a single dimension as a checkable list in a bottom-sheet style
 * fragment. newInstance keeps the Dimensions both in a field and in the arguments Bundle.
 * onCreateView uses the field first and falls back to the Bundle. The list is single-select when
 * the dimension's parameter matches either of two string resources, and multi-select otherwise.
 * The adapter writes selections straight into the Refinement objects of the Dimensions it was
 * given.
 */
package com.soldavex.android.activities.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.databinding.FragmentSortModalBinding;
import com.soldavex.android.model.productcatalog.Dimensions;

/**
 * Individual refinement modal fragment.
 */
public class RefinementModalFragment extends Fragment {

    private RecyclerView recyclerView;
    private RefinementOptionRecyclerAdapter recyclerAdapter;

    private Dimensions dimensions;

    private FragmentSortModalBinding modalBinding;

    private static final String DIMENSIONS = "DIMENSIONS";

    /**
     * The dimensions live in a field, so the refinements ticked here are the sheet's own. They are
     * also kept in the arguments Bundle, from which a fragment the system recreates reads them.
     */
    public static RefinementModalFragment newInstance(Dimensions dimensions) {
        RefinementModalFragment modalFragment = new RefinementModalFragment();
        modalFragment.setDimensions(dimensions);
        Bundle args = new Bundle();
        args.putParcelable(DIMENSIONS, dimensions);
        modalFragment.setArguments(args);
        return modalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is reported on every resume, not only the first.
        HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        modalBinding = FragmentSortModalBinding.inflate(inflater);
        recyclerView = modalBinding.sortOptionsRv;
        if (dimensions == null) {
            dimensions = getArguments().getParcelable(DIMENSIONS);
        }
        // isSingleSelect reads both dimensions and the context, so it must run after the fallback
        // above has filled the field.
        recyclerAdapter = new RefinementOptionRecyclerAdapter(dimensions, R.layout.refinement_row,
                isSingleSelect());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // The RecyclerView itself is returned as the fragment's view, not the binding root.
        return modalBinding.sortOptionsRv;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * The list is single-select only when dimensionParam equals the product_list_nf or
     * product_list_ns string; any other parameter allows several ticks.
     */
    private boolean isSingleSelect() {
        return dimensions.dimensionParam.equals(getContext().getString(R.string.product_list_nf))
                || dimensions.dimensionParam.equals(getContext().getString(R.string.product_list_ns));
    }
}
