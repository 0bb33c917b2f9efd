/*
 * Holds the state of the question form and submits it. The text field is filled from the layout
 * and validated by sendConsultation before the interactor is called, and isSending follows the
 * request while it runs.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class ConsultationCreateViewModel(
        private val router: Router,
        private val dataErrorHandler: DataErrorHandler,
        private val consultationInteractor: ConsultationInteractor
) : BaseViewModel() {

    val text = ObservableField<String>()
    val isSending = ObservableBoolean()

    fun sendConsultation() {
        // A null field becomes empty and surrounding spaces are trimmed, so input of "   " is
        // rejected below without calling the interactor.
        val question = text.get().orEmpty().trim()
        if (question.isEmpty()) {
            router.showSystemMessage("Введите текст вопроса")
            return
        }

        consultationInteractor.sendConsultationQuestion(question)
                .observeOnUi()
                .doOnSubscribe { isSending.set(true) }
                .doOnTerminate { isSending.set(false) }
                .subscribe({ router.exitWithResult(5, null) },
                    { dataErrorHandler.handleConsultationSend(it, router::showSystemMessage) })
                .disposeLater()
    }
}
