package com.soldavex.android.adapter.recycleradapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.CouponDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.databinding.CouponSavingRowBinding;
import com.soldavex.android.databinding.LvRowDigitalCouponsAllCouponsListBinding;
import com.soldavex.android.databinding.LvRowProductNameHeaderBinding;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.soldavex.android.util.digitalcoupons.CouponServicesUtils;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter that displays a list of coupons as well as checkboxes and buttons based
 * on whether or not the user has logged in.
 *
 */
public class DigitalCouponsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Value for couponsToPresent; it picks how each coupon row is bound and is also sent to the
	 * details screen as "couponTabIndex".
	 */
	public static final int ALL_COUPONS = 0;
	public static final int SELECTED = 1;
	public static final int MODAL = 2;

	/**
	 * View type codes; TYPE_LIST must stay 0 because it is the default in getItemViewType and
	 * onCreateViewHolder.
	 */
	private static final int TYPE_LIST = 0;
	private static final int TYPE_LIFETIME_HEADER = 1;
	private static final int TYPE_PRODUCT_HEADER = 2;

	private boolean productHeader = false;
	private boolean lifetimeHeader = false;
	private int userStatus;
	private String productName;
	private String savings;

	private int couponsToPresent;

	private List<Coupon> couponList;

	private Set<ShoppingItemConvertible> couponsToAddToList;

	private FragmentActivity activity;
	private Fragment couponFragment;
	private OnClipListener onClipListener;

	/**
	 * Constructor when user status is already known or in logged out state.
	 *
	 * @param couponFragment     - The fragment that this view is located in.
	 * @param couponList         - The backing list for the view.
	 * @param couponsToPresent   - Int representing record type to present.
	 * @param userStatus         - The users status
	 */
	public DigitalCouponsRecyclerAdapter(Fragment couponFragment, List<Coupon> couponList, int couponsToPresent, int userStatus) {
		setupAdapter(couponFragment, couponList, couponsToPresent, userStatus, null);
	}

	/**
	 * Constructor to add onclip listener to handle modal display for the coupon list.
	 * @param couponFragment
	 * @param couponList
	 * @param couponsToPresent
	 * @param userStatus
	 * @param onClipListener
	 */
	public DigitalCouponsRecyclerAdapter(Fragment couponFragment, List<Coupon> couponList, int couponsToPresent, int userStatus,
			OnClipListener onClipListener) {
		setupAdapter(couponFragment, couponList, couponsToPresent, userStatus, onClipListener);
		this.onClipListener = onClipListener;
	}

	/**
	 * Constructor for adding a product name header to the coupon list.
	 * @param couponFragment
	 * @param couponList
	 * @param couponsToPresent
	 * @param userStatus
	 * @param productName
	 * @param onClipListener
	 */
	public DigitalCouponsRecyclerAdapter(Fragment couponFragment, List<Coupon> couponList, int couponsToPresent, int userStatus, String productName,
			OnClipListener onClipListener) {
		setupAdapter(couponFragment, couponList, couponsToPresent, userStatus, onClipListener);
		this.productName = productName;
		this.productHeader = true;

	}

	/**
	 * @param couponFragment     - The fragment that this view is located in.
	 * @param couponList         - The list that holds the values for the adapter.
	 * @param couponsToPresent   - Int representing record type to present.
	 * @param userStatus         - Status of the user in relation to the session.
	 * @param onClipListener    - Listener for the clip button action.
	 */
	private void setupAdapter(Fragment couponFragment, List<Coupon> couponList, int couponsToPresent, int userStatus, OnClipListener onClipListener) {

		// Captured once here, so the fragment should be attached when the adapter is built;
		// getActivity() returns null otherwise, and the click intents and toasts use this value.
		this.activity = couponFragment.getActivity();
		this.couponFragment = couponFragment;
		this.couponList = couponList;
		this.couponsToPresent = couponsToPresent;
		this.userStatus = userStatus;
		this.onClipListener = onClipListener;
	}

	/**
	 * Helps to provide the correct view type for the current position.
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {
		int type = TYPE_LIST;

		// A coupon whose isEmpty() is true renders as the lifetime savings row. The header is a
		// real entry in couponList, so it counts in getItemCount and positions include it.
		if (productHeader && position == 0) {
			// The product name row is not in couponList; it sits before the coupons.
			type = TYPE_PRODUCT_HEADER;
		} else if (getItem(position).isEmpty()) {
			type = TYPE_LIFETIME_HEADER;
		}

		return type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_LIFETIME_HEADER:
				CouponSavingRowBinding savingRowBindingHeader = CouponSavingRowBinding.inflate(LayoutInflater.from(parent.getContext()));
				holder = new LifeTimeSavingsBindingHeaderHolder(savingRowBindingHeader);
				break;
			case TYPE_PRODUCT_HEADER:
				LvRowProductNameHeaderBinding productNameHeaderBinding = LvRowProductNameHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
				holder = new LvRowProductNameHeaderBindingHolder(productNameHeaderBinding);
				break;
			default:
				LvRowDigitalCouponsAllCouponsListBinding couponsListBinding = LvRowDigitalCouponsAllCouponsListBinding.inflate(
						LayoutInflater.from(parent.getContext()));
				holder = new LvRowDigitalCouponsAllCouponsListBindingHolder(couponsListBinding);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Uses the type the holder was created with, so the cast in each case matches the holder
		// built in onCreateViewHolder.
		switch (holder.getItemViewType()) {
			case TYPE_LIFETIME_HEADER:
				LifeTimeSavingsBindingHeaderHolder lifeTimeSavingsBindingHeaderHolder = (LifeTimeSavingsBindingHeaderHolder) holder;
				lifeTimeSavingsBindingHeaderHolder.binding.tvTotalSavings.setText(savings);
				lifeTimeSavingsBindingHeaderHolder.binding.imageSavingCoupon.setImageResource(R.drawable.illustration);
				break;
			case TYPE_PRODUCT_HEADER:
				LvRowProductNameHeaderBindingHolder binding = (LvRowProductNameHeaderBindingHolder) holder;
				binding.binding.tvProductName.setText(productName);
				break;
			case TYPE_LIST:
				LvRowDigitalCouponsAllCouponsListBindingHolder couponsListBinding = (LvRowDigitalCouponsAllCouponsListBindingHolder) holder;
				final Coupon item = getItem(position);
				couponsListBinding.binding.setCoupon(item);

				// Setup onClick listener for row.  Will open Coupon Detail View.
				couponsListBinding.binding.clRootView.setOnClickListener(v -> {
					Intent intent = new Intent(activity, CouponDetailsActivity.class);
					intent.putExtra("userStatus", userStatus);
					intent.putExtra("couponDetail", item);
					intent.putExtra("couponTabIndex", couponsToPresent);
					intent.putExtra("position", position);
					// Started from the fragment so the result for request code 1001 reaches the
					// fragment's onActivityResult.
					couponFragment.startActivityForResult(intent, 1001);
				});

				// MODAL falls through into ALL_COUPONS and only adds the smaller clip icon and the
				// modal image size.
				switch (couponsToPresent) {
					case MODAL:
					case ALL_COUPONS:
						RelativeLayout rlCheckBoxContainer = couponsListBinding.binding.rlCheckBoxContainer;
						if (couponsToPresent == MODAL) {
							couponsListBinding.binding.ivDcClip.setImageResource(R.drawable.ic_dc_clip_25);
							int imageSize = (int) activity.getResources().getDimension(R.dimen.coupon_modal_product_image_size);
							Utils.setViewWidthAndHeight(couponsListBinding.binding.ivCouponImage, imageSize, imageSize);
						}
						// Read at bind time, so a login change shows only after the rows are
						// rebound.
						if (SessionManager.isLoggedIn) {
							// Show the checkbox or button in this case.  Will control click handler and image selected state and click handler.
							if (rlCheckBoxContainer != null) {
								rlCheckBoxContainer.setVisibility(View.VISIBLE);
							}

							// Update UI based on status of coupon selection.
							// Can be used to reset the list after an update has been made.
							if (item.isBtnSelected()) {
								setRowSelected(couponsListBinding);
							} else {
								setRowUnSelected(couponsListBinding);

								// Runs after setRowUnSelected made the clip button visible; only
								// userStatus 4 keeps it and gets a click handler, any other status
								// hides it.
								if (userStatus == 4) {
									// Allow the user to clip the coupon.
									couponsListBinding.binding.ivDcClip.setVisibility(View.VISIBLE);

									// Set listener to call clip service.
									couponsListBinding.binding.ivDcClip.setOnClickListener(v -> clipCoupon(v, item, position));
								} else {
									// Hide the clip button.
									couponsListBinding.binding.ivDcClip.setVisibility(View.GONE);
								}
							}
						} else {
							if (rlCheckBoxContainer != null) {
								rlCheckBoxContainer.setVisibility(View.GONE);
							}
						}
						break;
					case SELECTED:
						// The icon reflects isChecked on every bind, because a recycled row may
						// still show another coupon's icon.
						if (item.isChecked()) {
							couponsListBinding.binding.ivDcClip.setImageResource(R.drawable.ic_add_to_list_added);
						} else {
							couponsListBinding.binding.ivDcClip.setImageResource(R.drawable.ic_add_to_list_empty);
						}

						// Could be used to add and remove items to the selected set for future calls to add to the shopping list.
						couponsListBinding.binding.ivDcClip.setOnClickListener(view -> {
							if (couponsToPresent == SELECTED) {
								if (item.isChecked()) {
									removeAddToList(item, position);
								} else {
									markAddCouponToList(item, position);
								}
							}
						});
						break;
				}
				break;
		}
	}

	/**
	 * Will use the location given to the view clip button to start the animation of the coupon going to the couponbox.
	 *
	 * @param v             - The view that holds the clip button info and location.
	 * @param currentCoupon - The current coupon to display.
	 * @param position      - The current position of the coupon in the list.
	 */
	private void clipCoupon(final View v, final Coupon currentCoupon, int position) {

		// The clip request is asynchronous; the position is the one from the click, not from when
		// the response arrives.
		final int couponId = currentCoupon.getCouponID();
		Call<Void> call = CouponServicesUtils.callCouponClipService(couponId);
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, final Response<Void> response) {
				if (response.isSuccessful()) {
					Toast.makeText(activity, R.string.digital_coupon_selected, Toast.LENGTH_SHORT).show();
					if (activity instanceof CouponListActivity) {
						((CouponListActivity) activity).setHasClipped(true);
					}

					// The row is marked clipped only when the listener calls back at the end of
					// its animation; without a listener the server clip succeeds but the row is
					// not changed here.
					if (onClipListener != null) {
						onClipListener.onClipped(v, currentCoupon, () -> {
							markCouponClipped(currentCoupon, position);
						});
					}

				} else {
					Toast.makeText(activity, "Failed to clip coupon " + couponId, Toast.LENGTH_SHORT).show();
					Log.e("RetrofitErrors", "DigitalCouponsRecyclerAdapter.clipCoupon");
					ApiErrorLogger.showErrors(activity, response);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				// A network failure shows only this message; the row stays unclipped and can be
				// tapped again.
				Utils.displayShortToast("Unable to load coupons at this time. Please try again.");
			}
		});
	}

	/**
	 * Will mark the current coupon as being added to the list.  Then it will mark it as
	 * being selected and add it to the couponsToAddToList set that hols all of the
	 * coupons to add.
	 *
	 * @param coupon   - The current selected coupon
	 * @param position - The position of the coupon
	 */
	private void markAddCouponToList(Coupon coupon, int position) {
		coupon.setIsChecked(true);
		notifyItemChanged(position);

		// Created lazily, so getSelectedCouponSet returns null until the first coupon is checked.
		if (couponsToAddToList == null) {
			couponsToAddToList = new HashSet<>();
		}

		// A set, so checking the same coupon twice keeps one entry as far as Coupon's equality
		// allows.
		couponsToAddToList.add(coupon);

	}

	/**
	 * Will select all of the coupons and add them to the coupons to add to list that
	 * has been created.
	 */
	public void markAllCouponsChecked() {
		if(couponsToAddToList == null) {
			couponsToAddToList = new HashSet<>();
		}

		// Every entry in couponList is checked; a lifetime header entry is not added to the list.
		for(Coupon coupon : couponList) {
			coupon.setIsChecked(true);
			if (!coupon.isEmpty()) {
				couponsToAddToList.add(coupon);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Will deselect all of the coupons and clear the couponsToAddToList set that is marked to be added.
	 */
	public void markAllCouponsUnchecked() {
		for(Coupon coupon : couponList) {
			coupon.setIsChecked(false);
		}
		if (couponsToAddToList != null) {
			couponsToAddToList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Will unmark the current coupon as being selected for addition to the list.
	 *
	 * @param coupon   - The coupon to be unselect and removed from the set of items to be added to the list.
	 * @param position - The position of the coupon in the list of items to be added.
	 */
	private void removeAddToList(Coupon coupon, int position) {
		coupon.setIsChecked(false);
		notifyItemChanged(position);
		// Only reached from the click handler when the coupon is already checked.
		couponsToAddToList.remove(coupon);
	}

	/**
	 * Will return the set for all of the coupons that shall be added to the list.
	 *
	 * @return Set<ShoppingItemConvertible>
	 */
	public Set<ShoppingItemConvertible> getSelectedCouponSet() {
		// Returns the live set, not a copy; it may be null.
		return couponsToAddToList;
	}

	/**
	 * Will clear the set of coupons marked as be added to the list.
	 */
	public void clearAddToListCoupons() {
		// Leaves each coupon's isChecked flag as it is; markAllCouponsUnchecked resets both the
		// flags and the set.
		if (couponsToAddToList != null) {
			couponsToAddToList.clear();
		}
	}

	@Override
	public int getItemCount() {
		return productHeader ? couponList.size() + 1 : couponList.size();
	}

	public Coupon getItem(int position) {
		return couponList.get(productHeader ? position - 1 : position);
	}

	/**
	 * Used to update the state of the item in the list.
	 *
	 * @param coupon   - The coupon being clipped.
	 * @param position - The position of the coupon being clipped
	 */
	private void markCouponClipped(Coupon coupon, int position) {
		coupon.setBtnSelected(true);
		notifyItemChanged(position);
	}

	/**
	 * Will add the given coupons to the current list and update display.
	 *
	 * @param coupons - The list of coupons to be added to the current list.
	 */
	public void addCoupons(List<Coupon> coupons) {
		// A null list adds nothing but still refreshes the view.
		if (coupons != null) {
			couponList.addAll(coupons);
		}
		notifyDataSetChanged();
	}

	public void addLifetimeCouponBalance(String savings) {
		// A null value keeps the previous savings text and skips the refresh.
		if (savings != null) {
			this.savings = savings;
			notifyDataSetChanged();
		}
	}

	/**
	 * Will clear the list of data sets for the list but still keep the lifetime coupon row if the
	 * user is logged in.
	 */
	public void clearAllData() {
		couponList.clear();
		if (SessionManager.isLoggedIn) {
			// Placeholder entry that getItemViewType shows as the lifetime savings row.
			couponList.add(new Coupon());
		}
		notifyDataSetChanged();
	}

	public List<Coupon> getCouponList() {
		// Returns the backing list itself; changes made through it need a notify call to show.
		return couponList;
	}

	/**
	 * Called when a coupon should indicate that it has been added / clipped to the user shopping list.
	 * The checkbox is currently disabled to keep the user from checking it back off.
	 *
	 * @param holder - The view holder for the row that contains the coupon.
	 */
	private void setRowSelected(final LvRowDigitalCouponsAllCouponsListBindingHolder holder) {
		// At 0.2 alpha the row looks dimmed. MODAL keeps the clip button with a clipped icon, and
		// other modes hide it with INVISIBLE, which keeps its space so the row layout doesn't
		// shift.
		setRowTransparency(.2f, holder);
		if (couponsToPresent == MODAL) {
			holder.binding.ivDcClip.setImageResource(R.drawable.ic_dc_clipped_25);
		} else {
			holder.binding.ivDcClip.setVisibility(View.INVISIBLE);
		}
		// Disabled because the click listener from an earlier bind may still be attached; a
		// disabled view does not deliver clicks.
		holder.binding.ivDcClip.setEnabled(false);
	}

	/**
	 * Called when a coupon should indicate that it has not been added to the user shopping list.
	 *
	 * @param holder - The view holder for the row that contains the coupon.
	 */
	private void setRowUnSelected(final LvRowDigitalCouponsAllCouponsListBindingHolder holder) {
		setRowTransparency(1f, holder);
		// Undoes setRowSelected on a recycled row.
		holder.binding.ivDcClip.setVisibility(View.VISIBLE);
		holder.binding.ivDcClip.setEnabled(true);
	}

	/**
	 * Called to set the transparency of the currently selected coupon row.
	 * @param value - The transparency value for the row.
	 * @param holder - The view holder for the row that will be transparent.
	 */
	private void setRowTransparency(float value, final LvRowDigitalCouponsAllCouponsListBindingHolder holder) {
		// Only these three views fade; the clip button keeps full alpha.
		holder.binding.ivCouponImage.setAlpha(value);
		holder.binding.rlCoupInfo.setAlpha(value);
		holder.binding.llCoupExpiration.setAlpha(value);
	}

	/**
	 * Called to setup the data binding for each coupon in the list.
	 */
	public static class LvRowDigitalCouponsAllCouponsListBindingHolder extends RecyclerView.ViewHolder {
		private LvRowDigitalCouponsAllCouponsListBinding binding;

		LvRowDigitalCouponsAllCouponsListBindingHolder(LvRowDigitalCouponsAllCouponsListBinding bindingResource) {
			super(bindingResource.getRoot());
			binding = bindingResource;
		}
	}

	private static class LvRowProductNameHeaderBindingHolder extends RecyclerView.ViewHolder {
		private final LvRowProductNameHeaderBinding binding;

		LvRowProductNameHeaderBindingHolder(LvRowProductNameHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	private static class LifeTimeSavingsBindingHeaderHolder extends RecyclerView.ViewHolder {
		private final CouponSavingRowBinding binding;

		LifeTimeSavingsBindingHeaderHolder(CouponSavingRowBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Interface used to communicate out the click of the clip button on the particular row that was
	 * pressed.  Will provide the view for transition animation, the coupon for reference, and a listener
	 * for the the end of the animation transition.  From there the setting of the selected state of the
	 * coupon checkbox can be modified to reflect the state of the of the coupon clip button.
	 */
	public interface OnClipListener {
		/**
		 * The implementation must call listener.onAnimationEnd(), or the clipped state is never
		 * set on the row.
		 */
		void onClipped(View couponRowView, Coupon coupon, ViewAnimationListener listener);
	}

	/**
	 * Used to listen for the end of the clip animation so the row state can be updated.
	 */
	public interface ViewAnimationListener {
		void onAnimationEnd();
	}

}
