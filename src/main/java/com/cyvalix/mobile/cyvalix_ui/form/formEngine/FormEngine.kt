/*
 * Builds a form screen from an ordered list of FormViewHolder objects and then acts as the single
 * entry point for driving and reading those fields. The constructor inflates a container layout,
 * and processViews wires every holder to one shared observable and the form callback, creates its
 * view and adds it in list order. It then loads data into each holder. Later calls find holders
 * either by uniqueID through viewMap or by scanning views for a matching keyId, sectionId or
 * itemViewId. The payload methods gather each holder's contribution into one JSONObject.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObservable
import org.json.JSONObject
import timber.log.Timber
import java.util.Observer

/**
 * Form view engine
 * This class is create a view from array of view holder
 */

class FormEngine : IFormEngine {

    /**
     * Order matters: holders are added to the layout and asked for payload data in this list's
     * order.
     */
    var views: ArrayList<out FormViewHolder>
        private set
    /**
     * When null, payLoadMap leaves "formId" out, since org.json's put with a null value removes
     * the name.
     */
    private var formId: Long?
    private val viewMap = HashMap<Long, FormViewHolder>()
    private var formCallBack: FormCallBack
    private var formConfig: FormConfig
    /**
     * One instance is shared by all holders, and each holder's observers are registered on it, so
     * notifications posted through it reach every registered holder.
     */
    private val formEngineObservable = FormEngineObservable<Any?>()
    private var view: View?

    private var parent: ViewGroup


    override fun getView(): View? {
        return view
    }

    fun setView(view: View?) {
        this.view = view
    }


    private val TAG = FormEngine::class.java.simpleName

    /**
     * Runs inflation, parent lookup and processViews in that order, so every holder is built and
     * mapped before the constructor returns; the !! throws if the inflated layout has no
     * parentView.
     */
    constructor(context: Context?, formId: Long?, views: ArrayList<FormViewHolder>, formCallBack: FormCallBack,formConfig: FormConfig) {
        this.views = views
        this.formId = formId
        this.formCallBack = formCallBack
        this.formConfig =formConfig
        this.view = LayoutInflater.from(context).inflate(R.layout.form_view_holder, null, false)
        this.parent  = this.getView()?.findViewById<ViewGroup>(R.id.parentView)!!
        processViews()
    }


    private fun processViews() {

        // A color of 0 keeps the layout's own background.
        if(formConfig.color != 0){
            parent.setBackgroundColor(formConfig.color)
        }

        views.forEach {
            it.formEngineObservable = formEngineObservable
            it.formCallBack = formCallBack
            Log.i(TAG, "processViews: $formCallBack")
            if (it.getObservers() != null) {
                formEngineObservable.addObserver(it.getObservers() as Observer)
                Log.i(TAG, "processViews: formObservers")
            }
            if (it.additionalObservers != null) {
                formEngineObservable.addObserver(it.additionalObservers as Observer)
                Log.i(TAG, "processViews: formObservers")
            }
            // create runs with the parent's context before setMargin and addView use the holder's
            // itemView.
            it.create(parent.context)

            if(formConfig.spacing != null ){
                it.setMargin(formConfig.spacing)
            }

            // A later holder with the same uniqueID replaces the earlier one here, but both stay
            // in views.
            this.viewMap[it.uniqueID] = it
            // Hidden fields are still added to the layout as GONE and still take part in the
            // payload methods.
            if (it.data.get("IS_HIDE_FIELD") == true) {
                it.itemView?.visibility = View.GONE
            }

            parent.addView(it.itemView)
        }


        // This is for to load the data from form data
        views.forEach {
            // A second pass, so data loading starts only after every holder is created, wired to
            // the observable and added.
            it.mapData()
        }
    }

    /**
     * An unknown id is only logged; a known id with null data throws at data!!.
     */
    override fun setData(uniqueID: Long, data: JSONObject?) {
        if (this.viewMap.containsKey(uniqueID)) {
            this.viewMap[uniqueID]!!.updateValue(data!!)

        } else {

            Log.wtf(FormEngine::class.java.simpleName, "setData: view map null", NullPointerException())


        }
    }

    /**
     * Null or unknown ids are ignored, as in setErrorView and hideError below.
     */
    override fun hide(uniqueID: Long?) {
        if (this.viewMap.containsKey(uniqueID)) {
            this.viewMap[uniqueID]!!.hideItemView()
        }
    }

    override fun setErrorView(uniqueID: Long?, error: String) {
        if (this.viewMap.containsKey(uniqueID)) {
            this.viewMap[uniqueID]!!.setError(error)
        }
    }

    override fun hideError(uniqueID: Long?) {
        if (this.viewMap.containsKey(uniqueID)) {
            this.viewMap[uniqueID]!!.hideError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TODO("Not yet implemented")
    }

    fun setIntentData(data: Intent?, requestCode: Int) {
        // Hands the intent data to the form fields whose view id matches the request code
        views.forEach {
            // Every holder whose itemViewId equals the request code gets the intent, not just the
            // first.
            if (requestCode == it.itemViewId) {
                it.setIntentData(data)
            }
        }
    }


    /**
     * Starts as {"formId":…, "data":{}} and lets each holder write into it. If any holder returns
     * null, the whole result is an empty JSONObject. An exception from one holder is logged and
     * the loop moves on to the next.
     */
    override fun payLoadMap(): JSONObject? {
        val payLoad = JSONObject()
        payLoad.put("formId", formId)
        payLoad.put("data", JSONObject())
        views.forEach {
            try {
                if (it.getSubmitData(payLoad) == null) {
                    return JSONObject()
                }
            } catch (e: Exception) {
                Timber.i(TAG, "payLoadMap: $e")
            }
        }

        // If no holder wrote into "data", the key is dropped; e.g. formId 5 gives {"formId":5}.
        if(payLoad.get("data").toString() == "{}"){
            payLoad.remove("data")

        }
        return payLoad
    }

    /**
     * Same flow as payLoadMap using getFormData, but with no formId and an empty "data" object
     * kept.
     */
    override fun payLoadMapRules(): JSONObject? {
        var payLoad = JSONObject()

        payLoad.put("data", JSONObject())
        views.forEach {

            try {
                if (it.getFormData(payLoad) == null) {
                    return JSONObject()
                }
            } catch (e: Exception) {
                Timber.i(TAG, "payLoadMap: $e")
            }

        }

        return payLoad
    }


    override fun filterEventMap(filterFieldId: Long, value: String) {
        views.forEach {

            try {
                // The whole list is scanned, so every holder sharing this keyId gets the rule.
                if(it.keyId == filterFieldId){
                    it.setFilterRule(value)
                }

            } catch (e: Exception) {
                Timber.i(TAG, "showEventMap: $e")
            }

        }
    }

    override fun showSectionEventMap(sectionName: Long?) {
        views.forEach {

            try {
                var sectionId = it.sectionId
                // A null section name matches no holder.
                if(sectionName != null && sectionId == sectionName){
                    it.showItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "showEventMap: $e")
            }

        }
    }
    override fun hideSectionEventMap(sectionName: Long?) {
        views.forEach {

            try {
                var sectionId = it.sectionId
                if(sectionName != null && sectionId == sectionName){
                    it.hideItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "showEventMap: $e")
            }

        }
    }

    override fun showEventMap(idName: Long) {
        views.forEach {

            try {
                if(it.keyId == idName){
                    it.showItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "showEventMap: $e")
            }

        }

    }


    override fun hideEventMap(idName: Long) {

        views.forEach {

            try {
                if(it.keyId == idName){
                    it.hideItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "hideEventMap: $e")
            }

        }
    }

    override fun enableEventMap(idName: Long) {
        views.forEach {

            try {
                if(it.keyId == idName){
                    it.enableItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "hideEventMap: $e")
            }

        }
    }
    override fun disableEventMap(idName: Long) {
        views.forEach {

            try {
                if(it.keyId == idName){
                    it.disableItemView()
                }

            } catch (e: Exception) {
                Timber.i(TAG, "hideEventMap: $e")
            }

        }
    }
    override fun setEventMap(idName: Long,value:String) {
        views.forEach {

            try {
                if(it.keyId == idName){
                    it.setActionData(value)
                }

            } catch (e: Exception) {
                Timber.i(TAG, "hideEventMap: $e")
            }

        }
    }



    /**
     * Not part of IFormEngine; a null id matches no holder, and every holder with the matching
     * keyId is updated.
     */
    fun isMandateEventMap(idName: Long?,actionData:Boolean) {
        views.forEach {

            try {
                var keyId = it.keyId
                if(idName != null && keyId == idName){
                    it.setisMandate(actionData)
                }

            } catch (e: Exception) {
                Timber.i(TAG, "hideEventMap: $e")
            }

        }
    }

}
