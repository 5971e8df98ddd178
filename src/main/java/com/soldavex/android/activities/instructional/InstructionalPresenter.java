/*
 * Drives the instructional pager for an InstructionalContract.View. loadViewPagerFragments builds
 * one InstructionalFragment per model and hands the list to the view. It must run before
 * onPageSelected or transformPage, which read the stored fragments and items. Page selection
 * switches between skip and done buttons, and page transforms set the background color, blending
 * between neighbouring pages during a swipe.
 */
package com.soldavex.android.activities.instructional;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldavex.android.model.instructional.InstructionalModel;

import java.util.ArrayList;
import java.util.List;

public class InstructionalPresenter implements InstructionalContract.UserActionsListener {

    private static final String TAG = "InstructionalPresenter";

    private final Context context;
    private InstructionalContract.View instructionalView;
    private List<InstructionalModel> instructionalItems;
    private List<InstructionalFragment> fragments;

    InstructionalPresenter(Context context, InstructionalContract.View instructionalView) {
        this.instructionalView = instructionalView;
        this.context = context;
    }

    @Override
    public void loadViewPagerFragments(List<InstructionalModel> instructionalItems) {
        fragments = new ArrayList<>();
        this.instructionalItems = instructionalItems;
        for (int i = 0; i < instructionalItems.size(); i++) {
            InstructionalFragment fragment =
                InstructionalFragment.newInstance(instructionalItems.get(i), i);
            fragments.add(fragment);
        }
        // Pass the fragment list to ViewPager.
        instructionalView.setViewPagerFragments(fragments);
        // With a single page there is nothing to swipe to, so the done button appears at once and
        // the pagination circles are hidden.
        if (instructionalItems.size() == 1) {
            instructionalView.showDoneButton();
            instructionalView.hidePaginationCircles();
        }
    }

    @Override
    public void doneOrSkipClick() {
        instructionalView.showEndInstructional();
    }

    @Override
    public void nextClick() {
        instructionalView.showNextInstructional();
    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position 2 shows done and positions 0 and 1 show skip.
        if (position >= fragments.size() - 1) {
            instructionalView.showDoneButton();
        } else {
            instructionalView.showSkipButton();
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // The tag is the page index set by InstructionalFragment.onCreateView, not a measured
        // width; it indexes instructionalItems.
        int pageWidth = (int) page.getTag();
        // Only pages that are partly or fully on screen are handled.
        if (position <= -1 || position >= 1) {
            // Do nothing.
        } else if (position == 0) {
            // A page at offset 0 is fully settled, so its own background color is applied
            // unchanged.
            int color = ContextCompat.getColor(context, instructionalItems.get(pageWidth).getBackgroundColor());
            instructionalView.setBackgroundColor(color);
        } else {
            fadeNewColorIn(pageWidth, position);
        }
    }

    @Override
    public int getNumberOfInstructional() {
        return instructionalItems != null ? instructionalItems.size() : 0;
    }

    /**
     * Fade new color in.
     *
     * @param position      position in view pager
     * @param positionOffset position offset
     */
    private void fadeNewColorIn(int position, float positionOffset) {
        // Only a negative offset, a page sliding out to the left, changes the color; positive
        // offsets leave it as it is.
        if (positionOffset < 0) {
            int lastColor = ContextCompat.getColor(context, instructionalItems
                .get(position)
                .getBackgroundColor());
            position = position + 1;

            // The last page has no next page to blend toward, so its own color is kept.
            if (position == fragments.size()) {
                instructionalView.setBackgroundColor(lastColor);
                return;
            }

            int newColor = ContextCompat.getColor(context, instructionalItems
                .get(position)
                .getBackgroundColor());

            ArgbEvaluator evaluator = new ArgbEvaluator();
            // The blend fraction is the absolute offset: at offset -0.25 the color is 25 percent
            // of the way from this page's color to the next one's.
            int evaluate = (int) evaluator.evaluate(Math.abs(positionOffset), lastColor, newColor);
            instructionalView.setBackgroundColor(evaluate);
        }
    }
}
