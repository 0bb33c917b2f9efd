/*
 * Maps Android data binding layout resource ids to this app's binding classes, and turns a view's
 * root tag back into a layout id. A static table turns each R.layout id into a private number from
 * 1 to 48. getDataBinder switches on that number, checks that the view's tag names the same
 * layout, and wraps the view in the matching binding. getLayoutId goes the other way: it parses a
 * tag into an R.layout field name, reads that field by reflection and keeps the id only if the
 * table holds it. convertBrIdToString reads from a second table of variable names, and
 * collectDependencies returns one further mapper from the library's base adapters package.
 */
package ru.brirolor.meetup;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.brirolor.meetup.databinding.ActivityMainBindingImpl;
import ru.brirolor.meetup.databinding.FragmentChatBindingImpl;
import ru.brirolor.meetup.databinding.FragmentConferenceDetailsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentConferenceListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentConsultationCreateBindingImpl;
import ru.brirolor.meetup.databinding.FragmentConsultationDetailsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentConsultationListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentContactListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentFavoritesBindingImpl;
import ru.brirolor.meetup.databinding.FragmentLoginConferenceBindingImpl;
import ru.brirolor.meetup.databinding.FragmentLoginEventsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentMapBindingImpl;
import ru.brirolor.meetup.databinding.FragmentNewsListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentPartnerDetailsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentPartnerListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentProfileBindingImpl;
import ru.brirolor.meetup.databinding.FragmentProfileModifyBindingImpl;
import ru.brirolor.meetup.databinding.FragmentPromotionListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentPromotionRequestBindingImpl;
import ru.brirolor.meetup.databinding.FragmentQuestBindingImpl;
import ru.brirolor.meetup.databinding.FragmentQuestCodeScanBindingImpl;
import ru.brirolor.meetup.databinding.FragmentQuestionnaireListBindingImpl;
import ru.brirolor.meetup.databinding.FragmentQuestionnaireQuestionBindingImpl;
import ru.brirolor.meetup.databinding.FragmentReportDetailsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentReportQuestionsBindingImpl;
import ru.brirolor.meetup.databinding.FragmentScheduleBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemChatMessageOwnBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemChatMessageStrangerBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemConferenceBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemConferenceGroupBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemConsultationBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemContactBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemFavoritesReportBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemMapFloorBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemNewsBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemPartnerGroupBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemPartnerGroupHeaderBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemPromotionBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemQuestionnaireBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemQuestionnaireOptionBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemReportQuestionBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemReportQuestionHeaderBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemReportSpeakerBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemScheduleBreakBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemScheduleDayBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemScheduleDaySelectBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemScheduleReportBindingImpl;
import ru.brirolor.meetup.databinding.ViewItemScheduleSectionBindingImpl;

/**
 * Holds no instance state: every method reads only the two static tables, so all instances behave
 * alike and the tables are only read after class initialization fills them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers run from 1 to 48 with no gaps, one per layout. None is 0, because the
   * lookup table answers 0 for an id it does not hold, and both getDataBinder and getLayoutId read
   * 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTCHAT = 2;

  private static final int LAYOUT_FRAGMENTCONFERENCEDETAILS = 3;

  private static final int LAYOUT_FRAGMENTCONFERENCELIST = 4;

  private static final int LAYOUT_FRAGMENTCONSULTATIONCREATE = 5;

  private static final int LAYOUT_FRAGMENTCONSULTATIONDETAILS = 6;

  private static final int LAYOUT_FRAGMENTCONSULTATIONLIST = 7;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 8;

  private static final int LAYOUT_FRAGMENTFAVORITES = 9;

  private static final int LAYOUT_FRAGMENTLOGINCONFERENCE = 10;

  private static final int LAYOUT_FRAGMENTLOGINEVENTS = 11;

  private static final int LAYOUT_FRAGMENTMAP = 12;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 13;

  private static final int LAYOUT_FRAGMENTPARTNERDETAILS = 14;

  private static final int LAYOUT_FRAGMENTPARTNERLIST = 15;

  private static final int LAYOUT_FRAGMENTPROFILE = 16;

  private static final int LAYOUT_FRAGMENTPROFILEMODIFY = 17;

  private static final int LAYOUT_FRAGMENTPROMOTIONLIST = 18;

  private static final int LAYOUT_FRAGMENTPROMOTIONREQUEST = 19;

  private static final int LAYOUT_FRAGMENTQUEST = 20;

  private static final int LAYOUT_FRAGMENTQUESTCODESCAN = 21;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRELIST = 22;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREQUESTION = 23;

  private static final int LAYOUT_FRAGMENTREPORTDETAILS = 24;

  private static final int LAYOUT_FRAGMENTREPORTQUESTIONS = 25;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 26;

  /**
   * A new layout needs three things: a positive number unused above, a put in the static block,
   * and a case in getDataBinder's switch. If the put is missing, the lookup gives 0 and
   * getDataBinder returns null. If the case is missing, the switch matches nothing and the method
   * also returns null.
   */
  private static final int LAYOUT_VIEWITEMCHATMESSAGEOWN = 27;

  private static final int LAYOUT_VIEWITEMCHATMESSAGESTRANGER = 28;

  private static final int LAYOUT_VIEWITEMCONFERENCE = 29;

  private static final int LAYOUT_VIEWITEMCONFERENCEGROUP = 30;

  private static final int LAYOUT_VIEWITEMCONSULTATION = 31;

  private static final int LAYOUT_VIEWITEMCONTACT = 32;

  private static final int LAYOUT_VIEWITEMFAVORITESREPORT = 33;

  private static final int LAYOUT_VIEWITEMMAPFLOOR = 34;

  private static final int LAYOUT_VIEWITEMNEWS = 35;

  private static final int LAYOUT_VIEWITEMPARTNERGROUP = 36;

  private static final int LAYOUT_VIEWITEMPARTNERGROUPHEADER = 37;

  private static final int LAYOUT_VIEWITEMPROMOTION = 38;

  private static final int LAYOUT_VIEWITEMQUESTIONNAIRE = 39;

  private static final int LAYOUT_VIEWITEMQUESTIONNAIREOPTION = 40;

  private static final int LAYOUT_VIEWITEMREPORTQUESTION = 41;

  private static final int LAYOUT_VIEWITEMREPORTQUESTIONHEADER = 42;

  private static final int LAYOUT_VIEWITEMREPORTSPEAKER = 43;

  private static final int LAYOUT_VIEWITEMSCHEDULEBREAK = 44;

  private static final int LAYOUT_VIEWITEMSCHEDULEDAY = 45;

  private static final int LAYOUT_VIEWITEMSCHEDULEDAYSELECT = 46;

  private static final int LAYOUT_VIEWITEMSCHEDULEREPORT = 47;

  private static final int LAYOUT_VIEWITEMSCHEDULESECTION = 48;

  /**
   * Keyed by R.layout resource id, with the private number as value. The capacity of 48 matches
   * the 48 put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once, when the class is initialized, before any method can read the table.
    // SparseIntArray.put replaces an existing value, so an R.layout id registered twice would keep
    // only its last number; each id appears once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_conference_details, LAYOUT_FRAGMENTCONFERENCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_conference_list, LAYOUT_FRAGMENTCONFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_consultation_create, LAYOUT_FRAGMENTCONSULTATIONCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_consultation_details, LAYOUT_FRAGMENTCONSULTATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_consultation_list, LAYOUT_FRAGMENTCONSULTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_login_conference, LAYOUT_FRAGMENTLOGINCONFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_login_events, LAYOUT_FRAGMENTLOGINEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_partner_details, LAYOUT_FRAGMENTPARTNERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_partner_list, LAYOUT_FRAGMENTPARTNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_profile_modify, LAYOUT_FRAGMENTPROFILEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_promotion_list, LAYOUT_FRAGMENTPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_promotion_request, LAYOUT_FRAGMENTPROMOTIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_quest, LAYOUT_FRAGMENTQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_quest_code_scan, LAYOUT_FRAGMENTQUESTCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_questionnaire_list, LAYOUT_FRAGMENTQUESTIONNAIRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_questionnaire_question, LAYOUT_FRAGMENTQUESTIONNAIREQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_report_details, LAYOUT_FRAGMENTREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_report_questions, LAYOUT_FRAGMENTREPORTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    // Example: get(R.layout.view_item_chat_message_own) gives 27, and getDataBinder's switch sends
    // 27 to the case that builds ViewItemChatMessageOwnBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_chat_message_own, LAYOUT_VIEWITEMCHATMESSAGEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_chat_message_stranger, LAYOUT_VIEWITEMCHATMESSAGESTRANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_conference, LAYOUT_VIEWITEMCONFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_conference_group, LAYOUT_VIEWITEMCONFERENCEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_consultation, LAYOUT_VIEWITEMCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_contact, LAYOUT_VIEWITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_favorites_report, LAYOUT_VIEWITEMFAVORITESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_map_floor, LAYOUT_VIEWITEMMAPFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_news, LAYOUT_VIEWITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_partner_group, LAYOUT_VIEWITEMPARTNERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_partner_group_header, LAYOUT_VIEWITEMPARTNERGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_promotion, LAYOUT_VIEWITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_questionnaire, LAYOUT_VIEWITEMQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_questionnaire_option, LAYOUT_VIEWITEMQUESTIONNAIREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_report_question, LAYOUT_VIEWITEMREPORTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_report_question_header, LAYOUT_VIEWITEMREPORTQUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_report_speaker, LAYOUT_VIEWITEMREPORTSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_schedule_break, LAYOUT_VIEWITEMSCHEDULEBREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_schedule_day, LAYOUT_VIEWITEMSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_schedule_day_select, LAYOUT_VIEWITEMSCHEDULEDAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_schedule_report, LAYOUT_VIEWITEMSCHEDULEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.brirolor.meetup.R.layout.view_item_schedule_section, LAYOUT_VIEWITEMSCHEDULESECTION);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null without touching the
   * view when layoutId is not in the table. For any of the 48 registered layouts it either returns
   * a new binding or throws, because every number the table holds has a case below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id with no entry, so an unregistered resource id lands on
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value the table can give, 1 to 48, passes this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of other layouts are
      // never asked for a tag here.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, not the IllegalArgumentException used for a
      // wrong tag, so code that catches only the latter will not see this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against one fixed tag of the form "layout/<name>_0". The literal is the
      // receiver of equals, so a tag that is not a String, or that names another layout, simply
      // fails the test instead of raising ClassCastException. It then reaches the
      // IllegalArgumentException, which quotes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: layoutId R.layout.activity_main gives 1 from the table. A view tagged
          // "layout/activity_main_0" gets an ActivityMainBindingImpl. A view tagged
          // "layout/fragment_chat_0" throws with that tag in the message, even though
          // fragment_chat is registered too.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          // The throw ends the case, so control never falls through into the next layout's check.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        // The details and list layouts below share the prefix "fragment_conference_", but equals
        // needs the whole tag, so neither can be bound with the other's class.
        case  LAYOUT_FRAGMENTCONFERENCEDETAILS: {
          if ("layout/fragment_conference_details_0".equals(tag)) {
            return new FragmentConferenceDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conference_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFERENCELIST: {
          if ("layout/fragment_conference_list_0".equals(tag)) {
            return new FragmentConferenceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conference_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTATIONCREATE: {
          if ("layout/fragment_consultation_create_0".equals(tag)) {
            return new FragmentConsultationCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consultation_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTATIONDETAILS: {
          if ("layout/fragment_consultation_details_0".equals(tag)) {
            return new FragmentConsultationDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consultation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTATIONLIST: {
          if ("layout/fragment_consultation_list_0".equals(tag)) {
            return new FragmentConsultationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consultation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCONFERENCE: {
          if ("layout/fragment_login_conference_0".equals(tag)) {
            return new FragmentLoginConferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_conference is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEVENTS: {
          if ("layout/fragment_login_events_0".equals(tag)) {
            return new FragmentLoginEventsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLIST: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERDETAILS: {
          if ("layout/fragment_partner_details_0".equals(tag)) {
            return new FragmentPartnerDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERLIST: {
          if ("layout/fragment_partner_list_0".equals(tag)) {
            return new FragmentPartnerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEMODIFY: {
          if ("layout/fragment_profile_modify_0".equals(tag)) {
            return new FragmentProfileModifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONLIST: {
          if ("layout/fragment_promotion_list_0".equals(tag)) {
            return new FragmentPromotionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONREQUEST: {
          if ("layout/fragment_promotion_request_0".equals(tag)) {
            return new FragmentPromotionRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_request is invalid. Received: " + tag);
        }
        // The match is exact, not by prefix, so a view tagged "layout/fragment_quest_code_scan_0"
        // fails here and throws, rather than being bound as a fragment_quest.
        case  LAYOUT_FRAGMENTQUEST: {
          if ("layout/fragment_quest_0".equals(tag)) {
            return new FragmentQuestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quest is invalid. Received: " + tag);
        }
        // Number 21 is reached only when the caller passes R.layout.fragment_quest_code_scan
        // itself; the tag then has to carry the full name as well.
        case  LAYOUT_FRAGMENTQUESTCODESCAN: {
          if ("layout/fragment_quest_code_scan_0".equals(tag)) {
            return new FragmentQuestCodeScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quest_code_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRELIST: {
          if ("layout/fragment_questionnaire_list_0".equals(tag)) {
            return new FragmentQuestionnaireListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREQUESTION: {
          if ("layout/fragment_questionnaire_question_0".equals(tag)) {
            return new FragmentQuestionnaireQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTDETAILS: {
          if ("layout/fragment_report_details_0".equals(tag)) {
            return new FragmentReportDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTQUESTIONS: {
          if ("layout/fragment_report_questions_0".equals(tag)) {
            return new FragmentReportQuestionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        // The own and stranger chat message layouts have separate numbers and tags. A view
        // inflated from one but passed with the other's layout id fails the tag test and throws,
        // instead of getting the wrong binding class.
        case  LAYOUT_VIEWITEMCHATMESSAGEOWN: {
          if ("layout/view_item_chat_message_own_0".equals(tag)) {
            return new ViewItemChatMessageOwnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_chat_message_own is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCHATMESSAGESTRANGER: {
          if ("layout/view_item_chat_message_stranger_0".equals(tag)) {
            return new ViewItemChatMessageStrangerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_chat_message_stranger is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONFERENCE: {
          if ("layout/view_item_conference_0".equals(tag)) {
            return new ViewItemConferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_conference is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONFERENCEGROUP: {
          if ("layout/view_item_conference_group_0".equals(tag)) {
            return new ViewItemConferenceGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_conference_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONSULTATION: {
          if ("layout/view_item_consultation_0".equals(tag)) {
            return new ViewItemConsultationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONTACT: {
          if ("layout/view_item_contact_0".equals(tag)) {
            return new ViewItemContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFAVORITESREPORT: {
          if ("layout/view_item_favorites_report_0".equals(tag)) {
            return new ViewItemFavoritesReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_favorites_report is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMMAPFLOOR: {
          if ("layout/view_item_map_floor_0".equals(tag)) {
            return new ViewItemMapFloorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_map_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNEWS: {
          if ("layout/view_item_news_0".equals(tag)) {
            return new ViewItemNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPARTNERGROUP: {
          if ("layout/view_item_partner_group_0".equals(tag)) {
            return new ViewItemPartnerGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_partner_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPARTNERGROUPHEADER: {
          if ("layout/view_item_partner_group_header_0".equals(tag)) {
            return new ViewItemPartnerGroupHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_partner_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTION: {
          if ("layout/view_item_promotion_0".equals(tag)) {
            return new ViewItemPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMQUESTIONNAIRE: {
          if ("layout/view_item_questionnaire_0".equals(tag)) {
            return new ViewItemQuestionnaireBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMQUESTIONNAIREOPTION: {
          if ("layout/view_item_questionnaire_option_0".equals(tag)) {
            return new ViewItemQuestionnaireOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_questionnaire_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMREPORTQUESTION: {
          if ("layout/view_item_report_question_0".equals(tag)) {
            return new ViewItemReportQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_report_question is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMREPORTQUESTIONHEADER: {
          if ("layout/view_item_report_question_header_0".equals(tag)) {
            return new ViewItemReportQuestionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_report_question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMREPORTSPEAKER: {
          if ("layout/view_item_report_speaker_0".equals(tag)) {
            return new ViewItemReportSpeakerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_report_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULEBREAK: {
          if ("layout/view_item_schedule_break_0".equals(tag)) {
            return new ViewItemScheduleBreakBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_break is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULEDAY: {
          if ("layout/view_item_schedule_day_0".equals(tag)) {
            return new ViewItemScheduleDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULEDAYSELECT: {
          if ("layout/view_item_schedule_day_select_0".equals(tag)) {
            return new ViewItemScheduleDaySelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_day_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULEREPORT: {
          if ("layout/view_item_schedule_report_0".equals(tag)) {
            return new ViewItemScheduleReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_report is invalid. Received: " + tag);
        }
        // The last case; 48 is the highest value in the table, so every registered layout has a
        // case in this switch.
        case  LAYOUT_VIEWITEMSCHEDULESECTION: {
          if ("layout/view_item_schedule_section_0".equals(tag)) {
            return new ViewItemScheduleSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for an id outside the table. On this path the
    // view and its tag are never read.
    return null;
  }

  /**
   * Variant that takes an array of root views. It never returns a binding on any path: an unknown
   * id returns null at once, and a known one has its first view's tag checked but nothing built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the id is not registered and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers always receive null from this method.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_main_0" back into its R.layout id, or 0 for a tag of
   * no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // "layout/" is seven characters long, so index 7 is the first character after the prefix. A
    // tag with no underscore gives lastIndexOf of -1, and one whose only underscore sits inside
    // the prefix region gives less than 7; both return 0 without reflection.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // Cuts the tag between the prefix and its last underscore, then reads the static int field
      // of R.layout with that name; getInt(null) works because the field is static. Example:
      // "layout/fragment_quest_code_scan_0" has its last underscore just before "0". That gives
      // "fragment_quest_code_scan", so underscores inside a name survive.
      int layoutId = ru.brirolor.meetup.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A field that exists in R.layout but has no entry in the table still maps to 0, so only the
      // 48 registered layouts come back non-zero.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in the nested table. SparseArray.get returns null for any id without an
    // entry, so ids outside 0 to 9 give null. Example: 4 gives "vm".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on every call, holding a fresh instance of the base adapters library's
   * mapper. This lists that mapper as a dependency beside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its static block runs only when convertBrIdToString first touches sKeys, not
   * when the outer class and its layout table are initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids and values are their names; the table is filled once in the static
     * block below and only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 carries "_all", the data binding name for the id that stands for every variable. The
      // named variables follow from 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "parent");
      sKeys.put(2, "item");
      sKeys.put(3, "sectionAdapter");
      sKeys.put(4, "vm");
      sKeys.put(5, "dayBinding");
      sKeys.put(6, "listener");
      sKeys.put(7, "binding");
      sKeys.put(8, "sectionBinding");
      sKeys.put(9, "reportBinding");
    }
  }
}
