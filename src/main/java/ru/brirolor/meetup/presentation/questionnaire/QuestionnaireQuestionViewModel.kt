/*
 * Holds the state of one questionnaire question: its title, option rows, a free-text answer and
 * whether free text is allowed. The details are loaded as soon as the model is created. A
 * free-text answer and a checked option are kept mutually exclusive: selecting an option clears
 * the text, after a confirmation prompt if the text is non-blank. On back navigation, allowed
 * non-blank free text wins over a checked option. The chosen value is written through the
 * interactor before the screen exits.
 */
package ru.brirolor.meetup.presentation.questionnaire

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireDetails
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.SingleLiveEvent
import ru.terrakok.cicerone.Router

import timber.log.Timber

class QuestionnaireQuestionViewModel(
    private val router: Router,
    private val questionnaireId: String,
    private val questionnaireInteractor: QuestionnaireInteractor
) : BaseViewModel() {
    val title = ObservableField<String>()
    val items = ObservableArrayList<QuestionnaireQuestionOptionViewModel>()
    val ownOption = ObservableField<String>()
    val hasOwnOption = ObservableBoolean()

    val selectQuestionOptionPromptDialog = SingleLiveEvent<QuestionnaireQuestionOptionViewModel>()

    init {
        loadInfo()
    }

    /**
     * Example: with hasOwnOption true, text "  Pizza  " and "Tea" checked, "Pizza" is written.
     * With hasOwnOption false the text is ignored and "Tea" is written.
     */
    fun navigateBack() {
        val ownOptionValue =
            if (hasOwnOption.get())
                ownOption.get() ?: ""
            else
                ""
        val optionValue =
            if (ownOptionValue.isBlank())
                items.firstOrNull { it.isChecked.get() }?.value
            else
                ownOptionValue.trim()
        if (optionValue.isNullOrBlank())
            // With nothing chosen, the screen exits with result code 2 without calling the
            // interactor.
            router.exitWithResult(2, null)
        else
            questionnaireInteractor.writeQuestionnaireAnswer(questionnaireId, optionValue!!)
                .observeOnUi()
                .subscribe(
                    Action {
                        router.exitWithResult(2, null)
                    },
                    Consumer {
                        Timber.e(it)
                        // A failed write leaves the screen with a message instead of the result.
                        router.exitWithMessage("Не удалось сохранить ответ")
                    }
                )
    }

    /**
     * The prompt event goes to the fragment, whose dialog calls selectQuestionOptionForce on
     * confirmation.
     */
    fun selectQuestionOption(item: QuestionnaireQuestionOptionViewModel) {
        val ownOptionValue = ownOption.get() ?: ""
        if (ownOptionValue.isNotBlank())
            selectQuestionOptionPromptDialog.value = item
        else
            selectQuestionOptionForce(item)
    }

    /**
     * Unchecking every row before checking the item keeps at most one option checked.
     */
    fun selectQuestionOptionForce(item: QuestionnaireQuestionOptionViewModel) {
        ownOption.set("")
        items.forEach { itemViewModel ->
            itemViewModel.isChecked.set(false)
        }
        item.isChecked.set(true)
    }

    private fun loadInfo() {
        // Errors are logged and reported as a system message through the router.
        questionnaireInteractor.getQuestionnaireDetails(questionnaireId)
            .observeOnUi()
            .subscribe(
                Consumer {
                    val options = createOptionsViewModels(it)
                    val ownOptionValue = createOwnOptionValue(it, options)

                    title.set(it.title)
                    // The items are appended, and loadInfo runs only from init, so the list starts
                    // empty.
                    items.addAll(options)
                    ownOption.set(ownOptionValue)
                    hasOwnOption.set(it.hasOwnOption)
                },
                Consumer {
                    Timber.e(it)
                    router.showSystemMessage("Не удалось загрузить вопрос")
                },
                Action {
                    router.showSystemMessage("Вопрос был удален или еще не создан")
                }
            )
    }

    private fun createOptionsViewModels(details: QuestionnaireDetails): List<QuestionnaireQuestionOptionViewModel> {
        return details.options.map {
            QuestionnaireQuestionOptionViewModel(it).apply {
                // An option is checked only if its text equals the stored answer exactly. For
                // example, answer "Tea" with options Tea and Coffee checks only Tea.
                isChecked.set(details.answer == it)
            }
        }
    }

    private fun createOwnOptionValue(
        details: QuestionnaireDetails,
        options: List<QuestionnaireQuestionOptionViewModel>
    ): String {
        val hasCheckedOption = options.any { it.isChecked.get() }

        // The stored answer goes into the text field only when it matches no option and free text
        // is allowed. For example, "Juice" with options Tea and Coffee gives "Juice".
        return if (hasCheckedOption)
            ""
        else if (details.hasOwnOption)
            details.answer
        else
            ""
    }
}
