/*
 * Gets the map for the conference id held by AuthInteractor from MapRepository, passing along the
 * caller's fetch strategy, and reduces the returned list to a single map.
 */
package ru.brirolor.meetup.interactor.map

import io.reactivex.Maybe

import ru.brirolor.meetup.entity.Map
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.MapRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class MapInteractor(
    private val authInteractor: AuthInteractor,
    private val mapRepository: MapRepository
) {

    fun getMap(strategy: DataFetchStrategy): Maybe<Map> {
        return mapRepository.getMaps(authInteractor.conferenceId, strategy)
            .flatMapMaybe {
                // An empty list completes with no value instead of raising an error; otherwise
                // only the first element is emitted, so a list of three maps yields it[0] and the
                // other two are dropped.
                if (it.isEmpty()) {
                    Maybe.empty()
                } else {
                    Maybe.just(it[0])
                }
            }
    }
}
