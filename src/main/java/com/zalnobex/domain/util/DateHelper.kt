/*
 * Formats the current instant as UTC text, to whole seconds and with no zone suffix, in two
 * layouts: one with a space between date and time, and an ISO-style one with a literal T. Each
 * call builds its own Calendar and SimpleDateFormat, so no formatter is shared between calls.
 */
package com.zalnobex.domain.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateHelper {
    companion object{
        fun getCurrentDate(): String {
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0:00"))
            val date: Date = calendar.time
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The Date from the Calendar is an absolute instant, so setting the formatter's zone
            // is what makes the printed fields UTC rather than device-local time.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT+0:00")
            // get current date and time in string
            val currentDateAndTime: String = dateFormat.format(date)
            return currentDateAndTime
        }
        fun getCurrentIsoDateTime(): String {
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0:00"))
            val date: Date = calendar.time
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            dateFormat.timeZone = TimeZone.getTimeZone("GMT+0:00")
            // get current date and time in string
            val currentDateAndTime: String = dateFormat.format(date)
            return currentDateAndTime
        }
    }

}
