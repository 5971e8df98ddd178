/*
 * Shows the logged-in user's selected digital coupons in a pull-to-refresh list, loaded through
 * Retrofit by getMyCoupons, which is called on view creation, on swipe refresh and when the host
 * reports a new clip while this tab becomes visible. The host activity, when it implements
 * CouponStateProvider, supplies the current tab index, the clip flag and lifetime savings. The
 * floating button loads shopping lists and then opens a dialog to add the checked coupons. The
 * select-all button and isSelectAll stay in step through setSelectAllButtonText, which is re-run
 * after every change to the checked state.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.serviceinterfaces.CouponServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SelectedCouponsFragment extends Fragment {
	public static final String TAG = SelectedCouponsFragment.class.getSimpleName();

	private SwipeRefreshLayout srlSelectedCoupons;
	private DigitalCouponsRecyclerAdapter selectedCouponsRecyclerAdapter;
	/**
	 * Field initializers run once per fragment instance, so the remote config flag and the user
	 * status are read at construction and are not updated later.
	 */
	private boolean isAutoEnrollEnabled = RemoteConfigUtils.getInstance().isAutoEnrollEnabled();
	private CoordinatorLayout clRootView;
	private Button selectAllButton;
	/**
	 * Stays null when the host does not implement CouponStateProvider; then isCurrentTabVisible is
	 * false, the progress bar is never shown or dismissed, and lifetime savings are not fetched.
	 */
	private CouponStateProvider provider;

	private int userStatus = HebApplication.getSessionManager().getDCCUserStatus();
	/**
	 * Set by a swipe refresh so getMyCoupons skips the progress bar while the swipe spinner is
	 * already showing; both network callbacks clear it.
	 */
	private boolean isRefreshing = false;
	/**
	 * True means the next tap on the select-all button checks every coupon; false means it
	 * unchecks them.
	 */
	private boolean isSelectAll = true;

	public SelectedCouponsFragment() {
		// blank constructor
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View v = layoutInflater.inflate(R.layout.selected_coupons_fragment_ui, null);
		RecyclerView rvSelectedCoupons = v.findViewById(R.id.rvSelectedCoupons);
		srlSelectedCoupons = v.findViewById(R.id.srlSelectedCoupons);
		clRootView = v.findViewById(R.id.clRootView);
		selectAllButton = v.findViewById(R.id.btnSelectAll);
		selectedCouponsRecyclerAdapter = new DigitalCouponsRecyclerAdapter(this, new ArrayList<>(), 1, userStatus);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rvSelectedCoupons.setAdapter(selectedCouponsRecyclerAdapter);
		rvSelectedCoupons.setLayoutManager(linearLayoutManager);
		rvSelectedCoupons.addItemDecoration(new DividerDecorator(getActivity()));

		setSwipeRefreshListener();
		setupFab(v);
		setHasOptionsMenu(true);

		// A logged-out user gets a hidden list and no network call, because getMyCoupons needs the
		// stored profile id.
		if (!SessionManager.isLoggedIn) {
			srlSelectedCoupons.setVisibility(View.GONE);
		} else {
			// calls to api if user is logged in
			getMyCoupons();
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
	}

	private void setupFab(View v) {
		FloatingActionButton fab = v.findViewById(R.id.fabAddToList);
		fab.setOnClickListener(view -> onAddToListClicked());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof CouponStateProvider)
			provider = (CouponStateProvider) context;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if(isAutoEnrollEnabled) {
			inflater.inflate(R.menu.redeem_menu, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(isAutoEnrollEnabled) {
			if(item.getItemId() == R.id.redeem_button) {
				CouponRedemptionFragment.showCouponRedemptionBottomSheet(getActivity().getSupportFragmentManager());
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The clip flag is read before the activity clears it, so one clip triggers at most one
		// reload; it is cleared on every visibility change, visible or not.
		boolean hasClipped = false;
		if (provider != null) {
			hasClipped = provider.getHasClipped();
			((CouponListActivity)getActivity()).setHasClipped(false); // reset hasClipped
		}
		if (isVisibleToUser) {
			if (hasClipped && SessionManager.isLoggedIn) {
				getMyCoupons();
			}
		}
	}

	public static SelectedCouponsFragment newInstance() {
		return new SelectedCouponsFragment();
	}

	/**
	 * Clears the adapter before the request, so the list stays empty until the response arrives
	 * and a failed call leaves it empty.
	 */
	private void getMyCoupons() {
		if (isCurrentTabVisible() && !isRefreshing) {
			Utils.safeProgressBarShow(getActivity());
		}
		selectedCouponsRecyclerAdapter.clearAllData();

		Retrofit retrofit = HebApplication.getRetrofit();
		CouponServiceInterface couponsService = retrofit.create(CouponServiceInterface.class);
		Call<List<Coupon>> call = couponsService.getMyCoupons(SessionManager.getProfileDetail(getContext()).getProfileId());
		call.enqueue(new Callback<List<Coupon>>() {
			@Override
			public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
				// Both callbacks reset the refresh state first, so the swipe spinner stops
				// whatever the outcome.
				isRefreshing = false;
				srlSelectedCoupons.setRefreshing(false);
				if (isCurrentTabVisible()) {
					Utils.safeProgressBarDismiss(getActivity());
				}
				if (response.isSuccessful()) {
					List<Coupon> coupons = response.body();
					if (coupons.size() > 0) {
						// Every coupon returned here is flagged as button-selected before it
						// reaches the adapter.
						for (Coupon coupon : coupons) {
							coupon.setBtnSelected(true);
						}
						// The response can arrive after the fragment is detached; isAdded stops
						// adapter and button updates in that case.
						if (isAdded()) {
							selectedCouponsRecyclerAdapter.addCoupons(coupons);
							setupSelectAll();
						}
						if (isAdded() && provider != null) {
							// Lifetime savings are requested only after a non-empty load and are
							// added to the adapter when the provider calls back.
							provider.fetchLifetimeSavings(new CouponStateProvider.LifetimeSavingsListener(){

								@Override
								public void onLifetimeSavings(String lifetimeCouponBalance) {
									selectedCouponsRecyclerAdapter.addLifetimeCouponBalance(lifetimeCouponBalance);
								}

								@Override
								public void onLifetimeSavingsFailure(Exception e) {
									Log.e(TAG, e.toString());
								}
							});
						}
					} else {
						// An empty list is reported through the same error path as an unsuccessful
						// response.
						Log.e("RetrofitErrors", "SelectedCouponsFragment.getMyCoupons onResponse");
						ApiErrorLogger.showErrors(getContext(), response);
					}
				} else {
					Log.e("RetrofitErrors", "SelectedCouponsFragment.getMyCoupons onResponse");
					ApiErrorLogger.showErrors(getContext(), response);
				}
			}

			@Override
			public void onFailure(Call<List<Coupon>> call, Throwable t) {
				isRefreshing = false;
				srlSelectedCoupons.setRefreshing(false);
				if (isCurrentTabVisible()) {
					Utils.safeProgressBarDismiss(getActivity());
				}
				Utils.displayLongToast("No Coupons Available");
			}
		});
	}

	private boolean isCurrentTabVisible() {
		// Returns true only when a provider exists and reports tab index 1.
		return provider != null && provider.getCouponTabIndex() == 1;
	}

	private void setSwipeRefreshListener() {
		srlSelectedCoupons.setOnRefreshListener(() -> {
			isRefreshing = true;
			getMyCoupons();
		});
	}

	private void onAddToListClicked() {
		if (selectedCouponsRecyclerAdapter != null && isAdded()) {
			Set<ShoppingItemConvertible> selectedCouponSet = selectedCouponsRecyclerAdapter.getSelectedCouponSet();
			// A null or empty selection shows a toast and makes no network call.
			if (selectedCouponSet == null || selectedCouponSet.isEmpty()) {
				Toast.makeText(getActivity(),getString(R.string.no_coupons_checked), Toast.LENGTH_SHORT).show();
			} else {
				Utils.safeProgressBarShow(getActivity());
				RetrofitShoppingListService shoppingListService = new RetrofitShoppingListService();
				// The selection is read again inside the callback, so coupons checked while the
				// shopping lists load are included.
				shoppingListService.fetchShoppingLists(getActivity(), () -> {
					Utils.safeProgressBarDismiss(getActivity());
					showAddToListDialog(selectedCouponsRecyclerAdapter.getSelectedCouponSet());
				});
			}
		}
	}

	private void showAddToListDialog(Set<ShoppingItemConvertible> selectedItems) {
		AddItemsToListDialog dialog = AddItemsToListDialog.getNewInstance(getActivity(), selectedItems, clRootView,
			new AddItemsToListDialog.OnPositiveButtonClicked() {
				@Override
				public void onConfirmClick() {
					// After a confirmed add, every coupon is unchecked and the adapter's
					// add-to-list set is cleared, so the button text goes back to select all.
					updateAllCheckboxes(false);
					selectedCouponsRecyclerAdapter.clearAddToListCoupons();
					selectedCouponsRecyclerAdapter.notifyDataSetChanged();
					setSelectAllButtonText();
				}
			});
		dialog.show(getActivity().getSupportFragmentManager(), getString(R.string.coupon_add_to_list));
	}

	private void updateAllCheckboxes(boolean checked) {
		for (Coupon coupon : selectedCouponsRecyclerAdapter.getCouponList()) {
			coupon.setIsChecked(checked);
		}
	}

	/**
	 * Runs after each successful load, replacing the click listener and syncing the label with the
	 * new list.
	 */
	private void setupSelectAll() {
		setSelectAllButtonText();
		selectAllButton.setOnClickListener(v -> {
			if (isSelectAll) {
				selectedCouponsRecyclerAdapter.markAllCouponsChecked();
			} else {
				selectedCouponsRecyclerAdapter.markAllCouponsUnchecked();
			}

			setSelectAllButtonText();
		});
	}

	/**
	 * Sets the label and isSelectAll together, so the next tap always does what the label says.
	 */
	private void setSelectAllButtonText() {
		if (allCouponsChecked(selectedCouponsRecyclerAdapter.getCouponList())) {
			selectAllButton.setText(getResources().getString(R.string.unselect_all));
			isSelectAll = false;
		} else {
			selectAllButton.setText(getResources().getString(R.string.select_all));
			isSelectAll = true;
		}
	}

	/**
	 * An empty list returns true, so with no coupons the button shows unselect all and isSelectAll
	 * becomes false.
	 */
	private boolean allCouponsChecked (List<Coupon> coupons) {
		for (Coupon coupon : coupons) {
			if (!coupon.isChecked()) return false;
		}

		return true;
	}
}
