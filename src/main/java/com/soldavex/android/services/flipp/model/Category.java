package com.soldavex.android.services.flipp.model;

/**
 * A product category of a publication.
 */
public class Category {
}
