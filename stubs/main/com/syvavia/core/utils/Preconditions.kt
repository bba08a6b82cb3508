// Stand-in for the com.syvavia.core utils library, which is not served: the null and emptiness
// checks that the SDK calls.
@file:JvmName("Preconditions")

package com.syvavia.core.utils

/**
 * Returns [value] when it is not null; throws [IllegalArgumentException] for a null.
 */
fun <T : Any> requiredNonNull(value: T?): T = requireNotNull(value) { "Required value was null." }

/**
 * Returns this flag, or false when it is null.
 */
fun Boolean?.requiredNonNull(): Boolean = this ?: false

/**
 * Returns this text, or an empty string when it is null.
 */
fun String?.requiredNonNull(): String = this ?: ""

/**
 * Returns this text when it has at least one character, otherwise null, so that an empty text is
 * not sent on as a value.
 */
fun String?.requiredNotEmpty(): String? = if (this.isNullOrEmpty()) null else this
