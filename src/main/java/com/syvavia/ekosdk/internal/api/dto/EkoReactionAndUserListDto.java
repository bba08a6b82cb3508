/*
 * Gson-mapped page of reactions together with the users they reference and a paging token for the
 * next query.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoReactionQueryToken;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class EkoReactionAndUserListDto {

    /**
     * Both lists start empty, so a response missing either key still yields an empty list rather
     * than null.
     */
    @SerializedName("reactions")
    private List<EkoReactionDto> reactions = Collections.emptyList();

    @SerializedName("users")
    private List<EkoUserDto> users = Collections.emptyList();

    @SerializedName("paging")
    private EkoReactionQueryToken token;

    public List<EkoReactionDto> getReactions() {
        return reactions;
    }

    public void setReactions(List<EkoReactionDto> reactions) {
        this.reactions = reactions;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }

    public void setUsers(List<EkoUserDto> users) {
        this.users = users;
    }

    public EkoReactionQueryToken getToken() {
        return token;
    }

    public void setToken(EkoReactionQueryToken token) {
        this.token = token;
    }
}
