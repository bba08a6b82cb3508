/*
 * Declares an empty abstract base class with no members.
 */
package com.syvavia.ekosdk.internal.report

abstract class AmityFlagger {
}
