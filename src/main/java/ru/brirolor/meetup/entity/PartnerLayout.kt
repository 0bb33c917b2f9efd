/*
 * Two layout variants, each carrying a fixed integer key.
 */
package ru.brirolor.meetup.entity

enum class PartnerLayout(val key: Int) {
    OneCol(0),
    TwoCols(1)
}
