/*
 * Lists the host's stores in a RecyclerView so the user can pick one, and passes each pick to the
 * host through setPendingSelectedStore. The host comes from onAttach and must implement
 * StoreFilterModalFragment.StoreFilterListener. Without it the list is empty and nothing is marked
 * selected. Distances are shown only when the host reports a closest store, which suggests the
 * stores carry computed distances.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that presents a list of stores to select from.
 */
public class StoreListSelectionModalFragment extends Fragment {

    private List<StoreDetail> closestStores;
    private StoreFilterModalFragment.StoreFilterListener listener;

    public StoreListSelectionModalFragment() {
        // Required empty public constructor
    }

    /**
     * Used when instantiating/creating an instance of the {@link StoreListSelectionModalFragment}.
     *
     * @return The new instance of {@link StoreListSelectionModalFragment}.
     */
    public static StoreListSelectionModalFragment newInstance() {
        return new StoreListSelectionModalFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_list_selection_modal, container, false);
        setupRecyclerView(view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StoreFilterModalFragment.StoreFilterListener) {
            listener = (StoreFilterModalFragment.StoreFilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        StoreDetail selectedStore = null;

        if(listener == null) {
            closestStores = new ArrayList<>();
        } else {
            // The host's list goes directly to the adapter, whose getItemCount returns 0 for a
            // null list.
            closestStores = listener.getStores();
            selectedStore = listener.getSelectedStore();
        }

        // The adapter marks the tapped row itself, and this callback only records the pending
        // choice; it checks listener again because a tap can arrive after onDetach.
        StoreFilterSelectionRecyclerAdapter adapter = new StoreFilterSelectionRecyclerAdapter(closestStores, selectedStore, listener != null && listener.getClosestStore() != null, storeDetail -> {
            if(listener != null) {
                listener.setPendingSelectedStore(storeDetail);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
