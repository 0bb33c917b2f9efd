/*
 * Turns the ServiceApi interface into a working client. get reads the service_api_url string and
 * hands it, with the Gson and the named client, to createRetrofit, which PassportApiProvider also
 * uses.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import com.google.gson.Gson

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.meetup.R
import ru.brirolor.meetup.network.ServiceApi

class ServiceApiProvider(
    private val application: Application,
    private val gson: Gson,
    private val client: OkHttpClient
) : Provider<ServiceApi> {
    /**
     * The URL must end in a slash for Retrofit to accept it; paths such as conferences then
     * resolve under it, and each get builds a new Retrofit.
     */
    override fun get(): ServiceApi =
        createRetrofit(application.getString(R.string.service_api_url), gson, client).create(ServiceApi::class.java)
}

/**
 * Calls run on the thread that subscribes; the repositories move them to the IO scheduler.
 */
fun createRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
