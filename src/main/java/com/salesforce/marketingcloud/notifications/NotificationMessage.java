// NotificationMessage: a pushed notification; a() its id, l() the URL it opens, d() its title.
package com.salesforce.marketingcloud.notifications;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    private final String id;
    private final String url;
    private final String title;

    public NotificationMessage(String id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }

    public String a() {
        return id;
    }

    public String d() {
        return title;
    }

    public String l() {
        return url;
    }
}
