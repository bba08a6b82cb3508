/*
 * Gson target for one entry of a community's push settings, read through getters only. The flags
 * are boxed Booleans and the lists have no defaults, so a field the response leaves out reads as
 * null rather than false or empty.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event's push setting (for example "post.created"): whether it notifies, whether the network
 * enables it, and the roles it listens to or ignores.
 */
public class EkoNotifiableEventDto {

    @SerializedName("name")
    private String name;

    @SerializedName("isPushNotifiable")
    private Boolean isPushNotifiable;

    @SerializedName("isNetworkEnabled")
    private Boolean isNetworkEnabled;

    @SerializedName("listenFromRoleIds")
    private List<String> listenFromRoleIds;

    @SerializedName("ignoreFromRoleIds")
    private List<String> ignoreFromRoleIds;

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed value, so auto-unboxing a missing flag throws NullPointerException.
     */
    public Boolean isPushNotifiable() {
        return isPushNotifiable;
    }

    public Boolean isNetworkEnabled() {
        return isNetworkEnabled;
    }

    public List<String> getListenFromRoleIds() {
        return listenFromRoleIds;
    }

    public List<String> getIgnoreFromRoleIds() {
        return ignoreFromRoleIds;
    }
}
