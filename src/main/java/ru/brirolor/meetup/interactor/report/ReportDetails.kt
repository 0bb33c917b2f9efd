package ru.brirolor.meetup.interactor.report

import java.util.Date

import ru.brirolor.meetup.entity.Speaker

/**
 * Detailed info about report.
 */
data class ReportDetails(
        val id: String,
        val title: String,
        val description: String,
        val presentationUrl: String,
        val periodFrom: Date,
        val periodTo: Date,
        val speakers: List<Speaker>,
        val rating: Double,
        val userRating: Int,
        val isBreak: Boolean,
        val isFavorite: Boolean
)
