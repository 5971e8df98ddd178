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

    /**
     * The list and listener are kept in fields, not in the arguments Bundle, so they exist only on
     * this instance.
     */
    public static SortModalFragment newInstance(List<Dimensions> dimensionsList,
                                                RefinementOptionSelectedListener refinementOptionSelectedListener) {
        SortModalFragment sortModalFragment = new SortModalFragment();
        sortModalFragment.setDimensionsList(dimensionsList);
        sortModalFragment.setRefinementOptionSelectedListener(refinementOptionSelectedListener);
        sortModalFragment.setArguments(new Bundle());
        return sortModalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is tracked on every resume, not only the first.
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSortModalBinding = FragmentSortModalBinding.inflate(inflater);
        sortOptionsRecyclerView = fragmentSortModalBinding.sortOptionsRv;

        // The adapter flattens dimensionsList into one list of sort options. A null listener is
        // allowed, because the adapter checks for it before calling.
        sortOptionsRecyclerAdapter = new SortOptionRecyclerAdapter(refinementOptionSelectedListener,
                dimensionsList, R.layout.refinement_row);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        sortOptionsRecyclerView.setLayoutManager(layoutManager);
        sortOptionsRecyclerView.setAdapter(sortOptionsRecyclerAdapter);

        // The RecyclerView itself is returned as the fragment's root view.
        return fragmentSortModalBinding.sortOptionsRv;
    }

    public void setRefinementOptionSelectedListener(RefinementOptionSelectedListener listener) {
        this.refinementOptionSelectedListener = listener;
    }

    public void setDimensionsList(List<Dimensions> dimensionsList) {
        this.dimensionsList = dimensionsList;
    }
}
