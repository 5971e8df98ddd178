/*
 * Pages through a caller-supplied list of nutrition fact fragments, returning the Fragment held at
 * each position, and titles each page by its one-based position, so position 0 is "1" and position
 * 2 is "3".
 */
package com.soldavex.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NutritionFactsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> nutritionFactsFragment;

    public NutritionFactsPagerAdapter(FragmentManager fm, List<Fragment> nutritionFactsFragment) {
        super(fm);
        this.nutritionFactsFragment = nutritionFactsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return nutritionFactsFragment.get(position);
    }

    @Override
    public int getCount() {
        return nutritionFactsFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + (position + 1);
    }
}
