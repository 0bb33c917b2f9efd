/*
 * Holds fixed feature flags: isConference is always true, and isEvents starts false with a private
 * setter.
 */
package ru.brirolor.meetup.interactor.feature

class FeatureInteractor {

    val isConference: Boolean = true

    var isEvents: Boolean = false
        private set

    fun unexpectedFlavor(): Throwable = NotImplementedError("Unexpected build flavor: ``")

    companion object

}
