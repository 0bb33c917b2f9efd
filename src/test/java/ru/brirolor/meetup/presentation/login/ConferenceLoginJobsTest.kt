/*
 * Drives the app end to end under Robolectric, acting only through views: tapping rows and
 * buttons, typing into fields and opening the drawer, then checking what becomes shown. Each test
 * starts ConferenceServer first and, afterwards, shuts it down and resets Toothpick. The app is
 * launched by setting up SplashActivity and handing the Intent it started to MainActivity. Some
 * tests take the Cicerone Router from the "app" scope to jump straight to a screen. The top-level
 * helpers below the class are shared with the map and profile tests. await polls the main looper
 * until a condition holds, and findAll walks the view tree so that lookups can keep only views
 * that are currently shown.
 */
package ru.brirolor.meetup.presentation.login

import android.app.Activity
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.design.widget.TextInputLayout
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.presentation.conference.ConferenceDetailsFragment
import ru.brirolor.meetup.presentation.conference.ConferenceListFragment
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.schedule.ScheduleFragment
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.server.ConferenceServer
import toothpick.Toothpick
import java.io.File

/** Issue 9's jobs, run from the app's start against the stand-in server, as the user runs them. */
@RunWith(RobolectricTestRunner::class)
class ConferenceLoginJobsTest {

    /**
     * A var because the empty-list test swaps in other servers, and tearDown must shut down
     * whichever instance is current at the end.
     */
    private var server = ConferenceServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        server.shutdown()
        // Dropping every scope makes the next test's activity build its objects anew, so instances
        // from the "app" scope, such as the AuthInteractor read below, cannot carry a login from
        // one test into the next.
        Toothpick.reset()
    }

    @Test
    fun theListGroupsTheServersConferencesNewestFirst() {
        val main = startApp()
        // Four rows are expected: two section headers, each followed by one conference. Each row
        // is its TextViews joined, so startsWith matches on the row's first text.
        await("conferences") { main.rows().size == 4 }
        val rows = main.rows()
        // Passing the whole row list as the message shows the actual order when an assertion
        // fails.
        assertTrue(rows.toString(), rows[0].startsWith("Предстоящие и идущие сейчас"))
        assertTrue(rows.toString(), rows[1].startsWith("Meetup 2027"))
        assertTrue(rows.toString(), rows[2].startsWith("Прошедшие недавно"))
        assertTrue(rows.toString(), rows[3].startsWith("Meetup 2026"))
    }

    @Test
    fun withNoConferencesTheEmptyTextShowsUntilAPullFetchesThemAgain() {
        server.shutdown()
        // A temporary file holding an empty "conferences" array is passed to ConferenceServer, so
        // the first fetch returns no conferences.
        val noConferences = File.createTempFile("conferences", ".json").apply { writeText("{\"conferences\": []}") }
        server = ConferenceServer(noConferences).apply { start() }
        val main = startApp()
        val empty = main.getString(R.string.conference_list_empty)
        await("empty text") { main.shows(empty) }
        // The default server is restored before the pull, so the refresh fetches four rows; the
        // await also requires the empty text to be gone.
        server.shutdown()
        server = ConferenceServer().apply { start() }
        // pull() calls the refresh listener directly rather than performing a swipe gesture.
        main.visible<SwipeRefreshLayout>().first().pull()
        await("conferences") { main.rows().size == 4 && !main.shows(empty) }
    }

    @Test
    fun onlyTheOpenableConferenceOpensItsDetails() {
        val main = startApp()
        await("conferences") { main.rows().size == 4 }
        main.tapRow("Meetup 2026")
        // Tapping the past conference only shows a refusal message; the string ends in an escaped
        // surrogate pair and is matched exactly.
        await("refusal") { main.shows("Вы не можете посетить эту конференцию \uD83D\uDCA9") }
        main.tapRow("Meetup 2027")
        await("details") { main.shows("Москва, ул. Примерная, 1") }
        // Besides the address text, the fragment in flContent must be the details screen.
        assertTrue(main.screen() is ConferenceDetailsFragment)
        // Navigating by screen key with an id the server does not know reaches the details
        // screen's message for a missing conference.
        main.router().navigateTo("conference-details", "a-conference-that-is-gone")
        await("gone") { main.shows("Событие было удалено или еще не создано") }
    }

    @Test
    fun loggingInChecksTheEmailThenOpensTheSchedule() {
        val main = startApp()
        openLogin(main)
        val field = main.view<EditText>(R.id.etLogin)
        // A field holding only spaces gets the empty-field error, not the malformed-address one.
        field.setText("  ")
        main.tap(R.id.btnLogin)
        await("empty") { main.shows("Введите электронную почту") }
        field.setText("ivan.petrov")
        main.tap(R.id.btnLogin)
        await("malformed") { main.shows("Укажите правильную почту") }
        field.setText("nobody@example.com")
        main.tap(R.id.btnLogin)
        // A well-formed address the server does not know gets the same resource string that
        // DataErrorHandler gives for HTTP 404 in ProfileJobsTest.
        await("404") { main.shows(main.getString(R.string.error_auth_invalid_login_or_password)) }
        field.setText("ivan.petrov@example.com")
        main.tap(R.id.btnLogin)
        await("schedule") { main.screen() is ScheduleFragment }
        // No back stack entries remain after the login, so the schedule is the root and back does
        // not return to the login screen.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        // The next login screen offers the last login.
        main.router().navigateTo("login-conference", CONFERENCE_ID)
        await("login again") { main.screen() is LoginConferenceFragment }
        assertEquals("ivan.petrov@example.com", main.view<EditText>(R.id.etLogin).text.toString())
    }

    @Test
    fun goingBackWhileTheLoginRunsLeavesTheUserOnTheDetails() {
        val main = startApp()
        openLogin(main)
        main.view<EditText>(R.id.etLogin).setText("ivan.petrov@example.com")
        // The server holds the login while the user goes back.
        synchronized(server) {
            main.tap(R.id.btnLogin)
            main.onBackPressed()
            await("details") { main.screen() is ConferenceDetailsFragment }
        }
        // After the lock is released, 50 rounds of idling and 100 ms sleeps give the late login
        // result about five seconds to arrive. The final assertion checks that the result did not
        // move the user away from the details screen.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(main.screen() is ConferenceDetailsFragment)
    }

    @Test
    fun theDrawerFollowsTheUserAndTheConferenceSections() {
        val main = logIn("maria.sidorova@example.com")
        // The header fills in asynchronously, so the surname is awaited before the exact
        // conference title is compared.
        await("header") { main.header(R.id.navHeaderUserName).contains("Сидорова") }
        assertEquals("Meetup 2027: мобильная разработка", main.header(R.id.navHeaderConferenceTitle))
        val menu = main.findViewById<NavigationView>(R.id.nvNavigation).menu
        // Maria takes part online: no map, quest or consultations; the conference has a ticket.
        listOf(R.id.navMenuMap, R.id.navMenuQuest, R.id.navMenuConsultations).forEach { assertFalse(menu.findItem(it).isVisible) }
        listOf(R.id.navMenuNews, R.id.navMenuChat, R.id.navMenuPartners).forEach { assertTrue(menu.findItem(it).isVisible) }
        assertEquals(main.getString(R.string.nav_menu_profile_ticket), menu.findItem(R.id.navMenuProfile).title)
        assertTrue(menu.findItem(R.id.navMenuSchedule).isChecked)
        // drawerItem opens the drawer, runs the menu item's action and idles; the checked item is
        // then awaited.
        main.drawerItem(R.id.navMenuContacts)
        await("contacts") { menu.findItem(R.id.navMenuContacts).isChecked }
        // Clicking the drawer header opens the profile, which checks the profile item and shows
        // the user's e-mail.
        main.findViewById<View>(R.id.navHeaderContainer).performClick()
        await("profile") { menu.findItem(R.id.navMenuProfile).isChecked && main.shows("maria.sidorova@example.com") }
    }

    @Test
    fun leavingTheConferenceReturnsToTheListAndAllowsANewLogin() {
        val main = logIn("ivan.petrov@example.com")
        main.drawerItem(R.id.navMenuConferences)
        // Choosing the conference list asks for confirmation in an AlertDialog, taken as the
        // latest dialog shown; its positive button confirms leaving.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("conferences") { main.screen() is ConferenceListFragment && main.rows().size == 4 }
        val auth = Toothpick.openScope("app").getInstance(AuthInteractor::class.java)
        assertEquals("", auth.conferenceId)
        // A second full login through the same activity must succeed after leaving.
        loginFrom(main, "ivan.petrov@example.com")
    }

    @Test
    fun aReturningUserStartsOnTheSchedule() {
        // The controller is kept so that the first activity can be paused, stopped and destroyed
        // like a closed app.
        val first = startController()
        loginFrom(first.get(), "ivan.petrov@example.com")
        first.pause().stop().destroy()
        // A second launch goes through SplashActivity again; the stored login from the first run
        // must lead straight to the schedule.
        val main = startApp()
        await("schedule") { main.screen() is ScheduleFragment }
    }

    companion object {
        /**
         * The id of the conference the login tests open by router; MapJobTest logs in with the
         * same literal id.
         */
        const val CONFERENCE_ID = "977b367c-f3a5-405f-afc8-6f5ba4cc1302"
    }
}

// The user's hands and eyes, for the job tests of the conference, the login and the profile.

internal fun await(what: String, condition: () -> Boolean) {
    // Up to 100 rounds of 100 ms, about ten seconds in total. idle() runs the tasks queued on the
    // main thread, and the sleep gives background work such as network calls time to deliver.
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(100)
    }
    // The failure names what was awaited, such as "Not seen: schedule".
    throw AssertionError("Not seen: $what")
}

/**
 * Returns a resumed MainActivity started the way SplashActivity starts it.
 */
internal fun startApp(): MainActivity = startController().get()

private fun startController(): ActivityController<MainActivity> {
    // setup() takes the splash through create, start and resume; its shadow then holds the Intent
    // it started.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Building MainActivity with that Intent passes on whatever extras the splash chose, so the
    // start screen depends on the login state.
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/** Signs in as the user does: the list, the conference's details, the login screen, the e-mail typed. */
internal fun logIn(email: String) = startApp().also { loginFrom(it, email) }

/**
 * Walks from the conference list to the schedule for the given e-mail. It fails in await when the
 * login does not reach ScheduleFragment.
 */
private fun loginFrom(main: MainActivity, email: String) {
    openLogin(main)
    main.view<EditText>(R.id.etLogin).setText(email)
    main.tap(R.id.btnLogin)
    await("schedule") { main.screen() is ScheduleFragment }
}

private fun openLogin(main: MainActivity) {
    // The list must be loaded before a row can be tapped; the details are confirmed by the address
    // text.
    await("conferences") { main.rows().size == 4 }
    main.tapRow("Meetup 2027")
    await("details") { main.shows("Москва, ул. Примерная, 1") }
    // On the details screen, the last shown Button is the one that opens LoginConferenceFragment.
    main.visible<Button>().last().performClick()
    await("login") { main.screen() is LoginConferenceFragment }
}

/**
 * The fragment currently in the content container, or null when there is none.
 */
internal fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.flContent)

/**
 * The Router from the "app" scope, used to navigate by screen key without going through the views.
 */
internal fun MainActivity.router() = Toothpick.openScope("app").getInstance(ru.terrakok.cicerone.Router::class.java)

/**
 * findAll lists views depth first, so last() prefers the shown view with this id that comes latest
 * in the tree. The call throws NoSuchElementException when no shown view has the id.
 */
internal fun <T : View> Activity.view(id: Int): T = window.decorView.findAll(View::class.java).last { it.id == id && it.isShown } as T

internal fun Activity.tap(id: Int) = view<View>(id).performClick()

/**
 * isShown requires the view and all its ancestors to be visible and attached, so views of hidden
 * screens are left out.
 */
internal inline fun <reified T : View> Activity.visible(): List<T> = window.decorView.findAll(T::class.java).filter { it.isShown }

/**
 * True when a shown TextView has exactly this text, or a shown TextInputLayout has it as its
 * error; substrings do not match.
 */
internal fun Activity.shows(text: String) =
    visible<TextView>().any { it.text.toString() == text } || visible<TextInputLayout>().any { it.error == text }

internal fun MainActivity.header(id: Int): String =
    findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0).findViewById<TextView>(id).text.toString()

internal fun MainActivity.drawerItem(id: Int) {
    findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.START)
    findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(id, 0)
    // Idling runs the navigation the menu action posted before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}

private fun MainActivity.rows(): List<String> {
    // Returns an empty list while no RecyclerView is shown, which lets await keep polling.
    val list = visible<RecyclerView>().firstOrNull() ?: return emptyList()
    // Only the children that are laid out count, and each row becomes its TextViews' texts joined
    // with " | ".
    return (0 until list.childCount).map { i -> list.getChildAt(i).findAll(TextView::class.java).joinToString(" | ") { it.text } }
}

private fun MainActivity.tapRow(title: String) {
    // Clicks the first laid-out row that has a TextView starting with the title. It throws
    // NoSuchElementException when no such row is on screen.
    val list = visible<RecyclerView>().first()
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> row.findAll(TextView::class.java).any { it.text.startsWith(title) } }.performClick()
}

/** Calls the refresh listener, as a pull does. */
internal fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/**
 * Pre-order search: a ViewGroup of the type comes before its descendants, and children are visited
 * in index order.
 */
internal fun <T : View> View.findAll(type: Class<T>): List<T> = when {
    this is ViewGroup -> (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList<T>()) +
        (0 until childCount).flatMap { getChildAt(it).findAll(type) }
    // A plain view is returned alone when it is of the type; otherwise the result is empty.
    type.isInstance(this) -> listOf(type.cast(this))
    else -> emptyList()
}
