package com.salesforce.marketingcloud.messages.cloudpage;

/**
 * Holds url in a and altText in b.
 */
final class b extends CloudPageMessage.Media {
	private final String a;
	private final String b;

	b(String url, String altText) {
		this.a = url;
		this.b = altText;
	}

	@Override public final String a() {
		return a;
	}

	@Override public final String b() {
		return b;
	}

	@Override public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the Media accessors, so any Media subtype with equal url and altText is
		// equal.
		if (o instanceof CloudPageMessage.Media) {
			CloudPageMessage.Media media = (CloudPageMessage.Media) o;
			if ((a == null ? media.a() == null : a.equals(media.a()))
					&& (b == null ? media.b() == null : b.equals(media.b()))) {
				return true;
			}
		}
		return false;
	}

	@Override public final int hashCode() {
		// A null field hashes as 0, so equal media always share a hash.
		int hash = ((a == null ? 0 : a.hashCode()) ^ 0xf4243) * 1000003;
		return hash ^ (b != null ? b.hashCode() : 0);
	}

	@Override public final String toString() {
		return "Media{url=" + a + ", altText=" + b + "}";
	}

}
