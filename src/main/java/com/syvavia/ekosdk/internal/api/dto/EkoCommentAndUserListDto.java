/*
 * Gson target for comment responses, with a getter and setter for each part; comments and
 * commentChildren use the same EkoCommentDto type but are kept in separate lists. Keys missing
 * from the JSON keep their initial values: the four lists stay empty, while reactor and token stay
 * null.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Comment query or event response: comments, their child comments, the users and files they refer
 * to, the paging token, and for reaction events the reactor.
 */
public class EkoCommentAndUserListDto {

    /**
     * Defaults to an empty list so callers get a list even when the key is missing from the JSON.
     */
    @SerializedName("comments")
    private List<EkoCommentDto> comments = Collections.emptyList();

    /**
     * Child comments are sent in their own list, beside the top-level comments.
     */
    @SerializedName("commentChildren")
    private List<EkoCommentDto> commentChildren = Collections.emptyList();

    @SerializedName("users")
    private List<EkoUserDto> users = Collections.emptyList();

    @SerializedName("files")
    private List<EkoFileDto> files = Collections.emptyList();

    /**
     * Present only in reaction events.
     */
    @SerializedName("reactor")
    private EkoReactorDto reactor;

    /**
     * The "paging" JSON key maps to the query token used to fetch the next page.
     */
    @SerializedName("paging")
    private EkoQueryToken token;

    public List<EkoCommentDto> getComments() {
        return comments;
    }

    /**
     * Setters replace the whole list; a null argument replaces the empty default with null.
     */
    public void setComments(List<EkoCommentDto> comments) {
        this.comments = comments;
    }

    public List<EkoCommentDto> getCommentChildren() {
        return commentChildren;
    }

    public void setCommentChildren(List<EkoCommentDto> commentChildren) {
        this.commentChildren = commentChildren;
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
     * Null when the JSON has no reactor key.
     */
    public EkoReactorDto getReactor() {
        return reactor;
    }

    public void setReactor(EkoReactorDto reactor) {
        this.reactor = reactor;
    }

    /**
     * Null when the response has no paging key, since the field has no initial value.
     */
    public EkoQueryToken getToken() {
        return token;
    }

    public void setToken(EkoQueryToken token) {
        this.token = token;
    }
}
