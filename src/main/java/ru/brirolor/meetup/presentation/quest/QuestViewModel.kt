/*
 * Holds the quest screen's observable state and fills it from QuestInteractor.getState.
 * Construction loads from the cache with the loading flag, pull-to-refresh reloads from the remote
 * source, and router results for codes 3 and 1 reload from local data without the flag. Each
 * successful load overwrites every field in one subscriber call after observeOnUi, deriving the
 * completion flag and a Russian summary of questionnaire progress. Sending the result raises
 * isResultSending around the request and sets isCompletedAndSent only on success. Errors go
 * through DataErrorHandler to router system messages, every subscription goes to disposeLater, and
 * the router listeners are removed in onCleared.
 */
package ru.brirolor.meetup.presentation.quest

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.core.extensions.withNumberCase
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.quest.QuestInteractor
import ru.brirolor.meetup.interactor.quest.QuestState
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

/**
 * View model for quest info screen.
 */
class QuestViewModel(
        private val router: Router,
        private val questInteractor: QuestInteractor,
        private val dataErrorHandler: DataErrorHandler
) : BaseViewModel() {

    val isLoading = ObservableBoolean()
    val isResultSending = ObservableBoolean()
    val infoText = ObservableField<String>()
    val qrCodeText = ObservableField<String>()
    val isCompleted = ObservableBoolean()
    val isQrCodeEnabled = ObservableBoolean()
    val isCompletedAndSent = ObservableBoolean()
    val isCodeScanCompleted = ObservableBoolean()
    val completedText = ObservableField<String>()
    val questionnaireStateText = ObservableField<String>()

    init {
        loadInfo(DataFetchStrategy.Cache, true)
        // Registered in the constructor and removed in onCleared, so the listeners live exactly as
        // long as this view model.
        registerRouterListeners()
    }

    override fun onCleared() {
        super.onCleared()
        unregisterRouterListeners()
    }

    fun refreshSettings() {
        loadInfo(DataFetchStrategy.Remote, true)
    }

    fun sendQuestResult() {
        // isCompletedAndSent becomes true only on success here, and any later loadInfo overwrites
        // it with the value from the loaded state.
        val disposable = questInteractor.sendQuestResult()
                .observeOnUi()
                .doOnSubscribe { isResultSending.set(true) }
                .doOnTerminate { isResultSending.set(false) }
                .subscribe({ isCompletedAndSent.set(true) },
                        { e -> dataErrorHandler.handleQuestResultSend(e) { router.showSystemMessage(it) } })
        disposeLater(disposable)
    }

    fun navigateCodeScan() {
        // Reads the flag from the last loaded state, so once a scan is recorded a second scan is
        // refused with a message instead of navigating.
        if (isCodeScanCompleted.get()) {
            router.showSystemMessage("Код уже отсканирован")
        } else {
            router.navigateTo("quest-code-scan")
        }
    }

    fun navigateQuestionnaire() {
        router.navigateTo("questionnaire")
    }

    private fun loadInfo(strategy: DataFetchStrategy, showIndicator: Boolean) {
        val disposable = questInteractor.getState(strategy)
                .observeOnUi()
                .doOnSubscribe { if (showIndicator) isLoading.set(true) }
                .doAfterTerminate { if (showIndicator) isLoading.set(false) }
                .subscribe({ state ->
                    val isCompleted = createIsCompletedState(state)
                    val questionnaireState = createQuestionnaireState(state)

                    infoText.set(state.infoText)
                    qrCodeText.set(state.qrCodeText)
                    // Qualified with this because the local isCompleted shadows the field.
                    this.isCompleted.set(isCompleted)
                    completedText.set(state.completedText)
                    isQrCodeEnabled.set(state.isQrCodeEnabled)
                    isCompletedAndSent.set(state.isCompletedAndSent)
                    isCodeScanCompleted.set(state.isCodeScanCompleted)
                    questionnaireStateText.set(questionnaireState)
                }, { e -> dataErrorHandler.handle(e, router::showSystemMessage) })
        disposeLater(disposable)
    }

    private fun createIsCompletedState(state: QuestState): Boolean {
        // True only when questions >= 1 and questions <= answers: 5 questions with 5 answers gives
        // true, 5 with 4 gives false, and 0 questions gives false whatever the answers.
        val allQuestionnaireAnswersPresent = state.questionnaireQuestionsCount in 1..state.questionnaireAnswersCount
        // With the QR code enabled, both the scan and the full questionnaire are required;
        // otherwise the questionnaire alone decides.
        return if (state.isQrCodeEnabled) {
            state.isCodeScanCompleted && allQuestionnaireAnswersPresent
        } else {
            allQuestionnaireAnswersPresent
        }
    }

    private fun createQuestionnaireState(state: QuestState): String {
        val questionCase = "вопрос"
        val questionCase2 = "вопроса"
        val questionCase5 = "вопросов"

        // Zero questions is checked before zero answers, so an empty questionnaire shows the
        // no-questions text. Otherwise the answer count goes to withNumberCase with three word
        // forms, and the question count is appended as a bare number.
        return when {
            state.questionnaireQuestionsCount == 0 -> "В анкете пока нет вопросов"
            state.questionnaireAnswersCount == 0 -> "Вы пока не ответили на вопросы"
            else -> "Вы ответили на ${state.questionnaireAnswersCount.withNumberCase(questionCase, questionCase2, questionCase5)} из ${state.questionnaireQuestionsCount}"
        }
    }

    // Result codes: 3 - quest code scan, 1 - questionnaire
    private fun registerRouterListeners() {
        // The scan is recorded in the interactor before the Local reload is started, and the
        // reload does not show the loading indicator.
        router.setResultListener(3) {
            questInteractor.setQuestCodeScanCompleted()
            loadInfo(DataFetchStrategy.Local, false)
        }
        router.setResultListener(1) {
            loadInfo(DataFetchStrategy.Local, false)
        }
    }

    /**
     * Uses the same codes 3 and 1 as registerRouterListeners, so the two lists must change
     * together.
     */
    private fun unregisterRouterListeners() {
        router.removeResultListener(3)
        router.removeResultListener(1)
    }
}
