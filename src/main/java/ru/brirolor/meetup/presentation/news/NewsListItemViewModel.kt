/*
 * Holds the id, date, title and content shown for one news entry.
 */
package ru.brirolor.meetup.presentation.news

data class NewsListItemViewModel(
    val id: String,
    val date: String,
    val title: String,
    val content: String
)
