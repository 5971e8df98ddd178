/*
 * Holds a question's id, text and type; the no-argument constructor leaves all three null, and
 * only the id has a getter.
 */
package com.soldavex.android.model.profile;

import java.io.Serializable;

/**
 * A subscription question.
 */
public class Question implements Serializable {

    private Integer id;

    private String question;

    private String type;

    public Question() {
    }

    public Question(Integer id, String question, String type) {
        this.id = id;
        this.question = question;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }
}
