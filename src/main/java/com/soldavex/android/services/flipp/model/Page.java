package com.soldavex.android.services.flipp.model;

/**
 * A page of a publication.
 */
public class Page {
}
