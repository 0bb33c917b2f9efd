/*
 * Lets Toothpick build CredentialsFormatter, which needs no dependencies, so createInstance
 * ignores the scope and returns a new instance.
 */
package ru.brirolor.meetup.interactor.auth

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `CredentialsFormatter$$Factory` : Factory<CredentialsFormatter> {

    override fun createInstance(scope: Scope): CredentialsFormatter =
            CredentialsFormatter()

    override fun getTargetScope(scope: Scope): Scope =
            scope

    override fun hasScopeAnnotation(): Boolean =
            false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean =
            false
}
