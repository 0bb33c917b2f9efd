/*
 * Checks the string validators. isInnFormat accepts the 10- and 12-digit samples only with their
 * correct last digit, and rejects 11 digits and null. isMobilePhoneFormat accepts +7 and 8 forms
 * with or without spacing, but rejects the 495 sample. isEmailFormat rejects an address without a
 * top-level domain.
 */
package ru.brirolor.meetup.extensions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringTest {

    @Test
    fun innNeedsTenOrTwelveDigitsWithTheirCheckDigits() {
        assertTrue("7707083893".isInnFormat())
        assertFalse("7707083894".isInnFormat())
        assertTrue("500100732259".isInnFormat())
        assertFalse("500100732258".isInnFormat())
        assertFalse("50010073225".isInnFormat())
        assertFalse(null.isInnFormat())
    }

    @Test
    fun phoneMustBeRussianMobileAndEmailWellFormed() {
        assertTrue("+7 (912) 345-67-89".isMobilePhoneFormat())
        assertTrue("89123456789".isMobilePhoneFormat())
        assertFalse("+7 495 123-45-67".isMobilePhoneFormat())
        assertTrue("user@example.com".isEmailFormat())
        assertFalse("user@example".isEmailFormat())
    }
}
