package com.elvivik.socialcloud.sdk.core.domain

/**
 * Base of the use cases that complete a public model in place with the related objects it
 * refers to (users, files, categories...). Each subclass has its own execute for its model.
 */
abstract class ComposerUseCase
