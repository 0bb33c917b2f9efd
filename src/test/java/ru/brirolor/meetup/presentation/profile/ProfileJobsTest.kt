/*
 * Tests the profile screens end to end, plus the error messages of DataErrorHandler. Each screen
 * test logs in with the shared logIn helper, opens the profile by clicking the drawer header and
 * checks what is shown. The server is started before each test, and afterwards it is shut down and
 * Toothpick is reset. The editing test goes from ProfileFragment to ProfileModifyFragment and
 * back, then checks the new name on the profile and in the drawer header. The last test calls
 * DataErrorHandler directly with built exceptions, using no screen at all.
 */
package ru.brirolor.meetup.presentation.profile

import android.support.v7.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response
import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.common.AspectImageView
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.login.await
import ru.brirolor.meetup.presentation.login.header
import ru.brirolor.meetup.presentation.login.logIn
import ru.brirolor.meetup.presentation.login.screen
import ru.brirolor.meetup.presentation.login.shows
import ru.brirolor.meetup.presentation.login.visible
import ru.brirolor.meetup.server.ConferenceServer
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick
import java.io.IOException

/** Issue 16's jobs, from the drawer's header of a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val server = ConferenceServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        server.shutdown()
        Toothpick.reset()
    }

    @Test
    fun theProfileShowsTheTicketThePlaceAndTheBonus() {
        val main = logIn("ivan.petrov@example.com")
        main.findViewById<android.view.View>(R.id.navHeaderContainer).performClick()
        // One value of the loaded profile is awaited before the remaining texts are checked all at
        // once.
        await("profile") { main.screen() is ProfileFragment && main.shows("45") }
        listOf("Иван Петров", "ivan.petrov@example.com", "Стандарт 3 ряд, 12 место", "Код участника: 1001")
            .forEach { assertTrue(it, main.shows(it)) }
        // The signed-in attendee has one AspectImageView for the ticket, while the online user in
        // the next test has none.
        assertEquals(1, main.visible<AspectImageView>().size)
        // The last shown ImageView opens an AlertDialog whose message is the bonus description
        // string.
        main.visible<ImageView>().last().performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.bonus_description_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun anOnlineUserHasNoTicketAndNoPlace() {
        val main = logIn("maria.sidorova@example.com")
        main.findViewById<android.view.View>(R.id.navHeaderContainer).performClick()
        await("profile") { main.screen() is ProfileFragment && main.shows("Online-участие") }
        assertEquals(0, main.visible<AspectImageView>().size)
    }

    @Test
    fun editingTheNameReachesTheServerTheProfileAndTheDrawer() {
        val main = logIn("ivan.petrov@example.com")
        main.findViewById<android.view.View>(R.id.navHeaderContainer).performClick()
        await("profile") { main.screen() is ProfileFragment }
        // On the profile, the last shown Button opens the editor, which is awaited until the name
        // field is filled in.
        main.visible<Button>().last().performClick()
        await("editor") { main.screen() is ProfileModifyFragment && main.visible<EditText>().firstOrNull()?.text.toString() == "Иван" }
        // The first two shown EditTexts are taken as the name and the surname, in that order.
        val (name, surname) = main.visible<EditText>()
        assertEquals("Петров", surname.text.toString())
        val save = main.visible<Button>().last()
        name.setText("")
        // Clearing the name disables save; the refusal message is then awaited after clicking save
        // anyway.
        await("save off") { !save.isEnabled }
        save.performClick()
        await("refusal") { main.shows("Заполните имя и фамилию") }
        name.setText("Иоанн")
        await("save on") { save.isEnabled }
        save.performClick()
        // Saving returns to the profile with the new full name, and the drawer header shows it
        // too.
        await("profile") { main.screen() is ProfileFragment && main.shows("Иоанн Петров") }
        assertEquals("Иоанн Петров", main.header(R.id.navHeaderUserName))
    }

    @Test
    fun errorsGiveTheMessagesOfTheirCauses() {
        val handler = DataErrorHandler(RuntimeEnvironment.application.resources)
        // Builds a Retrofit HttpException from an error Response with an empty text body, so only
        // the status code differs between cases.
        fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("text/plain"), "")))
        // Runs one handler method with a callback that records the message it is given, and
        // returns the last message recorded.
        fun message(call: DataErrorHandler.((String) -> Unit) -> Unit): String {
            var shown = ""
            handler.call { shown = it }
            return shown
        }
        val app = RuntimeEnvironment.application
        // Login errors map by status: 400 and 404 give two different invalid-login messages, 500
        // gives the general login error and 403 the access error. Logout maps an IOException to
        // the broken-connection message and 500 to its own error; profile modify maps 500
        // likewise.
        assertEquals(app.getString(R.string.error_auth_invalid_login_or_password_values), message { handleLogin(http(400), it) })
        assertEquals(app.getString(R.string.error_auth_invalid_login_or_password), message { handleLogin(http(404), it) })
        assertEquals(app.getString(R.string.error_auth_login), message { handleLogin(http(500), it) })
        assertEquals(app.getString(R.string.error_access_forbidden), message { handleLogin(http(403), it) })
        assertEquals(app.getString(R.string.error_connection_broken), message { handleLogout(IOException(), it) })
        assertEquals(app.getString(R.string.error_auth_logout), message { handleLogout(http(500), it) })
        assertEquals(app.getString(R.string.error_profile_modify), message { handleProfileModify(http(500), it) })
    }
}
