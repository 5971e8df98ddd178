/*
 * Holds quick-search inputs for recipes: search terms, a total time and paging values, with
 * everything but the terms kept as strings. No constructor is declared, so every field starts null
 * and is filled through setters.
 */
package com.soldavex.android.model.requestmodels.recipe;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the List assigned to searchParams is itself
 * serializable.
 */
public class RecipeQuickSearchRequest implements Serializable {

    List<String> searchParams;
    String totalTime;
    /**
     * Page size, page number and record total are stored as strings, not numbers.
     */
    String noOfRecordsPerPage;
    String pageNumber;
    String totalNumberOfRecords;

    public List<String> getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(List<String> searchParams) {
        this.searchParams = searchParams;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getNoOfRecordsPerPage() {
        return noOfRecordsPerPage;
    }

    public void setNoOfRecordsPerPage(String noOfRecordsPerPage) {
        this.noOfRecordsPerPage = noOfRecordsPerPage;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getTotalNumberOfRecords() {
        return totalNumberOfRecords;
    }

    public void setTotalNumberOfRecords(String totalNumberOfRecords) {
        this.totalNumberOfRecords = totalNumberOfRecords;
    }
}
