/*
 * Keeps per-entity Long values in a Preferences store, in two parallel families of keys, one
 * starting with "sync_" and one starting with "update_". Each public get/set pair passes a fixed
 * prefix and a conference or report id to one private reader and one private writer. Those two
 * methods join the prefix and id into a single key, so each entity kind holds a separate value for
 * each id. The two conference-wide properties skip the id and use a bare key instead. No call
 * order is needed, since an id-based read before any write returns 0.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.core.storage.Preferences

/**
 * Holds no state of its own and sends every read and write to preferences, so two instances over
 * the same Preferences see each other's values.
 */
class SyncRepository(
    private val preferences: Preferences
) {
    /**
     * For example, getMapLastSync("c1") reads the key "sync_map_c1" and returns 0 until
     * setMapLastSync("c1", …) has stored something there.
     */
    fun getMapLastSync(conferenceId: String) = getEntitySyncValue(SYNC_KEY_MAP, conferenceId)
    fun setMapLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_MAP, conferenceId, value)

    fun getNewsLastSync(conferenceId: String) = getEntitySyncValue(SYNC_KEY_NEWS, conferenceId)
    fun setNewsLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_NEWS, conferenceId, value)

    fun getChatLastSync(conferenceId: String) = getEntitySyncValue(SYNC_KEY_CHAT, conferenceId)
    fun setChatLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_CHAT, conferenceId, value)

    fun getReportsLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_REPORTS, conferenceId)

    fun setReportsLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_REPORTS, conferenceId, value)

    fun getSectionsLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_SECTIONS, conferenceId)

    fun setSectionsLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_SECTIONS, conferenceId, value)

    fun getSpeakersLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_SPEAKERS, conferenceId)

    fun setSpeakersLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_SPEAKERS, conferenceId, value)

    fun getContactsLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_CONTACTS, conferenceId)

    fun setContactsLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_CONTACTS, conferenceId, value)

    /**
     * getPartnerLastSync and setPartnersLastSync both use SYNC_KEY_PARTNERS, so they read and
     * write the same key even though the getter's name is singular.
     */
    fun getPartnerLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_PARTNERS, conferenceId)

    fun setPartnersLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_PARTNERS, conferenceId, value)

    fun getPromotionLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_PROMOTIONS, conferenceId)

    fun setPromotionLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_PROMOTIONS, conferenceId, value)

    fun getConsultationLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_CONSULTATIONS, conferenceId)

    fun setConsultationLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_CONSULTATIONS, conferenceId, value)

    /**
     * This pair is keyed by report id rather than conference id, so the key is
     * "sync_report_questions_<reportId>", and each report of a conference keeps its own value.
     */
    fun getReportQuestionsLastSync(reportId: String) =
        getEntitySyncValue(SYNC_KEY_REPORT_QUESTIONS, reportId)

    fun setReportQuestionsLastSync(reportId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_REPORT_QUESTIONS, reportId, value)

    fun getQuestionnaireLastSync(conferenceId: String) =
        getEntitySyncValue(SYNC_KEY_QUESTIONNAIRE, conferenceId)

    fun setQuestionnaireLastSync(conferenceId: String, value: Long) =
        setEntitySyncValue(SYNC_KEY_QUESTIONNAIRE, conferenceId, value)

    /**
     * The update family uses keys that differ from the sync family. For example,
     * setMapLastUpdate("c1", 5) writes "update_map_c1" and leaves the value of
     * getMapLastSync("c1") unchanged.
     */
    fun getMapLastUpdate(conferenceId: String) = getEntitySyncValue(UPDATE_KEY_MAP, conferenceId)
    fun setMapLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_MAP, conferenceId, value)

    fun getChatLastUpdate(conferenceId: String) = getEntitySyncValue(UPDATE_KEY_CHAT, conferenceId)
    fun setChatLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_CHAT, conferenceId, value)

    fun getNewsLastUpdate(conferenceId: String) = getEntitySyncValue(UPDATE_KEY_NEWS, conferenceId)
    fun setNewsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_NEWS, conferenceId, value)

    fun getPartnersLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_PARTNERS, conferenceId)

    fun setPartnersLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_PARTNERS, conferenceId, value)

    fun getReportsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_REPORTS, conferenceId)

    fun setReportsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_REPORTS, conferenceId, value)

    fun getReportQuestionsLastUpdate(reportId: String) =
        getEntitySyncValue(UPDATE_KEY_REPORT_QUESTIONS, reportId)

    fun setReportQuestionsLastUpdate(reportId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_REPORT_QUESTIONS, reportId, value)

    fun getSectionsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_SECTIONS, conferenceId)

    fun setSectionsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_SECTIONS, conferenceId, value)

    fun getSpeakersLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_SPEAKERS, conferenceId)

    fun setSpeakersLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_SPEAKERS, conferenceId, value)

    fun getPromotionsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_PROMOTIONS, conferenceId)

    fun setPromotionsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_PROMOTIONS, conferenceId, value)

    fun getContactsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_CONTACTS, conferenceId)

    fun setContactsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_CONTACTS, conferenceId, value)

    fun getConsultationsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_CONSULTATIONS, conferenceId)

    fun setConsultationsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_CONSULTATIONS, conferenceId, value)

    /**
     * Settings exist only in the update family; there is no matching sync key or accessor.
     */
    fun getSettingsLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_SETTINGS, conferenceId)

    fun setSettingsLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_SETTINGS, conferenceId, value)

    fun getQuestionnaireLastUpdate(conferenceId: String) =
        getEntitySyncValue(UPDATE_KEY_QUESTIONNAIRE, conferenceId)

    fun setQuestionnaireLastUpdate(conferenceId: String, value: Long) =
        setEntitySyncValue(UPDATE_KEY_QUESTIONNAIRE, conferenceId, value)

    /**
     * Uses the one-argument getLong, so the value returned for a missing key comes from
     * Preferences, not from this class, unlike every other getter here.
     */
    var conferencesLastSync: Long
        get() = preferences.getLong(SYNC_KEY_CONFERENCE)
        set(value) {
            preferences.putLong(SYNC_KEY_CONFERENCE, value)
        }

    /**
     * Passes an explicit default, so a store that has never had this key written returns 0.
     */
    var conferencesLastUpdate: Long
        get() = preferences.getLong(UPDATE_KEY_CONFERENCE, 0)
        set(value) {
            preferences.putLong(UPDATE_KEY_CONFERENCE, value)
        }

    /**
     * The key is prefix, underscore, id. For example, ("sync_news", "42") gives "sync_news_42".
     * Renaming a prefix constant leaves values stored under the old key unreachable, and reads go
     * back to 0.
     */
    private fun setEntitySyncValue(prefix: String, id: String, value: Long) =
        preferences.putLong("${prefix}_$id", value)

    /**
     * A missing key yields 0, so a caller cannot tell a value that was never written from an
     * explicitly stored 0.
     */
    private fun getEntitySyncValue(prefix: String, id: String) =
        preferences.getLong("${prefix}_$id", 0)

    /**
     * Every prefix must stay unique across both families. Two accessors sharing a prefix would
     * overwrite each other's value for the same id.
     */
    companion object {
        private const val SYNC_KEY_MAP = "sync_map"
        private const val SYNC_KEY_NEWS = "sync_news"
        private const val SYNC_KEY_CHAT = "sync_chat"
        private const val SYNC_KEY_REPORTS = "sync_reports"
        private const val SYNC_KEY_SECTIONS = "sync_sections"
        private const val SYNC_KEY_SPEAKERS = "sync_speakers"
        private const val SYNC_KEY_CONTACTS = "sync_contacts"
        private const val SYNC_KEY_PARTNERS = "sync_partners"
        private const val SYNC_KEY_PROMOTIONS = "sync_promotions"
        private const val SYNC_KEY_CONSULTATIONS = "sync_consultations"
        private const val SYNC_KEY_REPORT_QUESTIONS = "sync_report_questions"
        private const val SYNC_KEY_QUESTIONNAIRE = "sync_questionnaire"
        // This prefix is used as a complete key with no id appended, so there is one value for all
        // conferences.
        private const val SYNC_KEY_CONFERENCE = "sync_conference"

        private const val UPDATE_KEY_MAP = "update_map"
        private const val UPDATE_KEY_NEWS = "update_news"
        private const val UPDATE_KEY_CHAT = "update_chat"
        private const val UPDATE_KEY_PARTNERS = "update_partners"
        private const val UPDATE_KEY_REPORTS = "update_reports"
        private const val UPDATE_KEY_REPORT_QUESTIONS = "update_report_questions"
        private const val UPDATE_KEY_SECTIONS = "update_sections"
        private const val UPDATE_KEY_SPEAKERS = "update_speakers"
        private const val UPDATE_KEY_PROMOTIONS = "update_promotions"
        private const val UPDATE_KEY_CONTACTS = "update_contacts"
        private const val UPDATE_KEY_CONSULTATIONS = "update_consultations"
        private const val UPDATE_KEY_SETTINGS = "update_settings"
        private const val UPDATE_KEY_QUESTIONNAIRE = "update_questionnaire"
        private const val UPDATE_KEY_CONFERENCE = "update_conference"
    }
}
