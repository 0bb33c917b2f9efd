/*
 * Short names for the two scheduler moves used on Rx chains. subscribeOnIo runs the subscription,
 * and with it the work upstream, on the IO pool; observeOnUi hands every later step to the main
 * thread.
 */
package ru.brirolor.meetup.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())
fun <T> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOn(Schedulers.io())
fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())
fun <T> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOn(Schedulers.io())

/**
 * Unlike subscribeOnIo, whose place in the chain does not matter for the source, observeOnUi
 * affects only the operators placed after it.
 */
fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Maybe<T>.observeOnUi(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
fun Completable.observeOnUi(): Completable = observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Flowable<T>.observeOnUi(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * The plain functions compile to the same static signature as the extensions of the same name, so
 * each one needs its own JVM name.
 */
@JvmName("observeSingleOnUi")
fun <T> observeOnUi(source: Single<T>): Single<T> = source.observeOnUi()
@JvmName("observeMaybeOnUi")
fun <T> observeOnUi(source: Maybe<T>): Maybe<T> = source.observeOnUi()
@JvmName("observeObservableOnUi")
fun <T> observeOnUi(source: Observable<T>): Observable<T> = source.observeOnUi()
