/*
 * Handles the channel ban event. It parses the first argument as a ChannelEventDto, and only when
 * both the channel list and the membership list are non-empty does it pass the first channel's id
 * and the first membership's user id to ChannelMembershipRepository to record the ban. Any further
 * entries are ignored.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository;
import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChannelDidBanListener extends SocketEventListener {


    private final Gson gson = EkoGson.get();

    @Override
    @NonNull
    public String getEvent() {
        return "v3.channel.didBan";
    }

    @Override
    protected void onEvent(@NonNull String event, Object... args) {
        // The base handler runs first, before any parsing here.
        super.onEvent(event, args);

        // Expects the JSON payload as the first argument; an event with no arguments throws here.
        String json = args[0].toString();
        ChannelEventDto eventData = gson.fromJson(json, ChannelEventDto.class);
        if (eventData.getChannelDtoList() != null && !eventData.getChannelDtoList().isEmpty()) {
            if (eventData.getChannelMembershipDtoList() != null && !eventData.getChannelMembershipDtoList().isEmpty()) {
                EkoChannelDto channel = eventData.getChannelDtoList().get(0);
                EkoChannelMembershipDto membership = eventData.getChannelMembershipDtoList().get(0);

                // Runs on the io scheduler and is not awaited; errors are only logged.
                new ChannelMembershipRepository().handleMembershipBanned(channel.getChannelId(), membership.getUserId())
                        .subscribeOn(Schedulers.io())
                        .doOnError(throwable -> {
                            AmityLog.INSTANCE.e(throwable);
                        })
                        .subscribe();
            }
        }
    }
}
