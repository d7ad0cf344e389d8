/*
 * Shows the "More" screen: a user card with name, email and a coloured avatar, an expandable list
 * of web tab groups, and logout and reload buttons that each ask for confirmation first. The host
 * must call setData before the view is created, because onViewCreated builds the list once from
 * the map, list and group size stored here. onCreateView finds the two buttons, onViewCreated
 * attaches their dialogs and then calls setUpUserCardDetail, which creates the adapter. A tapped
 * child row opens MoreActivity with the tapped tab, the full tab list and the group map as extras.
 */
package com.cyvalix.mobile.cyvalixPortal.moreFragment

import android.app.AlertDialog
import android.content.Intent
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.util.AlertUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.SplashActivity
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreFragment : Fragment(), ExpandableListView.OnChildClickListener {
    val TAG = "MoreFragment"

    var adapter: MoreFragmentAdapter? = null
    var tvLogout: TextView? = null
    var ivReload: ImageButton? = null
    /**
     * Maps each group to its tabs; the keys become the list's groups and the same map is handed to
     * the adapter and to MoreActivity.
     */
    var webGroupVsTabs: HashMap<WebTabGroupItem, List<WebTabItem>> = hashMapOf()
    /**
     * Sets the upper bound of the group ordering loop, so only groups whose order is 1 to
     * webGroupSize + 1 are shown.
     */
    private var webGroupSize: Int = 0
    /**
     * Not shown in this screen; it is forwarded unchanged as the "web-tabs" extra when a child row
     * is tapped.
     */
    private var list: List<WebTabItem> = emptyList()

    fun setData(
        webGroupVsTabs: HashMap<WebTabGroupItem, List<WebTabItem>>,
        webTabsList: List<WebTabItem>,
        webGroupSize: Int
    ) {
        this.webGroupVsTabs = webGroupVsTabs
        list = webTabsList
        this.webGroupSize = webGroupSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tvLogout and ivReload are assigned in onCreateView, which runs before this method; if a
        // view id is missing, the safe call attaches no listener.
        tvLogout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var builder = AlertDialog.Builder(activity, R.style.customAlertTheme)
                builder.setMessage(R.string.log_out_alert)
                builder.setPositiveButton(
                    "YES",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            // The application context is captured before leaving the main thread,
                            // so the coroutine does not depend on the fragment still being
                            // attached; if it is null, the coroutine ends without starting
                            // SplashActivity.
                            val appContext = activity?.applicationContext
                            CoroutineScope(Dispatchers.IO).launch {
                                val result = API.newApiSource()
                                    .get(url = Constants.getLogoutURL())
                                // Preferences and the database are wiped only after the server
                                // accepts the logout, so a failed request leaves the user signed
                                // in.
                                if (result is ResponseWrapper.Success) {
                                    Cyvalix.getPreferenceHelper()?.clear()
                                    DaoHelper.nukeDataBase()
                                    val intent = Intent(appContext ?: return@launch, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    // An application context needs FLAG_ACTIVITY_NEW_TASK to start
                                    // an activity, and CLEAR_TASK removes the current task so Back
                                    // cannot return to this screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    appContext.startActivity(intent)
                                } else if (result is ResponseWrapper.Error) {
                                    activity?.let {
                                        AlertUtil.showProgressDialog(
                                            it,
                                            "Error Logging Out",
                                            ""
                                        )
                                    }
                                }
                            }
                        }
                    })

                builder.setNegativeButton(
                    "NO",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {

                        }
                    })

                var alertDialog = builder.create()
                alertDialog.show()
            }
        })

        ivReload?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var builder = AlertDialog.Builder(activity, R.style.customAlertTheme)
                builder.setMessage(R.string.reload_alert)
                builder.setPositiveButton(
                    "YES",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            val appContext = activity?.applicationContext
                            CoroutineScope(Dispatchers.IO).launch {
                                // Unlike logout, reload makes no server call and keeps the
                                // preferences, so only the local database is cleared before the
                                // app restarts at the splash screen.
                                DaoHelper.nukeDataBase()
                                // The splash screen starts only after the database wipe has finished.
                                val intent = Intent(appContext ?: return@launch, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                appContext.startActivity(intent)
                            }
                        }
                    })

                builder.setNegativeButton(
                    "NO",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {

                        }
                    })

                var alertDialog = builder.create()
                alertDialog.show()
            }
        })

        setUpUserCardDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_more, container, false)
        tvLogout = view.findViewById(R.id.tvLogout)
        ivReload = view.findViewById(R.id.ivReload)
        return view
    }

    /**
     * Preferences are read again on each call. An empty or null user name gives a grey avatar
     * showing the trimmed form of "Unknown"; otherwise the background colour comes from
     * getRandomBgColor and the text from getTrimmedUserName, both given the user name.
     */
    fun setUpUserCardDetail() {
        requireView().findViewById<TextView>(R.id.user_name).text =
            Cyvalix.getPreferenceHelper()?.userName
        requireView().findViewById<TextView>(R.id.user_email).text =
            Cyvalix.getPreferenceHelper()?.email

        if (Cyvalix.getPreferenceHelper()?.userName.isNullOrEmpty()) {
            (requireView().findViewById<TextView>(R.id.user_avatar).background as GradientDrawable)
                .setColor(Color.parseColor("#8b8f8e"))
            requireView().findViewById<TextView>(R.id.user_avatar).setContent(
                CyvalixListUtil.getTrimmedUserName(
                    "Unknown"
                )
            )
        } else {
            (requireView().findViewById<TextView>(R.id.user_avatar).background as GradientDrawable)
                .setColor(
                    Color.parseColor(
                        Cyvalix.getPreferenceHelper()?.userName?.let {
                            CyvalixListUtil.getRandomBgColor(it)
                        }
                    )
                )
            requireView().findViewById<TextView>(R.id.user_avatar).setContent(
                Cyvalix.getPreferenceHelper()?.userName?.let {
                    CyvalixListUtil.getTrimmedUserName(it)
                }
            )
        }

        // Collect the groups sorted by their 1-based order
        var groupItems = arrayListOf<WebTabGroupItem>()
        // The outer loop steps i through 0..webGroupSize and adds every key whose order equals i +
        // 1. With webGroupSize 2 and keys of order 3, 1 and 2, the passes pick order 1, then 2,
        // then 3, whatever the map's own order. A key of order 0 or above webGroupSize + 1 is left
        // out, and two keys with the same order are both added in map order.
        for (i in 0 until webGroupSize + 1) {
            for ((k, v) in webGroupVsTabs) {
                Log.e(
                    TAG,
                    "setUpUserCardDetail: webGroupVsTabs ${k.order} ${k.name} $i ${webGroupSize + 1}"
                )
                if (i + 1 == k.order) {
                    groupItems.add(k)
                }
            }
        }
        Log.i(TAG, "setUpUserCardDetail: " + groupItems)
        // If the fragment has no context, the adapter stays null and the list is given no adapter.
        adapter = context?.let { MoreFragmentAdapter(it, webGroupVsTabs, groupItems) }
        requireView().findViewById<ExpandableListView>(R.id.expandable_list)!!.setAdapter(adapter)
        requireView().findViewById<ExpandableListView>(R.id.expandable_list)
            .setOnChildClickListener(this)

    }

    override fun onChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        rowId: Long
    ): Boolean {
        Log.e(TAG, "onChildClick: groupPosition $groupPosition")
        Log.e(TAG, "onChildClick: childPosition $childPosition")
        // Expects the adapter to have stored the row's WebTabItem as the child view's tag; any
        // other tag type makes the cast throw ClassCastException.
        var webTabItem = v?.tag as WebTabItem
        Log.e(TAG, "onChildClick: " + webTabItem.name)
        val intent = Intent(activity, MoreActivity::class.java)
        // The map goes through the Serializable overload of putExtra, and the tab list is copied
        // into an ArrayList because putParcelableArrayListExtra only accepts that type.
        intent.putExtra("webTabItem", webTabItem)
        Log.e(TAG, "onChildClick: " + webTabItem.modules)
        intent.putParcelableArrayListExtra(
            "web-tabs",
            ArrayList(list)
        )
        intent.putExtra(
            "webGroupVsTabs",
            webGroupVsTabs
        )


        startActivity(intent)
        // Returning false reports the click as not handled, after MoreActivity has already been
        // started.
        return false
    }

    /**
     * Returns this same instance; no new fragment is created.
     */
    fun getInstance(): MoreFragment {
        return this
    }
}
