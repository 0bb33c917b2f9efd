/*
 * Lets Toothpick create NotificationFactory. It has no dependencies, so createInstance ignores the
 * scope and calls the no-argument constructor.
 */
package ru.brirolor.meetup.notification

import toothpick.Factory
import toothpick.Scope

class `NotificationFactory$$Factory` : Factory<NotificationFactory> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): NotificationFactory = NotificationFactory()
}
