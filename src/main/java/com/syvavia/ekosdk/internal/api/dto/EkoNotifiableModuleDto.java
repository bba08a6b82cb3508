/*
 * Gson target for one module entry of a user's push settings; fields are set only by Gson and read
 * through getters. A missing flag or role list reads as null, as there are no defaults.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One module's push setting (for example "chat"), with the roles it listens to or ignores.
 */
public class EkoNotifiableModuleDto {

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("isPushNotifiable")
    private Boolean isPushNotifiable;

    @SerializedName("listenFromRoleIds")
    private List<String> listenFromRoleIds;

    @SerializedName("ignoreFromRoleIds")
    private List<String> ignoreFromRoleIds;

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Boxed, so unboxing a missing value throws.
     */
    public Boolean isPushNotifiable() {
        return isPushNotifiable;
    }

    public List<String> getListenFromRoleIds() {
        return listenFromRoleIds;
    }

    public List<String> getIgnoreFromRoleIds() {
        return ignoreFromRoleIds;
    }
}
