package com.evvero.master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.databinding.ActivityBottomNavigationBackupBindingImpl;
import com.evvero.master.databinding.ActivityBottomNavigationBindingImpl;
import com.evvero.master.databinding.ActivityDigitalBoardPlayerBindingImpl;
import com.evvero.master.databinding.ActivityHelperBindingImpl;
import com.evvero.master.databinding.ActivityLoadScreenBindingImpl;
import com.evvero.master.databinding.ActivityMainBindingImpl;
import com.evvero.master.databinding.ActivityQuizBindingImpl;
import com.evvero.master.databinding.ActivityQuizQuestionBindingImpl;
import com.evvero.master.databinding.ActivityQuizsBindingImpl;
import com.evvero.master.databinding.ActivitySplashBindingImpl;
import com.evvero.master.databinding.ActivitySubjectdetailBindingImpl;
import com.evvero.master.databinding.ActivityTryBBindingImpl;
import com.evvero.master.databinding.FragmentAccountCreationBindingImpl;
import com.evvero.master.databinding.FragmentBookMarkBindingImpl;
import com.evvero.master.databinding.FragmentCalenderBindingImpl;
import com.evvero.master.databinding.FragmentChangePasswordBindingImpl;
import com.evvero.master.databinding.FragmentChatMessagingBackupBindingImpl;
import com.evvero.master.databinding.FragmentChatMessagingBindingImpl;
import com.evvero.master.databinding.FragmentCoursesBindingImpl;
import com.evvero.master.databinding.FragmentDashboardBindingImpl;
import com.evvero.master.databinding.FragmentDefaultCourse2BindingImpl;
import com.evvero.master.databinding.FragmentDefaultCourseBindingImpl;
import com.evvero.master.databinding.FragmentDigitalBoardBindingImpl;
import com.evvero.master.databinding.FragmentDoubtsBindingImpl;
import com.evvero.master.databinding.FragmentExoPlayerBindingImpl;
import com.evvero.master.databinding.FragmentForgotpasswordBindingImpl;
import com.evvero.master.databinding.FragmentHelpScreenBindingImpl;
import com.evvero.master.databinding.FragmentInteractionBindingImpl;
import com.evvero.master.databinding.FragmentListBindingImpl;
import com.evvero.master.databinding.FragmentLoginBindingImpl;
import com.evvero.master.databinding.FragmentOrderSummaryBindingImpl;
import com.evvero.master.databinding.FragmentOtpBindingImpl;
import com.evvero.master.databinding.FragmentPasswordBindingImpl;
import com.evvero.master.databinding.FragmentPersonalDetailsBindingImpl;
import com.evvero.master.databinding.FragmentProfileBindingImpl;
import com.evvero.master.databinding.FragmentProfileDetailBindingImpl;
import com.evvero.master.databinding.FragmentQuizDetailsBindingImpl;
import com.evvero.master.databinding.FragmentQuizLeaderBoardBindingImpl;
import com.evvero.master.databinding.FragmentQuizLeaderBoardNewBindingImpl;
import com.evvero.master.databinding.FragmentQuizListBindingImpl;
import com.evvero.master.databinding.FragmentQuizQuestionBindingImpl;
import com.evvero.master.databinding.FragmentQuizWaitBindingImpl;
import com.evvero.master.databinding.FragmentQuizdetailBindingImpl;
import com.evvero.master.databinding.FragmentQuizdetailNewBindingImpl;
import com.evvero.master.databinding.FragmentResetPasswordBindingImpl;
import com.evvero.master.databinding.FragmentResumeBindingImpl;
import com.evvero.master.databinding.FragmentSelectGradeUpdatedBindingImpl;
import com.evvero.master.databinding.FragmentSelectStreamBindingImpl;
import com.evvero.master.databinding.FragmentSelectStreamUpdatedBindingImpl;
import com.evvero.master.databinding.FragmentSelectYourGradeBindingImpl;
import com.evvero.master.databinding.FragmentSelectYourGradeTrialBindingImpl;
import com.evvero.master.databinding.FragmentSetPasswordBindingImpl;
import com.evvero.master.databinding.FragmentSignupBindingImpl;
import com.evvero.master.databinding.FragmentSldpPlayerBindingImpl;
import com.evvero.master.databinding.FragmentSubjectBindingImpl;
import com.evvero.master.databinding.FragmentSuccessBindingImpl;
import com.evvero.master.databinding.FragmentTestBindingImpl;
import com.evvero.master.databinding.FragmentTestCompletedBindingImpl;
import com.evvero.master.databinding.FragmentTestDetailBindingImpl;
import com.evvero.master.databinding.FragmentViewDocumentsBindingImpl;
import com.evvero.master.databinding.FragmentVimeoPlayerBindingImpl;
import com.evvero.master.databinding.ItemMenuTextBindingImpl;
import com.evvero.master.databinding.ItemPlaypointsViewBindingImpl;
import com.evvero.master.databinding.ItemProfileInfoViewBindingImpl;
import com.evvero.master.databinding.ItemQuizViewBindingImpl;
import com.evvero.master.databinding.ItemRecyclerViewEmptyViewBindingImpl;
import com.evvero.master.databinding.ItemRecyclerViewStreamEmptyStateBindingImpl;
import com.evvero.master.databinding.ItemRewardViewBindingImpl;
import com.evvero.master.databinding.ItemSelectGradeEmptyViewBindingImpl;
import com.evvero.master.databinding.ItemSelectGradeEmptyViewNewBindingImpl;
import com.evvero.master.databinding.ItemSelectGradeViewBindingImpl;
import com.evvero.master.databinding.ItemSelectStreamViewBindingImpl;
import com.evvero.master.databinding.ItemTransactionViewBindingImpl;
import com.evvero.master.databinding.ListStreamBindingImpl;
import com.evvero.master.databinding.OverViewDigitalBoardBindingImpl;
import com.evvero.master.databinding.OverviewDocumentViewerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes, layout tags back to resource
 * ids, and binding variable ids to their names. Four parallel tables must agree for each layout: a
 * LAYOUT_* constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder
 * switch with its exact tag string, and an entry in InnerLayoutIdLookup. A layout left out of any
 * one of them is either not bound here or fails at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run without gaps to 76. Zero is reserved because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper". Each
   * value must be unique and greater than 0, or two layouts would fall into the same switch case.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMNAVIGATION = 1;

  private static final int LAYOUT_ACTIVITYBOTTOMNAVIGATIONBACKUP = 2;

  private static final int LAYOUT_ACTIVITYDIGITALBOARDPLAYER = 3;

  private static final int LAYOUT_ACTIVITYHELPER = 4;

  private static final int LAYOUT_ACTIVITYLOADSCREEN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYQUIZ = 7;

  private static final int LAYOUT_ACTIVITYQUIZQUESTION = 8;

  private static final int LAYOUT_ACTIVITYQUIZS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSUBJECTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYTRYB = 12;

  private static final int LAYOUT_FRAGMENTACCOUNTCREATION = 13;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 14;

  private static final int LAYOUT_FRAGMENTCALENDER = 15;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTCHATMESSAGING = 17;

  private static final int LAYOUT_FRAGMENTCHATMESSAGINGBACKUP = 18;

  private static final int LAYOUT_FRAGMENTCOURSES = 19;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 20;

  private static final int LAYOUT_FRAGMENTDEFAULTCOURSE = 21;

  private static final int LAYOUT_FRAGMENTDEFAULTCOURSE2 = 22;

  private static final int LAYOUT_FRAGMENTDIGITALBOARD = 23;

  private static final int LAYOUT_FRAGMENTDOUBTS = 24;

  private static final int LAYOUT_FRAGMENTEXOPLAYER = 25;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTHELPSCREEN = 27;

  private static final int LAYOUT_FRAGMENTINTERACTION = 28;

  private static final int LAYOUT_FRAGMENTLIST = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 31;

  private static final int LAYOUT_FRAGMENTOTP = 32;

  private static final int LAYOUT_FRAGMENTPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 34;

  private static final int LAYOUT_FRAGMENTPROFILE = 35;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 36;

  private static final int LAYOUT_FRAGMENTQUIZDETAILS = 37;

  private static final int LAYOUT_FRAGMENTQUIZLEADERBOARD = 38;

  private static final int LAYOUT_FRAGMENTQUIZLEADERBOARDNEW = 39;

  private static final int LAYOUT_FRAGMENTQUIZLIST = 40;

  private static final int LAYOUT_FRAGMENTQUIZQUESTION = 41;

  private static final int LAYOUT_FRAGMENTQUIZWAIT = 42;

  private static final int LAYOUT_FRAGMENTQUIZDETAIL = 43;

  private static final int LAYOUT_FRAGMENTQUIZDETAILNEW = 44;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 45;

  private static final int LAYOUT_FRAGMENTRESUME = 46;

  private static final int LAYOUT_FRAGMENTSELECTGRADEUPDATED = 47;

  private static final int LAYOUT_FRAGMENTSELECTSTREAM = 48;

  private static final int LAYOUT_FRAGMENTSELECTSTREAMUPDATED = 49;

  private static final int LAYOUT_FRAGMENTSELECTYOURGRADE = 50;

  private static final int LAYOUT_FRAGMENTSELECTYOURGRADETRIAL = 51;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 52;

  private static final int LAYOUT_FRAGMENTSIGNUP = 53;

  private static final int LAYOUT_FRAGMENTSLDPPLAYER = 54;

  private static final int LAYOUT_FRAGMENTSUBJECT = 55;

  private static final int LAYOUT_FRAGMENTSUCCESS = 56;

  private static final int LAYOUT_FRAGMENTTEST = 57;

  private static final int LAYOUT_FRAGMENTTESTCOMPLETED = 58;

  private static final int LAYOUT_FRAGMENTTESTDETAIL = 59;

  private static final int LAYOUT_FRAGMENTVIEWDOCUMENTS = 60;

  private static final int LAYOUT_FRAGMENTVIMEOPLAYER = 61;

  private static final int LAYOUT_ITEMMENUTEXT = 62;

  private static final int LAYOUT_ITEMPLAYPOINTSVIEW = 63;

  private static final int LAYOUT_ITEMPROFILEINFOVIEW = 64;

  private static final int LAYOUT_ITEMQUIZVIEW = 65;

  private static final int LAYOUT_ITEMRECYCLERVIEWEMPTYVIEW = 66;

  private static final int LAYOUT_ITEMRECYCLERVIEWSTREAMEMPTYSTATE = 67;

  private static final int LAYOUT_ITEMREWARDVIEW = 68;

  private static final int LAYOUT_ITEMSELECTGRADEEMPTYVIEW = 69;

  private static final int LAYOUT_ITEMSELECTGRADEEMPTYVIEWNEW = 70;

  private static final int LAYOUT_ITEMSELECTGRADEVIEW = 71;

  private static final int LAYOUT_ITEMSELECTSTREAMVIEW = 72;

  private static final int LAYOUT_ITEMTRANSACTIONVIEW = 73;

  private static final int LAYOUT_LISTSTREAM = 74;

  private static final int LAYOUT_OVERVIEWDIGITALBOARD = 75;

  /**
   * This is the highest local id. It equals the number of layouts, 76, which is the initial
   * capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Adding a layout
   * means adding a constant here and raising both capacities to match.
   */
  private static final int LAYOUT_OVERVIEWDOCUMENTVIEWER = 76;

  /**
   * The key is the R.layout resource id and the value is the small local id used by the switch.
   * Sizing it to 76 lets all 76 puts below fit without the backing arrays growing during class
   * initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Every R.layout key here must be distinct. A second put with the same key silently overwrites
    // the first, and that layout would then build the wrong binding. This block runs once, when
    // the class is first initialised, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_navigation, LAYOUT_ACTIVITYBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_navigation_backup, LAYOUT_ACTIVITYBOTTOMNAVIGATIONBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_board_player, LAYOUT_ACTIVITYDIGITALBOARDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_screen, LAYOUT_ACTIVITYLOADSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_question, LAYOUT_ACTIVITYQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quizs, LAYOUT_ACTIVITYQUIZS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subjectdetail, LAYOUT_ACTIVITYSUBJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_try_b, LAYOUT_ACTIVITYTRYB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_creation, LAYOUT_FRAGMENTACCOUNTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_mark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calender, LAYOUT_FRAGMENTCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_messaging, LAYOUT_FRAGMENTCHATMESSAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_messaging_backup, LAYOUT_FRAGMENTCHATMESSAGINGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courses, LAYOUT_FRAGMENTCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_course, LAYOUT_FRAGMENTDEFAULTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_course2, LAYOUT_FRAGMENTDEFAULTCOURSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_board, LAYOUT_FRAGMENTDIGITALBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doubts, LAYOUT_FRAGMENTDOUBTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_player, LAYOUT_FRAGMENTEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgotpassword, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_screen, LAYOUT_FRAGMENTHELPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interaction, LAYOUT_FRAGMENTINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_details, LAYOUT_FRAGMENTQUIZDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_leader_board, LAYOUT_FRAGMENTQUIZLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_leader_board_new, LAYOUT_FRAGMENTQUIZLEADERBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_list, LAYOUT_FRAGMENTQUIZLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_question, LAYOUT_FRAGMENTQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_wait, LAYOUT_FRAGMENTQUIZWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quizdetail, LAYOUT_FRAGMENTQUIZDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quizdetail_new, LAYOUT_FRAGMENTQUIZDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resume, LAYOUT_FRAGMENTRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_grade_updated, LAYOUT_FRAGMENTSELECTGRADEUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_stream, LAYOUT_FRAGMENTSELECTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_stream_updated, LAYOUT_FRAGMENTSELECTSTREAMUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_your_grade, LAYOUT_FRAGMENTSELECTYOURGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_your_grade_trial, LAYOUT_FRAGMENTSELECTYOURGRADETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sldp_player, LAYOUT_FRAGMENTSLDPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject, LAYOUT_FRAGMENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_completed, LAYOUT_FRAGMENTTESTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_detail, LAYOUT_FRAGMENTTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_documents, LAYOUT_FRAGMENTVIEWDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vimeo_player, LAYOUT_FRAGMENTVIMEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_text, LAYOUT_ITEMMENUTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playpoints_view, LAYOUT_ITEMPLAYPOINTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info_view, LAYOUT_ITEMPROFILEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz_view, LAYOUT_ITEMQUIZVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_empty_view, LAYOUT_ITEMRECYCLERVIEWEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_stream_empty_state, LAYOUT_ITEMRECYCLERVIEWSTREAMEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_view, LAYOUT_ITEMREWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_grade_empty_view, LAYOUT_ITEMSELECTGRADEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_grade_empty_view_new, LAYOUT_ITEMSELECTGRADEEMPTYVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_grade_view, LAYOUT_ITEMSELECTGRADEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_stream_view, LAYOUT_ITEMSELECTSTREAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_view, LAYOUT_ITEMTRANSACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_stream, LAYOUT_LISTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.over_view_digital_board, LAYOUT_OVERVIEWDIGITALBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_document_viewer, LAYOUT_OVERVIEWDOCUMENTVIEWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 rather than an exception, because SparseIntArray returns its
    // default for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in INTERNAL_LAYOUT_ID_LOOKUP pass this test. Any other id skips the tag
    // check entirely and returns null, so a view without a tag from some other layout does not
    // throw here.
    if(localizedLayoutId > 0) {
      // The tag is the only thing checked against the expected layout variant. The view is not
      // inspected in any other way before a binding is built on it.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a variant. That case is
      // a hard error, not a null return, because the layout id promised a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case follows the same rule. The root view's tag must equal "layout/<layout name>_0"
        // exactly, compared with String.equals, and only then is the matching *BindingImpl built
        // on that view. Any other tag, including one for a different layout, throws
        // IllegalArgumentException with the received tag in the message.
        case  LAYOUT_ACTIVITYBOTTOMNAVIGATION: {
          if ("layout/activity_bottom_navigation_0".equals(tag)) {
            return new ActivityBottomNavigationBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names something else. Throwing here
          // stops a binding from being built over a view tree of a different layout.
          throw new IllegalArgumentException("The tag for activity_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTOMNAVIGATIONBACKUP: {
          if ("layout/activity_bottom_navigation_backup_0".equals(tag)) {
            return new ActivityBottomNavigationBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottom_navigation_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALBOARDPLAYER: {
          if ("layout/activity_digital_board_player_0".equals(tag)) {
            return new ActivityDigitalBoardPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_board_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPER: {
          if ("layout/activity_helper_0".equals(tag)) {
            return new ActivityHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADSCREEN: {
          if ("layout/activity_load_screen_0".equals(tag)) {
            return new ActivityLoadScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZ: {
          if ("layout/activity_quiz_0".equals(tag)) {
            return new ActivityQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZQUESTION: {
          if ("layout/activity_quiz_question_0".equals(tag)) {
            return new ActivityQuizQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZS: {
          if ("layout/activity_quizs_0".equals(tag)) {
            return new ActivityQuizsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quizs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTDETAIL: {
          if ("layout/activity_subjectdetail_0".equals(tag)) {
            return new ActivitySubjectdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subjectdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRYB: {
          if ("layout/activity_try_b_0".equals(tag)) {
            return new ActivityTryBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_try_b is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTCREATION: {
          if ("layout/fragment_account_creation_0".equals(tag)) {
            return new FragmentAccountCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARK: {
          if ("layout/fragment_book_mark_0".equals(tag)) {
            return new FragmentBookMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDER: {
          if ("layout/fragment_calender_0".equals(tag)) {
            return new FragmentCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMESSAGING: {
          if ("layout/fragment_chat_messaging_0".equals(tag)) {
            return new FragmentChatMessagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_messaging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMESSAGINGBACKUP: {
          if ("layout/fragment_chat_messaging_backup_0".equals(tag)) {
            return new FragmentChatMessagingBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_messaging_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSES: {
          if ("layout/fragment_courses_0".equals(tag)) {
            return new FragmentCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTCOURSE: {
          if ("layout/fragment_default_course_0".equals(tag)) {
            return new FragmentDefaultCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTCOURSE2: {
          if ("layout/fragment_default_course2_0".equals(tag)) {
            return new FragmentDefaultCourse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_course2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALBOARD: {
          if ("layout/fragment_digital_board_0".equals(tag)) {
            return new FragmentDigitalBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBTS: {
          if ("layout/fragment_doubts_0".equals(tag)) {
            return new FragmentDoubtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doubts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXOPLAYER: {
          if ("layout/fragment_exo_player_0".equals(tag)) {
            return new FragmentExoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgotpassword_0".equals(tag)) {
            return new FragmentForgotpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgotpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPSCREEN: {
          if ("layout/fragment_help_screen_0".equals(tag)) {
            return new FragmentHelpScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACTION: {
          if ("layout/fragment_interaction_0".equals(tag)) {
            return new FragmentInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSUMMARY: {
          if ("layout/fragment_order_summary_0".equals(tag)) {
            return new FragmentOrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_password_0".equals(tag)) {
            return new FragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDETAILS: {
          if ("layout/fragment_personal_details_0".equals(tag)) {
            return new FragmentPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZDETAILS: {
          if ("layout/fragment_quiz_details_0".equals(tag)) {
            return new FragmentQuizDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZLEADERBOARD: {
          if ("layout/fragment_quiz_leader_board_0".equals(tag)) {
            return new FragmentQuizLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZLEADERBOARDNEW: {
          if ("layout/fragment_quiz_leader_board_new_0".equals(tag)) {
            return new FragmentQuizLeaderBoardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_leader_board_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZLIST: {
          if ("layout/fragment_quiz_list_0".equals(tag)) {
            return new FragmentQuizListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZQUESTION: {
          if ("layout/fragment_quiz_question_0".equals(tag)) {
            return new FragmentQuizQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZWAIT: {
          if ("layout/fragment_quiz_wait_0".equals(tag)) {
            return new FragmentQuizWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZDETAIL: {
          if ("layout/fragment_quizdetail_0".equals(tag)) {
            return new FragmentQuizdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quizdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZDETAILNEW: {
          if ("layout/fragment_quizdetail_new_0".equals(tag)) {
            return new FragmentQuizdetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quizdetail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESUME: {
          if ("layout/fragment_resume_0".equals(tag)) {
            return new FragmentResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTGRADEUPDATED: {
          if ("layout/fragment_select_grade_updated_0".equals(tag)) {
            return new FragmentSelectGradeUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_grade_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSTREAM: {
          if ("layout/fragment_select_stream_0".equals(tag)) {
            return new FragmentSelectStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSTREAMUPDATED: {
          if ("layout/fragment_select_stream_updated_0".equals(tag)) {
            return new FragmentSelectStreamUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_stream_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTYOURGRADE: {
          if ("layout/fragment_select_your_grade_0".equals(tag)) {
            return new FragmentSelectYourGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_your_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTYOURGRADETRIAL: {
          if ("layout/fragment_select_your_grade_trial_0".equals(tag)) {
            return new FragmentSelectYourGradeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_your_grade_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new FragmentSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLDPPLAYER: {
          if ("layout/fragment_sldp_player_0".equals(tag)) {
            return new FragmentSldpPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sldp_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECT: {
          if ("layout/fragment_subject_0".equals(tag)) {
            return new FragmentSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESS: {
          if ("layout/fragment_success_0".equals(tag)) {
            return new FragmentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCOMPLETED: {
          if ("layout/fragment_test_completed_0".equals(tag)) {
            return new FragmentTestCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTDETAIL: {
          if ("layout/fragment_test_detail_0".equals(tag)) {
            return new FragmentTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWDOCUMENTS: {
          if ("layout/fragment_view_documents_0".equals(tag)) {
            return new FragmentViewDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIMEOPLAYER: {
          if ("layout/fragment_vimeo_player_0".equals(tag)) {
            return new FragmentVimeoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vimeo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUTEXT: {
          if ("layout/item_menu_text_0".equals(tag)) {
            return new ItemMenuTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYPOINTSVIEW: {
          if ("layout/item_playpoints_view_0".equals(tag)) {
            return new ItemPlaypointsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playpoints_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEINFOVIEW: {
          if ("layout/item_profile_info_view_0".equals(tag)) {
            return new ItemProfileInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUIZVIEW: {
          if ("layout/item_quiz_view_0".equals(tag)) {
            return new ItemQuizViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWEMPTYVIEW: {
          if ("layout/item_recycler_view_empty_view_0".equals(tag)) {
            return new ItemRecyclerViewEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWSTREAMEMPTYSTATE: {
          if ("layout/item_recycler_view_stream_empty_state_0".equals(tag)) {
            return new ItemRecyclerViewStreamEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view_stream_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDVIEW: {
          if ("layout/item_reward_view_0".equals(tag)) {
            return new ItemRewardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGRADEEMPTYVIEW: {
          if ("layout/item_select_grade_empty_view_0".equals(tag)) {
            return new ItemSelectGradeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_grade_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGRADEEMPTYVIEWNEW: {
          if ("layout/item_select_grade_empty_view_new_0".equals(tag)) {
            return new ItemSelectGradeEmptyViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_grade_empty_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGRADEVIEW: {
          if ("layout/item_select_grade_view_0".equals(tag)) {
            return new ItemSelectGradeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_grade_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSTREAMVIEW: {
          if ("layout/item_select_stream_view_0".equals(tag)) {
            return new ItemSelectStreamViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_stream_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONVIEW: {
          if ("layout/item_transaction_view_0".equals(tag)) {
            return new ItemTransactionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSTREAM: {
          if ("layout/list_stream_0".equals(tag)) {
            return new ListStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWDIGITALBOARD: {
          if ("layout/over_view_digital_board_0".equals(tag)) {
            return new OverViewDigitalBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for over_view_digital_board is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWDOCUMENTVIEWER: {
          if ("layout/overview_document_viewer_0".equals(tag)) {
            return new OverviewDocumentViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_document_viewer is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids this mapper does not own. No path through the switch reaches this
    // line, because every case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. It shares the layout lookup with the single-view form,
   * but no layout of this mapper has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-id lookup as the single-view form. Zero means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      // For a known layout, a first view without a tag still throws, even though the switch below
      // matches nothing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout falls through to return null after the tag
      // check. Binding from several root views is therefore never done by this mapper.
      switch(localizedLayoutId) {
      }
    }
    // Null for unknown layouts, empty arrays, and every known layout that passed the tag check.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag such as "layout/fragment_login_0" back
   * into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of being used as a map key. Zero is the "no layout" value
    // callers receive for any unknown tag as well.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup and builds its 76-entry map. Callers
    // that only use getDataBinder never pay for that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null from the map. It is turned into 0 here so the unboxing to int
    // cannot throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids are looked up alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call. Each caller gets its own list and its own mapper
    // object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialised
   * only on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six puts below, ids 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The pairs must agree with the BR constants used by the bindings. A name attached to the
      // wrong number would make convertBrIdToString report a different variable than the one
      // actually bound. Id 0 is "_all", the entry that stands for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "account_item");
      sKeys.put(2, "quizItem");
      sKeys.put(3, "secondaryUser");
      sKeys.put(4, "view");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. Like InnerBrLookup, it is initialised on first
   * use through getLayoutId rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 76 rounds up to a table of 128
     * buckets with a resize threshold of 96. The 76 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key must be exactly the tag string that the matching case in getDataBinder accepts.
      // If the two differ, getLayoutId and getDataBinder disagree about the same view: one may
      // find a layout that the other rejects.
      sKeys.put("layout/activity_bottom_navigation_0", R.layout.activity_bottom_navigation);
      sKeys.put("layout/activity_bottom_navigation_backup_0", R.layout.activity_bottom_navigation_backup);
      sKeys.put("layout/activity_digital_board_player_0", R.layout.activity_digital_board_player);
      sKeys.put("layout/activity_helper_0", R.layout.activity_helper);
      sKeys.put("layout/activity_load_screen_0", R.layout.activity_load_screen);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_quiz_0", R.layout.activity_quiz);
      sKeys.put("layout/activity_quiz_question_0", R.layout.activity_quiz_question);
      sKeys.put("layout/activity_quizs_0", R.layout.activity_quizs);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subjectdetail_0", R.layout.activity_subjectdetail);
      sKeys.put("layout/activity_try_b_0", R.layout.activity_try_b);
      sKeys.put("layout/fragment_account_creation_0", R.layout.fragment_account_creation);
      sKeys.put("layout/fragment_book_mark_0", R.layout.fragment_book_mark);
      sKeys.put("layout/fragment_calender_0", R.layout.fragment_calender);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_messaging_0", R.layout.fragment_chat_messaging);
      sKeys.put("layout/fragment_chat_messaging_backup_0", R.layout.fragment_chat_messaging_backup);
      sKeys.put("layout/fragment_courses_0", R.layout.fragment_courses);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_default_course_0", R.layout.fragment_default_course);
      sKeys.put("layout/fragment_default_course2_0", R.layout.fragment_default_course2);
      sKeys.put("layout/fragment_digital_board_0", R.layout.fragment_digital_board);
      sKeys.put("layout/fragment_doubts_0", R.layout.fragment_doubts);
      sKeys.put("layout/fragment_exo_player_0", R.layout.fragment_exo_player);
      sKeys.put("layout/fragment_forgotpassword_0", R.layout.fragment_forgotpassword);
      sKeys.put("layout/fragment_help_screen_0", R.layout.fragment_help_screen);
      sKeys.put("layout/fragment_interaction_0", R.layout.fragment_interaction);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_detail_0", R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_quiz_details_0", R.layout.fragment_quiz_details);
      sKeys.put("layout/fragment_quiz_leader_board_0", R.layout.fragment_quiz_leader_board);
      sKeys.put("layout/fragment_quiz_leader_board_new_0", R.layout.fragment_quiz_leader_board_new);
      sKeys.put("layout/fragment_quiz_list_0", R.layout.fragment_quiz_list);
      sKeys.put("layout/fragment_quiz_question_0", R.layout.fragment_quiz_question);
      sKeys.put("layout/fragment_quiz_wait_0", R.layout.fragment_quiz_wait);
      sKeys.put("layout/fragment_quizdetail_0", R.layout.fragment_quizdetail);
      sKeys.put("layout/fragment_quizdetail_new_0", R.layout.fragment_quizdetail_new);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_resume_0", R.layout.fragment_resume);
      sKeys.put("layout/fragment_select_grade_updated_0", R.layout.fragment_select_grade_updated);
      sKeys.put("layout/fragment_select_stream_0", R.layout.fragment_select_stream);
      sKeys.put("layout/fragment_select_stream_updated_0", R.layout.fragment_select_stream_updated);
      sKeys.put("layout/fragment_select_your_grade_0", R.layout.fragment_select_your_grade);
      sKeys.put("layout/fragment_select_your_grade_trial_0", R.layout.fragment_select_your_grade_trial);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_sldp_player_0", R.layout.fragment_sldp_player);
      sKeys.put("layout/fragment_subject_0", R.layout.fragment_subject);
      sKeys.put("layout/fragment_success_0", R.layout.fragment_success);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_test_completed_0", R.layout.fragment_test_completed);
      sKeys.put("layout/fragment_test_detail_0", R.layout.fragment_test_detail);
      sKeys.put("layout/fragment_view_documents_0", R.layout.fragment_view_documents);
      sKeys.put("layout/fragment_vimeo_player_0", R.layout.fragment_vimeo_player);
      sKeys.put("layout/item_menu_text_0", R.layout.item_menu_text);
      sKeys.put("layout/item_playpoints_view_0", R.layout.item_playpoints_view);
      sKeys.put("layout/item_profile_info_view_0", R.layout.item_profile_info_view);
      sKeys.put("layout/item_quiz_view_0", R.layout.item_quiz_view);
      sKeys.put("layout/item_recycler_view_empty_view_0", R.layout.item_recycler_view_empty_view);
      sKeys.put("layout/item_recycler_view_stream_empty_state_0", R.layout.item_recycler_view_stream_empty_state);
      sKeys.put("layout/item_reward_view_0", R.layout.item_reward_view);
      sKeys.put("layout/item_select_grade_empty_view_0", R.layout.item_select_grade_empty_view);
      sKeys.put("layout/item_select_grade_empty_view_new_0", R.layout.item_select_grade_empty_view_new);
      sKeys.put("layout/item_select_grade_view_0", R.layout.item_select_grade_view);
      sKeys.put("layout/item_select_stream_view_0", R.layout.item_select_stream_view);
      sKeys.put("layout/item_transaction_view_0", R.layout.item_transaction_view);
      sKeys.put("layout/list_stream_0", R.layout.list_stream);
      sKeys.put("layout/over_view_digital_board_0", R.layout.over_view_digital_board);
      sKeys.put("layout/overview_document_viewer_0", R.layout.overview_document_viewer);
    }
  }
}
