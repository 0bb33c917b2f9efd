/*
 * Converts a questionnaire payload into a Questionnaire entity together with its answer options.
 * map builds the options first and tags each one with the questionnaire id. It then adds them to
 * the new entity along with the copied flags and position.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Questionnaire
import ru.brirolor.meetup.entity.QuestionnaireOption
import ru.brirolor.meetup.network.model.ApiQuestionnaire

class QuestionnaireMapper {

    fun map(source: ApiQuestionnaire): Questionnaire {
        // The options get their id from the same orEmpty call that sets the entity's id, so the
        // two ids always match.
        val options = mapOptions(source.id.orEmpty(), source.options.orEmpty())
        return Questionnaire().also {
            it.id = source.id.orEmpty()
            it.conferenceId = source.conferenceId.orEmpty()
            it.title = (source.title ?: "").trim()
            it.options += options
            it.hasOwnOption = source.hasOwnOption
            it.multiSelect = source.multiSelect
            it.position = source.position
        }
    }

    private fun mapOptions(questionnaireId: String, options: List<String?>): Collection<QuestionnaireOption> = options.map { value ->
        QuestionnaireOption().also {
            it.questionnaireId = questionnaireId
            // A null entry stays in the list as an option with an empty value, and the order
            // follows the payload.
            it.value = (value ?: "").trim()
        }
    }
}
