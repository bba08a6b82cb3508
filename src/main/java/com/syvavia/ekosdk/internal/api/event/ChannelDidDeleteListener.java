/*
 * Binds ChannelListener's shared channel handling to the channel delete event, adding nothing
 * else.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")

public class ChannelDidDeleteListener extends ChannelListener {

    @Override
    @NonNull
    public String getEvent() {
        return "v3.channel.didDelete";
    }

}
