package com.soldavex.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments in list order. The page count is the list size, and the
 * list is kept by reference, not copied.
 */
public class InstructionsPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> instructionsFragments;

	/**
	 * Main constructor
	 *
	 * @param fm FragmentManager
	 * @param fr List<Fragment>
	 */
	public InstructionsPagerAdapter(FragmentManager fm, List<Fragment> fr) {
		super(fm);
		instructionsFragments = fr;
	}


	/**
	 * Gets a fragment to display at an index
	 */
	@Override
	public Fragment getItem(int index) {
		// An index outside the list throws IndexOutOfBoundsException.
		return instructionsFragments.get(index);
	}


	/**
	 * Count of the number of fragments
	 */
	@Override
	public int getCount() {
		return this.instructionsFragments.size();
	}


	/**
	 * Get a list of all the fragments
	 *
	 * @return List<Fragment>
	 */
	public List<Fragment> getInstructionsFragments() {
		return instructionsFragments;
	}

}
