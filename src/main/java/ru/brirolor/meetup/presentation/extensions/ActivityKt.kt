/*
 * Extensions that let an Activity hide the soft keyboard and show a short Snackbar; each does
 * nothing when its target view is absent.
 */
package ru.brirolor.meetup.presentation.extensions

import android.app.Activity
import android.support.design.widget.Snackbar
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    // The keyboard is tied to a window token, so with no focused view there is nothing to hide and
    // the call is skipped.
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Activity.showSnackbar(text: String) {
    // The content root is used as the Snackbar anchor, so the message appears over the whole
    // activity layout.
    val view = findViewById<View>(android.R.id.content)
    if (view != null) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }
}
