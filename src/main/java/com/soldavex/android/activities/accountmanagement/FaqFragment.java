/*
 * Shows one FAQ entry. getNewInstance copies the item's question and answer into the fragment's
 * arguments, and onCreateView reads them back into two text views. Keeping the strings in the
 * arguments rather than in fields lets them survive the fragment being recreated.
 */
package com.soldavex.android.activities.accountmanagement;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.FaqDisplayItem;

/**
 * Class used to display each fragment in the myFaq class
 */
public class FaqFragment extends Fragment {

    private static final String QUESTION = "question";
    private static final String ANSWER = "answer";

    /**
     * The fragment must come from this factory, since onCreateView reads getArguments() without a
     * null check.
     */
    public static final FaqFragment getNewInstance(FaqDisplayItem item) {
        FaqFragment fragFaqClicked = new FaqFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(QUESTION, item.getQuestion());
        bundle.putString(ANSWER, item.getAnswer());
        fragFaqClicked.setArguments(bundle);
        return fragFaqClicked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opting in means onCreateOptionsMenu below is called. It adds no items of its own and
        // only defers to the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.faq_fragment_layout, container,false);

        TextView question = (TextView) view.findViewById(R.id.tvFaqQuestionReveal);
        TextView answer = (TextView) view.findViewById(R.id.tvFaqAnswerReveal);
        String setQuestion=getArguments().getString(QUESTION);
        String setAns=getArguments().getString(ANSWER);
        question.setText(setQuestion);
        answer.setText(setAns);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}
