/*
 * Builds a NotificationManager for Toothpick by taking the Application, AlarmManager and system
 * NotificationManager from the scope it is given. No scope or singleton annotation is reported,
 * and each call to createInstance constructs a new instance.
 */
package ru.brirolor.meetup.notification

import android.app.AlarmManager
import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `NotificationManager$$Factory` : Factory<NotificationManager> {

    override fun createInstance(scope: Scope): NotificationManager {
        val targetScope = getTargetScope(scope)

        val application = targetScope.getInstance(Application::class.java)
        val alarmManager = targetScope.getInstance(AlarmManager::class.java)
        val notificationManager = targetScope.getInstance(android.app.NotificationManager::class.java)

        return NotificationManager(application, alarmManager, notificationManager)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Resolves dependencies from the caller's scope as is, not from a parent or named scope.
     */
    override fun getTargetScope(scope: Scope) =
            scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
