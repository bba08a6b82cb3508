/*
 * Gives implementers a string identity and an optional last-update time.
 */
package com.syvavia.ekosdk

import org.joda.time.DateTime

interface ReactorObject {

    fun uniqueId(): String

    fun updatedAt(): DateTime?
}
