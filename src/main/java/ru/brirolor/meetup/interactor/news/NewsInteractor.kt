/*
 * Returns the news list for the conference id held by AuthInteractor by delegating straight to
 * NewsRepository with the caller's fetch strategy, without filtering.
 */
package ru.brirolor.meetup.interactor.news

import io.reactivex.Single

import ru.brirolor.meetup.entity.News
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.NewsRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class NewsInteractor(
    private val authInteractor: AuthInteractor,
    private val newsRepository: NewsRepository
) {

    fun getNews(strategy: DataFetchStrategy): Single<List<News>> {
        // conferenceId is read when getNews is called, so the request uses whatever value
        // AuthInteractor holds at that moment.
        return newsRepository.getNews(authInteractor.conferenceId, strategy)
    }
}
