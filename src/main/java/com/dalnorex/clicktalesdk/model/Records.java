/*
 * Plain data classes nested in one holder: page, event, image, touch, snapshot, resource, link and
 * header records, a generic envelope, and small answer types. Most expose public fields and have
 * no behaviour. HeaderRecord and Point2 instead keep private fields that are set only through
 * their constructors and have no getters. Records nest one another: PageRecord, ImageRecord and
 * LinkRecord hold a SnapshotRecord, which holds a HeaderRecord. ImageRecord and TouchRecord
 * inherit the duration, index and label fields of BaseRecord.
 */
package com.dalnorex.clicktalesdk.model;

public class Records {

    public static class HeaderRecord {
        private String appId;
        private String appVersion;

        private int platform;
        private String deviceModel;
        private String osVersion;
        private long createdAt;

        private int density;

        private String locale;
        private String country;

        /**
         * The parameter order differs from the field order: locale comes before density, so
         * callers pass the locale string seventh and the density int eighth.
         */
        public HeaderRecord(String appId, String appVersion, int platform, String deviceModel, String osVersion, long createdAt, String locale, int density, String country) {
            this.appId = appId;
            this.appVersion = appVersion;
            this.platform = platform;
            this.deviceModel = deviceModel;
            this.osVersion = osVersion;
            this.createdAt = createdAt;

            this.locale = locale;
            this.density = density;
            this.country = country;
        }
    }
    /**
     * One configuration setting: name is a Settings2 field, value its text.
     */
    public static class Tag {
        public String name;
        public String value;
    }
    /**
     * Body of the configuration request; note carries the device id.
     */
    public static class InfoRecord {
        public String key;
        public String value;
        public String source;
        public int level;
        public String note;
    }
    public static class PageRecord {
        public int status;
        public String title;
        public String url;
        public String referrer;

        public SnapshotRecord snapshot;
    }
    public static class BaseRecord {
        public double duration;
        public int index;
        public String label;
    }
    public static class EventRecord {
        public String url;
        public String title;
        public long timestamp;
        public String name;
    }


    public static class ImageRecord extends BaseRecord {
        public String path;
        public String mime;
        public long size;

        public SnapshotRecord info;
    }
    public static class TouchRecord extends BaseRecord {
        public Point2 point;
        public long time;
        public float pressure;
        public int pointerId;
    }


    public static class SnapshotRecord {
        public String format;
        public int width;
        public int height;
        public double scale;

        public double duration;
        public boolean complete;

        public long capturedAt;
        public String sessionKey;
        public String userAgent;

        public HeaderRecord header;
        public int frameCount;
        public String encoding;
        public String mimeType;
        public String checksum;
    }
    public static class ResourceRecord {
        public String url;
        public String parent;
        public String type;
        public int status;
        public String mime;
    }
    /**
     * Generic wrapper whose payload can be any record type, carried with type, record and session
     * identifiers and a token.
     */
    public static class Envelope<T> {
        public String type;
        public String recordId;
        public String sessionId;
        public String token;
        public T payload;
    }


    /**
     * Answer of the device-id and session-id requests.
     */
    public static class Sentinel {
        public String id;
    }

    public static class Marker2 {

    }

    public static class Point2 {
        private double x;
        private double y;

        /**
         * Takes floats but stores them widened into double fields; with no getters, x and y can be
         * read only by reflective access.
         */
        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public static class LinkRecord {
        public String text;
        public String href;
        public SnapshotRecord target;
    }
}
