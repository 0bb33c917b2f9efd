/*
 * Runs the repositories and the chat flow end to end against ConferenceServer, which is started
 * before each test and shut down after it. setUp resets Realm and logs in to the test conference.
 * The tests then read the user's id and hash from the shared SessionRepository, and each
 * ServiceApi is built with an interceptor over that same session. The first test fetches every
 * kind of data with the Remote strategy and checks counts and chosen fields. The second connects
 * the websocket, joins the chat, sends a message and expects it back marked as the user's own.
 */
package ru.brirolor.meetup.server

import android.app.Application
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocketState
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.brirolor.core.storage.Preferences
import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.di.provider.CrashTrackerProvider
import ru.brirolor.meetup.di.provider.PassportApiClientProvider
import ru.brirolor.meetup.di.provider.PassportApiProvider
import ru.brirolor.meetup.di.provider.PreferencesProvider
import ru.brirolor.meetup.di.provider.ProtectedPreferencesProvider
import ru.brirolor.meetup.di.provider.ServiceApiClientProvider
import ru.brirolor.meetup.di.provider.ServiceApiProvider
import ru.brirolor.meetup.di.provider.WebsocketClientProvider
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.auth.CredentialsFormatter
import ru.brirolor.meetup.interactor.chat.ChatInteractor
import ru.brirolor.meetup.interactor.chat.ChatMessageAddition
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.network.PassportInterceptor
import ru.brirolor.meetup.network.ServiceInterceptor
import ru.brirolor.meetup.network.mapper.ChatMessageMapper
import ru.brirolor.meetup.network.mapper.ConferenceMapper
import ru.brirolor.meetup.network.mapper.ConsultationMapper
import ru.brirolor.meetup.network.mapper.ContactMapper
import ru.brirolor.meetup.network.mapper.MapMapper
import ru.brirolor.meetup.network.mapper.NewsMapper
import ru.brirolor.meetup.network.mapper.PartnerMapper
import ru.brirolor.meetup.network.mapper.PromotionMapper
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper
import ru.brirolor.meetup.network.mapper.ReportMapper
import ru.brirolor.meetup.network.mapper.ReportQuestionMapper
import ru.brirolor.meetup.network.mapper.SectionMapper
import ru.brirolor.meetup.network.mapper.SettingsMapper
import ru.brirolor.meetup.network.mapper.SpeakerMapper
import ru.brirolor.meetup.network.mapper.UserMapper
import ru.brirolor.meetup.repository.AuthRepository
import ru.brirolor.meetup.repository.ChatRepository
import ru.brirolor.meetup.repository.ConferenceRepository
import ru.brirolor.meetup.repository.ConsultationRepository
import ru.brirolor.meetup.repository.ContactRepository
import ru.brirolor.meetup.repository.MapRepository
import ru.brirolor.meetup.repository.NewsRepository
import ru.brirolor.meetup.repository.PartnerRepository
import ru.brirolor.meetup.repository.PhotoRepository
import ru.brirolor.meetup.repository.PromotionRepository
import ru.brirolor.meetup.repository.QuestionnaireRepository
import ru.brirolor.meetup.repository.ReportQuestionsRepository
import ru.brirolor.meetup.repository.ReportRepository
import ru.brirolor.meetup.repository.SectionRepository
import ru.brirolor.meetup.repository.SessionRepository
import ru.brirolor.meetup.repository.SettingsRepository
import ru.brirolor.meetup.repository.SpeakerRepository
import ru.brirolor.meetup.repository.SyncRepository
import ru.brirolor.meetup.repository.UserRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy.Remote

/** The app's repositories and chat, wired as the app's providers wire them, against the stand-in server on the settings' port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConferenceServerTest {

    /**
     * The login and every fetch use this conference; the server's data is expected under this id.
     */
    private val conferenceId = "977b367c-f3a5-405f-afc8-6f5ba4cc1302"
    private val server = ConferenceServer()
    private val application = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val dates = DateInteractor()
    /**
     * These are lateinit because setUp builds them only after the server is up and Realm is reset.
     */
    private lateinit var session: SessionRepository
    private lateinit var preferences: Preferences
    private lateinit var authInteractor: AuthInteractor

    @Before
    fun setUp() {
        // The server must be listening before the login below makes its request.
        server.start()
        // Realm.init empties the store, so each test starts with no cached data.
        Realm.init(application)
        session = SessionRepository(ProtectedPreferencesProvider(application).get())
        preferences = PreferencesProvider(application).get()
        val passportApi = PassportApiProvider(application, gson, PassportApiClientProvider(PassportInterceptor()).get()).get()
        authInteractor = AuthInteractor(Analytics(CrashTrackerProvider().get()), AuthRepository(serviceApi(), passportApi),
                session, CredentialsFormatter())
        // blockingAwait makes the login finish before any test runs; a login error fails setUp.
        authInteractor.loginConference("ivan.petrov@example.com", conferenceId).blockingAwait()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a new ServiceApi on each call, wired to the same session the login filled.
     */
    private fun serviceApi() = ServiceApiProvider(application, gson, ServiceApiClientProvider(ServiceInterceptor(session)).get()).get()

    @Test
    fun everyKindOfDataSyncsThroughTheRepositories() {
        val api = serviceApi()
        val sync = SyncRepository(preferences)
        val photos = PhotoRepository(application)
        val userId = session.userId

        // Every fetch uses Remote, so results must come from the server and cannot come from the
        // freshly emptied cache.
        val conferences = ConferenceRepository(api, sync, ConferenceMapper(), dates).getConferences(Remote).blockingGet()
        assertEquals(2, conferences.size)
        assertTrue(conferences.any { it.id == conferenceId && it.sections == 4094 })
        assertEquals(3, SectionRepository(api, SectionMapper(), sync, dates).getSections(conferenceId, Remote).blockingGet().size)
        val reports = ReportRepository(api, ReportMapper(), sync, dates).getReports(conferenceId, userId, Remote).blockingGet()
        // Reports are sorted by start time and only their break flags are compared: of eight
        // entries, the third and seventh are expected to be breaks.
        assertEquals(listOf(false, false, true, false, false, false, true, false), reports.sortedBy { it.periodFrom }.map { it.isBreak })
        // A delta of 0.0 demands the exact rating; single also requires exactly one report with
        // this title.
        assertEquals(4.0, reports.single { it.title == "Архитектура мобильного приложения" }.rating, 0.0)
        val speakers = SpeakerRepository(api, SpeakerMapper(), dates, sync, photos).getSpeakers(conferenceId, Remote).blockingGet()
        // Counts only the speakers whose photoUrl is not empty, not all speakers.
        assertEquals(3, speakers.count { it.photoUrl.isNotEmpty() })
        assertEquals(2, NewsRepository(api, NewsMapper(session), sync, dates).getNews(conferenceId, Remote).blockingGet().size)
        val partners = PartnerRepository(api, PartnerMapper(), sync, photos, dates).getPartners(conferenceId, Remote).blockingGet()
        // Compared as a set, so the order and the number of partners in each group do not matter.
        assertEquals(setOf("Генеральный партнёр", "Партнёры"), partners.map { it.group }.toSet())
        assertEquals(2, ContactRepository(api, ContactMapper(), sync, dates).getContacts(conferenceId, Remote).blockingGet().size)
        val maps = MapRepository(MapMapper(), api, dates, sync, photos).getMaps(conferenceId, Remote).blockingGet()
        // single requires exactly one map, which must hold two regions.
        assertEquals(2, maps.single().regions.size)
        val consultations = ConsultationRepository(api, sync, dates, ConsultationMapper())
                .getConsultations(conferenceId, userId, Remote).blockingGet()
        // Sorted by content so the like counts compare in a fixed order: the first consultation by
        // text has one like, the other none.
        assertEquals(listOf(1, 0), consultations.sortedBy { it.content }.map { it.likeCount })
        assertEquals(2, PromotionRepository(api, PromotionMapper(), sync, photos, dates).getPromotions(conferenceId, Remote).blockingGet().size)
        assertEquals(3, QuestionnaireRepository(api, sync, dates, QuestionnaireMapper()).getQuestionnaire(conferenceId, Remote).blockingGet().size)
        val settings = SettingsRepository(api, preferences, dates, sync, SettingsMapper()).getSettings(conferenceId, Remote).blockingGet()
        // The settings' quest QR text is expected to equal the conference id itself.
        assertEquals(conferenceId, settings.questQrCodeText)
        val chat = ChatRepository(api, sync, dates, ChatMessageMapper()).getChatMessages(conferenceId, Remote).blockingGet()
        // Exactly one chat message is expected to carry the logged-in user's id hash.
        assertEquals(1, chat.count { it.userIdHash == session.userIdHash })
        val questions = ReportQuestionsRepository(api, dates, sync, ReportQuestionMapper())
                .getReportQuestions(conferenceId, reports.single { it.rating == 4.0 }.id, userId, Remote).blockingGet()
        assertEquals(1, questions.single { it.content.startsWith("Как делить") }.likeCount)
        val users = UserRepository(api, UserMapper(), session, photos, FeatureInteractor())
        assertEquals("Петров", users.getUser(userId, conferenceId, Remote).blockingGet().surname)
        // Bonus info is requested by user id alone, with no conference id.
        assertEquals(45, users.getUserBonusInfo(userId).blockingGet().totalPoints)
    }

    @Test
    fun aChatMessageSentOverTheWebsocketComesBackAsMine() {
        // The websocket gets the logged-in AuthInteractor from setUp.
        val websocket = WebsocketInteractor(application, authInteractor, dates, WebsocketClientProvider(application, gson).get())
        val chat = ChatInteractor(authInteractor, ChatRepository(serviceApi(), SyncRepository(preferences), dates, ChatMessageMapper()), websocket)
        // Subscribing before connect means no action that arrives after joining is missed.
        val actions = chat.observeChatActions().test()
        websocket.connect()
        // Blocks until the socket reports OPEN, or fails after 10 seconds, so joinChat is not sent
        // while the socket is still connecting.
        websocket.observeStateEvents().filter { it.state == WebSocketState.OPEN }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // andThen sends the message only after the join completes; blockingAwait waits for both.
        chat.joinChat().andThen(chat.sendChatMessage("Всем привет!")).blockingAwait()

        // Exactly one action is expected, the returning message; an action of any other type would
        // fail the cast below.
        actions.awaitCount(1).assertValueCount(1)
        val message = (actions.values().single() as ChatMessageAddition).message
        // Text and sender are compared as one pair, so a failure shows both.
        assertEquals("Всем привет!" to "Иван Петров", message.text to message.user)
        assertTrue(message.isMine)
        // Waits for the socket to close before tearDown stops the server.
        websocket.disconnect().blockingAwait()
    }
}
