/*
 * Ways to scroll the chat list to its last item; None means no scroll.
 */
package ru.brirolor.meetup.presentation.chat

enum class ChatScrollStrategy {
    None,
    Bottom,
    BottomAnimated,
    BottomAnimatedSnap
}
