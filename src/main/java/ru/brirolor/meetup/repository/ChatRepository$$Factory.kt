/*
 * Builds a ChatRepository for Toothpick by pulling its four collaborators from the requesting
 * scope, in constructor order: service API, sync repository, date interactor and message mapper.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ChatMessageMapper

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name
class `ChatRepository$$Factory` : Factory<ChatRepository> {
    override fun createInstance(scope: Scope): ChatRepository {
        val targetScope = getTargetScope(scope)
        return ChatRepository(
                targetScope.getInstance(ServiceApi::class.java),
                targetScope.getInstance(SyncRepository::class.java),
                targetScope.getInstance(DateInteractor::class.java),
                targetScope.getInstance(ChatMessageMapper::class.java)
        )
    }

    /**
     * The scope passed in is used as is, and both annotation checks report false, so no scope or
     * singleton is declared and each createInstance call constructs a new repository.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
