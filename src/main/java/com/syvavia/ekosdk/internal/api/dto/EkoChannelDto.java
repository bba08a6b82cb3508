/*
 * Read-only Gson target for a channel: Gson fills the fields by reflection, and callers read them
 * only through getters. Keys missing from the JSON leave numbers at 0, booleans false and objects
 * null, while tags stay an empty AmityTags.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Channel payload as the back end sends it. The JSON key "type" maps to channelType and
 * "isDeleted" to deleted, which is read through getDeleted.
 */
public class EkoChannelDto extends EkoObjectDto {

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("type")
    private String channelType;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("avatarFileId")
    private String avatarFileId;

    /**
     * A free-form JSON object kept as Gson's JsonObject, null when absent.
     */
    @SerializedName("metadata")
    private JsonObject metadata;

    /**
     * Defaults to empty tags so callers get a value even when the key is missing from the JSON.
     */
    @SerializedName("tags")
    private AmityTags tags = new AmityTags();

    @SerializedName("memberCount")
    private int memberCount;

    @SerializedName("moderatorMemberCount")
    private int moderatorMemberCount;

    @SerializedName("messageCount")
    private int messageCount;

    /**
     * JSON keys with an is prefix map to fields without it; the getters isRateLimited and isMuted
     * add the prefix back for callers.
     */
    @SerializedName("isRateLimited")
    private boolean rateLimited;

    @SerializedName("isMuted")
    private boolean muted;

    @SerializedName("isDeleted")
    private boolean deleted;

    /**
     * Null when the JSON has no lastActivity key.
     */
    @SerializedName("lastActivity")
    private DateTime lastActivity;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarFileId() {
        return avatarFileId;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public AmityTags getTags() {
        return tags;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getModeratorMemberCount() {
        return moderatorMemberCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public boolean isRateLimited() {
        return rateLimited;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Named getDeleted rather than isDeleted, unlike the other boolean getters here.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public DateTime getLastActivity() {
        return lastActivity;
    }
}
