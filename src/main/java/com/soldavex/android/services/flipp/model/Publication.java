package com.soldavex.android.services.flipp.model;

/**
 * A weekly ad publication (flyer) as the flyer API lists it for a store.
 */
public class Publication {
    public long id;
    public String name;
    public long flyer_run_id;
    public long flyer_type_id;
    public String thumbnail_image_url;
    public String first_page_thumbnail_url;
    public String valid_from;
    public String valid_to;
}
