package com.cyvalix.mobile.cyvalixPortal.webtab

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper

/**
 * Runs block on the body of a Success response; Loading and Error responses are passed over.
 */
inline fun <T : Any> ResponseWrapper<T, *>.Success(block: T.() -> Unit) {
    if (this is ResponseWrapper.Success) body.block()
}
