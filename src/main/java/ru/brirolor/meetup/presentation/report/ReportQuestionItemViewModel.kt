/*
 * Immutable question data plus observable like state. isLiked starts false and likeCount starts at
 * zero. Neither is part of data-class equality.
 */
package ru.brirolor.meetup.presentation.report

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt

data class ReportQuestionItemViewModel(
    val id: String,
    val user: String,
    val date: String,
    val content: String
) : ReportQuestionEntityViewModel {
    val isLiked: ObservableBoolean = ObservableBoolean()
    val likeCount: ObservableInt = ObservableInt()
}
