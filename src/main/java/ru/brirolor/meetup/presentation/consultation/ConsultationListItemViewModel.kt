/*
 * Holds one consultation row for binding: four fixed constructor values plus an observable like
 * count and liked flag. Equality, hashing and toString use only the four constructor values. So
 * two items that differ only in likes compare equal.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt

class ConsultationListItemViewModel(
        val id: String,
        val author: String,
        val content: String,
        val hasAnswer: Boolean) {

    /**
     * Being observable, these can change and refresh bound views without replacing the item.
     */
    val likeCount = ObservableInt()
    val isLiked = ObservableBoolean()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ConsultationListItemViewModel) {
            if (id == other.id &&
                    author == other.author &&
                    content == other.content &&
                    hasAnswer == other.hasAnswer)
                return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + content.hashCode()
        // hasAnswer adds 1 when true and 0 when false after the final multiply by 31.
        result = 31 * result + if (hasAnswer) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ConsultationListItemViewModel(id=$id, author=$author, content=$content, hasAnswer=$hasAnswer)"
    }

}
