/*
 * Base class for one form field built from a JSON description. The init block reads the field's
 * label, name, flags, ids, rule list, enum map and content value from data; a missing key falls
 * back to "", -1, false or an empty list. create must run before any method that uses the view,
 * the context or the error label, because it builds the wrapper those read through !!. Subclasses
 * supply the layout, the data mapping and the enable and disable behaviour. User actions leave
 * through notifyObserver to the observable and through onInteraction to the form callback.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormSiteVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObservable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import java.util.Objects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * uniqueID is the holder's identity for equals and hashCode; data is the JSON read by the init
 * block, and updateValue replaces it.
 */
abstract class FormViewHolder(
    @get:JvmName("uniqueIDValue") val uniqueID: Long,
    var data: JSONObject
)  : AppCompatActivity(),View.OnClickListener {

    companion object {
        const val TAG = "FormViewHolder"

        /**
         * JSON keys read from data by the init block; the IS_DEFAULT key feeds isDefault and
         * IS_HIDE_FIELD feeds hideField.
         */
        const val KEY_LABEL_NAME = "LABEL_NAME"
        const val KEY_FIELD_OBJECT = "FIELD_OBJECT"
        const val KEY_FIELD_NAME = "FIELD_NAME"
        const val KEY_CONTENT_VALUE = "CONTENT_VALUE"
        const val KEY_ENUM_MAP = "ENUM_MAP"
        const val KEY_IS_MANDATE = "IS_MANDATE"
        const val KEY_HIDE_FIELD = "IS_HIDE_FIELD"
        const val KEY_DISABLE_FIELD = "IS_DISABLE_FIELD"
        const val KEY_DISPLAY_TYPE = "DISPLAY_TYPE"
        const val KEY_UNIQUE_ID = "UNIQUE_ID"
        const val KEY_SECTION_ID = "SECTION_ID"
        const val KEY_RULE_FIELD = "RULE_FIELDS"
        const val KEY_IS_SYSTEM = "IS_DEFAULT"
    }

    /**
     * Set from the UNIQUE_ID key; it stays -1 when that key is missing or cannot be read as a
     * number.
     */
    @get:JvmName("keyIdValue")
    var keyId = -1L

    /**
     * Stays -1 until notifyObserver receives a FormSiteVH, then holds that holder's selectedId.
     */
    @get:JvmName("selectedSiteIdValue")
    var selectedSiteId = -1L

    lateinit var objectString: String
        protected set

    @get:JvmName("labelNameValue")
    protected lateinit var labelName: String

    @get:JvmName("fieldNameValue")
    lateinit var fieldName: String
        protected set

    @get:JvmName("isMandateValue") @set:JvmName("setMandateValue")
    protected var isMandate = false

    protected var hideField = false

    @get:JvmName("isDisabledValue")
    protected var isDisabled = false

    /**
     * The 0 default is always overwritten by init, with -1 when SECTION_ID is missing.
     */
    var sectionId = 0L

    @get:JvmName("ruleFieldsValue")
    lateinit var ruleFields: List<Long>
        protected set

    @get:JvmName("isDefaultValue")
    protected var isDefault = false

    /**
     * Target of notifyObserver; while it is null, notifications are dropped and logged.
     */
    var formEngineObservable: FormEngineObservable<*>? = null

    open var  additionalObservers: FormEngineObserver<*>? = null

    @get:JvmName("enumMapValue")
    lateinit var enumMap: HashMap<*,*>
        protected set

    @get:JvmName("contentValueValue")
    protected lateinit var contentValue: String

    /**
     * Set by create from the error layout; setError and hideError throw NullPointerException
     * before create runs.
     */
    private var tvError: TextView? = null

    /**
     * 0 until create generates an id and assigns it to the wrapper.
     */
    @get:JvmName("itemViewIdValue")
    var itemViewId = 0

    /**
     * The vertical wrapper that create builds around the field layout and the error view; null
     * until then, so the !! callers need create first.
     */
    @get:JvmName("itemViewValue")
    var itemView: View? = null
        private set

    var formCallBack: FormCallBack? = null

    init {

        this.objectString = getValue(KEY_FIELD_OBJECT)

        this.labelName = getValue(KEY_LABEL_NAME)

        this.fieldName = getValue(KEY_FIELD_NAME)

        this.isMandate = getBool(KEY_IS_MANDATE)

        this.hideField = getBool(KEY_HIDE_FIELD)

        this.isDisabled = getBool(KEY_DISABLE_FIELD)

        this.keyId = getLong(KEY_UNIQUE_ID)

        this.sectionId = getLong(KEY_SECTION_ID)

        this.ruleFields = getList(KEY_RULE_FIELD)

        this.isDefault = getBool(KEY_IS_SYSTEM)

        // For the "Attachment" label, enumMap is never assigned and contentValue only by
        // updateValue, so reading them before that throws UninitializedPropertyAccessException.
        if (labelName != "Attachment") {
            // A missing ENUM_MAP key yields an empty map from getMapData, so the !! does not fire
            // in that case.
            this.enumMap = getMapData(KEY_ENUM_MAP)!!

            this.contentValue = getValue(KEY_CONTENT_VALUE)
        }

    }

    /**
     * Needs create to have run, because the color lookup takes itemView's context through !!. The
     * isDefault parameter shadows the field, so callers pass the flag explicitly.
     */
    fun setTextColor(tv: TextView, isDefault: Boolean) {
        Log.d(TAG, "setTextColor: isDefault $isDefault")
        tv.setTextColor(
            ContextCompat.getColor(
                getContext()!!,
                if (isDefault) R.color.task_input_heading else R.color.overviewSubjectColor
            )
        )
    }

    /**
     * Null until create sets itemView.
     */
    fun getContext():Context? = itemView?.context;

    // The field holders read the members above both as properties and through Java-style accessors.
    val context: Context?
        @JvmName("contextValue") get() = getContext()

    /**
     * Plain getters kept beside the JvmName-renamed property getters so the two don't clash on the
     * JVM. getItemView throws NullPointerException before create.
     */
    fun getUniqueID(): Long = uniqueID
    fun getKeyId(): Long = keyId
    fun getSelectedSiteId(): Long = selectedSiteId
    fun getLabelName(): String = labelName
    fun getFieldName(): String = fieldName
    protected fun isMandate(): Boolean = isMandate
    protected fun setMandate(mandate: Boolean) { isMandate = mandate }
    protected fun isDisabled(): Boolean = isDisabled
    fun getRuleFields(): List<Long> = ruleFields
    protected fun isDefault(): Boolean = isDefault
    fun getEnumMap(): HashMap<*, *> = enumMap
    protected fun getContentValue(): String = contentValue
    fun getItemViewId(): Int = itemViewId
    fun getItemView(): View = itemView!!

    /**
     * Only contentValue is refreshed from the new data; label, flags, ids and enumMap keep their
     * values from construction. For an Attachment holder, this is what first initializes
     * contentValue.
     */
    open fun updateValue(data: JSONObject) {
        this.data = data
        this.contentValue = getValue(KEY_CONTENT_VALUE)
    }

    /**
     * A FormSiteVH argument first records its selectedId. The argument is evaluated only when
     * formEngineObservable is non-null, and then a null argument throws at o!!.
     */
    protected fun notifyObserver(o : Any?) {
        if (o is FormSiteVH){
            this.selectedSiteId = o.selectedId
        }
        formEngineObservable?.notifyObservers(o!!)?:run {
            Log.wtf(TAG,"notifyObserver: FormEngineObservable",NullPointerException())
        }
    }

    /**
     * A missing key makes org.json throw JSONException, so the field becomes an empty string and
     * the stack trace is printed.
     */
    private fun getValue(@NonNull key : String) : String {
        return  try {
            data.getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * For example, a JSONArray [3, 7] becomes listOf(3L, 7L), and a missing key gives an empty
     * list.
     */
    private fun getList(@NonNull key : String) : List<Long> {
        return  try {
            // A JSONArray is read element by element; any other value that is not a List fails
            // with ClassCastException.
            val value = data.get(key)
            if (value is JSONArray) List(value.length()) { value.getLong(it) } else value as List<Long>
        } catch (e: JSONException) {
            e.printStackTrace()
            listOf()
        }
    }

    /**
     * A missing or non-numeric value gives -1, the same value keyId starts with.
     */
    private fun getLong(@NonNull key : String) : Long {
        return  try {
            data.getLong(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Gives false for a missing key or for a value org.json cannot read as a boolean.
     */
    private fun getBool(@NonNull key : String) : Boolean {
        return  try {
            data.getBoolean(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Starts as an empty map, so a missing key returns it rather than null. A present value that
     * is not a HashMap throws ClassCastException, which this catch does not handle.
     */
    private fun getMapData(key : String) : HashMap<*, *>? {
        var map : HashMap<*, *>?  = HashMap<Any,Any>()
        try {
           map = data.get(key) as HashMap<*, *>
        } catch (e: JSONException) {
            e.printStackTrace()
        }
       return map
    }

    abstract fun mapData()

    /**
     * Layout resource that create inflates; its root must be a ViewGroup, because create casts it.
     */
    abstract fun getLayoutID() : Int

    // Wraps the field layout and a hidden error label in a vertical container
    fun create(context: Context) : View {
        val mainView = View.inflate(context,getLayoutID(),null)
        val errorView = View.inflate(context,R.layout.form_item_error_view,null)
        tvError =  errorView.findViewById(R.id.tvError)
        errorView.setVisibility(false)
        itemView = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            addView(mainView)
            addView(errorView)
        }
        // Each call generates a fresh id, so calling create again gives a new wrapper with a new
        // id and replaces itemView and tvError.
        itemViewId = View.generateViewId()
        itemView?.id = itemViewId
        (mainView as ViewGroup).forEach { view ->
            if(view != null){
                try {
                    // Only the direct children of the layout root get this holder as click
                    // listener, and any exception from that call is swallowed.
                    view.setOnClickListener(this)
                }catch (e: Exception){
                }
            }
        }
        itemView?.setOnClickListener(this)
        // Returns the inflated field layout, not the wrapper; the wrapper is reachable through
        // itemView.
        return mainView
    }

    /**
     * This and the two methods below require create first, since itemView is read with !!.
     */
    fun isItemVisible() : Boolean {
        return  itemView!!.isVisible
    }

    fun hideItemView() {
        itemView!!.setVisibility(View.GONE)
    }

    fun showItemView() {
        itemView!!.setVisibility(View.VISIBLE)
    }


    /**
     * A Boolean overload beside View's own setVisibility(Int). Null or false give GONE rather than
     * INVISIBLE, so a hidden error view takes no space.
     */
    private fun View.setVisibility(visible: Boolean?) {
        visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * Forwards only when both the callback and data are non-null; otherwise the call does nothing.
     */
    protected fun onInteraction(data: ActivityRunnable?) {
        if (formCallBack != null && data != null) {
            Log.i(TAG, "onInteraction: $data")
            formCallBack?.onInteraction(data)
        }
    }


    /**
     * Holders with the same uniqueID are equal whatever their data, so in sets and map keys a
     * duplicate id collapses to one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is FormViewHolder) {
            return false
        } else {
            return uniqueID == other.uniqueID
        }
    }

    override fun hashCode(): Int {
       return  Objects.hash(uniqueID)
    }

    /**
     * Shows the message in the error label under the field layout; create must have run first.
     */
    fun setError(error: String) {
        tvError!!.text = error
        tvError!!.setVisibility(true)
    }

    fun hideError() {
        tvError!!.setVisibility(false)
    }

    /**
     * Converts the dp spacing to pixels in start, top, end, bottom order, truncating each value.
     * For example, at density 2.75 a start of 5 gives 13.75, stored as 13. Needs create first for
     * the context.
     */
    protected fun getDP(padding: Spacing): IntArray {
        val result = IntArray(4)
        val resources: Resources = getContext()!!.resources
        val scale = resources.displayMetrics.density

        result[0] = (padding.start * scale).toInt()
        result[1] = (padding.top * scale).toInt()
        result[2] = (padding.end * scale).toInt()
        result[3] = (padding.bottom * scale).toInt()

        return result
    }


    abstract fun getObservers(): FormEngineObserver<*>?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    open abstract fun getFormData(get_data: JSONObject?): JSONObject?

    open abstract fun getSubmitData(get_data: JSONObject?): JSONObject?

    abstract fun disableItemView()

    abstract fun enableItemView()

    abstract fun setFilterRule(jsonObject: String)

    abstract fun setMargin(padding: Spacing?)

    abstract fun setActionData(data:String)

    abstract fun setIntentData(data: Intent?)

    abstract fun setisMandate(mandate: Boolean)


}
