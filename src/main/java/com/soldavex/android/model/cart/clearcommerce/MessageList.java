package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * maxSev is stored as given and is not computed from the messages.
 */
public class MessageList implements Serializable {

    private List<Message> messages;

    private String maxSev;

    /**
     * parameterized constructor
     *
     * @param message
     * @param maxSev
     */
    public MessageList(List<Message> message, String maxSev) {
        super();
        // Stores the given list itself, not a copy. A null argument leaves messages null.
        this.messages = message;
        this.maxSev = maxSev;
    }

    /**
     * default constructor that intializes the list
     */
    public MessageList() {
        super();
        // Starts with an empty list, so getMessages is non-null until setMessages replaces it.
        this.messages = new ArrayList<>();
    }

    /**
     * @return the message
     */
    public List<Message> getMessages() {
        return messages;
    }

    /**
     * @param message
     *         the message to set
     */
    public void setMessages(List<Message> message) {
        // Keeps the passed reference, and null is accepted.
        this.messages = message;
    }

    /**
     * @return the maxSev
     */
    public String getMaxSev() {
        return maxSev;
    }

    /**
     * @param maxSev
     *         the maxSev to set
     */
    public void setMaxSev(String maxSev) {
        this.maxSev = maxSev;
    }

}
