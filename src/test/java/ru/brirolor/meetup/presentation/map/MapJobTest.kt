/*
 * Exercises the venue map of a signed-in user under native graphics mode with a 360dp by 640dp
 * screen. openMap starts the server, logs in through AuthInteractor instead of the login screen,
 * launches through SplashActivity, opens the map item in the drawer and waits for the first
 * floor's image. The helpers read the layout by position: each floor is a MapView whose child 0 is
 * the TouchImageView and whose later children are marker ImageViews, and the bottom sheet is child
 * 1 of the MapView's parent. idle advances the clock 100 ms and forces a measure and layout, so
 * margins set by the map are applied before they are read.
 */
package ru.brirolor.meetup.presentation.map

import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.presentation.common.MapView
import ru.brirolor.meetup.presentation.common.TouchImageView
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.server.ConferenceServer
import toothpick.Toothpick
import java.time.Duration

/** The venue map, opened from the drawer by a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class MapJobTest {

    private val server = ConferenceServer()
    /**
     * Assigned by openMap; every helper below reads views from it.
     */
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun mapShowsAFloorPerTabWithItsObjectsAndTellsOfTheTappedOne() {
        openMap()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The two floors of the server's data become two tabs titled by floor; with this few tabs
        // the mode is fixed, while the four-floor test expects scrolling.
        assertEquals(listOf("1 этаж", "2 этаж"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(TabLayout.MODE_FIXED, tabs.tabMode)
        val floor = floors().first()
        // The first floor shows three markers, all visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), markers(floor).map { it.visibility })

        // The first tap expands the sheet with the object's texts, and a second tap on the same
        // marker hides it again.
        markers(floor)[0].performClick()
        idle()
        val sheet = sheet(floor)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        // The sheet's TextViews in tree order hold the object's title and then its second text.
        assertEquals(listOf("Большой зал", "Основные доклады"), sheet.findAll(TextView::class.java).map { it.text.toString() })
        markers(floor)[0].performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)

        // The server holds the request: meanwhile the progress shows in place of the floors.
        synchronized(server) {
            // The refresh item of the toolbar menu reloads the floors while the monitor keeps the
            // request from finishing.
            main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuRefresh, 0)
            idle()
            // Inside the lock the request cannot complete, so the loading state is checked here:
            // the pager's sibling at index 1 is visible and the pager is GONE.
            assertEquals(View.VISIBLE, (main.findViewById<View>(R.id.viewPager).parent as ViewGroup).getChildAt(1).visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.viewPager).visibility)
        }
        // Once the lock is released, the pager comes back with the same two floors.
        await { main.findViewById<View>(R.id.viewPager).visibility == View.VISIBLE }
        assertEquals(2, tabs.tabCount)
    }

    @Test
    fun objectsWithNoIconAreSkippedAndMoreThanThreeFloorsScroll() {
        openMap()
        // A `by lazy` property is stored in a field named with a "$delegate" suffix. Reading that
        // field and its value gives the fragment's own MapViewModel, so the test can push floors
        // into it directly.
        val viewModel = MapFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
                .get(main.supportFragmentManager.findFragmentById(R.id.flContent)).let { (it as Lazy<*>).value as MapViewModel }
        // Every object sits at the image centre (0.5, 0.5) with an empty second text.
        fun place(icon: MapObjectIcon, title: String) = MapObjectViewModel(icon, title, "", 0.5, 0.5)
        val floors = (1..4).map { MapFloorViewModel("$it", "/floor-$it.png",
                listOf(place(MapObjectIcon.Bar, "Бар"), place(MapObjectIcon.None, "Без значка"), place(MapObjectIcon.Beer, "Пиво"))) }
        // Updating with a diff computed against the new list feeds the floors in as a loaded
        // result would.
        viewModel.floors.update(floors, viewModel.floors.calculateDiff(floors))
        await { main.findViewById<TabLayout>(R.id.tabLayout).tabCount == 4 }
        assertEquals(TabLayout.MODE_SCROLLABLE, main.findViewById<TabLayout>(R.id.tabLayout).tabMode)

        val markers = markers(floors().first())
        // The object with no icon gets no marker, so two markers remain and index 1 belongs to the
        // beer object.
        assertEquals(2, markers.size)
        markers[1].performClick()
        idle()
        assertEquals("Пиво", sheet(floors().first()).findAll(TextView::class.java).first().text.toString())
    }

    @Test
    fun markersFollowTheMapsZoomAndDrag() {
        openMap()
        val floor = floors().first()
        val map = floor.getChildAt(0) as TouchImageView
        val marker = markers(floor)[0]
        // A marker's place is its left and top margins, which the map recomputes on zoom and drag.
        fun position() = (marker.layoutParams as ViewGroup.MarginLayoutParams).let { it.leftMargin to it.topMargin }
        val fitted = position()

        // Zooming to 3x must move the marker from its fitted place.
        map.setZoom(3f)
        val zoomed = position()
        assertNotEquals(fitted, zoomed)
        // At x 0.3 of the image, the marker moves away from the centre as the map grows.
        assertTrue(zoomed.first < fitted.first)

        val time = SystemClock.uptimeMillis()
        // A press at (100, 100) moved to (130, 120) drags the zoomed image by 30 px right and 20
        // px down. The marker must shift by exactly the same amounts.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 130f, 120f, 0))
        assertEquals(zoomed.first + 30 to zoomed.second + 20, position())
    }

    private fun openMap() {
        server.start()
        // blockingAwait waits for the login to finish, so the app starts already signed in and its
        // drawer offers the map.
        Toothpick.openScope("app").getInstance(AuthInteractor::class.java)
                .loginConference("ivan.petrov@example.com", "977b367c-f3a5-405f-afc8-6f5ba4cc1302").blockingAwait()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuMap, 0)
        // The floor's image is decoded from its file off the main thread.
        await { floors().isNotEmpty() && (floors().first().getChildAt(0) as TouchImageView).drawable != null }
    }

    /**
     * Every MapView inside the pager, in tree order; the first one is the first floor's page.
     */
    private fun floors() = main.findViewById<View>(R.id.viewPager).findAll(MapView::class.java)

    /**
     * Children from index 1 onward are the markers; index 0 is the map image.
     */
    private fun markers(floor: MapView) = (1 until floor.childCount).map { floor.getChildAt(it) as ImageView }

    /**
     * The bottom sheet sits next to the MapView as the second child of its parent.
     */
    private fun sheet(floor: MapView) = (floor.parent as ViewGroup).getChildAt(1)

    /** Lets 100 ms pass: Picasso hands on the decoded image after a delay, the bottom sheet settles in frames. */
    private fun idle() {
        // idleFor moves the looper clock forward 100 ms and runs the delayed tasks that become
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Measuring at the current size with EXACTLY and laying out again applies margin changes
        // without waiting for a frame.
        main.window.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY)); it.layout(0, 0, it.width, it.height) }
    }

    /**
     * Same polling as the shared await, about ten seconds at most, but with the map's idle. The
     * final assertTrue fails without naming what was awaited.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue(condition())
    }
}
