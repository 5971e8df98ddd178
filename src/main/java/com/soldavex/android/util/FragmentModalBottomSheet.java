package com.soldavex.android.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldavex.android.R;
import com.soldavex.android.util.utils.DisplayUtils;

import java.util.Stack;

/**
 * Custom Modal Bottom Sheet Dialog that allows a fragment to be attached.
 * {@link #newInstance(Fragment, String)} should always be used to create an instance of this object.
 */
public class FragmentModalBottomSheet extends BottomSheetDialogFragment {

    public static final String BOTTOM_SHEET_TITLE = "BottomSheetTitle";

    private ImageView dismissIcon;
    private TextView tvBottomSheetTitle;
    private ViewGroup filterNumContainer;
    private TextView filterCount;
    private String title = "";
    /**
     * Held only in this field, not in the arguments. An instance rebuilt through the blank
     * constructor has no fragment and adds nothing to the back stack, while the title survives in
     * the arguments.
     */
    private Fragment fragment;

    // Titles of the earlier back stack entries, restored when going back
    private Stack<String> titleStack = new Stack<>();

    /**
     * Creates a new FragmentModalBottomSheet
     *
     * @param attachedFragment The fragment to attach
     * @param title    The title of this bottom sheet
     * @return A new FragmentModalBottomSheet
     */
    public static FragmentModalBottomSheet newInstance(Fragment attachedFragment, String title) {
        Bundle args = new Bundle();
        args.putString(BOTTOM_SHEET_TITLE, title);
        // The fragment goes through the private constructor; only the title is put in the
        // arguments bundle.
        FragmentModalBottomSheet fragment = new FragmentModalBottomSheet(attachedFragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Blank Constructor
     * Required for Fragment recreations.
     */
    public FragmentModalBottomSheet() {}

    private FragmentModalBottomSheet(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Because this is not actually a regular dialog, but a fragment in a dialog container,
        // we need to do a few things normal dialogs should be doing for us, like full expansion.
        dialog.setOnShowListener(dialog1 -> {
            // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds.
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        });

        //Need to implement an Key Listener, so that it can also consume the back button clicks
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {

            // Non-down events are consumed as well, so a back press is handled once, on
            // ACTION_DOWN, and the dialog's own back handling never runs. All other keys are also
            // consumed with no action.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
            }

            // return true so dismiss won't happen until back is selected
            return true;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modal_bottomsheet, container, false);
        // Runs before the title is set from the arguments, so the first titleStack entry is the
        // initial title field. For example, newInstance(f, "Filters") then adding a second
        // fragment pushes "Filters", and going back from it restores "Filters".
        addFragmentToBackStack(fragment);

        tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        dismissIcon = view.findViewById(R.id.ivBottomSheetDismiss);
        filterNumContainer = view.findViewById(R.id.filterCountContainer);
        filterCount = filterNumContainer.findViewById(R.id.filterCount);
        // Default close action; setIconToBackArrow replaces it with goBack.
        setIconToDismiss();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing title argument falls back to an empty title.
            setBottomSheetTitle(arguments.getString(BOTTOM_SHEET_TITLE, ""));
        }

        if (DisplayUtils.isSoftNavigation(getContext())) {
            int bottomPadding = DisplayUtils.getActionBarHeight(getContext());
            view.findViewById(R.id.fragment_content).setPadding(0, 0, 0, bottomPadding);
        }

        return view;
    }

    /**
     * Allows you to replace the existing icon with an icon back arrow.
     */
    public void setIconToBackArrow() {
        dismissIcon.setImageResource(R.drawable.icon_back);
        dismissIcon.setOnClickListener(view -> goBack());
    }

    /**
     * Allows you to set the onclick back to close.
     */
    public void setIconToDismiss() {
        dismissIcon.setImageResource(R.drawable.icon_close);
        dismissIcon.setOnClickListener(view -> dismiss());
    }

    /**
     * Allows you to set the onclick for the dismiss icon.
     *
     * @param listener The listener to override.
     */
    public void setIconToDismissCallBack(View.OnClickListener listener) {
        // Only the click action changes; the icon image stays as last set.
        dismissIcon.setOnClickListener(listener);
    }

    /**
     * Sets the Title of this BottomSheet dialog.
     *
     * @param title The title to set.
     */
    public void setBottomSheetTitle(String title) {
        // Also updates the title field, which the next addFragmentToBackStack pushes.
        this.title = title;
        tvBottomSheetTitle.setText(title);
    }

    public void showFilterCount(boolean showCount) {
        if (showCount) {
            filterNumContainer.setVisibility(View.VISIBLE);
        } else {
            filterNumContainer.setVisibility(View.GONE);
        }
    }

    public void setFilterCount(int count) {
        filterCount.setText(String.valueOf(count));
    }


    public void addFragmentToBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_content, fragment);
            fragmentTransaction.addToBackStack(null);

            fragmentTransaction.commit();

            // Pushes the title in effect before this fragment, so callers set the new fragment's
            // title after adding it. goBack pops it to restore the previous header.
            titleStack.push(title);
        }
    }

    private void goBack() {
        // With one entry left the sheet is dismissed instead of popped, so the first titleStack
        // entry is never restored. popBackStack is asynchronous, but the title changes at once.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            setBottomSheetTitle(titleStack.pop());
        } else {
            dismiss();
        }
    }

}
