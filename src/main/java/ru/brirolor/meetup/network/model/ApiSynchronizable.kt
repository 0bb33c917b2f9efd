/*
 * Holds the changed items and deleted ids of one sync; every field defaults to empty or 0.
 */
package ru.brirolor.meetup.network.model

data class ApiSynchronizable<T>(
    val data: List<T> = emptyList(),
    val deleted: List<String> = emptyList(),
    val lastSync: Long = 0
)
