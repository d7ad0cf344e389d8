package com.cyvalix.mobile.cyvalixCore.util

/**
 * Intent extra keys the launching screen passes to LoginActivity.
 */
object BundleConstants {
    const val BASE_KEY = "base_url"
    const val LOGIN_KEY = "login_url"
    const val SCHEME_KEY = "scheme"
    const val DOMAIN_TYPE_URL = "domain_type_url"
    const val APP_TYPE = "app_type"
}
