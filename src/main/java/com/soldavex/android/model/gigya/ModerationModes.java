package com.soldavex.android.model.gigya;

/**
 * The moderation modes of a comment stream.
 */
public class ModerationModes {
}
