/*
 * Shows a product and its stores in one list and sends store taps to the host activity. A
 * presenter, passed in through setPresenter, drives the list. The fragment subscribes it in
 * onResume and unsubscribes it in onPause. Each showList call builds a new adapter that picks a
 * row layout from the item's type. The host must implement StoreClickCallback; onAttach enforces
 * this, and every store tap from the rows is forwarded there.
 */
package com.soldavex.android.activities.products.product_finder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.DataBoundViewHolder;
import com.soldavex.android.adapter.MultiTypeDataBoundAdapter;
import com.soldavex.android.databinding.FragmentProductFinderBinding;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.DividerDecorator;

import java.util.List;

public class ProductFinderFragment extends Fragment implements ProductFinderContract.View {

    public static ProductFinderFragment newInstance() {
        ProductFinderFragment fragment = new ProductFinderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set from outside by the presenter's constructor, not created here; it stays null until then.
     */
    private ProductFinderContract.Presenter mPresenter;
    private FragmentProductFinderBinding mFragmentProductFinderBinding;
    /**
     * The host activity, cast in onAttach; the adapter's action callback forwards store taps to
     * it.
     */
    private StoreClickCallback mStoreClickCallback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast throws at once if the host does not implement StoreClickCallback, so a
            // wrong host fails on attach rather than on the first tap.
            mStoreClickCallback = (StoreClickCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the binding is kept so that showList can reach the
        // RecyclerView later.
        mFragmentProductFinderBinding = FragmentProductFinderBinding.inflate(inflater);
        mFragmentProductFinderBinding.rvCampaigns.addItemDecoration(new DividerDecorator(getActivity()));
        return mFragmentProductFinderBinding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a presenter there is nothing to load, so the fragment removes itself.
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        if (mPresenter == null && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // The page view is tracked only when a presenter exists, just before it starts loading or
        // showing data.
        HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume so that a pending store request is cancelled while the
        // fragment is paused.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(ProductFinderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showList(List<?> list) {
        // A fresh adapter replaces the old one on every call, so the whole list is rebound each
        // time.
        MixedAdapter adapter = new MixedAdapter(getActionCallback(), list);
        mFragmentProductFinderBinding.rvCampaigns.setAdapter(adapter);
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        // Only a DrawerBaseActivity host owns a progress bar; under any other host this does
        // nothing.
        if (getActivity() instanceof DrawerBaseActivity) {
            if (active) {
                ((DrawerBaseActivity) getActivity()).showProgressBar();
            } else {
                ((DrawerBaseActivity) getActivity()).dismissProgressBar();
            }
        }
    }

    private ProductFinderContract.ActionCallback getActionCallback() {
        // The lambda reads mStoreClickCallback when it runs, so taps always reach the currently
        // attached host.
        return storeDetail -> mStoreClickCallback.onStoreClick(storeDetail);
    }

    /**
     * Renders a mixed list of Product and StoreDetail items. Every row binding also receives the
     * action callback so store rows can report taps.
     */
    private static class MixedAdapter extends MultiTypeDataBoundAdapter {

        private ProductFinderContract.ActionCallback mActionCallback;

        MixedAdapter(ProductFinderContract.ActionCallback actionCallback, List<?> items) {
            super(items);
            mActionCallback = actionCallback;
        }

        @Override
        protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
            // The item is bound first, then the callback is added to the same binding.
            super.bindItem(holder, position, payloads);
            // binding variable id of the action callback
            holder.binding.setVariable(20, mActionCallback);
        }

        @Override
        public int getItemLayoutId(int position) {
            // For example, the list [product, store1, store2] gives the name layout and then the
            // store layout twice. Any other item type throws.
            Object item = getItem(position);

            if (item instanceof Product) {
                return R.layout.holder_product_finder_name;
            } else if (item instanceof StoreDetail) {
                return R.layout.holder_product_finder_store;
            } else {
                throw new IllegalArgumentException("unknown item type " + item);
            }
        }
    }

    public interface StoreClickCallback {
        void onStoreClick(StoreDetail store);
    }
}
