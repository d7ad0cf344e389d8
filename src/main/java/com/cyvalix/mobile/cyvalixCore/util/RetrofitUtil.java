/*
 * Serialises any object to JSON with Gson and wraps it as an OkHttp request body typed
 * application/json with UTF-8; one variant leaves HTML characters such as < and & unescaped.
 */
package com.cyvalix.mobile.cyvalixCore.util;

import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtil
{
	public static RequestBody getRequestBodydisableHtmlEscaping(Object object) {
        return RequestBody.create(new GsonBuilder().disableHtmlEscaping().create().toJson(object), MediaType.parse("application/json; charset=utf-8"));
    }

	public static RequestBody getRequestBody(Object object) {
		return RequestBody.create(new GsonBuilder().create().toJson(object), MediaType.parse("application/json; charset=utf-8"));
	}
}
