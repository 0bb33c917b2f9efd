/*
 * Holds one partner cell of a group row, built from a Partner or as one of two blank forms. Both
 * blank forms have all strings empty; empty is hidden and placeholder is visible.
 */
package ru.brirolor.meetup.presentation.partner

import ru.brirolor.meetup.entity.Partner

data class PartnerListGroupItemViewModel(
        val id: String,
        val title: String,
        private val group: String,
        val logoUrl: String,
        val isVisible: Boolean
) {
    companion object {
        fun empty(): PartnerListGroupItemViewModel {
            return PartnerListGroupItemViewModel("", "", "", "", false)
        }

        fun placeholder(): PartnerListGroupItemViewModel {
            return PartnerListGroupItemViewModel("", "", "", "", true)
        }

        /**
         * Copies the partner's fields one to one and always marks the cell visible.
         */
        fun create(source: Partner): PartnerListGroupItemViewModel {
            return PartnerListGroupItemViewModel(
                    source.id,
                    source.title,
                    source.group,
                    source.logoUrl,
                    true
            )
        }
    }
}
