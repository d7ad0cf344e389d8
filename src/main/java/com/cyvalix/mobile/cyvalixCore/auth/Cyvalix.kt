/*
 * Keeps app-wide sign-in settings in a companion object, backed by PreferenceHelper, and runs the
 * login and account-download flow against the API. initialize(context) must run first: it sets the
 * shared context, preferences and database, then rebuilds the shared APIHeaders map. Callers then
 * go through with(context) to get an AuthBuilder, which builds a Cyvalix whose secondary
 * constructor writes the domain URL, logging flag and app type into preferences. login posts the
 * credentials, stores the returned token and adds it as the Authorization header, then hands the
 * same ApiSource to getAccount. getAccount fetches the account and reading-field units on an IO
 * coroutine and stores them in preferences and the database, reporting each stage to the listener.
 */
package com.cyvalix.mobile.cyvalixCore.auth

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import androidx.annotation.RequiresPermission
import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.APIHeaders
import com.cyvalix.mobile.cyvalixCore.api.ApiSource
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper.Error
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper.Success
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.ACCOUNT_API_FAILED
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.ACCOUNT_API_INITIATED
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.ACCOUNT_API_SUCCESSFUL
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.LOGIN_FAILED
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.LOGIN_INITIATED
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE.LOGIN_SUCCESSFUL
import com.cyvalix.mobile.cyvalixCore.auth.dataBase.DBInteraction
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import com.cyvalix.mobile.cyvalixCore.auth.model.BaseModel
import com.cyvalix.mobile.cyvalixCore.auth.model.Site
import com.cyvalix.mobile.cyvalixCore.auth.model.User
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.database.CyvalixCoreDataBase
import com.cyvalix.mobile.cyvalixCore.model.CurrentUser
import com.cyvalix.mobile.cyvalixCore.model.ReadingFieldUnit
import com.cyvalix.mobile.cyvalixCore.util.RetrofitUtil
import com.cyvalix.mobile.cyvalixCore.util.getBooleanOrNull
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor's context argument is not kept; members read the companion's context and
 * preferences instead. The secondary constructor's domainURL and appType setters throw while
 * preferenceHelper is null, so initialize must run before construction.
 */
@Suppress("PropertyName")
class Cyvalix(context: Context?) {
    /**
     * Receives the LOGIN_* and ACCOUNT_API_* states. login and getAccount dereference it with !!,
     * so it must be non-null when they run; only the secondary constructor sets it.
     */
    private var cyvalixAuthListener: CyvalixListener<Any>? = null
    private var appVersion: String? = null

    /**
     * Writes straight into the companion, so every instance overwrites the shared settings. A null
     * domainURL is stored in preferences as "", and loggable = false is still stored because only
     * null is ignored.
     */
    constructor(
        context: Context?,
        domainURL: String?,
        appVersion: String?,
        appType: String,
        loggable: Boolean = false,
        cyvalixAuthListener: CyvalixListener<Any>?
    ) : this(context) {
        this.cyvalixAuthListener = cyvalixAuthListener
        Companion.domainURL = domainURL
        this.appVersion = appVersion
        Companion.loggable = loggable
        Companion.appType = appType
    }

    companion object {
        private const val TAG = "Cyvalix"

        /**
         * Set only by initialize. While it is null, every getter and setter of portalAppType,
         * appType, domainURL and domainTypeURL throws NullPointerException.
         */
        @SuppressLint("StaticFieldLeak")
        var preferenceHelper: PreferenceHelper? = null

        @SuppressLint("StaticFieldLeak")
        var coreDataBase: CyvalixCoreDataBase? = null

        @SuppressLint("StaticFieldLeak")
        var context: Context? = null

        /**
         * The getter ignores the backing field and returns the stored preference through !!, so it
         * throws if that preference is null; the initial "null" string is never returned. The
         * setter stores "tenant" for a null value but keeps null in the backing field.
         */
        @JvmStatic
        var portalAppType: String? = "null"
            get() {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                return preferenceHelper!!.portalAppType!!
            }
            set(value) {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                preferenceHelper!!.portalAppType = value ?: "tenant"
                field = value
            }

        /**
         * Reads and writes go to PreferenceHelper.iAppType; the "service" default lives only in
         * the backing field, which the getter never returns.
         */
        @JvmStatic
        var appType: String = "service"
            get() {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                return preferenceHelper!!.iAppType!!
            }
            set(value) {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                preferenceHelper!!.iAppType = value
                field = value
            }

        /**
         * The getter returns the preference as is, which may be null. The setter turns null into
         * "" before storing, so a later read gets whatever PreferenceHelper returns for "".
         */
        var domainURL: String? = null
            get() {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                return preferenceHelper!!.domainURL
            }
            set(value) {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                preferenceHelper!!.domainURL = value ?: ""
                field = value
            }

        /**
         * Same pattern as domainURL, backed by PreferenceHelper.domainTypeURL.
         */
        var domainTypeURL: String? = null
            get() {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                return preferenceHelper!!.domainTypeURL
            }
            set(value) {
                if (preferenceHelper == null) {
                    throw NullPointerException(
                        "Preference helper is not initialised \n" +
                                " Make sure ${this.javaClass.simpleName}" +
                                ".initialize(context) called before"
                    )
                }
                preferenceHelper!!.domainTypeURL = value ?: ""
                field = value
            }

        /**
         * Unlike the properties above, this one does not throw when preferences are missing: the
         * getter yields null. The setter ignores null, so assigning null never clears a stored
         * flag.
         */
        @JvmStatic
        var loggable: Boolean? = null
            get() = preferenceHelper?.loggable
            set(value) {
                if (value == null){
                    return
                }
                preferenceHelper?.loggable = value
                field = value
            }

        /**
         * Function forms of the properties above, as the app calls them; the JVM names differ
         * from the property getters.
         */
        @JvmName("preferenceHelperOf") fun getPreferenceHelper() = preferenceHelper
        @JvmName("coreDataBaseOf") fun getCoreDataBase() = coreDataBase
        @JvmName("contextOf") fun getContext() = context
        @JvmName("portalAppTypeOf") fun getPortalAppType() = portalAppType
        @JvmName("appTypeOf") fun getAppType() = appType
        @JvmName("domainURLOf") fun getDomainURL() = domainURL

        /**
         * Returns the shared map that initialize fills and parseResponse updates with the
         * Authorization header.
         */
        fun getHeaders(): ArrayMap<String, String> {
            return APIHeaders.get()
        }

        /**
         * A single listener shared by all instances, set through setAuthListener; login and
         * getAccount report to the instance's own cyvalixAuthListener instead.
         */
        var authListener: CyvalixListener<Any>? = null

        /**
         * Any failure leaves an empty string, so the header is still sent but empty. Example:
         * "Cyvalix/1.2(Android 13; Pixel 7)" when the model already begins with the manufacturer
         * name.
         */
        private fun getUserAgent(context: Context): String {
            var userAgent = ""
            try {
                userAgent =
                    "Cyvalix/" + getAppVersionName(context).toString() + "(" + "Android " + getAndroidVersion() + "; " + getDeviceName() + ")"
            } catch (e: Exception) {
            }
            return userAgent
        }

        /**
         * Uses the companion context, so it returns false when initialize has not run: the service
         * lookup yields null and the chain stays null.
         */
        @RequiresPermission(ACCESS_NETWORK_STATE)
        fun isOnline(): Boolean {
            val connectivityManager: ConnectivityManager? =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
        }

        /**
         * Returns true only when the active network reports cellular, Wi-Fi or ethernet transport,
         * checked in that order so only the first match is logged. No active network, or no
         * capabilities for it, gives false.
         */
        fun isNetworkAvailable(context: Context): Boolean {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            connectivityManager?.run {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    TODO("VERSION.SDK_INT < M")
                }
                connectivityManager.getNetworkCapabilities(activeNetwork)?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                            return true
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                            return true
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                            return true
                        }
                        else -> {}
                    }
                }
            }
            return false
        }

        /**
         * Leaves "" when reading the release string throws.
         */
        private fun getAndroidVersion(): String {
            var release = ""
            try {
                release = Build.VERSION.RELEASE
            } catch (e: Exception) {
            }
            return release
        }

        /**
         * The startsWith check is case-sensitive and avoids repeating the maker. With manufacturer
         * "maker": model "maker A1" returns "maker A1" as is, while model "A1" becomes "maker A1".
         * Any exception leaves "".
         */
        private fun getDeviceName(): String? {
            var deviceName = ""
            try {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                deviceName =
                    if (model.startsWith(manufacturer)) {
                        model
                    } else {
                        "$manufacturer $model"
                    }
            } catch (e: Exception) {
            }
            return deviceName
        }

        /**
         * Any failure, such as the package not being found, prints the stack trace and returns "".
         */
        fun getAppVersionName(context: Context): String {
            var versionName = ""
            try {
                val pInfo: PackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = pInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionName
        }

        /**
         * Order matters: preferences must exist before the stored token and domain URL are read.
         * Clearing APIHeaders first means a repeated call rebuilds the map rather than keeping
         * stale entries. Authorization is added only when a token was saved by an earlier login.
         */
        @JvmStatic
        fun initialize(context: Context) {
            Companion.context = context
            preferenceHelper = PreferenceHelper(context)
            coreDataBase = CyvalixCoreDataBase.getDbInstance(context)
            APIHeaders.clear()
            if (preferenceHelper != null) {
                val authToken: String? = preferenceHelper?.authToken
                if (authToken != null) {
                    APIHeaders.put(
                        "Authorization",
                        "Bearer cyvalix " + authToken
                    )
                }
            }
            APIHeaders.put("X-Device-Type", "android")
            APIHeaders.put("X-App-Version", getAppVersionName(context))
            APIHeaders.put("CurrentUser-Agent", getUserAgent(context))
            // When no domain URL is stored, toString on the null value sends the literal text
            // "null".
            APIHeaders.put("X-Current-Org", preferenceHelper?.domainURL.toString())
            APIHeaders.put("X-Tab-Id", "-1")
            Log.d(TAG, APIHeaders.get().keys.toString())
        }

        /**
         * Initializes, then runs exactly one of the two callbacks, chosen by the stored
         * userLoggedIn flag.
         */
        @JvmStatic
        fun Context.run(ifNotLoggedIn: Runnable, ifLoggedIn: Runnable) {
            initialize(this)
            preferenceHelper?.run {
                if (!userLoggedIn) {
                    ifNotLoggedIn.run()
                } else {
                    ifLoggedIn.run()
                }
            }
        }

        /**
         * Same choice as Context.run, taking Kotlin lambdas and logging the stored preference keys
         * and login flag first.
         */
        @JvmStatic
        fun CyvalixAuthRun(context: Context, ifNotLoggedIn: () -> Unit, ifLoggedIn: () -> Unit) {
            initialize(context)
            Logger.d("Preference keys ${preferenceHelper?.getAll()?.keys}")
            Logger.d("is logged in ${preferenceHelper?.userLoggedIn.toString()}")

            preferenceHelper?.run {
                if (!userLoggedIn) {
                    ifNotLoggedIn()
                } else {
                    ifLoggedIn()
                }
            }
        }

        /**
         * Runs initialize before returning the builder, so the property setters the builder's
         * constructor call reaches do not throw.
         */
        @JvmStatic
        fun with(context: Context): AuthBuilder {
            initialize(context)
            return AuthBuilder(context)
        }

        /**
         * Builds up to two uppercase initials. "red blue green" gives "RBG", which is cut to "RB";
         * a single word "kite" gives "KI"; "k" gives "K". Null-free empty input gives "UN".
         */
        fun getTrimmedUserName(name: String): String {
            var UserName: String
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(" ")) {
                    UserName = ""
                    val arr = name.split(" ".toRegex()).toTypedArray()
                    for (w in arr) {
                        // consecutive or trailing spaces give empty words
                        if (w.isNotEmpty()) UserName += w[0]
                    }
                    UserName = UserName.uppercase()
                    // Keeps only the first two initials when there are three or more words.
                    if (UserName.length > 2) {
                        UserName = UserName.substring(0, 2)
                        UserName = UserName.uppercase()
                    }
                } else {
                    UserName = name.substring(0, minOf(2, name.length))
                    UserName = UserName.uppercase()
                }
            } else {
                UserName = ("UN")
            }

            return UserName
        }
    }

    /**
     * Reads the login flag through a new PreferenceHelper for the given context; a null context
     * throws at the !!.
     */
    fun isLoggedIn(context: Context?): Boolean {
        return PreferenceHelper(context!!).userLoggedIn
    }


    /**
     * Collects settings for the Cyvalix constructor; login and getAccount each build a new
     * instance, which also writes these values into the shared preferences.
     */
    class AuthBuilder constructor(private val context: Context) {
        /**
         * These defaults match the secondary constructor's defaults, so unset builder fields
         * behave like omitted arguments.
         */
        private var domainURL: String? = null
        private var appVersion: String? = null
        private var appType: String = "service"
        private var isLoggable = false

        private var cyvalixAuthListener: CyvalixListener<Any>? = null

        fun setDomainURL(domainURL: String?): AuthBuilder {
            this.domainURL = domainURL
            return this
        }

        fun setAppType(appType: String): AuthBuilder {
            this.appType = appType
            return this
        }

        fun setAppVersion(appVersion: String?): AuthBuilder {
            this.appVersion = appVersion
            return this
        }

        fun setIsLoggable(isLoggable: Boolean): AuthBuilder {
            this.isLoggable = isLoggable
            return this
        }

        fun setCyvalixAuthListener(cyvalixAuthListener: CyvalixListener<Any>?): AuthBuilder {
            this.cyvalixAuthListener = cyvalixAuthListener
            return this
        }

        fun getCyvalixAuthListener(): CyvalixListener<Any>? {
            return cyvalixAuthListener
        }


        /**
         * Each call runs the secondary constructor again, which rewrites the domain URL, logging
         * flag and app type in shared preferences.
         */
        private fun create(): Cyvalix {
            return Cyvalix(
                context,
                domainURL,
                appVersion,
                appType,
                isLoggable,
                cyvalixAuthListener
            )
        }

        /**
         * Cyvalix.login waits inside runBlocking, so this call blocks the calling thread until the
         * POST returns.
         */
        fun login(username: String?, password: String?) {
            create().login(username, password)
        }

        fun getAccount(apiSource: ApiSource) {
            // Each create() builds a new Cyvalix; the listener set here goes to the shared
            // companion authListener, while the second instance uses the builder's own listener
            // for its callbacks.
            create().setAuthListener(cyvalixAuthListener)
            create().getAccount(apiSource)
        }
    }

    /**
     * Form fields for the login POST; RetrofitUtil turns the map into the request body. The log
     * line leaves out the password.
     */
    private fun getJsonObject(
        userName: String,
        password: String,
        domainURL: String
    ): HashMap<String, String> {
        val jsonObject = HashMap<String, String>()
        jsonObject["domainname"] = domainURL
        jsonObject["username"] = userName
        jsonObject["password"] = password
        Log.e("getJsonObject", "getJsonObject: domainname=$domainURL, username=$userName")
        return jsonObject
    }

    /**
     * Writes the companion authListener, so the value is visible to every instance, not just this
     * one.
     */
    fun setAuthListener(cyvalixAuthListener: CyvalixListener<Any>?) {
        authListener = cyvalixAuthListener
    }

    /**
     * Sequence: report LOGIN_INITIATED, block on the POST, then on Success parse the token, mark
     * the user logged in, report LOGIN_SUCCESSFUL with the raw body and start getAccount. On
     * Error, report LOGIN_FAILED with the wrapper's error. A null listener throws before any
     * request is made; null credentials or domainURL throw inside runBlocking.
     */
    fun login(
        userName: String?,
        password: String?
    ) {

        // A fresh ApiSource per login; the same one is passed on to getAccount for the follow-up
        // calls.
        val apiSource = API.newApiSource()
        cyvalixAuthListener!!.loginStatusListener(LOGIN_INITIATED, null, null)

        val wrapper = runBlocking {
            apiSource.post(
                Constants.loginURL,
                RetrofitUtil.getRequestBody(getJsonObject(userName!!, password!!, domainURL!!))
            )
        }
        when (wrapper) {
            is Success -> {
                val responseBody = wrapper.body
                // The body is read once into res, and res is reused for parsing and for the
                // listener.
                val res = responseBody.string()
                Log.e("login", "login: response received")
                parseResponse(res, userName, password)
                // Set here as well as in parseResponse, so the flag is true even when the response
                // carried no token.
                preferenceHelper?.userLoggedIn = true
                cyvalixAuthListener?.loginStatusListener(LOGIN_SUCCESSFUL, res, null)
                Log.i(TAG, "login: $apiSource")
                // getAccount only launches a coroutine and returns, so LOGIN_SUCCESSFUL reaches
                // the listener before any account data is stored.
                getAccount(apiSource)
            }
            is Error -> {
                cyvalixAuthListener?.loginStatusListener(LOGIN_FAILED, wrapper.error, null)
            }
            else -> {}
        }
    }

    /**
     * Expects a body of the form {"jsonresponse":{"token":...}}. Without a jsonresponse object,
     * optJSONObject yields null and the has call throws.
     */
    private fun parseResponse(
        response: String,
        username: String?,
        password: String?
    ) {
        val jsonObject = JSONObject(response)
        val responseObj = jsonObject.optJSONObject("jsonresponse")

        // Only when a token is present is it saved and the Authorization header replaced, so the
        // getAccount requests that follow carry it.
        if (responseObj.has("token")) {

            preferenceHelper?.apply {
                this.authToken = responseObj.optString("token")
                Log.e(TAG, "parseResponse: authToken saved")
                APIHeaders.put(
                    "Authorization",
                    "Bearer cyvalix " + this.authToken
                )
                this.domainURL = this.domainURL!!
                if (username != null)
                    this.email = username
                this.userPassword = responseObj.optString(password)
                this.userLoggedIn = true
            }
        }
    }

    /**
     * Reports ACCOUNT_API_INITIATED on the caller's thread, then issues two GETs one after the
     * other on an IO coroutine, so later callbacks arrive off the main thread. The reading-fields
     * request runs even when the account request failed.
     */
    fun getAccount(
        apiSource: ApiSource
    ) {
        cyvalixAuthListener!!.loginStatusListener(ACCOUNT_API_INITIATED, null, null)

        CoroutineScope(Dispatchers.IO).launch {

            /**
             * Get user information
             */
            val w1 = apiSource.get(Constants.accountURL)
            when (w1) {
                is Success -> {
                    val responseBody = w1.body
                    val accountResponse = responseBody.string()

                  // Waits for parseAccount to finish before ACCOUNT_API_SUCCESSFUL is sent, so the
                  // listener sees data already stored. An exception from parsing ends the
                  // coroutine with neither a success nor a failure callback.
                  runBlocking {
                        parseAccount(
                            accountResponse,
                            preferenceHelper!!,
                            DBInteraction(context)
                        )
                    }
                    cyvalixAuthListener?.loginStatusListener(
                        ACCOUNT_API_SUCCESSFUL,
                        accountResponse,
                        null
                    )
                }
                is Error -> {
                    // Passes the whole wrapper as the payload, whereas login passes only its
                    // error.
                    cyvalixAuthListener?.loginStatusListener(ACCOUNT_API_FAILED, w1, null)
                }
                else -> {}
            }

            /**
             * Get reading field units
             */
            val w2 = apiSource.get(Constants.readingFieldsURL)
            // Expects {"result":{"readingFieldUnits":...}} and stores a one-element list. Any
            // result other than Success is ignored and no callback is sent.
            when (w2) {
                is Success -> {
                    val responseBody = w2.body
                    val readingFieldsJson = responseBody.string()
                    val jsonObject = JSONObject(readingFieldsJson)

                    // get throws JSONException if "result" is missing, and the cast throws if it
                    // is not an object.
                    val result = jsonObject.get("result")
                    val resultJson = result as JSONObject
                    val data = resultJson.opt("readingFieldUnits")

                    val readingFieldUnit: ReadingFieldUnit =
                        Gson().fromJson(data.toString(), ReadingFieldUnit::class.java)
                    preferenceHelper?.readingFieldUnits = mutableListOf(readingFieldUnit)
                }
                else -> {}
            }
        }

    }

    /**
     * Expects result.account containing data, org and user, and stores each part in preferences.
     * Asset categories, sites and users are also inserted through dbInteraction before their
     * preference field is set. Missing required keys (getX calls) or null opt results throw and
     * stop parsing partway; sections already handled stay saved.
     */
    private fun parseAccount(
        accountResponse: String,
        preferenceHelper: PreferenceHelper,
        dbInteraction: DBInteraction<BaseModel>
    ) {


        val parentJsonObject = JSONObject(accountResponse)
        val jsonObject = parentJsonObject.get("result")
        val responseObj = (jsonObject as JSONObject).optJSONObject("account")
        // Keeps the raw account JSON before any section is parsed.
        preferenceHelper.accountObj = responseObj.toString()
        Log.i(TAG, "parseAccount:1 ${preferenceHelper.accountObj}")

        /**
         * Ticket Category
         */
        val ticketCategoryMap = mutableMapOf<Long, String>()
        // id and name are required per entry. A repeated id overwrites the earlier name in the
        // map.
        val ticketCategoryArr: JSONArray =
            responseObj.optJSONObject("data").optJSONArray("ticketCategory")
        for (i in 0 until ticketCategoryArr.length()) {
            val tcObj: JSONObject = ticketCategoryArr.getJSONObject(i)
            val id: Long = tcObj.getLong("id")
            val name: String = tcObj.getString("name")
            ticketCategoryMap[id] = name
        }

        preferenceHelper.ticketCategory = ticketCategoryMap

        /**
         * Ticket Priority Map
         */
        val ticketPriorityMap = mutableMapOf<Long, String>()
        // Uses opt reads, so a missing id maps to 0 and a missing displayName to "".
        val priorities = responseObj.optJSONObject("data").optJSONArray("ticketPriority")
        for (i in 0 until priorities.length()) {
            val priority: JSONObject = priorities.optJSONObject(i)
            val id: Long = priority.optLong("id")
            val name: String = priority.optString("displayName")
            ticketPriorityMap[id] = name
        }
        preferenceHelper.ticketPriorityMap = ticketPriorityMap

        /**
         * Ticket Type Maps
         */

        val ticketTypeMap = mutableMapOf<Long, String>()
        val ticketTypes = responseObj.optJSONObject("data").optJSONArray("ticketType")
        for (i in 0 until ticketTypes.length()) {
            val tktTypeObj: JSONObject? = ticketTypes.get(i) as JSONObject
            if (tktTypeObj != null) {
                val id: Long = tktTypeObj.optLong("id")
                val name: String = tktTypeObj.optString("name")
                ticketTypeMap[id] = name
            }
        }
        preferenceHelper.ticketTypeMap = ticketTypeMap

        /**
         * Ticket Status Maps
         */
        val ticketStatusMap = mutableMapOf<Long, String>()
        // A missing ticketStatus array leaves the map empty, but getJSONObject throws if data
        // itself is absent.
        val ticketStatus = responseObj.getJSONObject("data").optJSONArray("ticketStatus")
        if (ticketStatus != null) {
            for (i in 0 until ticketStatus.length()) {
                val tktStatusObj: JSONObject? = ticketStatus.optJSONObject(i)
                val id: Long? = tktStatusObj?.optLong("id")
                val name: String? = tktStatusObj?.optString("status")
                val displayName: String? = tktStatusObj?.optString("displayName")
                val recordLocked: Boolean? = tktStatusObj?.optBoolean("recordLocked")
                val requestedState: Boolean? = tktStatusObj?.optBoolean("requestedState")
                val timerEnabled: Boolean? = tktStatusObj?.optBoolean("timerEnabled")

                // The map value is displayName, not the status field. A non-object element makes
                // tktStatusObj null and this !! throws.
                val id1: Long = tktStatusObj!!.optLong("id")
                val name1: String = tktStatusObj.optString("displayName")
                ticketStatusMap[id1] = name1
            }
        }
        preferenceHelper.ticketStatusMap = ticketStatusMap


        /**
         * Asset Categories
         */
        val assetCategory: JSONArray = responseObj.optJSONObject("data").getJSONArray("assetCategory")
        val assetCategoryList: MutableList<AssetCategory> = mutableListOf()
        for (i in 0 until assetCategory.length()) {
            val assetObj = assetCategory.getJSONObject(i)
            val parsedObj: AssetCategory = AssetCategory().fromJson(assetObj)
            assetCategoryList.add(parsedObj)
        }
        dbInteraction.insertAssetData(assetCategoryList)
        preferenceHelper.assetCategories = assetCategoryList


        /**
         * Site List
         * */
        val sites: JSONArray = responseObj.optJSONObject("data").getJSONArray("sites")
        Log.i(TAG, "parseAccount: ${sites.length()}")

        val siteList: MutableList<Site> = mutableListOf()
        val siteMap = mutableMapOf<Long, String>()
        for (i in 0 until sites.length()) {
            val siteObj = sites.getJSONObject(i)
            siteList.add(
                Site(siteId = siteObj.getLong("id"), siteName = siteObj.getString("name"))
            )
            val id: Long = siteObj.getLong("id")
            val name: String = siteObj.getString("name")
            siteMap[id] = name

        }
        Log.i(TAG, "parseAccount: $siteMap")

        dbInteraction.insertSiteData(siteList)
        preferenceHelper.siteMap = siteMap


        /* Org */
        val orgObj = responseObj.optJSONObject("org")
        Log.i(TAG, "parseAccount: $orgObj")
        preferenceHelper.orgTimeZone = orgObj.optString("timezone")
        preferenceHelper.orgName = orgObj.optString("name")
        preferenceHelper.orgCurrency = orgObj.optString("currency")
        preferenceHelper.orgId = orgObj.optLong("orgId")
        preferenceHelper.logoURL = orgObj.optString("logoUrl")


        // User info
        val userMap = mutableMapOf<Long, String>()
        if (!responseObj.isNull("user")) {
            val currentUserObj = responseObj.optJSONObject("user")

            val gson = GsonBuilder().serializeNulls().create()
            val currentUser: CurrentUser? =
                gson?.fromJson(currentUserObj.toString(), CurrentUser::class.java)

            val currentUserList: MutableList<CurrentUser> = arrayListOf()
            currentUserList.add(currentUser!!)

            preferenceHelper.currentUser = currentUserList

            // optInt gives 0 when appType is absent. This is the preference's appType field,
            // separate from the companion's appType, which reads iAppType.
            preferenceHelper.appType = currentUserObj.optInt("appType")
            preferenceHelper.userName = currentUserObj.optString("name")
            preferenceHelper.email = currentUserObj.optString("email")
            preferenceHelper.userID = currentUserObj.optString("id")
            preferenceHelper.portalId = currentUserObj.optLong("portalId")
            preferenceHelper.peopleId = currentUserObj.optLong("peopleId")
            // ouid and name are required here, unlike the opt reads above; a missing key throws.
            val id1: Long = currentUserObj.getLong("ouid")
            val name1: String = currentUserObj.getString("name")
            userMap[id1] = name1

            // When a role object exists, roleId is required. isPrevilged is written only when
            // getBooleanOrNull returns non-null, otherwise the earlier stored value stays.
            if (currentUserObj.optJSONObject("role") != null) {
                preferenceHelper.roleId = currentUserObj.getJSONObject("role").getLong("roleId")
                if (currentUserObj.getJSONObject("role").getBooleanOrNull("isPrevileged")!=null){
                    preferenceHelper.isPrevilged = currentUserObj.getJSONObject("role").getBoolean("isPrevileged")
                }
            }
        }

        /**
         * Users
         */
        if (!responseObj.optJSONObject("data").isNull("users")) {
            val users = responseObj.optJSONObject("data").optJSONArray("users")
            val userList: MutableList<User> = mutableListOf()
            for (i in 0 until users.length()) {
                val userObj = users.getJSONObject(i)
                val accessibleSpaceArr: JSONArray? = userObj.optJSONArray("accessibleSpace")
                val accessibleSpaceList = mutableListOf<Long>()

                // accessibleSpace is optional; a user without it gets an empty list.
                if (accessibleSpaceArr != null && accessibleSpaceArr.length() > 0) {
                    for (j in 0 until accessibleSpaceArr.length()) {
                        accessibleSpaceList.add(accessibleSpaceArr.getLong(j))
                    }
                }
                userList.add(
                    User(
                        userObj.getLong("ouid"),
                        userObj.getString("name"),
                        accessibleSpaceList
                    )
                )
                val id: Long = userObj.getLong("ouid")
                val name: String = userObj.getString("name")
                userMap[id] = name

            }
            dbInteraction.insertUserData(userList)
            preferenceHelper.userMap = userMap

        }

    }

    /**
     * Clears preferences through a new helper for the given context; a null context throws at the
     * !!. logout itself does not touch APIHeaders, which keep the old Authorization header until
     * the next initialize rebuilds them from preferences.
     */
    fun logout(
        context: Context?
    ) {
        PreferenceHelper(context!!).clear()
    }
}
