/*
 * Turns a JSON object into an immutable cloud page message by walking every key once and assigning
 * the keys it recognises to local variables. Those variables are then passed in a fixed order to
 * the single constructor. Strings are read directly, while keys, media and the two dates go
 * through static reader helpers that take the whole object and the key.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import com.salesforce.marketingcloud.util.DateHelper;
import com.salesforce.marketingcloud.registration.Attribute;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CloudPageMessageImpl extends $AutoValue_CloudPageMessage {
	private static final Attribute.a ATTRIBUTE_READER = new Attribute.a();
	private static final CloudPageMessage.b MEDIA_READER = new CloudPageMessage.b();
	private static final DateHelper.Reader DATE_READER = new DateHelper.Reader();

	CloudPageMessageImpl(String requestId, String hash, String subject, List<Attribute> keys, String custom, String title, String alert, String sound, CloudPageMessage.Media media, String id, Date sendDate, Date expirationDate, int messageType, int contentType, String url) {
		super(requestId, hash, subject, keys, custom, title, alert, sound, media, id, sendDate, expirationDate, messageType, contentType, url);
	}

	// Reads a message from JSON; null values and unknown keys are skipped.
	static CloudPageMessageImpl fromJson(JSONObject json) throws JSONException {
		Iterator<String> iterator = json.keys();
		String requestId = null;
		String hash = null;
		String subject = null;
		List<Attribute> keys = null;
		String custom = null;
		String title = null;
		String alert = null;
		String sound = null;
		CloudPageMessage.Media media = null;
		String id = null;
		Date sendDate = null;
		Date expirationDate = null;
		String url = null;
		// Integer fields start at 0 and object fields at null, so any key that is absent or JSON
		// null leaves that default in the result.
		int messageType = 0;
		int contentType = 0;
		while (iterator.hasNext()) {
			final String key = iterator.next();
			if (!json.isNull(key)) {
				switch (key) {
					case "requestId":
						requestId = json.getString(key);
						break;
					case "hash":
						hash = json.getString(key);
						break;
					case "subject":
						subject = json.getString(key);
						break;
					case "keys":
						keys = Attribute.a.a(json, key);
						break;
					case "custom":
						custom = json.getString(key);
						break;
					case "title":
						title = json.getString(key);
						break;
					case "alert":
						alert = json.getString(key);
						break;
					case "sound":
						sound = json.getString(key);
						break;
					case "media":
						media = CloudPageMessage.b.a(json, key);
						break;
					case "id":
						id = json.getString(key);
						break;
					case "startDateUtc":
						// The JSON names differ from the field names here: startDateUtc fills
						// sendDate and endDateUtc fills expirationDate.
						sendDate = DateHelper.Reader.readDate(json, key);
						break;
					case "endDateUtc":
						expirationDate = DateHelper.Reader.readDate(json, key);
						break;
					case "messageType":
						// getInt throws JSONException when the value cannot be read as a number,
						// which aborts the whole parse rather than skipping just this field.
						messageType = json.getInt(key);
						break;
					case "contentType":
						contentType = json.getInt(key);
						break;
					case "url":
						url = json.getString(key);
						break;
				}
			}
		}
		// For example, {"id":"x","contentType":2,"title":null} yields id "x", contentType 2,
		// messageType 0 and every other field null, since title is skipped as a null value.
		return new CloudPageMessageImpl(requestId, hash, subject, keys, custom, title, alert, sound, media, id, sendDate, expirationDate, messageType, contentType, url);
	}
}
