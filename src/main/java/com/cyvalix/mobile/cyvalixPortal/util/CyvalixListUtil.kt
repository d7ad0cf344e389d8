/*
 * Helpers for list screens: they turn JSON records and their metadata into display strings,
 * relative "time ago" text, avatar initials and colours, conversions between milliseconds and
 * decimal hours, and URL query parameters for list requests. getValue picks a field according to
 * the metadata's data type and passes date fields to dateDiffFormatter. The initials and colour
 * helpers exist both as String extensions and as plain functions with explicit JVM names. Nothing
 * is cached between calls, and dateDiffFormatter reads the org time zone from preferences each
 * time it runs.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.text.TextUtils
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.model.Filter
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.get
import com.google.gson.JsonElement

import java.math.BigDecimal
import java.net.URLEncoder
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object CyvalixListUtil {
    private const val TAG = "CyvalixListUtil"
    /**
     * Lets an adapter chain a click handler onto a view holder as it creates it, and returns the
     * same holder. The position and view type are read when the click happens rather than when
     * listen is called, so later moves are reflected; the position can be RecyclerView.NO_POSITION
     * (-1) during a removal.
     */
    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener { event.invoke(adapterPosition, itemViewType) }
        return this
    }

    /**
     * Renders the field named by primaryMeta according to its data type. A lookup object gives its
     * "primaryValue", DateTime epoch millis give relative text, and a String field gives its JSON
     * text. Any other type falls back to the item's "subject" field. A null primaryMeta, or a
     * lookup or DateTime value of the wrong JSON shape, leaves default.
     */
    fun getValue(primaryMeta: MetaModel?, item: JsonElement, default: String = "Summary"): String {
        var display: String = default
        if (primaryMeta != null) {
            if (primaryMeta.dataTypeString.equals("lookup", true)) {
                // Only object-shaped lookup values are read; any other shape keeps the default.
                if (item[primaryMeta.name].isJsonObject()) {
                    val lookupObj = item.getStringData(primaryMeta.name, true)
                    Log.d(
                        "CyvalixListUtil",
                        "getValue: lookup  ${primaryMeta.name}  ${item[primaryMeta.name]} $lookupObj"
                    )
                    val kp =
                        lookupObj.asJsonElement()
                    // A JSON null lookup returns default at once and skips the quote stripping at
                    // the end.
                    display = if (kp.isJsonNull) {
                        return default
                    } else{
                        kp.getString("primaryValue", default)
                    }

                }
            } else if (primaryMeta.dataTypeString.equals("DateTime", true)) {
                Log.d("CyvalixListUtil", "getValue: ${item.get(primaryMeta.name)}")
                if (item[primaryMeta.name].isJsonPrimitive()) {
                    display = dateDiffFormatter(item[primaryMeta.name].asLong, default)
                }
            } else if (primaryMeta.dataTypeString.equals("String", true)){
                // The JSON text of a string value keeps its surrounding quotes, which the final
                // replace removes.
                display = item[primaryMeta.name].toString()
            } else {
                display = item["subject"].toString()
            }
        }
        // An empty JSON object renders as "{}" and is treated as having no value.
        if (display == "{}") display =    default
        // Removes every double quote, including any that are part of the value itself.
        return display.replace("\"", "")//remove extra double quotes from string
    }

    @JvmName("trimmedUserNameOf") fun getTrimmedUserName(name: String) = name.getTrimmedUserName()

    @JvmName("randomBgColorOf") fun getRandomBgColor(text: String) = text.getRandomBgColor()

    /**
     * Builds avatar initials. If the text has spaces, it takes the first letter of each word,
     * keeps at most two and upper-cases them, so "alpha beta gamma" gives "AB". A single word
     * gives its first two letters, so "bob" gives "BO". Empty text gives "UN". Any exception, such
     * as a one-letter single word or an empty part from a double or trailing space, gives "SY".
     */
    fun String.getTrimmedUserName(): String {
        return try {
            var trimmedUserName = ""
            if (!TextUtils.isEmpty(this)) {

                if (this.contains(" ")) {
                    val names = this.split(" ").toTypedArray()
                    for (n in names.indices) {
                        trimmedUserName += names[n][0]
                    }
                    trimmedUserName.uppercase(Locale.getDefault())

                    trimmedUserName = if (trimmedUserName.length > 2) {
                        trimmedUserName.substring(0, 2).uppercase(Locale.getDefault())
                    } else {
                        trimmedUserName.uppercase(Locale.getDefault())
                    }
                    trimmedUserName
                } else {
                    this.substring(0, 2).uppercase(Locale.getDefault())
                }

            } else {
                "UN"
            }
        } catch (e: Exception) {
            "SY"
        }
    }

    /**
     * Picks one of ten fixed colours by summing the character codes modulo 10, so the same text
     * always gets the same colour. For example, "AB" sums to 131, which is index 1, "#34BFA3".
     * Empty text gets "#FF2F82".
     */
    fun String.getRandomBgColor(): String {
        val bg_array = arrayOf(
            "#FFBA51",
            "#34BFA3",
            "#FF2F82",
            "#29D9A7",
            "#ECDC74",
            "#927FED",
            "#FF61A8",
            "#fbf383",
            "#FF2F82",
            "#6db1f4"
        )
        return if (!TextUtils.isEmpty(this)) {
            // pick a color from the sum of the character codes
            val arr: CharArray = this.toCharArray()
            var colorCode = 0
            for (i in arr) {
                colorCode += i.code
            }
            bg_array[colorCode % 10]
        } else {
            "#FF2F82"
        }
    }

    /**
     * Turns an epoch-millisecond time into text such as "5 minutes ago", measured against the
     * current time. Negative input and any exception return default.
     */
    fun dateDiffFormatter(date: Long, default: String = "---"): String {
        if(date<0){
            return default
        }
      try{
        var formatter: DateFormat
        var diff: Long
        var before: Date = Date(date)
        val now = Date(System.currentTimeMillis())
        var toDate: Date? = null
        var fromDate: Date? = null
        var txt = default
        // Both instants are formatted and parsed back in the org time zone at whole-second
        // precision, so milliseconds are dropped before the difference is taken. An empty or
        // unknown zone ID makes TimeZone fall back to GMT.
        formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        formatter.timeZone = TimeZone.getTimeZone(
            Cyvalix.preferenceHelper?.orgTimeZone ?: ""
        )
        val from = formatter.format(before)
        val to = formatter.format(now)
        try {
            fromDate = formatter.parse(from) as Date
            toDate = formatter.parse(to) as Date
            // The difference is made absolute, so a time in the future also reads as "ago".
            diff = toDate.time - fromDate.time
            diff = kotlin.math.abs(kotlin.math.abs(diff))
            var seconds: Double = diff.toDouble() / 1000
            var minutes = seconds / 60
            var hours = minutes / 60
            var days = hours / 24
            var years = days / 365

            // Branches are tried in order, so each threshold applies only after every smaller one
            // has failed. For example, 100,000 ms is 100 seconds, which is past 90, so minutes =
            // 1.67 rounds to "2 minutes ago". A gap of 200 days gives 200/30 = 6.67, which becomes
            // "7 months ago".
            when {
                seconds < 2 -> txt =
                    Math.round(seconds).toString() + " second ago"
                seconds < 45 -> txt =
                    Math.round(seconds).toString() + " seconds ago"
                seconds < 90 -> txt = "a minute ago"
                minutes < 45 -> txt =
                    Math.round(minutes).toString() + " minutes ago"
                minutes < 90 -> txt = "an hour ago"
                hours < 24 -> txt = Math.round(hours).toString() + " hours ago"
                hours < 48 -> txt = "a day ago"
                days < 30 -> txt = Math.round(days).toString() + " days ago"
                days < 45 -> txt = "a month ago"
                days < 365 -> txt =
                    Math.round(days / 30).toString() + " months ago"
                years < 1.5 -> txt = "a year ago"
                else -> txt = Math.round(years)
                    .toString() + " years ago"
            }


        } catch (e: ParseException) {
            e.printStackTrace()
        }


        // If parsing failed, txt still holds default.
        return txt
          } catch (exception: Exception) {
          return default
      }
    }

    /**
     * Formats with exactly two decimals, using the default locale's separator and DecimalFormat's
     * half-even rounding. For example, 3.14159 gives "3.14" and 2.5 gives "2.50".
     */
    fun twoDecimalPrecision(value: Double): String {
        val df = DecimalFormat("0.00")
        return df.format(value)
    }


    /**
     * Get the Double/Decimal value with required formatted decimals passed
     */
    fun getFormatedDoubleDecimals(doubleVal: Double, scale: Int): Double {
        // BigDecimal(Double) keeps the exact binary value, so a number like 2.675, which is stored
        // slightly below that, rounds down to 2.67 at scale 2.
        val decimal = BigDecimal(doubleVal).setScale(scale, BigDecimal.ROUND_HALF_EVEN)
        return decimal.toDouble()
    }

    /**
     * Get the Total Duration with only two decimal places
     */
    fun getDurationInDecimalFormat(duration: Double): Double {
        // Zero or negative durations come back unchanged and are still in milliseconds.
        if (duration <= 0) {
            return duration
        }
        // Converts milliseconds to hours rounded to two places, so 5,400,000 gives 1.5.
        return getFormatedDoubleDecimals(duration / 3600000, 2)
    }


    /**
     * Delegates to DateFilterUtil, passing the pattern first and the timestamp second.
     */
    fun DateFormatter(issueTime: Long, format: String): String {
        return DateFilterUtil.getFormattedDateTimeText(format, issueTime)
    }


    /**
     * Get Total Duration time in long
     */
    fun getDurationTotalTime(duration: Double): Double {
        // Converts decimal hours back to milliseconds, the inverse of getDurationInDecimalFormat.
        // Building the BigDecimal from toString keeps the decimal digits as written. For example,
        // 1.5 splits into 1 hour and a fraction of 0.5, giving 3,600,000 + 1,800,000 =
        // 5,400,000.0. The fraction is a share of an hour, not a count of minutes.
        val bigDecimal = BigDecimal(duration.toString())
        val hours = bigDecimal.toInt()
        val decimals =
            bigDecimal.subtract(BigDecimal(hours)).toDouble()   // get decimal part
        return (hours * (60 * 60 * 1000).toLong()
                + decimals * 60 * 60 * 1000).toLong().toDouble()     // 60 minutes, 60 seconds and 1000 millis per hour
    }

    fun isValidPattern(durationStr: String, patternStr: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a part of it. An
        // invalid pattern throws PatternSyntaxException, which is not caught here.
        val pattern = Pattern.compile(patternStr)
        val matcher = pattern.matcher(durationStr)
        return matcher.matches()
    }
    /**
     * A null filter gives an empty string. Otherwise the filter JSON is URL-encoded as UTF-8,
     * giving a result like "filters=%7B...%7D&includeParentFilter=true", with no leading "?" or
     * "&".
     */
    fun constructListParams(filter: Filter?, includeParentFilter: Boolean): String {
        val builder = StringBuilder()
        filter?.let {
            val filters = URLEncoder.encode(it.getJson().toString(), "UTF-8")
            builder.append("filters=")
            builder.append(filters)
            builder.append("&includeParentFilter=")
            builder.append(includeParentFilter)
        }
        return builder.toString()
    }
}
