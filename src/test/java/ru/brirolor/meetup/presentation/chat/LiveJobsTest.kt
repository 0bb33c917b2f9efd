/*
 * Tests report questions and the chat live over the server's websocket. setUp starts the server,
 * signs in, builds MainActivity and connects maria, a second WebsocketClient that acts as another
 * attendee. Tests type into the top screen's field and tap its send button, have maria send
 * requests, and poll with waitUntil until the UI shows the result. The app's own client is read
 * from the "app" scope, so tests can disconnect and reconnect it to cause drops and failed sends.
 * The tall screen qualifier gives the lists room for more rows, and the helpers read only the rows
 * that are laid out.
 */
package ru.brirolor.meetup.presentation.chat

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocketState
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.ViewItemChatMessageOwnBinding
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.network.websocket.WebsocketClient
import ru.brirolor.meetup.network.websocket.exchange.WebsocketChatMessageRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketJoinReportRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionVoteRequest
import ru.brirolor.meetup.presentation.conference.ConferenceListFragment
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.login.pull
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.server.ConferenceServer
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

/** The report questions, the chat and the connection under them, live over the stand-in server's websocket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class LiveJobsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which setUp
     * starts and tearDown shuts down.
     */
    private val server = ConferenceServer()
    /**
     * Built in setUp after signIn, so it opens as a signed-in user.
     */
    private lateinit var main: MainActivity
    /** Another attendee's app on the same server. */
    private val maria = WebsocketClient(Gson(), "ws://localhost:8765/ws")

    /**
     * The order matters: the server must be up before signIn, and signIn must finish before
     * MainActivity is built.
     */
    @Before
    fun setUp() {
        server.start()
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // maria connects once per test. send waits for its OPEN state before every batch.
        maria.connect(5000)
    }

    @After
    fun tearDown() {
        // maria disconnects before the server shuts down.
        maria.disconnect()
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun reportQuestionsAreAskedLikedAndArriveLive() {
        // Opens the questions of REPORT through the app's router.
        router().navigateTo("report-questions", REPORT)
        // Waits for the questions to load and for the toolbar to show the questions title.
        waitUntil { rows(R.id.rvReportQuestions).any { "Как делить модули" in it } && title() == "Вопросы" }
        // The most liked first, though asked later.
        val shown = rows(R.id.rvReportQuestions)
        // The range check also fails when the liked question is missing, because indexOfFirst then
        // returns -1.
        assertTrue(shown.indexOfFirst { "Будет ли запись" in it } in 0 until shown.indexOfFirst { "Как делить модули" in it })
        // Spaces only. This goes out before the test waits for the app's socket to open.
        type("   ")
        // test().awaitCount(1) blocks until the app's client reports an OPEN state. The filter
        // skips every other state.
        client().observeStates().filter { it.state == WebSocketState.OPEN }.test().awaitCount(1)
        type("  Что с тестами?  ")
        // The padded question shows up and the field clears after the send.
        waitUntil { rows(R.id.rvReportQuestions).any { "Что с тестами?" in it } && field().text.isEmpty() }

        // MARIA joins REPORT, then asks two questions back to back.
        send(WebsocketJoinReportRequest(MARIA, CONFERENCE, REPORT, NIL), WebsocketReportQuestionRequest(MARIA, CONFERENCE, REPORT, "А про KMP?"),
                WebsocketReportQuestionRequest(MARIA, CONFERENCE, REPORT, "А про Compose?"))
        // Both arrive before the UI thread runs: neither is lost.
        Thread.sleep(500)
        // The first question must also carry the asker's name, so incoming rows show their author.
        waitUntil { rows(R.id.rvReportQuestions).any { "А про KMP?" in it && "Мария" in it } && rows(R.id.rvReportQuestions).any { "А про Compose?" in it } }

        val like = row(R.id.rvReportQuestions, "Как делить модули").findViewById<ImageView>(R.id.ivItemLike)
        // The tint before the tap. It is null if the icon has no tint list.
        val plain = like.imageTintList?.defaultColor
        like.performClick()
        // The tap changes the tint and raises the count to 2.
        waitUntil { like.imageTintList?.defaultColor != plain && row(R.id.rvReportQuestions, "Как делить модули").text(R.id.tvItemLikeLabel).contains("2") }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // After the server's replies have had time to arrive, the count is still 2 and not counted
        // twice.
        assertTrue(row(R.id.rvReportQuestions, "Как делить модули").text(R.id.tvItemLikeLabel).contains("2"))
    }

    @Test
    fun theChatSendsReceivesAndLosesMessagesAndJoinsAgainAfterADrop() {
        openChat()
        // openChat has already loaded the chat history, so an earlier message is listed.
        assertTrue(rows(R.id.rvChatMessages).any { "Всем доброе утро!" in it })
        type("   ")
        // Leading and trailing spaces; the own row below only needs to contain the words.
        type(" Привет всем ")
        // The message shows in the own-message layout, and the field clears after the send.
        waitUntil { ownRows().any { "Привет всем" in it } && field().text.isEmpty() }

        send(WebsocketChatMessageRequest(MARIA, CONFERENCE, "c1e1f1a0-0000-4000-8000-000000000001", "Привет, Иван"),
                WebsocketChatMessageRequest(MARIA, CONFERENCE, "c1e1f1a0-0000-4000-8000-000000000003", "Как дела?"))
        // Both arrive before the UI thread runs: neither is lost.
        Thread.sleep(500)
        waitUntil { rows(R.id.rvChatMessages).any { "Привет, Иван" in it } && rows(R.id.rvChatMessages).any { "Как дела?" in it } }
        // MARIA's messages use the layout for other people's messages.
        assertFalse(ownRows().any { "Привет, Иван" in it })

        server.deleteChatMessage("c1e1f1a0-0000-4000-8000-000000000001")
        // A message deleted on the server disappears from the open chat.
        waitUntil { rows(R.id.rvChatMessages).none { "Привет, Иван" in it } }

        // The socket drops; once it has closed, it comes back as the app's status check would bring it.
        client().disconnect()
        // Gives the close time to complete before the client connects again.
        Thread.sleep(500)
        client().connect(5000)
        // Waits for the connection and for the toolbar to go back to the normal chat title.
        waitUntil { client().isConnected && title() == main.getString(R.string.chat_title) }
        // Time for the new socket's join to reach the server.
        Thread.sleep(1500)
        send(WebsocketChatMessageRequest(MARIA, CONFERENCE, "c1e1f1a0-0000-4000-8000-000000000002", "Снова на связи?"))
        // A message sent after the reconnect arrives, so the new socket has joined the chat again.
        waitUntil { rows(R.id.rvChatMessages).any { "Снова на связи?" in it } }
    }

    @Test
    fun theConnectionStopsOnLeavingAndStartsAgainOnTheNextLogin() {
        openChat()
        // Leaving the conference goes through the drawer's conferences item and its confirmation
        // dialog.
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuConferences, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.flContent) is ConferenceListFragment }
        // After leaving, the app's client is neither connected nor connecting.
        assertFalse(client().isConnected || client().isConnecting)

        // Signs in again, while the same MainActivity stays open.
        signIn()
        openChat()
        type("Я вернулся")
        // A message sent after the new login arrives, so the connection started again.
        waitUntil { ownRows().any { "Я вернулся" in it } }
    }

    @Test
    fun failedSendsShowTheirMessagesAndAFailedLikeReverts() {
        openChat()
        client().disconnect()
        // The toolbar switches to the disconnected chat title.
        waitUntil { title() == main.getString(R.string.chat_title_disconnected) }
        type("Не дойдёт")
        waitUntil { shows(main.getString(R.string.error_chat_send)) }
        // The unsent text stays in the field.
        assertEquals("Не дойдёт", field().text.toString())

        router().navigateTo("report-questions", REPORT)
        // The test also waits for the client to be connected again after navigating, so the
        // disconnect below causes a new drop.
        waitUntil { rows(R.id.rvReportQuestions).any { "Как делить модули" in it } && client().isConnected }
        client().disconnect()
        // On the questions screen, the toolbar shows the connection text while disconnected.
        waitUntil { title() == main.getString(R.string.fragment_report_questions_connection) }
        type("Не дойдёт")
        waitUntil { shows(main.getString(R.string.error_ask_question_send)) }
        val row = row(R.id.rvReportQuestions, "Как делить модули")
        val plain = row.findViewById<ImageView>(R.id.ivItemLike).imageTintList?.defaultColor
        row.findViewById<View>(R.id.ivItemLike).performClick()
        waitUntil { shows(main.getString(R.string.error_slider_rate_change)) }
        // After the failed like, the tint is back to what it was before the tap.
        assertEquals(plain, row.findViewById<ImageView>(R.id.ivItemLike).imageTintList?.defaultColor)
        // The count stays at 1.
        assertTrue(row.text(R.id.tvItemLikeLabel).contains("1"))

        // A like taken back while disconnected shows after a refresh.
        send(WebsocketJoinReportRequest(MARIA, CONFERENCE, REPORT, NIL), WebsocketReportQuestionVoteRequest(MARIA, CONFERENCE, REPORT, QUESTION))
        // Gives the server time to record MARIA's vote.
        Thread.sleep(500)
        // The pull goes through screen(), because the questions screen lies over the chat.
        screen().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).pull()
        waitUntil { row(R.id.rvReportQuestions, "Как делить модули").text(R.id.tvItemLikeLabel).contains("0") }
    }

    /**
     * Signs in with the same account the tests use throughout and blocks until the login is done.
     */
    private fun signIn() = Toothpick.openScope("app").getInstance(AuthInteractor::class.java)
            .loginConference("ivan.petrov@example.com", CONFERENCE).blockingAwait()

    /**
     * First waits for the ChatFragment to replace the content, then for the chat title and at
     * least one message row.
     */
    private fun openChat() {
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuChat, 0)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.flContent) is ChatFragment }
        waitUntil { title() == main.getString(R.string.chat_title) && rows(R.id.rvChatMessages).isNotEmpty() }
    }

    /** Types into the screen's message field and taps the send button beside it. */
    private fun type(text: String) {
        // Takes the first EditText of the top screen. It is read again on the next line, so both
        // reads refer to the same view.
        field().setText(text)
        (field().parent as ViewGroup).findAll(ImageView::class.java).first().performClick()
        // idle runs only the work the click has already queued. Server replies come later through
        // waitUntil.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for maria's socket to be OPEN. Each request then blocks until it is sent, so the
     * requests go out in order.
     */
    private fun send(vararg requests: ru.brirolor.meetup.network.websocket.exchange.WebsocketRequest) {
        maria.observeStates().filter { it.state == WebSocketState.OPEN }.test().awaitCount(1)
        requests.forEach { maria.send(it).blockingAwait() }
    }

    /** The view of the screen on top: report questions are added over the screen below. */
    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.flContent)!!.view!!

    /**
     * The message field is the first EditText of the screen on top.
     */
    private fun field() = screen().findAll(EditText::class.java).first()

    private fun router() = Toothpick.openScope("app").getInstance(Router::class.java)

    /**
     * Resolved on each call, so after leaving and signing in again it returns the client in the
     * current "app" scope.
     */
    private fun client() = Toothpick.openScope("app").getInstance(WebsocketClient::class.java)

    /**
     * Null when the top screen has no toolbar or no title.
     */
    private fun title() = screen().findViewById<Toolbar>(R.id.toolbar)?.title?.toString()

    /**
     * Looks for an exact match among visible TextViews, so the check passes only while the error
     * is on screen.
     */
    private fun shows(text: String) = main.window.decorView.findAll(TextView::class.java).any { it.text.toString() == text && it.isShown }

    /**
     * A missing list gives an empty result. Only the children that are laid out are returned.
     */
    private fun rowViews(id: Int) = main.findViewById<RecyclerView>(id)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    /**
     * Each row becomes its texts joined with " | ", so a check can match any part of the row.
     */
    private fun rows(id: Int) = rowViews(id).map { it.rowText() }

    /**
     * first throws NoSuchElementException when no row holds the text.
     */
    private fun row(id: Int, text: String) = rowViews(id).first { text in it.rowText() }

    /** The rows in the own-message layout. */
    private fun ownRows() = rowViews(R.id.rvChatMessages).filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is ViewItemChatMessageOwnBinding }.map { it.rowText() }

    /**
     * Joins the row's TextViews in the order findAll returns them.
     */
    private fun View.rowText() = findAll(TextView::class.java).joinToString(" | ") { it.text }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Up to 200 rounds of idle, check and a 50 ms sleep, about ten seconds. On timeout, the error
     * names the fragment in flContent and lists the visible texts.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out on " + main.supportFragmentManager.findFragmentById(R.id.flContent) +
                main.window.decorView.findAll(TextView::class.java).filter { it.isShown }.map { it.text })
    }

    companion object {
        /**
         * The conference that signIn logs into and that MARIA's requests name.
         */
        const val CONFERENCE = "977b367c-f3a5-405f-afc8-6f5ba4cc1302"
        const val REPORT = "4e64309a-aaba-51be-a679-ab4d93c7f5b0"
        /**
         * The user id the requests sent through maria carry.
         */
        const val MARIA = "000dfc65-1f8e-5985-a52c-0bed7fde70a8"
        const val NIL = "00000000-0000-0000-0000-000000000000"
        /**
         * The question that MARIA's vote targets. The vote drops the count of the "Как делить
         * модули" row to 0 after the refresh.
         */
        const val QUESTION = "6016f5f9-e3b2-5cf5-b2b8-b846baa10bfc"
    }
}
