/*
 * Builds PartnerInteractor for Toothpick by resolving AuthInteractor and PartnerRepository from
 * the scope it receives. The interactor is unscoped, so its dependencies come from whichever scope
 * requests it.
 */
package ru.brirolor.meetup.interactor.partner

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.PartnerRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `PartnerInteractor$$Factory` : Factory<PartnerInteractor> {

    override fun createInstance(scope: Scope): PartnerInteractor {
        val targetScope = getTargetScope(scope)
        return PartnerInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(PartnerRepository::class.java)
        )
    }

    /**
     * Together with the next override this reports no scope annotation and no singleton
     * annotation, so every createInstance call constructs a separate PartnerInteractor.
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
