/*
 * Broadcast receiver that, on a time zone change, sets the JVM default TimeZone and the Joda
 * default DateTimeZone to the same zone.
 */
package com.syvavia.ekosdk.internal.init

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Joda-Time keeps its own default zone, read once. This moves it to the device's new zone, so
 * dates made afterwards show in local time.
 */
internal class TimeZoneChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored, because a null action never equals the
        // constant.
        if (intent?.action != Intent.ACTION_TIMEZONE_CHANGED) {
            return
        }
        // The broadcast names the new zone; without it the JVM default is used.
        val zoneId = intent.getStringExtra(EXTRA_TIME_ZONE)
        // An id that TimeZone.getTimeZone does not recognise gives GMT.
        val timeZone = if (zoneId != null) TimeZone.getTimeZone(zoneId) else TimeZone.getDefault()
        TimeZone.setDefault(timeZone)
        // Built from the same TimeZone just set, so Java and Joda dates agree on the zone.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(timeZone))
    }

    companion object {
        private const val EXTRA_TIME_ZONE = "time-zone"
    }
}
