/*
 * Loads one consultation as soon as it is built and exposes its author, content, answer and answer
 * flag as observable fields for the details layout. Errors and a completion without data both
 * surface as system messages through the router.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class ConsultationDetailsViewModel(
        private val router: Router,
        private val consultationId: String,
        private val dataErrorHandler: DataErrorHandler,
        private val consultationInteractor: ConsultationInteractor
) : BaseViewModel() {

    val author = ObservableField<String>()
    val content = ObservableField<String>()
    val answer = ObservableField<String>()
    val hasAnswer = ObservableBoolean()

    init {
        // Loading starts in init, so consultationId must already be set at construction, as the
        // factory supplies it.
        loadContent()
    }

    private fun loadContent() {
        consultationInteractor.getConsultation(consultationId)
                .observeOnUi()
                .subscribe({
                    author.set(it.author)
                    answer.set(it.answer)
                    content.set(it.content)
                    hasAnswer.set(it.hasAnswer)
                }, {
                    dataErrorHandler.handle(it, router::showSystemMessage)
                }, { router.showSystemMessage("Вопрос был удален или еще не создан") })
                .disposeLater()
    }
}
