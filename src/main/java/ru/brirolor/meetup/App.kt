/*
 * On start in its main process, sets up dependency injection, logging, the Realm database,
 * Firebase and LeakCanary, in that order. Injection comes first so the "app" scope and its modules
 * exist before the later steps run.
 */
package ru.brirolor.meetup

import android.app.Application

import com.google.firebase.FirebaseApp
import com.squareup.leakcanary.LeakCanary

import io.realm.Realm
import io.realm.RealmConfiguration

import ru.brirolor.meetup.analytics.ReleaseTree
import ru.brirolor.meetup.di.module.AppModule
import ru.brirolor.meetup.di.module.ServerModule

import timber.log.Timber

import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator
import toothpick.smoothie.module.SmoothieApplicationModule

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        if (LeakCanary.isInAnalyzerProcess(this)) return // This process is dedicated to LeakCanary for heap analysis

        initIoc()
        initLogger()
        initStetho()
        initStorage()
        // FirebaseInitProvider does this on a phone; hosts that start no content providers need it here.
        FirebaseApp.initializeApp(this)
        initLeakCanary()
    }

    private fun initIoc() {
        // With reflection disabled, Toothpick finds factories and member injectors only through
        // the two root registries set next, so both must be set before the scope is opened.
        val configuration = Configuration.forProduction().disableReflection()
        Toothpick.setConfiguration(configuration)
        FactoryRegistryLocator.setRootRegistry(FactoryRegistry())
        MemberInjectorRegistryLocator.setRootRegistry(MemberInjectorRegistry())
        Toothpick.openScope("app").apply {
            installModules(
                SmoothieApplicationModule(this@App),
                ServerModule(),
                AppModule()
            )
        }
    }

    /**
     * Staging logs to logcat and to the release tree, release logs only to the release tree, and
     * other builds plant no tree.
     */
    private fun initLogger() = when {
        BuildConfig.STAGING -> Timber.plant(Timber.DebugTree(), ReleaseTree())
        BuildConfig.RELEASE -> Timber.plant(ReleaseTree())
        else -> Unit
    }

    private fun initStorage() {
        Realm.init(this)
        // When the stored schema needs a migration, the database file is deleted and recreated
        // instead of failing.
        val config = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .schemaVersion(1)
            .build()
        Realm.setDefaultConfiguration(config)
    }

    private fun initStetho() {
    }

    private fun initLeakCanary() {
        LeakCanary.install(this)
    }
}
