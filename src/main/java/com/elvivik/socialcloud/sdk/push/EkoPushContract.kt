/*
 * Declares the push operations as RxJava 2 streams. The three token and key writes complete
 * without a value, while hasRegisteredConfig emits Boolean values.
 */
package com.elvivik.socialcloud.sdk.push

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * What the push provider modules need from the SDK: storing the tokens they receive, and knowing
 * whether any user of this device registered for push.
 */
interface EkoPushContract {

    fun insertBaiduApiKey(apiKey: String): Completable

    fun updateBaiduToken(token: String?, userId: String?, channelId: String?): Completable

    fun insertFcmToken(fcmToken: String): Completable

    fun hasRegisteredConfig(): Flowable<Boolean>
}
