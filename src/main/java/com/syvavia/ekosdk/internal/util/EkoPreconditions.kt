/*
 * Stateless checks built on Kotlin's require, each also exposed to Java as a static method.
 */
package com.syvavia.ekosdk.internal.util

/**
 * Argument checks for the public API. Each throws IllegalArgumentException naming the parameter.
 */
object EkoPreconditions {

    /**
     * An id must be neither null nor blank.
     */
    @JvmStatic
    fun checkValidId(id: String?, parameter: String) {
        require(!id.isNullOrBlank()) { "$parameter must not be null or blank" }
    }

    @JvmStatic
    fun checkValidParameter(value: String?, parameter: String) {
        // Same rule as checkValidId: a string of only whitespace, such as " ", fails too.
        require(!value.isNullOrBlank()) { "$parameter must not be null or blank" }
    }

    @JvmStatic
    fun checkValidParameter(values: Collection<*>?, parameter: String) {
        // Only the collection itself is checked; null elements inside it pass.
        require(!values.isNullOrEmpty()) { "$parameter must not be null or empty" }
    }

    @JvmStatic
    fun checkValidParameter(values: Array<*>?, parameter: String) {
        // Only the array itself is checked; null elements inside it pass.
        require(!values.isNullOrEmpty()) { "$parameter must not be null or empty" }
    }

    /**
     * For enum values passed on from a vararg, e.g. `checkValidParameter(*flagTypes, parameter =
     * "flagTypes")`.
     */
    @JvmStatic
    @JvmName("checkValidEnumParameter")
    fun <T : Enum<T>> checkValidParameter(vararg values: T, parameter: String) {
        // A vararg array is never null, so only emptiness is checked. Java callers see this
        // overload as checkValidEnumParameter, and Kotlin callers must name parameter because it
        // follows the vararg.
        require(values.isNotEmpty()) { "$parameter must not be empty" }
    }
}
