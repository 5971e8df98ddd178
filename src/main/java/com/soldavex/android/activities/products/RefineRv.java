/*
 * Shows the dimensions passed in the "filterList" extra as a sectioned RecyclerView with one
 * expandable section per dimension, and returns that same list as "filterList" with RESULT_OK when
 * the done menu item is tapped. The list and the adapter are static, so notifyChange can refresh
 * the screen without an instance. A store-change result renames the store refinement and rebuilds
 * every section through loadUI. Sorting and Nf refinements are forced to single select each time
 * loadUI runs.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.recycleradapter.ProductRefineExpandableRecyclerAdapter;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefineRv extends DrawerBaseActivity {

    private static final String TAG = RefineRv.class.getSimpleName();

    /**
     * Tag for this screen's dimension service calls, which onStop cancels.
     */
    public static final String getDimensionsServiceTag = TAG + "getDimensionsService";

    private RecyclerView rvAdvancedSpinners;

    /**
     * Static and kept across instances; in this class they are only read, by the log line of the
     * done action.
     */
    public static String nfFilter = "";
    public static String nsFilter = "";

    //Content Views
    private View contentView;

    //Content Data
    public static List<Dimensions> dimensionsList;

    /**
     * Static so notifyChange can reach it. Each onCreate replaces it with a new adapter, and
     * onDestroy clears it only if this screen still shows it.
     */
    private static SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    //Identifier for change store request
    public static final int CHANGE_STORE_REQUEST_CODE = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recipes_search_advanced_rv, null, false);
        // Index 0 places the content before any existing children of the drawer layout.
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);

        // loadUI iterates this list, so callers must supply the extra as an ArrayList of
        // Dimensions.
        dimensionsList = (ArrayList<Dimensions>) getIntent().getSerializableExtra("filterList");
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();

        rvAdvancedSpinners = (RecyclerView) this.findViewById(R.id.lvAdvancedSpinners);

        // Must run after rvAdvancedSpinners is found, since loadUI sets its layout manager and
        // adapter.
        loadUI();
    }


    /**
     * Activity life cycles that handles when activity is triggered
     */
    @Override
    protected void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    /**
     * Activity life cycles that handles when activity is paused
     */
    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_locator_refine_menu, menu);
        Utils.colorMenu(this, menu); // set the color of the burger and menu icons....really only burger
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.done_button_store_locator:
                Log.d(TAG, nsFilter + " " + nfFilter);
                Intent returnIntent = new Intent();
                // Hands back the same list this screen holds, including the single-select flags
                // set in loadUI and any store name set in onActivityResult.
                returnIntent.putExtra("filterList", (ArrayList) dimensionsList);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {

        // Cancelled or failed results leave the store and the list unchanged.
        if (response == RESULT_OK) {
            switch (request) {
                case CHANGE_STORE_REQUEST_CODE:

                    HebApplication.warmProductStore = (StoreDetail) data.getSerializableExtra("store");
                    // Only a refinement with id "store" inside the "prodFilter" dimension gets the
                    // new store name; other dimensions are left unchanged.
                    for (Dimensions dimension : dimensionsList) {// find the store refinement
                        if (dimension.dimensionParam.equals("prodFilter")) {
                            for (Refinement refinement : dimension.refinements) {
                                if (refinement.refinementId.equals("store")) {
                                    refinement.setRefinementName(HebApplication.warmProductStore.getStoreName());
                                    // Sections must be cleared first because loadUI appends one
                                    // section per dimension. Without this, a list of 3 dimensions
                                    // would show 6 sections after the rebuild.
                                    sectionedRecyclerViewAdapter.removeAllSections(); // removing expandable recyclerview section so that we can rebuild it
                                    loadUI();   // rebuild the view
                                }
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Action to create and load the UI
     */
    public void loadUI() {

        // first find the dimension param Nf and Ns and adjust it so it can only be singleselect set it here as a reference, the objects are by reference
        for (Dimensions dimension : dimensionsList) {

            // Marks every refinement in the Ns and Nf dimensions as single select on each call.
            // Because the list holds references, the flag also travels back in the result.
            if (dimension.dimensionParam.equals("Ns")) {
                for (Refinement refinement : dimension.refinements) {
                    refinement.setSingleSelect(true);
                }
            } else if (dimension.dimensionParam.equals("Nf")) {

                for (Refinement refinement : dimension.refinements) {
                    refinement.setSingleSelect(true);
                }
            }
        }

        // A fresh layout manager is set on each rebuild along with the adapter.
        rvAdvancedSpinners.setLayoutManager(new LinearLayoutManager(this));

        // Section order follows list order, so the first dimension appears at the top.
        for (Dimensions dimension : dimensionsList) {
            sectionedRecyclerViewAdapter.addSection(new ProductRefineExpandableRecyclerAdapter(dimension, this));
        }

        rvAdvancedSpinners.setAdapter(sectionedRecyclerViewAdapter);
    }

    /**
     * Teardown and cleanup
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so pending dimension requests are cancelled even if the screen later
        // resumes.
        Utils.cancelServiceCalls(getDimensionsServiceTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the shared adapter only if it still belongs to this screen.
        if (rvAdvancedSpinners != null && rvAdvancedSpinners.getAdapter() == sectionedRecyclerViewAdapter)
            sectionedRecyclerViewAdapter = null;
    }

    public static void notifyChange() {
        // Does nothing once onDestroy has cleared the adapter, or before any screen has created
        // one.
        if (sectionedRecyclerViewAdapter != null)
            sectionedRecyclerViewAdapter.notifyDataSetChanged(); // notify the change in dataset
    }
}
