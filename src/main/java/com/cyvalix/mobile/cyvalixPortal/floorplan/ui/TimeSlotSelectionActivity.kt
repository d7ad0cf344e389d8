/*
 * Lets the user pick a start and an end half-hour slot on one day, then returns them to the caller
 * as epoch milliseconds plus a display string. onCreate reads the incoming times and date, then
 * builds two chip groups of 12-hour slots starting at that day's midnight in the organisation time
 * zone. Each group is paired with an am/pm toggle whose flag adds twelve hours. Chip tags carry
 * each slot's millis, and the chosen chips and flags are combined, validated and sent back through
 * setResult only when Done is pressed.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import java.util.Calendar

import android.graphics.drawable.GradientDrawable

class TimeSlotSelectionActivity : AppCompatActivity() {

    val TAG: String = "TimeSlotSelection"
    /**
     * Shared cursor: setGivenInputs loads the caller's date into it, and each populateChipGroups
     * pass resets it to midnight and then advances it by up to 12 hours.
     */
    var selectedDate: Calendar = Calendar.getInstance()
    private lateinit var startChipGroup : ChipGroup
    private lateinit var endChipGroup : ChipGroup
    private lateinit var am1 : TextView
    private lateinit var am2 : TextView
    private lateinit var pm1 : TextView
    private lateinit var pm2 : TextView

    /**
     * Left uninitialised until a chip is preselected or tapped; isInitialized is how the code
     * tells whether a slot was chosen.
     */
    private lateinit var startTimeChip : Chip
    private lateinit var endTimeChip : Chip
    var durationTimeTxt = ""
    /**
     * Holds the caller's value until Done, then the chosen chip's millis, plus HOURS_12 when pm is
     * selected.
     */
    var startTime : Long = 0L
    var endTime : Long = 0L

    /**
     * The defaults are start am and end pm, matching the texts below; every toggle and
     * preselection updates each flag together with its text.
     */
    var startAM : Boolean = true
    var endAM : Boolean = false
    var startTimeOfDayTxt = "am"
    var endTimeOfDayTxt = "pm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_time_slots)
        updateAnalyticsTracker()

        selectedDate.timeZone = DateFilterUtil.getOrgTimeZone()
        setGivenInputs()
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        toolbar.navigationIcon = ResourcesCompat.getDrawable(this.resources, R.drawable.ic_arrow_back_24, this.applicationContext.theme)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        startChipGroup = findViewById<ChipGroup>(R.id.start_slot_group)
        endChipGroup = findViewById<ChipGroup>(R.id.end_chip_group)

        am1 = findViewById(R.id.am1)
        pm1 = findViewById(R.id.pm1)
        am2 = findViewById(R.id.am2)
        pm2 = findViewById(R.id.pm2)

        // Colours are applied by hand: the previously held chip is restored to idle colours before
        // the new one is highlighted. A chip preselected in populateChipGroups is only coloured,
        // so the first tap resets it through startTimeChip.
        startChipGroup.setOnCheckedChangeListener { group: ChipGroup, checkId: Int ->
            val chip: Chip? = group.findViewById(checkId)
            if (chip != null) {
                if (this::startTimeChip.isInitialized) {
                    val prevChip: Chip = group.findViewById(startTimeChip.id)
                    prevChip.setChipBackgroundColorResource(R.color.white)
                    prevChip.setChipStrokeColorResource(R.color.avatar_grey)
                    prevChip.setTextColor(resources.getColor(R.color.overviewSubjectColor))
                }
                startTimeChip = chip
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                chip.setChipStrokeColorResource(R.color.colorAccent)
                chip.setTextColor(resources.getColor(R.color.white))
            }
        }

        endChipGroup.setOnCheckedChangeListener { group: ChipGroup, checkId: Int ->
            val chip: Chip? = group.findViewById(checkId)
            if (chip != null) {
                if (this::endTimeChip.isInitialized) {
                    val prevChip: Chip = group.findViewById(endTimeChip.id)
                    prevChip.setChipBackgroundColorResource(R.color.white)
                    prevChip.setChipStrokeColorResource(R.color.avatar_grey)
                    prevChip.setTextColor(resources.getColor(R.color.overviewSubjectColor))
                }
                endTimeChip = chip
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                chip.setChipStrokeColorResource(R.color.colorAccent)
                chip.setTextColor(resources.getColor(R.color.white))
            }
        }

        // populateChipGroups reads these tags to decide whether a matching chip fills endTimeChip
        // or startTimeChip, so they must be set before it runs.
        startChipGroup.tag = "startTimeGroup"
        endChipGroup.tag = "endTimeGroup"

        // Runs after setGivenInputs and after am1..pm2 are bound, because matching uses startTime
        // and endTime and calls resetBtnColors on those toggles.
        populateChipGroups(startChipGroup)
        populateChipGroups(endChipGroup)

        val doneButton = findViewById<Button>(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        doneButton.setOnClickListener {
            // On invalid input setUpSelectedValues shows a dialog and returns false, so the screen
            // stays open with no result set.
            if (setUpSelectedValues()) {
                setActivityResult()
                onBackPressed()
            }
        }

        // The toggles only change the flag and its text; chip tags stay as morning times, and the
        // twelve hours are added at Done.
        am1.setOnClickListener {
            startAM = true
            startTimeOfDayTxt = "am"
            resetBtnColors(am1,pm1)
        }
        pm1.setOnClickListener {
            startAM = false
            startTimeOfDayTxt = "pm"
            resetBtnColors(pm1,am1)
        }
        am2.setOnClickListener {
            endAM = true
            endTimeOfDayTxt = "am"
            resetBtnColors(am2,pm2)
        }
        pm2.setOnClickListener {
            endAM = false
            endTimeOfDayTxt = "pm"
            resetBtnColors(pm2,am2)
        }
    }

    /**
     * mutate() gives this view its own drawable, so tinting does not spread to other views that
     * share the same resource. The unselected background must be a GradientDrawable for the cast
     * and the 1-pixel accent stroke.
     */
    private fun resetBtnColors(selectedBtn: TextView, unSelectedBtn: TextView) {
        val unwrappedDrawable = selectedBtn.background
        val wrappedDrawable = unwrappedDrawable.mutate()
        val myDrawable =
            wrappedDrawable!!
        myDrawable.setTint(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        selectedBtn.background = myDrawable
        selectedBtn.setTextColor(resources.getColor(R.color.white))

        val unwrappedDrawable1 = unSelectedBtn.background
        val wrappedDrawable1 = unwrappedDrawable1.mutate()
        val myDrawable1 =
            wrappedDrawable1!! as GradientDrawable
        myDrawable1.setTint(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        myDrawable1.setStroke(1, resources.getColor(R.color.colorAccent));
        unSelectedBtn.background = myDrawable1
        unSelectedBtn.setTextColor(resources.getColor(R.color.overviewSubjectColor))
    }

    /**
     * The duration text is read on its own. The times and date are read only when all three extras
     * are present; otherwise startTime and endTime stay 0 and selectedDate stays at the current
     * time.
     */
    private fun setGivenInputs() {
        if (intent.hasExtra(DURATION_KEY)) {
            durationTimeTxt =intent.getStringExtra(DURATION_KEY)!!
        }
        if ((intent.hasExtra(START_TIME_KEY)) && (intent.hasExtra(END_TIME_KEY)) && (intent.hasExtra(SELECTED_DATE))) {
            startTime = intent.getLongExtra(START_TIME_KEY,0)
            endTime = intent.getLongExtra(END_TIME_KEY,0)
            val longExtra =
                intent.getLongExtra(SELECTED_DATE, selectedDate.time.time)
            selectedDate.timeInMillis = longExtra
        }
    }

    /**
     * Builds up to 24 chips, 30 minutes apart, from midnight to 11:30. The loop also stops early
     * if the date changes. Each pass leaves the cursor 12 hours past midnight, which is why it
     * resets to midnight first.
     */
    private fun populateChipGroups(chipGroup : ChipGroup) {
        selectedDate.timeZone = DateFilterUtil.getOrgTimeZone()
        selectedDate[Calendar.HOUR_OF_DAY] = 0
        selectedDate[Calendar.MINUTE] = 0
        selectedDate[Calendar.SECOND] = 0
        selectedDate[Calendar.MILLISECOND] = 0
        val day = selectedDate[Calendar.DATE]
        var i = 0
        while ((selectedDate[Calendar.DATE] == day) && (i < 24)) {
            val time = DateFilterUtil.getFormattedDateTimeText(
                timeformat,
                selectedDate.time.time,
                "---"
            )
            val chip:Chip = layoutInflater.inflate(
                R.layout.chip_group_item,
                chipGroup,
                false
            ) as Chip
            // A fresh id lets the checked-change listeners and findViewById find this chip again.
            chip.id = View.generateViewId()
            chip.setTextColor(resources.getColor(R.color.overviewSubjectColor))
            chip.textSize = 12F
            // The tag holds the slot's epoch millis, which setUpSelectedValues reads back as a
            // Long.
            chip.tag = selectedDate.time.time
            chip.text = time
            chipGroup.addView(chip)
            chipGroup.isSingleSelection = true
            chipGroup.isSelectionRequired = true
            // For example, an endTime of midnight plus 14h30 matches the 02:30 chip through its
            // 12-hour offset, so the end toggle is set to pm.
            if (chipGroup.tag == "endTimeGroup") {
                if (checkForSelectedTime(selectedDate, chip, endTime,false)) {
                    endTimeChip = chip
                }
            } else if (checkForSelectedTime(selectedDate, chip, startTime,true)) {
                startTimeChip = chip
            }
            selectedDate.add(Calendar.MINUTE, 30)
            i++
        }
    }

    // Chips cover 12 hours only; a PM time matches its chip plus 12 hours.
    private fun checkForSelectedTime(cal: Calendar, chip: Chip, timeToCompare :Long,isStartTime:Boolean): Boolean {
        // For example, with cal at midnight plus 3h and a start time of midnight plus 15h, only
        // twelveHrs matches, so startAM becomes false and pm1 is highlighted.
        val twelveHrs = cal.time.time + HOURS_12
        if ((cal.time.time == timeToCompare) || (twelveHrs == timeToCompare)) {
            chip.setChipBackgroundColorResource(R.color.colorAccent)
            chip.setChipStrokeColorResource(R.color.colorAccent)
            chip.setTextColor(resources.getColor(R.color.white))
            if(isStartTime) {
                startAM = cal.time.time == timeToCompare
                startTimeOfDayTxt = if (startAM) "am" else "pm"
                if (cal.time.time == timeToCompare) resetBtnColors(am1, pm1) else resetBtnColors(
                    pm1,
                    am1
                )
            } else {
                endAM = cal.time.time == timeToCompare
                endTimeOfDayTxt = if (endAM) "am" else "pm"
                if (cal.time.time == timeToCompare) resetBtnColors(am2, pm2) else resetBtnColors(
                    pm2,
                    am2
                )
            }
            return true
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The result uses the same keys as the incoming extras, so a caller can pass it straight back
     * in; setResult must come before finish.
     */
    private fun setActivityResult() {
        val intent = Intent()
        intent.putExtra(DURATION_KEY, durationTimeTxt)
        intent.putExtra(START_TIME_KEY, startTime)
        intent.putExtra(END_TIME_KEY, endTime)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setUpSelectedValues(): Boolean {
        if ((this::startTimeChip.isInitialized) && (this::endTimeChip.isInitialized)) {
            // Example: the start chip is 09:00 with pm selected, so startTime becomes midnight
            // plus 21h. The end chip is 10:30 with am, so endTime is midnight plus 10h30. That is
            // earlier than the start, so the first dialog is shown.
            startTime = startTimeChip.tag as Long
            endTime = endTimeChip.tag as Long
            // Built before validation from the chip labels and am/pm texts, so it is also set when
            // the check fails.
            durationTimeTxt = " " + startTimeChip.text + startTimeOfDayTxt + " --> " + endTimeChip.text + endTimeOfDayTxt + " "
            if (!startAM) startTime += HOURS_12
            if (!endAM) endTime += HOURS_12
            if (endTime < startTime) {
                showAlertDialog("End time slot is lesser than start time ")
                return false
            } else if (endTime == startTime) {
                showAlertDialog("Start time and End time slots are same")
                return false
            }
            return true
        } else {
            showAlertDialog("Start time End time not selected")
            return false
        }
    }

    /**
     * If the tracker is null, no screen view is sent.
     */
    private fun updateAnalyticsTracker() {
        val tracker: Tracker? = AppDelegate.instance.defaultTracker
        tracker?.setScreenName(TAG)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun showAlertDialog(msg: String) {
        val alertDialog = AlertDialog.Builder(this,R.style.customAlertTheme).create()
        alertDialog.setMessage(msg)
        // The empty handler only lets the button dismiss the dialog; the current selection is
        // kept.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "OK"
        ) { dialog, which -> }
        alertDialog.show()
    }

    companion object {
        /**
         * The pattern has no am/pm marker; the toggle texts supply that suffix in durationTimeTxt.
         */
        val timeformat = "hh.mm"
        val DURATION_KEY = "durationTimeTxt"
        val START_TIME_KEY = "startTime"
        val END_TIME_KEY = "endTime"
        val SELECTED_DATE = "selectedDate"
        /**
         * 1000*60*60*12 = 43,200,000 is computed as an Int, which it fits, before being converted
         * to Long.
         */
        val HOURS_12 = (1000 * 60 * 60 * 12).toLong()
    }

}
