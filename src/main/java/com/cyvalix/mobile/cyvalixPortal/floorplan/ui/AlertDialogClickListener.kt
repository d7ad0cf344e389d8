/*
 * Singleton listener that ignores dialog clicks, so a button using it adds no action beyond the
 * dialog's default.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.content.DialogInterface

internal object AlertDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        // no op
    }
}
