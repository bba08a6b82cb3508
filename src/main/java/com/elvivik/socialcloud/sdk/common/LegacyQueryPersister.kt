/*
 * Saves a DTO asynchronously, signalling completion or error through a Completable.
 */
package com.elvivik.socialcloud.sdk.common

import io.reactivex.Completable

abstract class LegacyQueryPersister<DTO> {

    abstract fun persist(dto: DTO): Completable
}
