/*
 * Holds one promotion row's fixed data plus a mutable selection flag. Equality, hashing and
 * toString cover only the constructor values. Two rows with the same data but different selection
 * therefore compare equal.
 */
package ru.brirolor.meetup.presentation.promotion

import android.databinding.ObservableBoolean

class PromotionListItemViewModel(val id: String,
                                 val title: String,
                                 val comment: String,
                                 val description: String,
                                 val logoUrl: String,
                                 private val aboutUrl: String,
                                 val isRequestSent: Boolean) {


    // Fields
    val isSelected = ObservableBoolean()


    // Equals and HashCode

    override fun equals(other: Any?): Boolean {
        // Checks identity first, then type, then every constructor value, including the private
        // aboutUrl.
        return this === other ||
                other is PromotionListItemViewModel &&
                id == other.id &&
                title == other.title &&
                comment == other.comment &&
                description == other.description &&
                logoUrl == other.logoUrl &&
                aboutUrl == other.aboutUrl &&
                isRequestSent == other.isRequestSent
    }

    override fun hashCode(): Int {
        // Folds the same seven values that equals compares, each time multiplying by 31, so equal
        // rows always hash alike. The flag adds 1 or 0 as the last step.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + logoUrl.hashCode()
        result = 31 * result + aboutUrl.hashCode()
        result = 31 * result + (if (isRequestSent) 1 else 0)
        return result
    }

    /**
     * Prints aboutUrl too, even though it is private.
     */
    override fun toString(): String {
        return "PromotionListItemViewModel(" +
                "id=$id, " +
                "title=$title, " +
                "comment=$comment, " +
                "description=$description, " +
                "logoUrl=$logoUrl, " +
                "aboutUrl=$aboutUrl, " +
                "isRequestSent=$isRequestSent)"
    }
}
