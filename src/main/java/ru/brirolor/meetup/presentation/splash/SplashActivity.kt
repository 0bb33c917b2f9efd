/*
 * Opens the main screen, passing on any extras this activity was launched with, then finishes so
 * the splash leaves the back stack.
 */
package ru.brirolor.meetup.presentation.splash

import android.os.Bundle

import ru.brirolor.meetup.presentation.base.BaseActivity
import ru.brirolor.meetup.presentation.main.MainActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val extras = intent?.extras
        startActivity(MainActivity.getStartIntent(this, extras))
        finish()

    }

}
