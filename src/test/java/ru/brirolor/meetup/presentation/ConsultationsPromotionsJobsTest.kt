/*
 * Tests the consultation and promotion screens through ScreenJobTest's helpers. start signs in and
 * opens MainActivity; drawer or router() moves between screens; click and waitFor run the main
 * looper until the expected text appears. The "ru" qualifier makes Russian plural labels such as
 * "1 отметка" and "0 отметок" appear. failServer replaces the server's answers with 500 responses
 * partway through a test, which is how the error paths are reached. Rows are found among the
 * RecyclerView children that are laid out, so the checks reach only rows that are on screen.
 */
package ru.brirolor.meetup.presentation

import android.support.design.widget.TextInputLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.meetup.AppStartTest
import ru.brirolor.meetup.R
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.presentation.login.findAll
import ru.brirolor.meetup.presentation.login.pull
import toothpick.Toothpick

/** Issue 13: consultations and promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class ConsultationsPromotionsJobsTest : ScreenJobTest() {

    /**
     * One of two questions in the server's data. Its like count goes from 1 to 2 below.
     */
    private val recordsQuestion = "Будут ли записи докладов?"
    /**
     * openConsultations waits for this question, so once it shows, the whole list has loaded.
     */
    private val laptopQuestion = "Можно ли прийти с ноутбуком?"

    private fun openConsultations() {
        start()
        drawer(R.id.navMenuConsultations)
        waitFor(laptopQuestion)
    }

    /**
     * Looks only at the children the RecyclerView has laid out. If no row holds the question,
     * first throws NoSuchElementException.
     */
    private fun consultationRow(question: String): View =
        main.findViewById<RecyclerView>(R.id.rvConsultations).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
                row.findAll(android.widget.TextView::class.java).any { it.text == question }
            }
        }

    /**
     * Reads the like label of the row on each call, so it sees the text after a rebind.
     */
    private fun likes(question: String) =
        consultationRow(question).findViewById<android.widget.TextView>(R.id.tvItemLikeLabel).text.toString()

    @Test
    fun consultationsShowAuthorTextLikesAndAnswerLabelMostLikedFirst() {
        openConsultations()
        val shown = texts()
        // The row with one like comes before the row with none, so the more liked question is
        // listed first. The expected list runs from the first row's author to the second row's
        // answer label.
        assertEquals(listOf("Мария Сидорова", recordsQuestion, "1 отметка", "Есть ответ",
            "Иван Петров", laptopQuestion, "0 отметок", "Нет ответа"),
            shown.subList(shown.indexOf("Мария Сидорова"), shown.indexOf("Нет ответа") + 1))

        // Another attendee likes a question: a refresh shows the count.
        Toothpick.openScope("app").getInstance(ServiceApi::class.java).sendConsultationLike(AppStartTest.CONFERENCE_ID,
            "6c38b614-246f-54cb-97c9-a849559111a1", "000dfc65-1f8e-5985-a52c-0bed7fde70a8").blockingGet()
        // pull starts a refresh, so the list reloads and shows the count changed on the server.
        main.findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.srlRefresh).pull()
        // 100 steps, stopping as soon as the label reads "1 отметка". The assertion below fails if
        // it never did.
        settle(100) { likes(laptopQuestion) == "1 отметка" }
        assertEquals("1 отметка", likes(laptopQuestion))
    }

    @Test
    fun aLikeTogglesAtOnceAndTheServersAnswerStands() {
        openConsultations()
        // performClick with no settle, so nothing queued on the main looper has run yet.
        consultationRow(laptopQuestion).findViewById<View>(R.id.ivItemLike).performClick()
        // what the row shows before the server has answered: its rebind and one layout pass, no looper
        android.databinding.DataBindingUtil.getBinding<android.databinding.ViewDataBinding>(
            consultationRow(laptopQuestion))!!.executePendingBindings()
        // Measures the list at its current size with EXACTLY and lays it out at its own bounds.
        // The row's rebound text then shows without running the looper.
        main.findViewById<RecyclerView>(R.id.rvConsultations).run {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        // The label already shows the like before any answer from the server, so the toggle is
        // applied optimistically.
        assertEquals("1 отметка", likes(laptopQuestion))
        settle()
        // After the server has answered, the count is still 1, so the reply neither doubles nor
        // reverts it.
        assertEquals("1 отметка", likes(laptopQuestion))
        click(consultationRow(recordsQuestion).findViewById<View>(R.id.ivItemLike))
        // The other question goes from 1 to 2 likes.
        assertEquals("2 отметки", likes(recordsQuestion))
        click(consultationRow(laptopQuestion).findViewById<View>(R.id.ivItemLike))
        // A second tap on the same question takes the like back, so the count goes from 1 to 0.
        assertEquals("0 отметок", likes(laptopQuestion))
    }

    @Test
    fun aFailedLikeRevertsAndSaysSo() {
        openConsultations()
        // Every request after this gets a 500, including the like below.
        failServer()
        click(consultationRow(laptopQuestion).findViewById<View>(R.id.ivItemLike))
        waitFor(main.getString(R.string.error_consultation_like))
        // After the error, the label goes back to its count before the tap.
        assertEquals("0 отметок", likes(laptopQuestion))
    }

    @Test
    fun consultationDetailsShowAuthorQuestionAndAnswer() {
        openConsultations()
        click(consultationRow(recordsQuestion))
        // The answer appears only on the details screen, so waiting for it shows the screen has
        // loaded.
        waitFor("Да, в течение недели.")
        assertTrue(texts().containsAll(listOf("Мария Сидорова", recordsQuestion)))
    }

    @Test
    fun aQuestionThatIsGoneShowsItsMessage() {
        start()
        // The server has no question with this id, so the details screen shows its not-found text.
        router().navigateTo("consultation-details", "3fb0aa50-e2e3-5055-b039-dee165fa8269-gone")
        waitFor("Вопрос был удален или еще не создан")
    }

    @Test
    fun anAskedQuestionReturnsToTheListWhichShowsIt() {
        openConsultations()
        click(main.getString(R.string.consultation_create))
        val send = textView(main.getString(R.string.send)) as Button
        // Send stays disabled while the question field is empty.
        assertFalse(send.isEnabled)
        main.window.decorView.findAll(EditText::class.java).single().setText("Где будет обед?")
        // settle lets the text change reach the button before its state is checked.
        settle()
        assertTrue(send.isEnabled)
        click(send)
        waitFor("Ваш вопрос успешно отправлен")
        // After sending, the app returns to the list, which now holds the new question.
        waitFor("Где будет обед?")
    }

    @Test
    fun aBlankOrFailedQuestionSaysWhy() {
        openConsultations()
        click(main.getString(R.string.consultation_create))
        val text = main.window.decorView.findAll(EditText::class.java).single()
        // Spaces only: the app refuses this and shows a message saying the text is missing, not a
        // send error.
        text.setText("   ")
        click(main.getString(R.string.send))
        waitFor("Введите текст вопроса")
        text.setText("Где будет обед?")
        // The server starts failing only after the valid text is in, so the next error comes from
        // sending.
        failServer()
        click(main.getString(R.string.send))
        waitFor(main.getString(R.string.error_consultation_send))
    }

    @Test
    fun aNotificationOpensTheConsultationsFromTheServer() {
        openConsultations()
        failServer()
        // The Default referrer shows the list without asking the server, so no error appears even
        // though the server fails.
        router().navigateTo("consultations", ScreensReferrer.Default)
        settle()
        assertFalse(texts().contains(main.getString(R.string.error_unknown)))
        // The Notification referrer asks the server, so the failure shows as the unknown-error
        // text.
        router().navigateTo("consultations", ScreensReferrer.Notification)
        waitFor(main.getString(R.string.error_unknown))
    }

    private fun openPromotions() {
        start()
        drawer(R.id.navMenuPromotions)
        waitFor("Облачный сервер")
    }

    /**
     * Finds the row by its title among the laid-out children and returns the row's checkbox.
     */
    private fun box(title: String): CheckBox {
        val list = main.findViewById<RecyclerView>(R.id.rvPromotions)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findAll(android.widget.TextView::class.java).any { it.text == title } }
        return row.findViewById(R.id.appCompatCheckBox)
    }

    private fun tick(title: String) = click(box(title))

    /**
     * Matches a TextInputLayout by its hint and returns its EditText. The !! fails if the layout
     * has none.
     */
    private fun field(hint: Int) = main.window.decorView.findAll(TextInputLayout::class.java)
        .first { it.hint == main.getString(hint) }.editText!!

    @Test
    fun aTickedPromotionIsRequestedWithTheProfileAndDropsOutOfTheSelection() {
        openPromotions()
        val shown = texts()
        // The two promotions are listed in a fixed order, and the test checks it.
        assertTrue(shown.indexOf("Скидка на обучение") < shown.indexOf("Облачный сервер"))
        assertTrue(shown.containsAll(listOf("Для участников", "Скидка 20% на курсы партнёра.")))
        tick("Скидка на обучение")
        // The counter at the bottom names how many promotions are ticked.
        waitFor("Выбрана 1 акция")
        click(main.findViewById<View>(R.id.appCompatButton))
        waitFor("Заявка на Скидка на обучение")
        // The request form is filled in from the signed-in user's profile.
        assertTrue(texts().containsAll(listOf("Иван", "Петров", "+79161234567", "ООО «Пример»", "7707083893")))
        click(main.getString(R.string.promotion_request_send))
        waitFor("Ваша заявка успешно отправлена")
        // After a successful request, no "Выбран…" counter remains.
        assertFalse(texts().any { it.startsWith("Выбран") })
        // The requested promotion is unticked afterwards.
        assertFalse(box("Скидка на обучение").isChecked)
        tick("Скидка на обучение")
        click(main.findViewById<View>(R.id.appCompatButton))
        waitFor("Заявка на Скидка на обучение")
        click(main.getString(R.string.promotion_request_send))
        // Asking again for the same promotion makes the server's refusal show as the "already"
        // message.
        waitFor(main.getString(R.string.error_promotion_request_already))
    }

    @Test
    fun eachEmptyOrMalformedFieldOfTheRequestSaysWhatIsWrong() {
        openPromotions()
        // Opens the request form directly with two promotion ids, so its title counts the services
        // ("2 сервиса").
        router().navigateTo("promotion-request", arrayListOf("923c384f-02d7-519f-8bf9-53211e31d5e6",
            "bb29ba7d-9daf-5405-94a4-7d713eaa8f9a"))
        waitFor("Заявка на 2 сервиса")
        val fields = main.window.decorView.findAll(EditText::class.java)
        // Empties every field, including the ones filled from the profile.
        fields.forEach { it.setText("") }
        click(main.getString(R.string.promotion_request_send))
        // Fields with no error map to null. containsAll passes even when other entries are
        // present.
        val errors = main.window.decorView.findAll(TextInputLayout::class.java).map { it.error?.toString() }
        assertTrue(errors.toString(), errors.containsAll(listOf("Введите имя", "Введите фамилию",
            "Введите номер мобильного телефона", "Введите название организации", "Введите ИНН организации")))
        // Filling every field with a word clears the "enter …" errors.
        fields.forEach { it.setText("Сидоров") }
        // The INN and phone set here are values the form rejects as malformed.
        field(R.string.promotion_inn_hint).setText("7707083894")
        field(R.string.promotion_phone_hint).setText("+74950000001")
        click(main.getString(R.string.promotion_request_send))
        // mapNotNull keeps only the fields that have an error. Both lists are sorted, so the order
        // of the fields does not matter.
        val malformed = main.window.decorView.findAll(TextInputLayout::class.java).mapNotNull { it.error?.toString() }
        assertEquals(listOf("Неверный формат мобильного телефона", "Неверный формат ИНН").sorted(), malformed.sorted())
    }

    @Test
    fun aRepeatedOrFailedRequestSaysWhichWentWrong() {
        openPromotions()
        val both = arrayListOf("923c384f-02d7-519f-8bf9-53211e31d5e6", "bb29ba7d-9daf-5405-94a4-7d713eaa8f9a")
        router().navigateTo("promotion-request", both)
        // Waits for the prefilled first name, which shows the form has loaded the profile.
        waitFor("Иван")
        click(main.getString(R.string.promotion_request_send))
        waitFor("Ваша заявка успешно отправлена")
        router().navigateTo("promotion-request", both)
        waitFor("Иван")
        click(main.getString(R.string.promotion_request_send))
        // A repeated request for two promotions gets the plural form of the "already" message.
        waitFor(main.getString(R.string.error_promotion_request_already_several))
        failServer()
        click(main.getString(R.string.promotion_request_send))
        // With the server failing, the same send shows the unknown-error message.
        waitFor(main.getString(R.string.error_promotion_request_unknown))
    }
}
