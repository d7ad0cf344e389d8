/*
 * Supplies the host activity's default ViewModel factory as a function object, so a fragment can
 * build activity-scoped ViewModels.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
