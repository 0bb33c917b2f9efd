package ru.brirolor.meetup.presentation.partner

/**
 * Базовый интерфейс для элемента списка партнеров
 */
interface PartnerListEntityViewModel {
    /**
     * Every item type in the partner list exposes this identifier.
     */
    val id: String
}
