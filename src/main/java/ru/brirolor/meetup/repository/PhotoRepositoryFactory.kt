/*
 * Toothpick factory that creates a new PhotoRepository from the Application found in the given
 * scope, with no scope or singleton annotation.
 */
package ru.brirolor.meetup.repository

import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `PhotoRepository$$Factory` : Factory<PhotoRepository> {

   override fun hasScopeAnnotation(): Boolean = false

   override fun getTargetScope(scope: Scope): Scope = scope

   override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

   override fun createInstance(scope: Scope): PhotoRepository {
      val targetScope = getTargetScope(scope)
      val application = targetScope.getInstance(Application::class.java)

      return PhotoRepository(application)
   }
}
