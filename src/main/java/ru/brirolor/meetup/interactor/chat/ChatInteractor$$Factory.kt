/*
 * Builds a ChatInteractor for Toothpick by fetching AuthInteractor, ChatRepository and
 * WebsocketInteractor from the given scope and passing them to the constructor in that order.
 */
package ru.brirolor.meetup.interactor.chat

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ChatRepository
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `ChatInteractor$$Factory` : Factory<ChatInteractor> {

    override fun createInstance(scope: Scope): ChatInteractor =
            getTargetScope(scope).run {
                val authInteractor = getInstance(AuthInteractor::class.java)
                val chatRepository = getInstance(ChatRepository::class.java)
                val websocketInteractor = getInstance(WebsocketInteractor::class.java)

                return@run ChatInteractor(authInteractor, chatRepository, websocketInteractor)
            }

    override fun getTargetScope(scope: Scope): Scope =
            scope


    /**
     * With both flags false, Toothpick treats ChatInteractor as unscoped and does not store the
     * created instance in any scope.
     */
    override fun hasScopeAnnotation(): Boolean =
            false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean =
            false
}
