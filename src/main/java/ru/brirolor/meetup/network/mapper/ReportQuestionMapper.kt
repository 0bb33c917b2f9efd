/*
 * Converts report questions into the ReportQuestion entity, whether they come from the REST model
 * or from a websocket message, and builds a new entity on each call.
 */
package ru.brirolor.meetup.network.mapper

import java.util.Date
import ru.brirolor.meetup.entity.ReportQuestion
import ru.brirolor.meetup.network.model.ApiReportQuestion
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestion

class ReportQuestionMapper {

    fun map(source: ApiReportQuestion): ReportQuestion {
        val question = ReportQuestion()
        // Null strings from the API become empty strings; user and content are also trimmed.
        question.id = source.id.orEmpty()
        question.conferenceId = source.conferenceId.orEmpty()
        question.reportId = source.reportId.orEmpty()
        question.user = source.user.orEmpty().trim()
        // A missing date falls back to Date(0), the epoch, rather than null.
        question.date = source.date ?: Date(0)
        question.content = source.content.orEmpty().trim()
        question.likeCount = source.likes
        question.isLiked = source.likedByMe
        return question
    }

    fun map(source: WebsocketReportQuestion): ReportQuestion {
        val question = ReportQuestion()
        question.id = source.questionId
        question.conferenceId = source.conferenceId
        question.reportId = source.reportId
        // Websocket values are copied exactly as they arrive, with no trimming or null handling.
        question.user = source.user
        question.date = source.date
        question.content = source.content
        // The websocket message carries no like data, so a question starts with zero likes and is
        // not liked by the current user.
        question.likeCount = 0
        question.isLiked = false
        return question
    }

}
