/*
 * Wraps the user's list of email subscriptions and looks entries up by question id. It reports
 * whether an entry has any answer, and it sets or clears the user-selected flag on an entry's
 * first answer. Both searches walk the list in order and act only on the first entry whose
 * question id matches.
 */
package com.soldavex.android.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalizationDetail implements Serializable {

    /**
     * Question-id constants in the int form that hasSubscription and editSubscription take.
     */
    public static final int MONTHLY_NEWSLETTER = 200003;
    public static final int PROMOS = 200005;
    public static final int WEEKLY_AD = 200007;
    public static final int VPP = 200009;

    @SerializedName("emailSubscription")
    private List<EmailSubscriptions> emailSubscriptions = new ArrayList<EmailSubscriptions>();

    public PersonalizationDetail() {}

    public PersonalizationDetail(List<EmailSubscriptions> emailSubscriptions) {
        this.emailSubscriptions = emailSubscriptions;
    }

    public List<EmailSubscriptions> getEmailSubscriptions() {
        return emailSubscriptions;
    }

    public void setEmailSubscriptions(List<EmailSubscriptions> emailSubscriptions) {
        if (emailSubscriptions != null) {
            this.emailSubscriptions = emailSubscriptions;
        }
    }

    /**
     * Returns whether the first matching entry has a non-empty answer list; later entries with the
     * same id are never examined, and false means either no entry matched or the match had no
     * answers.
     */
    public boolean hasSubscription(int questionId) {
        for (EmailSubscriptions subscription : emailSubscriptions) {
            if (subscription.getQuestion().getId() == questionId) {
                return !subscription.getAnswer().isEmpty();
            }
        }

        return false;
    }

    /**
     * With no matching id nothing changes; the break stops after the first match, so later entries
     * with the same id keep their old flag.
     */
    public void editSubscription(int questionId, boolean subscribed) {
        for (EmailSubscriptions subscription : emailSubscriptions) {
            if (subscription.getQuestion().getId() == questionId) {
                // This assumes that there is only one answer for every question that the user is
                // unsubscribing/resubscribing from
                subscription.getAnswer().get(0).setUserSelected(subscribed);
                break;
            }
        }
    }
}
