/*
 * Supplies a two-page pager for a selection dialog, where page 0 is a DialogGroupFragment and page
 * 1 is a DialogUserFragment. Both pages get the site, team, staff and space ids passed to the
 * constructor. Page titles depend on selectionType, and showGroupUsers passes a user list to the
 * user page this adapter created most recently. Each getItem call replaces the matching fragment
 * field, so those fields hold the newest instances, which are not necessarily the ones on screen.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.cyvalix.mobile.cyvalixCore.model.Users
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogGroupFragment
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments.DialogUserFragment

class DialogFragmentPagerAdapter(
    fm: FragmentManager?,
    context: Context,
    var selectionType: String,
    siteId: Long,
    teamId: Long,
    staffId: Long,
    spaceId: Long
) : FragmentPagerAdapter(fm!!) {

    var dialogFragment1: DialogGroupFragment = DialogGroupFragment()
    var dialogUserFragment: DialogUserFragment = DialogUserFragment()
    /**
     * The default -1 is overwritten in init with the constructor argument, as are the three ids
     * below.
     */
    var teamId: Long = -1
    var staffId: Long = -1
    var siteId: Long = -1
    var spaceId: Long = -1
    var context: Context

    init {
        this.context = context
        this.siteId = siteId
        this.teamId = teamId
        this.staffId = staffId
        this.spaceId = spaceId
    }

    /**
     * Builds a new fragment on each call. Both pages store teamId under the key "groupId", and
     * only the user page also receives staffId and spaceId. Any position other than 0 gives the
     * user page.
     */
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        lateinit var fragment: Fragment
        if (position == 0) {
            args.putLong("groupId", teamId)
            args.putLong("siteId", siteId)
            dialogFragment1 = DialogGroupFragment()
            dialogFragment1.arguments = args
            fragment = dialogFragment1
        } else {
            args.putLong("groupId", teamId)
            args.putLong("staffId", staffId)
            args.putLong("siteId", siteId)
            args.putLong("spaceId", spaceId)
            dialogUserFragment = DialogUserFragment()
            dialogUserFragment.arguments = args
            fragment = dialogUserFragment
        }
        return fragment
    }

    /**
     * Reports every page as no longer present, so notifyDataSetChanged makes the pager remove and
     * re-add its pages instead of keeping them in place.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Maps selectionType and position to a string resource. For example, "team_staff" with
     * position 1 gives R.string.staff. Any other selectionType or position returns null.
     */
    override fun getPageTitle(position: Int): CharSequence? {

        when (selectionType) {
            "site_building" -> {
                if (position == 0)
                    return context.resources.getString(R.string.site)
                else if (position == 1)
                    return context.resources.getString(R.string.building)
            }
            "team_staff" -> {
                if (position == 0)
                    return context.resources.getString(R.string.team)
                else if (position == 1)
                    return context.resources.getString(R.string.staff)
            }
        }
        return null
    }

    fun restartLoader(spaceType: String, siteId: Long) {
        // Intentionally does nothing.
    }

    fun showGroupUsers(users: List<Users>?) {
        // users must be non-null, because a null list throws before it reaches the fragment.
        dialogUserFragment?.showGroupMembers(users!!)
    }


}
