/*
 * Builds the quest screen state and records quest progress for the current user and conference,
 * whose ids are read from AuthInteractor on every call. getState fetches the questionnaire
 * question count and the user's answer count in parallel, then loads conference settings with the
 * given fetch strategy. It merges both with the stored completion and scan flags. sendQuestResult
 * and setQuestCodeScanCompleted write those same flags back through SettingsRepository.
 */
package ru.brirolor.meetup.interactor.quest

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.QuestionnaireRepository
import ru.brirolor.meetup.repository.SettingsRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class QuestInteractor(
        private val authInteractor: AuthInteractor,
        private val settingsRepository: SettingsRepository,
        private val questionnaireRepository: QuestionnaireRepository
) {
    fun getState(strategy: DataFetchStrategy): Maybe<QuestState> {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId

        // Both counts must succeed before settings are requested; if either Single fails, the
        // settings are never loaded and the error reaches the subscriber.
        return Single.zip(
                questionnaireRepository.getQuestionnaireCount(conferenceId),
                questionnaireRepository.getQuestionnaireAnswersCount(userId),
                BiFunction<Int, Int, Pair<Int, Int>> { qCount, aCount -> Pair(qCount, aCount) })
                .flatMapMaybe { countResult ->
                    settingsRepository.getSettings(conferenceId, strategy).map {
                        // The pair holds (questions, answers), so second goes to the answers count
                        // and first to the questions count; an empty settings Maybe leaves the
                        // result empty.
                        QuestState(it.questInfoText, it.questQrCodeText, it.questCompletedText,
                                it.questQrCodeEnabled, settingsRepository.getQuestCompletedAndSent(conferenceId),
                                settingsRepository.getQuestCodeScanCompleted(conferenceId), countResult.second, countResult.first)
                    }
                }
    }

    fun sendQuestResult(): Completable {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId

        // The completed-and-sent flag is stored only after the send completes, so a failed send
        // leaves it unset.
        return questionnaireRepository.sendQuestionnaireResult(userId, conferenceId)
                .doOnComplete { settingsRepository.setQuestCompletedAndSent(conferenceId) }
    }

    fun setQuestCodeScanCompleted() {
        val conferenceId = authInteractor.conferenceId
        settingsRepository.setQuestCodeScanCompleted(conferenceId)
    }
}
