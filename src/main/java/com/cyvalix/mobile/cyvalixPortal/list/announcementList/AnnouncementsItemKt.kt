/*
 * Sets the JVM class name for this file and holds a private log tag.
 */
@file:JvmName("AnnouncementsItemKt")

package com.cyvalix.mobile.cyvalixPortal.list.announcementList

private const val TAG = "AnnouncementsItem"
