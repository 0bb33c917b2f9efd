/*
 * Russian-locale date patterns, each backed by one shared SimpleDateFormat instance that
 * Date.format reconfigures with a zone before formatting.
 */
package ru.brirolor.meetup.extensions

import java.text.SimpleDateFormat
import java.util.Locale

enum class DateFormat(val format: SimpleDateFormat) {

    HH_MM(SimpleDateFormat("HH:mm", Locale("ru", "RU"))),
    D_MMM(SimpleDateFormat("d MMMM", Locale("ru", "RU"))),
    D_MMM_YYYY(SimpleDateFormat("d MMMM yyyy", Locale("ru", "RU"))),
    D_MMM_HH_MM(SimpleDateFormat("d MMMM в HH:mm", Locale("ru", "RU")))

}
