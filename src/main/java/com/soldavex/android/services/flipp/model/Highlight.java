package com.soldavex.android.services.flipp.model;

/**
 * A highlighted item of a publication.
 */
public class Highlight {
}
