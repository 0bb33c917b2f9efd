/*
 * Delivers each setValue to one observer at most once: setValue raises a pending flag, and the
 * wrapped observer forwards a value only when it clears that flag, so a later re-subscription does
 * not replay the value.
 */
package ru.brirolor.meetup.presentation.common

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val isPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        // A second observer would race for the single pending flag.
        if (hasActiveObservers()) throw IllegalStateException("Multiple observers registered but only one will be notified of changes.")

        super.observe(owner, Observer { o ->
            if (isPending.compareAndSet(true, false)) observer.onChanged(o)
        })
    }

    override fun setValue(t: T) {
        isPending.set(true)
        super.setValue(t)
    }
}
