/*
 * Gson target for a reaction query page; the setters let callers replace the results or token
 * after parsing.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoReactionQueryToken;
import com.google.gson.annotations.SerializedName;

/**
 * Socket response of a reaction query: one page of reactions with their users, and the token for
 * the pages around it.
 */
public class EkoReactionQueryResultDto {

    /**
     * Null when the response carries no results key, as the field has no default.
     */
    @SerializedName("results")
    private EkoReactionAndUserListDto results;

    /**
     * The "paging" JSON key maps to the next and previous tokens of this page.
     */
    @SerializedName("paging")
    private EkoReactionQueryToken token;

    public EkoReactionAndUserListDto getResults() {
        return results;
    }

    public void setResults(EkoReactionAndUserListDto results) {
        this.results = results;
    }

    /**
     * Null when the response has no paging key.
     */
    public EkoReactionQueryToken getToken() {
        return token;
    }

    public void setToken(EkoReactionQueryToken token) {
        this.token = token;
    }
}
