/*
 * Each test starts ConferenceServer before it runs and afterwards shuts it down and resets
 * Toothpick, so the next test opens a new app scope. The start helper builds SplashActivity,
 * follows the intent it started into MainActivity, then pumps the main looper until the conference
 * list has rows. It then prints the screen and saves it. listRows reads the texts of the first
 * RecyclerView in the window, and both the wait loop and the assertions rely on it.
 */
package ru.brirolor.meetup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.server.ConferenceServer
import toothpick.ScopeNode
import toothpick.Toothpick
import java.io.File

/**
 * The app's start, as README's start command runs it: the stand-in server on this machine, then
 * SplashActivity under Robolectric. It prints what the first screen shows and saves a PNG of it
 * (target/screenshots/). The second start comes after the user (-Dstart.login=<e-mail>, or one from the
 * server's data) has signed in to the conference through the app's AuthInteractor, so it finds a
 * stored session.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    private val server = ConferenceServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun splashOpensMainActivityWithTheConferenceList() {
        val main = start("start.png")
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        val rows = listRows(main)
        assertEquals(main.getString(R.string.conference_list_title), toolbar.title)
        // rows.toString() is the failure message, so a miss shows what the list held.
        assertTrue(rows.toString(), rows.any { it.contains("Meetup 2027") })
    }

    @Test
    fun aStoredSessionOpensTheSchedule() {
        // A missing or blank start.login property falls back to the built-in address.
        val email = System.getProperty("start.login").orEmpty().ifBlank { "ivan.petrov@example.com" }
        val app = Toothpick.openScope("app")
        // blockingAwait holds the test until the login completes, so the session is stored before
        // the splash starts.
        app.getInstance(AuthInteractor::class.java).loginConference(email, CONFERENCE_ID).blockingAwait()
        val main = start("start-signed-in.png")
        // The assertion only requires a view with id tabLayout somewhere in MainActivity's
        // hierarchy.
        assertTrue(main.findViewById<View>(R.id.tabLayout) != null)
    }

    @Test
    fun aRecreatedMainActivityClosesTheScopeOfTheOneItReplaces() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // MainActivity is built from the intent the splash actually sent, as the app would start
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        main.recreate()
        // The app's scope holds each open activity's scope, and with it the activity.
        val children = ScopeNode::class.java.getDeclaredField("childrenScopes").apply { isAccessible = true }
            .get(Toothpick.openScope("app")) as Map<*, *>
        // After recreate, exactly one MainActivity key must remain, and it must be the current
        // instance. A second key would mean the replaced activity's scope stayed open.
        assertEquals(listOf(main.get()), children.keys.filterIsInstance<MainActivity>())
    }

    private fun start(screenshot: String): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        // The splash must finish itself once it has started the next screen.
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The first screen loads its data from the server on the io threads.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listRows(main).isNotEmpty()) break
            Thread.sleep(100)
        }
        show(main, screenshot)
        return main
    }

    private fun listRows(main: MainActivity): List<String> {
        // With no RecyclerView in the window the result is empty, which the wait loop reads as not
        // loaded yet.
        val list = main.window.decorView.findAll(RecyclerView::class.java).firstOrNull() ?: return emptyList()
        // A row that is a ViewGroup joins its TextViews with " | ". A row that is itself a
        // TextView gives its text, and any other view fails the cast.
        return (0 until list.childCount).map { i ->
            (list.getChildAt(i) as? ViewGroup)?.findAll(TextView::class.java)?.joinToString(" | ") { it.text }
                ?: (list.getChildAt(i) as TextView).text.toString()
        }
    }

    private fun show(main: MainActivity, screenshot: String) {
        println("Toolbar: " + main.findViewById<Toolbar>(R.id.toolbar)?.title)
        listRows(main).forEach { println("  $it") }
        val root = main.window.decorView
        // The bitmap takes the decor view's size, which the qualifiers fix at 360x640 dp on xhdpi.
        // The NATIVE graphics mode lets draw render real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshotDir system property overrides the folder, and mkdirs creates it on first
        // use.
        val file = File(System.getProperty("screenshotDir", "target/screenshots"), screenshot)
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    companion object {
        const val CONFERENCE_ID = "977b367c-f3a5-405f-afc8-6f5ba4cc1302"
    }
}
