/*
 * Holds a weekly-ad response in three nested levels: the response wraps a rollovers entity, which
 * wraps a list of rollover entries. Each entry is a flat set of text fields plus one featured
 * flag. Entries are filled field by field through setters, or built in one step from a Publication
 * by newInstance, which copies the values the publication has and sets the rest to empty text or
 * false. Nothing here validates, parses or copies values: dates stay as text, and lists are held
 * by reference. Each level starts with null references until a setter or newInstance fills it.
 */
package com.soldavex.android.model.weeklyad;

import com.soldavex.android.services.flipp.model.Publication;

import java.util.List;

/** 
 * Response from API having a list of weekly ad rollovers
 *
 */


public class WeeklyAdResponse  {

	
	/**
	 * Null until setRollovers runs; code that walks from the response down to the entries must
	 * check each level for null.
	 */
	private RolloversEntity rollovers;


    public RolloversEntity getRollovers() {
        return rollovers;
    }

    public void setRollovers(RolloversEntity rollovers) {
        this.rollovers = rollovers;
    }

    /**
     * Static nested, so it can be created without an enclosing WeeklyAdResponse.
     */
    public static class RolloversEntity {
        /**
         * Null, not empty, until setRollover is called; the list passed in is stored as is, so
         * later changes to that list show up here.
         */
        private List<RolloverEntity> rollover;

        public List<RolloverEntity> getRollover() {
            return rollover;
        }

        public void setRollover(List<RolloverEntity> rollover) {
            this.rollover = rollover;
        }

        /**
         * One ad entry; its field names keep their underscored spelling, and each getter and
         * setter mirrors its field name.
         */
        public static class RolloverEntity {
            private String id;
            private String publication_name;
            private String circular_url;
            private String issue_name;
            private String issue_id;
            private String title;
            private String description;
            private String imageURL;
            private String imageLargeURL;
            private String price_description;
            private String unit_name;
            private String offer_url;
            private String rollover_category_id;
            private String rollover_category_name;
            private String rollover_brand;
            private String rollover_sku;
            private String sku_price;
            private String sku_category_id;
            private String sku_category_name;
            private String sku_brand;
            private String sku_sku;
            /**
             * Boxed, so it can be null when set that way, although newInstance always sets it to
             * false.
             */
            private Boolean rollover_featured;
            private String rollover_footer;
            /**
             * Start and end of validity are kept as raw text; no date parsing happens here.
             */
            private String start_date;
            private String end_date;

            /**
             * Builds an entry from one Publication, which must be non-null. Fields that have a
             * counterpart in the publication are copied, and those passed through String.valueOf
             * become text. All others get empty text, so their getters return "" rather than null.
             */
            public static RolloverEntity newInstance(Publication publication) {
                RolloverEntity rolloverEntity = new RolloverEntity();
                // String.valueOf gives the text form, e.g. a value of 8812 becomes "8812"; if the
                // source were an object reference holding null, the result would be the text
                // "null", not null.
                rolloverEntity.id = String.valueOf(publication.id);
                rolloverEntity.publication_name = publication.name;
                // The circular link and the issue name have no source value, so both get empty
                // text.
                rolloverEntity.circular_url = "";
                rolloverEntity.issue_name = "";
                // The issue id comes from the publication's flyer run id, converted the same way
                // as the id.
                rolloverEntity.issue_id = String.valueOf(publication.flyer_run_id);
                // The name fills both publication_name and title, so the two start out identical.
                rolloverEntity.title = publication.name;
                rolloverEntity.description = "";
                // The thumbnail URL becomes the small image and the first-page thumbnail the large
                // one; both are copied as is and stay null if the publication's are null.
                rolloverEntity.imageURL = publication.thumbnail_image_url;
                rolloverEntity.imageLargeURL = publication.first_page_thumbnail_url;
                rolloverEntity.price_description = "";
                rolloverEntity.unit_name = "";
                rolloverEntity.offer_url = "";
                // The category id takes the flyer type id as text, while the category name stays
                // empty.
                rolloverEntity.rollover_category_id = String.valueOf(publication.flyer_type_id);
                rolloverEntity.rollover_category_name = "";
                rolloverEntity.rollover_brand = "";
                rolloverEntity.rollover_sku = "";
                rolloverEntity.sku_price = "";
                rolloverEntity.sku_category_id = "";
                rolloverEntity.sku_category_name = "";
                rolloverEntity.sku_brand = "";
                rolloverEntity.sku_sku = "";
                // Entries built here are never featured.
                rolloverEntity.rollover_featured = false;
                rolloverEntity.rollover_footer = "";
                // The validity bounds are copied as text from valid_from and valid_to, with no
                // check on their format.
                rolloverEntity.start_date = publication.valid_from;
                rolloverEntity.end_date = publication.valid_to;
                return rolloverEntity;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPublication_name() {
                return publication_name;
            }

            public void setPublication_name(String publication_name) {
                this.publication_name = publication_name;
            }

            public String getCircular_url() {
                return circular_url;
            }

            public void setCircular_url(String circular_url) {
                this.circular_url = circular_url;
            }

            public String getIssue_name() {
                return issue_name;
            }

            public void setIssue_name(String issue_name) {
                this.issue_name = issue_name;
            }

            public String getIssue_id() {
                return issue_id;
            }

            public void setIssue_id(String issue_id) {
                this.issue_id = issue_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImageURL() {
                return imageURL;
            }

            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            public String getImageLargeURL() {
                return imageLargeURL;
            }

            public void setImageLargeURL(String imageLargeURL) {
                this.imageLargeURL = imageLargeURL;
            }

            public String getPrice_description() {
                return price_description;
            }

            public void setPrice_description(String price_description) {
                this.price_description = price_description;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getOffer_url() {
                return offer_url;
            }

            public void setOffer_url(String offer_url) {
                this.offer_url = offer_url;
            }

            public String getRollover_category_id() {
                return rollover_category_id;
            }

            public void setRollover_category_id(String rollover_category_id) {
                this.rollover_category_id = rollover_category_id;
            }

            public String getRollover_category_name() {
                return rollover_category_name;
            }

            public void setRollover_category_name(String rollover_category_name) {
                this.rollover_category_name = rollover_category_name;
            }

            public String getRollover_brand() {
                return rollover_brand;
            }

            public void setRollover_brand(String rollover_brand) {
                this.rollover_brand = rollover_brand;
            }

            public String getRollover_sku() {
                return rollover_sku;
            }

            public void setRollover_sku(String rollover_sku) {
                this.rollover_sku = rollover_sku;
            }

            public String getSku_price() {
                return sku_price;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public String getSku_category_id() {
                return sku_category_id;
            }

            public void setSku_category_id(String sku_category_id) {
                this.sku_category_id = sku_category_id;
            }

            public String getSku_category_name() {
                return sku_category_name;
            }

            public void setSku_category_name(String sku_category_name) {
                this.sku_category_name = sku_category_name;
            }

            public String getSku_brand() {
                return sku_brand;
            }

            public void setSku_brand(String sku_brand) {
                this.sku_brand = sku_brand;
            }

            public String getSku_sku() {
                return sku_sku;
            }

            public void setSku_sku(String sku_sku) {
                this.sku_sku = sku_sku;
            }

            /**
             * Can return null if setRollover_featured was given null; entries made by newInstance
             * return false.
             */
            public Boolean getRollover_featured() {
                return rollover_featured;
            }

            public void setRollover_featured(Boolean rollover_featured) {
                this.rollover_featured = rollover_featured;
            }

            public String getRollover_footer() {
                return rollover_footer;
            }

            public void setRollover_footer(String rollover_footer) {
                this.rollover_footer = rollover_footer;
            }

            /**
             * Returns the start date exactly as stored; any parsing is left to the caller.
             */
            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            /**
             * Stores any text, including null; nothing checks that it falls after start_date.
             */
            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }
        }
    }
}
