/*
 * Lets Toothpick create ChatMessageMapper. The mapper has no dependencies, so createInstance
 * ignores the scope and calls the no-argument constructor.
 */
package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

class `ChatMessageMapper$$Factory` : Factory<ChatMessageMapper> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ChatMessageMapper = ChatMessageMapper()
}
