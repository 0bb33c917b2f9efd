/*
 * Builds the list of section details for the active conference. It reads the user and conference
 * ids from AuthInteractor, then runs speaker, report and section fetches one after another with
 * the same strategy. Each fetched section's report ids are then resolved into report details. The
 * sections are expanded one by one and gathered back into a single list.
 */
package ru.brirolor.meetup.interactor.section

import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.entity.Section
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor
import ru.brirolor.meetup.repository.SectionRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class SectionInteractor(
        private val authInteractor: AuthInteractor,
        private val reportInteractor: ReportInteractor,
        private val speakerInteractor: SpeakerInteractor,
        private val sectionRepository: SectionRepository
) {

    fun getSections(strategy: DataFetchStrategy): Single<List<SectionDetails>> {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        // The speaker and report results are not used. These calls only have to finish, in this
        // order, before sections are fetched, and a failure in any of them ends the whole chain
        // with that error.
        return speakerInteractor.getSpeakers(conferenceId, strategy)
                .flatMap { reportInteractor.getReports(conferenceId, userId, strategy) }
                .flatMap { sectionRepository.getSections(conferenceId, strategy) }
                .flatMapObservable { sections -> Observable.fromIterable(sections) }
                .flatMapSingle { createSectionDetails(it) }
                .toList()
    }

    /**
     * Looks up the reports by this section's ids and copies the section's fields into
     * SectionDetails. flatMapSingle emits these results as each lookup finishes, so the final list
     * order can differ from the repository's section order.
     */
    private fun createSectionDetails(section: Section): Single<SectionDetails> = reportInteractor.getReports(section.reportIds.toTypedArray())
            .map {
                SectionDetails(
                        id = section.id,
                        date = section.date,
                        title = section.title,
                        position = section.position,
                        reports = it
                )
            }

}
