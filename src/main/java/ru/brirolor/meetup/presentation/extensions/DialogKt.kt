/*
 * Shows an AlertDialog.Builder's dialog with its negative and positive buttons recoloured.
 */
package ru.brirolor.meetup.presentation.extensions

import android.content.DialogInterface
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog

import ru.brirolor.meetup.R

fun AlertDialog.Builder.showStyled() {
    create().apply {
        // The dialog must be shown before its buttons are fetched; the safe calls skip buttons the
        // dialog does not have.
        show()
        getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this@showStyled.context, R.color.grayText))
        getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this@showStyled.context, R.color.accent))
    }
}
