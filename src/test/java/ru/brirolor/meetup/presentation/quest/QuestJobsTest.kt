/*
 * Robolectric tests that sign a user in against a ConferenceServer, open the quest from the drawer
 * of MainActivity and drive the quest, code scan and questionnaire screens by the texts they show.
 * signIn must run first, because it starts the server and logs in through the "app" Toothpick
 * scope; openQuest then builds the activities and sets main, which every view helper reads. A scan
 * is simulated by handing a Barcode detection to the processor that reflection finds on the scan
 * screen's detector. Asynchronous work is waited for with await, which runs the main looper and
 * sleeps in real time between checks.
 */
package ru.brirolor.meetup.presentation.quest

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.meetup.R
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.brirolor.meetup.presentation.common.FocusView
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.login.pull
import ru.brirolor.meetup.presentation.main.MainActivity
import ru.brirolor.meetup.presentation.splash.SplashActivity
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.brirolor.meetup.server.ConferenceServer
import toothpick.Toothpick
import java.time.Duration

/**
 * The quest, its QR code scan and its questionnaire, as a signed-in user runs them from the drawer,
 * against the stand-in server. The camera is not here: a test hands a detection to the processor
 * that the scan screen registers on its detector, as the camera would.
 */
@RunWith(RobolectricTestRunner::class)
class QuestJobsTest {

    /**
     * Started by signIn and shut down in tearDown; the failed-send test shuts it down early and
     * binds a MockWebServer to ConferenceServer.PORT in its place.
     */
    private var server = ConferenceServer()
    /**
     * Set by openQuest, so every helper that reads a view fails on an uninitialised lateinit if
     * openQuest has not run.
     */
    private lateinit var main: MainActivity
    /**
     * Serves both as the conference the user logs in to and as the QR code content the scan screen
     * accepts.
     */
    private val conferenceId = "977b367c-f3a5-405f-afc8-6f5ba4cc1302"

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting Toothpick closes the "app" scope, so the next test's signIn builds its
        // interactors anew instead of reusing this test's login.
        Toothpick.reset()
    }

    @Test
    fun questShowsItsSettingsAndSendsTheStoredAnswers() {
        // Every question gets its last option as the answer before the quest opens, so the quest
        // counts 3 answered out of 3 and offers the send button.
        val questionnaire = signIn().getInstance(QuestionnaireInteractor::class.java)
        questionnaire.getQuestionnaireDetails(DataFetchStrategy.Remote).blockingGet()
                .forEach { questionnaire.writeQuestionnaireAnswer(it.id, it.options.last()).blockingAwait() }
        openQuest()
        // scan moves to the scan screen and feeds the code; the 2500 ms of looper time below is
        // what lets the scan screen close and the quest return.
        scan(conferenceId)
        idle(2500)
        await { "Вы ответили на 3 вопроса из 3" in texts() }
        // Pull to refresh fetches the settings again: the server holds the request while it shows.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        synchronized(server) {
            refresh.pull()
            idle()
            // The check runs while the lock on the server is still held, so the refresh indicator
            // is seen before the held request can finish.
            assertTrue(refresh.isRefreshing)
        }
        await { !refresh.isRefreshing }
        assertTrue(texts().contains("Ответьте на вопросы анкеты и покажите QR-код на стойке регистрации."))
        assertTrue(texts().contains("Код отсканирован"))

        click("Отправить результат")
        await { "Спасибо! Подарок ждёт вас на стойке." in texts() }
        // The double-bang fails the test if the server recorded no result for this conference and
        // user.
        val sent = server.questionnaireResult(conferenceId, userId())!!.getAsJsonArray("answers")
        // Compared as a set, so the order in which the answers are sent is not checked; the three
        // texts are the last options written above.
        assertEquals(setOf("В соцсетях", "Дизайн", "Пока не знаю"), sent.map { it.asJsonObject["text"].asString }.toSet())
        assertFalse("Отправить результат" in texts())
    }

    @Test
    fun scanningTheConferenceCodeMarksItScannedOnTheQuest() {
        signIn()
        openQuest()
        click("Сканировать код")
        assertTrue(shown() is QuestCodeScanFragment)
        // The detector needs Google Play services, which are not here: the dialog says so.
        assertEquals("Для сканирования кода нужны сервисы Google Play. Обновите их в настройках.", dialogMessage())
        // Kept before the screen closes, so its detector can still be inspected after the quest
        // comes back.
        val scanScreen = shown()
        scan(conferenceId)
        assertTrue("Код успешно отсканирован" in texts())
        // A success paints the scanner frame green; the wrong-code test expects it to stay white.
        assertEquals(Color.GREEN, frameColor())

        idle(2500)
        assertTrue(shown() is QuestFragment)
        await { "Код отсканирован" in texts() }
        // Closing the screen released the camera source, and with it the detector's processor.
        assertNull(processor(scanScreen))
        // Tapping the scanned label again only shows a message; the quest stays on screen.
        click("Код отсканирован")
        assertTrue("Код уже отсканирован" in texts())
        assertTrue(shown() is QuestFragment)
    }

    @Test
    fun questionnaireListsTheQuestionsAnsweredOrNotAndOpensOne() {
        val questionnaire = signIn().getInstance(QuestionnaireInteractor::class.java)
        val first = questionnaire.getQuestionnaireDetails(DataFetchStrategy.Remote).blockingGet().first()
        // Only the first question is answered, so its row shows the answer and the other two show
        // the no-answer text.
        questionnaire.writeQuestionnaireAnswer(first.id, "От коллег").blockingAwait()
        openQuest()
        click("Анкета")
        await { rows().size == 3 }
        assertEquals(listOf("Как вы узнали о конференции? От коллег", "Какие темы вам интересны? Ответа пока нет",
                "Придёте в следующем году? Ответа пока нет"), rows().map { it.second })
        // The destructuring takes the row view out of the Pair; the cast fails if a row background
        // is not a plain ColorDrawable.
        val colors = rows().map { (row) -> (row.background as android.graphics.drawable.ColorDrawable).color }
        assertEquals(main.getColor(R.color.questionnaireAnswered), colors[0])
        assertEquals(main.getColor(R.color.questionnaireUnanswered), colors[1])

        // Opens the third question, whose options include the yes answer awaited next.
        rows()[2].first.performClick()
        await { "Да" in texts() }
        assertTrue("Придёте в следующем году?" in texts())
    }

    @Test
    fun answeringAQuestionStoresItAndTheQuestShowsTheProgress() {
        signIn()
        openQuest()
        click("Анкета")
        await { rows().size == 3 }
        // The third question is opened and answered with the yes option; each back press then
        // shows the row text, and after that the quest progress as 1 of 3.
        rows()[2].first.performClick()
        await { "Пока не знаю" in texts() }
        click("Да")
        back()
        await { rows().any { it.second == "Придёте в следующем году? Да" } }
        back()
        await { "Вы ответили на 1 вопрос из 3" in texts() }
    }

    @Test
    fun ownAnswerWinsOverAnOptionAndAnOptionOverItIsAskedFirst() {
        signIn()
        openQuest()
        click("Анкета")
        await { rows().size == 3 }
        // With no answer, back saves nothing.
        rows()[0].first.performClick()
        await { "От коллег" in texts() }
        back()
        await { rows().size == 3 && shown() is ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListFragment }
        assertEquals("Как вы узнали о конференции? Ответа пока нет", rows()[0].second)

        rows()[0].first.performClick()
        await { "От коллег" in texts() }
        click("Из рассылки")
        // Leading and trailing spaces are typed on purpose: the row later shows the answer
        // trimmed.
        main.window.decorView.findAll(EditText::class.java).single().setText("  На митапе ")
        click("В соцсетях")
        // Picking an option while an own answer is typed asks before dropping the typed text; the
        // negative button keeps it, so the row shows the own answer rather than the option picked
        // earlier.
        assertEquals("Выбрать вариант из списка? Ваш ответ будет удалён.", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        back()
        await { rows().any { it.second == "Как вы узнали о конференции? На митапе" } }

        rows()[0].first.performClick()
        await { "На митапе" in texts() }
        click("От коллег")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After the positive button the own answer field is empty and the chosen option is what
        // the row shows.
        assertEquals("", main.window.decorView.findAll(EditText::class.java).single().text.toString())
        back()
        await { rows().any { it.second == "Как вы узнали о конференции? От коллег" } }
    }

    @Test
    fun aRefusedCameraPermissionIsToldAndTheCameraStaysOff() {
        // The camera permission is left ungranted, so opening the scan screen makes the activity
        // request it.
        signIn(cameraGranted = false)
        openQuest()
        click("Сканировать код")
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The denial is delivered by hand through the activity's callback, with the request code
        // and permissions from the recorded request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue("Приложению нужна камера для сканирования кодов" in texts())
        // No dialog of any kind is shown, unlike the granted case, where the Play services dialog
        // appears.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aWrongCodeIsRefusedAndTheDialogOffersThePlayServicesSettings() {
        signIn()
        openQuest()
        click("Сканировать код")
        // Any code other than the conference id counts as wrong.
        scan("https://example.com/another-code")
        assertTrue("Неверный код" in texts())
        assertEquals(Color.WHITE, frameColor())
        idle(2500)
        // After a wrong code the scan screen stays open even once 2500 ms of looper time have
        // passed.
        assertTrue(shown() is QuestCodeScanFragment)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button of the Play services dialog starts an activity aimed at the package
        // URI of Google Play services.
        assertEquals("package:com.google.android.gms", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedResultSendIsToldAndTheQuestStaysUnsent() {
        val questionnaire = signIn().getInstance(QuestionnaireInteractor::class.java)
        questionnaire.getQuestionnaireDetails(DataFetchStrategy.Remote).blockingGet()
                .forEach { questionnaire.writeQuestionnaireAnswer(it.id, it.options.first()).blockingAwait() }
        openQuest()
        scan(conferenceId)
        idle(2500)
        await { "Отправить результат" in texts() }
        // The ConferenceServer is stopped so that the MockWebServer can take its port; it answers
        // the single send with a 500, and use closes it when the block ends.
        server.shutdown()
        MockWebServer().apply { enqueue(MockResponse().setResponseCode(500)); start(ConferenceServer.PORT) }.use {
            click("Отправить результат")
            await { main.getString(R.string.error_quest_result_send) in texts() }
        }
        // After the failure the send button is still shown, so the result can be sent again.
        assertTrue("Отправить результат" in texts())
    }

    /**
     * apply returns the "app" scope, so tests can take interactors from it; the camera grant goes
     * to the application, before any activity asks for it.
     */
    private fun signIn(cameraGranted: Boolean = true) = Toothpick.openScope("app").apply {
        server.start()
        getInstance(AuthInteractor::class.java).loginConference("ivan.petrov@example.com", conferenceId).blockingAwait()
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun userId() = Toothpick.openScope("app").getInstance(AuthInteractor::class.java).userId

    private fun openQuest() {
        // The splash screen runs first, and MainActivity is built from the intent it started, so
        // main starts as it would after the splash.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.findViewById<NavigationView>(R.id.nvNavigation).menu.performIdentifierAction(R.id.navMenuQuest, 0)
        // The quest is ready once any one of its three states is shown: ready to send, not yet
        // scanned, or scanned.
        await { "Отправить результат" in texts() || "Сканировать код" in texts() || "Код отсканирован" in texts() }
    }

    /** Goes to the scan screen when it is not shown, and hands the code to the detector's processor, as the camera does. */
    private fun scan(code: String) {
        // Goes to the scan screen only when it is not already shown, so a test can call scan
        // either from the quest or from the scan screen.
        if (shown() !is QuestCodeScanFragment) {
            click("Сканировать код")
        }
        // A single barcode under key 0, with the same code as both its raw and its display value.
        val detections = SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = code; displayValue = code }) }
        // No frame metadata is passed; the processor is read from the current screen, so it must
        // be the scan screen.
        processor(shown())!!.receiveDetections(Detector.Detections(detections, null, false))
        await { "Неверный код" in texts() || "Код успешно отсканирован" in texts() }
    }

    /**
     * Reads the lazy delegate behind the fragment's detector property; taking its value creates
     * the detector if it did not yet exist. Then returns the first field declared on Detector
     * whose type is Detector.Processor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun processor(fragment: Fragment?): Detector.Processor<Barcode>? {
        val delegate = QuestCodeScanFragment::class.java.getDeclaredField("detector\$delegate").apply { isAccessible = true }
        val detector = (delegate.get(fragment) as Lazy<*>).value!!
        val field = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
        return field.apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>?
    }

    /**
     * Reads the private paint field of the scanner frame, since its colour is not exposed
     * otherwise.
     */
    private fun frameColor(): Int {
        val frame = main.findViewById<FocusView>(R.id.fvScanner)
        return (FocusView::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(frame) as Paint).color
    }

    /**
     * The fragment currently in the content container, or null if none.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.flContent)

    /**
     * Null when no dialog has been shown yet, or when the latest one has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun back() {
        main.onBackPressed()
        idle()
    }

    /**
     * Takes the first shown TextView whose whole text equals the given text, walks up its parents
     * to the first view with a click listener, and clicks it; it throws if no view matches or no
     * clickable ancestor exists.
     */
    private fun click(text: String) {
        val view = main.window.decorView.findAll(TextView::class.java).first { it.text.toString() == text && it.isShown }
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * Reads the first shown RecyclerView in the content area, or an empty list when there is none.
     * Each entry pairs a row with its TextViews' texts joined by spaces, for example "Как вы
     * узнали о конференции? От коллег"; only rows that are laid out are counted.
     */
    private fun rows(): List<Pair<View, String>> {
        val list = main.findViewById<View>(R.id.flContent).findAll(RecyclerView::class.java).firstOrNull { it.isShown } ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
                .map { row -> row to (row as ViewGroup).findAll(TextView::class.java).joinToString(" ") { it.text } }
    }

    private fun texts() = main.window.decorView.findAll(TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Runs the main looper tasks that are due within the given span of virtual time; 0 runs only
     * the tasks already due.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun await(condition: () -> Boolean) {
        // Up to 100 rounds of idling and 100 ms of real sleep, about 10 seconds, so that work on
        // background threads can finish; after that a last check fails and lists the shown texts.
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("not shown: " + texts(), condition())
    }
}
