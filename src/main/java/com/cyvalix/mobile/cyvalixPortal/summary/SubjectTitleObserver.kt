/*
 * Watches a response stream and, for each successful ResponseWrapper, parses the body's response
 * string as JSON and writes its "subject" field into the TextView it was built with.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.widget.TextView

import androidx.lifecycle.Observer

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonParser

@Suppress("UNCHECKED_CAST")
class SubjectTitleObserver<T>(private val title: TextView) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as ResponseWrapper<*, *>
        // Other wrapper types are ignored, so the title keeps its previous text.
        if (data is ResponseWrapper.Success) {
            val jResponse = (data.body as BaseModule).response
            val jsonObject = JsonParser.parseString(jResponse)
            title.text = jsonObject.getString("subject")
        }
    }
}
