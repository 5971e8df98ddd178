/*
 * Builds the FAQ screen as one flat list of section headers, each followed by its
 * question-and-answer rows, shown in a RecyclerView. setupFaqListView pairs each section title
 * with an icon from a parallel resource array and turns it into a header item.
 * returnQuestionAndAnswers maps each normalized title to its question and answer arrays. The
 * combined array is handed to FaqAdapter. A section whose normalized title matches no case is
 * logged and left out entirely, header included.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.FaqAdapter;
import com.soldavex.android.model.FaqDisplayItem;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Faq extends DrawerBaseActivity {
    private static final String TAG = Faq.class.getSimpleName();
    /**
     * Prefix of the error logged when a section title matches none of the switch cases in
     * returnQuestionAndAnswers.
     */
    private static final String DEFAULT_FAQ_CASE_PREFIX = "Can't build FAQ questions and answers for the section: ";
    RecyclerView lvFaqs;
    /**
     * FAQ List view item adapter
     */
    private FaqAdapter faqAdapter;
    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.activity_settings_faq, null, false);
        Drawer.addView(contentView, 0);

        lvFaqs = (RecyclerView) contentView.findViewById(R.id.lvFaqs);
        setupFaqListView();
    }

    private void setupFaqListView() {
        List<FaqDisplayItem> faqTitles;
        List<FaqDisplayItem> moreFaqItems;
        List<FaqDisplayItem> faqDisplayItems = new ArrayList<>();
        List<String> faqTitleStrings = Arrays.asList(getResources().getStringArray(R.array.faq_section_titles));
        // Icons are read by the same index as the titles, so the two resource arrays are expected
        // to line up position by position.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.faq_section_titles_images);
        FaqDisplayItem[] titlesArray = new FaqDisplayItem[faqTitleStrings.size()];
        // Advances in step with i, so titlesArray[n] is always titlesArray[i] here.
        int n = 0;

        for (int i = 0; i < faqTitleStrings.size(); ++i) {
            // If there is no resource at index i, getResourceId returns the default of 0, so that
            // header gets icon id 0.
            titlesArray[n] = new FaqDisplayItem(faqTitleStrings.get(i), typedArray.getResourceId(i, 0));
            ++n;
        }

        // Recycled only after every index has been read, because a TypedArray must not be used
        // after recycle().
        typedArray.recycle();
        faqTitles = Arrays.asList(titlesArray);

        // Sections are appended in resource order, so each header is followed by its own rows
        // before the next header.
        for (FaqDisplayItem titleItem : faqTitles) {
            moreFaqItems = returnQuestionAndAnswers(titleItem);
            faqDisplayItems.addAll(moreFaqItems);
        }

        lvFaqs.setLayoutManager(new LinearLayoutManager(this));
        lvFaqs.addItemDecoration(new DividerDecorator(this));
        // Copied into an array because FaqAdapter is constructed from a FaqDisplayItem array, not
        // a List.
        FaqDisplayItem[] faqItems = faqDisplayItems.toArray(new FaqDisplayItem[faqDisplayItems.size()]);

        faqAdapter = new FaqAdapter(this, faqItems);
        lvFaqs.setAdapter(faqAdapter);
    }

    private List<FaqDisplayItem> returnQuestionAndAnswers(FaqDisplayItem faqDisplayTitleItem) {
        List<FaqDisplayItem> displayItems = new ArrayList<>();
        List<String> displayQuestions = null;
        List<String> displayAnswers = null;
        // The title is normalized by Utils and must then equal one of the case labels exactly,
        // such as "mylist" or "commonquestions".
        String faqDisplayTitle = Utils.returnLowerCasedNonSpacedPlainString(faqDisplayTitleItem.getTitle());

        switch (faqDisplayTitle) {
            case "digitalcoupons":
                displayQuestions = Arrays.asList(getResources().getStringArray(R.array.digital_coupons_questions));
                displayAnswers = Arrays.asList(getResources().getStringArray(R.array.digital_coupons_answers));
                break;

            case "pharmacy":
                displayQuestions = Arrays.asList(getResources().getStringArray(R.array.pharmacy_questions));
                displayAnswers = Arrays.asList(getResources().getStringArray(R.array.pharmacy_answers));
                break;

            case "products":
                displayQuestions = Arrays.asList(getResources().getStringArray(R.array.product_questions));
                displayAnswers = Arrays.asList(getResources().getStringArray(R.array.product_answers));
                break;

            case "mylist":
                displayQuestions = Arrays.asList(getResources().getStringArray(R.array.shopping_list_questions));
                displayAnswers = Arrays.asList(getResources().getStringArray(R.array.shopping_list_answers));
                break;

            case "commonquestions":
                displayQuestions = Arrays.asList(getResources().getStringArray(R.array.general_questions));
                displayAnswers = Arrays.asList(getResources().getStringArray(R.array.general_answers));
                break;

            default:
                Log.e(TAG, DEFAULT_FAQ_CASE_PREFIX + faqDisplayTitle);
                break;
        }
        // Both lists stay null only in the default case, which returns an empty list so the
        // section contributes nothing, not even its header.
        if (displayAnswers == null || displayQuestions == null) {
            return displayItems;
        }

        int n = 0;

        // The header item is added first so it appears directly above its questions.
        displayItems.add(faqDisplayTitleItem);
        for (String question : displayQuestions) {
            // Answers are paired with questions by position. The answers array must be at least as
            // long as the questions array, or get(n) throws IndexOutOfBoundsException; extra
            // answers are ignored.
            displayItems.add(new FaqDisplayItem(question, displayAnswers.get(n)));
            ++n;
        }
        return displayItems;
    }

    @Override
    protected void onResume() {
        // Analytics collection starts before super.onResume and is paused before super.onPause,
        // matching the other account screens.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }
}
