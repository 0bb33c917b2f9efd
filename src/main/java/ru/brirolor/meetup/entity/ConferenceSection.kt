/*
 * Gives each section one bit, from 1 shl 1 (2) to 1 shl 11 (2048), so any mix of sections fits in
 * a single Int.
 */
package ru.brirolor.meetup.entity

enum class ConferenceSection(private val flag: Int) {
    Map(1.shl(1)),
    News(1.shl(2)),
    Promotions(1.shl(3)),
    Quest(1.shl(4)),
    Consultations(1.shl(5)),
    Chat(1.shl(6)),
    Partners(1.shl(7)),
    Contacts(1.shl(8)),
    Profile(1.shl(9)),
    Bonus(1.shl(10)),
    Ticket(1.shl(11));

    fun containsIn(sections: Int): Boolean = (sections and flag) != 0

    /**
     * Clears only this bit: News (4) subtracted from 6 (Map plus News) leaves 2.
     */
    fun subtractFrom(sections: Int): Int = (sections and flag.inv());
}
