/*
 * Base for community MQTT events: payloads about communities not already cached locally are
 * ignored, and the rest go to the community persister.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

import io.reactivex.rxjava3.schedulers.Schedulers

abstract class CommunityEventListener : MqttEventListener<CommunityListDto>() {

    override fun getType() = CommunityListDto::class

    internal override fun shouldProcessEvent(dto: CommunityListDto): Boolean {

        // Only the first community's id decides, and a null list or id returns false.
        return dto.communities?.first()?.communityId?.let {
            CommunityLocalDataStore().hasInLocal(it)
        }?: false
    }

    override fun processEvent(dto: CommunityListDto) {
        // Persistence runs asynchronously on the IO scheduler, and errors are only logged.
        CommunityQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError{ AmityLog.e(it) }
            .subscribe()
    }
}
