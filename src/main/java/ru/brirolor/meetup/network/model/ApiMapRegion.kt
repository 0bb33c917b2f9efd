/*
 * Map region with a title, an image and its map objects, all nullable.
 */
package ru.brirolor.meetup.network.model

data class ApiMapRegion(
        val title: String?,
        val image: String?,
        val objects: List<ApiMapObject>?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var imageUrl: String? = null
}
