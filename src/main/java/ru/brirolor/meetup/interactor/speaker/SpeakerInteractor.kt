/*
 * Passes speaker lookups straight to SpeakerRepository, either for a whole conference with a fetch
 * strategy or for a given array of speaker ids.
 */
package ru.brirolor.meetup.interactor.speaker

import io.reactivex.Single
import ru.brirolor.meetup.entity.Speaker
import ru.brirolor.meetup.repository.SpeakerRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class SpeakerInteractor(private val speakerRepository: SpeakerRepository) {

    fun getSpeakers(conferenceId: String, strategy: DataFetchStrategy): Single<List<Speaker>> =
            speakerRepository.getSpeakers(conferenceId, strategy)

    fun getSpeakers(ids: Array<String>): Single<List<Speaker>> = speakerRepository.getSpeakers(ids)

}
