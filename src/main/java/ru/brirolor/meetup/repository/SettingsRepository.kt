/*
 * Loads per-conference quest settings from local Realm storage or the remote service, and keeps
 * two per-conference quest flags in preferences. getSettings picks a path from the fetch strategy.
 * The cached path reads the last sync time from SyncRepository and compares it with the current
 * time against a 12-hour window. Remote fetches map the API model, write it with createOrUpdate,
 * and record the sync time only after that succeeds, so a failed fetch leaves the timestamp
 * unchanged.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.query
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.brirolor.core.storage.Preferences
import ru.brirolor.meetup.entity.Settings
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SettingsMapper
import ru.brirolor.meetup.network.model.ApiQuestSettings
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import java.util.concurrent.TimeUnit

class SettingsRepository(
        private val serviceApi: ServiceApi,
        private val preferences: Preferences,
        private val dateInteractor: DateInteractor,
        private val syncRepository: SyncRepository,
        private val settingsMapper: SettingsMapper
) {

    companion object {

        /**
         * Cache lifetime: 12 hours, which is 43,200,000 ms.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(12)

    }

    fun getSettings(
            conferenceId: String,
            strategy: DataFetchStrategy
    ): Maybe<Settings> = when (strategy) {

        DataFetchStrategy.Local ->
            getSettingsLocal(conferenceId)

        DataFetchStrategy.Cache ->
            getSettingsCached(conferenceId)

        DataFetchStrategy.Remote ->
            getSettingsRemote(conferenceId)

    }

    /**
     * Reads the boolean stored under "<conferenceId>_quest_completed_and_sent"; this class only
     * ever sets it to true, never clears it.
     */
    fun getQuestCompletedAndSent(conferenceId: String): Boolean {
        val key = createSettingsPreferenceKey(conferenceId, "quest_completed_and_sent")
        return preferences.getBoolean(key)
    }

    fun setQuestCompletedAndSent(conferenceId: String) {
        val key = createSettingsPreferenceKey(conferenceId, "quest_completed_and_sent")
        preferences.putBoolean(key, true)
    }

    fun getQuestCodeScanCompleted(conferenceId: String): Boolean {
        val key = createSettingsPreferenceKey(conferenceId, "quest_code_scan_completed")
        return preferences.getBoolean(key)
    }

    fun setQuestCodeScanCompleted(conferenceId: String) {
        val key = createSettingsPreferenceKey(conferenceId, "quest_code_scan_completed")
        preferences.putBoolean(key, true)
    }


    private fun getSettingsLocal(
            conferenceId: String
    ): Maybe<Settings> {

        return Maybe.fromCallable<Settings> {
            // singleOrNull gives null when no record matches or when more than one does, and
            // fromCallable turns that null into an empty Maybe rather than an error.
            Settings().query { equalTo("conferenceId", conferenceId) }.singleOrNull()
        }.subscribeOnIo()
    }

    private fun getSettingsCached(
            conferenceId: String
    ): Maybe<Settings> {

        val lastUpdateTime = syncRepository.getSettingsLastUpdate(conferenceId)

        // A zero timestamp means these settings were never synced, so the remote call is used with
        // no local fallback.
        if (lastUpdateTime == 0L) {
            return getSettingsRemote(conferenceId)
        }

        // Example: last update at 1,000 and now 1,000 + 43,199,999 ms is under the period, so
        // local data is served; at 1,000 + 43,200,000 ms it falls through to the remote path.
        if (dateInteractor.getCurrentTime() - lastUpdateTime < CACHE_PERIOD) {
            return getSettingsLocal(conferenceId)
        }

        // Cache expired: try remote, fall back to local data on error
        return getSettingsRemote(conferenceId)
                .onErrorResumeNext(Function<Throwable, MaybeSource<out Settings>> { _ -> getSettingsLocal(conferenceId) })
    }

    private fun getSettingsRemote(
            conferenceId: String
    ): Maybe<Settings> {

        return serviceApi
                .getQuestSettings(conferenceId)
                .map(this::writeSettings)
                .doOnSuccess {
                    // Runs only after mapping and the write succeed, so an error or an empty
                    // response does not extend the cache window.
                    syncRepository.setSettingsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                }
                .subscribeOnIo()
    }

    private fun writeSettings(settingsResponse: ApiQuestSettings): Settings {
        val settings = settingsMapper.map(settingsResponse)
        settings.createOrUpdate()
        return settings
    }
    
    /**
     * For example, "42" and "quest_code_scan_completed" give "42_quest_code_scan_completed".
     */
    private fun createSettingsPreferenceKey(conferenceId: String, keySuffix: String): String {
        return "${conferenceId}_${keySuffix}"
    }

}
