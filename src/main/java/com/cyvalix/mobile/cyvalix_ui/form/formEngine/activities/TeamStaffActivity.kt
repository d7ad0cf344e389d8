package com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.model.Groups
import com.cyvalix.mobile.cyvalixCore.model.Users
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.DialogFragmentPagerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces.ItemListener
import com.google.android.material.tabs.TabLayout

/**
 * Picks a team (first page) and a staff member (second page) for FormTeamStaffVH. Choosing a team
 * lists its members on the staff page. OK returns the choice as the "groups" and "users" extras
 * of the launching intent.
 */
class TeamStaffActivity : AppCompatActivity(), ItemListener<Any> {

    var pagerAdapter: DialogFragmentPagerAdapter? = null
    var selectedGroup: Groups? = null
    var selectedUser: Users? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_viewpager)
        val viewPager = findViewById<ViewPager>(R.id.dialog_viewpager)
        findViewById<TabLayout>(R.id.view_pager_tabs).setupWithViewPager(viewPager)

        // Absent ids arrive as -1 and an absent selection type as "team_staff", so the adapter
        // always gets a value for each.
        pagerAdapter = DialogFragmentPagerAdapter(
            supportFragmentManager, this,
            intent.getStringExtra("selectionType") ?: "team_staff",
            intent.getLongExtra("siteId", -1L),
            intent.getLongExtra("groupId", -1L),
            intent.getLongExtra("staffId", -1L),
            intent.getLongExtra("spaceId", -1L)
        )
        viewPager.adapter = pagerAdapter

        findViewById<Button>(R.id.dialog_cancel).setOnClickListener { onBackPressed() }
        // OK returns the launching intent with the two picks added; either may be null when
        // nothing was chosen on that page.
        findViewById<Button>(R.id.dialog_ok).setOnClickListener {
            intent.putExtra("groups", selectedGroup)
            intent.putExtra("users", selectedUser)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Only Groups and Users are acted on; any other item is ignored.
     */
    override fun onItemSelected(item: Any, position: Int, id: Int) {
        if (item is Groups) {
            // A new team drops a staff member picked from another team
            if (selectedGroup?.groupId != item.groupId) {
                selectedUser = null
                // A team with no member list leaves the staff page as it was, though the staff
                // pick is still cleared.
                item.members?.let { pagerAdapter?.showGroupUsers(it) }
            }
            // Stored after the comparison above, so tapping the same team again keeps the chosen
            // staff member.
            selectedGroup = item
        } else if (item is Users) {
            selectedUser = item
        }
    }
}
