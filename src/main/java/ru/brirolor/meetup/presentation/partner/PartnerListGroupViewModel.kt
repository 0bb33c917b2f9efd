/*
 * One partner list row that pairs two partner cells, left and right, under one id.
 */
package ru.brirolor.meetup.presentation.partner

data class PartnerListGroupViewModel(
        override val id: String,
        val partnerLeft: PartnerListGroupItemViewModel,
        val partnerRight: PartnerListGroupItemViewModel
) : PartnerListEntityViewModel
