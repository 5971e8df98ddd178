/*
 * Immutable media value holding a url and alt text, with equality and hashing computed over both
 * fields.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

/**
 * Holds url and altText in fields of the same names.
 */
final class MediaImpl extends CloudPageMessage.Media {
	private final String url;
	private final String altText;

	MediaImpl(String url, String altText) {
		this.url = url;
		this.altText = altText;
	}

	@Override public final String a() {
		return url;
	}

	@Override public final String b() {
		return altText;
	}

	@Override public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CloudPageMessage.Media) {
			CloudPageMessage.Media media = (CloudPageMessage.Media) o;
			// Compares through the Media accessors, so it equals any Media implementation with the
			// same a() and b(); a null field matches only null.
			if ((url == null ? media.a() == null : url.equals(media.a()))
					&& (altText == null ? media.b() == null : altText.equals(media.b()))) {
				return true;
			}
		}
		return false;
	}

	@Override public final int hashCode() {
		// A null field contributes 0; url is mixed with fixed constants before the alt text hash
		// is XORed in.
		int hash = ((url == null ? 0 : url.hashCode()) ^ 0xf4243) * 1000003;
		return hash ^ (altText != null ? altText.hashCode() : 0);
	}

	@Override public final String toString() {
		return "Media{url=" + url + ", altText=" + altText + "}";
	}

}
