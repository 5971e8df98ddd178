package com.soldavex.android.activities.storelocator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.storelocator.StoreArea;
import com.soldavex.android.model.storelocator.StoreFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity shows all the features of a store
 */
public class DetailsFeatures extends DrawerBaseActivity
{

    private static final String TAG = DetailsFeatures.class.getSimpleName();

    private View contentView;

    /**
     * Builds the whole screen in code from the "areas" extra. No layout resource is inflated; the
     * result is appended to Drawer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Intialize Map to Hold Values
        Map<StoreArea, List<StoreFeature>> storeFeatureMap = new LinkedHashMap<>();
        //Intitialize List to be converted to Map
        List<StoreArea> storeAreaList = (ArrayList<StoreArea>) getIntent().getSerializableExtra("areas");

        //Check if List is null
        if (storeAreaList != null)
        {
            //Iterate through List of Area Features to populate the Map
            for (StoreArea area : storeAreaList)
            {
                //Place Area and Features associated with that Area into Map
                storeFeatureMap.put(area, area.getFeatureList());
            }

            if (!storeAreaList.isEmpty())
            {
                Log.d(TAG, storeAreaList.get(0).getAreaName());
            }
        }

        // If the "areas" extra is missing, the map stays empty and the screen is just a blank
        // white scroll view.
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(getResources().getColor(R.color.White));
        LinearLayout scrollVerticalLayout = new LinearLayout(this);
        scrollVerticalLayout
                .setOrientation(LinearLayout.VERTICAL);
        scrollVerticalLayout.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        scrollVerticalLayout.setBackgroundColor(getResources().getColor(R.color.White));

        //Create views to show in scrollView
        for (StoreArea area : storeFeatureMap.keySet())
        {
            // Areas appear in the order they were first received. Areas
            // that compare equal keep only the last feature list put in the map.
            LinearLayout nestedScrollLinearLayout = new LinearLayout(this);
            nestedScrollLinearLayout.setOrientation(LinearLayout.VERTICAL);
            nestedScrollLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

            //Making area bold
            TextView tv = new TextView(DetailsFeatures.this);
            tv.setText(area.getAreaName());
            tv.setTextSize(20);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setPadding(50, 30, 0, 0);
            nestedScrollLinearLayout.addView(tv);

            //Indent features under area
            for (StoreFeature feature : storeFeatureMap.get(area))
            {
                // Each area's feature list must be non-null, or this loop throws.
                TextView scrollableTV = new TextView(DetailsFeatures.this);
                scrollableTV.setText(getResources().getString(R.string.bullet) + "   " + feature.getFeatureName());
                scrollableTV.setPadding(80, 10, 10, 0);

                nestedScrollLinearLayout.addView(scrollableTV);
            }

            scrollVerticalLayout.addView(nestedScrollLinearLayout);

            //Line between each area
            RelativeLayout layout = new RelativeLayout(DetailsFeatures.this);
            // Draws a 1-pixel gray divider inset 50 on each side. It is added after every area,
            // including the last one.
            layout.setPadding(50, 20, 50, 0);
            View v = new View(this);
            v.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
            v.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));

            layout.addView(v);
            scrollVerticalLayout.addView(layout);
        }

        scrollView.addView(scrollVerticalLayout);

        Drawer.addView(scrollView);
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume; line 120 likewise pauses it before
        // super.onPause.
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

}
