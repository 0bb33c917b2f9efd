/*
 * Lets a floor item report a tapped map object back to that floor's selection.
 */
package ru.brirolor.meetup.presentation.map

interface MapObjectClickListener {
    fun onClick(item: MapObjectViewModel)
}
