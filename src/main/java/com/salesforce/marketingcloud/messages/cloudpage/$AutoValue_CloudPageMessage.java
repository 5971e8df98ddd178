// The value class behind CloudPageMessage: the message's fields, their accessors, equals and
// hashCode.
package com.salesforce.marketingcloud.messages.cloudpage;

import com.salesforce.marketingcloud.registration.Attribute;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Abstract, so instances come from a subclass. The fifteen fields are final but stored as passed,
 * without copies, so later changes a caller makes to the keys list or the Date objects show
 * through the accessors and change hashCode.
 */
abstract class $AutoValue_CloudPageMessage extends CloudPageMessage {
    private final String requestId;
    private final String hash;
    private final String subject;
    private final List<Attribute> keys;
    private final String custom;
    private final String title;
    private final String alert;
    private final String sound;
    private final CloudPageMessage.Media media;
    private final String id;
    private final Date sendDate;
    private final Date expirationDate;
    private final int messageType;
    private final int contentType;
    private final String url;

    /**
     * Makes no null checks, so any field may be null; the accessors return null as given and
     * equals handles it through Objects.equals.
     */
    $AutoValue_CloudPageMessage(String requestId, String hash, String subject, List<Attribute> keys, String custom, String title, String alert, String sound, CloudPageMessage.Media media, String id, Date sendDate, Date expirationDate, int messageType, int contentType, String url) {
        this.requestId = requestId;
        this.hash = hash;
        this.subject = subject;
        this.keys = keys;
        this.custom = custom;
        this.title = title;
        this.alert = alert;
        this.sound = sound;
        this.media = media;
        this.id = id;
        this.sendDate = sendDate;
        this.expirationDate = expirationDate;
        this.messageType = messageType;
        this.contentType = contentType;
        this.url = url;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    /**
     * b() returns the hash field.
     */
    @Override
    public String b() {
        return hash;
    }

    @Override
    public String subject() {
        return subject;
    }

    @Override
    public List<Attribute> keys() {
        return keys;
    }

    @Override
    public String custom() {
        return custom;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String alert() {
        return alert;
    }

    @Override
    public String sound() {
        return sound;
    }

    @Override
    public CloudPageMessage.Media media() {
        return media;
    }

    /**
     * j() returns the id field; MarketingCloudSdk's change listener logs this value.
     */
    @Override
    public String j() {
        return id;
    }

    @Override
    public Date sendDate() {
        return sendDate;
    }

    @Override
    public Date expirationDate() {
        return expirationDate;
    }

    @Override
    public int messageType() {
        return messageType;
    }

    @Override
    public int contentType() {
        return contentType;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof accepts any subclass, so instances of two different subclasses with equal
        // fields compare equal.
        if (!(o instanceof $AutoValue_CloudPageMessage)) {
            return false;
        }
        $AutoValue_CloudPageMessage other = ($AutoValue_CloudPageMessage) o;
        // Compares all fifteen fields. Two nulls count as equal, the two ints use ==, and keys
        // compares element by element in order through List.equals.
        return Objects.equals(requestId, other.requestId)
                && Objects.equals(hash, other.hash)
                && Objects.equals(subject, other.subject)
                && Objects.equals(keys, other.keys)
                && Objects.equals(custom, other.custom)
                && Objects.equals(title, other.title)
                && Objects.equals(alert, other.alert)
                && Objects.equals(sound, other.sound)
                && Objects.equals(media, other.media)
                && Objects.equals(id, other.id)
                && Objects.equals(sendDate, other.sendDate)
                && Objects.equals(expirationDate, other.expirationDate)
                && messageType == other.messageType
                && contentType == other.contentType
                && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal messages give equal
        // hashes; the two ints are boxed for the varargs call.
        return Objects.hash(requestId, hash, subject, keys, custom, title, alert, sound, media, id, sendDate, expirationDate, messageType, contentType, url);
    }

    @Override
    public String toString() {
        // Shows only id, subject and url, so two unequal messages can print the same.
        return "CloudPageMessage{id=" + id + ", subject=" + subject + ", url=" + url + "}";
    }
}
