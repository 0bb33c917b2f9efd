/*
 * Pairs a DiffUtil result and a list of items with an integer checksum of the collection.
 */
package ru.brirolor.meetup.presentation.common

import android.support.v7.util.DiffUtil

data class DiffObservableCollectionResult<out T : Any> constructor(val diff: DiffUtil.DiffResult,
                                                                   val collection: List<T>,
                                                                   val collectionChecksum: Int)
