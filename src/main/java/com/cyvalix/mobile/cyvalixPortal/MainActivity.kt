/*
 * Hosts the signed-in portal. After authentication it asks MainViewModel for application details
 * and turns the first successful response's layouts into bottom-navigation tabs plus a map of
 * groups to overflow tabs, shown as ViewPager2 pages. While the activity is resumed, a main-looper
 * task refreshes the account and repeats the request with a layout check every hour. A later
 * version mismatch prompts a reload that wipes the database and restarts at SplashActivity. Menu
 * titles become pager positions through MainViewPagerAdapter.getItemSelection.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.model.ApplicationDetails
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.drillActivity.DrillDownActivity
import com.cyvalix.mobile.cyvalixPortal.util.BottomNavigationViewHelper
import com.cyvalix.mobile.cyvalixPortal.util.MainViewPagerAdapter
import com.cyvalix.mobile.cyvalixPortal.util.getIconDrawable
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "MainActivity"

class MainActivity : AppCompatActivity(), CyvalixListener<Any> {

  val viewModel: MainViewModel by lazy {
    ViewModelProvider(this)[MainViewModel::class.java]
  }
  /**
   * False until the first successful response has built the tabs; afterwards responses are only
   * checked for a layout version change and the tabs are not rebuilt.
   */
  var initialLayoutCallDone: Boolean = false
  /**
   * Read when the activity object is constructed, so AppDelegate.onCreate must already have set
   * the instance; a null tracker makes every analytics call here a no-op.
   */
  val tracker: Tracker? = AppDelegate.getInstance().defaultTracker
  lateinit var mainHandler: Handler

  var strings: ArrayList<String> = ArrayList()
  var menu: Menu? = null
  /**
   * Set by addMenu: viewID holds the id of the item added last, and showPopup is true when that
   * item was a More entry.
   */
  var showPopup: Boolean = false
  var viewID: Int = 0
  /**
   * Menu position of the Work Request tab, recorded by addMenu; it stays 0 when no such tab
   * exists, and onActivityResult checks that item.
   */
  var workReqIndex = 0
  /**
   * Counts every web tab group visited by buildModules across all layouts, whether or not the
   * group contributed tabs.
   */
  var webGroupsSize: Int = 0
  /**
   * Maps a group to its overflow tabs: favourite tabs beyond the first four, or every eligible tab
   * of another group.
   */
  var webGroupVsTabs: HashMap<WebTabGroupItem, List<WebTabItem>> = HashMap()
  private var moduleList: List<WebTabItem>? = ArrayList()
  /**
   * Refreshes the account when an auth listener is set, re-runs afterLogin with the layout check,
   * then reposts itself an hour later; onResume posts it at once and onPause removes it, so the
   * cycle runs only while resumed.
   */
  private val updateAccountTask: Runnable = object : Runnable {
    override fun run() {
      val domainUrl = Cyvalix.domainURL
      val authListener = Cyvalix.authListener
      Log.i("MainActivity", "run: UpdateAccountTask " + authListener?.toString() + " " + domainUrl)
      authListener?.let {
        Cyvalix.with(applicationContext)
                .setAppVersion("3.9")
                .setDomainURL(domainUrl)
                .setAppType("tenant")
                .setCyvalixAuthListener(authListener)
                .getAccount(API.newApiSource())
      }
      afterLogin(viewModel, true)
      mainHandler.postDelayed(this, 3600000) //1 hr delay: 3600000

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    updateAnalyticsTracker()
    mainHandler = Handler(Looper.getMainLooper())

    menu = findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
    findViewById<BottomNavigationView>(R.id.bottomNavigation)
            .setOnNavigationItemSelectedListener(object : com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
              override fun onNavigationItemSelected(item: MenuItem): Boolean {

                // A tap on the last added item while it is a More entry jumps to page
                // moduleList.size + 1, for example page 6 with five modules; any other tap looks
                // its title up in the adapter.
                if ((item.itemId == viewID) && showPopup)
                  findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(moduleList!!.size + 1, false)
                else
                  findViewById<ViewPager2>(R.id.viewpager).setCurrentItem((findViewById<ViewPager2>(R.id.viewpager).adapter as MainViewPagerAdapter).getItemSelection(item.title.toString()), false)
                return true
              }
            })
    val viewPager = findViewById<ViewPager2>(R.id.viewpager)
    viewPager.isUserInputEnabled = false
    Logger.plant(Logger.DebugTree())
    findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
    Cyvalix.CyvalixAuthRun(this, { Cyvalix.with(applicationContext) }, { afterLogin(viewModel) })
    BottomNavigationViewHelper.disableShiftMode(findViewById(R.id.bottomNavigation))
  }

  private fun updateAnalyticsTracker() {
    tracker?.setScreenName("MainActivity")
    tracker?.send(HitBuilders.ScreenViewBuilder().build())
  }

  override fun onPause() {
    super.onPause()
    mainHandler.removeCallbacks(updateAccountTask)
  }

  override fun onResume() {
    super.onResume()
    mainHandler.post(updateAccountTask)
  }

  /**
   * Walks every layout twice. The first pass only notes whether a group named Favorite has tabs;
   * the second orders the favourite group's tabs, distributes eligible tabs of other groups into
   * webGroupVsTabs and counts groups. Only types 1, 7, 8 and 12 are eligible. Returns the tabs
   * that get their own navigation item.
   */
  private fun buildModules(it: ResponseWrapper.Success<ApplicationDetails>): List<WebTabItem> {
    val list = ArrayList<WebTabItem>()
    var favoriteWebTab = false

    val favoriteLayouts = it.body.result?.application?.layouts
    if (favoriteLayouts != null) {
      for (layout in favoriteLayouts) {
        for (webTabGroupItem in layout.webTabGroupList) {
          if (webTabGroupItem.name == "Favorite" && webTabGroupItem.webTabs.isNotEmpty()) {
            if (webTabGroupItem.webTabs.isNotEmpty())
              favoriteWebTab = true
          }
        }
      }
    }
    val start = System.currentTimeMillis()
    val layouts = it.body.result?.application?.layouts
    if (layouts != null) {
      for (layout in layouts) {
        for (webTabGroupItem in layout.webTabGroupList) {
          // Handled only when the name is Favorite and the route is favorite; a group matching
          // just one of the two is skipped by both branches but still counted.
          if (webTabGroupItem.name == "Favorite" && webTabGroupItem.route == "favorite") {
            val otherFavTabs = ArrayList<WebTabItem>()
            val positions = ArrayList<Int>()
            var count = 0
            // Each order becomes a zero-based slot, so orders 3, 1, 2 give positions 2, 0, 1.
            webTabGroupItem.webTabs?.forEach {
              count++
              positions.add(it.order - 1)
            }
            // Walk the favourite tabs in their configured order
            for (i in 0 until count) {
              // For slot i the first eligible tab whose slot is i is taken; with positions 2, 0, 1
              // the tabs are visited as indices 1, 2, 0. A tab whose order lies outside 1..count
              // is never reached.
              for (j in 0 until count) {
                if (i == positions[j]) {
                  if (webTabGroupItem.webTabs[j].type == 1 || webTabGroupItem.webTabs[j].type == 12 || webTabGroupItem.webTabs[j].type == 8 || webTabGroupItem.webTabs[j].type == 7) {
                    // The first four placed favourites get their own item; later ones go to the
                    // overflow list.
                    if (list.size < 4) {
                      list.add(webTabGroupItem.webTabs[j])
                    } else {
                      otherFavTabs.add(webTabGroupItem.webTabs[j])
                    }
                    break
                  }
                }
              }
            }
            if (otherFavTabs.size != 0) webGroupVsTabs[webTabGroupItem] = otherFavTabs
            if (webTabGroupItem.webTabs.isNotEmpty()) {
              // The group's first tab is appended whatever its type, so with four placed
              // favourites the list holds five entries.
              list.add(webTabGroupItem.webTabs[0])
            }
          }
          if (webTabGroupItem.name != "Favorite" && webTabGroupItem.route != "favorite") {
            if (webTabGroupItem.webTabs.isNotEmpty()) {
              val otherTabs = ArrayList<WebTabItem>()
              for (webTabItem in webTabGroupItem.webTabs) {
                if (webTabItem.type == 1 || webTabItem.type == 7 || webTabItem.type == 12 || webTabItem.type == 8) {
                  Log.i("MainActivity", "buildModules: More Fragment Tabs ${webTabItem.name}")
                  otherTabs.add(webTabItem)
                  // Another group's tab gets its own item only when no Favorite group has tabs and
                  // the list is still empty, so only the first such tab is taken; it also stays in
                  // the overflow list.
                  if (!favoriteWebTab && list.size == 0) {
                    list.add(webTabItem)
                  }
                }
              }
              Log.i("MainActivity", "buildModules: More Fragment $otherTabs")
              if (otherTabs.size > 0) {
                webGroupVsTabs[webTabGroupItem] = otherTabs
              }
            }
          }
          webGroupsSize++
        }
      }
    }
    val end = System.currentTimeMillis()
    Log.d("MainActivity", "buildModules: $webGroupVsTabs")
    return list
  }

  /**
   * layoutCheck is true only when called from the hourly task; each call observes a fresh LiveData
   * from getValue.
   */
  private fun afterLogin(viewModel: MainViewModel, layoutCheck: Boolean = false) {
    viewModel.getValue(layoutCheck).observe(this, Observer {
      if (it is ResponseWrapper.Success) {
        Log.i("MainActivity", "afterLogin: ${it.body.result?.application?.layouts?.firstOrNull()?.versionNumber} ${Cyvalix.preferenceHelper?.versionNumber} $initialLayoutCallDone $layoutCheck")
        // A null version on one side counts as a difference when the other is set. The first build
        // ignores a mismatch because initialLayoutCallDone is still false.
        if (it.body.result?.application?.layouts?.firstOrNull()?.versionNumber != Cyvalix.preferenceHelper?.versionNumber && initialLayoutCallDone && layoutCheck) {
          val builder = AlertDialog.Builder(this, R.style.customAlertTheme)
          builder.setMessage("Layout has been changed, please reload the app")
                  .setCancelable(false)
                  .setTitle("Layout Changed")
                  .setPositiveButton("Reload", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                      // The database wipe runs on the IO dispatcher. The splash screen starts in a
                      // cleared task only after the wipe has finished.
                      val appContext = applicationContext
                      CoroutineScope(Dispatchers.IO).launch {
                        DaoHelper.nukeDataBase()
                        val intent = Intent(appContext, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        appContext.startActivity(intent)
                      }
                    }

                  })
          val alert = builder.create()
          alert.show()
        } else if (!initialLayoutCallDone) {
          moduleList = buildModules(it)
          Log.i("MainActivity", "afterLogin: $webGroupVsTabs")
          findViewById<ViewPager2>(R.id.viewpager).adapter =
                  MainViewPagerAdapter(this, moduleList!!, webGroupVsTabs, webGroupsSize)
          moduleList?.let { modules ->
            for (webTabItem in modules) {
              addMenu(webTabItem, moduleList!!.size)
            }
          }
          updateAnalytics()
          initialLayoutCallDone = true
          findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
          // With no tabs the message is shown and DrillDownActivity starts in a fresh task with
          // the group map, an empty tab list and the group count; nothing starts if
          // Cyvalix.context is null.
          if (moduleList!!.isEmpty()) {
            findViewById<TextView>(R.id.no_tabs_tv).visibility = View.VISIBLE
            val intent = Intent(Cyvalix.context, DrillDownActivity::class.java)
            intent.putExtra("webGroupVsTabs", webGroupVsTabs)
            intent.putParcelableArrayListExtra("webTabsList", arrayListOf<WebTabItem>().also { it.addAll(moduleList!!) })
            intent.putExtra("webGroupSize", webGroupsSize)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            Cyvalix.context?.startActivity(intent)
          }
        }
        // This stores the version from every successful response, including the first. Each hourly
        // check therefore compares against the latest version seen. It is skipped if the response
        // has no layouts or no version number.
        it.body.result?.application?.layouts?.firstOrNull()?.versionNumber?.let { version ->
          Cyvalix.preferenceHelper?.versionNumber = version
        }
      } else if (it is ResponseWrapper.Loading) {
        Log.d("MainActivity", "onCreate: Loading $it")

      } else if (it is ResponseWrapper.Error<*>) {
        Log.d("MainActivity", "onCreate: Error $it")
      }
    })

  }

  /**
   * Custom dimensions 1 and 2 are set only when both user id and organisation are present;
   * dimension 5 is Vendor for an email containing the vendor domain string and Customer otherwise,
   * including a null email.
   */
  fun updateAnalytics() {
    if (tracker != null) {
      if (Cyvalix.preferenceHelper?.userID != null && Cyvalix.preferenceHelper?.orgName != null) {
        tracker.set("&cd1", Cyvalix.preferenceHelper?.userID)
        tracker.set("&cd2", Cyvalix.preferenceHelper?.orgName)
      }
      if (Cyvalix.preferenceHelper?.email?.contains("@vendor.example") == true) {
        tracker.set("&cd5", "Vendor")
      } else {
        tracker.set("&cd5", "Customer")
      }
      tracker.set("&cd6", Cyvalix.portalAppType)
      tracker.setHostname(Cyvalix.domainURL + Cyvalix.domainTypeURL)
      val appName = applicationInfo.loadLabel(packageManager).toString()
      tracker.setAppName(appName)
    }
  }

  fun hideKeyboard() {
    val view = this.currentFocus
    view?.let { v ->
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
  }

  /**
   * Adds one bottom-navigation item per call. An empty name returns early, and a null item or name
   * throws at the !! check. While the menu holds fewer than size - 1 items the tab gets a titled
   * item, otherwise a More item is added; with size 5, calls one to four add tabs and the fifth
   * adds More.
   */
  fun addMenu(item: WebTabItem?, size: Int) {
    hideKeyboard()
    if (TextUtils.isEmpty(item?.name!!)) {
      return
    }
    if (menu!!.size() < size - 1) {
      showPopup = false
      viewID = View.generateViewId()
      Log.i("MainActivity", "addMenu: " + viewID + " " + item!!.route)
      // Recorded before the add, so it equals the new item's index.
      if (item.name == "Work Request") workReqIndex = menu!!.size()
      menu!!.add(0, viewID, 0, item.name)
              .setIcon(getIconDrawable(item.route))
    } else {
      showPopup = true
      viewID = View.generateViewId()
      Log.i("MainActivity", "addMenu: " + viewID)
      menu!!.add(0, viewID, 0, "More").setIcon(R.drawable.ic_baseline_more_horiz)
    }
  }

  /**
   * Each entry of strings becomes an item sharing viewID; a click turns its title into a pager
   * position.
   */
  fun popUp(v: View?) {
    val popUpMenu = PopupMenu(this, v)
    for (i in strings) {
      popUpMenu.menu.add(0, viewID, 0, i).setIcon(getDrawable(R.drawable.ic_svgexport_1))
    }
    popUpMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
      override fun onMenuItemClick(item: MenuItem): Boolean {
        val selection = (findViewById<ViewPager2>(R.id.viewpager).adapter as MainViewPagerAdapter).getItemSelection(item.title.toString())
        Log.d("MainActivity", "popUp: ${item.title} $selection")
        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(selection, false)
        return true
      }
    })
    popUpMenu.show()
  }

  /**
   * Only ACCOUNT_API_SUCCESSFUL acts, and runOnUiThread keeps the LiveData observation on the main
   * thread; a null state falls to else and throws.
   */
  override fun loginStatusListener(state: CyvalixListener.STATE?, message: Any?, e: Exception?) {
    Log.d("MainActivity", "onCreate: $state")
    when (state) {
      CyvalixListener.STATE.LOGIN_INITIATED -> {
      }
      CyvalixListener.STATE.LOGIN_SUCCESSFUL -> {
      }
      CyvalixListener.STATE.LOGIN_FAILED -> {
      }
      CyvalixListener.STATE.ACCOUNT_API_INITIATED -> {
      }
      CyvalixListener.STATE.ACCOUNT_API_SUCCESSFUL -> {
        runOnUiThread { afterLogin(viewModel) }
      }
      CyvalixListener.STATE.ACCOUNT_API_FAILED -> {
      }
      CyvalixListener.STATE.ERROR -> {
      }
      else -> throw IllegalStateException("Unexpected value: $state")
    }
  }

  /**
   * A cancelled request 3 returns to the Service Catalog page; any other result of request 3, and
   * every result of request 1, checks the item at workReqIndex and shows the Work Request page.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == RESULT_CANCELED && requestCode == 3) {
      findViewById<ViewPager2>(R.id.viewpager).setCurrentItem((findViewById<ViewPager2>(R.id.viewpager).adapter as MainViewPagerAdapter).getItemSelection("Service Catalog"), false)
    } else if (requestCode == 3 || requestCode == 1) {
      Log.i("MainActivity", "onActivityResult: $workReqIndex")
      findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(workReqIndex).isChecked = true
      findViewById<ViewPager2>(R.id.viewpager).setCurrentItem((findViewById<ViewPager2>(R.id.viewpager).adapter as MainViewPagerAdapter).getItemSelection("Work Request"), false)
    }
  }

}
