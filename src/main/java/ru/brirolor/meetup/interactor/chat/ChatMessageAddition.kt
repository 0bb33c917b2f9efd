/*
 * Chat action carrying a newly received message to show.
 */
package ru.brirolor.meetup.interactor.chat

data class ChatMessageAddition(val message: ChatPersonalMessage) : ChatMessageAction
