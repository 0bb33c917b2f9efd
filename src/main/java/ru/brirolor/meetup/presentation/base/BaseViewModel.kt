package ru.brirolor.meetup.presentation.base

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base for the screens' view models: subscriptions handed to disposeLater are disposed when the
 * view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected fun disposeLater(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("disposeReceiverLater")
    protected fun Disposable.disposeLater() {
        disposables.add(this)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
