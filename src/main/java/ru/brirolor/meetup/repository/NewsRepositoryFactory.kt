/*
 * Lets Toothpick build a NewsRepository by taking its four dependencies from the scope it is
 * given.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.NewsMapper

import toothpick.Factory
import toothpick.Scope

class `NewsRepository$$Factory`: Factory<NewsRepository> {

    override fun createInstance(scope: Scope): NewsRepository {
        return getTargetScope(scope).let {
            NewsRepository(
                    it.getInstance(ServiceApi::class.java),
                    it.getInstance(NewsMapper::class.java),
                    it.getInstance(SyncRepository::class.java),
                    it.getInstance(DateInteractor::class.java)
            )
        }
    }

    /**
     * The scope comes back unchanged, so dependencies resolve from whichever scope makes the
     * request.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags return false, so no scope annotation ties the created repository to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
