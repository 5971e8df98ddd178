/*
 * Collects the value of the "n" attribute from each <i> start tag of an XML stream, in document
 * order, and returns each value wrapped in an Item.
 */
package com.soldavex.android.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an image set (the XML an image server answers to "?req=set"): one Item per image, named by the "n"
 * attribute of each &lt;i&gt; element.
 */
public class ImageXmlParser {

    public static class Item {
        public final String name;

        public Item(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public List<Item> parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, getName returns the tag as written and attributes are looked up
        // with a null namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser detect the encoding from the stream.
        parser.setInput(in, null);
        List<Item> items = new ArrayList<>();
        // Events are visited up to the end of the document, so <i> elements at any depth are
        // found; malformed XML ends the loop with an XmlPullParserException.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "i".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "n");
                // An <i> without an "n" attribute is skipped.
                if (name != null) {
                    items.add(new Item(name));
                }
            }
        }
        // An empty list means the stream held no <i> element with an "n" attribute.
        return items;
    }
}
