/*
 * Holds one answer option and its checked flag for binding.
 */
package ru.brirolor.meetup.presentation.questionnaire

import android.databinding.ObservableBoolean

data class QuestionnaireQuestionOptionViewModel(val value: String) {
    val isChecked = ObservableBoolean()
}
