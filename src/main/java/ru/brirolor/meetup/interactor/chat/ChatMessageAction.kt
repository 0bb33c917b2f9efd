/*
 * Common type for the chat updates emitted by observeChatActions.
 */
package ru.brirolor.meetup.interactor.chat

interface ChatMessageAction
