/*
 * Maps each kind of portal list to what a generic list screen needs: a configured
 * BaseListFragment, a parser that turns raw BaseModule rows into typed items, a view holder bound
 * to one row layout, a tap action, and a flag for whether the list can be customised. The constant
 * is the shared key. getInstance records its name in the fragment's arguments. Its parser,
 * getViewHolder and onItemClick belong together, because item and holder types only line up
 * through unchecked casts. Most tap actions go through helpers at the end of the enum, which wrap
 * the tapped Navigator in an explicit Intent and start a summary Activity for that type. The enum
 * holds no state between calls, and each method builds new objects from its arguments.
 */
package com.cyvalix.mobile.cyvalixPortal.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.announcementList.AnnouncementsItem
import com.cyvalix.mobile.cyvalixPortal.list.announcementList.AnnouncementsViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseListFragment
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate
import com.cyvalix.mobile.cyvalixPortal.list.contactList.ContactItem
import com.cyvalix.mobile.cyvalixPortal.list.contactList.ContactViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.customDefaultList.CustomDefaultItem
import com.cyvalix.mobile.cyvalixPortal.list.customDefaultList.CustomDefaultViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.dealsList.DealsListItem
import com.cyvalix.mobile.cyvalixPortal.list.dealsList.DealsViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.defaultList.DefaultListItem
import com.cyvalix.mobile.cyvalixPortal.list.defaultList.DefaultViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.documentList.DocumentItem
import com.cyvalix.mobile.cyvalixPortal.list.documentList.DocumentViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityBookingItem
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityBookingViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityItem
import com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist.FacilityViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.neighbourList.NeighboursItem
import com.cyvalix.mobile.cyvalixPortal.list.neighbourList.NeighboursViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList.NewsAndInformationListItem
import com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList.NewsAndInformationViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.workRequestList.WorkRequestItem
import com.cyvalix.mobile.cyvalixPortal.list.workRequestList.WorkRequestViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.workorderList.WorkOrderItem
import com.cyvalix.mobile.cyvalixPortal.list.workorderList.WorkOrderViewHolder
import com.cyvalix.mobile.cyvalixPortal.summary.AnnouncementSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.BookingSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.DealsSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.FacilitySummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.NeighbourSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.WorkRequestSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.WOSummaryActivity

/**
 * All constants build the fragment the same way. They differ in the item class used to parse rows,
 * the view holder and layout, the tap target, and the customisable flag.
 */
enum class FragmentType {
    DEFAULT {
        // Builds a new BaseListFragment on each call and passes its setup through arguments rather
        // than constructor parameters. Fragment arguments are kept when the framework recreates
        // the fragment.
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    // Both parcelables go in under fixed string keys. webTab may be null;
                    // putParcelable accepts a null value, so a fragment built without a tab finds
                    // null under "web-tab".
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    // name is this constant's own name, here "DEFAULT", so FragmentType.valueOf
                    // can map the stored string back to the constant. Renaming a constant changes
                    // what is stored.
                    putString("type", name)
                }
            }

        // Turns each raw BaseModule into one parsed row, keeping order and size: three modules
        // give three items, and an empty body gives an empty list. meta falls back to null from
        // the abstract declaration when a caller omits it. A null body makes the safe call yield
        // null, and the cast to a non-null MutableList then throws, so callers must pass a list.
        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            // A fresh DefaultListItem is created per row, so parsed rows share no parser state.
            // The result is cast to T unchecked, so a wrong T only fails where an element is later
            // used.
            DefaultListItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        // Default rows reuse the work_order_item_v2 layout. The cast to U is unchecked, so the
        // caller must ask for a holder type that DefaultViewHolder really is.
        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            DefaultViewHolder(parent.inflate(R.layout.work_order_item_v2)) as U
        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Opens the generic SummaryActivity. position is ignored here, as it is by every
            // constant.
            onItemClickDefault(activity, data)
        }

        override fun isListCustomisable(): Boolean = true
    },

    /**
     * Same fragment setup and tap action as DEFAULT. Rows are parsed into CustomDefaultItem and
     * drawn with the custom_default_item layout.
     */
    CUSTOM_DEFAULT {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    // Stores "CUSTOM_DEFAULT". This is the only argument that tells this list
                    // apart from DEFAULT, because the other two values are built the same way.
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            // One new CustomDefaultItem per module, with the same null and empty-body behaviour as
            // the DEFAULT parser.
            CustomDefaultItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        // Unchecked cast, as in DEFAULT. The holder is built from the custom_default_item layout.
        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            CustomDefaultViewHolder(parent.inflate(R.layout.custom_default_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            onItemClickDefault(activity, data)
        }

        override fun isListCustomisable(): Boolean = true
    },

    /**
     * Document rows are parsed and drawn like the others, but the list is not customisable and a
     * tap starts nothing from this enum.
     */
    DOCUMENTS {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            // One new DocumentItem per module, in body order.
            DocumentItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            DocumentViewHolder(parent.inflate(R.layout.document_item)) as U

        override fun isListCustomisable(): Boolean = false

        // The body is empty, so tapping a document row opens no screen from here.
        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {

        }
    },

    /**
     * Contacts follow the documents pattern: rows are parsed into ContactItem and drawn with
     * contact_item, the list is not customisable, and taps start nothing from this enum.
     */
    CONTACTS {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            ContactItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            ContactViewHolder(parent.inflate(R.layout.contact_item)) as U

        override fun isListCustomisable(): Boolean = false

        // Empty tap handler, so tapping a contact row starts no Activity here.
        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {

        }
    },

    /**
     * Deals rows open their own summary screen through onItemClickDeals.
     */
    DEALS {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            DealsListItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            DealsViewHolder(parent.inflate(R.layout.deals_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Passes the tapped navigator to DealsSummaryActivity.
            onItemClickDeals(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Work request rows use WorkRequestItem and the work_request_item layout, and taps open their
     * own summary screen.
     */
    WORK_REQUEST {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            WorkRequestItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            WorkRequestViewHolder(parent.inflate(R.layout.work_request_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Starts WorkRequestSummaryActivity with the tapped navigator.
            onItemClickWorkRequest(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Work orders use the work_order_item layout, separate from the v2 layout that DEFAULT uses.
     */
    WORK_ORDER {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            WorkOrderItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            WorkOrderViewHolder(parent.inflate(R.layout.work_order_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Taps go to WOSummaryActivity through onItemClickWOCompleteSummary.
            onItemClickWOCompleteSummary(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Neighbour rows use the neighbourhood_item layout and open NeighbourSummaryActivity.
     */
    NEIGHBOURS {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            NeighboursItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            NeighboursViewHolder(parent.inflate(R.layout.neighbourhood_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Hands the tapped navigator to the neighbour summary helper.
            onItemClickNeighbours(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Announcement rows parse into AnnouncementsItem and open AnnouncementSummaryActivity on tap.
     */
    ANNOUNCEMENTS {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            AnnouncementsItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            AnnouncementsViewHolder(parent.inflate(R.layout.announcement_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Starts AnnouncementSummaryActivity with the tapped navigator.
            onItemClickAnnouncements(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * News rows are parsed and drawn like the others. This is the one constant whose tap is
     * handled outside this enum.
     */
    NEWS_AND_INFORMATION {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            NewsAndInformationListItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            NewsAndInformationViewHolder(parent.inflate(R.layout.news_and_information_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Writes the navigator's string form to the info log under the tag "TAG" before the
            // hand-off.
            Log.i("TAG", "onItemClick: $data ")
            // Delegates to ModuleFragmentFactory.onItemClickNews instead of a helper below,
            // passing true as the third argument.
            ModuleFragmentFactory.onItemClickNews(activity, data, true)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Facility rows use FacilityItem and the facility_item layout, and open
     * FacilitySummaryActivity.
     */
    FACILITY {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            FacilityItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            FacilityViewHolder(parent.inflate(R.layout.facility_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Starts FacilitySummaryActivity with the tapped navigator.
            onItemClickFacility(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    },

    /**
     * Booking rows come from the same facility booking list package as FACILITY but have their own
     * item, layout and summary screen.
     */
    FACILITY_BOOKING {
        override fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment =
            BaseListFragment<BaseItem, BaseViewHolder<BaseItem>>().apply {
                arguments = Bundle().apply {
                    putParcelable("view-type", viewItem)
                    putParcelable("web-tab", webTab)
                    putString("type", name)
                }
            }

        override fun <T> parser(
            body: List<BaseModule>?,
            primaryKey: MetaModel?,
            userSelection: List<MetaModel>?,
            meta: List<MetaModel>?
        ): List<T> = body?.map {
            FacilityBookingItem().parser(
                it,
                primaryKey,
                userSelection,
                meta,
            )
        } as MutableList<T>

        override fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U =
            FacilityBookingViewHolder(parent.inflate(R.layout.facility_booking_item)) as U

        override fun <T : BaseItem, U : Navigator<T>> onItemClick(
            activity: Activity,
            data: U,
            position: Int
        ) {
            // Opens BookingSummaryActivity, not FacilitySummaryActivity.
            onItemClickFacilityBooking(activity, data)
        }

        override fun isListCustomisable(): Boolean = false
    };

    // Mark the implementation to get the fragment instance
    abstract fun getInstance(webTab: WebTabItem?, viewItem: ViewType): Fragment

    // Mark the implementation to get the particular data list
    abstract fun <T> parser(
        body: List<BaseModule>?,
        primaryKey: MetaModel?,
        userSelection: List<MetaModel>?,
        meta: List<MetaModel>? = null
    ): List<T>

    // Mark the implementation to handle the click event in the list view
    abstract fun <T : BaseItem, U : Navigator<T>> onItemClick(
        activity: Activity,
        data: U,
        position: Int
    )

    /**
     * Tells whether this type's list can be customised. Only DEFAULT and CUSTOM_DEFAULT return
     * true.
     */
    abstract fun isListCustomisable(): Boolean

    /**
     * Builds the holder for one row by inflating the type's layout into parent. T and U come from
     * the call site, so the result is only as right as the caller's type arguments.
     */
    abstract fun <T, U : BaseViewHolder<T>> getViewHolder(parent: ViewGroup): U

    /**
     * Used by DEFAULT and CUSTOM_DEFAULT. Builds an explicit Intent for SummaryActivity, attaches
     * the tapped navigator and starts it from the given activity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickDefault(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, SummaryActivity::class.java).apply {
            // The extra is set before startActivity, because the Intent is sent at that call.
            // Every helper here uses the same "NAVIGATOR" key, so a summary screen reading the
            // navigator must ask for that key.
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }

    /**
     * Same pattern as onItemClickDefault, targeting AnnouncementSummaryActivity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickAnnouncements(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, AnnouncementSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }
    /**
     * Same pattern, targeting DealsSummaryActivity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickDeals(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, DealsSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }
    /**
     * Same pattern, targeting NeighbourSummaryActivity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickNeighbours(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, NeighbourSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }
    /**
     * Same pattern, targeting WorkRequestSummaryActivity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickWorkRequest(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, WorkRequestSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }
    /**
     * Same pattern, targeting FacilitySummaryActivity.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickFacility(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, FacilitySummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }

    /**
     * Same pattern, targeting BookingSummaryActivity, which FACILITY_BOOKING uses.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickFacilityBooking(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, BookingSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }

    /**
     * Same pattern, targeting WOSummaryActivity, which WORK_ORDER uses.
     */
    fun <T : BaseItem, U : Navigator<T>> onItemClickWOCompleteSummary(
        activity: Activity,
        data: U,
    ) {
        Intent(activity, WOSummaryActivity::class.java).apply {
            putExtra("NAVIGATOR", data)
            activity.startActivity(this)
        }
    }
}
