/*
 * One FAQ list entry in one of two shapes. The constructor used decides whether it is a header
 * (title and image resource) or a question with its answer.
 */
package com.soldavex.android.model;


/**
 * A FAQ title (with its image) or a question with its answer.
 */
public class FaqDisplayItem {

    private String title;

    private int titleImage;

    private String question;

    private String answer;

    public String getTitle() {
        return title;
    }

    public int getTitleImage() {
        return titleImage;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Header shape: question and answer stay null.
     */
    public FaqDisplayItem(String title, int titleImage) {
        this.title = title;
        this.titleImage = titleImage;
    }

    /**
     * Question shape: title stays null and titleImage stays 0.
     */
    public FaqDisplayItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
