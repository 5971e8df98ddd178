/*
 * Holds recipe search parameters: keyword, type, filters, store id and paging. The constructors
 * add parameters in layers: keyword and type first, then filters and store id, then previous
 * result count and page number. Anything not passed stays null. Unlike ProductSearchRequest, the
 * store id comes from the caller rather than from the session.
 */
package com.soldavex.android.model.requestmodels.recipe;

public class RecipeSearchRequest {


    String keyword;
    String type;
    String filters;
    String storeId;
    /**
     * Boxed and returned as stored, so getPreviousResultCount() can yield null, and unboxing that
     * into an int throws NullPointerException.
     */
    Integer previousResultCount;
    /**
     * The page number is a string here, while previousResultCount is numeric.
     */
    String pageNumber;

    public RecipeSearchRequest(String keyword, String type) {
        this.keyword = keyword;
        this.type = type;
    }

    public RecipeSearchRequest(String keyword, String type, String filters,
                               String storeId) {
        this.keyword = keyword;
        this.type = type;
        this.filters = filters;
        this.storeId = storeId;
    }

    public RecipeSearchRequest(String keyword, String type, String filters,
                               String storeId, Integer previousResultCount, String pageNumber) {
        this.keyword = keyword;
        this.type = type;
        this.filters = filters;
        this.storeId = storeId;
        this.previousResultCount = previousResultCount;
        this.pageNumber = pageNumber;
    }

    /**
     * Leaves all fields null so they can be filled through setters.
     */
    public RecipeSearchRequest() {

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

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getPreviousResultCount() {
        return previousResultCount;
    }

    public void setPreviousResultCount(Integer previousResultCount) {
        this.previousResultCount = previousResultCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
