/*
 * Each get creates a new WebsocketClient, handing it the Gson from the scope and the address read
 * from the websocket_url string resource.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import com.google.gson.Gson

import javax.inject.Provider

import ru.brirolor.meetup.R
import ru.brirolor.meetup.network.websocket.WebsocketClient

class WebsocketClientProvider(
    private val application: Application,
    private val gson: Gson
) : Provider<WebsocketClient> {
    override fun get(): WebsocketClient = WebsocketClient(gson, application.getString(R.string.websocket_url))
}
