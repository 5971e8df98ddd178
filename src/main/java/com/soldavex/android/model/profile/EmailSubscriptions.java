/*
 * Holds one email-subscription entry: a Question object, its list of Answer objects, and a
 * separate question text and id that convertQuestion can turn into a Question. Gson fills the
 * Question from the JSON key "questions" and the text from the key "question", which are distinct
 * fields.
 */
package com.soldavex.android.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmailSubscriptions implements Serializable {
    @SerializedName("questions")
    private Question question = new Question();
    @SerializedName("answer")
    private List<Answer> answer = new ArrayList<>();
    @SerializedName("question")
    private String rQuestion = "";

    private String id = "";

    public EmailSubscriptions() {}

    public EmailSubscriptions(Question question, List<Answer> answer) {
        this.question = question;
        this.answer = answer;

    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Null is ignored, so after the no-argument constructor and setters getQuestion stays non-null
     * for callers such as PersonalizationDetail; only the two-argument constructor can store null.
     */
    public void setQuestion(Question question) {
        if (question != null) {
            this.question = question;
        }
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        if (answer != null) {
            this.answer = answer;
        }
    }

    public String getrQuestion() {
        return rQuestion;
    }

    public void setrQuestion(String rQuestion) {
        this.rQuestion = rQuestion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the question with one built from the id argument (not the id field) parsed as an
     * integer, plus rQuestion as its text; for example "42" gives question id 42, while a null or
     * non-numeric id throws NumberFormatException.
     */
    public void convertQuestion(String questionnaireName, String id) {
        setQuestion(new Question(Integer.valueOf(id), rQuestion, null));

    }
}
