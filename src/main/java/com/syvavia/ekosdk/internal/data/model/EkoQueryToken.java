/*
 * Plain Java holder of paging fields with getters and setters and no Room annotations, so each
 * subclass declares its own table and key columns.
 */
package com.syvavia.ekosdk.internal.data.model;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state of one page of a query: the server's next and previous tokens and the ids the page
 * returned. Subclasses add the query's filter columns and name the table; the server's "paging"
 * object reads into this class as well.
 */
public class EkoQueryToken {

    private String previous;

    private String next;

    /**
     * Part of the key in subclasses such as the global feed token. The category mediator stores 1
     * for the first page and adds one per appended page.
     */
    private int pageNumber;

    /**
     * Ids in server order. Callers merge pages by adding to this list in place.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Set when the object is built unless setUpdatedAt overwrites it.
     */
    private DateTime updatedAt = DateTime.now();

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions change this token.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * The list is copied, so later in-place additions never change a list the caller still holds;
     * null is kept as no ids.
     */
    public void setIds(List<String> ids) {
        this.ids = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
