/*
 * Tests the news, partner, partner details and contacts screens on top of ScreenJobTest. Each test
 * signs in and opens MainActivity with start, reaches its screen through the drawer or router(),
 * and reads the shown texts top to bottom. Taps on phone numbers, mail addresses and links are
 * checked through the intent they start, which assertIntent takes from Robolectric's record of
 * started activities. failServer switches the server to 500 answers, which separates the cases
 * that read the cache from those that ask the server.
 */
package ru.brirolor.meetup.presentation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.login.pull

/** Issue 12: news, partners, partner details, contacts. */
@RunWith(RobolectricTestRunner::class)
class NewsPartnersContactsJobsTest : ScreenJobTest() {

    @Test
    fun newsShowsTheConferencesNewsNewestFirstWithSignedGroupLinks() {
        start()
        drawer(R.id.navMenuNews)
        waitFor("Программа опубликована")
        val shown = texts()
        // The newer item is listed above the older one.
        assertTrue(shown.indexOf("Программа опубликована") < shown.indexOf("Открыта регистрация"))
        // The text right below the first item's title holds its date.
        assertTrue(shown.toString(), "10 мар" in shown[shown.indexOf("Программа опубликована") + 1])
        // the link stands twice, with a Cyrillic path; its MD5 (url;login;group code over UTF-8) begins with a zero
        val signed = "https://groups.example/клуб?login=ivan.petrov%40example.com&hash=06b532140bdb8354627c4b4ab793c024"
        // Both places the link appears in the item's text must show the same signed link, and
        // endsWith requires the text to end with them.
        assertTrue(shown.toString(), shown.any { it.endsWith("Обсуждение: $signed\nВопросы организаторам там же: $signed") })
        // This item exists in the server's data but must not be listed.
        assertFalse("Спасибо, что были с нами" in shown)
        assertFalse(main.getString(R.string.news_list_empty) in shown)
    }

    @Test
    fun newsFromTheCacheAsksNoServerButARefreshOrANotificationDoesAndNoneShowsTheEmptyText() {
        start()
        drawer(R.id.navMenuNews)
        waitFor("Открыта регистрация")
        failServer()
        val error = main.getString(R.string.error_unknown)
        // With the server failing, navigating with the Default referrer still shows the cached
        // news and no error.
        router().navigateTo("news", ScreensReferrer.Default)
        settle()
        assertTrue(texts().toString(), "Открыта регистрация" in texts() && error !in texts())
        main.findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.srlRefresh).pull()
        // A pull asks the server, so the error appears.
        waitFor(error)
        router().navigateTo("news", ScreensReferrer.Notification)
        settle()
        // A Notification referrer asks the server as well. After the failure, the cached item is
        // gone and the empty-list text shows.
        assertTrue("Открыта регистрация" !in texts() && main.getString(R.string.news_list_empty) in texts())
    }

    @Test
    fun partnersStandUnderTheirGroupsOneOrTwoToARowAndOpenTheirDetails() {
        start()
        drawer(R.id.navMenuPartners)
        waitFor("Генеральный партнёр")
        val rows = main.findViewById<android.support.v7.widget.RecyclerView>(R.id.rvPartners)
        // Four children: a group header, a row with one partner, a second header, and a row with
        // two partners.
        assertEquals(4, rows.childCount)
        assertEquals("Генеральный партнёр", (rows.getChildAt(0) as android.widget.TextView).text)
        assertEquals("Партнёры", (rows.getChildAt(2) as android.widget.TextView).text)
        // The row holding one partner hides its second slot.
        assertFalse(rows.getChildAt(1).findViewById<android.view.View>(R.id.flPartner2).isShown)
        assertTrue(rows.getChildAt(3).findViewById<android.view.View>(R.id.cvPartner2).isShown)
        // Opens the second partner of the two-partner row.
        click(rows.getChildAt(3).findViewById<android.view.View>(R.id.cvPartner2))
        waitFor("Компания «Гамма»")
    }

    @Test
    fun partnerDetailsShowThePartnerAndOpenItsPhoneMailAndWebsite() {
        start()
        drawer(R.id.navMenuPartners)
        waitFor("Генеральный партнёр")
        click(main.findViewById<android.support.v7.widget.RecyclerView>(R.id.rvPartners).getChildAt(1)
            .findViewById<android.view.View>(R.id.flPartner1).let { (it as android.view.ViewGroup).getChildAt(0) })
        waitFor("Компания «Альфа»")
        assertTrue(texts().containsAll(listOf("Партнёр конференции.", "+74950000001", "partner1@example.com")))
        click("+74950000001")
        // The phone opens the dialer, the mail address opens a mail app, and the website opens a
        // view intent.
        assertIntent(Intent.ACTION_DIAL, "tel:+74950000001")
        click("partner1@example.com")
        assertIntent(Intent.ACTION_SENDTO, "mailto:partner1@example.com")
        click("https://example.com/partner1")
        assertIntent(Intent.ACTION_VIEW, "https://example.com/partner1")
    }

    @Test
    fun aPartnerThatIsGoneShowsItsMessage() {
        start()
        // The server has no partner with this id, so the details screen shows its not-found text.
        router().navigateTo("partner-details", "52db0596-fc13-5d34-b1de-49f58af39f22-gone")
        waitFor("Организация была удалена или еще не создана")
    }

    @Test
    fun contactsShowTitleCommentMailAndPhoneAndOpenMailOrTheDialer() {
        start()
        drawer(R.id.navMenuContacts)
        waitFor("Техническая поддержка")
        val shown = texts()
        assertTrue(shown.indexOf("Организационный комитет") < shown.indexOf("Техническая поддержка"))
        assertTrue(shown.containsAll(listOf("Приложение и Wi-Fi", "support@example.com", "+74950000002")))
        // This text must not appear on the contacts screen.
        assertFalse("Организаторы" in shown)
        click("support@example.com")
        assertIntent(Intent.ACTION_SENDTO, "mailto:support@example.com")
        click("+74950000002")
        assertIntent(Intent.ACTION_DIAL, "tel:+74950000002")
    }

    private fun assertIntent(action: String, data: String) {
        // nextStartedActivity removes the intent it returns, so each check reads only the intent
        // the last click started.
        val intent = shadowOf(main).nextStartedActivity
        // The safe call turns a missing intent into a failed action check before intent.data is
        // read.
        assertEquals(action, intent?.action)
        assertEquals(Uri.parse(data), intent.data)
    }
}
