/*
 * Binds ChannelListener's shared channel handling to the channel mark-seen event, adding nothing.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

public class ChannelDidMarkSeenListener extends ChannelListener {

    @Override
    @NonNull
    public String getEvent() {
        return "v3.channel.didMarkSeen";
    }

}
