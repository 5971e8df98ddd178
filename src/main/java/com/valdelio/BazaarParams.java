/*
 * Base for request parameter classes. Its helpers URL-encode values and render them as
 * "&name=value" query pieces.
 */
package com.valdelio;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public abstract class BazaarParams {

    /**
     * Uses UTF-8 form encoding, so a space becomes "+"; the catch falls back to the platform
     * default charset if UTF-8 is refused.
     */
    protected static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(value);
        }
    }

    /**
     * Returns empty text for null or for an empty toString, so an unset value leaves no bare
     * "&name=" behind; only the value is encoded, never the name.
     */
    protected String formatParam(String name, Object value) {
        if (value != null) {
            String valueString = value.toString();
            if (valueString.length() > 0) {
                return "&" + name + "=" + urlEncode(valueString);
            }
        }
        return "";
    }

    /**
     * Joins with commas before encoding, so ["a","b"] gives "&include=a%2Cb"; an empty list yields
     * "".
     */
    protected String formatListParam(String name, List<String> value) {
        if (value != null) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String include : value) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append(include);
            }
            return formatParam(name, sb);
        }
        return "";
    }

    protected abstract String buildQueryString(String contentType, String params);

}
