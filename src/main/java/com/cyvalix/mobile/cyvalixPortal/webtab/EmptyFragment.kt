package com.cyvalix.mobile.cyvalixPortal.webtab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixPortal.R

/**
 * The page of a tab whose type the app does not show: a centred note and nothing else.
 */
class EmptyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.tvEmptyMessage
            gravity = Gravity.CENTER
            setText(R.string.empty_tab)
        }
}
