package com.soldavex.android.model.gigya;

import java.util.List;

/**
 * The comments of a stream, with their count.
 */
public class Reviews {

    private List<Comment> comments;

    private int threadCount;

    public List<Comment> getComments() {
        return comments;
    }

    public int getThreadCount() {
        return threadCount;
    }
}
