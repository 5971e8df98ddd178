/*
 * Fetches a store's weekly ad RSS feed over HTTP and turns it into a list of categories, each
 * holding the products filed under it. getLatestArticles records the store id, registers this
 * handler on a SAX reader and parses the stream. startElement clears the text buffer, characters
 * fills it, and endElement stores that text on the current product or category list, chosen by the
 * element's qualified name. When an item closes, its product is added to each of its categories
 * and fresh objects are started for the next item. All of this state lives in instance fields, so
 * reusing one instance keeps adding to the same result.
 */
package com.soldavex.android.util.weeklyad;

import android.util.Log;

import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.Product;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class WeeklyAdRssParser extends DefaultHandler {

    private static final String ID              = "vertis:id";
    private static final String PUB_DATE        = "pubdate";
    private static final String E_DATE          = "vertis:edate";
    private static final String ITEM            = "item";
    private static final String TITLE           = "title";
    private static final String PRICE           = "vertis:price";
    private static final String DESCRIPTION     = "vertis:description";
    private static final String CATEGORY        = "category";
    private static final String ITEM_LARGE_IMAGE= "vertis:itemlargeimage";
    private static final String ITEM_IMAGE      = "vertis:itemimage";
    private static final String PS_DATE         = "vertis:psdate";
    private static final String UNDEFINED       = "undefined";
    /**
     * Day and month names are parsed in English (see the formatter below), so parsing does not
     * depend on the device locale.
     */
    private static final String JODA_TIME_FORMAT= "EEE, dd MMM yyyy HH:mm:ss z";


    private static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(JODA_TIME_FORMAT).withLocale(Locale.ENGLISH);


    /**
     * The result list is never cleared, so a second call on the same instance appends to what the
     * first call built.
     */
    private List<Category> categoryList = new ArrayList<Category>();
    /**
     * Holds the categories named inside the item being read; it is emptied only when that item
     * closes.
     */
    private List<Category> currentCategories = new ArrayList<Category>();
    private Product currentProduct = new Product();

    /**
     * Holds only the text seen since the most recent start tag.
     */
    private StringBuffer chars = new StringBuffer();

    private int storeId;

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void characters(char[] buffer, int start, int length) throws SAXException {
        // The parser may deliver one element's text in several chunks, so each chunk is appended
        // rather than assigned.
        chars.append(new String(buffer, start, length));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        this.chars = new StringBuffer();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Matching is on the exact, case-sensitive qualified name including prefix; unlisted names
        // fall through and change nothing.
        switch (qName) {
            case PS_DATE:
                try {
                    // Text the pattern cannot parse leaves the starting date null instead of
                    // aborting the feed.
                    currentProduct.setStartingDate(dateTimeFormatter.parseDateTime(chars.toString()).toDate());
                }catch (IllegalArgumentException e){
                    currentProduct.setStartingDate(null);
                }
                break;
            case PUB_DATE:
                break;
            case E_DATE:
                try {
                    currentProduct.setEndingDate(dateTimeFormatter.parseDateTime(chars.toString()).toDate());
                }catch (IllegalArgumentException e){
                    currentProduct.setEndingDate(null);
                }
                break;
            case ITEM:
                // Store id and generated id are set only when the item closes, after all its child
                // fields have been read.
                currentProduct.setStoreId(storeId);
                currentProduct.generateId();
                for(Category category : currentCategories) {
                    category.setStoreId(storeId);
                    // If an equal category is already listed, the product joins that one and this
                    // new Category object is dropped, so a product shared by categories appears in
                    // each list.
                    if (categoryList.contains(category)) {
                        int index = categoryList.indexOf(category);
                        categoryList.get(index).getProductList().add(currentProduct);
                    } else {
                        category.getProductList().add(currentProduct);
                        categoryList.add(category);
                    }
                }
                // New objects are needed because the finished product is already referenced from
                // category lists and must not be overwritten by the next item.
                currentCategories = new ArrayList<Category>();
                currentProduct = new Product();
                break;
            case CATEGORY:
                currentCategories.add(new Category(chars.toString()));
                break;
            case ITEM_IMAGE:
                currentProduct.setImageUrlString(chars.toString());
                break;
            case ITEM_LARGE_IMAGE:
                currentProduct.setLargeImageUrlString(chars.toString());
                break;
            case ID:
                // Non-numeric text throws NumberFormatException, which none of the catch blocks in
                // getLatestArticles handles.
                currentProduct.setProductId(Long.valueOf(chars.toString()));
                break;
            case TITLE:
                currentProduct.setTitle(chars.toString());
                break;
            case PRICE:
                currentProduct.setPrice(chars.toString());
                break;
            case DESCRIPTION:
                currentProduct.setPromoDescription(chars.toString());
                break;
            case UNDEFINED:
                break;
        }
    }

    /**
     * Errors are only logged, so the returned list may be empty or hold just the items parsed
     * before a failure.
     */
    public List<Category> getLatestArticles(int storeId) {
        this.storeId = storeId;
        /** Handling XML */
        try {
            /** Send URL to parse XML Tags */
            final String url = "http://weeklyad-feed.example/rss.jsp?drpStoreID="+storeId;
            Log.d("", url);
            SAXParserFactory spf = SAXParserFactory.newInstance();

            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();

            // Do not resolve external entities declared by the feed
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }

            URL sourceUrl = new URL(url);

            /** Use this class as the handler for XML Tags */
            xr.setContentHandler(this);

            // Opening the stream and parsing block on the network for the whole download.
            xr.parse(new InputSource(sourceUrl.openStream()));

        } catch (IOException e) {
            Log.e("RSS Handler IO", e.getMessage() + " >> " + e.toString());
        } catch (SAXException e) {
            Log.e("RSS Handler SAX", e.toString());
        } catch (ParserConfigurationException e) {
            Log.e("RSS Handler Parser Config", e.toString());
        }
        return categoryList;
    }

}
