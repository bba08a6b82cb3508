/*
 * Declares the list-to-list contract used by DTO-to-entity mappers such as the reaction mapper.
 */
package com.elvivik.socialcloud.sdk.common

/**
 * Subclasses convert a list of network DTOs into the database entities to store.
 */
abstract class EntityMapper<DTO, Entity> {

    abstract fun map(list: List<DTO>): List<Entity>
}
