/*
 * Turns Cicerone navigation commands into Android screens for one activity: each screen key maps
 * either to a system intent (settings, dialer, mail) or to a fragment placed in a single
 * container. Most forward commands go through the base SupportAppNavigator, which replaces the
 * fragment in the container. Two report screens are instead added on top, recorded on the fragment
 * back stack and in the navigator's key list. External URLs open in a Custom Tab, and back stack
 * changes refresh a schedule or report details fragment that ends up on top.
 */
package ru.brirolor.meetup.presentation.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.ScreensReferrer
import ru.brirolor.meetup.presentation.chat.ChatFragment
import ru.brirolor.meetup.presentation.conference.ConferenceDetailsFragment
import ru.brirolor.meetup.presentation.conference.ConferenceListFragment
import ru.brirolor.meetup.presentation.consultation.ConsultationCreateFragment
import ru.brirolor.meetup.presentation.consultation.ConsultationDetailsFragment
import ru.brirolor.meetup.presentation.consultation.ConsultationListFragment
import ru.brirolor.meetup.presentation.contact.ContactListFragment
import ru.brirolor.meetup.presentation.extensions.showSnackbar
import ru.brirolor.meetup.presentation.favorites.FavoritesFragment
import ru.brirolor.meetup.presentation.login.LoginConferenceFragment
import ru.brirolor.meetup.presentation.login.LoginEventsFragment
import ru.brirolor.meetup.presentation.map.MapFragment
import ru.brirolor.meetup.presentation.news.NewsListFragment
import ru.brirolor.meetup.presentation.partner.PartnerDetailsFragment
import ru.brirolor.meetup.presentation.partner.PartnerListFragment
import ru.brirolor.meetup.presentation.profile.ProfileFragment
import ru.brirolor.meetup.presentation.profile.ProfileModifyFragment
import ru.brirolor.meetup.presentation.promotion.PromotionListFragment
import ru.brirolor.meetup.presentation.promotion.PromotionRequestFragment
import ru.brirolor.meetup.presentation.quest.QuestCodeScanFragment
import ru.brirolor.meetup.presentation.quest.QuestFragment
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListFragment
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionFragment
import ru.brirolor.meetup.presentation.report.ReportDetailsFragment
import ru.brirolor.meetup.presentation.report.ReportQuestionsFragment
import ru.brirolor.meetup.presentation.schedule.ScheduleFragment
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import timber.log.Timber

/**
 * Takes the hosting activity and the id of the view that holds screen fragments. The base
 * navigator and the add transaction in forward both use this id, so both paths work on one
 * container.
 */
class MainNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int
) : SupportAppNavigator(activity, containerId), FragmentManager.OnBackStackChangedListener {

    private val fragmentManager = activity.supportFragmentManager

    init {
        // Registered at construction, so every back stack change reaches onBackStackChanged: adds
        // made in forward, pops made by the base navigator, and the system back button.
        fragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Each data-carrying key expects a String phone number or email address, and any other value
     * makes the cast throw. Other keys yield null, so no activity intent is built for them.
     */
    override fun createActivityIntent(context: Context,
                                      screenKey: String?,
                                      data: Any?) = when (screenKey) {
        "service-settings" -> createServiceSettingsIntent()
        "application-settings" -> createApplicationSettingsIntent()
        "external-phone" -> createPhoneNavigationIntent(data as String)
        "external-email" -> createEmailNavigationIntent(data as String)
        else -> null // система отобразит сообщение о том, что не может открыть экран
    }

    /**
     * The expected data type depends on the key. Details, questions and login keys take a String,
     * "promotion-request" takes an ArrayList<String>, and "consultations" and "news" take a
     * ScreensReferrer. A null or differently typed value makes the cast throw. For example,
     * "report-details" with "42" gives ReportDetailsFragment.newInstance("42").
     */
    override fun createFragment(screenKey: String?,
                                data: Any?): Fragment? {
        return when (screenKey) {
            "login-conference" -> LoginConferenceFragment.newInstance(data as String)
            "login-events" -> LoginEventsFragment.newInstance()
            "favorites" -> FavoritesFragment.newInstance()
            "conferences" -> ConferenceListFragment.newInstance()
            "conference-details" -> ConferenceDetailsFragment.newInstance(data as String)
            "schedule" -> ScheduleFragment.newInstance()
            "report-details" -> ReportDetailsFragment.newInstance(data as String)
            "report-questions" -> ReportQuestionsFragment.newInstance(data as String)
            "questionnaire" -> QuestionnaireListFragment.newInstance()
            "questionnaire-question" -> QuestionnaireQuestionFragment.newInstance(data as String)
            "partners" -> PartnerListFragment.newInstance()
            "partner-details" -> PartnerDetailsFragment.newInstance(data as String)
            "promotions" -> PromotionListFragment.newInstance()
            "promotion-request" -> PromotionRequestFragment.newInstance(data as ArrayList<String>)
            "quest" -> QuestFragment.newInstance()
            "quest-code-scan" -> QuestCodeScanFragment.newInstance()
            "profile" -> ProfileFragment.newInstance()
            "profile-modify" -> ProfileModifyFragment.newInstance()
            "consultations" -> ConsultationListFragment.newInstance(data as ScreensReferrer)
            "consultation-create" -> ConsultationCreateFragment.newInstance()
            "consultation-details" -> ConsultationDetailsFragment.newInstance(data as String)
            "map" -> MapFragment.newInstance()
            "contacts" -> ContactListFragment.newInstance()
            "news" -> NewsListFragment.newInstance(data as ScreensReferrer)
            "chat" -> ChatFragment.newInstance()
            else -> null // обработчик вызовет unknownScreen()
        }
    }

    override fun forward(command: Forward) {
        // "external-url" never reaches createFragment. Its transitionData must be a String URL,
        // and if the Custom Tab fails to launch, the command goes to unknownScreen.
        if (command.screenKey == "external-url") {
            if (!tryForwardWithCustomTabNavigation(command.transitionData as String)) {
                unknownScreen(command)
            }
        }
        else {
            val screenKey = command.screenKey
            // Only "report-details" and "report-questions" take the add path. Every other key,
            // including unknown ones, goes to the base forward.
            if (!isContainerAdditionEnabled(screenKey)) {
                // для всех экранов, кроме особо отмеченных заменяем фрагмент, указанный для container_id
                super.forward(command)
            }
            else {
                // все остальные экраны добавляют новый фрагмент в activity
                val fragment = createFragment(command.screenKey, command.transitionData)
                if (fragment == null) {
                    super.forward(command)
                }
                else {
                    // Adding rather than replacing keeps the fragment below alive under the new
                    // one. The back stack entry is named by the screen key, so a pop removes just
                    // this fragment and reveals the previous one.
                    fragmentManager
                        .beginTransaction()
                        .add(containerId, fragment)
                        .addToBackStack(command.screenKey)
                        .commit()
                    // Mirrors the transaction in the base navigator's own key list, so later back
                    // and backTo handling, which relies on that list, stays in step with the
                    // fragment back stack.
                    localStackCopy.add(command.screenKey)
                }
            }
        }
    }

    override fun showSystemMessage(message: String) {
        activity.showSnackbar(message)
    }

    /**
     * Reads the key from the three command types that carry one. For any other command, or for
     * null, the key stays null and only the message is shown.
     */
    override fun unknownScreen(command: Command?) {
        var screenKey: String? = null
        when (command) {
            is Forward -> screenKey = command.screenKey
            is Replace -> screenKey = command.screenKey
            is BackTo -> screenKey = command.screenKey
        }
        // Null or empty keys skip the error log but still show the message below.
        if (!screenKey.isNullOrEmpty()) {
            Timber.e("Can't create a screen for passed screenKey: `$screenKey`")
        }
        // по-хорошему, надо использовать строковые ресурсы
        showSystemMessage("На вашем устройстве нет программ для открытия этой ссылки")
    }

    /**
     * Called when an intent was built but the device has no activity for it, for example a "tel:"
     * intent without a dialer. It shows the same message as unknownScreen but logs nothing.
     */
    override fun unexistingActivity(screenKey: String?, intent: Intent?) {
        // по-хорошему, надо использовать строковые ресурсы
        showSystemMessage("На вашем устройстве нет программ для открытия этой ссылки")
    }

    override fun onBackStackChanged() {
        // принудительное обновление экранов
        val fragment = fragmentManager.findFragmentById(containerId)
        // Checks the fragment now on top of the container. Calling onResume directly reruns that
        // fragment's resume logic without any lifecycle change.
        if (fragment is ScheduleFragment || fragment is ReportDetailsFragment) {
            fragment?.onResume()
        }
    }

    /**
     * Returns true only if launchUrl returns without throwing. Any failure while parsing,
     * resolving the color or launching is caught and logged at debug level, and the false result
     * makes forward fall back to unknownScreen.
     */
    private fun tryForwardWithCustomTabNavigation(url: String): Boolean {
        try {
            val uri = Uri.parse(url)

            val toolbarColor = ContextCompat.getColor(activity, R.color.colorPrimary)

            CustomTabsIntent.Builder()
                .setToolbarColor(toolbarColor)
                .build()
                .launchUrl(activity, uri)

            return true
        }
        catch (e: Throwable) {
            Timber.d(e, "Error while parsing command transitionData as URL: %s", url)
        }
        return false
    }

    /**
     * Keys listed here are layered on top of the current fragment instead of replacing it.
     */
    private fun isContainerAdditionEnabled(screenKey: String) = when (screenKey) {
        "report-details" -> true
        "report-questions" -> true
        else -> false
    }

    private fun createEmailNavigationIntent(emailAddress: String) =
        createNavigationIntent("mailto:$emailAddress", Intent.ACTION_SENDTO)

    /**
     * "123" becomes "tel:123". ACTION_DIAL opens the dialer with the number filled in but does not
     * place the call.
     */
    private fun createPhoneNavigationIntent(number: String) =
        createNavigationIntent("tel:$number", Intent.ACTION_DIAL)

    /**
     * Opens the system app details screen for a fixed package, not for this application.
     */
    private fun createServiceSettingsIntent() =
        Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.data = Uri.fromParts("package", "com.google.android.gms", null)
        }

    /**
     * The same settings screen, pointed at this application's own package through the activity.
     */
    private fun createApplicationSettingsIntent() =
        Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.data = Uri.fromParts("package", activity.packageName, null)
        }

    private fun createNavigationIntent(uri: String, action: String): Intent {
        return Intent(action, Uri.parse(uri))
    }

    companion object

}
