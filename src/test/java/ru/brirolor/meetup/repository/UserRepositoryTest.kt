/*
 * Checks that observeUsers reports each change to stored users: first an empty list, then the user
 * fetched from a mock server, then the name sent through changeRequisites. The repository is wired
 * with a Retrofit ServiceApi on the server's /api/ path, a session over protected preferences and
 * a photo repository.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.brirolor.meetup.di.provider.ProtectedPreferencesProvider
import ru.brirolor.meetup.di.provider.createRetrofit
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.UserMapper
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun observedUsersFollowTheFetchAndTheEditedName() {
        val application = RuntimeEnvironment.getApplication()
        // Realm.init has to run before the repository touches Realm, since getDefaultInstance
        // throws until a default configuration exists; it also empties the store.
        Realm.init(application)
        val serviceApi = createRetrofit(server.url("/api/").toString(), Gson(), OkHttpClient()).create(ServiceApi::class.java)
        val repository = UserRepository(serviceApi, UserMapper(), SessionRepository(ProtectedPreferencesProvider(application).get()),
            PhotoRepository(application), FeatureInteractor())
        val observer = repository.observeUsers().map { users -> users.map { it.id to it.name } }.test()
        // The first emission is the current, empty, contents; awaiting it makes sure the observer
        // is subscribed before any write.
        observer.awaitCount(1)
        // Queued in call order: the user JSON answers getUser, and the bodiless 204 answers
        // changeRequisites.
        server.enqueue(MockResponse().setBody("""{"id":"u1","conferenceId":"c1","fio":{"name":"Anna","surname":"Ivanova"},
            "pointsDelta":0,"isVip":false}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        repository.getUser("u1", "c1", DataFetchStrategy.Remote).blockingGet()
        repository.changeRequisites("u1", "Maria", "Ivanova", "").blockingAwait()

        // Three values are expected: the empty start, one after the fetched user is saved, and one
        // after the rename. Mapping to id-name pairs keeps the comparison to those fields.
        observer.awaitCount(3)
        assertEquals(listOf(emptyList(), listOf("u1" to "Anna"), listOf("u1" to "Maria")), observer.values())
        observer.dispose()
    }
}
