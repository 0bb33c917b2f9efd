/*
 * Toothpick factory that builds ContactListViewModel from the Router, DataErrorHandler and
 * ContactInteractor found in the scope it is given.
 */
package ru.brirolor.meetup.presentation.contact

import ru.brirolor.meetup.interactor.contact.ContactInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

/**
 * Фабрика вью модели списка контактов.
 */
class `ContactListViewModel$$Factory` : Factory<ContactListViewModel> {

    /**
     * The caller's scope is kept, and no scope or singleton annotation is reported, so each
     * createInstance call returns a new view model.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ContactListViewModel {
        val targetScope = getTargetScope(scope)
        return ContactListViewModel(
            router = targetScope.getInstance(Router::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java),
            contactInteractor = targetScope.getInstance(ContactInteractor::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
