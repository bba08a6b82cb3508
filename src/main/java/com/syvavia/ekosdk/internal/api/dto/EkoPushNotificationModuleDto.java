/*
 * Gson target for a user's push settings; the JSON key is notifiableEvents even though each entry
 * is an EkoNotifiableModuleDto.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's push notification settings: the overall switch and one entry per module. Either may
 * be null when the response leaves it out.
 */
public class EkoPushNotificationModuleDto {

    @SerializedName("isPushNotifiable")
    private Boolean isPushNotifiable;

    @SerializedName("notifiableEvents")
    private List<EkoNotifiableModuleDto> notifiableEvents;

    /**
     * Returns null rather than false when the switch is absent.
     */
    public Boolean isPushNotifiable() {
        return isPushNotifiable;
    }

    public List<EkoNotifiableModuleDto> getNotifiableEvents() {
        return notifiableEvents;
    }
}
