package ru.brirolor.core.validation

import android.util.Patterns

object Validator {

    private val innWeights10 = intArrayOf(2, 4, 10, 3, 5, 9, 4, 6, 8)
    private val innWeights11 = intArrayOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
    private val innWeights12 = intArrayOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

    /**
     * A Russian mobile number: +7, 7 or 8, then 9 and nine more digits; spaces, dashes and
     * brackets between them are allowed.
     */
    private val mobilePhone = Regex("""^(\+7|7|8)9\d{9}$""")

    fun isValidEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun isValidMobilePhone(value: String): Boolean = mobilePhone.matches(value.replace(Regex("""[\s()\-]"""), ""))

    /**
     * A Russian taxpayer number: 10 digits (an organisation) with one check digit, or 12 digits (a
     * person) with two.
     */
    fun isValidInn(value: String): Boolean {
        if (!value.all { it in '0'..'9' }) return false
        val digits = value.map { it - '0' }
        return when (digits.size) {
            10 -> checkDigit(digits, innWeights10) == digits[9]
            12 -> checkDigit(digits, innWeights11) == digits[10] && checkDigit(digits, innWeights12) == digits[11]
            else -> false
        }
    }

    private fun checkDigit(digits: List<Int>, weights: IntArray): Int =
        weights.indices.sumOf { digits[it] * weights[it] } % 11 % 10
}
