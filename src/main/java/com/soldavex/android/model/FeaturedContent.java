package com.soldavex.android.model;


/**
 * A featured content item of the recipe landing screen.
 */
public class FeaturedContent {

    private String image;

    private String htmlContent;

    public String getImage() {
        return image;
    }

    public String getHtmlContent() {
        return htmlContent;
    }
}
