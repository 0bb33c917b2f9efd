/*
 * A Toothpick factory that creates a new ContactInteractor on each call from the AuthInteractor
 * and ContactRepository found in the given scope.
 */
package ru.brirolor.meetup.interactor.contact

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ContactRepository
import toothpick.Factory
import toothpick.Scope

class `ContactInteractor$$Factory` : Factory<ContactInteractor> {
    override fun createInstance(scope: Scope): ContactInteractor {
        val targetScope = getTargetScope(scope)
        return ContactInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(ContactRepository::class.java)
        )
    }

    /**
     * No scope annotation and no singleton flag, so every createInstance call constructs a fresh
     * instance.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
