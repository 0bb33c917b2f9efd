/*
 * Places an optional ApiMapIcon with a title and description at positionX and positionY, which
 * default to 0.0.
 */
package ru.brirolor.meetup.network.model

data class ApiMapObject(
    val icon: ApiMapIcon? = null,
    val title: String? = null,
    val description: String? = null,
    val positionX: Double = 0.0,
    val positionY: Double = 0.0
)
