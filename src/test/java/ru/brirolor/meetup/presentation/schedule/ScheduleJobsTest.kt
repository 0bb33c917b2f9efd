/*
 * Robolectric tests of the schedule, favourites and report details screens, run after a conference
 * login against a ConferenceServer. setUp starts the server, logs in through the "app" Toothpick
 * scope, builds MainActivity and waits until the first day's two hall tabs exist. The tests then
 * drive the day spinner, tabs, stars, drawer and rating bar, and read the results back through the
 * RecyclerView rows inside the view pager or the favourites list. waitUntil polls between steps,
 * since network and websocket work finishes on other threads. The tall screen qualifier leaves
 * room for rows to lay out, which matters because the helpers read only the children a list has
 * laid out.
 */
package ru.brirolor.meetup.presentation.schedule

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatRatingBar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.network.websocket.WebsocketClient
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.login.pull
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.report.ReportQuestionsFragment
import ru.brirolor.meetup.server.ConferenceServer
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

/** The schedule, favourites and report details jobs, signed in to the conference against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ScheduleJobsTest {

    private val server = ConferenceServer()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server.start()
        Toothpick.openScope("app").getInstance(AuthInteractor::class.java)
                .loginConference("ivan.petrov@example.com", "977b367c-f3a5-405f-afc8-6f5ba4cc1302").blockingAwait()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first day has two halls, so two tabs mean the schedule for that day has loaded.
        waitUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
    }

    @After
    fun tearDown() {
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun scheduleShowsTheDaysAndTheChosenDaysSectionsInTimeOrder() {
        val spinner = main.findViewById<Spinner>(R.id.toolbarSpinner)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(2, spinner.adapter.count)
        // The toolbar title is empty because the day spinner takes its place.
        assertTrue("the day spinner is the title", main.findViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty())
        assertTrue(spinner.isEnabled)
        assertEquals(listOf("Большой зал", "Малый зал"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val firstDay = listOf("Открытие конференции", "Архитектура мобильного приложения", "Кофе-брейк", "Реактивные потоки на практике")
        // Passes when some hall's list has the four titles as its first four rows in this order:
        // the index of each title's first row must come out as 0, 1, 2, 3.
        assertTrue(sectionLists().toString(), sectionLists().any { rows -> firstDay.map { t -> rows.indexOfFirst { t in it } } == firstDay.indices.toList() })

        spinner.setSelection(1)
        // The second day has one hall, and its list holds three rows.
        waitUntil { tabs.tabCount == 1 && sectionLists().any { it.size == 3 } }
        assertEquals("Большой зал", tabs.getTabAt(0)!!.text)
        assertTrue(sectionLists().any { it[0].contains("Тестирование без устройства") && it[2].contains("Закрытие") })

        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        refresh.pull()
        waitUntil { !refresh.isRefreshing }
        assertEquals(1, tabs.tabCount)
        // A refresh keeps the second day selected and its single tab.
        assertEquals(1, spinner.selectedItemPosition)
    }

    @Test
    fun theStarTogglesAFavouriteAndItsColourAndBack() {
        val star = reportRow("Архитектура").findViewById<View>(R.id.ivFavorite)
        // The star's tint colour, or null if it has none; a first tap must change it and a second
        // must bring it back.
        val plain = star.imageTintList()
        star.performClick()
        waitUntil { star.imageTintList() != plain }
        star.performClick()
        waitUntil { star.imageTintList() == plain }
    }

    @Test
    fun favouritesListsTheStarredReportsByDay() {
        openFavourites()
        // On the favourites screen the spinner's selected day carries the favourites prefix, and
        // with nothing starred the empty message is shown.
        assertEquals("Избранное", (main.findViewById<Spinner>(R.id.toolbarSpinner).selectedItem as ScheduleDayViewModel).prefix)
        assertTrue(shows(main.getString(R.string.favorites_empty)))

        main.onBackPressed()
        waitUntil { sectionLists().isNotEmpty() }
        reportRow("Архитектура").findViewById<View>(R.id.ivFavorite).performClick()
        // Both starred reports are on the first day, which is why the favourites spinner then
        // lists a single day.
        reportRow("Открытие").findViewById<View>(R.id.ivFavorite).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        openFavourites()
        waitUntil { favouriteRows().size == 2 }
        assertEquals(1, main.findViewById<Spinner>(R.id.toolbarSpinner).adapter.count)
        assertTrue(!shows(main.getString(R.string.favorites_empty)))

        // Unstarring from the favourites list removes that row at once.
        favouriteRow("Открытие").findViewById<View>(R.id.ivFavorite).performClick()
        waitUntil { favouriteRows().size == 1 }
        favouriteRow("Архитектура").performClick()
        waitUntil { shows("Архитектура мобильного приложения") && main.findViewById<View>(R.id.rbReportRating) != null }
        // the details cover the favourites below them, and take the taps that land on them
        val details = main.supportFragmentManager.findFragmentById(R.id.flContent)!!.view!!
        // The details screen must be clickable and fully opaque, so that the favourites below it
        // neither show through nor take taps.
        assertTrue(details.isClickable && (details.background as? ColorDrawable)?.alpha == 255)
    }

    @Test
    fun reportDetailsShowTheReportAndTheVoteComesBackAsTheAverage() {
        reportRow("Архитектура").performClick()
        // The details screen has loaded once the rating shows 4.0.
        waitUntil { text(R.id.tvReportRating) == "4.0" }
        assertEquals("Архитектура мобильного приложения", text(R.id.tvReportTitle))
        assertTrue(text(R.id.tvReportPeriod)!!.startsWith("09:30"))
        // The speaker rows are joined with " | ", so the part before the first separator is the
        // speaker's name.
        assertEquals(listOf("Анна Смирнова", "Дмитрий Орлов"), rows(main.findViewById(R.id.rvReportSpeakers)).map { it.substringBefore(" | ") })

        waitUntil { client().isConnected }
        Thread.sleep(300)
        // A vote of 5 is expected to turn the shown rating from 4.0 into 4.5.
        vote(5f)
        waitUntil { text(R.id.tvReportRating) == "4.5" }

        main.findAll(TextView::class.java).first { it.text == main.getString(R.string.report_questions) }.performClick()
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.flContent) is ReportQuestionsFragment }
    }

    @Test
    fun aFailedVoteAndAGoneReportShowTheirMessages() {
        reportRow("Архитектура").performClick()
        waitUntil { client().isConnected }
        // With the websocket client disconnected, the vote fails and its error message is shown.
        client().disconnect()
        vote(3f)
        waitUntil { shows(main.getString(R.string.error_slider_rate_change)) }

        // Navigating straight to report details with this id is expected to show the generic error
        // message.
        Toothpick.openScope("app").getInstance(Router::class.java).navigateTo("report-details", "00000000-0000-0000-0000-000000000001")
        waitUntil { shows(main.getString(R.string.error_unknown)) }
    }

    private fun vote(stars: Float) {
        val bar = main.findViewById<AppCompatRatingBar>(R.id.rbReportRating)
        // Calls the listener directly with fromUser set to true, as a touch on the bar would.
        bar.onRatingBarChangeListener.onRatingChanged(bar, stars, true)
    }

    private fun openFavourites() {
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuFavorites, 0)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.flContent) is ru.brirolor.meetup.presentation.favorites.FavoritesFragment }
        // The favourites screen is ready once its spinner has a selected day.
        waitUntil { main.findViewById<Spinner>(R.id.toolbarSpinner)?.selectedItem != null }
    }

    private fun client() = Toothpick.openScope("app").getInstance(WebsocketClient::class.java)

    private fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()

    /**
     * Casts to ImageView and returns the default colour of its tint, or null when no tint is set.
     */
    private fun View.imageTintList() = (this as android.widget.ImageView).imageTintList?.defaultColor

    private fun shows(text: String) = main.window.decorView.findAll(TextView::class.java).any { it.text.toString() == text && it.isShown }

    /**
     * One list of row texts for each RecyclerView in the pager, leaving out lists with no laid-out
     * rows.
     */
    private fun sectionLists() = main.findViewById<View>(R.id.viewPager).findAll(RecyclerView::class.java).map { rows(it) }.filter { it.isNotEmpty() }

    /**
     * The first laid-out row in any pager list whose joined text contains the title; it throws
     * when none does.
     */
    private fun reportRow(title: String): View = main.findViewById<View>(R.id.viewPager).findAll(RecyclerView::class.java)
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { rowText(it).contains(title) }

    private fun favouriteRows() = main.findViewById<RecyclerView>(R.id.rvFavorites).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun favouriteRow(title: String) = favouriteRows().first { rowText(it).contains(title) }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { rowText(list.getChildAt(it)) }

    /**
     * Joins every TextView of the row with " | ".
     */
    private fun rowText(row: View) = row.findAll(TextView::class.java).joinToString(" | ") { it.text }

    private fun waitUntil(condition: () -> Boolean) {
        // Up to 200 rounds of idling and 50 ms of sleep, about 10 seconds; on timeout the error
        // names the shown fragment and the shown texts.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out on " + main.supportFragmentManager.findFragmentById(R.id.flContent) +
                main.window.decorView.findAll(TextView::class.java).filter { it.isShown }.map { it.text })
    }

    private fun <T : View> MainActivity.findAll(type: Class<T>) = window.decorView.findAll(type)
}
