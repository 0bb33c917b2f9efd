/*
 * Checks ConferenceRepository's remote sync against a MockWebServer, built from the app's own
 * Toothpick instances, so requests go through the same OkHttp client, Gson and sync store as in
 * the app. Two queued responses are served in order: the first adds a conference, the second
 * deletes it. The test checks the parsed fields, the Authorization header and that the lastSync
 * value stored from the first response is sent with the second request.
 */
package ru.brirolor.meetup.repository

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.meetup.di.provider.createRetrofit
import ru.brirolor.meetup.di.qualifier.ServiceApiClient
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ConferenceMapper
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ConferenceRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun remoteSyncSendsTheSessionTokenAndTheStoredLastSync() {
        // The app's own scope, with the service API pointed at a local server
        val scope = Toothpick.openScope("app")
        // The token set here is what the Authorization header must carry as "Bearer token-1".
        scope.getInstance(SessionRepository::class.java).accessToken = "token-1"
        val client = scope.getInstance(OkHttpClient::class.java, ServiceApiClient::class.java.name)
        val serviceApi = createRetrofit(server.url("/api/").toString(), scope.getInstance(Gson::class.java), client)
            .create(ServiceApi::class.java)
        val repository = ConferenceRepository(serviceApi, scope.getInstance(SyncRepository::class.java),
            scope.getInstance(ConferenceMapper::class.java), scope.getInstance(DateInteractor::class.java))
        server.enqueue(MockResponse().setBody("""{"data":[{"id":"c1","title":" Meetup ",
            "period":{"from":"2019-05-14T09:00:00Z","to":"2019-05-15T18:00:00Z"},"sections":6}],"deleted":[],"lastSync":42}"""))
        server.enqueue(MockResponse().setBody("""{"data":[],"deleted":["c1"],"lastSync":43}"""))

        val conferences = repository.getConferences(DataFetchStrategy.Remote).blockingGet()
        assertEquals(listOf("c1" to "Meetup"), conferences.map { it.id to it.title })
        // 2019-05-14T09:00:00Z in epoch milliseconds: 133 days after New Year's Day of 2019
        // (1546300800 s) plus 9 hours gives 1557824400 s.
        assertEquals(1557824400000L, conferences[0].periodFrom.time)
        val request = server.takeRequest()
        // Nothing has been stored yet, so the first request asks for changes since 0.
        assertEquals("/api/conferences?lastSync=0", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))

        // The second response adds nothing and deletes c1, so the stored list ends up empty; its
        // request carries the 42 saved from the first response.
        assertEquals(0, repository.getConferences(DataFetchStrategy.Remote).blockingGet().size)
        assertEquals("/api/conferences?lastSync=42", server.takeRequest().path)
    }
}
