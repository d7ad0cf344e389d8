/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is not yet attached.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
