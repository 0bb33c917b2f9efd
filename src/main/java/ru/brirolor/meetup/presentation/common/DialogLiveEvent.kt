/*
 * Carries true for show and false for hide.
 */
package ru.brirolor.meetup.presentation.common

class DialogLiveEvent : SingleLiveEvent<Boolean>() {
    fun show() {
        super.setValue(true)
    }

    fun hide() {
        super.setValue(false)
    }
}
