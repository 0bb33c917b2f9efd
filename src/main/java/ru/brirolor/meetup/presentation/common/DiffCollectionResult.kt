/*
 * Pairs a DiffUtil result with a list of items.
 */
package ru.brirolor.meetup.presentation.common

import android.support.v7.util.DiffUtil

data class DiffCollectionResult<out T : Any> constructor(val diff: DiffUtil.DiffResult,
                                                         val collection: List<T>)
