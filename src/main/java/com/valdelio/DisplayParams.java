/*
 * Collects display query options and renders them as one query string made of "&"-prefixed pieces.
 * Filters are added through addFilter, stored already formatted, and emitted first. Scalar
 * options, comma-joined list options, and then verbatim extra, custom and raw pieces follow. Null
 * fields are skipped, so the result is empty when nothing is set.
 */
package com.valdelio;

import com.valdelio.types.Equality;

import java.util.ArrayList;
import java.util.List;

public class DisplayParams extends BazaarParams {

    private String search;
    private String locale;
    /**
     * Boxed so null can mean "not set"; formatParam then omits the parameter entirely.
     */
    private Integer limit;
    private Integer offset;
    private Boolean excludeFamily;
    private List<String> include;
    private List<String> attributes;
    private List<String> sort;
    private List<String> stats;
    private List<String> extraParams;
    private List<String> customParams;
    /**
     * Created when the first filter is added and null until then, which buildQueryString treats as
     * no filters.
     */
    private List<String> filters;
    private List<String> rawParams;

    /**
     * Get the search string.
     */
    public String getSearch() {
        return search;
    }

    /**
     * Get the locale filter value.
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Get the limit.
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * Set the limit.
     *
     * @param limit the limit
     */
    public void setLimit(int limit) {
        // The int is boxed on assignment, so after this call the limit is no longer null.
        this.limit = limit;
    }

    /**
     * Get the offset.
     */
    public Integer getOffset() {
        return offset;
    }

    /**
     * Get the exclude family setting.
     */
    public Boolean getExcludeFamily() {
        return excludeFamily;
    }

    /**
     * Get the list of values for the include parameter.
     */
    public List<String> getInclude() {
        return include;
    }

    /**
     * Get the list of attributes.
     */
    public List<String> getAttributes() {
        return attributes;
    }

    /**
     * Get the list of sort values.
     */
    public List<String> getSort() {
        return sort;
    }

    /**
     * Get the list of statistics.
     */
    public List<String> getStats() {
        return stats;
    }

    /**
     * Get the list of custom parameters, if any.
     */
    public List<String> getCustomParams() {
        return customParams;
    }

    public List<String> getExtraParams() {
        return extraParams;
    }

    public List<String> getRawParams() {
        return rawParams;
    }

    /**
     * Joins prefix, name, the eq.a() text and the encoded value with colons. Only the value is
     * encoded, so the name must already be query-safe. For example, name Rating with value "4 5"
     * gives "filter=Rating:" + eq.a() + ":4+5".
     */
    private void appendFilter(String prefix, String filter, Equality eq, String value) {
        if (filters == null) {
            filters = new ArrayList<String>();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(filter).append(":").append(eq.a())
                .append(":").append(BazaarParams.urlEncode(value));
        filters.add(sb.toString());
    }

    public List<String> getFilters() {
        return filters;
    }

    /**
     * Each call appends a new entry, so a property filtered twice produces two filter pieces
     * rather than replacing the earlier one.
     */
    public void addFilter(String propertyName, Equality eq, String value) {
        appendFilter("filter=", propertyName, eq, value);
    }

    /**
     * Pieces come out in a fixed order and each starts with "&", so a non-empty result always
     * begins with "&".
     */
    @Override
    protected String buildQueryString(String contentType, String productId) {
        StringBuilder querystring = new StringBuilder();


        if (getFilters() != null) {
            for (String filter : getFilters()) {
                querystring.append('&');
                querystring.append(filter);
            }
        }

        querystring.append(formatParam("search", getSearch()));
        if (getLocale() != null) {
            querystring.append(formatParam("locale", getLocale()));
        }
        querystring.append(formatParam("offset", getOffset()));
        querystring.append(formatParam("limit", getLimit()));
        querystring.append(formatParam("excludeFamily", getExcludeFamily()));
        querystring.append(formatListParam("include", getInclude()));
        querystring.append(formatListParam("attributes", getAttributes()));
        querystring.append(formatListParam("stats", getStats()));
        querystring.append(formatListParam("sort", getSort()));

        // Extra, custom and raw entries are appended verbatim with no encoding, so each must
        // already be a complete "name=value" piece.
        if (getExtraParams() != null) {
            for (String param : getExtraParams()) {
                querystring.append("&").append(param);
            }
        }

        if (getCustomParams() != null) {
            for (String param : getCustomParams()) {
                querystring.append("&").append(param);
            }
        }

        if (getRawParams() != null) {
            for (String rawParam : getRawParams()) {
                querystring.append("&").append(rawParam);
            }
        }

        return querystring.toString();
    }
}
