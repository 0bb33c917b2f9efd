/*
 * One schedule entry, report or break, with its time span and speakers.
 */
package ru.brirolor.meetup.presentation.schedule

import android.databinding.ObservableBoolean
import java.util.Date

data class ScheduleReportViewModel(
        val id: String,
        val title: String,
        val period: String,
        val periodFrom: Date,
        val periodTo: Date,
        val speakers: String,
        val isBreak: Boolean
) {
    /**
     * Declared outside the constructor, so the data class's equals and hashCode ignore it.
     */
    val isFavorite = ObservableBoolean()
}
