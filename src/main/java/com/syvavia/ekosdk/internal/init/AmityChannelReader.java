/*
 * Keeps each active channel's local read mark caught up with its latest message. For the current
 * account it watches the list of active channel ids and subscribes to every channel's latest
 * message. When that message was sent by the current user, or the channel is marked as being read,
 * it raises the channel extra's localReadToSegment to the message's segment and saves it. All
 * per-channel subscriptions share one CompositeDisposable that is rebuilt whenever the id list
 * changes.
 */
package com.syvavia.ekosdk.internal.init;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.Objects;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class AmityChannelReader {

    /**
     * Messages from the current user always pass. Other messages pass only when the channel's
     * extra exists and its read status is READING, and a missing extra yields false. The extra is
     * looked up synchronously on the calling thread.
     */
    private static Predicate<EkoMessageEntity> FILTER_MY_MESSAGE_OR_READING_CHANNEL =
            message -> {
                if (Objects.equal(message.getUserId(), AmityCoreClient.INSTANCE.getUserId())) {
                    return true;
                }
                EkoChannelExtraDao extraDao = UserDatabase.get().channelExtraDao();
                EkoChannelExtra extra = extraDao.getByIdNow(message.getChannelId());
                return extra != null && Objects
                        .equal(EkoChannelReadStatus.READING, extra.getReadStatus());
            };

    /**
     * Only ever raises the mark: with localReadToSegment at 7, a message in segment 5 leaves it at
     * 7, and one in segment 9 sets it to 9. The extra is mutated in place and returned.
     */
    private static BiFunction<EkoMessageEntity, EkoChannelExtra, EkoChannelExtra> SET_LOCAL_READ_TO_SEGMENT_FUNCTION =
            (msg, extra) -> {
                extra.setLocalReadToSegment(
                        Math.max(extra.getLocalReadToSegment(), msg.getChannelSegment()));
                return extra;
            };

    private AmityChannelReader() {
    }

    private void start() {
        EkoAccountDao accountDao = EkoDatabase.get().accountDao();
        EkoChannelDao channelDao = UserDatabase.get().channelDao();
        EkoMessageDao messageDao = UserDatabase.get().messageDao();
        EkoChannelExtraDao extraDao = UserDatabase.get().channelExtraDao();

        CompositeDisposable latestMessageDisposable = new CompositeDisposable();

        accountDao.getCurrentAccountSingle().flatMapPublisher(
                (EkoAccount account) -> channelDao.getActiveIds(account.getUserId()))
                .distinctUntilChanged()
                .doOnNext(ids -> {
                    // Disposes every per-channel subscription from the previous id list before
                    // subscribing again. A channel that left the list stops being updated, and no
                    // channel is subscribed twice.
                    latestMessageDisposable.clear();
                    for (String id : (List<String>) ids) {
                        // Each segment is handled once per subscription. Zipping with a one-item
                        // Flowable.just pairs the message with only the first extra emitted, so
                        // each message leads to at most one write.
                        Disposable loadMessage = RxJavaBridge
                                .toV2Flowable(messageDao.getLatestMessage(id))
                                .distinct(EkoMessageEntity::getChannelSegment)
                                .filter(FILTER_MY_MESSAGE_OR_READING_CHANNEL)
                                .flatMap(message -> Flowable.zip(
                                        Flowable.just(message),
                                        extraDao.getById(message.getChannelId()),
                                        SET_LOCAL_READ_TO_SEGMENT_FUNCTION))
                                .doOnNext(extraDao::update)
                                .subscribe();
                        latestMessageDisposable.add(loadMessage);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    static void init() {
        new AmityChannelReader().start();
    }
}
