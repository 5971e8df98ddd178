/*
 * Carries the parameters of a product search: keyword, type, optional filters and paging values.
 * Every constructor that takes arguments fills storeId from the session when the object is built.
 * The store is fixed at that moment, so a later login change is not seen unless setStoreId() is
 * called again. Paging fields stay null until they are set, and their getters turn null into 0.
 */
package com.soldavex.android.model.requestmodels.productcatalog;

import com.soldavex.android.util.sessionmanagement.SessionManager;

public class ProductSearchRequest {

    private String storeId;
    private String keyword;
    private String type;
    /**
     * Boxed so an unset value stays null. getPageNumber() and getPreviousResultCount() report 0 in
     * that case, for example after the (keyword, type) constructor.
     */
    private Integer pageNumber;
    private Integer previousResultCount;
    private String filters;

    /**
     * Leaves storeId null, because only the constructors that take arguments call setStoreId().
     */
    public ProductSearchRequest() {}

    public ProductSearchRequest(String keyword, String type) {
        this.keyword = keyword;
        this.type = type;
        setStoreId();
    }

    public ProductSearchRequest(String keyword, String type, String filters) {
        this.keyword = keyword;
        this.type = type;
        this.filters = filters;
        setStoreId();
    }

    public ProductSearchRequest(String keyword, String type, int pageNumber, int previousResultCount) {
        this.keyword = keyword;
        this.type = type;
        this.pageNumber = pageNumber;
        this.previousResultCount = previousResultCount;
        setStoreId();
    }

    /**
     * Unlike the three-argument constructor, filters go through checkFilters(), so an empty string
     * leaves filters null instead of storing it.
     */
    public ProductSearchRequest(String keyword, String type, String filters, int pageNumber, int previousResultCount) {
        this.keyword = keyword;
        this.type = type;
        this.pageNumber = pageNumber;
        this.previousResultCount = previousResultCount;
        setStoreId();
        checkFilters(filters);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public int getPageNumber() {
        return pageNumber != null ? pageNumber : 0;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPreviousResultCount() {
        return previousResultCount != null ? previousResultCount : 0;
    }

    public void setPreviousResultCount(int previousResultCount) {
        this.previousResultCount = previousResultCount;
    }

    public void setStoreId() {
        if (SessionManager.isLoggedIn) {
            storeId = SessionManager.getStoreId();
        }
        else {
            // Default store when no user is logged in.
            storeId = "691";
        }
    }

    /**
     * Assigns filters only when the argument is non-empty. The argument must not be null, since
     * isEmpty() is called on it directly.
     */
    public void checkFilters(String filters) {

        if(!filters.isEmpty()) {
            this.filters = filters;
        }

    }
}
