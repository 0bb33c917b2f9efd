package ru.brirolor.meetup.presentation.news

import ru.brirolor.meetup.interactor.news.NewsInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for NewsListViewModel that resolves Router, NewsInteractor and
 * DataErrorHandler from the given scope, in constructor order.
 */
class `NewsListViewModel$$Factory` : Factory<NewsListViewModel> {

    override fun createInstance(scope: Scope): NewsListViewModel {
        val targetScope = getTargetScope(scope)
        return NewsListViewModel(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(NewsInteractor::class.java),
            targetScope.getInstance(DataErrorHandler::class.java))
    }

    /**
     * Resolves dependencies in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * It reports neither a scope nor a singleton annotation, so Toothpick does not tie the view
     * model to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
