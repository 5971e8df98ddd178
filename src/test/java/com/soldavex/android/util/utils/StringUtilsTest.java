/*
 * Checks StringUtils.removeUnderlines on a Robolectric runtime: a URL span over part of the text
 * must survive with the same URL and bounds, yet must clear the underline of any paint it draws
 * with.
 */
package com.soldavex.android.util.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void removeUnderlinesKeepsTheLinkAndItsRangeButDrawsNoUnderline() {
        SpannableString text = new SpannableString("Read the terms of use");
        // Offsets 9 to 21 cover "terms of use", which runs to the end of the 21-character text.
        text.setSpan(new URLSpan("https://example.test/terms"), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StringUtils.removeUnderlines(text);

        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals("https://example.test/terms", spans[0].getURL());
        assertEquals(9, text.getSpanStart(spans[0]));
        assertEquals(21, text.getSpanEnd(spans[0]));
        TextPaint paint = new TextPaint();
        // The paint starts underlined, so the assertion below proves the span turns the underline
        // off rather than merely leaving it off.
        paint.setUnderlineText(true);
        spans[0].updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
    }
}
