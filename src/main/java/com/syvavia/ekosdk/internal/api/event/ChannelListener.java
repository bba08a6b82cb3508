/*
 * Channel event listeners extend this class: onEvent logs through SocketEventListener, parses
 * args[0] with the shared EkoGson instance into a ChannelEventDto, and passes it to
 * onChannelEvent. The parse and the blocking save both run on whatever thread delivers the socket
 * event.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister;
import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto;
import com.google.gson.Gson;

/**
 * Base for channel events: it reads the payload and stores its channels, memberships, users and
 * files before a subclass handles the event.
 */
abstract class ChannelListener extends SocketEventListener {

    private final Gson gson = EkoGson.get();

    @Override
    protected void onEvent(@NonNull String event, Object... args) {
        super.onEvent(event, args);
        // Assumes at least one argument whose toString is the JSON payload; an empty args throws
        // here.
        String json = args[0].toString();
        // A parse failure throws from here, before the catch in onChannelEvent can see it.
        ChannelEventDto eventData = gson.fromJson(json, ChannelEventDto.class);
        onChannelEvent(event, eventData);
    }

    /**
     * Stores the payload and waits for it, so a subclass that calls super first finds the rows
     * written; a failed save is only logged.
     */
    void onChannelEvent(@NonNull String eventName, ChannelEventDto eventData) {
        try {
            new ChannelQueryPersister().persist(eventData).blockingAwait();
        } catch (Exception e) {
            AmityLog.INSTANCE.e(e);
        }
    }
}
