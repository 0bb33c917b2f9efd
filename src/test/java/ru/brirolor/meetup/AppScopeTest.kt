/*
 * Checks under Robolectric that the app scope can build each class listed in FactoryRegistry
 * outside the presentation package, and that the list holds exactly 69 of them.
 */
package ru.brirolor.meetup

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppScopeTest {

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun appScopeBuildsEveryClassOutsidePresentationThatTheRegistryLists() {
        @Suppress("UNCHECKED_CAST")
        val names = FactoryRegistry::class.java.getDeclaredField("classNameToIndex")
            .apply { isAccessible = true }.get(FactoryRegistry()) as Map<String, Int>
        val classes = names.keys.filterNot { it.contains(".presentation.") }.map { Class.forName(it) }
        // This count pins the registry: adding or removing a factory outside presentation needs
        // this number changed.
        assertEquals(69, classes.size)
        // App.onCreate has opened the scope with its modules and registries
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val scope = Toothpick.openScope("app")
        classes.forEach { assertNotNull(it.name, scope.getInstance(it)) }
    }
}
