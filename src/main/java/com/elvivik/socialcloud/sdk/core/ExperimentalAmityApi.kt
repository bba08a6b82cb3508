package com.elvivik.socialcloud.sdk.core

/**
 * This annotation marks the declaration experimental. Experimental APIs are available for use, but
 * are under review.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalAmityApi
