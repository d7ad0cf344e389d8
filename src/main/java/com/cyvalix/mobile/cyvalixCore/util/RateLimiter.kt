/*
 * Decides per key whether data should be fetched again. A key is allowed on its first call, then
 * again only once more than timeout milliseconds of uptime have passed since its last allowed
 * fetch. reset forgets a key, so its next call is allowed.
 */
package com.cyvalix.mobile.cyvalixCore.util

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class RateLimiter<in KEY>(timeout: Int, timeUnit: TimeUnit) {

    private val timestamps = ArrayMap<KEY, Long>()
    private val timeout: Long = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = now()

        if (lastFetched == null) {
            timestamps[key] = now
            return true
        }

        // The test is strictly greater than: with a 10-minute timeout, a call exactly 600000 ms
        // later still returns false.
        if (now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }

        return false
    }

    private fun now() = SystemClock.uptimeMillis()

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}
