/*
 * Builds NewsInteractor for Toothpick by resolving AuthInteractor and NewsRepository from the
 * scope it receives. The interactor is unscoped, so its dependencies come from whichever scope
 * requests it.
 */
package ru.brirolor.meetup.interactor.news

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.NewsRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `NewsInteractor$$Factory` : Factory<NewsInteractor> {

    override fun createInstance(scope: Scope): NewsInteractor {
        val targetScope = getTargetScope(scope)
        return NewsInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(NewsRepository::class.java)
        )
    }

    /**
     * Together with the next override this reports no scope annotation and no singleton
     * annotation, so every createInstance call constructs a separate NewsInteractor.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
