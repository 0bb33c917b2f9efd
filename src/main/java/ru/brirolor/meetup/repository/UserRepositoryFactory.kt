/*
 * Builds UserRepository for Toothpick by taking each of its five dependencies from the target
 * scope and passing them to the constructor in declaration order.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.UserMapper
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `UserRepository$$Factory` : Factory<UserRepository> {
    override fun createInstance(scope: Scope): UserRepository {
        val currentScope = getTargetScope(scope)
        val serviceApi = currentScope.getInstance(ServiceApi::class.java)
        val userMapper = currentScope.getInstance(UserMapper::class.java)
        val sessionRepository = currentScope.getInstance(SessionRepository::class.java)
        val photoRepository = currentScope.getInstance(PhotoRepository::class.java)
        val featureInteractor = currentScope.getInstance(FeatureInteractor::class.java)
        return UserRepository(
                serviceApi, userMapper, sessionRepository, photoRepository, featureInteractor)
    }

    /**
     * Resolves dependencies in the scope it is given, without moving to a parent or annotated
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so this binding is tied neither to a scope annotation nor to a
     * singleton-in-scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
