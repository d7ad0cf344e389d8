/*
 * Declares what a form engine exposes over its field holders: the form view, error display,
 * activity results, payload building, and per-field or per-section show, hide, enable, disable,
 * filter and event handling. The nested Builder collects a context, a callback, holders, an id and
 * a config, and create hands them all to the FormEngine constructor.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import android.content.Context
import android.content.Intent
import android.view.View

import org.json.JSONObject

interface IFormEngine {

    fun getView()  : View?

    fun hideError(uniqueID: Long?)

    fun setErrorView(key: Long?, errorMessage: String)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun payLoadMap()   : JSONObject?

    fun payLoadMapRules()    : JSONObject?

    fun setData(viewId: Long, data: JSONObject?)

    fun hide(field: Long?)

    fun setEventMap(field: Long, eventData: String)

    fun filterEventMap(field: Long, jsonObject: String)

    fun showEventMap(field: Long)

    fun hideEventMap(field: Long)

    fun enableEventMap(field: Long)

    fun disableEventMap(field: Long)

    fun showSectionEventMap(section: Long?)

    fun hideSectionEventMap(section: Long?)

    /**
     * setCallBack and setConfig must be called before create, because both fields are lateinit and
     * create reads them; context and formId may stay null.
     */
    class Builder() {

        private var context: Context? = null

        private lateinit var formCallBack: FormCallBack

        // Starts empty, so addView calls alone can build the list.
        private var views: ArrayList<FormViewHolder> = arrayListOf()

        private var formId: Long? = null

        private lateinit var formConfig: FormConfig

        fun setContext(context: Context?): Builder {
            this.context = context
            return this
        }

        // Each field interaction is handed to the caller's callback; it is also given an empty
        // runnable once.
        fun setCallBack(callBack: (ActivityRunnable) -> Unit): Builder {
            formCallBack = object : FormCallBack(){
                override fun onInteraction(runnable: ActivityRunnable) {
                    callBack(runnable)
                }
            }
            formCallBack.onInteraction(object : ActivityRunnable(){
                override fun run() {

                }
            })
            return this
        }

        // Keeps the caller's list object itself, so later addView calls append to that same list.
        fun setViews(viewsArray: ArrayList<FormViewHolder>): Builder {
            this.views = viewsArray
            return this
        }

        fun addView(view: FormViewHolder): Builder {
            views.add(view)
            return this
        }

        fun setConfig(formConfig: FormConfig): Builder {
            this.formConfig = formConfig
            return this
        }

        fun setId(id: Long?): Builder {
            formId = id
            return this
        }

        fun create(): FormEngine {
            return FormEngine(context, formId, views, formCallBack, formConfig)
        }
    }

}
