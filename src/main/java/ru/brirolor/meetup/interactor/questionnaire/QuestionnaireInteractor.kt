package ru.brirolor.meetup.interactor.questionnaire

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import ru.brirolor.meetup.entity.Questionnaire
import ru.brirolor.meetup.entity.QuestionnaireAnswer
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.QuestionnaireRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

/**
 * Бизнес-логика по работе с опросником на конференции: текущие настройки и существующие ответы
 */
class QuestionnaireInteractor(
    private val authInteractor: AuthInteractor,
    private val questionnaireRepository: QuestionnaireRepository
) {

    /**
     * Список деталей по опросу.
     */
    fun getQuestionnaireDetails(strategy: DataFetchStrategy): Single<List<QuestionnaireDetails>> {
        // Both ids are read when the method is called, not on subscription, so a resubscribe keeps
        // using the same ids.
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId

        // The strategy applies only to the questionnaires. Answers are loaded by user id alone and
        // matched by questionnaire id, and an error from either request fails the Single.
        return questionnaireRepository.getQuestionnaire(conferenceId, strategy)
            .flatMap { questionnaires ->
                questionnaireRepository.getQuestionnaireAnswers(userId)
                    .map { answers ->
                        createQuestionnaireDetails(questionnaires, answers)
                    }
            }
    }

    /**
     * Empty if the questionnaire is not found. A missing answer is replaced with a
     * default-constructed one, so the details are still emitted.
     */
    fun getQuestionnaireDetails(questionnaireId: String): Maybe<QuestionnaireDetails> {
        val userId = authInteractor.userId

        return questionnaireRepository.getQuestionnaire(questionnaireId)
            .flatMap { questionnaire ->
                questionnaireRepository.getQuestionnaireAnswer(userId, questionnaire.id)
                    .defaultIfEmpty(QuestionnaireAnswer())
                    .map { answer ->
                        createQuestionnaireDetails(questionnaire, answer)
                    }
            }
    }

    /**
     * Запись введённого пользователем значения ответа на опрос.
     *
     * @param questionnaireId уникальный идентификатор опроса;
     * @param value текущее значение введённое пользователем.
     * @return [Completable] для отслеживания состояния загрузки.
     */
    fun writeQuestionnaireAnswer(questionnaireId: String, value: String): Completable =
        questionnaireRepository.writeQuestionnaireAnswer(questionnaireId, authInteractor.userId, value)

    /**
     * Объединение всех данных по опросу.
     *
     * @param questionnaires Список параметров текущей конференции;
     * @param answers Список ответов пользователя.
     * @return список [QuestionnaireDetails]
     */
    private fun createQuestionnaireDetails(
        questionnaires: List<Questionnaire>,
        answers: List<QuestionnaireAnswer>
    ): List<QuestionnaireDetails> {
        // The result keeps the questionnaire order. The first answer with a matching id wins,
        // unanswered questionnaires get an empty value, and answers with no matching questionnaire
        // are dropped.
        return questionnaires
            .map { questionnaire ->
                createQuestionnaireDetails(
                    questionnaire,
                    answers.firstOrNull { it.questionnaireId == questionnaire.id }
                )
            }
    }

    /**
     * Объединение всех данных по опросу.
     *
     * @param questionnaire Текущий параметр конференции;
     * @param answer Ответ пользователя.
     * @return [QuestionnaireDetails]
     */
    private fun createQuestionnaireDetails(questionnaire: Questionnaire, answer: QuestionnaireAnswer?) =
        QuestionnaireDetails(
            questionnaire.id,
            questionnaire.title,
            questionnaire.position,
            answer?.value ?: "",
            questionnaire.options.map { it.value },
            questionnaire.hasOwnOption
        )

}
