/*
 * Shows an array of FaqDisplayItem entries in a RecyclerView with two row kinds: items with a
 * title become headers with a title and image, and items without one become tappable question
 * rows. getItemViewType makes that choice from the title, and both onCreateViewHolder and
 * onBindViewHolder depend on it to pick the layout and the holder cast. Tapping a question hides
 * the list and adds a FaqFragment detail into the frame on the back stack. A back-stack listener,
 * registered once per adapter, makes the list visible again when the back stack changes and the
 * reveal view is absent or invisible.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.FaqFragment;
import com.soldavex.android.model.FaqDisplayItem;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 1;
    private static final int ROW_TYPE = 2;
    private final Activity activity;
    private FaqDisplayItem[] faqs;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * FaqAdapter constructor.
     * @param activity - calling Activity
     * @param faqs - FaqDisplayItem array
     */
    public FaqAdapter(Context activity, FaqDisplayItem[] faqs) {
        // Callers must pass an Activity, because any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) activity;
        this.faqs = faqs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = activity.getLayoutInflater();

        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(R.layout.lv_faq_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.lv_faq_row, parent, false);
            return new RowViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqDisplayItem item = faqs[position];

        if (getItemViewType(position) == HEADER_TYPE) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

            viewHolder.headerTitle.setText(item.getTitle());
            viewHolder.ivHeaderImage.setImageResource(item.getTitleImage());
        } else {
            RowViewHolder viewHolder = (RowViewHolder) holder;
            viewHolder.tvQuestionOrTitle.setText(item.getQuestion());
            // Each bind replaces the listener, so a recycled holder's click always acts on the
            // item it was bound to last.
            viewHolder.itemView.setOnClickListener(view -> {
                if (item.getTitle() == null) {
                    loadFaqFragment(item);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        FaqDisplayItem item = faqs[position];
        // Any non-null title, even an empty one, makes the item a header.
        return (item.getTitle() != null) ? HEADER_TYPE : ROW_TYPE;
    }

    private void loadFaqFragment(FaqDisplayItem item) {
        //Start new fragment to display specific FAQ detail
        FragmentManager fm = activity.getFragmentManager();

        // A detail is added only when the frame holds no fragment, so a second tap while a detail
        // is showing adds nothing.
        if (fm.findFragmentById(R.id.flFaqFrame) == null) {
            FaqFragment itemDetail = FaqFragment.getNewInstance(item);
            // The list is hidden before the transaction so the detail shows alone; only the
            // back-stack listener brings it back.
            activity.findViewById(R.id.lvFaqs).setVisibility(View.INVISIBLE);

            // Putting the transaction on the back stack lets Back pop the detail, which fires the
            // listener below.
            fm.beginTransaction()
                    .add(R.id.flFaqFrame, itemDetail)
                    .addToBackStack(null)
                    .commit();
        }

        // The listener is registered once per adapter and reused by later taps.
        if (backStackListener != null) {
            return;
        }
        backStackListener = () -> {
            View listView = activity.findViewById(R.id.lvFaqs);
            TextView revealView = (TextView) activity.findViewById(R.id.tvFaqQuestionReveal);

            // The list is restored only if it is hidden and the reveal text view is either not in
            // the layout or is INVISIBLE.
            if (listView.getVisibility() != View.VISIBLE && (revealView == null || revealView.getVisibility() == View.INVISIBLE)) {
                listView.setVisibility(View.VISIBLE);
            }
        };
        fm.addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public int getItemCount() {
        return faqs.length;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerTitle;
        private ImageView ivHeaderImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.tvFaqHeader);
            ivHeaderImage = (ImageView) itemView.findViewById(R.id.ivHeaderImage);
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestionOrTitle;
        private String title;

        public RowViewHolder(View itemView) {
            super(itemView);
            tvQuestionOrTitle = (TextView) itemView.findViewById(R.id.tvFaqName);
        }
    }
}
