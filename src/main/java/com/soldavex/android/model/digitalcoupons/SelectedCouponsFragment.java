/*
 * Shows the coupons returned by RetrofitCouponService.getMyCoupons in a list, lets the user check
 * some of them, and sends the checked ones to a shopping list. Creating the view reads the
 * arguments written by newInstance and builds an adapter that starts empty. It then calls
 * getMyCoupons, whose async callback fills that adapter. Pull-to-refresh calls the same loader,
 * and so does becoming visible after the host Coupons activity reports a clip. The select-all
 * button and reSetAllCheckBoxes both go through updateAllCheckboxes and keep hasSelectedAll in
 * step with the button label.
 */
package com.soldavex.android.model.digitalcoupons;

import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.Coupons;
import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.soldavex.android.services.RetrofitCouponService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment that allows for the display of coupons.
 * <p/>
 * Loads coupons to display.
 */
public class SelectedCouponsFragment extends Fragment {
    public static final String TAG = SelectedCouponsFragment.class.getSimpleName();
    CoordinatorLayout clRootView;
    FloatingActionButton abPlusActionButton;
    SwipeRefreshLayout srlSelectedCoupons;
    Button btnSelectAll;
    private RecyclerView rvSelectedCoupons;
    private DigitalCouponsRecyclerAdapter selectedCouponsRecyclerAdapter;
    private LinearLayoutManager selectedCouponsLayoutManger;
    private int userStatus;
    private String phoneNumber;
    private boolean offersActive;
    /**
     * Rebuilt from the adapter's checked coupons on each add tap. It is a field because the
     * pull-down callback reads it after addCouponsToShoppingList has returned.
     */
    private ArrayList<Coupon> couponsToAddToList = new ArrayList<>();
    /**
     * Mirrors the select-all button: true once everything has been selected, so the next tap
     * clears every checkbox.
     */
    private boolean hasSelectedAll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.selected_coupons_fragment_ui, null);
        rvSelectedCoupons = (RecyclerView) view.findViewById(R.id.rvSelectedCoupons);
        srlSelectedCoupons = (SwipeRefreshLayout) view.findViewById(R.id.srlSelectedCoupons);
        clRootView = (CoordinatorLayout) view.findViewById(R.id.clRootView);
        btnSelectAll = (Button) view.findViewById(R.id.btnSelectAll);
        abPlusActionButton = (FloatingActionButton) view.findViewById(R.id.abPlusActionButton);


        // Must run before the adapter is built, because the adapter receives userStatus; it
        // expects the keys that newInstance writes.
        setVarsFromBundle(getArguments());
        // The adapter starts with an empty list, and rows arrive only when the getMyCoupons
        // callback calls addCoupons.
        selectedCouponsRecyclerAdapter = new DigitalCouponsRecyclerAdapter(this, new ArrayList<Coupon>(), 1, userStatus);
        selectedCouponsLayoutManger = new LinearLayoutManager(getActivity());

        rvSelectedCoupons.setAdapter(selectedCouponsRecyclerAdapter);
        rvSelectedCoupons.setLayoutManager(selectedCouponsLayoutManger);
        rvSelectedCoupons.addItemDecoration(new DividerDecorator(getActivity()));

        abPlusActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCouponsToShoppingList();
            }
        });
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first and then applies it, so one tap selects all and the next
                // unselects all. The label always names what the next tap will do.
                hasSelectedAll = !hasSelectedAll;
                updateAllCheckboxes(hasSelectedAll);

                if (hasSelectedAll) {
                    btnSelectAll.setText(getString(R.string.unselect_all));
                } else {
                    btnSelectAll.setText(getString(R.string.select_all));
                }
            }
        });


        setSwipeRefreshListener();

        // Unless the session is logged in and userStatus is 4, the list, the select-all button and
        // the add button are hidden. The load below still runs in both cases.
        if (!(SessionManager.isLoggedIn && userStatus == 4)) {
            srlSelectedCoupons.setVisibility(View.GONE);
            btnSelectAll.setVisibility(View.GONE);
            abPlusActionButton.setVisibility(View.GONE);
        }

        getMyCoupons();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The activity's flag is read and cleared on every call, including when the fragment is
        // being hidden, so only a clip reported since the previous call can trigger a reload.
        boolean hasClipped = false;

        if(getActivity() instanceof Coupons) {
            hasClipped = ((Coupons) getActivity()).getHasClipped();
            ((Coupons) getActivity()).setHasClipped(false);
        }

        // Reloads only when the fragment becomes visible, a clip was reported, and the user is
        // logged in with status 4. This is the same condition that shows the list in onCreateView.
        if(isVisibleToUser) {
            if(hasClipped && SessionManager.isLoggedIn && userStatus == 4) {
              getMyCoupons();
            }
        }
    }

    /**
     * These keys must match the ones setVarsFromBundle reads; offersActive travels under the key
     * "hasOffers".
     */
    public static SelectedCouponsFragment newInstance(int userStatus, String phoneNumber, boolean offersActive) {
        SelectedCouponsFragment fragment = new SelectedCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userStatus", userStatus);
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putBoolean("hasOffers", offersActive);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setVarsFromBundle(Bundle bundle) {
        userStatus = bundle.getInt("userStatus");
        phoneNumber = bundle.getString("phoneNumber");
        offersActive = bundle.getBoolean("hasOffers");
    }

    /**
     * Clears the adapter's data before sending the request, so a failed call leaves no old coupons
     * behind. Both callbacks stop the swipe spinner and dismiss the progress bar, so a first load
     * and a refresh end the same way.
     */
    public void getMyCoupons() {
        Log.d(TAG, "URL:" + "https://openapi.store.example:443/REST/v2/coupon/customer");
        Utils.safeProgressBarShow(getActivity());
        selectedCouponsRecyclerAdapter.clearAllData();

        final Call<List<Coupon>> myCoupons = RetrofitCouponService.getMyCoupons();
        myCoupons.enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                srlSelectedCoupons.setRefreshing(false);
                Utils.safeProgressBarDismiss(getActivity());

                if (response.isSuccessful()) {
                    List<Coupon> coupons = response.body();
                    // A successful response with an empty list is handed to RetrofitErrors, just
                    // like an unsuccessful response.
                    if (coupons.size() > 0) {

                        for (Coupon coupon : coupons) {
                            // Every loaded coupon is flagged as selected before it reaches the
                            // adapter.
                            coupon.setBtnSelected(true);
                        }

                        selectedCouponsRecyclerAdapter.addCoupons(coupons);
                        Log.d(TAG, "Coupon Count: " + selectedCouponsRecyclerAdapter.getCouponList().size());
                        selectedCouponsRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        new RetrofitErrors<>(response, getActivity(), myCoupons, this);
                    }
                } else {
                    new RetrofitErrors<>(response, getActivity(), myCoupons, this);
                }
            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable t) {
                srlSelectedCoupons.setRefreshing(false);
                Utils.safeProgressBarDismiss(getActivity());
                // A transport failure shows a fixed toast instead of going through RetrofitErrors.
                Toast.makeText(getActivity(), "No Coupons Available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addCouponsToShoppingList() {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", "Coupons");
        // The analytics action is recorded on every tap, before any check of whether a coupon is
        // checked.
        HebApplication.hebAnalytics.trackAction("shoppingListAdd", eventProps);

        // Cleared first so coupons from an earlier tap are not sent again; for example, checking 2
        // of 5 coupons leaves exactly those 2 here.
        couponsToAddToList.clear();
        List<Coupon> coupons = selectedCouponsRecyclerAdapter.getCouponList();

        for (Coupon coupon : coupons) {
            if (coupon.isChecked()) {
                couponsToAddToList.add(coupon);
            }
        }

        Log.d(TAG, String.valueOf(couponsToAddToList.size()));

        // The dialog opens only when at least one coupon is checked and the host is the Coupons
        // activity. Every other case shows the "check coupons" toast, including a non-empty
        // selection inside a different host.
        if (!couponsToAddToList.isEmpty() && getActivity() instanceof Coupons) {
            // If the session is logged in but the shopping list has not been fetched yet, the list
            // is pulled down first and the dialog opens only in the after-pull-down callback.
            // Otherwise the dialog opens at once with the same arguments.
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                Utils.safeProgressBarShow(getActivity());
                RetrofitShoppingListService.pullDownShoppingList(getActivity(), new RetrofitShoppingListService.AfterPullDown() {
                    @Override
                    public void performAfterPullDown() {
                        // Copying into a HashSet drops coupons that are equal under Coupon's
                        // equals, so the dialog can receive fewer items than were checked.
                        AddItemsToListDialog dialog = AddItemsToListDialog.getNewInstance(getActivity(), new HashSet<ShoppingItemConvertible>(couponsToAddToList), clRootView, null);
                        dialog.show(getActivity().getSupportFragmentManager(), "Add Coupons to List");
                    }
                });
            } else {
                AddItemsToListDialog dialog = AddItemsToListDialog.getNewInstance(getActivity(), new HashSet<ShoppingItemConvertible>(couponsToAddToList), clRootView, null);
                dialog.show(getActivity().getSupportFragmentManager(), "Add Coupons to List");
            }
        } else {
            Toast.makeText(getActivity(), "Please check coupons to add to list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets every coupon's checked flag in the adapter's list to the given value, writing each
     * coupon back at its own index, and then redraws. With an empty list only the redraw happens.
     */
    public void updateAllCheckboxes(boolean hasSelectedAll) {
        int position = 0;

        for (Coupon coupon : selectedCouponsRecyclerAdapter.getCouponList()) {
            coupon.setIsChecked(hasSelectedAll);
            selectedCouponsRecyclerAdapter.getCouponList().set(position, coupon);
            position++;
        }

        selectedCouponsRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the select-all flag, every checkbox and the button label to the unselected state
     * together, so the next select-all tap selects everything.
     */
    public void reSetAllCheckBoxes(){
        hasSelectedAll = false;
        updateAllCheckboxes(false);
        btnSelectAll.setText(getString(R.string.select_all));
        selectedCouponsRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh reruns the full load, which clears the list and stops the spinner in its
     * callbacks.
     */
    private void setSwipeRefreshListener() {
        srlSelectedCoupons.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyCoupons();
            }
        });
    }
}
