/*
 * Fragment that builds its whole view in code: a vertical list inside a ScrollView showing store
 * areas from the Serializable "areas" argument, each as its name followed by its feature names and
 * a divider. The newInstance factories always set an arguments bundle, which onCreateView reads
 * without a null check. On resume it starts analytics lifecycle collection and records a page
 * view, and on pause it pauses collection.
 */
package com.soldavex.android.activities.storelocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreArea;
import com.soldavex.android.model.storelocator.StoreFeature;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class StoreDetailsFeaturesFragment extends Fragment {
  private static final String TAG = StoreDetailsFeaturesFragment.class.getSimpleName();

  public static StoreDetailsFeaturesFragment newInstance() {
    return newInstance(new Bundle());
  }

  /**
   * A null bundle is replaced by an empty one so getArguments is never null; an empty bundle then
   * has no areas entry and yields a view with no sections.
   */
  public static StoreDetailsFeaturesFragment newInstance(final Bundle arguments) {
    final StoreDetailsFeaturesFragment dealsWebViewFragment = new StoreDetailsFeaturesFragment();
    if (arguments != null) {
      dealsWebViewFragment.setArguments(arguments);
    } else {
      dealsWebViewFragment.setArguments(new Bundle());
    }
    return dealsWebViewFragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // LinkedHashMap keeps insertion order; an area equal to an earlier one replaces that entry's
    // feature list but keeps the first position.
    HashMap<StoreArea, List<StoreFeature>> features = new LinkedHashMap<>();
    // The cast expects the stored value to be a list of StoreArea; a missing key gives null and
    // the loop is skipped.
    List<StoreArea> areas = (ArrayList<StoreArea>) getArguments().getSerializable("areas");
    if (areas != null) {
      for (StoreArea area : areas) {
        features.put(area, area.getFeatureList());
      }
    }

    ScrollView scrollView = new ScrollView(getContext());
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // Sizes are given in dp, converted to pixels and truncated by the int cast; 20dp is also the
    // area title's top padding and the divider's top margin, while 4dp separates a title from its
    // first feature.
    int horizontalPadding = (int) Utils.convertDpToPixel(20);
    int verticalPadding = (int) Utils.convertDpToPixel(4);
    int dividerHeight = (int) Utils.convertDpToPixel(1);
    // Sections follow the order of the "areas" list.
    for (StoreArea area : features.keySet()) {
      // The four-argument constructor applies the style resource as the view's default style.
      TextView areaName = new TextView(getContext(), null, 0, R.style.MediumText);
      areaName.setText(area.getAreaName());
      areaName.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, verticalPadding);
      linearLayout.addView(areaName);
      for (StoreFeature feature : features.get(area)) {
        TextView featureText = new TextView(getContext(), null, 0, R.style.SmallText);
        featureText.setText(feature.getFeatureName());
        featureText.setTextColor(getResources().getColor(R.color.black_sixty_percent_transparency));
        featureText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        linearLayout.addView(featureText);
      }
      // Every area ends with a full-width divider 1dp high, so the last area is followed by one as
      // well.
      View divider = new View(getContext(), null, 0, R.style.Divider);
      ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
      ((LinearLayout.LayoutParams) params).topMargin = horizontalPadding;
      divider.setLayoutParams(params);
      divider.setBackgroundColor(getResources().getColor(R.color.divider_color));
      linearLayout.addView(divider);
    }
    scrollView.addView(linearLayout);
    return scrollView;
  }

  @Override
  public void onResume() {
    // A page view is recorded under this fragment's class on each resume.
    HebApplication.getHebAnalytics().collectLifecycleData(getActivity());
    HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
    super.onResume();
  }

  @Override
  public void onPause() {
    HebApplication.getHebAnalytics().pauseLifecycleData();
    super.onPause();
  }

}
