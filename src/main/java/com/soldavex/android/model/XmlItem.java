/*
 * Represents one key/value pair read from an item element whose i child holds the key and s child
 * holds the value. It uses an XmlPullParser that the caller positions on the item start tag.
 * readEntry drives the walk, delegating to readI and readS for the two known children and to skip
 * for any other element.
 */
package com.soldavex.android.model;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//    <item>
//        <i>key</i>
//        <s>value</s>
//    </item>

public class XmlItem
{
    public final String i;
    public final String s;
    /**
     * Empty namespace, passed to every require check.
     */
    public final static String ns = "";

    public XmlItem(String key, String value)
    {

        this.i = key;
        this.s = value;
    }

    //parse an entry
    private XmlItem readEntry(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String key = null;
        String value = null;
        // Throws XmlPullParserException unless the parser sits on an item start tag.
        parser.require(XmlPullParser.START_TAG, ns, "item");
        while (parser.next() != XmlPullParser.END_TAG)
        {
            // Text and whitespace between children are passed over; only start tags are
            // dispatched.
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }

            String name = parser.getName();
            if (name.equals("i"))
            {
                key = readI(parser);
            }
            else if (name.equals("s"))
            {
                value = readS(parser);
            }
            else
            {
                skip(parser);
            }
        }
        // A child that never appears leaves its field null, and a repeated child keeps its last
        // value.
        return new XmlItem(key, value);
    }

    private String readI(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        parser.require(XmlPullParser.START_TAG, ns, "i");
        String key = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "i");
        return key;
    }

    private String readS(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        parser.require(XmlPullParser.START_TAG, ns, "s");
        String value = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, "s");
        return value;
    }

    // Extracts the text value of the current tag.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String result = "";
        // For an empty element, next() already lands on its end tag, so "" is returned and the
        // caller's END_TAG require still holds. Otherwise nextTag() moves past the text onto that
        // end tag.
        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if(parser.getEventType() != XmlPullParser.START_TAG)
        {
            throw new IllegalStateException();
        }
        // Counts nesting so the whole subtree is consumed: for <x><y/></x>, depth goes 1, 2, 1, 0
        // and the loop stops on the end tag of x.
        int depth = 1;
        while(depth != 0)
        {
            switch (parser.next())
            {
                case XmlPullParser.END_TAG:
                    depth --;
                    break;
                case XmlPullParser.START_TAG:
                    depth ++;
                    break;
            }
        }
    }
}
