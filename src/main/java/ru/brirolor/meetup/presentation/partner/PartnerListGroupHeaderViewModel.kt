/*
 * Header row of the partner list, holding an id and a title.
 */
package ru.brirolor.meetup.presentation.partner

data class PartnerListGroupHeaderViewModel(
        override val id: String,
        val title: String
) : PartnerListEntityViewModel
