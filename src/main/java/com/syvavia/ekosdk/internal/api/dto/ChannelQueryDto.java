/*
 * Gson target for a channel query response, with a plain getter and setter for each part;
 * ChannelEventDto reuses it for socket events. Keys missing from the JSON keep their initial
 * values: empty lists for the four collections and null for the token.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Channel query response: channels with their memberships, the users and files they refer to, and
 * the paging token.
 */
public class ChannelQueryDto {

    /**
     * Defaults to an empty list so callers get a list even when the key is missing from the JSON.
     */
    @SerializedName("channels")
    private List<EkoChannelDto> channelDtoList = Collections.emptyList();

    /**
     * The JSON key channelUsers carries the memberships, kept apart from the channels they belong
     * to.
     */
    @SerializedName("channelUsers")
    private List<EkoChannelMembershipDto> channelMembershipDtoList = Collections.emptyList();

    @SerializedName("users")
    private List<EkoUserDto> users = Collections.emptyList();

    @SerializedName("files")
    private List<EkoFileDto> files = Collections.emptyList();

    /**
     * The "paging" JSON key maps to the query token used to fetch the next page.
     */
    @SerializedName("paging")
    private EkoChannelQueryToken token;

    /**
     * While it is still the initial Collections.emptyList, the returned list is immutable, and
     * adding to it throws UnsupportedOperationException.
     */
    public List<EkoChannelDto> getChannelDtoList() {
        return channelDtoList;
    }

    /**
     * Setters replace the whole list; passing null replaces the empty-list default with null.
     */
    public void setChannelDtoList(List<EkoChannelDto> channelDtoList) {
        this.channelDtoList = channelDtoList;
    }

    public List<EkoChannelMembershipDto> getChannelMembershipDtoList() {
        return channelMembershipDtoList;
    }

    public void setChannelMembershipDtoList(List<EkoChannelMembershipDto> channelMembershipDtoList) {
        this.channelMembershipDtoList = channelMembershipDtoList;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }

    public void setUsers(List<EkoUserDto> users) {
        this.users = users;
    }

    public List<EkoFileDto> getFiles() {
        return files;
    }

    public void setFiles(List<EkoFileDto> files) {
        this.files = files;
    }

    /**
     * Null when the response has no paging key, since the field has no initial value.
     */
    public EkoChannelQueryToken getToken() {
        return token;
    }

    public void setToken(EkoChannelQueryToken token) {
        this.token = token;
    }
}
