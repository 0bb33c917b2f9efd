/*
 * Chat action naming, by id, a message removed from the chat.
 */
package ru.brirolor.meetup.interactor.chat

data class ChatMessageDeletion(val id: String) : ChatMessageAction
