/*
 * Extension helpers for Android UI code: replacing the fragment in a container, filling a TextView
 * from HTML, switching view visibility, typed view lookup and layout inflation.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.setFragment(fragment: Fragment, fragmentContainer: Int) {
    supportFragmentManager.beginTransaction()
            .replace(fragmentContainer, fragment)
            .commit()
}

/**
 * Null and empty strings both take the fallback branch, which hides the view only when hideIfNull
 * is true and otherwise leaves its text and visibility unchanged.
 */
fun TextView.setContent(string: String?, hideIfNull: Boolean = false) {
    string
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                @Suppress("DEPRECATION")
                text = Html.fromHtml(it).trim()
                this.show()
            }
            ?: run {
                if (hideIfNull) {
                    this.hide()
                }
            }
}

fun View.visibility(flag: Boolean) = if (flag) show() else hide()

fun View.show() {

    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * These JVM names let Java callers use showView(view) and hideView(view).
 */
@JvmName("showView") fun show(view: View) = view.show()

@JvmName("hideView") fun hide(view: View) = view.hide()

/**
 * Only a VISIBLE view is changed to GONE, so a view that is already INVISIBLE stays INVISIBLE.
 */
fun View.hide() {

    if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    }
}

fun <T : View> View.find(id: Int): T = findViewById(id)

fun <T : View> Activity.find(id: Int): T = findViewById(id)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.layoutInflater: LayoutInflater
    get() = (this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

/**
 * Inflation goes through the inflater property above, which uses LayoutInflater.from.
 */
fun Context.inflateLayout(layoutId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): View =
        inflater.inflate(layoutId, parent, attachToRoot)
