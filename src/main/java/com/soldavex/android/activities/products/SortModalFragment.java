/*
 * Shows the available sort options as a single-choice list in a modal fragment. newInstance stores
 * the dimensions list and a selection listener in fields, and puts the list in the arguments
 * Bundle. onCreateView hands both to SortOptionRecyclerAdapter. That adapter pulls the sort
 * refinements out of the dimensions and forwards each tap to the listener.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment in the Sort By modal that lists each sort option.
 */
public class SortModalFragment extends Fragment {
    private List<Dimensions> dimensionsList;

    private RecyclerView sortOptionsRecyclerView;
    private SortOptionRecyclerAdapter sortOptionsRecyclerAdapter;
    private RefinementOptionSelectedListener refinementOptionSelectedListener;

    private FragmentSortModalBinding fragmentSortModalBinding;

    private static final String DIMENSION_LIST = "DIMENSION_LIST";

    /**
     * The list and listener are kept in fields. The list is also kept in the arguments Bundle, from
     * which a fragment the system recreates reads it; the listener exists only on this instance.
     */
    public static SortModalFragment newInstance(List<Dimensions> dimensionsList,
                                                RefinementOptionSelectedListener refinementOptionSelectedListener) {
        SortModalFragment sortModalFragment = new SortModalFragment();
        sortModalFragment.setDimensionsList(dimensionsList);
        sortModalFragment.setRefinementOptionSelectedListener(refinementOptionSelectedListener);
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList(DIMENSION_LIST, (ArrayList<Dimensions>) dimensionsList);
        sortModalFragment.setArguments(args);
        return sortModalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is reported each time the fragment resumes.
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSortModalBinding = FragmentSortModalBinding.inflate(inflater);
        sortOptionsRecyclerView = fragmentSortModalBinding.sortOptionsRv;
        // A fragment recreated by the system gets its list back from the arguments but has no
        // listener, so taps then move checkmarks without reporting the choice.
        if (dimensionsList == null) {
            dimensionsList = getArguments().getParcelableArrayList(DIMENSION_LIST);
        }

        // The listener may be null here; the adapter checks for that before calling it.
        sortOptionsRecyclerAdapter = new SortOptionRecyclerAdapter(refinementOptionSelectedListener,
                dimensionsList, R.layout.refinement_row);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        sortOptionsRecyclerView.setLayoutManager(layoutManager);
        sortOptionsRecyclerView.setAdapter(sortOptionsRecyclerAdapter);

        // The RecyclerView is returned as the fragment's root view.
        return fragmentSortModalBinding.sortOptionsRv;
    }

    public void setRefinementOptionSelectedListener(RefinementOptionSelectedListener listener) {
        this.refinementOptionSelectedListener = listener;
    }

    public void setDimensionsList(List<Dimensions> dimensionsList) {
        this.dimensionsList = dimensionsList;
    }
}
