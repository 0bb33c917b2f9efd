/*
 * Builds WebsocketInteractor for Toothpick by resolving its four constructor dependencies from the
 * injection scope.
 */
package ru.brirolor.meetup.interactor.websocket

import android.app.Application
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.websocket.WebsocketClient
import toothpick.Factory
import toothpick.Scope

class `WebsocketInteractor$$Factory` : Factory<WebsocketInteractor> {

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both annotation checks return false, so the factory reports neither a scope nor a singleton
     * binding, and getTargetScope returns the scope it is given.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): WebsocketInteractor = getTargetScope(scope)
            .let {
                // Each dependency is fetched in the order the constructor takes it.
                val application = it.getInstance(Application::class.java)
                val authInteractor = it.getInstance(AuthInteractor::class.java)
                val dateInteractor = it.getInstance(DateInteractor::class.java)
                val websocketClient = it.getInstance(WebsocketClient::class.java)
                WebsocketInteractor(application, authInteractor, dateInteractor, websocketClient)
            }
}
