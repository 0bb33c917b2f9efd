/*
 * Appends to a count the one of three word forms that its last two digits select.
 */
package ru.brirolor.core.extensions

fun Int.withNumberCase(case1: String, case2: String, case5: String): String =
    toLong().withNumberCase(case1, case2, case5)

fun Long.withNumberCase(case1: String, case2: String, case5: String): String =
    "$this ${getNumberCase(this, case1, case2, case5)}"

fun getNumberCase(number: Long, case1: String, case2: String, case5: String): String =
    if (number % 100 in 11..19) {
        case5
    } else {
        when (number % 10) {
            1L -> case1
            2L, 3L, 4L -> case2
            else -> case5
        }
    }
