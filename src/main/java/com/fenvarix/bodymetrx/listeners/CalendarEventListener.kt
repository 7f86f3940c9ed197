/*
 * Notifies a calendar's host of month navigation and of the newly picked date.
 */
package com.fenvarix.bodymetrx.listeners

import java.util.Calendar

interface CalendarEventListener {
    fun onNextOrPreviousMonthClicked()
    fun onDateChanged(calendar: Calendar)
}
