/*
 * Lists the application-wide Toothpick bindings for navigation, analytics, preferences,
 * notifications and the mapper, repository and interactor classes. App installs it into the "app"
 * scope next to ServerModule. A class bound here with singletonInScope is created once, on its
 * first request, and then shared by every injection from that scope. Only the Cicerone, Router and
 * NavigatorHolder are built while the module is constructed, and the order of lines in init has no
 * effect on when the others are made.
 */
package ru.brirolor.meetup.di.module

import ru.brirolor.core.storage.Preferences
import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.analytics.ICrashTracker
import ru.brirolor.meetup.di.provider.CrashTrackerProvider
import ru.brirolor.meetup.di.provider.PreferencesProvider
import ru.brirolor.meetup.di.provider.ProtectedPreferencesProvider
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.auth.CredentialsFormatter
import ru.brirolor.meetup.interactor.chat.ChatInteractor
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.interactor.contact.ContactInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.map.MapInteractor
import ru.brirolor.meetup.interactor.news.NewsInteractor
import ru.brirolor.meetup.interactor.partner.PartnerInteractor
import ru.brirolor.meetup.interactor.promotion.PromotionInteractor
import ru.brirolor.meetup.interactor.quest.QuestInteractor
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.report.ReportQuestionInteractor
import ru.brirolor.meetup.interactor.section.SectionInteractor
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.network.mapper.ChatMessageMapper
import ru.brirolor.meetup.network.mapper.ConferenceMapper
import ru.brirolor.meetup.network.mapper.ConsultationMapper
import ru.brirolor.meetup.network.mapper.ContactMapper
import ru.brirolor.meetup.network.mapper.MapMapper
import ru.brirolor.meetup.network.mapper.NewsMapper
import ru.brirolor.meetup.network.mapper.PartnerMapper
import ru.brirolor.meetup.network.mapper.PromotionMapper
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper
import ru.brirolor.meetup.network.mapper.ReportMapper
import ru.brirolor.meetup.network.mapper.ReportQuestionMapper
import ru.brirolor.meetup.network.mapper.SectionMapper
import ru.brirolor.meetup.network.mapper.SettingsMapper
import ru.brirolor.meetup.network.mapper.SpeakerMapper
import ru.brirolor.meetup.notification.NotificationFactory
import ru.brirolor.meetup.notification.NotificationManager
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.repository.AuthRepository
import ru.brirolor.meetup.repository.ChatRepository
import ru.brirolor.meetup.repository.ConferenceRepository
import ru.brirolor.meetup.repository.ConsultationRepository
import ru.brirolor.meetup.repository.ContactRepository
import ru.brirolor.meetup.repository.MapRepository
import ru.brirolor.meetup.repository.NewsRepository
import ru.brirolor.meetup.repository.PartnerRepository
import ru.brirolor.meetup.repository.PhotoRepository
import ru.brirolor.meetup.repository.PromotionRepository
import ru.brirolor.meetup.repository.ProtectedPreferences
import ru.brirolor.meetup.repository.QuestionnaireRepository
import ru.brirolor.meetup.repository.ReportQuestionsRepository
import ru.brirolor.meetup.repository.ReportRepository
import ru.brirolor.meetup.repository.SectionRepository
import ru.brirolor.meetup.repository.SessionRepository
import ru.brirolor.meetup.repository.SettingsRepository
import ru.brirolor.meetup.repository.SpeakerRepository
import ru.brirolor.meetup.repository.SyncRepository
import ru.brirolor.meetup.repository.UserRepository
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

class AppModule : Module() {
    init {
        // One Cicerone owns both a router and a navigator holder. Binding both from this single
        // instance is what lets commands sent to the injected Router reach whatever navigator is
        // set in the injected NavigatorHolder, and two separate create calls would break that
        // link.
        val cicerone = Cicerone.create()
        // toInstance stores the already built object, so Toothpick never creates or replaces the
        // Router or NavigatorHolder.
        bind(Router::class.java).toInstance(cicerone.router)
        bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
        // Analytics goes through Analytics$$Factory, which reports no scope annotation and pulls
        // ICrashTracker from the scope. singletonInScope here is what keeps Analytics to one
        // instance, and its crash tracker comes from the provider bound two lines below.
        bind(Analytics::class.java).singletonInScope()
        // DataErrorHandler and the classes bound the same way below are shared app-wide, so any
        // state they keep is seen by every class that injects them.
        bind(DataErrorHandler::class.java).singletonInScope()
        // With toProvider and providesSingletonInScope, Toothpick calls the provider once and
        // hands the same result to every injection. Without providesSingletonInScope, the provider
        // would be asked again on each request.
        bind(ICrashTracker::class.java).toProvider(CrashTrackerProvider::class.java).providesSingletonInScope()
        bind(Preferences::class.java).toProvider(PreferencesProvider::class.java).providesSingletonInScope()
        // Plain and protected preferences come from separate providers, so they are two distinct
        // bindings of different types.
        bind(ProtectedPreferences::class.java).toProvider(ProtectedPreferencesProvider::class.java).providesSingletonInScope()
        // NotificationManager is the class imported from this app's notification package, not the
        // Android system service.
        bind(NotificationManager::class.java).singletonInScope()
        bind(NotificationFactory::class.java).singletonInScope()

        // Every mapper, repository and interactor below is bound to its own class with no
        // provider, so Toothpick builds it on first request and keeps that one instance in the
        // scope. Deleting a line would give each injection a new object unless the class carries
        // its own scope annotation.
        bind(MapMapper::class.java).singletonInScope()
        bind(NewsMapper::class.java).singletonInScope()
        bind(ReportMapper::class.java).singletonInScope()
        bind(SpeakerMapper::class.java).singletonInScope()
        bind(SectionMapper::class.java).singletonInScope()
        bind(ContactMapper::class.java).singletonInScope()
        bind(PartnerMapper::class.java).singletonInScope()
        bind(SettingsMapper::class.java).singletonInScope()
        bind(PromotionMapper::class.java).singletonInScope()
        bind(ConferenceMapper::class.java).singletonInScope()
        bind(ChatMessageMapper::class.java).singletonInScope()
        bind(ConsultationMapper::class.java).singletonInScope()
        bind(QuestionnaireMapper::class.java).singletonInScope()
        bind(ReportQuestionMapper::class.java).singletonInScope()

        // Because repositories are scope singletons, any cache or state one holds is shared by
        // every class injected from the app scope.
        bind(MapRepository::class.java).singletonInScope()
        bind(SyncRepository::class.java).singletonInScope()
        bind(AuthRepository::class.java).singletonInScope()
        bind(ChatRepository::class.java).singletonInScope()
        bind(NewsRepository::class.java).singletonInScope()
        bind(UserRepository::class.java).singletonInScope()
        bind(PhotoRepository::class.java).singletonInScope()
        bind(ReportRepository::class.java).singletonInScope()
        bind(SessionRepository::class.java).singletonInScope()
        bind(SectionRepository::class.java).singletonInScope()
        bind(SpeakerRepository::class.java).singletonInScope()
        bind(ContactRepository::class.java).singletonInScope()
        bind(PartnerRepository::class.java).singletonInScope()
        bind(SettingsRepository::class.java).singletonInScope()
        bind(PromotionRepository::class.java).singletonInScope()
        bind(ConferenceRepository::class.java).singletonInScope()
        bind(ConsultationRepository::class.java).singletonInScope()
        bind(QuestionnaireRepository::class.java).singletonInScope()
        bind(ReportQuestionsRepository::class.java).singletonInScope()

        // Interactors follow the same rule, so a new one that must be shared as a single instance
        // needs its own line here.
        bind(MapInteractor::class.java).singletonInScope()
        bind(DateInteractor::class.java).singletonInScope()
        bind(AuthInteractor::class.java).singletonInScope()
        bind(NewsInteractor::class.java).singletonInScope()
        bind(ChatInteractor::class.java).singletonInScope()
        bind(UserInteractor::class.java).singletonInScope()
        bind(QuestInteractor::class.java).singletonInScope()
        bind(ReportInteractor::class.java).singletonInScope()
        bind(FeatureInteractor::class.java).singletonInScope()
        bind(SpeakerInteractor::class.java).singletonInScope()
        bind(SectionInteractor::class.java).singletonInScope()
        bind(PartnerInteractor::class.java).singletonInScope()
        bind(ContactInteractor::class.java).singletonInScope()
        bind(PromotionInteractor::class.java).singletonInScope()
        bind(WebsocketInteractor::class.java).singletonInScope()
        bind(CredentialsFormatter::class.java).singletonInScope()
        bind(ConferenceInteractor::class.java).singletonInScope()
        bind(ConsultationInteractor::class.java).singletonInScope()
        bind(QuestionnaireInteractor::class.java).singletonInScope()
        bind(ReportQuestionInteractor::class.java).singletonInScope()
        bind(ReportNotificationInteractor::class.java).singletonInScope()
    }
}
