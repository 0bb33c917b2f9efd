/*
 * Converts a map payload into a Map entity with its nested regions and objects, turning null
 * strings and lists into empty ones. map fills the Map first and then passes its id down through
 * mapRegions to mapObjects, so each region and object carries the same mapId as its parent.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Map
import ru.brirolor.meetup.entity.MapObject
import ru.brirolor.meetup.entity.MapRegion
import ru.brirolor.meetup.network.model.ApiMap
import ru.brirolor.meetup.network.model.ApiMapObject
import ru.brirolor.meetup.network.model.ApiMapRegion

class MapMapper {

    fun map(source: ApiMap): Map = Map().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        // Regions are built after id is set so that they receive the normalised id; a null regions
        // list adds no regions.
        it.regions += mapRegions(it.id, source.regions.orEmpty())
    }

    private fun mapRegions(mapId: String, regions: List<ApiMapRegion>): Collection<MapRegion> = regions.map { region ->
        MapRegion().also {
            it.mapId = mapId
            // Only the title is trimmed here; the image URL is kept as sent, with null becoming an
            // empty string.
            it.title = (region.title ?: "").trim()
            it.imageUrl = region.imageUrl ?: ""
            it.objects += mapObjects(mapId, region.objects.orEmpty())
        }
    }

    private fun mapObjects(mapId: String, objects: List<ApiMapObject>): Collection<MapObject> = objects.map { mapObject ->
        MapObject().also {
            it.mapId = mapId
            // An object with no icon gets icon 0.
            it.icon = mapObject.icon?.id ?: 0
            it.title = (mapObject.title ?: "").trim()
            it.description = (mapObject.description ?: "").trim()
            it.positionX = mapObject.positionX
            it.positionY = mapObject.positionY
        }

    }
}
