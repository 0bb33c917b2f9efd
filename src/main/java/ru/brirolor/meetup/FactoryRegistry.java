/*
 * Maps the app's injectable classes to the Toothpick factories that build them, so a scope can get
 * a Factory for a class by looking up its name. The constructor fills classNameToIndex with each
 * fully qualified class name and a fixed integer. getFactory looks up the requested class's name
 * there and checks that the integer falls in group 0. getFromGroup0 then turns the integer into a
 * new factory object through a switch. A class this registry cannot resolve goes to the child
 * registries managed by AbstractFactoryRegistry. The map and the switch share one numbering, so an
 * entry added to one needs a matching number in the other.
 */
package ru.brirolor.meetup;

import java.util.HashMap;
import java.util.Map;

import ru.brirolor.meetup.analytics.Analytics$$Factory;
import ru.brirolor.meetup.di.provider.CrashTrackerProvider$$Factory;
import ru.brirolor.meetup.di.provider.PassportApiClientProvider$$Factory;
import ru.brirolor.meetup.di.provider.PassportApiProvider$$Factory;
import ru.brirolor.meetup.di.provider.PreferencesProvider$$Factory;
import ru.brirolor.meetup.di.provider.ProtectedPreferencesProvider$$Factory;
import ru.brirolor.meetup.di.provider.ServiceApiClientProvider$$Factory;
import ru.brirolor.meetup.di.provider.ServiceApiProvider$$Factory;
import ru.brirolor.meetup.di.provider.WebsocketClientProvider$$Factory;
import ru.brirolor.meetup.interactor.auth.AuthInteractor$$Factory;
import ru.brirolor.meetup.interactor.auth.CredentialsFormatter$$Factory;
import ru.brirolor.meetup.interactor.chat.ChatInteractor$$Factory;
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor$$Factory;
import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor$$Factory;
import ru.brirolor.meetup.interactor.contact.ContactInteractor$$Factory;
import ru.brirolor.meetup.interactor.date.DateInteractor$$Factory;
import ru.brirolor.meetup.interactor.feature.FeatureInteractor$$Factory;
import ru.brirolor.meetup.interactor.map.MapInteractor$$Factory;
import ru.brirolor.meetup.interactor.news.NewsInteractor$$Factory;
import ru.brirolor.meetup.interactor.partner.PartnerInteractor$$Factory;
import ru.brirolor.meetup.interactor.promotion.PromotionInteractor$$Factory;
import ru.brirolor.meetup.interactor.quest.QuestInteractor$$Factory;
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor$$Factory;
import ru.brirolor.meetup.interactor.report.ReportInteractor$$Factory;
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor$$Factory;
import ru.brirolor.meetup.interactor.report.ReportQuestionInteractor$$Factory;
import ru.brirolor.meetup.interactor.section.SectionInteractor$$Factory;
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor$$Factory;
import ru.brirolor.meetup.interactor.user.UserInteractor$$Factory;
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor$$Factory;
import ru.brirolor.meetup.network.PassportInterceptor$$Factory;
import ru.brirolor.meetup.network.ServiceInterceptor$$Factory;
import ru.brirolor.meetup.network.mapper.ChatMessageMapper$$Factory;
import ru.brirolor.meetup.network.mapper.ConferenceMapper$$Factory;
import ru.brirolor.meetup.network.mapper.ConsultationMapper$$Factory;
import ru.brirolor.meetup.network.mapper.ContactMapper$$Factory;
import ru.brirolor.meetup.network.mapper.MapMapper$$Factory;
import ru.brirolor.meetup.network.mapper.NewsMapper$$Factory;
import ru.brirolor.meetup.network.mapper.PartnerMapper$$Factory;
import ru.brirolor.meetup.network.mapper.PromotionMapper$$Factory;
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper$$Factory;
import ru.brirolor.meetup.network.mapper.ReportMapper$$Factory;
import ru.brirolor.meetup.network.mapper.ReportQuestionMapper$$Factory;
import ru.brirolor.meetup.network.mapper.SectionMapper$$Factory;
import ru.brirolor.meetup.network.mapper.SettingsMapper$$Factory;
import ru.brirolor.meetup.network.mapper.SpeakerMapper$$Factory;
import ru.brirolor.meetup.network.mapper.UserMapper$$Factory;
import ru.brirolor.meetup.notification.NotificationFactory$$Factory;
import ru.brirolor.meetup.notification.NotificationManager$$Factory;
import ru.brirolor.meetup.presentation.chat.ChatViewModel$$Factory;
import ru.brirolor.meetup.presentation.common.DataErrorHandler$$Factory;
import ru.brirolor.meetup.presentation.conference.ConferenceDetailsViewModel$$Factory;
import ru.brirolor.meetup.presentation.conference.ConferenceListViewModel$$Factory;
import ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel$$Factory;
import ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel$$Factory;
import ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel$$Factory;
import ru.brirolor.meetup.presentation.contact.ContactListViewModel$$Factory;
import ru.brirolor.meetup.presentation.favorites.FavoritesViewModel$$Factory;
import ru.brirolor.meetup.presentation.login.LoginViewModel$$Factory;
import ru.brirolor.meetup.presentation.main.MainViewModel$$Factory;
import ru.brirolor.meetup.presentation.map.MapViewModel$$Factory;
import ru.brirolor.meetup.presentation.news.NewsListViewModel$$Factory;
import ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel$$Factory;
import ru.brirolor.meetup.presentation.partner.PartnerListViewModel$$Factory;
import ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel$$Factory;
import ru.brirolor.meetup.presentation.profile.ProfileViewModel$$Factory;
import ru.brirolor.meetup.presentation.promotion.PromotionListViewModel$$Factory;
import ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel$$Factory;
import ru.brirolor.meetup.presentation.quest.QuestCodeScanViewModel$$Factory;
import ru.brirolor.meetup.presentation.quest.QuestViewModel$$Factory;
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel$$Factory;
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel$$Factory;
import ru.brirolor.meetup.presentation.report.ReportDetailsViewModel$$Factory;
import ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel$$Factory;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel$$Factory;
import ru.brirolor.meetup.repository.AuthRepository$$Factory;
import ru.brirolor.meetup.repository.ChatRepository$$Factory;
import ru.brirolor.meetup.repository.ConferenceRepository$$Factory;
import ru.brirolor.meetup.repository.ConsultationRepository$$Factory;
import ru.brirolor.meetup.repository.ContactRepository$$Factory;
import ru.brirolor.meetup.repository.MapRepository$$Factory;
import ru.brirolor.meetup.repository.NewsRepository$$Factory;
import ru.brirolor.meetup.repository.PartnerRepository$$Factory;
import ru.brirolor.meetup.repository.PhotoRepository$$Factory;
import ru.brirolor.meetup.repository.PromotionRepository$$Factory;
import ru.brirolor.meetup.repository.ProtectedPreferences$$Factory;
import ru.brirolor.meetup.repository.QuestionnaireRepository$$Factory;
import ru.brirolor.meetup.repository.ReportQuestionsRepository$$Factory;
import ru.brirolor.meetup.repository.ReportRepository$$Factory;
import ru.brirolor.meetup.repository.SectionRepository$$Factory;
import ru.brirolor.meetup.repository.SessionRepository$$Factory;
import ru.brirolor.meetup.repository.SettingsRepository$$Factory;
import ru.brirolor.meetup.repository.SpeakerRepository$$Factory;
import ru.brirolor.meetup.repository.SyncRepository$$Factory;
import ru.brirolor.meetup.repository.UserRepository$$Factory;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Global factory registry containing no reflection factories.
 * All the factories will be statically instantiated using a Factory generated class per injectable class.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {

  /**
   * Keyed by Class.getName(), so a key must match that string exactly; a nested class would need
   * the Outer$Inner form. The map is written only while the constructor runs and is only read
   * after that. Its values are the case labels of getFromGroup0, from 0 to 94 here.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  /**
   * All registration happens during construction, so lookups never fill the map lazily. Once this
   * returns, the registry answers for all 95 names.
   */
  public FactoryRegistry() {
    // Java would run the AbstractFactoryRegistry constructor first in any case; the explicit call
    // makes the order visible: base state exists before registerGroup0 fills the map.
    super();
    // Only group 0 is registered because every index is below 200. A name given index 200 or more
    // would need its own group method and a branch in getFromThisRegistry, since that method
    // rejects any group but 0.
    registerGroup0();
  }

  /**
   * Assigns consecutive indices from 0 in alphabetical order of the full class name, which keeps
   * each package together. HashMap.put replaces a value on a repeated key, so a name listed twice
   * would keep only its later index, and lookup could no longer reach the earlier case in
   * getFromGroup0.
   */
  private void registerGroup0() {
    // Index 0 is a real entry: getFromThisRegistry detects a missing name by a null Integer, not
    // by a zero value.
    classNameToIndex.put("ru.brirolor.meetup.analytics.Analytics", 0);
    // Entries 1 to 8 are the di.provider classes, ordered by full name like every other entry.
    classNameToIndex.put("ru.brirolor.meetup.di.provider.CrashTrackerProvider", 1);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.PassportApiClientProvider", 2);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.PassportApiProvider", 3);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.PreferencesProvider", 4);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.ProtectedPreferencesProvider", 5);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.ServiceApiClientProvider", 6);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.ServiceApiProvider", 7);
    classNameToIndex.put("ru.brirolor.meetup.di.provider.WebsocketClientProvider", 8);
    // Interactors take 9 to 29. Inserting a name in the middle of the alphabet would shift every
    // later number, and the map and the switch would both have to be renumbered together.
    classNameToIndex.put("ru.brirolor.meetup.interactor.auth.AuthInteractor", 9);
    classNameToIndex.put("ru.brirolor.meetup.interactor.auth.CredentialsFormatter", 10);
    classNameToIndex.put("ru.brirolor.meetup.interactor.chat.ChatInteractor", 11);
    classNameToIndex.put("ru.brirolor.meetup.interactor.conference.ConferenceInteractor", 12);
    classNameToIndex.put("ru.brirolor.meetup.interactor.consultation.ConsultationInteractor", 13);
    classNameToIndex.put("ru.brirolor.meetup.interactor.contact.ContactInteractor", 14);
    classNameToIndex.put("ru.brirolor.meetup.interactor.date.DateInteractor", 15);
    classNameToIndex.put("ru.brirolor.meetup.interactor.feature.FeatureInteractor", 16);
    classNameToIndex.put("ru.brirolor.meetup.interactor.map.MapInteractor", 17);
    classNameToIndex.put("ru.brirolor.meetup.interactor.news.NewsInteractor", 18);
    classNameToIndex.put("ru.brirolor.meetup.interactor.partner.PartnerInteractor", 19);
    classNameToIndex.put("ru.brirolor.meetup.interactor.promotion.PromotionInteractor", 20);
    classNameToIndex.put("ru.brirolor.meetup.interactor.quest.QuestInteractor", 21);
    classNameToIndex.put("ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor", 22);
    classNameToIndex.put("ru.brirolor.meetup.interactor.report.ReportInteractor", 23);
    classNameToIndex.put("ru.brirolor.meetup.interactor.report.ReportNotificationInteractor", 24);
    classNameToIndex.put("ru.brirolor.meetup.interactor.report.ReportQuestionInteractor", 25);
    classNameToIndex.put("ru.brirolor.meetup.interactor.section.SectionInteractor", 26);
    classNameToIndex.put("ru.brirolor.meetup.interactor.speaker.SpeakerInteractor", 27);
    classNameToIndex.put("ru.brirolor.meetup.interactor.user.UserInteractor", 28);
    classNameToIndex.put("ru.brirolor.meetup.interactor.websocket.WebsocketInteractor", 29);
    classNameToIndex.put("ru.brirolor.meetup.network.PassportInterceptor", 30);
    classNameToIndex.put("ru.brirolor.meetup.network.ServiceInterceptor", 31);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ChatMessageMapper", 32);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ConferenceMapper", 33);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ConsultationMapper", 34);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ContactMapper", 35);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.MapMapper", 36);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.NewsMapper", 37);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.PartnerMapper", 38);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.PromotionMapper", 39);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.QuestionnaireMapper", 40);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ReportMapper", 41);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.ReportQuestionMapper", 42);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.SectionMapper", 43);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.SettingsMapper", 44);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.SpeakerMapper", 45);
    classNameToIndex.put("ru.brirolor.meetup.network.mapper.UserMapper", 46);
    classNameToIndex.put("ru.brirolor.meetup.notification.NotificationFactory", 47);
    classNameToIndex.put("ru.brirolor.meetup.notification.NotificationManager", 48);
    classNameToIndex.put("ru.brirolor.meetup.presentation.chat.ChatViewModel", 49);
    // DataErrorHandler gets 50, between the chat and conference view models, because ordering
    // follows the full name (presentation.common), not the kind of class.
    classNameToIndex.put("ru.brirolor.meetup.presentation.common.DataErrorHandler", 50);
    classNameToIndex.put("ru.brirolor.meetup.presentation.conference.ConferenceDetailsViewModel", 51);
    classNameToIndex.put("ru.brirolor.meetup.presentation.conference.ConferenceListViewModel", 52);
    classNameToIndex.put("ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel", 53);
    classNameToIndex.put("ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel", 54);
    classNameToIndex.put("ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel", 55);
    classNameToIndex.put("ru.brirolor.meetup.presentation.contact.ContactListViewModel", 56);
    classNameToIndex.put("ru.brirolor.meetup.presentation.favorites.FavoritesViewModel", 57);
    classNameToIndex.put("ru.brirolor.meetup.presentation.login.LoginViewModel", 58);
    classNameToIndex.put("ru.brirolor.meetup.presentation.main.MainViewModel", 59);
    classNameToIndex.put("ru.brirolor.meetup.presentation.map.MapViewModel", 60);
    classNameToIndex.put("ru.brirolor.meetup.presentation.news.NewsListViewModel", 61);
    classNameToIndex.put("ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel", 62);
    classNameToIndex.put("ru.brirolor.meetup.presentation.partner.PartnerListViewModel", 63);
    classNameToIndex.put("ru.brirolor.meetup.presentation.profile.ProfileModifyViewModel", 64);
    classNameToIndex.put("ru.brirolor.meetup.presentation.profile.ProfileViewModel", 65);
    classNameToIndex.put("ru.brirolor.meetup.presentation.promotion.PromotionListViewModel", 66);
    classNameToIndex.put("ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel", 67);
    classNameToIndex.put("ru.brirolor.meetup.presentation.quest.QuestCodeScanViewModel", 68);
    classNameToIndex.put("ru.brirolor.meetup.presentation.quest.QuestViewModel", 69);
    classNameToIndex.put("ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel", 70);
    classNameToIndex.put("ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel", 71);
    classNameToIndex.put("ru.brirolor.meetup.presentation.report.ReportDetailsViewModel", 72);
    classNameToIndex.put("ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel", 73);
    classNameToIndex.put("ru.brirolor.meetup.presentation.schedule.ScheduleViewModel", 74);
    // Repository entries run from 75 to 94 and close the list, so a package later in the alphabet
    // would continue from 95.
    classNameToIndex.put("ru.brirolor.meetup.repository.AuthRepository", 75);
    classNameToIndex.put("ru.brirolor.meetup.repository.ChatRepository", 76);
    classNameToIndex.put("ru.brirolor.meetup.repository.ConferenceRepository", 77);
    classNameToIndex.put("ru.brirolor.meetup.repository.ConsultationRepository", 78);
    classNameToIndex.put("ru.brirolor.meetup.repository.ContactRepository", 79);
    classNameToIndex.put("ru.brirolor.meetup.repository.MapRepository", 80);
    classNameToIndex.put("ru.brirolor.meetup.repository.NewsRepository", 81);
    classNameToIndex.put("ru.brirolor.meetup.repository.PartnerRepository", 82);
    classNameToIndex.put("ru.brirolor.meetup.repository.PhotoRepository", 83);
    classNameToIndex.put("ru.brirolor.meetup.repository.PromotionRepository", 84);
    // ProtectedPreferences here and ProtectedPreferencesProvider at 5 are separate keys because
    // their full names differ, so each maps to its own factory.
    classNameToIndex.put("ru.brirolor.meetup.repository.ProtectedPreferences", 85);
    classNameToIndex.put("ru.brirolor.meetup.repository.QuestionnaireRepository", 86);
    classNameToIndex.put("ru.brirolor.meetup.repository.ReportQuestionsRepository", 87);
    classNameToIndex.put("ru.brirolor.meetup.repository.ReportRepository", 88);
    classNameToIndex.put("ru.brirolor.meetup.repository.SectionRepository", 89);
    classNameToIndex.put("ru.brirolor.meetup.repository.SessionRepository", 90);
    classNameToIndex.put("ru.brirolor.meetup.repository.SettingsRepository", 91);
    classNameToIndex.put("ru.brirolor.meetup.repository.SpeakerRepository", 92);
    classNameToIndex.put("ru.brirolor.meetup.repository.SyncRepository", 93);
    // 94 is the highest index. A new name would take 95 and would need case 95 in getFromGroup0;
    // without it, lookups of that name fall through to the child registries.
    classNameToIndex.put("ru.brirolor.meetup.repository.UserRepository", 94);
  }

  /**
   * Tries this registry first and asks the child registries only on a miss, so a class registered
   * here shadows any factory a child has for the same class. Example:
   * getFactory(UserRepository.class) finds 94 and returns a new UserRepository$$Factory without
   * consulting any child.
   */
  @Override
  public <T> Factory<T> getFactory(Class<T> clazz) {
    // Null from here covers every miss: the name is absent, its index is outside group 0, or its
    // index has no case.
    Factory<T> factory = getFromThisRegistry(clazz);
    if (factory == null) {
      // Inherited from AbstractFactoryRegistry; whatever it returns is passed back to the caller
      // unchanged.
      factory = getFactoryInChildrenRegistries(clazz);
    }
    return factory;
  }

  /**
   * Resolves by name rather than by the Class object, so the result depends only on
   * Class.getName() matching a key exactly. A null clazz throws NullPointerException at getName().
   * Example: String.class yields java.lang.String, which is not a key, so this returns null.
   */
  private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
    Integer factoryIndex = classNameToIndex.get(clazz.getName());
    // An absent name is a normal miss, not an error; getFactory then asks the child registries.
    if (factoryIndex == null) {
      return null;
    }
    // Integer division picks the group of 200 indices. For example, 94 / 200 = 0 (group 0), while
    // 200 / 200 = 1. A negative index also yields 0 because Java division truncates toward zero.
    int groupIndex = factoryIndex / 200;
    // With indices from 0 to 94 this check always passes today. It matters for entries numbered
    // 200 or more, which getFromGroup0 has no cases for: returning null sends the caller to the
    // child registries.
    if(groupIndex != 0) {
      return null;
    }
    // factoryIndex is unboxed to int here; it cannot be null at this point because the null case
    // returned earlier.
    return getFromGroup0(factoryIndex);
  }

  /**
   * Builds a new factory object on every call, so two lookups of the same class return two
   * distinct factory instances; this registry keeps no cache. The cast to Factory<T> is unchecked
   * because of erasure, so nothing checks that T matches. If a name were paired with the wrong
   * case number, the mismatch would only surface later, as a ClassCastException where the built
   * object is used.
   */
  private <T> Factory<T> getFromGroup0(int index) {
    // Each case number must equal the value stored for that class's name in registerGroup0; this
    // switch is the only link between a name and its factory type.
    switch(index) {
      // Example: Analytics is stored under index 0, so getFactory(Analytics.class) ends here.
      case 0: return (Factory<T>) new Analytics$$Factory();
      case 1: return (Factory<T>) new CrashTrackerProvider$$Factory();
      case 2: return (Factory<T>) new PassportApiClientProvider$$Factory();
      case 3: return (Factory<T>) new PassportApiProvider$$Factory();
      case 4: return (Factory<T>) new PreferencesProvider$$Factory();
      case 5: return (Factory<T>) new ProtectedPreferencesProvider$$Factory();
      case 6: return (Factory<T>) new ServiceApiClientProvider$$Factory();
      case 7: return (Factory<T>) new ServiceApiProvider$$Factory();
      case 8: return (Factory<T>) new WebsocketClientProvider$$Factory();
      // Cases follow the same alphabetical order as the map and the imports, so the three lists
      // can be checked against each other line by line.
      case 9: return (Factory<T>) new AuthInteractor$$Factory();
      case 10: return (Factory<T>) new CredentialsFormatter$$Factory();
      case 11: return (Factory<T>) new ChatInteractor$$Factory();
      case 12: return (Factory<T>) new ConferenceInteractor$$Factory();
      case 13: return (Factory<T>) new ConsultationInteractor$$Factory();
      case 14: return (Factory<T>) new ContactInteractor$$Factory();
      case 15: return (Factory<T>) new DateInteractor$$Factory();
      case 16: return (Factory<T>) new FeatureInteractor$$Factory();
      case 17: return (Factory<T>) new MapInteractor$$Factory();
      case 18: return (Factory<T>) new NewsInteractor$$Factory();
      case 19: return (Factory<T>) new PartnerInteractor$$Factory();
      case 20: return (Factory<T>) new PromotionInteractor$$Factory();
      case 21: return (Factory<T>) new QuestInteractor$$Factory();
      case 22: return (Factory<T>) new QuestionnaireInteractor$$Factory();
      case 23: return (Factory<T>) new ReportInteractor$$Factory();
      case 24: return (Factory<T>) new ReportNotificationInteractor$$Factory();
      case 25: return (Factory<T>) new ReportQuestionInteractor$$Factory();
      case 26: return (Factory<T>) new SectionInteractor$$Factory();
      case 27: return (Factory<T>) new SpeakerInteractor$$Factory();
      case 28: return (Factory<T>) new UserInteractor$$Factory();
      case 29: return (Factory<T>) new WebsocketInteractor$$Factory();
      case 30: return (Factory<T>) new PassportInterceptor$$Factory();
      case 31: return (Factory<T>) new ServiceInterceptor$$Factory();
      case 32: return (Factory<T>) new ChatMessageMapper$$Factory();
      case 33: return (Factory<T>) new ConferenceMapper$$Factory();
      case 34: return (Factory<T>) new ConsultationMapper$$Factory();
      case 35: return (Factory<T>) new ContactMapper$$Factory();
      case 36: return (Factory<T>) new MapMapper$$Factory();
      case 37: return (Factory<T>) new NewsMapper$$Factory();
      case 38: return (Factory<T>) new PartnerMapper$$Factory();
      case 39: return (Factory<T>) new PromotionMapper$$Factory();
      case 40: return (Factory<T>) new QuestionnaireMapper$$Factory();
      case 41: return (Factory<T>) new ReportMapper$$Factory();
      case 42: return (Factory<T>) new ReportQuestionMapper$$Factory();
      case 43: return (Factory<T>) new SectionMapper$$Factory();
      case 44: return (Factory<T>) new SettingsMapper$$Factory();
      case 45: return (Factory<T>) new SpeakerMapper$$Factory();
      case 46: return (Factory<T>) new UserMapper$$Factory();
      case 47: return (Factory<T>) new NotificationFactory$$Factory();
      case 48: return (Factory<T>) new NotificationManager$$Factory();
      case 49: return (Factory<T>) new ChatViewModel$$Factory();
      case 50: return (Factory<T>) new DataErrorHandler$$Factory();
      case 51: return (Factory<T>) new ConferenceDetailsViewModel$$Factory();
      case 52: return (Factory<T>) new ConferenceListViewModel$$Factory();
      case 53: return (Factory<T>) new ConsultationCreateViewModel$$Factory();
      case 54: return (Factory<T>) new ConsultationDetailsViewModel$$Factory();
      case 55: return (Factory<T>) new ConsultationListViewModel$$Factory();
      case 56: return (Factory<T>) new ContactListViewModel$$Factory();
      case 57: return (Factory<T>) new FavoritesViewModel$$Factory();
      case 58: return (Factory<T>) new LoginViewModel$$Factory();
      case 59: return (Factory<T>) new MainViewModel$$Factory();
      case 60: return (Factory<T>) new MapViewModel$$Factory();
      case 61: return (Factory<T>) new NewsListViewModel$$Factory();
      case 62: return (Factory<T>) new PartnerDetailsViewModel$$Factory();
      case 63: return (Factory<T>) new PartnerListViewModel$$Factory();
      case 64: return (Factory<T>) new ProfileModifyViewModel$$Factory();
      case 65: return (Factory<T>) new ProfileViewModel$$Factory();
      case 66: return (Factory<T>) new PromotionListViewModel$$Factory();
      case 67: return (Factory<T>) new PromotionRequestViewModel$$Factory();
      case 68: return (Factory<T>) new QuestCodeScanViewModel$$Factory();
      case 69: return (Factory<T>) new QuestViewModel$$Factory();
      case 70: return (Factory<T>) new QuestionnaireListViewModel$$Factory();
      case 71: return (Factory<T>) new QuestionnaireQuestionViewModel$$Factory();
      case 72: return (Factory<T>) new ReportDetailsViewModel$$Factory();
      case 73: return (Factory<T>) new ReportQuestionsViewModel$$Factory();
      case 74: return (Factory<T>) new ScheduleViewModel$$Factory();
      case 75: return (Factory<T>) new AuthRepository$$Factory();
      case 76: return (Factory<T>) new ChatRepository$$Factory();
      case 77: return (Factory<T>) new ConferenceRepository$$Factory();
      case 78: return (Factory<T>) new ConsultationRepository$$Factory();
      case 79: return (Factory<T>) new ContactRepository$$Factory();
      case 80: return (Factory<T>) new MapRepository$$Factory();
      case 81: return (Factory<T>) new NewsRepository$$Factory();
      case 82: return (Factory<T>) new PartnerRepository$$Factory();
      case 83: return (Factory<T>) new PhotoRepository$$Factory();
      case 84: return (Factory<T>) new PromotionRepository$$Factory();
      // Case 85 builds the factory for repository.ProtectedPreferences;
      // ProtectedPreferencesProvider is case 5.
      case 85: return (Factory<T>) new ProtectedPreferences$$Factory();
      case 86: return (Factory<T>) new QuestionnaireRepository$$Factory();
      case 87: return (Factory<T>) new ReportQuestionsRepository$$Factory();
      case 88: return (Factory<T>) new ReportRepository$$Factory();
      case 89: return (Factory<T>) new SectionRepository$$Factory();
      case 90: return (Factory<T>) new SessionRepository$$Factory();
      case 91: return (Factory<T>) new SettingsRepository$$Factory();
      case 92: return (Factory<T>) new SpeakerRepository$$Factory();
      case 93: return (Factory<T>) new SyncRepository$$Factory();
      // The last case; it pairs with the final map entry, index 94.
      case 94: return (Factory<T>) new UserRepository$$Factory();
    }
    // Reached for any index without a case, such as 95 if a name were registered with no matching
    // case. The null then sends getFactory to the child registries.
    return null;
  }
}
