/*
 * Declares an empty V2TaskData class with no fields or methods.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.data

class V2TaskData {
}
