/*
 * Handles new-message events. After MessageListener queues the payload for batched storage, it
 * parses the payload again and uses only the first message to update the current user's
 * membership: the read position and the last-mentioned position can move to that message's channel
 * segment. It then sets the channel's message count to that segment.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.google.common.base.Objects;

public class MessageDidCreateListener extends MessageListener {

    @Override
    @NonNull
    public String getEvent() {
        return "v3.message.didCreate";
    }

    @Override
    protected void onEvent(@NonNull String event, Object... args) {
        // The base class parses and queues the same JSON separately; this method's updates do not
        // wait for that batch.
        super.onEvent(event, args);
        String json = args[0].toString();
        MessageQueryDto messageAndUserDto = EkoGson.get().fromJson(json, MessageQueryDto.class);
        // Only the first message is used; an empty list throws here.
        EkoMessageDto messageDto = messageAndUserDto.getMessages().get(0);
        EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();
        EkoChannelExtraDao extraDao = UserDatabase.get().channelExtraDao();
        // The channel extra may be absent, and then only the sender check can move the read
        // position.
        EkoChannelExtra extra = extraDao.getByIdNow(messageDto.getChannelId());

        //update read status
        if (Objects.equal(AmityCoreClient.INSTANCE.getUserId(), messageDto.getUserId())
                || extra != null && Objects.equal(EkoChannelReadStatus.READING, extra.getReadStatus())) {

            // Reached when the current user sent the message, or the channel's read status is
            // READING. Example: segment 42 stores readToSegment 42; otherwise it is unchanged.
            membershipDao.updateReadToSegment(messageDto.getChannelId(), AmityCoreClient.INSTANCE.getUserId(), messageDto.getChannelSegment());
        }

        //update mention status
        for (EkoMentioneesDto mentioneesDto : messageDto.getMentionees()) {
            // A channel-wide mention moves the mention position whatever its user list holds; a
            // user mention does so only when the current user's id is listed.
            boolean isMentionChannel = AmityMentionType.Companion.enumOf(mentioneesDto.getType()) == AmityMentionType.CHANNEL;

            if (isMentionChannel) {
                membershipDao.updateLastMentionedSegment(messageDto.getChannelId(), AmityCoreClient.INSTANCE.getUserId(), messageDto.getChannelSegment());
                continue;
            } else {
                // A mentionee with no user list is skipped.
                if (mentioneesDto.getUserIds() == null) {
                    continue;
                }

                if (!mentioneesDto.getUserIds().contains(AmityCoreClient.INSTANCE.getUserId())) {
                    continue;
                }

                membershipDao.updateLastMentionedSegment(messageDto.getChannelId(), AmityCoreClient.INSTANCE.getUserId(), messageDto.getChannelSegment());
            }
        }

        EkoChannelDao channelDao = UserDatabase.get().channelDao();
        // Example: a message in segment 42 sets the channel's message count to 42.
        channelDao.updateMessageCount(messageDto.getChannelId(), messageDto.getChannelSegment());
    }
}
