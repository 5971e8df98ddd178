/*
 * Shows one instructional page. newInstance packs an InstructionalModel and its page index into
 * the fragment arguments, and onCreate unpacks them. onCreateView inflates the layout named by the
 * model, tags the root view with the page index and fills titles and images from the model.
 * Literal text takes precedence over string resources, and a resource value of -1 leaves that view
 * as the layout defines it.
 */
package com.soldavex.android.activities.instructional;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.instructional.InstructionalModel;
import com.squareup.picasso.Picasso;

public class InstructionalFragment extends Fragment {

    private static final String TAG = "InstructionalFragment";

    private static final String ARG_INSTRUCTIONAL_ITEM = "arg_instructional_item";
    private static final String ARG_PAGE = "arg_page";

    int page;
    private View rootView;
    private InstructionalModel instructionalItem;

    /**
     * View's background or foreground image will not be shown when returns -1
     */
    public static InstructionalFragment newInstance(
        InstructionalModel instructionalItem, int page) {
        InstructionalFragment fragment = new InstructionalFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INSTRUCTIONAL_ITEM, instructionalItem);
        args.putInt(ARG_PAGE, page);
        // Storing the model and index as arguments rather than in fields lets them survive when
        // the system recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get arguments.
        final Bundle args = getArguments();
        // Relies on the arguments set by newInstance; a fragment built with the plain constructor
        // has none.
        instructionalItem = args.getParcelable(ARG_INSTRUCTIONAL_ITEM);
        page = args.getInt(ARG_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().trackPageView(getActivity(), getClass());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout resource that'll be returned.
        rootView = inflater.inflate(instructionalItem.getInstructionalLayout(), container, false);
        // InstructionalPresenter.transformPage reads this tag back as the index into its item
        // list, so it must match the page's position in the pager.
        rootView.setTag(page);

        final ImageView foregroundImage = rootView.findViewById(R.id.ivForeground);
        final ImageView backgroundImage = rootView.findViewById(R.id.ivBackground);
        final TextView subtitleText = rootView.findViewById(R.id.tvSubtitleText);
        final TextView titleText = rootView.findViewById(R.id.tvTitleText);

        // A non-empty title string wins; otherwise a resource id other than -1 is used; otherwise
        // the layout's own text stays.
        if (!TextUtils.isEmpty(instructionalItem.getTitleText())) {
            titleText.setText(instructionalItem.getTitleText());
        } else if (instructionalItem.getTitleTextRes() != -1) {
            titleText.setText(instructionalItem.getTitleTextRes());
        }

        if (!TextUtils.isEmpty(instructionalItem.getSubTitleText())) {
            subtitleText.setText(instructionalItem.getSubTitleText());
        } else if (instructionalItem.getSubTitleTextRes() != -1) {
            subtitleText.setText(instructionalItem.getSubTitleTextRes());
        }

        // Picasso loads the drawable resource into the view asynchronously; a value of -1 skips
        // loading, so the image from the layout stays.
        if (instructionalItem.getBackgroundImageRes() != -1) {
            Picasso.with(getContext())
                .load(instructionalItem.getBackgroundImageRes())
                .into(backgroundImage);
        }

        if (instructionalItem.getForegroundImageRes() != -1) {
            Picasso.with(getContext())
                .load(instructionalItem.getForegroundImageRes())
                .into(foregroundImage);
        }

        return rootView;
    }
}
