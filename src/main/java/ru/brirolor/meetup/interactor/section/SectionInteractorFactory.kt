/*
 * Toothpick factory that builds a new SectionInteractor on every createInstance call. It takes all
 * four dependencies from the scope it is given, which getTargetScope returns unchanged. The false
 * annotation flags report that the factory declares no scope and no singleton binding.
 */
package ru.brirolor.meetup.interactor.section

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor
import ru.brirolor.meetup.repository.SectionRepository
import toothpick.Factory
import toothpick.Scope

class `SectionInteractor$$Factory` : Factory<SectionInteractor> {

    override fun createInstance(scope: Scope): SectionInteractor {
        val targetScope = getTargetScope(scope)
        return SectionInteractor(
                authInteractor = targetScope.getInstance(AuthInteractor::class.java),
                reportInteractor = targetScope.getInstance(ReportInteractor::class.java),
                speakerInteractor = targetScope.getInstance(SpeakerInteractor::class.java),
                sectionRepository = targetScope.getInstance(SectionRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
