package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.ReportQuestion
import ru.brirolor.meetup.network.model.ApiReportQuestion
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestion

class ReportQuestionMapper {

    fun map(source: ApiReportQuestion): ReportQuestion {
        val question = ReportQuestion()
        question.id = source.id
        question.conferenceId = source.conferenceId
        question.reportId = source.reportId
        // A null user or content becomes an empty string, with surrounding whitespace trimmed.
        question.user = source.user.orEmpty().trim()
        question.date = source.date
        question.content = source.content.orEmpty().trim()
        question.likeCount = source.likes
        question.liked = source.likedByMe
        return question
    }

    /**
     * Websocket user and content are stored without null handling or trimming, unlike the API
     * mapping. Likes always start at zero and not liked.
     */
    fun map(source: WebsocketReportQuestion): ReportQuestion {
        val question = ReportQuestion()
        question.id = source.questionId
        question.conferenceId = source.conferenceId
        question.reportId = source.reportId
        question.user = source.user
        question.date = source.date
        question.content = source.content
        question.likeCount = 0
        question.liked = false
        return question
    }

}
