/*
 * A drawer toggle bound to an activity's drawer layout and toolbar, using the drawer_open and
 * drawer_close strings. When the drawer opens, it calls the activity's hideKeyboard extension.
 */
package ru.brirolor.meetup.presentation.common

import android.app.Activity
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.View
import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.extensions.hideKeyboard

class DrawerToggleListener : ActionBarDrawerToggle {
    private val activity: Activity

    constructor(activity: Activity,
                drawerLayout: DrawerLayout,
                toolbar: Toolbar)
            : super(activity,
                    drawerLayout,
                    toolbar,
                    R.string.drawer_open,
                    R.string.drawer_close) {
        this.activity = activity
    }

    override fun onDrawerOpened(drawerView: View) {
        // The base handling runs first, and the keyboard is hidden after it.
        super.onDrawerOpened(drawerView)
        activity.hideKeyboard()
    }
}
