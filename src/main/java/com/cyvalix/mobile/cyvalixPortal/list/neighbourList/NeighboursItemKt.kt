/*
 * Holds a file-private log tag, with the Java class name fixed as NeighboursItemKt.
 */
@file:JvmName("NeighboursItemKt")

package com.cyvalix.mobile.cyvalixPortal.list.neighbourList

private const val TAG = "NeighboursItem"
