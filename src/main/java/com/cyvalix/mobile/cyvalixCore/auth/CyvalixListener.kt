/*
 * Callback reporting login and account-API progress as a STATE, with optional typed message and
 * exception.
 */
package com.cyvalix.mobile.cyvalixCore.auth

interface CyvalixListener<T> {
    fun loginStatusListener(state: STATE?, message: T?, e: Exception?)
    enum class STATE {
        LOGIN_INITIATED, LOGIN_SUCCESSFUL, LOGIN_FAILED, ACCOUNT_API_INITIATED, ACCOUNT_API_SUCCESSFUL, ACCOUNT_API_FAILED, ERROR
    }
}
