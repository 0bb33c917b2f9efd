/*
 * Builds PromotionInteractor for Toothpick by resolving AuthInteractor and PromotionRepository
 * from the scope it receives. The interactor is unscoped, so its dependencies come from whichever
 * scope requests it.
 */
package ru.brirolor.meetup.interactor.promotion

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.PromotionRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `PromotionInteractor$$Factory` : Factory<PromotionInteractor> {

    override fun createInstance(scope: Scope): PromotionInteractor {
        val targetScope = getTargetScope(scope)
        return PromotionInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(PromotionRepository::class.java)
        )
    }

    /**
     * Together with the next override this reports no scope annotation and no singleton
     * annotation, so every createInstance call constructs a separate PromotionInteractor.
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
