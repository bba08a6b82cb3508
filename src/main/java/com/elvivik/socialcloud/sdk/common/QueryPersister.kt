/*
 * Declares the contract for writing one fetched DTO to storage, implemented by persisters such as
 * the chat settings one.
 */
package com.elvivik.socialcloud.sdk.common

import io.reactivex.rxjava3.core.Completable

/**
 * Subclasses write one query response DTO to storage, reporting completion or failure through
 * the Completable.
 */
abstract class QueryPersister<DTO> {

    abstract fun persist(dto: DTO): Completable
}
