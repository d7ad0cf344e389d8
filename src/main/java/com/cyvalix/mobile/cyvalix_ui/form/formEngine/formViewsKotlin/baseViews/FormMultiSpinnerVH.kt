/*
 * Shows a form field where the user picks several entries from an enum map, and turns the choice
 * into a JSON array of ids. mapData reads the stored ids and splits the enum entries into the
 * options list and selectedList. setSpinnerAdapter then hands options to a MultiSpinnerAdapter and
 * keeps the summary text in step with each pick. setFilterRule and updateValue rebuild that state
 * and the adapter, while getSubmitData and getFormData read selectedList when the form is
 * collected. Every one of these methods shares the options and selectedList fields, so they must
 * be filled before the adapter is built.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.ColoredSpinnerData
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.CustomSpinnerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.MultiSpinnerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.MultiSpinnerData
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both constructor arguments are passed on with !!, so a null id or null data throws a
 * NullPointerException before any field is set.
 */
class FormMultiSpinnerVH (uniqueID:Long?,data: JSONObject?) :FormViewHolder(uniqueID!!,data!!){

    protected var label: TextView? = null
    var spinner: Spinner? = null
        protected set
    var selectedTxt: TextView? = null
    /**
     * Holds every enum entry with its isSelected flag taken from the stored value; it is the list
     * passed to each new MultiSpinnerAdapter.
     */
    var options: MutableList<MultiSpinnerData> = mutableListOf()
    /**
     * The adapter callback and selectListContains match entries in this list by content text
     * rather than by id.
     */
    var selectedList : MutableList<MultiSpinnerData> = mutableListOf()
    var isSpinnerExpanded = false

    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        spinner = getItemView()!!.findViewById(R.id.spinner)
        selectedTxt = getItemView()!!.findViewById(R.id.chooser)
        label?.text = getLabelName()
        if (isDisabled()) {
            disableItemView()
        }
        // An empty string or "[]" leaves selectedIds empty, so no entry starts selected; any other
        // value must parse as a JSON array or the JSONArray constructor throws.
        var selectedIds = JSONArray()
        if(getContentValue().length>0 && getContentValue()!="[]"){
            selectedIds = JSONArray(getContentValue())
        }
        // Each enum key is tested against every stored id. For example, stored "[3,5]" with keys
        // 3, 5 and 7 puts entries 3 and 5 into selectedList, and options gets all three with only
        // 3 and 5 flagged. Keys are cast to Long when added, so a key of another type throws a
        // ClassCastException.
        for ((key, value) in getEnumMap()){
            var isSelected= false
            for(i in 0 until selectedIds.length()){
                // Stored ids are cast to Int, then widened to Long to compare with the key.
                var item = selectedIds[i] as Int
                if(key is Long && item.toLong() == key){
                    selectedList.add(MultiSpinnerData(key,value as String,true))
                    isSelected=true
                }
            }
            if(isSelected)
                options.add(MultiSpinnerData(key as Long,value as String,true))
            else
                options.add(MultiSpinnerData(key as Long,value as String,false))
        }

        setSpinnerAdapter()
        selectedTxt?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                spinner?.performClick()
            }
        })

        // When the item view loses focus and this field's key is among the rule fields, a GetRules
        // event for the key is posted on the default EventBus.
        this.itemView?.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if(!b && getRuleFields().contains(getKeyId())){
                val getRules = GetRules(getKeyId())
                EventBus.getDefault().post(getRules)
            }
        }
    }



    /**
     * Builds a fresh adapter over options on each call, so mapData and setFilterRule both come
     * through here after changing the lists.
     */
    private fun setSpinnerAdapter() {

        var multiSpinnerAdapter = getMultiSpinnerAdapter()
        multiSpinnerAdapter.setSelectedIdList(selectedList)
        // The adapter reports each toggled entry, and its isSelected gives the new state. The
        // selectListContains checks keep a pick from being added twice or removed when absent.
        multiSpinnerAdapter.setOnItemClick { pick ->
            if(pick.isSelected && !selectListContains(pick)) {
                Log.i("FormViewHolder","setSpinnerAdapter: added $pick ${selectedList.contains(pick)}" )
                selectedList.add(pick)
            }else if(!pick.isSelected && selectListContains(pick)) {
                Log.i("FormViewHolder","setSpinnerAdapter: removed $pick ${selectedList.contains(pick)}" )
                // locate the selected entry with the same content
                var index = 0
                for (ele in selectedList) {
                    if (ele.content == pick.content){
                        break
                    }
                    index+=1
                }
                selectedList.removeAt(index)
            }
            Log.i("FormViewHolder","setSpinnerAdapter: ${selectedList.size} $selectedList" )
            // The summary shows the first pick plus a count of the rest, so picks A, B and C read
            // "A + 2". With no picks the text is cleared and a hint naming the label is shown.
            if(selectedList.size>1)
                selectedTxt?.text = selectedList[0].content + " + " + (selectedList.size - 1)
            else if (selectedList.size == 1)
                selectedTxt?.text = selectedList[0].content
            else{
                selectedTxt?.text = ""
                selectedTxt?.hint = "Select values for ${getLabelName()}"
            }
            // The adapter is given the updated list so its rows stay in step with selectedList.
            multiSpinnerAdapter.setSelectedIdList(selectedList)
        }
        // Sets the same summary once when the adapter is built, so stored values show before any
        // pick.
        if(selectedList.size>1)
            selectedTxt?.text = selectedList[0].content + " + " + (selectedList.size - 1)
        else if (selectedList.size == 1)
            selectedTxt?.text = selectedList[0].content
        else{
            selectedTxt?.text = ""
            selectedTxt?.hint = "Select values for ${getLabelName()}"
        }
        spinner?.adapter = multiSpinnerAdapter
        spinner?.visibility = View.VISIBLE
    }

    /**
     * Compares by content only, so two entries with the same text but different ids count as the
     * same pick.
     */
    private fun selectListContains(pick: MultiSpinnerData): Boolean {
        for(data in selectedList){
            if(data.content == pick.content){
                return true
            }
        }
        return false
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {
        TODO("Not yet implemented")
    }

    /**
     * Expects an object like {"values":[4,9]}, whose ids are cast to Int. Each listed id is
     * dropped from options and from selectedList, and then the adapter is rebuilt. Only the first
     * matching entry per id is removed, and the break ends the loop right after the remove so the
     * list is not iterated again after being changed.
     */
    override fun setFilterRule(value: String) {
        val jsonObject = JSONObject(value)
        val ids = jsonObject.getJSONArray("values")
        for(i in 0 until ids.length()){
            var id = ids.get(i)
            for( each in options){
                if(each.id == (id as Int).toLong()){
                    options.remove(each)
                    break
                }
            }
            for( each in selectedList){
                if(each.id == (id as Int).toLong()){
                    selectedList.remove(each)
                    break
                }
            }
        }
        setSpinnerAdapter()
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        spinner?.isClickable = true
        spinner?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

    }

    override fun disableItemView() {
        spinner?.isClickable = false
        spinner?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_disable, 0)

    }

    fun getSpinnerAdapter(stringArray: List<String>?): ArrayAdapter<String> {
        return ArrayAdapter(context!!, R.layout.spinner_text, stringArray!!)
    }

    fun getColoredSpinnerAdapter(coloredSpinnerData:List<ColoredSpinnerData>?):CustomSpinnerAdapter{
        return CustomSpinnerAdapter(itemView!!.context,R.layout.colored_spinner_item, R.id.priority_tv, coloredSpinnerData as List<ColoredSpinnerData>)
    }

    fun getMultiSpinnerAdapter():MultiSpinnerAdapter{
        return MultiSpinnerAdapter(itemView!!.context,R.layout.multi_spinner_drop_down_list_item, R.id.pickList_name, options)
    }

    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        // mapData appends to options and selectedList, so both are cleared before rebuilding.
        options.clear()
        selectedList.clear()
        mapData()
    }

    /**
     * Taps on the spinner notify observers with this holder, then pass onClickLogic to
     * onInteraction inside an ActivityRunnable that supplies its activity.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.spinner){

            notifyObserver(this)
            onInteraction(object : ActivityRunnable(){
                override fun run() {
                    onClickLogic(activity)
                }

            })
        }
    }

    fun onClickLogic(activity: AppCompatActivity?) {

    }

    protected fun setRightDrawable(i: Int) {
        selectedTxt!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0)
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_multispinner
    }

    /**
     * A non-empty selection puts the ids straight into the given object when isDefault() is true,
     * or into its nested "data" object otherwise; getJSONObject throws if "data" is missing. The
     * result is what putOpt returns, or null when jsonObject is null.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        var finalObject: JSONObject? = null
        if (selectedList.size > 0) {
            var ids = mutableListOf<Long>()
            for(each in selectedList){
                ids.add(each.id)
            }
            finalObject= if(isDefault()){
                jsonObject?.putOpt(getFieldName(),JSONArray(ids))
            }else{
                val dataObject = jsonObject?.getJSONObject("data")
                dataObject?.putOpt(getFieldName(),JSONArray(ids))
            }
            return finalObject
        } else {
            // A mandatory field with nothing picked shows a toast and returns null instead of the
            // object.
            if(isMandate()){
                Toast.makeText(context!!, "Select ${getLabelName()}", Toast.LENGTH_SHORT).show()
                return null
            }
            // finalObject is still null at this point, so the field is always written as JSON null
            // at the top level, even when isDefault() is false.
            return finalObject?:jsonObject?.putOpt(getFieldName(),JSONObject.NULL)
        }
    }

    /**
     * Collects ids the same way as getSubmitData, but an empty selection neither checks the
     * mandatory flag nor writes a null, and the object comes back unchanged.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        var finalObject: JSONObject? = null
        if (selectedList.size>0) {
            var ids = mutableListOf<Long>()
            for(each in selectedList){
                ids.add(each.id)
            }
            finalObject= if(isDefault()){
                jsonObject?.putOpt(getFieldName(),JSONArray(ids))
            }else{
                val dataObject = jsonObject?.getJSONObject("data")
                dataObject?.putOpt(getFieldName(),JSONArray(ids))
            }
            return finalObject
        } else {
            return jsonObject
        }
    }

    /**
     * Indexes 0 to 3 of getDP's result become the left, top, right and bottom margins. The item
     * view's layout params must be LinearLayout.LayoutParams or the cast throws.
     */
    override fun setMargin(spacing: Spacing?) {
        val params = itemView!!.layoutParams as LinearLayout.LayoutParams
        val spacingValues = getDP(spacing!!)
        params.setMargins(spacingValues[0],spacingValues[1],spacingValues[2],spacingValues[3])
        itemView!!.layoutParams = params
    }

    override fun getObservers(): FormEngineObserver<*>? {
        return null
    }
}
