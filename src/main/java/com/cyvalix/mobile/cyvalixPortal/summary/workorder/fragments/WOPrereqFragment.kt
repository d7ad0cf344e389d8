/*
 * Declares an empty Fragment subclass with no members or layout.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import androidx.fragment.app.Fragment

class WOPrereqFragment : Fragment()
