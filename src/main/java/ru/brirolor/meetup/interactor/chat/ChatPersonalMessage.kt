/*
 * Display-ready chat message. isMine is true when the sender's user-id hash equals the current
 * user's.
 */
package ru.brirolor.meetup.interactor.chat

import java.util.Date

data class ChatPersonalMessage(
        val id: String,
        val date: Date,
        val user: String,
        val text: String,
        val isMine: Boolean,
        val isSynchronized: Boolean
)
