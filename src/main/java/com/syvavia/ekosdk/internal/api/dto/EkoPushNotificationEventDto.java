/*
 * Gson target for community or channel push settings, read through getters only; each
 * notifiableEvents entry is an EkoNotifiableEventDto.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Push notification settings of a community or channel: the overall switch and, for communities,
 * one entry per event. Either may be null when the response leaves it out.
 */
public class EkoPushNotificationEventDto {

    @SerializedName("isPushNotifiable")
    private Boolean isPushNotifiable;

    @SerializedName("notifiableEvents")
    private List<EkoNotifiableEventDto> notifiableEvents;

    /**
     * Boxed Boolean, so unboxing it when the response omits the switch throws
     * NullPointerException.
     */
    public Boolean isPushNotifiable() {
        return isPushNotifiable;
    }

    public List<EkoNotifiableEventDto> getNotifiableEvents() {
        return notifiableEvents;
    }
}
