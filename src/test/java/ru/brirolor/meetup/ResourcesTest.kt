/*
 * Checks the app's resources under Robolectric with a plain Application, so App and its scope are
 * not started. It covers layouts inflated through data binding, the drawer and map menus, and
 * fixed resource numbers. Views are inflated through a ContextThemeWrapper with AppTheme so the
 * theme attributes the layouts use can resolve.
 */
package ru.brirolor.meetup

import android.app.Application
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.design.widget.NavigationView
import android.support.v7.widget.PopupMenu
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.brirolor.meetup.databinding.ActivityMainBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The unused FrameLayout parent supplies layout params, while attachToParent false keeps the
     * view detached.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T? =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    @Test
    fun everyLayoutInflatesToItsBindingWithAllItsViews() {
        // Only layouts named activity_, fragment_ or view_item_ are checked. The count of 48 must
        // change whenever one of these is added or removed.
        val layouts = R.layout::class.java.fields.filter { it.name.matches(Regex("(activity|fragment|view_item)_.*")) }
        assertEquals(48, layouts.size)
        for (layout in layouts) {
            val binding = inflate<ViewDataBinding>(layout.getInt(null))
            // The expected name is the layout name in CamelCase plus BindingImpl, so activity_main
            // gives ActivityMainBindingImpl. A null binding leaves the actual name null and fails
            // this assertion.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            assertEquals(layout.name, name, binding?.javaClass?.simpleName)
            // Every public View field of the binding must be non-null, so no view the binding
            // declares is missing from the inflated layout.
            binding!!.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${layout.name}: ${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun drawerAndMapMenusHoldTheItemsTheCodeSelects() {
        val navigation: NavigationView = inflate<ActivityMainBinding>(R.layout.activity_main)!!.nvNavigation
        listOf(R.id.navMenuProfile, R.id.navMenuNews, R.id.navMenuPromotions, R.id.navMenuChat,
               R.id.navMenuConsultations, R.id.navMenuQuest, R.id.navMenuMap, R.id.navMenuPartners,
               R.id.navMenuSchedule, R.id.navMenuFavorites, R.id.navMenuContacts, R.id.navMenuConferences)
            .forEach { assertNotNull(navigation.menu.findItem(it)) }
        // Header 0 is the drawer's header layout, and all four views must be found inside it.
        val header = navigation.getHeaderView(0)
        listOf(R.id.navHeaderContainer, R.id.navHeaderUserPhoto, R.id.navHeaderUserName, R.id.navHeaderConferenceTitle)
            .forEach { assertNotNull(header.findViewById(it)) }
        // menu_map is inflated into a PopupMenu only to get a Menu in which to look up the refresh
        // item.
        val menu = PopupMenu(context, header).apply { inflate(R.menu.menu_map) }.menu
        assertNotNull(menu.findItem(R.id.menuRefresh))
    }

    @Test
    fun pinnedNumbersNameResourcesOfTheirType() {
        val resources = context.resources
        // Each literal number must resolve to a resource of the named type. If the resource
        // numbering shifts, these literals stop matching and the test fails.
        mapOf("bool" to listOf(2130968580, 2130968581, 2130968582),
              "color" to listOf(2131034180, 2131034181) + (2131034239..2131034246),
              "dimen" to listOf(2131099790, 2131099791), "drawable" to listOf(2131165416, 2131165417),
              "id" to listOf(2131230974), "layout" to listOf(2131361836, 2131361881, 2131361882, 2131361900),
              "plurals" to listOf(2131558401, 2131558402),
              "string" to listOf(2131623980, 2131624005, 2131624006, 2131624012, 2131624013, 2131624058, 2131624060,
                                 2131624061, 2131624088, 2131624101, 2131624102) + (2131624029..2131624032) + (2131624063..2131624069))
            .forEach { (type, ids) -> ids.forEach { assertEquals("$it", type, resources.getResourceTypeName(it)) } }
        // The string and the plurals are checked through their numbers against the Russian texts
        // with 7 as the argument. For the plurals, 7 also selects the quantity form.
        assertEquals("Код участника: 7", resources.getString(2131624088, 7))
        assertEquals("Отметок: 7", resources.getQuantityString(2131558402, 7, 7))
    }
}
