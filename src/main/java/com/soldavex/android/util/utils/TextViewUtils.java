package com.soldavex.android.util.utils;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * A singleton containing static helper methods for manipulate TextViews, Spannables and related
 * text-oriented views.
 */
public class TextViewUtils {

    /**
     * Removes URLSpan underlines.
     *
     * @param spannable The Spannable which will have it's URLSpan underlines removed.
     */
    public static void removeUnderlines(Spannable spannable) {
        // getSpans returns a separate array, so removing and adding spans inside the loop does not
        // disturb the iteration.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Start and end must be read before removeSpan, because the span has no position once
            // it is removed.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // Flags are set to 0; the original span's flags are not carried over.
            spannable.setSpan(span, start, end, 0);
        }
    }

    /**
     * Removes URLSpan underlines.
     *
     * @param textView The TextView which will have it's URLSpan underlines removed.
     */
    public static void removeUnderlines(TextView textView) {
        // Wrapping the text in a new SpannableString lets plain-string text be handled too; the
        // view then gets the copy.
        Spannable spannable = new SpannableString(textView.getText());
        removeUnderlines(spannable);
        textView.setText(spannable);
    }

    /**
     * Paints the given TextView with strike through text.
     *
     * @param tv The TextView upon which which the operation will take place.
     */
    public static void strikeThroughText(TextView tv) {
        // OR sets only the strike-through bit and leaves the other paint flags intact.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Removes strike through text style from the given TextView.
     *
     * @param tv The TextView upon which which the operation will take place.
     */
    public static void clearStrikeThroughText(TextView tv) {
        // AND with the complement clears only the strike-through bit, so calling this on unstruck
        // text changes nothing.
        tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * A URLSpan which doesn't have underlines.
     */
    private static class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link color and underline; switching the underline off afterwards
            // keeps the link color.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
