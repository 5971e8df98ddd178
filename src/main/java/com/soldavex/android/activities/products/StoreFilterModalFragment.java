/*
 * Shows a store filter panel with rows for all stores, the signed-in user's preferred store, the
 * closest store and one other chosen store, and puts a checkmark on the row that matches the
 * host's current selection. The host activity supplies store data through StoreFilterListener,
 * which is picked up in onAttach before onCreateView reads it. Tapping a row hands the choice back
 * through setPendingSelectedStore, with null meaning all stores, and moves the checkmark.
 * onCreateView builds the first three rows in a fixed order, and onResume then builds the
 * chosen-store row, which can replace the checkmark set earlier.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.util.List;

/**
 * Fragment for presenting store refinement options.
 */
public class StoreFilterModalFragment extends Fragment {

    /**
     * The four checkmarks form a group in which the helpers show at most one at a time; hidden
     * ones use INVISIBLE, so each row keeps its width.
     */
    private ImageView allStoresCheckmark;
    private ImageView myStoreCheckmark;
    private ImageView closestStoreCheckmark;
    private ImageView selectedStoreCheckmark;
    /**
     * Row for a selected store that is not the preferred, closest or online store; it is set to
     * GONE whenever another option is checked.
     */
    private View selectedStoreLayout;
    /**
     * Set only by setupMyStore when logged in, so isMyStore returns false for every store until
     * then and for logged-out users.
     */
    private ProfileDetail profile;
    /**
     * Host activity, cast in onAttach and nulled in onDetach, so any handler may run while it is
     * null.
     */
    private StoreFilterListener listener;
    /**
     * Asked to open the store list when the "select a store" row is tapped.
     */
    private RefinementOptionSelectedListener refinementListener;

    public StoreFilterModalFragment() {
        // Required empty public constructor
    }

    /**
     * Implemented by the host activity; getSelectedStore is the committed selection, while
     * setPendingSelectedStore records a tap that the host applies later.
     */
    public interface StoreFilterListener {
        StoreDetail getSelectedStore();
        StoreDetail getDefaultSelectedStore();
        StoreDetail getClosestStore();
        List<StoreDetail> getStores();
        void setPendingSelectedStore(StoreDetail store);
    }

    /**
     * Used when instantiating/creating an instance of the {@link StoreFilterModalFragment}.
     *
     * @return The new instance of {@link StoreFilterModalFragment}.
     */
    public static StoreFilterModalFragment newInstance() {
        return new StoreFilterModalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The setup calls rely on listener already being set by onAttach, which runs before this
     * method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_filter_modal, container, false);
        allStoresCheckmark = view.findViewById(R.id.refinementCheckmarkAllStores);
        myStoreCheckmark = view.findViewById(R.id.refinementCheckmarkMyStore);
        closestStoreCheckmark = view.findViewById(R.id.refinementCheckmarkClosestStore);
        selectedStoreCheckmark = view.findViewById(R.id.refinementCheckmarkSelectedStore);
        selectedStoreLayout = view.findViewById(R.id.selectedStoreLayout);

        // setupMyStore must run before setupClosestHeb because it fills profile, which isMyStore
        // reads when deciding the closest checkmark.
        setupAllStoresButton(view);
        setupMyStore(view);
        setupClosestHeb(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        // Runs on every resume rather than once, so the chosen-store row is rebuilt from the
        // host's selection each time the panel is shown again, and it overrides checkmarks set in
        // onCreateView.
        setupSelectAStore(getView());
    }

    private void setupAllStoresButton(View view) {
        TextView allStoresView = view.findViewById(R.id.allStoresView);
        // A null selection or a store without an id also counts as all stores, so the checkmark
        // appears when nothing has been chosen yet.
        if(listener != null && isOnlineStore(listener.getSelectedStore())) {
            setAllStoresCheckmarkChecked();
        }
        allStoresView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // Null is the pending value that stands for all stores.
                    listener.setPendingSelectedStore(null);
                    setAllStoresCheckmarkChecked();
                }
            }
        });
    }

    private void setAllStoresCheckmarkChecked() {
        allStoresCheckmark.setVisibility(View.VISIBLE);
        myStoreCheckmark.setVisibility(View.INVISIBLE);
        closestStoreCheckmark.setVisibility(View.INVISIBLE);
        selectedStoreCheckmark.setVisibility(View.INVISIBLE);
        selectedStoreLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the preferred store row only for a logged-in user whose profile has a preferred store
     * and id other than 691; in every other case the row is GONE and gets no click handler.
     */
    private void setupMyStore(View view) {
        final ViewGroup myStoreLayout = view.findViewById(R.id.myStoreLayout);

        if (SessionManager.isLoggedIn) {
            profile = HebApplication.getSessionManager().getProfileDetail(getContext());
            // "691" is the online store, which is not shown as "my store"
            if(profile == null || profile.getPreferredStore() == null || profile.getPreferredStoreId() == null ||
                    profile.getPreferredStoreId().equals("691")) {
                myStoreLayout.setVisibility(View.GONE);
            } else {
                myStoreLayout.setVisibility(View.VISIBLE);

                TextView myHebNameView = (TextView) view.findViewById(R.id.myHebName);
                TextView myHebAddressView = (TextView) view.findViewById(R.id.myHebAddress);

                StoreDetail myStore = profile.getPreferredStore();
                myHebNameView.setText(myStore.getStoreName());
                myHebAddressView.setText(myStore.getStoreAddress());

                // Compares ids rather than objects, so a selected StoreDetail instance that
                // differs from the profile's copy still checks this row.
                if(listener != null && listener.getSelectedStore() != null
                        && myStore.getStoreId().equals(listener.getSelectedStore().getStoreId())) {
                    setMyStoreCheckmarkChecked();
                }

                myStoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads profile at click time, not the value captured when the row was
                        // built.
                        if(listener != null && profile != null) {
                            listener.setPendingSelectedStore(profile.getPreferredStore());
                        }
                        setMyStoreCheckmarkChecked();
                    }
                });
            }
        } else {
            myStoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when profile holds a preferred store whose id equals the given store's id; for
     * example, preferred id "123" and store id "123" gives true.
     */
    private boolean isMyStore(StoreDetail store) {
        return store != null && profile != null && profile.getPreferredStore() != null &&
                profile.getPreferredStoreId() != null &&
                profile.getPreferredStoreId().equals(store.getStoreId());
    }

    private void setMyStoreCheckmarkChecked() {
        allStoresCheckmark.setVisibility(View.INVISIBLE);
        myStoreCheckmark.setVisibility(View.VISIBLE);
        closestStoreCheckmark.setVisibility(View.INVISIBLE);
        selectedStoreCheckmark.setVisibility(View.INVISIBLE);
        selectedStoreLayout.setVisibility(View.GONE);
    }

    /**
     * The row is GONE when the host has no closest store; otherwise it shows distance, street
     * address and a city/state/zip line built from the format resource.
     */
    private void setupClosestHeb(View view) {
        ViewGroup closestHebLayout = view.findViewById(R.id.closestHebLayout);

        if(listener == null || listener.getClosestStore() == null) {
            closestHebLayout.setVisibility(View.GONE);
        } else {
            closestHebLayout.setVisibility(View.VISIBLE);
            StoreDetail closestHeb = listener.getClosestStore();

            TextView closestHebDistanceView = view.findViewById(R.id.closestHebDistance);
            TextView closestHebAddressView = view.findViewById(R.id.closestHebAddress);
            TextView closestHebAddress2View = view.findViewById(R.id.closestHebAddress2);

            // The distance is turned into a string before formatting, so the resource receives
            // text rather than a number.
            closestHebDistanceView.setText(String.format(getString(R.string.store_locator_distance),
                    String.valueOf(closestHeb.getDistance())));
            closestHebAddressView.setText(closestHeb.getStoreAddress());
            closestHebAddress2View.setText(String.format(getContext().getString(R.string.store_locator_city_state_zip),
                    closestHeb.getStoreCity(),
                    closestHeb.getState(),
                    closestHeb.getZipCode()));

            // When the closest store is also the preferred store, the preferred row keeps the
            // checkmark. Example: selected id "123", closest id "123", preferred id "123" leaves
            // only myStoreCheckmark visible.
            if (!(listener == null || listener.getSelectedStore() == null) && closestHeb.getStoreId().equals(
                    listener.getSelectedStore().getStoreId()) && !isMyStore(closestHeb)) {
                setClosestHebCheckmarkChecked();
            }

            closestHebLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.setPendingSelectedStore(listener.getClosestStore());
                    }
                    setClosestHebCheckmarkChecked();
                }
            });
        }
    }

    /**
     * Ids are compared, and a closest store without an id never matches.
     */
    private boolean isClosestStore(StoreDetail store) {
        return (store != null && listener != null && listener.getClosestStore() != null &&
                listener.getClosestStore().getStoreId() != null &&
                listener.getClosestStore().getStoreId().equals(store.getStoreId()));
    }

    private boolean isOnlineStore(StoreDetail selectedStore) {
        return selectedStore == null || selectedStore.getStoreId() == null || selectedStore.getStoreId().equals("691");
    }

    /**
     * Like the other check helpers, shows one checkmark and hides the chosen-store row, since a
     * tap here replaces that choice.
     */
    private void setClosestHebCheckmarkChecked() {
        allStoresCheckmark.setVisibility(View.INVISIBLE);
        myStoreCheckmark.setVisibility(View.INVISIBLE);
        closestStoreCheckmark.setVisibility(View.VISIBLE);
        selectedStoreCheckmark.setVisibility(View.INVISIBLE);
        selectedStoreLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the chosen-store row only when the selection is not the preferred, closest or online
     * store. Example: selected id "500" with preferred "123" and closest "200" shows this row and
     * its checkmark, and clears the other three.
     */
    private void setupSelectAStore(View view) {
        if(listener != null && listener.getSelectedStore() != null && !isMyStore(listener.getSelectedStore()) &&
                !isClosestStore(listener.getSelectedStore()) && !isOnlineStore(listener.getSelectedStore())) {
            selectedStoreLayout.setVisibility(View.VISIBLE);
            StoreDetail selectedStore = listener.getSelectedStore();

            TextView selectedStoreName = (TextView)view.findViewById(R.id.selectedStoreName);
            TextView selectedStoreAddress = (TextView)view.findViewById(R.id.selectedStoreAddress);
            TextView selectedStoreAddress2 = (TextView)view.findViewById(R.id.selectedStoreAddress2);

            selectedStoreName.setText(selectedStore.getStoreName());
            selectedStoreAddress.setText(selectedStore.getStoreAddress());
            selectedStoreAddress2.setText(String.format(getContext().getString(R.string.store_locator_city_state_zip),
                    selectedStore.getStoreCity(),
                    selectedStore.getState(),
                    selectedStore.getZipCode()));

            allStoresCheckmark.setVisibility(View.INVISIBLE);
            myStoreCheckmark.setVisibility(View.INVISIBLE);
            closestStoreCheckmark.setVisibility(View.INVISIBLE);
            selectedStoreCheckmark.setVisibility(View.VISIBLE);
        } else {
            // Hides only this row's checkmark and leaves the others as the earlier setup set them.
            selectedStoreLayout.setVisibility(View.GONE);
            selectedStoreCheckmark.setVisibility(View.INVISIBLE);
        }

        // The click handler is attached in both branches, so a new store can be picked whether or
        // not one is shown.
        View selectStoreLayout = view.findViewById(R.id.selectStoreFullLayout);
        selectStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelectStoreClick();
            }
        });
    }

    private void handleSelectStoreClick() {
        if(refinementListener != null) {
            refinementListener.showClosestStoreSelectionModal();
        }
    }

    /**
     * Each listener is set only if the context implements that interface; otherwise it stays null,
     * and the rows behave as if no store data exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StoreFilterListener) {
            listener = (StoreFilterListener) context;
        }
        if (context instanceof RefinementOptionSelectedListener) {
            refinementListener = (RefinementOptionSelectedListener) context;
        }
    }

    /**
     * Clearing both references keeps click handlers from calling into a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        refinementListener = null;
    }
}
