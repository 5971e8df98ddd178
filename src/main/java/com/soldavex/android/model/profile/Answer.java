/*
 * Holds an answer's id and text with a flag for whether the user picked it; only the flag has a
 * setter.
 */
package com.soldavex.android.model.profile;

import java.io.Serializable;

/**
 * An answer to a subscription question.
 */
public class Answer implements Serializable {

    private Integer id;

    private String answer;

    private boolean userSelected;

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }
}
