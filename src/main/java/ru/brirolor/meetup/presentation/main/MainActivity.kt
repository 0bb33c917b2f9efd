/*
 * Runs the app's main screen: a drawer whose header, menu and content frame are driven by a
 * MainViewModel taken from a Toothpick scope. Observers push the view model's user, conference and
 * section data into the drawer, while menu clicks, back presses and notification intents become
 * view model navigation calls. Screen changes go through a Cicerone NavigatorHolder, which holds
 * MainNavigator only between onResumeFragments and onPause. The lazily opened scope supplies the
 * view model, navigator holder and notification factory and is closed in onDestroy, so
 * scope-backed properties must be first read before then.
 */
package ru.brirolor.meetup.presentation.main

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.squareup.picasso.Picasso

import java.io.File

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.ActivityMainBinding
import ru.brirolor.meetup.entity.ConferenceSection
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.notification.NotificationFactory
import ru.brirolor.meetup.notification.NotificationMessageScreen
import ru.brirolor.meetup.presentation.base.BaseActivity
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.common.DrawerToggleListener
import ru.brirolor.meetup.presentation.extensions.showStyled
import ru.terrakok.cicerone.NavigatorHolder

import toothpick.Toothpick

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * When a bundle is given, its extras are added to the intent, so a notification payload
         * can later reach handleNotificationIntent through onCreate or onNewIntent.
         */
        fun getStartIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            bundle?.apply { intent.putExtras(this) }
            return intent
        }
    }

    /**
     * The scope is keyed by this activity under "app" and closed in onDestroy, so an activity
     * recreated by a configuration change opens its own scope.
     */
    private val scope by laziness { Toothpick.openScopes("app", this) }

    /**
     * The factory hands every requested class to the scope instead of constructing it.
     * ViewModelProviders keeps the result in the activity's store, so the factory runs only when
     * no MainViewModel is stored yet.
     */
    private val viewModel by laziness {
        // View models are taken from the DI scope
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)
        }
        ViewModelProviders.of(this, factory).get(MainViewModel::class.java)
    }

    /**
     * The navigator swaps screens inside flContent, the same container that currentFragment reads.
     */
    private val navigator by laziness { MainNavigator(this, R.id.flContent) }

    private val navigationHolder by laziness { scope.getInstance(NavigatorHolder::class.java) }

    private val notificationFactory by laziness { scope.getInstance(NotificationFactory::class.java) }

    /**
     * Yields null when flContent is empty; the cast throws if the container holds a fragment that
     * is not a BaseFragment.
     */
    private val currentFragment get() =
        supportFragmentManager.findFragmentById(R.id.flContent) as BaseFragment?

    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Created on the first request to show and then kept; see showUserLogoutProgressDialog.
     */
    private var userLogoutProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initObservers()
        initEventListeners()
        // A recreated activity restores its screens, so the intent's notification was handled
        // already.
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }
    }

    /**
     * While no navigator is set, commands sent through the holder are not applied by
     * MainNavigator, so screens change only while fragments are resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigationHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        navigationHolder.removeNavigator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the scope closes so it does not outlive the activity's
        // window.
        userLogoutProgressDialog?.dismiss()
        Toothpick.closeScope(this)
    }

    /**
     * When the activity is already running, a new notification intent arrives here instead of
     * through onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        // An open drawer is closed first; otherwise the current fragment may consume Back by
        // returning true. With the drawer closed and flContent empty, null ?: false gives false,
        // so navigateBack runs.
        when {
            drawer.isDrawerOpen(Gravity.START) -> drawer.closeDrawer(Gravity.START)
            currentFragment?.onBackNavigation() ?: false -> {}
            else -> viewModel.navigateBack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        // The toggle gets the first chance at the item; the home button then follows the same
        // fragment-then-view-model rule as onBackPressed, without closing the drawer first.
        drawerToggle?.onOptionsItemSelected(item) ?: false -> true
        item.itemId == android.R.id.home -> {
            if (!(currentFragment?.onBackNavigation() ?: false)) {
                viewModel.navigateBack()
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean =
        when {
            // Selecting the already checked entry only closes the drawer, so the current screen is
            // not opened again.
            menuItem.isChecked -> {
                findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
                true
            }
            else -> {
                when (menuItem.itemId) {
                    R.id.navMenuProfile -> viewModel.navigateProfile()
                    R.id.navMenuNews -> viewModel.navigateNews()
                    R.id.navMenuPromotions -> viewModel.navigatePromotions()
                    R.id.navMenuChat -> viewModel.navigateChat()
                    R.id.navMenuConsultations -> viewModel.navigateConsultations()
                    R.id.navMenuQuest -> viewModel.navigateQuest()
                    R.id.navMenuMap -> viewModel.navigateMap()
                    R.id.navMenuPartners -> viewModel.navigatePartners()
                    R.id.navMenuSchedule -> viewModel.navigateSchedule()
                    R.id.navMenuFavorites -> viewModel.navigateFavorites()
                    R.id.navMenuContacts -> viewModel.navigateContacts()
                    // This entry navigates nowhere directly; it asks for confirmation, and leave()
                    // runs only from the positive button.
                    R.id.navMenuConferences -> showUserLeavePromptDialog()
                }
                // Entries that are not checkable leave the previous entry highlighted.
                if (menuItem.isCheckable) {
                    menuItem.isChecked = true
                }
                findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
                true
            }
        }

    /**
     * The old toggle is detached before a new one is attached, so repeated calls with different
     * toolbars never leave two toggles listening; a null toolbar just removes it. syncState aligns
     * the indicator with the drawer's current state.
     */
    fun setDrawerToolbar(toolbar: Toolbar?) {
        drawerToggle?.also { findViewById<DrawerLayout>(R.id.drawer).removeDrawerListener(it) }
        drawerToggle = null
        toolbar?.also {
            drawerToggle = DrawerToggleListener(this, findViewById(R.id.drawer), it)
                .apply {
                    findViewById<DrawerLayout>(R.id.drawer).addDrawerListener(this)
                    syncState()
                }
        }
    }

    fun setDrawerLockMode(lockMode: Int, edgeGravity: Int) {
        findViewById<DrawerLayout>(R.id.drawer).setDrawerLockMode(lockMode, edgeGravity)
    }

    /**
     * Unknown ids are ignored. Checking an item in code does not call onNavigationItemSelected, so
     * a screen can mark its entry without navigating.
     */
    fun setDrawerActiveMenu(@IdRes menuItemId: Int) {
        findViewById<NavigationView>(R.id.nvNavigation).menu
            .findItem(menuItemId)?.also { it.isChecked = true }
    }

    /**
     * Setting the content view here must come before initObservers and initEventListeners, which
     * look up views in this layout.
     */
    private fun initBinding() {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main).apply {
            setVm(viewModel)
        }
    }

    /**
     * userPhoto, userLogoutProgressDialog and conferenceSections values are unwrapped with !!, so
     * a null value throws; userName and conferenceTitle accept null.
     */
    private fun initObservers() {
        viewModel.apply {
            userName.observe(this@MainActivity, Observer { setDrawerHeaderUserName(it) })
            userPhoto.observe(this@MainActivity, Observer { setDrawerHeaderUserPhoto(it!!) })
            userLogoutProgressDialog.observe(this@MainActivity, Observer { showUserLogoutProgressDialog(it!!) })
            conferenceTitle.observe(this@MainActivity, Observer { setDrawerHeaderConferenceTitle(it) })
            conferenceSections.observe(this@MainActivity, Observer { setDrawerNavigationMenuItems(it!!) })
        }
    }

    private fun initEventListeners() {
        findViewById<NavigationView>(R.id.nvNavigation)
            .setNavigationItemSelectedListener(this)
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // An intent without a recognised payload gives null and ends here; a notification whose
        // screen is None is consumed without navigating.
        val notification = notificationFactory.fromIntent(intent) ?: return
        if (notification.screen != NotificationMessageScreen.None) {
            viewModel.navigationNotification(notification.entityId, notification.screen)
        }
    }

    private fun setDrawerHeaderUserName(name: String?) {
        findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0)
            .findViewById<TextView>(R.id.navHeaderUserName)?.text = name
    }

    /**
     * A local photo file takes priority; otherwise initials are drawn, and when name and surname
     * are both blank the image is left as it was.
     */
    private fun setDrawerHeaderUserPhoto(user: User) {
        if (user.photoUrl.isNotBlank()) {
            findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0)
                .findViewById<ImageView>(R.id.navHeaderUserPhoto).apply {
                    Picasso.with(this@MainActivity)
                        .load(File(user.photoUrl))
                        .into(this)
                }
            return
        }

        if (user.name.isNotBlank() || user.surname.isNotBlank()) {
            findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0)
                .findViewById<ImageView>(R.id.navHeaderUserPhoto).apply {
                    // An empty part becomes a space so taking its first character cannot fail. For
                    // name "Anna" and an empty surname, initials are "A ".
                    val name = when {
                        user.name.isNotEmpty() -> user.name
                        else -> " "
                    }
                    val surname = when {
                        user.surname.isNotEmpty() -> user.surname
                        else -> " "
                    }
                    val initials = "${name[0]}${surname[0]}"
                    // The colour is picked from the initials, so the same initials get the same
                    // colour.
                    val color = ColorGenerator.MATERIAL.getColor(initials)
                    setImageDrawable(
                        TextDrawable.builder()
                            .beginConfig()
                            .width(84)
                            .height(84)
                            .endConfig()
                            .buildRect(initials, color))
                }
        }
    }

    private fun showUserLeavePromptDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.user_leave_prompt)
            .setPositiveButton(R.string.user_leave_prompt_positive) { _, _ -> viewModel.leave() }
            .setNegativeButton(R.string.user_leave_prompt_negative, null)
            .showStyled()
    }

    /**
     * Once created, the dialog is reused and only hidden, and dismissed in onDestroy. A false value
     * before the first show does nothing.
     */
    private fun showUserLogoutProgressDialog(show: Boolean) {
        // When the dialog exists, it is shown or hidden and the method returns without creating
        // another.
        userLogoutProgressDialog?.also {
            if (show) {
                 it.show()
            } else {
                it.hide()
            }
            return
        }

        // A new dialog is built only when showing; it is not cancelable, so Back does not close
        // it.
        if (show) {
            ProgressDialog(this)
                .apply {
                    setMessage(getString(R.string.user_leave_progress))
                    setCancelable(false)
                    isIndeterminate = true
                }
                .also {
                    it.show()
                    userLogoutProgressDialog = it
                }
        }
    }

    private fun setDrawerHeaderConferenceTitle(title: String?) {
        findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0)
            .findViewById<TextView>(R.id.navHeaderConferenceTitle)?.text = title
    }

    /**
     * sections is a single Int that containsIn tests once per section. Schedule and Favorites are
     * not touched here and keep their layout visibility.
     */
    private fun setDrawerNavigationMenuItems(sections: Int) {
        val hasProfile = ConferenceSection.Profile.containsIn(sections)
        val hasTicket = ConferenceSection.Ticket.containsIn(sections)
        // With both Profile and Ticket present, the profile entry takes the combined title; Ticket
        // has no entry of its own.
        setDrawerNavigationMenuItem(R.id.navMenuProfile,
            if (hasProfile && hasTicket) R.string.nav_menu_profile_ticket else R.string.nav_menu_profile, hasProfile)
        // The header click follows the same Profile flag as the menu entry.
        setDrawerNavigationProfileListener(hasProfile)
        setDrawerNavigationMenuItem(R.id.navMenuNews, R.string.nav_menu_news, ConferenceSection.News.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuPromotions, R.string.nav_menu_promotions, ConferenceSection.Promotions.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuChat, R.string.nav_menu_chat, ConferenceSection.Chat.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuConsultations, R.string.nav_menu_consultations, ConferenceSection.Consultations.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuQuest, R.string.nav_menu_quest, ConferenceSection.Quest.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuMap, R.string.nav_menu_map, ConferenceSection.Map.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuPartners, R.string.nav_menu_partners, ConferenceSection.Partners.containsIn(sections))
        setDrawerNavigationMenuItem(R.id.navMenuContacts, R.string.nav_menu_contacts, ConferenceSection.Contacts.containsIn(sections))
    }

    private fun setDrawerNavigationMenuItem(@IdRes id: Int, @StringRes title: Int, visible: Boolean) {
        // A missing menu item is skipped without error.
        findViewById<NavigationView>(R.id.nvNavigation).menu.findItem(id)
            ?.apply {
                setTitle(title)
                isVisible = visible
            }
    }

    private fun setDrawerNavigationProfileListener(enabled: Boolean) {
        findViewById<NavigationView>(R.id.nvNavigation).getHeaderView(0)
            .findViewById<View>(R.id.navHeaderContainer)?.apply {
                // The previous listener is cleared first, so when the profile is disabled the
                // header no longer navigates.
                setOnClickListener(null)
                if (enabled) {
                    setOnClickListener {
                        viewModel.navigateProfile()
                        // The drawer is closed as in onNavigationItemSelected.
                        this@MainActivity.findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
                    }
                }
            }
    }
}
