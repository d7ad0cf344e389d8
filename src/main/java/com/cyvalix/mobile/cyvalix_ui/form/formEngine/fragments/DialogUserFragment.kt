/*
 * Shows a selectable list of users built from the preference helper's user map. When a site id is
 * given, the list is narrowed to users with no accessible spaces. onCreateView reads the group,
 * staff and site ids from the arguments, builds the adapter and marks the preselected user. If a
 * group id is set, setGroupUsers loads groups in a coroutine and swaps in that group's members.
 * The item listener writes the picked user's id and name into the public userId and userName
 * fields, and getObjectPostition reads whichever list the adapter was last built from.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Groups
import com.cyvalix.mobile.cyvalixCore.model.Users
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.DialogUserAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces.ItemListener
import com.google.gson.Gson

import kotlinx.coroutines.launch

class DialogUserFragment : Fragment() {

    var progressBar: ProgressBar? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var dialogUserAdapter: DialogUserAdapter? = null
    @get:JvmName("getLoaderManager_2")
    var loaderManager: Nothing? = null
    var textView: TextView? = null
    var recyclerView: RecyclerView? = null
    var usersList: MutableList<Users> = ArrayList()
    /**
     * Stays null unless the site id is positive; when it is non-empty it takes precedence over
     * usersList for both the adapter and the position lookup.
     */
    var siteBasedUserList: MutableList<Users>? = null
    /**
     * Bundle.getLong returns 0 for a missing key, not -1, so every check here uses "> 0" to treat
     * both values as unset.
     */
    var userId: Long = -1
    var userSiteId: Long = -1
    var groupId: Long = -1
    var user: Users? = null
    var selectedUserPosition: Int = 0
    var itemListener: ItemListener<Any>? = null
    var userName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.dialog_frag_2, container, false)
        setHasOptionsMenu(true)
        // Throws if the fragment was created without an arguments bundle.
        groupId = arguments!!.getLong("groupId")
        userId = arguments!!.getLong("staffId")
        userSiteId = arguments!!.getLong("siteId")

        val userMap = Cyvalix.preferenceHelper?.userMap

        userMap?.entries?.forEach {
            val key = it.key
            val value = it.value
            val users = Users(key, value)
            usersList.add(users)
        }


        if (userSiteId > 0) {
            siteBasedUserList = ArrayList()

            for (users in usersList) {
                // Keeps only users whose accessibleSpace is null or empty.
                if (users.accessibleSpace != null && users.accessibleSpace!!.isNotEmpty()) {
                    continue
                }
                siteBasedUserList!!.add(users)
            }
        }

        recyclerView = rootView.findViewById<View>(R.id.recyclerview) as RecyclerView
        progressBar = rootView.findViewById<View>(R.id.progressbar) as ProgressBar
        textView = rootView.findViewById<View>(R.id.textview) as TextView
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = linearLayoutManager
        itemListener = object : ItemListener<Any> {
            override fun onItemSelected(item: Any, position: Int, i: Int) {
                if (item is Users) {
                    userId = item.id!!
                    userName = item.name
                }
            }
        }

        // An empty filtered list falls back to the full list, e.g. site 5 with three users who all
        // have spaces still shows all three.
        if (siteBasedUserList != null && siteBasedUserList!!.size > 0) {
            dialogUserAdapter = DialogUserAdapter(siteBasedUserList!!, getActivity() as Context, this@DialogUserFragment)
        } else {
            dialogUserAdapter = DialogUserAdapter(usersList, getActivity() as Context, this@DialogUserFragment)
        }
        dialogUserAdapter?.setItemListener(itemListener)
        // The index comes from the list handed to the adapter, and is -1 when no id matches.
        selectedUserPosition = getObjectPostition(userId)
        dialogUserAdapter?.setSelectedPosition(selectedUserPosition)
        dialogUserAdapter?.notifyDataSetChanged()
        recyclerView!!.adapter = dialogUserAdapter

        // Runs after the first adapter is attached, so the full list is visible until the group
        // members replace it.
        if (groupId > 0) {
            setGroupUsers()
        }

        return rootView
    }

    private fun setGroupUsers() {

        var users = listOf<Users>()
        progressBar?.visibility = View.VISIBLE

        // Tied to the fragment's lifecycle, so the load is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            val json = FormList().getGroups()

            var groups = Gson().fromJson(json, Array<Groups>::class.java).toMutableList()
            if (userSiteId > 0) {
                // Keep groups without a site (-1) or belonging to the user's site
                groups = groups.filter { it.siteId!! == -1L || it.siteId!! == userSiteId } as MutableList<Groups>
            }
            // With no matching group the initial adapter stays; with several matches each one
            // rebuilds the adapter and the last one wins.
            for (group in groups) {
                if (group.groupId == groupId) {
                    users = group.members!!
                    showGroupMembers(users)
                }
            }
            // Indexes differ in the member list, so the position is looked up again; it stays
            // cleared when no staff id was passed.
            if (userId > 0) {
                selectedUserPosition = getObjectPostition(userId)
                dialogUserAdapter?.setSelectedPosition(selectedUserPosition)
                dialogUserAdapter?.notifyDataSetChanged()
            }
            dialogUserAdapter?.setItemListener(itemListener)
            progressBar?.visibility = View.GONE
        }
    }

    fun showGroupMembers(groupUsers: List<Users>) {
        // Replaces the map-built list, so later lookups only see group members.
        usersList = groupUsers as MutableList<Users>
        if (userSiteId > 0) {
            // Uses the same site condition as onCreateView, so without a site id this list stays
            // null and usersList is used.
            siteBasedUserList = ArrayList()
            for (users in groupUsers) {
                if (users.accessibleSpace != null && users.accessibleSpace!!.size > 0) {
                    continue
                }
                siteBasedUserList!!.add(users)
            }

        }
        if (siteBasedUserList != null && siteBasedUserList!!.size > 0) {
            dialogUserAdapter = DialogUserAdapter(siteBasedUserList!!, activity as Context, this@DialogUserFragment)
        } else {
            dialogUserAdapter = DialogUserAdapter(usersList, activity as Context, this@DialogUserFragment)
        }

        dialogUserAdapter?.setItemListener(itemListener)
        // Clears any earlier highlight; setGroupUsers sets it again once the new position is
        // known.
        dialogUserAdapter?.setSelectedPosition(-1)
        recyclerView!!.adapter = dialogUserAdapter
    }

    /**
     * Linear scan returning the first index whose id equals ouid, or -1, e.g. ids [4, 9, 9] and
     * ouid 9 give 1.
     */
    fun getObjectPostition(ouid: Long): Int {
        var postion = -1
        val list = if (siteBasedUserList != null && siteBasedUserList!!.size > 0) siteBasedUserList!! else usersList
        val size = list.size

        for (i in 0 until size) {
            val id = list[i].id
            if (id != null && id == ouid) {
                postion = i
                break
            }

        }
        return postion
    }

}
