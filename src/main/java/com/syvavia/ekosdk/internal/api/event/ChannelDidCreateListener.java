/*
 * On channel creation, sets the current user's read position and last-mentioned position in that
 * channel to the channel's message count. Only the first channel in the event is used.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;

@SuppressWarnings("unused")

public class ChannelDidCreateListener extends ChannelListener {

    @Override
    @NonNull
    public String getEvent() {
        return "v3.channel.didCreate";
    }

    @Override
    void onChannelEvent(@NonNull String eventName, ChannelEventDto eventData) {
        // ChannelListener's own handling runs before these membership updates.
        super.onChannelEvent(eventName, eventData);
        if (eventData.getChannelDtoList() != null && !eventData.getChannelDtoList().isEmpty()) {
            EkoChannelDto channelEvent = eventData.getChannelDtoList().get(0);
            EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();
            // Example: a message count of 5 stores 5 as both readToSegment and
            // lastMentionedSegment for the current user.
            int readToSegment =  channelEvent.getMessageCount();
            int lastMentionedSegment = channelEvent.getMessageCount();
            membershipDao.updateReadToSegment(channelEvent.getChannelId(), AmityCoreClient.INSTANCE.getUserId(), readToSegment);
            membershipDao.updateLastMentionedSegment(channelEvent.getChannelId(), AmityCoreClient.INSTANCE.getUserId(), lastMentionedSegment);
        }
    }

}
