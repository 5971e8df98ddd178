/*
 * Declares the public cloud page manager type and an empty nested response listener interface.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

public interface CloudPageMessageManager {

	interface CloudPageResponseListener {}

}
