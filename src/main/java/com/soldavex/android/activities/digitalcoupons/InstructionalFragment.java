/*
 * Shows one page of the coupon instructions. getNewInstance stores whether the page is last, and
 * its index, in the arguments bundle. onCreateView binds the views, shows the got-it button only
 * on the last page and picks the image from the index. Both click handlers finish the host
 * activity.
 */
package com.soldavex.android.activities.digitalcoupons;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.soldavex.android.R;

/**
 * Fragment showing a single digital coupon instruction page
 */
public class InstructionalFragment extends Fragment {

    // Bundle identification
    private static final String IS_LAST = "isLastInstruction";

    // Field declarations
    ImageView tvSkip;
    ImageView instructions;
    Button gotIt;

    /**
     * Creates a new instance of this fragment
     *
     * @param isLastInstruction Whether this is the final instruction or not
     * @param position Index of the instruction page
     * @return New instance of this fragment
     */
    public final static InstructionalFragment getNewInstance(boolean isLastInstruction, int position) {
        // FirstInstructions builds pages 0 to 3 through this factory and marks only page 3 as
        // last.
        InstructionalFragment instructionalFragment = new InstructionalFragment();
        Bundle args = new Bundle(1);
        args.putBoolean(IS_LAST, isLastInstruction);
        args.putInt("position", position);
        instructionalFragment.setArguments(args);
        return instructionalFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.instructional_fragment_ui, container, false);
        ButterKnife.inject(this, contentView);

        if (getArguments().getBoolean(IS_LAST)) {
            gotIt.setVisibility(View.VISIBLE);

        } else {
            gotIt.setVisibility(View.GONE);
        }

        // Indexes 0 to 3 map to the four instruction drawables, and any other index sets no image.
        // For example, getNewInstance(true, 3) shows dcc_instructional_4 with got-it visible.
        switch (getArguments().getInt("position")) {
            case 0:
                instructions.setImageResource(R.drawable.dcc_instructional_1);
                break;
            case 1:
                instructions.setImageResource(R.drawable.dcc_instructional_2);
                break;
            case 2:
                instructions.setImageResource(R.drawable.dcc_instructional_3);
                break;
            case 3:
                instructions.setImageResource(R.drawable.dcc_instructional_4);
                break;
        }

        return contentView;
    }

    /**
     * FirstInstructions overrides finish to record that the overlay has run and to open Coupons,
     * so skipping and dismissing both lead there.
     */
    void goToStoreSignScreen() {
        getActivity().finish();
    }

    void dismiss() {
        getActivity().finish();
    }
}
