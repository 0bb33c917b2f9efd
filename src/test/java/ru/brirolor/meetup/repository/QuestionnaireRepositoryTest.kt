/*
 * Checks that QuestionnaireRepository keeps one answer per question and user, that a sync replaces
 * a question's options, and that a sync deleting a question also removes its answers. The
 * repository is built by hand over Realm, preferences and a MockWebServer. Three responses are
 * queued and served in order, one per call of sync.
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
import ru.brirolor.meetup.di.provider.PreferencesProvider
import ru.brirolor.meetup.di.provider.createRetrofit
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun answerIsKeptOncePerQuestionAndIsDeletedWithItsQuestion() {
        val context = RuntimeEnvironment.getApplication()
        // Realm must be set up before the repository touches storage.
        Realm.init(context)
        val serviceApi = createRetrofit(server.url("/api/").toString(), Gson(), OkHttpClient()).create(ServiceApi::class.java)
        val repository = QuestionnaireRepository(serviceApi, SyncRepository(PreferencesProvider(context).get()),
            DateInteractor(), QuestionnaireMapper())
        val sync = { repository.getQuestionnaire("c1", DataFetchStrategy.Remote).blockingGet() }
        server.enqueue(response(question("\"Dev\",\"QA\""), "", 10))
        sync()

        repository.writeQuestionnaireAnswer("q1", "u1", "Dev").blockingAwait()
        repository.writeQuestionnaireAnswer("q1", "u1", "QA").blockingAwait()
        // The second write for the same question and user replaces the first, so only "QA"
        // remains.
        assertEquals(listOf("QA"), repository.getQuestionnaireAnswers("u1").blockingGet().map { it.value })

        server.enqueue(response(question("\"Dev\",\"QA\",\"PM\""), "", 20))
        assertEquals(listOf(listOf("Dev", "QA", "PM")), sync().map { it.options.map { option -> option.value } })

        server.enqueue(response("", "\"q1\"", 30))
        // The deleted question leaves the questionnaire empty, and the user's answer count drops
        // to 0 with it.
        assertEquals(0, sync().size)
        assertEquals(0, repository.getQuestionnaireAnswersCount("u1").blockingGet())
    }

    /**
     * data and deleted are pasted raw into the JSON arrays; an empty string gives an empty array.
     */
    private fun response(data: String, deleted: String, lastSync: Long) =
        MockResponse().setBody("""{"data":[$data],"deleted":[$deleted],"lastSync":$lastSync}""")

    private fun question(options: String) = """{"id":"q1","conferenceId":"c1","title":"Role","options":[$options],
        "hasOwnOption":false,"multiSelect":false,"position":1}"""
}
