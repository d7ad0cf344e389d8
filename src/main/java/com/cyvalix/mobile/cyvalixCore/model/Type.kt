/*
 * A plain enum of four constants with no fields or behavior.
 */
package com.cyvalix.mobile.cyvalixCore.model

enum class Type {
    API,
    DB_ERROR,
    UNKNOWN,
    NO_NETWORK
}
