/*
 * Immutable chat row data; isMine selects which message layout ChatFragment inflates.
 */
package ru.brirolor.meetup.presentation.chat

data class ChatListItemViewModel(
    val id: String,
    val user: String,
    val date: String,
    val text: String,
    val isMine: Boolean,
    val isSynchronized: Boolean
)
