/*
 * Checks ReportRepository's sync and its favourite toggle over Realm and a MockWebServer, with the
 * repository rebuilt in setUp for each test. Each test queues one response per remote sync, served
 * in order; each response can add or replace reports, delete ids and carry a new lastSync. The
 * favourite test checks that toggling flips the flag, that a sync replacing the report keeps it,
 * and that toggling twice leaves the report stored but no longer a favourite.
 */
package ru.brirolor.meetup.repository

import android.app.Application
import com.google.gson.Gson
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import ru.brirolor.meetup.di.provider.PreferencesProvider
import ru.brirolor.meetup.di.provider.createRetrofit
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ReportMapper
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportRepositoryTest {

    private val server = MockWebServer()
    private lateinit var repository: ReportRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        val serviceApi = createRetrofit(server.url("/api/").toString(), Gson(), OkHttpClient()).create(ServiceApi::class.java)
        repository = ReportRepository(serviceApi, ReportMapper(), SyncRepository(PreferencesProvider(context).get()), DateInteractor())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun syncStoresReplacesAndDeletesReports() {
        server.enqueue(sync(data = report("r1", "Keynote") + "," + report("r2", "Lunch"), lastSync = 10))
        // Sorted because the order in which reports come back is not asserted.
        assertEquals(listOf("Keynote", "Lunch"), sync().map { it.title }.sorted())

        server.enqueue(sync(data = report("r1", "Opening keynote"), deleted = "\"r2\"", lastSync = 20))
        // r1 is replaced with its new title and r2 is deleted, so one report is left.
        assertEquals(listOf("Opening keynote"), sync().map { it.title })

        val local = repository.getReports("c1", "u1", DataFetchStrategy.Local).blockingGet()
        // A local read returns what the syncs stored, including the speaker ids from the JSON.
        assertEquals(listOf("r1" to listOf("s1")), local.map { it.id to it.speakerIds.toList() })
    }

    @Test
    fun favouriteToggleFlipsTwiceAndSurvivesASync() {
        server.enqueue(sync(data = report("r1", "Keynote"), lastSync = 10))
        sync()

        // The toggle returns the report with its new favourite state, true after the first toggle.
        assertTrue(repository.toggleReportFavorite("r1").blockingGet().isFavorite)
        server.enqueue(sync(data = report("r1", "Opening keynote"), lastSync = 20))
        sync()
        // The sync replacing r1's title does not clear its favourite flag.
        assertEquals(listOf("r1"), repository.getFavoriteReports("c1").blockingGet().map { it.id })

        assertEquals(false, repository.toggleReportFavorite("r1").blockingGet().isFavorite)
        assertEquals(emptyList<String>(), repository.getFavoriteReports("c1").blockingGet().map { it.id })
        // Unfavouriting removes the report from favourites but keeps it stored.
        assertEquals(1, repository.getReports("c1", "u1", DataFetchStrategy.Local).blockingGet().size)
    }

    /**
     * The overload without arguments runs a remote sync, while the one with data builds the
     * response body.
     */
    private fun sync() = repository.getReports("c1", "u1", DataFetchStrategy.Remote).blockingGet()

    private fun sync(data: String, deleted: String = "", lastSync: Long) =
        MockResponse().setBody("""{"data":[$data],"deleted":[$deleted],"lastSync":$lastSync}""")

    /**
     * Every report is in conference c1 with one speaker s1 and a fixed one-hour period.
     */
    private fun report(id: String, title: String) = """{"id":"$id","conferenceId":"c1","title":"$title",
        "description":"","period":{"from":"2019-05-14T10:00:00Z","to":"2019-05-14T11:00:00Z"},
        "rate":4.5,"userRate":0,"speakerIds":["s1"],"type":"0","presentationUrl":null}"""
}
