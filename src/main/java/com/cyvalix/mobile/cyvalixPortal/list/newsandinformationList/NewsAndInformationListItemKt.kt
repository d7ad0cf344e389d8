/*
 * Declares a private TAG string constant, visible only inside this file.
 */
package com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList

private const val TAG: String = "NewsandInformationListItem"
