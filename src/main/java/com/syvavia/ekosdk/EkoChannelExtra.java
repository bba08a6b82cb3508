/*
 * Holds per-channel state kept only on the device, stored as a Room row in channel_extra and keyed
 * by channel id. A new row starts at segment 0 for both positions and at NOT_READING, and callers
 * change it through the setters. Equality and hashing cover all four fields, so two rows that
 * differ only in read status are not equal.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Local-only state of a channel, one row per channel: how far this device has read, the last
 * mention it has seen and whether the channel is being read right now.
 */
@Entity(tableName = "channel_extra")
public class EkoChannelExtra {

    /**
     * Room primary key, so the table holds at most one row per channel id.
     */
    @PrimaryKey
    @NonNull
    private String channelId;

    /**
     * Segment number this device has read up to; as an int it is 0 until a caller sets it.
     */
    private int localReadToSegment;

    /**
     * Also 0 on a new row, which reads as no mention seen yet.
     */
    private int localLastMentionedSegment;

    /**
     * A fresh row counts as not being read until a caller sets READING.
     */
    private EkoChannelReadStatus readStatus = EkoChannelReadStatus.NOT_READING;

    public EkoChannelExtra(@NonNull String channelId) {
        this.channelId = channelId;
    }

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public int getLocalReadToSegment() {
        return localReadToSegment;
    }

    public void setLocalReadToSegment(int localReadToSegment) {
        this.localReadToSegment = localReadToSegment;
    }

    public int getLocalLastMentionedSegment() {
        return localLastMentionedSegment;
    }

    public void setLocalLastMentionedSegment(int localLastMentionedSegment) {
        this.localLastMentionedSegment = localLastMentionedSegment;
    }

    public EkoChannelReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(EkoChannelReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EkoChannelExtra other = (EkoChannelExtra) o;
        // The ints and the enum compare by value and identity; channelId goes through
        // Objects.equal, which also treats two nulls as equal.
        return localReadToSegment == other.localReadToSegment
                && localLastMentionedSegment == other.localLastMentionedSegment
                && Objects.equal(channelId, other.channelId)
                && readStatus == other.readStatus;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal rows always get equal hash
        // codes.
        return Objects.hashCode(channelId, localReadToSegment, localLastMentionedSegment, readStatus);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("channelId", channelId)
                .add("localReadToSegment", localReadToSegment)
                .add("localLastMentionedSegment", localLastMentionedSegment)
                .add("readStatus", readStatus)
                .toString();
    }
}
