package com.cyvalix.mobile.cyvalixCore.model

/**
 * The logo of a visitor type, with the visitorLogo code it stands for.
 */
enum class VisitorLogoEnum(val value: Int) {
    GUEST(1),
    VISITOR(2),
    DELIVERY(4),
    EMPLOYEE(6)
}
