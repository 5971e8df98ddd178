package com.soldavex.android.util.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Class to handle String operations
 */
public class StringUtils {
    /**
     * Removes underlines for any links found in the subject Spannable
     * @param p_Text Spannable to search for URLSpans in
     */
    public static void removeUnderlines(Spannable p_Text) {
        // Each URLSpan is swapped for one with the same URL and range that draws without an
        // underline. The new span is set with flags 0, not the old span's flags.
        URLSpan[] spans = p_Text.getSpans(
                0
                ,p_Text.length()
                ,URLSpan.class
        );
        for (URLSpan span: spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(
                    span
                    ,start
                    ,end
                    ,0
            );
        }
    }

    /**
     * Extension of URLSpan for removal of underline
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String p_Url) {
            super(p_Url);
        }

        @Override
        public void updateDrawState(TextPaint p_DrawState) {
            // super applies the link color and underline, so turning underline off afterwards
            // keeps the color.
            super.updateDrawState(p_DrawState);
            p_DrawState.setUnderlineText(false);
        }
    }
}
