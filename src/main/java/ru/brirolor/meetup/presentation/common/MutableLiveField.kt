/*
 * Exposes setValue publicly and makes getValue non-null, throwing NullPointerException while the
 * stored value is null.
 */
package ru.brirolor.meetup.presentation.common

import android.arch.lifecycle.MutableLiveData

open class MutableLiveField<T> : MutableLiveData<T>() {
    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun getValue(): T = super.getValue() ?: throw NullPointerException()
}
