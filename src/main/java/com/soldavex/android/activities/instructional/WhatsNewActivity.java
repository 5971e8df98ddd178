/*
 * Shows a short paged set of instructional cards, then records that the tutorial was finished and
 * moves on to the home screen or the start screen depending on whether a session is logged in. In
 * onCreate the card list is built, and right now it holds only a fingerprint-setup card when the
 * device has fingerprint hardware. With no cards the screen goes straight through the presenter's
 * done-or-skip path. Otherwise the cards are handed to the presenter, which holds this activity as
 * its view and drives the pager, background colour and skip/done buttons through the callbacks
 * here. Swiping past the last page ends the tutorial directly through showEndInstructional.
 */
package com.soldavex.android.activities.instructional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.databinding.ActivityInstructionalBinding;
import com.soldavex.android.model.instructional.InstructionalModel;
import com.soldavex.android.util.FingerprintAuthSession;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the instructional Screen
 *
 */
public class WhatsNewActivity extends AppCompatActivity implements InstructionalContract.View {
    public static final String INSTRUCTIONAL_ITEMS = "instructional_items";
    public static final String TAG = "WhatsNewActivity";
    private static final String PREF_NAME = "instructional";
    private static final String FINISHED_TUTORIAL_VERSION_NUMBER = "finishedTutorialVersionNumber";
    private static final int PUBLIC_MODE = Context.MODE_WORLD_READABLE;

    private FragmentPagerAdapter mPagerAdapter;

    private ActivityInstructionalBinding rootBinding;
    /**
     * Created in onCreate. The click listener below only reads it when a tap happens, so declaring
     * the listener first is harmless.
     */
    private InstructionalPresenter instructionalPresenter;
    /**
     * Shared by the skip and done buttons, so both leave through the presenter's single
     * done-or-skip handler.
     */
    private View.OnClickListener instructionalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            instructionalPresenter.doneOrSkipClick();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int versionNumber = getIntent().getIntExtra(FINISHED_TUTORIAL_VERSION_NUMBER, 10);
        rootBinding = ActivityInstructionalBinding.inflate(getLayoutInflater());
        setContentView(rootBinding.getRoot());
        // Must exist before the listeners are attached and before the card list is handed over,
        // since both paths call into it.
        instructionalPresenter = new InstructionalPresenter(this, this);
        setStatusBarColor();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        rootBinding.activityHelpSkipTextview.setOnClickListener(instructionalClickListener);
        rootBinding.tvDoneText.setOnClickListener(instructionalClickListener);
        List<InstructionalModel> instructionalItems = getInstructionalItems();
        // The list is empty when there is no fingerprint hardware, and then the pager is never
        // built.
        if (instructionalItems.isEmpty()) {
            instructionalPresenter.doneOrSkipClick();
        } else {
            instructionalPresenter.loadViewPagerFragments(instructionalItems);
        }
    }

    private void setStatusBarColor() {
        // Skips window changes on an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        // These window flags need API 21 or later. They let the window draw behind a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void showNextInstructional() {
        // Advances by one page while the current index is below the presenter's page count.
        if (rootBinding.activityHelpViewPager.getCurrentItem() < instructionalPresenter.getNumberOfInstructional()) {
            rootBinding.activityHelpViewPager.setCurrentItem(rootBinding.activityHelpViewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void showEndInstructional() {
        finishedTutorial();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        rootBinding.activityHelpRoot.setBackgroundColor(color);
    }

    @Override
    public void showDoneButton() {
        // Skip becomes INVISIBLE and keeps its layout space, while done becomes GONE in the
        // opposite case and takes no space.
        rootBinding.activityHelpSkipTextview.setVisibility(View.INVISIBLE);
        rootBinding.tvDoneText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipButton() {
        rootBinding.activityHelpSkipTextview.setVisibility(View.VISIBLE);
        rootBinding.tvDoneText.setVisibility(View.GONE);
    }


    @Override
    public void setViewPagerFragments(@NonNull List<InstructionalFragment> instructionalFragments) {
        // The adapter keeps a reference to the given fragment list and serves pages straight from
        // it.
        mPagerAdapter = new InstructionalAdapter(getSupportFragmentManager(), instructionalFragments);

        rootBinding.activityHelpViewPager.setAdapter(mPagerAdapter);

        // The listener goes on the pager. Its two flags detect a drag that starts on the
        // last page, which is treated as swiping past the end.
        rootBinding.activityHelpViewPager.setOnPageChangeListener(new WhatsNewOnPageChangeListener(false, false) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled: ");

                // The flag is set only while a drag began on the last page. A zero offset then
                // means the pager could not move past that page, e.g. on page 2 of 3 a left drag
                // reports offset 0.0 and ends the tutorial.
                if (finalScrollState) {
                    if (positionOffset == 0.0f) {
                        showEndInstructional();
                        // Cleared so a single drag ends the tutorial only once.
                        finalScrollState = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Forwards the pager's current index to the presenter on each page change.
                instructionalPresenter.onPageSelected(rootBinding.activityHelpViewPager.getCurrentItem());

                // Marks whether the new page is the last one (index count-1), which the
                // scroll-state callback uses.
                if (position == (mPagerAdapter.getCount() - 1)) {
                    finalPageSelected = true;
                } else {
                    finalPageSelected = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged: ");

                // Any state other than dragging from the last page, such as settling or idle,
                // clears the flag.
                if (finalPageSelected && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    finalScrollState = true;
                } else {
                    finalScrollState = false;
                }
            }
        });
        // The `true` argument reverses drawing order. Each page view and its position relative to
        // the centre (0 centred, 1 one page right) go to the presenter.
        rootBinding.activityHelpViewPager.setPageTransformer(true, (view, position) -> instructionalPresenter.transformPage(view, position));
    }

    @Override
    public void hidePaginationCircles() {

    }

    private void finishedTutorial() {
        // Stores the current app version name under "hasFinishedTutorial" in a private preferences
        // file. apply() writes it in the background, so navigation does not wait for it.
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString("hasFinishedTutorial", VersionUtils.getVersionName());
        prefEditor.apply();
        // Routes on the static logged-in flag of the session manager.
        if (SessionManager.isLoggedIn) {
            navigateHomeScreen();
        } else {
            navigateStartScreen();
        }
    }

    private ArrayList<InstructionalModel> getInstructionalItems() {
        ArrayList<InstructionalModel> instructionalItems = new ArrayList<>();
        // The list ends up with at most one entry.
        addFingerprintInstructional(instructionalItems);
        return instructionalItems;
    }

    private void addFingerprintInstructional(ArrayList<InstructionalModel> instructionalItems) {
        // Without fingerprint hardware no card is added, which leads onCreate to skip the pager.
        boolean hasFingerprintScanner = FingerprintAuthSession.hasFingerprintHardware(this);
        if (!hasFingerprintScanner) {
            return;
        }
        instructionalItems.add(new InstructionalModel(R.string.instructional_setup_fingerprint_login, R.string.instructional_setup_fingerprint_login_description, R.drawable.illustration_touchid_whatsnew));
    }

    private void navigateHomeScreen() {
        Intent homeIntent = new Intent(this, HomeScreen.class);
        // finish() after starting the next screen removes this activity, so Back does not return
        // to the tutorial.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(homeIntent);
        finish();
    }

    private void navigateStartScreen() {
        Intent startScreenIntent = new Intent(this, StartScreen.class);
        // On a new intent, setFlags and addFlags leave the same single no-animation flag.
        startScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(startScreenIntent);
        finish();
    }

    /**
     * Returns the pre-built fragment instances in list order. The page count is the list size.
     */
    private static class InstructionalAdapter extends FragmentPagerAdapter {

        private List<InstructionalFragment> fragments;

        InstructionalAdapter(FragmentManager fm, List<InstructionalFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Declares none of the pager callbacks itself, so the anonymous subclass must supply all
     * three. The two flags are shared state between those callbacks.
     */
    private abstract class WhatsNewOnPageChangeListener implements ViewPager.OnPageChangeListener {
        boolean finalPageSelected, finalScrollState;

        public WhatsNewOnPageChangeListener(boolean finalPageSelected, boolean finalScrollState) {
            this.finalPageSelected = finalPageSelected;
            this.finalScrollState = finalScrollState;
        }
    }
}
