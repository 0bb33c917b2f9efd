/*
 * Checks the app's notification jobs end to end under Robolectric, with ConferenceServer answering
 * over the network. Each test signs in through AuthInteractor and then does one of four things: it
 * hands a RemoteMessage to NotificationMessagingService, favourites a report on MainActivity,
 * fires alarms through the shadow AlarmManager, or sends the boot broadcast. Screens open through
 * start, which pauses the activity kept in shown and follows SplashActivity's next started intent
 * into MainActivity. tap sends a notification's content intent and starts the activity it
 * launched. await runs the main looper between sleeps, so results that background threads fetch
 * from the server can reach the UI before the assertions read it.
 */
package ru.brirolor.meetup.notification

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.meetup.AppStartTest.Companion.CONFERENCE_ID
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.server.ConferenceServer
import ru.terrakok.cicerone.Router
import toothpick.Toothpick
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The jobs of push messages, report reminders, the reminders after a reboot and the push token, from
 * the app's start against the stand-in server. Push messages are handed to the app's messaging
 * service as the messaging host would; alarms and the boot broadcast go through Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * JUnit makes a new instance for every test, so each test starts and shuts down its own server
     * in setUp and tearDown.
     */
    private val server = ConferenceServer()
    /**
     * This is a getter, so each read returns the application Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application
    /**
     * allNotifications lists what the app has posted. The tests call single() on it, which fails
     * unless exactly one notification was posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
    /**
     * scheduledAlarms lists the alarms the app has set and not cancelled. fireAlarm sends one
     * alarm's PendingIntent.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Holds the controller of the last MainActivity that start built, so the next start can pause
     * and stop it. It is null until the first start.
     */
    private var shown: ActivityController<MainActivity>? = null
    /**
     * The instance is resolved from the "app" scope on every read. After Toothpick.reset, the next
     * test therefore gets the instance from the new graph.
     */
    private val auth get() = Toothpick.openScope("app").getInstance(AuthInteractor::class.java)

    /**
     * Runs before each test, so signIn and the screens have a server to talk to.
     */
    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        server.shutdown()
        // Drops every scope, so no AuthInteractor, Router or other instance resolved in one test
        // carries over into the next.
        Toothpick.reset()
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheNewsFromTheServer() {
        signIn()
        // Building the service through Robolectric gives it a context and calls onCreate before
        // messages are handed to it.
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        // This push has no title. The single() check below then requires that it posted no
        // notification of its own.
        service.onMessageReceived(push(null, "notifyType" to "1"))
        // A title makes push add the notification part; the data part carries notifyType "1" and
        // NEWS_ID.
        service.onMessageReceived(push("Новости конференции", "notifyType" to "1", "id" to NEWS_ID))

        val shown = notifications.allNotifications.single()
        assertEquals("Новости конференции", shown.extras.getString(Notification.EXTRA_TITLE))
        // "Текст" is the body that push always writes next to a title.
        assertEquals("Текст", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("notifications", shown.channelId)
        // tap returns the MainActivity that the content intent led to, so the checks below read
        // that activity.
        val main = tap(shown)
        // Waits until the news list shows an item loaded from the server.
        await(main) { "Программа опубликована" in texts(main) }
        // The toolbar title confirms that the screen is the news list and not the app's default
        // screen.
        assertEquals(main.getString(R.string.news_list_title), main.findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun aFavouriteReportRemindsTenMinutesBeforeItStartsAndTheReminderOpensIt() {
        signIn()
        val main = start(Intent(app, MainActivity::class.java))
        await(main) { REPORT_TITLE in texts(main) }
        // Walks up from the report's title to its card and clicks the favourite icon in that same
        // card.
        main.window.decorView.findAll(TextView::class.java).first { it.text == REPORT_TITLE }
            .card().findViewById<View>(R.id.ivFavorite).performClick()
        // The alarm is set only after the favourite has gone through, so the test polls for it.
        await(main) { alarms.scheduledAlarms.isNotEmpty() }

        val alarm = alarms.scheduledAlarms.single()
        // wallClock formats in the JVM's default zone. With the ten-minute lead in the test's
        // name, 09:20 matches a report that starts at 09:30.
        assertEquals("2027-03-18 09:20", wallClock(alarm.triggerAtTime))
        // Sends the alarm's PendingIntent. The work it queues on the main thread runs on the idle
        // below.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = notifications.allNotifications.single()
        assertEquals("Начало доклада через 10 минут", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(REPORT_TITLE, shown.extras.getString(Notification.EXTRA_TEXT))
        val details = tap(shown)
        // The safe call stops the wait from failing before the details screen has inflated
        // tvReportTitle.
        await(details) { details.findViewById<TextView>(R.id.tvReportTitle)?.text == REPORT_TITLE }
    }

    @Test
    fun theBootBroadcastSetsTheRemindersOfTheFavouritesAgain() {
        signIn()
        val main = start(Intent(app, MainActivity::class.java))
        await(main) { REPORT_TITLE in texts(main) }
        main.window.decorView.findAll(TextView::class.java).first { it.text == REPORT_TITLE }
            .card().findViewById<View>(R.id.ivFavorite).performClick()
        await(main) { alarms.scheduledAlarms.isNotEmpty() }
        // Cancels every alarm through the real AlarmManager, so the assertion after the broadcast
        // can pass only if the boot handling sets the reminder again.
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        await(main) { alarms.scheduledAlarms.isNotEmpty() }
        // The reminder set again after boot has the same trigger time as the one set by
        // favouriting.
        assertEquals("2027-03-18 09:20", wallClock(alarms.scheduledAlarms.single().triggerAtTime))
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheOldOneAndLeavingTheConferenceUnregistersIt() {
        signIn()
        // The id is read before leaving, because the server's tokens are looked up by this user
        // afterwards.
        val userId = auth.userId
        // MainActivity has to be open, because leave works through its drawer.
        val main = start(Intent(app, MainActivity::class.java))
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        service.onNewToken("token-2")
        // Two tokens in a row leave only the second on the server, so a new token replaces the old
        // one for the user.
        assertEquals(setOf("token-2"), server.pushTokens(userId))

        leave(main)
        await(main) { server.pushTokens(userId).isEmpty() }
    }

    // region rules and error paths

    @Test
    fun aConsultationTrayTapOpensTheConsultationsThroughTheSplashAndAnUnknownTypeOpensNothing() {
        signIn()
        // Splash extras stand in for a tray tap. notifyType "0" with an adviceId must end on the
        // consultations list.
        val main = start(Intent(app, SplashActivity::class.java).putExtras(data("notifyType" to "0", "adviceId" to "a1")))
        await(main) { "Будут ли записи докладов?" in texts(main) }
        assertEquals(main.getString(R.string.consultation_list_title), main.findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).title)

        // An unknown notifyType that still carries a news id must land on the default screen,
        // which lists REPORT_TITLE, and not on the news.
        val other = start(Intent(app, SplashActivity::class.java).putExtras(data("notifyType" to "7", "id" to NEWS_ID)))
        await(other) { REPORT_TITLE in texts(other) }
    }

    @Test
    fun unfavouritingCancelsTheReminderLeavingCancelsAllAnAlarmAfterLeavingShowsNothingAndLoginSetsThemAgain() {
        signIn()
        val main = start(Intent(app, MainActivity::class.java))
        await(main) { REPORT_TITLE in texts(main) }
        // The favourite view is kept so the test can click it on, off and on again below.
        val favourite = main.window.decorView.findAll(TextView::class.java).first { it.text == REPORT_TITLE }
            .card().findViewById<View>(R.id.ivFavorite)
        favourite.performClick()
        await(main) { alarms.scheduledAlarms.isNotEmpty() }
        favourite.performClick()
        // Taking the favourite back cancels its alarm, so the list empties again.
        await(main) { alarms.scheduledAlarms.isEmpty() }
        favourite.performClick()
        await(main) { alarms.scheduledAlarms.isNotEmpty() }
        // Kept so the test can send it after leaving, as if the alarm had already gone off.
        val alarm = alarms.scheduledAlarms.single()

        leave(main)
        await(main) { alarms.scheduledAlarms.isEmpty() }
        // Sending the PendingIntent kept from before the cancel stands in for an alarm that fires
        // after leaving.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is posted, so the reminder has no effect once the user has left.
        assertTrue(notifications.allNotifications.isEmpty())

        // Goes back to the login screen for the same conference through the app's router.
        Toothpick.openScope("app").getInstance(Router::class.java).navigateTo("login-conference", CONFERENCE_ID)
        await(main) { main.findViewById<View>(R.id.etLogin) != null }
        main.findViewById<TextView>(R.id.etLogin).text = "ivan.petrov@example.com"
        main.findViewById<View>(R.id.btnLogin).performClick()
        // Logging in again sets the reminders of the favourites once more, with the same 09:20
        // trigger.
        await(main) { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals("2027-03-18 09:20", wallClock(alarms.scheduledAlarms.single().triggerAtTime))
    }

    // endregion

    private fun signIn() = auth.loginConference("ivan.petrov@example.com", CONFERENCE_ID).blockingAwait()

    /**
     * Each pair becomes a string extra. A repeated key keeps the last value, because putString
     * replaces what was there.
     */
    private fun data(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    /** A message as the messaging host hands it on: the notification part under gcm.n., the data beside it. */
    private fun push(title: String?, vararg data: Pair<String, String>) = RemoteMessage(data(*data).apply {
        // Only a non-null title adds the notification keys, so push(null, ...) produces a message
        // with data only.
        title?.let { putString("gcm.n.e", "1"); putString("gcm.n.title", it); putString("gcm.n.body", "Текст") }
    })

    private fun tap(notification: Notification): MainActivity {
        // Robolectric records the activity that the PendingIntent starts, and nextStartedActivity
        // picks it up below.
        notification.contentIntent!!.send()
        // nextStartedActivity takes the recorded intent off Robolectric's list, so each tap reads
        // only the activity it launched.
        return start(shadowOf(app).nextStartedActivity)
    }

    /** Starts the activity that the intent names; the one shown before pauses, as Android pauses it. */
    private fun start(intent: Intent): MainActivity {
        // On the first call shown is null, so there is nothing to pause.
        shown?.pause()?.stop()
        // An intent that names SplashActivity is run through the splash, and start then calls
        // itself on the intent the splash started. The splash is not kept in shown.
        if (intent.component?.className == SplashActivity::class.java.name) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            return start(shadowOf(splash).nextStartedActivity)
        }
        // Any intent that does not name the splash is built as MainActivity, and its controller
        // becomes shown.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shown = it }.get()
    }

    private fun leave(main: MainActivity) {
        // Picking the conferences item asks for confirmation. The idle lets the dialog appear
        // before its positive button is clicked.
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuConferences, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Runs up to 100 rounds of idle, check and a 100 ms sleep, about ten seconds in all. The sleep
     * gives io threads time to get the server's answers.
     */
    private fun await(main: MainActivity, done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        // The failure message lists every text on the screen, so a wait that times out shows what
        // was on the screen instead.
        throw AssertionError("Not seen; the screen shows " + texts(main))
    }

    /**
     * Uses the default locale and time zone, so a reminder at 09:20 local time formats as "…
     * 09:20".
     */
    private fun wallClock(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(millis))

    /**
     * Unlike the helper in ScreenJobTest, this one keeps hidden and empty TextViews as well.
     */
    private fun texts(main: MainActivity) = main.window.decorView.findAll(TextView::class.java).map { it.text.toString() }

    /**
     * Climbs parent by parent until it reaches a CardView. If there is none, it reaches a parent
     * that is not a View and the cast fails.
     */
    private fun View.card(): View = if (this is CardView) this else (parent as View).card()

    companion object {
        const val NEWS_ID = "fd699aea-9c71-509d-b967-e4c52e83880f"
        // The report title the favourite tests click and the splash test expects on the default
        // screen.
        const val REPORT_TITLE = "Архитектура мобильного приложения"
    }
}
