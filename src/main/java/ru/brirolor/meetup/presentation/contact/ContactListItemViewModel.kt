package ru.brirolor.meetup.presentation.contact

/**
 * Вью модель элемента списка контаков.
 *
 * @property id Идентификатор контакта.
 * @property title Имя контакта.
 * @property email Адрес электронной почты.
 * @property phone Номер телефона.
 * @property comment Комментарий.
 */
data class ContactListItemViewModel(
    val id: String,
    val title: String,
    val email: String,
    val phone: String,
    val comment: String
)
