/*
 * Null-safe wrappers around the Validator checks. A null string always yields false; otherwise the
 * Validator result is returned unchanged.
 */
package ru.brirolor.meetup.extensions

import ru.brirolor.core.validation.Validator

fun String?.isInnFormat(): Boolean {
    return this?.let {
        Validator.isValidInn(it)
    } ?: false
}

fun String?.isEmailFormat(): Boolean {
    return this?.let {
        Validator.isValidEmail(it)
    } ?: false
}

fun String?.isMobilePhoneFormat(): Boolean {
    return this?.let {
        Validator.isValidMobilePhone(it)
    } ?: false
}
