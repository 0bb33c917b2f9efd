/*
 * Produces random version-4 UUIDs as standard hyphenated strings.
 */
package ru.brirolor.meetup.extensions

import java.util.UUID

object Guid {

    fun newGuid(): String = newUUID().toString()

    private fun newUUID(): UUID = UUID.randomUUID()

}
