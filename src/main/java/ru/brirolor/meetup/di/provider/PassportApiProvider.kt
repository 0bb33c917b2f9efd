/*
 * Each get builds a Retrofit from the passport_api_url string and creates the PassportApi from it.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import com.google.gson.Gson

import javax.inject.Provider

import okhttp3.OkHttpClient

import ru.brirolor.meetup.R
import ru.brirolor.meetup.network.PassportApi

class PassportApiProvider(
    private val application: Application,
    private val gson: Gson,
    private val client: OkHttpClient
) : Provider<PassportApi> {
    /**
     * Retrofit rejects a base URL that does not end in a slash, and relative paths such as token
     * are resolved against it.
     */
    override fun get(): PassportApi =
        createRetrofit(application.getString(R.string.passport_api_url), gson, client).create(PassportApi::class.java)
}
