/*
 * Holds the quest screen data from settings texts and flags, local progress flags and
 * questionnaire counts.
 */
package ru.brirolor.meetup.interactor.quest

data class QuestState(
        val infoText: String,
        val qrCodeText: String,
        val completedText: String,
        val isQrCodeEnabled: Boolean,
        val isCompletedAndSent: Boolean,
        val isCodeScanCompleted: Boolean,
        val questionnaireAnswersCount: Int,
        val questionnaireQuestionsCount: Int
)
