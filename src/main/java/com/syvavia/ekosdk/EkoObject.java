/*
 * Supplies the three timestamps every cached row carries, plus equality, hashing and toString
 * built from them. A subclass supplies its key through getId and its own fields through an
 * internalToString override that passes the helper on to this class. Base equality looks only at
 * the dates and ignores the id, so a subclass whose rows must differ by id has to compare its own
 * fields.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.joda.time.DateTime;

/**
 * Base of every cached Room row. Subclasses name their own key through getId; the three dates are
 * stored as columns of every subclass table.
 */
public abstract class EkoObject {

    /**
     * A row made locally, before the server sends its own, counts as made now: the models read
     * from rows need both dates.
     */
    private DateTime createdAt = DateTime.now();

    /**
     * Starts equal to createdAt, so a locally built row has the same created and updated instant
     * until other dates are set.
     */
    private DateTime updatedAt = createdAt;

    /**
     * When the cached row stops counting as fresh; null means it was never stamped and counts as
     * expired.
     */
    private DateTime expiresAt;

    /**
     * Each subclass returns its own key column here.
     */
    @NonNull
    public abstract String getId();

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(DateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Two objects match here only when they are of the same class and carry the same server
     * dates; expiresAt is local bookkeeping and is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so instances of two different subclasses never match
        // even when their dates are the same.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EkoObject other = (EkoObject) o;
        return Objects.equal(createdAt, other.createdAt)
                && Objects.equal(updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same two dates that equals compares, leaving out expiresAt and the id.
        return Objects.hashCode(createdAt, updatedAt);
    }

    /**
     * Subclasses add their fields to the helper and end with this base call, which adds the dates
     * and renders the result.
     */
    protected String internalToString(MoreObjects.ToStringHelper toStringHelper) {
        // Accepts null so a caller can start from here; a fresh helper is then named after the
        // runtime class.
        if (toStringHelper == null) {
            toStringHelper = MoreObjects.toStringHelper(this);
        }
        return toStringHelper
                .add("createdAt", createdAt)
                .add("updatedAt", updatedAt)
                .add("expiresAt", expiresAt)
                .toString();
    }

    @Override
    public String toString() {
        // The helper is named after the runtime class, and an internalToString override adds its
        // fields before the dates.
        return internalToString(MoreObjects.toStringHelper(this));
    }
}
