/*
 * Wraps a list of FeaturedContent items; content starts null until setContent is called, since the
 * class declares no constructor that fills it.
 */
package com.soldavex.android.model.requestmodels.featuredcontent;

import com.soldavex.android.model.FeaturedContent;

import java.util.List;

/**
 * Holds a list of featured content items
 */

public class FeaturedContentRequest {

    private List<FeaturedContent> content;

    public List<FeaturedContent> getContent() {
        return content;
    }

    public void setContent(List<FeaturedContent> content) {
        this.content = content;
    }
}
