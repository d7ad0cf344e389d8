/*
 * A LinearLayout that inflates a date and time-slot row into itself, keeps references to its text,
 * icon and layout views, and copies string properties onto them. Setting date, startTime, endTime,
 * startTimeVal or endTimeVal writes the text to the matching view and asks for a redraw, while
 * duration is only stored. Callers supply one click listener for the date area and one for the
 * time area, and each is attached to several views so a tap anywhere in that area reaches it.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.R

class DateTimeSlotPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private final val TAG: String = DateTimeSlotPickerView::class.java.simpleName

    /**
     * The "" start value goes straight to the backing field, not through the setter, so the view
     * keeps its layout text until a value is assigned.
     */
    var date:String = ""
        set(value) {
            dateBtn.text = value
            dateBtn.invalidate()
            dateBtn.requestLayout()
            field=value
        }

    /**
     * startTime and startTimeVal both write startTimeTxt, and endTime and endTimeVal both write
     * endTimeTxt. The screen shows whichever was set last, while each property keeps its own
     * stored value.
     */
    var startTime:String = ""
        set(value) {
            startTimeTxt.text = value
            startTimeTxt.invalidate()
            startTimeTxt.requestLayout()
            field=value
        }

    var endTime:String = ""
        set(value) {
            endTimeTxt.text = value
            endTimeTxt.invalidate()
            endTimeTxt.requestLayout()
            field=value
        }

    /**
     * duration has no view, so setting it changes nothing on screen.
     */
    var duration:String = ""
        set(value) {
            field=value
        }

    private lateinit var dateBtn: TextView
    private lateinit var dateBtnImg: ImageView
    private lateinit var dateLayout: View

    private lateinit var startTimeTxt: TextView
    private lateinit var endTimeTxt: TextView
    private lateinit var durationBtn: View
    private lateinit var timeBtnImg: ImageView
    var startTimeVal:String = ""
        set(value) {
            startTimeTxt.text = value
            startTimeTxt.invalidate()
            startTimeTxt.requestLayout()
            field=value
        }
    var endTimeVal:String = ""
        set(value) {
            endTimeTxt.text = value
            endTimeTxt.invalidate()
            endTimeTxt.requestLayout()
            field=value
        }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CyvalixSummaryView,
            0, 0
        )
        try {

            val inflater = LayoutInflater.from(context)
            // With attachToRoot set to true, the layout's views are added under this LinearLayout
            // and the returned view is this one, so the lookups in initDatePickerViews search its
            // children.
            val view = inflater.inflate(R.layout.date_time_slot_picker,this,true)
            initDatePickerViews(view)

        } finally {
            // The finally block releases the styled attribute array even if inflation throws. In
            // that case the exception still propagates and the lateinit views stay unassigned.
            invalidate()
            requestLayout()
            array.recycle()
        }
    }

    /**
     * The same listener goes on the text, the icon and the layout around them. Calling this again
     * replaces the listener on all three.
     */
    fun setDateListener(listener:OnClickListener){
        dateBtn.setOnClickListener(listener)
        dateBtnImg.setOnClickListener(listener)
        dateLayout.setOnClickListener(listener)
    }

    /**
     * The duration box, both time texts and the time icon share one listener, so the caller cannot
     * tell from this view whether the start or the end time was tapped.
     */
    fun setDurationListener(listener:OnClickListener){
        durationBtn.setOnClickListener(listener)
        startTimeTxt.setOnClickListener(listener)
        endTimeTxt.setOnClickListener(listener)
        timeBtnImg.setOnClickListener(listener)
    }

    private fun initDatePickerViews(summaryView: View) {
        dateBtn = summaryView.findViewById(R.id.dateBtn)
        dateBtnImg = summaryView.findViewById(R.id.dateImgBtn)
        dateLayout = summaryView.findViewById(R.id.dateLayout)

        startTimeTxt = summaryView.findViewById(R.id.starttimeBtn)
        endTimeTxt = summaryView.findViewById(R.id.endtimeBtn)
        durationBtn = summaryView.findViewById(R.id.timeLayout)
        timeBtnImg = summaryView.findViewById(R.id.timeImgBtn)
    }
}
