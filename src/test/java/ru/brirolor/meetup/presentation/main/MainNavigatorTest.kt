/*
 * Checks how MainActivity turns Cicerone Router commands into fragment transactions in
 * R.id.flContent. The test builds the activity without extras and takes the Router from the "app"
 * Toothpick scope. After each command it idles the main looper before reading the shown fragment
 * and the back stack. A forward adds an entry, a replace swaps the top entry and keeps the count,
 * and an exit pops back to the root. tearDown resets Toothpick so the next test gets a fresh
 * scope.
 */
package ru.brirolor.meetup.presentation.main

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.conference.ConferenceListFragment
import ru.brirolor.meetup.presentation.contact.ContactListFragment
import ru.brirolor.meetup.presentation.partner.PartnerListFragment
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class MainNavigatorTest {

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun forwardReplaceAndBackSwapFragmentsInTheContainer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Toothpick.openScope("app").getInstance(Router::class.java)
        val fragments = activity.supportFragmentManager
        fun shown() = fragments.findFragmentById(R.id.flContent)
        // Idling commits the transactions the activity queued while starting, before the first
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        // With nobody signed in, the start screen is the conference list, as the root.
        assertTrue(shown() is ConferenceListFragment)

        // A forward adds one named back stack entry above the root list.
        router.navigateTo("contacts")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ContactListFragment)
        assertEquals(1, fragments.backStackEntryCount)

        // The replace keeps one entry and renames it after the new screen key.
        router.replaceScreen("partners")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is PartnerListFragment)
        assertEquals("partners", fragments.getBackStackEntryAt(0).name)

        // Exit pops the only entry, leaving the root list with an empty back stack.
        router.exit()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ConferenceListFragment)
        assertEquals(0, fragments.backStackEntryCount)
    }
}
