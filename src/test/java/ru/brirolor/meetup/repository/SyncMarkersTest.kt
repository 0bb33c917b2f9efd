/*
 * Checks how repositories use the stored lastSync marker against a mock HTTP server. A sync whose
 * local save fails must not move the marker on, and a Cache read of a chat that was never synced
 * must still reach the server. Each test builds a repository over a Retrofit ServiceApi aimed at
 * the server's /api/ path and a SyncRepository over the app preferences. It then queues JSON
 * answers in order and checks both the results and the request paths the server recorded.
 */
package ru.brirolor.meetup.repository

import android.app.Application
import com.google.gson.Gson
import io.realm.Realm
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.brirolor.meetup.di.provider.PreferencesProvider
import ru.brirolor.meetup.di.provider.createRetrofit
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ChatMessageMapper
import ru.brirolor.meetup.network.mapper.ConsultationMapper
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncMarkersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server; takeRequest
     * reads back the requests in the order they arrived.
     */
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val syncRepository = SyncRepository(PreferencesProvider(context).get())
    private val serviceApi = createRetrofit(server.url("/api/").toString(), Gson(), OkHttpClient()).create(ServiceApi::class.java)

    init {
        // Realm.init empties the in-memory store, so no rows from an earlier test can answer a
        // Cache read.
        Realm.init(context)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aSyncWhoseLocalWriteFailsIsAskedForAgainFromTheOldMarker() {
        // A consultation without its conferenceId cannot be mapped, so the first sync's write fails
        val consultations = ConsultationRepository(serviceApi, syncRepository, DateInteractor(), ConsultationMapper())
        // Answers are served in queue order: the one without conferenceId goes to the first sync,
        // the complete one to the retry. Their markers, 10 and 20, differ so that a stored marker
        // would show in the next path.
        server.enqueue(response("""{"id":"q1","content":"Slides?"}""", 10))
        server.enqueue(response("""{"id":"q1","conferenceId":"c1","content":"Slides?"}""", 20))

        val sync = { consultations.getConsultations("c1", "u1", DataFetchStrategy.Cache).blockingGet() }
        // runCatching turns the failed blockingGet into a Result, so the test goes on to the retry
        // instead of stopping.
        assertTrue(runCatching(sync).isFailure)
        assertEquals(listOf("q1"), sync().map { it.id })
        // Both paths carry lastSync=0; had the failed sync stored its 10, the second would end in
        // lastSync=10.
        assertEquals("/api/conferences/c1/consultations?userId=u1&lastSync=0", server.takeRequest().path)
        assertEquals("/api/conferences/c1/consultations?userId=u1&lastSync=0", server.takeRequest().path)
    }

    @Test
    fun chatCacheWithNoUpdateRecordedAsksTheServer() {
        val chat = ChatRepository(serviceApi, syncRepository, DateInteractor(), ChatMessageMapper())
        server.enqueue(response("""{"id":"m1","conferenceId":"c1","text":"Hello"}""", 10))

        // With Cache and no update recorded for this chat, the message is expected to come from
        // the queued server answer, not an empty cache.
        assertEquals(listOf("Hello"), chat.getChatMessages("c1", DataFetchStrategy.Cache).blockingGet().map { it.text })
    }

    /**
     * Wraps the given objects in the sync envelope: response("{...}", 10) gives
     * {"data":[{...}],"deleted":[],"lastSync":10}.
     */
    private fun response(data: String, lastSync: Long) =
        MockResponse().setBody("""{"data":[$data],"deleted":[],"lastSync":$lastSync}""")
}
