/*
 * Serves as the base for every follow event listener. It fixes the payload type to the follow list
 * DTO, accepts every event, and writes each payload to the local store through
 * FollowQueryPersister. Subclasses only supply the event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Provides common implementation for a class that has a follow event.
 * Each implementation is defined in a class / file.
 * By extending this class, type has already been provided with follow list.
 */
abstract class FollowEventListener : MqttEventListener<EkoFollowListDto>() {

    override fun getType() = EkoFollowListDto::class

    /**
     * Follow events arrive only on the current user's follow topics and carry the new status of
     * the pair with its counts, so every one is stored, cached or not.
     */
    override fun shouldProcessEvent(dto: EkoFollowListDto): Boolean = true

    /**
     * Persistence runs on the io scheduler and is not awaited; errors are only logged.
     */
    override fun processEvent(dto: EkoFollowListDto) {
        // A new persister is made for each event. subscribeOn moves the write off the thread that
        // delivered the event, and the Disposable from subscribe is not kept, so the write cannot
        // be cancelled from here.
        FollowQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }
}
