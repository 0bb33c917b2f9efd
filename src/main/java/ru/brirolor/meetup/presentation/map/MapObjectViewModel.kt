/*
 * Immutable map object data. Equality over all five fields decides, in selectMapIcon, whether a
 * tap counts as selecting the current object again.
 */
package ru.brirolor.meetup.presentation.map

data class MapObjectViewModel(
    val icon: MapObjectIcon,
    val title: String,
    val description: String,
    val positionX: Double,
    val positionY: Double
)
