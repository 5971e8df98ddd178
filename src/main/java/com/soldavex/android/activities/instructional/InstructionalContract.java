package com.soldavex.android.activities.instructional;

import com.soldavex.android.model.instructional.InstructionalModel;

import java.util.List;

/**
 * Groups the view and presenter interfaces of the instructional pager.
 */
public class InstructionalContract {
    /**
     * Implemented by the screen hosting the pager. The presenter calls it to switch pages, buttons
     * and background color.
     */
    interface View {
        void hidePaginationCircles();

        void setViewPagerFragments(List<InstructionalFragment> instructionalFragments);

        void setBackgroundColor(int colorId);

        void showDoneButton();

        void showSkipButton();

        void showNextInstructional();

        void showEndInstructional();
    }

    /**
     * Implemented by InstructionalPresenter. The view forwards clicks and pager events here.
     */
    interface UserActionsListener {
        void loadViewPagerFragments(List<InstructionalModel> instructionalItems);

        void doneOrSkipClick();

        void nextClick();

        /**
         * Called when a page is selected.
         *
         * @param position selected page
         */
        void onPageSelected(int position);

        /**
         * Transforms a page based on its offset.
         *
         * @param page           the page view
         * @param positionOffset the position offset comes from ViewPager
         */
        void transformPage(android.view.View page, float positionOffset);

        /**
         * @return number of instructional to be shown
         */
        int getNumberOfInstructional();
    }
}
