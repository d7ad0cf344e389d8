package com.cyvalix.mobile.cyvalixCore.util

import androidx.collection.ArrayMap

/**
 * In-memory cache: a key is fetched again only while it has no stored value.
 */
class LocalCache<K, V> {

    private val values = ArrayMap<K, V>()

    @Synchronized
    fun shouldFetch(key: K): Boolean = !values.containsKey(key)

    @Synchronized
    fun put(key: K, value: V) {
        values[key] = value
    }

    @Synchronized
    fun fetch(key: K): V = values[key] as V
}
