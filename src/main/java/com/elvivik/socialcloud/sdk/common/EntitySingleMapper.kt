/*
 * Declares the contract for mapping one DTO to a list of entities, since one DTO may carry several
 * entities.
 */
package com.elvivik.socialcloud.sdk.common

/**
 * Subclasses convert one network DTO into the database entities it carries.
 */
abstract class EntitySingleMapper<DTO, Entity> {

    abstract fun map(dto: DTO): List<Entity>
}
