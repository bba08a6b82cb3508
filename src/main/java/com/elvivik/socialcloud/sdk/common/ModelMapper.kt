/*
 * Declares the one-to-one contract from a stored entity to the model apps see.
 */
package com.elvivik.socialcloud.sdk.common

/**
 * Subclasses convert one stored entity into its public model.
 */
abstract class ModelMapper<Entity, Model> {

    abstract fun map(entity: Entity): Model
}
