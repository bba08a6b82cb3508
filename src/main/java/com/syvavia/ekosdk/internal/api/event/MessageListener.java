/*
 * Base for message events. Each payload is parsed and pushed to a relay, and the relay is buffered
 * on the io scheduler into lists of up to 100 events or 500 ms. Each non-empty batch is merged
 * into its first DTO and persisted, and then the channel of its first message is trimmed to the
 * latest 1000 stored messages. Apart from that batching, every event at once stamps the current
 * time as the last activity of each distinct channel it names. Each instance subscribes its own
 * pipeline in its constructor.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.chat.data.message.MessageEventPersister;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

@SuppressWarnings({"unused"})
abstract class MessageListener extends SocketEventListener {

    // Converting milliseconds to milliseconds leaves 500.
    private static final long BUFFER_TIME_SPAN_IN_MILLIS =  TimeUnit.MILLISECONDS.toMillis(500);
    private static final int BUFFER_MAX_COUNT = 100;

    // Maximum number of stored messages kept per channel when trim runs.
    private static final int RETAIN_MESSAGES_PER_CHANNEL = 1000;

    private final Gson gson = EkoGson.get();
    private final EkoMessageDao messageDao = UserDatabase.get().messageDao();

    private final Relay<MessageQueryDto> relay = PublishRelay.create();
    private final EkoChannelDao channelDao = UserDatabase.get().channelDao();

    MessageListener() {

        // Emits when 100 events arrive or 500 ms pass, whichever comes first; a quiet interval
        // yields an empty list, which hasItem drops.
        relay.buffer(BUFFER_TIME_SPAN_IN_MILLIS, TimeUnit.MILLISECONDS, Schedulers.io(), BUFFER_MAX_COUNT)
                .filter(hasItem)
                .doOnNext(persist)
                .doOnNext(trim)
                .subscribe();
    }

    @Override
    protected void onEvent(@NonNull String event, Object... args) {
        super.onEvent(event, args);
        String json = args[0].toString();
        MessageQueryDto dto = gson.fromJson(json, MessageQueryDto.class);
        // Queued for batched persistence before the immediate last-activity update below.
        this.relay.accept(dto);
        onMessageEvent(dto.getMessages());
    }

    private Predicate<List<MessageQueryDto>> hasItem = newList -> !newList.isEmpty();

    // Merges the buffered events into the first one and persists them together
    private Consumer<List<MessageQueryDto>> persist = newList -> {

        // Example: three events with one message each leave the first DTO holding all three
        // messages, and users gathered the same way, so they are persisted in one call.
        MessageQueryDto dto = newList.get(0);

        final int size = newList.size();

        if (size > 1) {

            List<EkoMessageDto> messages = dto.getMessages();
            List<EkoUserDto> users = dto.getUsers();

            for (int i = 1; i < size; i++) {
                final MessageQueryDto item = newList.get(i);
                messages.addAll(item.getMessages());
                users.addAll(item.getUsers());
            }
        }

        // Persistence runs asynchronously on the io scheduler and errors are ignored.
        RxJavaBridge.toV2Completable(new MessageEventPersister().persist(dto))
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe();
    };

    private Consumer<List<MessageQueryDto>> trim = newList -> {

        // Only the first message's channel is trimmed. Example: a batch whose first message is in
        // channel A and later ones in B trims A alone.
        EkoMessageDto dto = newList.get(0).getMessages().get(0);
        String channelId = dto.getChannelId();
        messageDao.retainLatestFromChannel(channelId, RETAIN_MESSAGES_PER_CHANNEL);
    };

    private void onMessageEvent(@NonNull final List<EkoMessageDto> messages) {
        // The map serves as a set of channel ids. Example: three messages in A and one in B give
        // two updates; messages with no channel id are skipped.
        final Map<String, String> channelIds = Maps.newConcurrentMap();
        for (EkoMessageDto message : messages) {
            final String channelId = message.getChannelId();
            if (channelId != null) {
                channelIds.put(channelId, channelId);
            }
        }

        for (final String channelId : channelIds.values()) {
            // Uses the time of receipt on this device, not any time carried by the message.
            channelDao.updateLastActivity(channelId, DateTime.now());
        }
    }
}
