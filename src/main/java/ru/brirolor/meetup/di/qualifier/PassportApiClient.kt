/*
 * Runtime-retained injection qualifier that tells this API client binding apart from others.
 */
package ru.brirolor.meetup.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PassportApiClient
