package ru.brirolor.meetup.presentation.report

/**
 * Отображает информацию о спикере на стрнице доклада
 */
data class ReportDetailsSpeakerViewModel(
        val name: String,
        val photoUrl: String,
        val description: String
)
