/*
 * Builds ChatViewModel for Toothpick by resolving the router, chat interactor, error handler and
 * websocket interactor from the scope it is given and passing them to the constructor in that
 * order.
 */
package ru.brirolor.meetup.presentation.chat

import ru.brirolor.meetup.interactor.chat.ChatInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by this class name
class `ChatViewModel$$Factory` : Factory<ChatViewModel> {

    override fun createInstance(scope: Scope): ChatViewModel {
        val targetScope = getTargetScope(scope)

        val router = targetScope.getInstance(Router::class.java)
        val interactor = targetScope.getInstance(ChatInteractor::class.java)
        val errorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val websocketInteractor = targetScope.getInstance(WebsocketInteractor::class.java)

        return ChatViewModel(router, interactor, errorHandler, websocketInteractor)
    }

    /**
     * Dependencies resolve from the scope passed in, not from a parent or child scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With both flags false, each request creates a new ChatViewModel instead of reusing one
     * cached in a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
