package ru.brirolor.meetup.network.model

/**
 * deleted holds ids only, whatever type T the data items have.
 */
data class ApiSynchronizable<T>(
    val data: List<T>?,
    val deleted: List<String>?,
    val lastSync: Long
)
