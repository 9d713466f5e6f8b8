/*
 * Turns a layout resource id and the tagged root view inflated from it into the matching binding
 * object, and answers the reverse and name lookups that go with it. getDataBinder maps the
 * R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 121. It then
 * requires the root view to carry a tag and lets the switch build the BindingImpl whose expected
 * tag string equals that tag, throwing when it differs. getLayoutId goes from such a tag string
 * back to the R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns the ids 0 to
 * 5 into variable names through InnerBrLookup. Every table is static, filled once in a static
 * block and only read afterwards by the methods here, so all instances share them. The constants,
 * the static puts, the switch cases and the tag strings in InnerLayoutIdLookup describe the same
 * 121 layouts and must be changed together.
 */
package com.evvero.master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.databinding.BottomSheetAdmissionDetailsBindingImpl;
import com.evvero.master.databinding.BottomSheetChangePasswordBindingImpl;
import com.evvero.master.databinding.BottomSheetCompleteProfileBindingImpl;
import com.evvero.master.databinding.BottomSheetEnterMobileOrEmailBindingImpl;
import com.evvero.master.databinding.BottomSheetEnterNameBindingImpl;
import com.evvero.master.databinding.BottomSheetGradeTransitionPendingBindingImpl;
import com.evvero.master.databinding.BottomSheetGradeTransitionRejectedBindingImpl;
import com.evvero.master.databinding.CalendarViewFragmentBindingImpl;
import com.evvero.master.databinding.CourseDetailFragmentBindingImpl;
import com.evvero.master.databinding.FragmentAskBindingImpl;
import com.evvero.master.databinding.FragmentAskTutorBindingImpl;
import com.evvero.master.databinding.FragmentCapPassportBindingImpl;
import com.evvero.master.databinding.FragmentCapPrepBindingImpl;
import com.evvero.master.databinding.FragmentCapProfileBindingImpl;
import com.evvero.master.databinding.FragmentClassesBindingImpl;
import com.evvero.master.databinding.FragmentCourseReportsBindingImpl;
import com.evvero.master.databinding.FragmentCustomChannelBaseBindingImpl;
import com.evvero.master.databinding.FragmentDashboardReportsBindingImpl;
import com.evvero.master.databinding.FragmentDiagnosticTestBindingImpl;
import com.evvero.master.databinding.FragmentFeedbackInputOldBindingImpl;
import com.evvero.master.databinding.FragmentForgotPwdUsernameBindingImpl;
import com.evvero.master.databinding.FragmentGetMoreSessionsBindingImpl;
import com.evvero.master.databinding.FragmentGradeSelectBindingImpl;
import com.evvero.master.databinding.FragmentGradeStreamEditBindingImpl;
import com.evvero.master.databinding.FragmentMockTestsBindingImpl;
import com.evvero.master.databinding.FragmentMyCoursesBindingImpl;
import com.evvero.master.databinding.FragmentMyProfileBindingImpl;
import com.evvero.master.databinding.FragmentPerformanceBindingImpl;
import com.evvero.master.databinding.FragmentProgressBindingImpl;
import com.evvero.master.databinding.FragmentPunctualityReportsBindingImpl;
import com.evvero.master.databinding.FragmentQuizZoneBindingImpl;
import com.evvero.master.databinding.FragmentQuizdetailDynamicBindingImpl;
import com.evvero.master.databinding.FragmentReportsBindingImpl;
import com.evvero.master.databinding.FragmentRescheduleClassesBindingImpl;
import com.evvero.master.databinding.FragmentRescheduleClassesTestBindingImpl;
import com.evvero.master.databinding.FragmentResumeDetailsBindingImpl;
import com.evvero.master.databinding.FragmentStudentFeedbackInputBindingImpl;
import com.evvero.master.databinding.FragmentSubjectInstructionsBindingImpl;
import com.evvero.master.databinding.FragmentTestInstructionsBindingImpl;
import com.evvero.master.databinding.FragmentTestTimeBindingImpl;
import com.evvero.master.databinding.FragmentUpdateProfileBindingImpl;
import com.evvero.master.databinding.FragmentVideoDescriptionBindingImpl;
import com.evvero.master.databinding.StrengthWeaknessFragmentBindingImpl;
import com.evvero.master.databinding.SubjectWiseProgressFragmentBindingImpl;
import com.evvero.master.databinding.ViewCustomChannelInputBindingImpl;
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
 * Declares no instance fields, so every instance behaves the same and shares the static tables.
 * Creating one costs nothing beyond the first initialisation of this class, which runs the static
 * block that fills INTERNAL_LAYOUT_ID_LOOKUP. Each answer depends only on the arguments:
 * getDataBinder on the layout id and the root tag, getLayoutId on the tag string,
 * convertBrIdToString on the id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run without gaps to 121. Zero is reserved because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper". Each
   * value must be unique and greater than 0, or two layouts would fall into the same switch case.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMNAVIGATION = 1;

  /**
   * Each constant is used in two places: as the value stored for its layout in the static block,
   * and as the case label that builds that layout's binding. Renaming or renumbering one without
   * the other leaves the layout either unreachable in the switch or routed to another layout's
   * case.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMNAVIGATIONBACKUP = 2;

  private static final int LAYOUT_ACTIVITYDIGITALBOARDPLAYER = 3;

  private static final int LAYOUT_ACTIVITYHELPER = 4;

  private static final int LAYOUT_ACTIVITYLOADSCREEN = 5;

  /**
   * Worked example: getDataBinder(component, view, R.layout.activity_main) finds 6 in
   * INTERNAL_LAYOUT_ID_LOOKUP and reads the root tag. It then enters the case for 6 and returns an
   * ActivityMainBindingImpl only if that tag equals "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYQUIZ = 7;

  private static final int LAYOUT_ACTIVITYQUIZQUESTION = 8;

  /**
   * activity_quiz, activity_quiz_question and activity_quizs get 7, 8 and 9, three separate ids
   * and cases. The tag match is exact, so a root tagged for one of them is rejected by the case of
   * another rather than accepted as a prefix.
   */
  private static final int LAYOUT_ACTIVITYQUIZS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSUBJECTDETAIL = 11;

  /**
   * Each constant name is its layout name in upper case with the underscores removed, as
   * activity_try_b gives ACTIVITYTRYB here. The name has no effect at run time; only the value and
   * its two uses do.
   */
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

  /**
   * Digits in a layout name stay in the constant, so fragment_default_course and
   * fragment_default_course2 get separate names and the separate ids 21 and 22.
   */
  private static final int LAYOUT_FRAGMENTDEFAULTCOURSE2 = 22;

  private static final int LAYOUT_FRAGMENTDIGITALBOARD = 23;

  private static final int LAYOUT_FRAGMENTDOUBTS = 24;

  private static final int LAYOUT_FRAGMENTEXOPLAYER = 25;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTHELPSCREEN = 27;

  private static final int LAYOUT_FRAGMENTINTERACTION = 28;

  private static final int LAYOUT_FRAGMENTLIST = 29;

  /**
   * If getDataBinder gets R.layout.fragment_login with a root tagged "layout/fragment_otp_0", the
   * lookup still gives 30, because the table is keyed by resource id and not by tag. That case
   * then runs and throws an IllegalArgumentException naming fragment_login and the received tag.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 31;

  private static final int LAYOUT_FRAGMENTOTP = 32;

  private static final int LAYOUT_FRAGMENTPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 34;

  private static final int LAYOUT_FRAGMENTPROFILE = 35;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 36;

  private static final int LAYOUT_FRAGMENTQUIZDETAILS = 37;

  private static final int LAYOUT_FRAGMENTQUIZLEADERBOARD = 38;

  /**
   * fragment_quiz_leader_board and fragment_quiz_leader_board_new, at 38 and 39, are unrelated
   * entries here. Nothing falls back from one to the other when a tag fails to match.
   */
  private static final int LAYOUT_FRAGMENTQUIZLEADERBOARDNEW = 39;

  private static final int LAYOUT_FRAGMENTQUIZLIST = 40;

  private static final int LAYOUT_FRAGMENTQUIZQUESTION = 41;

  private static final int LAYOUT_FRAGMENTQUIZWAIT = 42;

  /**
   * fragment_quizdetail sorts after fragment_quiz_wait because the underscore comes before
   * lower-case letters in character order. Ids 1 to 76 follow that alphabetical order of layout
   * names, though neither the lookup nor the switch depends on the order, only on each value being
   * distinct.
   */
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

  /**
   * Ids 62 to 73 belong to the item_ layouts. They go through the same single-view path as the
   * activity and fragment layouts, with one tag string and one binding class each.
   */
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

  /**
   * Dropping underscores maps over_view_digital_board to OVERVIEWDIGITALBOARD and
   * overview_document_viewer to OVERVIEWDOCUMENTVIEWER. Two layout names that differ only in
   * underscores would collide on one constant name, which Java rejects as a duplicate field, while
   * their tag strings and R.layout names would still differ.
   */
  private static final int LAYOUT_OVERVIEWDIGITALBOARD = 75;

  /**
   * The layouts after this one run on to the highest local id, 121, the number of layouts, which is
   * the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Adding
   * a layout means adding a constant after them and raising both capacities to match.
   */
  private static final int LAYOUT_OVERVIEWDOCUMENTVIEWER = 76;

  /**
   * The alphabetical run restarts here at bottom_sheet_admission_details. Ids 77 to 121 are
   * therefore alphabetical among themselves but not against 1 to 76, so a search by layout name
   * has to look in both runs.
   */
  private static final int LAYOUT_BOTTOMSHEETADMISSIONDETAILS = 77;

  private static final int LAYOUT_BOTTOMSHEETCHANGEPASSWORD = 78;

  private static final int LAYOUT_BOTTOMSHEETCOMPLETEPROFILE = 79;

  private static final int LAYOUT_BOTTOMSHEETENTERMOBILEOREMAIL = 80;

  private static final int LAYOUT_BOTTOMSHEETENTERNAME = 81;

  private static final int LAYOUT_BOTTOMSHEETGRADETRANSITIONPENDING = 82;

  private static final int LAYOUT_BOTTOMSHEETGRADETRANSITIONREJECTED = 83;

  /**
   * calendar_view_fragment (84) and fragment_calender (15) are different layouts with different
   * ids, cases and tag strings; neither is found through the other's name.
   */
  private static final int LAYOUT_CALENDARVIEWFRAGMENT = 84;

  private static final int LAYOUT_COURSEDETAILFRAGMENT = 85;

  private static final int LAYOUT_FRAGMENTASK = 86;

  private static final int LAYOUT_FRAGMENTASKTUTOR = 87;

  private static final int LAYOUT_FRAGMENTCAPPASSPORT = 88;

  private static final int LAYOUT_FRAGMENTCAPPREP = 89;

  private static final int LAYOUT_FRAGMENTCAPPROFILE = 90;

  private static final int LAYOUT_FRAGMENTCLASSES = 91;

  private static final int LAYOUT_FRAGMENTCOURSEREPORTS = 92;

  private static final int LAYOUT_FRAGMENTCUSTOMCHANNELBASE = 93;

  /**
   * fragment_dashboard (20) and fragment_dashboard_reports (94) sit in different runs. Each has
   * its own put, case and tag string, and a root inflated from one is rejected by the other's
   * case.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDREPORTS = 94;

  private static final int LAYOUT_FRAGMENTDIAGNOSTICTEST = 95;

  private static final int LAYOUT_FRAGMENTFEEDBACKINPUTOLD = 96;

  private static final int LAYOUT_FRAGMENTFORGOTPWDUSERNAME = 97;

  private static final int LAYOUT_FRAGMENTGETMORESESSIONS = 98;

  private static final int LAYOUT_FRAGMENTGRADESELECT = 99;

  private static final int LAYOUT_FRAGMENTGRADESTREAMEDIT = 100;

  private static final int LAYOUT_FRAGMENTMOCKTESTS = 101;

  private static final int LAYOUT_FRAGMENTMYCOURSES = 102;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 103;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 104;

  private static final int LAYOUT_FRAGMENTPROGRESS = 105;

  private static final int LAYOUT_FRAGMENTPUNCTUALITYREPORTS = 106;

  private static final int LAYOUT_FRAGMENTQUIZZONE = 107;

  /**
   * fragment_quizdetail_dynamic sits in the second run, while fragment_quizdetail and
   * fragment_quizdetail_new sit at 43 and 44 in the first. The three tags are distinct, and each
   * resolves only through its own case.
   */
  private static final int LAYOUT_FRAGMENTQUIZDETAILDYNAMIC = 108;

  private static final int LAYOUT_FRAGMENTREPORTS = 109;

  private static final int LAYOUT_FRAGMENTRESCHEDULECLASSES = 110;

  private static final int LAYOUT_FRAGMENTRESCHEDULECLASSESTEST = 111;

  private static final int LAYOUT_FRAGMENTRESUMEDETAILS = 112;

  private static final int LAYOUT_FRAGMENTSTUDENTFEEDBACKINPUT = 113;

  private static final int LAYOUT_FRAGMENTSUBJECTINSTRUCTIONS = 114;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS = 115;

  private static final int LAYOUT_FRAGMENTTESTTIME = 116;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 117;

  private static final int LAYOUT_FRAGMENTVIDEODESCRIPTION = 118;

  private static final int LAYOUT_STRENGTHWEAKNESSFRAGMENT = 119;

  private static final int LAYOUT_SUBJECTWISEPROGRESSFRAGMENT = 120;

  /**
   * As the highest id, 121 equals the number of cases in getDataBinder's switch and the number of
   * entries in each layout table. A count that differs in any of them means one layout is missing
   * from that place.
   */
  private static final int LAYOUT_VIEWCUSTOMCHANNELINPUT = 121;

  /**
   * The key is the R.layout resource id and the value is the small local id used by the switch.
   * Sizing it to 121 lets all 121 puts below fit without the backing arrays growing during class
   * initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // The static block runs once, when this class is first initialised, before any getDataBinder
    // call can read the table. SparseIntArray keeps its keys sorted whatever order they are put
    // in, so moving a put changes nothing. Putting the same R.layout key twice would keep only the
    // later value and strand the earlier layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_navigation, LAYOUT_ACTIVITYBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_navigation_backup, LAYOUT_ACTIVITYBOTTOMNAVIGATIONBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_board_player, LAYOUT_ACTIVITYDIGITALBOARDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_screen, LAYOUT_ACTIVITYLOADSCREEN);
    // Together with the case for 6, this put is what lets an activity_main root reach
    // ActivityMainBindingImpl. Without it, getDataBinder for that layout would return null instead
    // of a binding or an exception.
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
    // The item_ layouts are registered the same way as the others. The table does not tell layouts
    // apart by kind, only by resource id.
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
    // A layout whose put is missing here is treated as foreign: getDataBinder returns null without
    // reading the view's tag. Meanwhile getLayoutId can still return its resource id from the
    // other table, so the two lookups would disagree about it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_stream, LAYOUT_LISTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.over_view_digital_board, LAYOUT_OVERVIEWDIGITALBOARD);
    // This is the last put of the first alphabetical run. The remaining puts add the second run,
    // 77 to 121, in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_document_viewer, LAYOUT_OVERVIEWDOCUMENTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_admission_details, LAYOUT_BOTTOMSHEETADMISSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_password, LAYOUT_BOTTOMSHEETCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_complete_profile, LAYOUT_BOTTOMSHEETCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_enter_mobile_or_email, LAYOUT_BOTTOMSHEETENTERMOBILEOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_enter_name, LAYOUT_BOTTOMSHEETENTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_grade_transition_pending, LAYOUT_BOTTOMSHEETGRADETRANSITIONPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_grade_transition_rejected, LAYOUT_BOTTOMSHEETGRADETRANSITIONREJECTED);
    // calendar_view_fragment and course_detail_fragment put the word fragment last. The keys are
    // resource ids, so naming style has no effect on the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_view_fragment, LAYOUT_CALENDARVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask, LAYOUT_FRAGMENTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_tutor, LAYOUT_FRAGMENTASKTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cap_passport, LAYOUT_FRAGMENTCAPPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cap_prep, LAYOUT_FRAGMENTCAPPREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cap_profile, LAYOUT_FRAGMENTCAPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes, LAYOUT_FRAGMENTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_reports, LAYOUT_FRAGMENTCOURSEREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_channel_base, LAYOUT_FRAGMENTCUSTOMCHANNELBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_reports, LAYOUT_FRAGMENTDASHBOARDREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnostic_test, LAYOUT_FRAGMENTDIAGNOSTICTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_input_old, LAYOUT_FRAGMENTFEEDBACKINPUTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pwd_username, LAYOUT_FRAGMENTFORGOTPWDUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_more_sessions, LAYOUT_FRAGMENTGETMORESESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grade_select, LAYOUT_FRAGMENTGRADESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grade_stream_edit, LAYOUT_FRAGMENTGRADESTREAMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock_tests, LAYOUT_FRAGMENTMOCKTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_courses, LAYOUT_FRAGMENTMYCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_punctuality_reports, LAYOUT_FRAGMENTPUNCTUALITYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_zone, LAYOUT_FRAGMENTQUIZZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quizdetail_dynamic, LAYOUT_FRAGMENTQUIZDETAILDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_classes, LAYOUT_FRAGMENTRESCHEDULECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_classes_test, LAYOUT_FRAGMENTRESCHEDULECLASSESTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resume_details, LAYOUT_FRAGMENTRESUMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_feedback_input, LAYOUT_FRAGMENTSTUDENTFEEDBACKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_instructions, LAYOUT_FRAGMENTSUBJECTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_instructions, LAYOUT_FRAGMENTTESTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_time, LAYOUT_FRAGMENTTESTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_description, LAYOUT_FRAGMENTVIDEODESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strength_weakness_fragment, LAYOUT_STRENGTHWEAKNESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_wise_progress_fragment, LAYOUT_SUBJECTWISEPROGRESSFRAGMENT);
    // After this last put the table holds 121 entries, one per case in getDataBinder. getLayoutId
    // does not read this table but InnerLayoutIdLookup, so a layout added here also needs its tag
    // string there for the reverse lookup to find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_channel_input, LAYOUT_VIEWCUSTOMCHANNELINPUT);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not one of this
   * mapper's layouts. It throws when the root has no tag, or has a tag other than the one expected
   * for that layout. component is passed unchanged to the binding constructor and is neither read
   * nor checked here. A fresh binding is made on every successful call, and nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Binary search over the 121 sorted keys, so at most 7 comparisons whether the id is found or
    // not. An id that is not a key, including 0 and negative values, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids go straight to the null return without touching view. A null view or an untagged
    // view therefore causes an exception only when layoutId is one of these layouts.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and it may be any object. A tag that is not a String
      // never equals a case's literal, so it ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so the message does not name the layout. A missing tag raises
        // a plain RuntimeException while a wrong tag raises IllegalArgumentException, which lets a
        // caller tell the two apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 121 has a case, and every case either returns or throws. No case
      // can run on into the next one, which is why the cases need no break.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with one literal made of layout/, the
        // layout name and _0; build the matching BindingImpl from component and view on a match;
        // otherwise throw.
        case  LAYOUT_ACTIVITYBOTTOMNAVIGATION: {
          // The literal is the receiver of equals, so a tag of any type is compared without risk
          // of a call on null. A String tag must match exactly, including case and the _0 suffix.
          if ("layout/activity_bottom_navigation_0".equals(tag)) {
            // The binding is built only after the tag matches, so through this mapper a
            // constructor never receives a root from another layout. Any exception the constructor
            // throws reaches the caller, because nothing here catches.
            return new ActivityBottomNavigationBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString. For
          // activity_bottom_navigation with tag "layout/activity_main_0" it reads: The tag for
          // activity_bottom_navigation is invalid. Received: layout/activity_main_0.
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
        // activity_quiz_question and fragment_quiz_question share their last words but have
        // separate cases and binding classes. Their tags differ in the prefix, so neither case
        // accepts the other's root.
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
            // The case pairs layout and class explicitly, here activity_try_b with
            // ActivityTryBBindingImpl. A renamed binding class has to be changed both here and in
            // the imports.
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
        // The digit is part of the layout name, so this case expects
        // "layout/fragment_default_course2_0". A root tagged "layout/fragment_default_course_0"
        // that reaches it through id 22 is rejected.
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
        // fragment_forgotpassword (26) and fragment_forgot_pwd_username (97) have distinct tags
        // and cases. A root from one that reaches the other's case fails the equals check and
        // throws.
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
        // The tag keeps the layout's underscores, "layout/over_view_digital_board_0", even though
        // the constant drops them. The tag strings, not the constant names, must spell the real
        // layout names.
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
        // From here the cases follow the second run of ids, 77 onward. Case order does not affect
        // which case runs, because each label is an exact value.
        case  LAYOUT_BOTTOMSHEETADMISSIONDETAILS: {
          if ("layout/bottom_sheet_admission_details_0".equals(tag)) {
            return new BottomSheetAdmissionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_admission_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHANGEPASSWORD: {
          if ("layout/bottom_sheet_change_password_0".equals(tag)) {
            return new BottomSheetChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOMPLETEPROFILE: {
          if ("layout/bottom_sheet_complete_profile_0".equals(tag)) {
            return new BottomSheetCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETENTERMOBILEOREMAIL: {
          if ("layout/bottom_sheet_enter_mobile_or_email_0".equals(tag)) {
            return new BottomSheetEnterMobileOrEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_enter_mobile_or_email is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETENTERNAME: {
          if ("layout/bottom_sheet_enter_name_0".equals(tag)) {
            return new BottomSheetEnterNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_enter_name is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGRADETRANSITIONPENDING: {
          if ("layout/bottom_sheet_grade_transition_pending_0".equals(tag)) {
            return new BottomSheetGradeTransitionPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_grade_transition_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGRADETRANSITIONREJECTED: {
          if ("layout/bottom_sheet_grade_transition_rejected_0".equals(tag)) {
            return new BottomSheetGradeTransitionRejectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_grade_transition_rejected is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARVIEWFRAGMENT: {
          if ("layout/calendar_view_fragment_0".equals(tag)) {
            return new CalendarViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILFRAGMENT: {
          if ("layout/course_detail_fragment_0".equals(tag)) {
            return new CourseDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASK: {
          if ("layout/fragment_ask_0".equals(tag)) {
            return new FragmentAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKTUTOR: {
          if ("layout/fragment_ask_tutor_0".equals(tag)) {
            return new FragmentAskTutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_tutor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPPASSPORT: {
          if ("layout/fragment_cap_passport_0".equals(tag)) {
            return new FragmentCapPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cap_passport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPPREP: {
          if ("layout/fragment_cap_prep_0".equals(tag)) {
            return new FragmentCapPrepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cap_prep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPPROFILE: {
          if ("layout/fragment_cap_profile_0".equals(tag)) {
            return new FragmentCapProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cap_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSES: {
          if ("layout/fragment_classes_0".equals(tag)) {
            return new FragmentClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEREPORTS: {
          if ("layout/fragment_course_reports_0".equals(tag)) {
            return new FragmentCourseReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMCHANNELBASE: {
          if ("layout/fragment_custom_channel_base_0".equals(tag)) {
            return new FragmentCustomChannelBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_channel_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDREPORTS: {
          if ("layout/fragment_dashboard_reports_0".equals(tag)) {
            return new FragmentDashboardReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSTICTEST: {
          if ("layout/fragment_diagnostic_test_0".equals(tag)) {
            return new FragmentDiagnosticTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnostic_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKINPUTOLD: {
          if ("layout/fragment_feedback_input_old_0".equals(tag)) {
            return new FragmentFeedbackInputOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_input_old is invalid. Received: " + tag);
        }
        // Matching only "layout/fragment_forgot_pwd_username_0" keeps this case apart from
        // fragment_forgotpassword's at 26, even though both names start with fragment_forgot.
        case  LAYOUT_FRAGMENTFORGOTPWDUSERNAME: {
          if ("layout/fragment_forgot_pwd_username_0".equals(tag)) {
            return new FragmentForgotPwdUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pwd_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETMORESESSIONS: {
          if ("layout/fragment_get_more_sessions_0".equals(tag)) {
            return new FragmentGetMoreSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_more_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRADESELECT: {
          if ("layout/fragment_grade_select_0".equals(tag)) {
            return new FragmentGradeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRADESTREAMEDIT: {
          if ("layout/fragment_grade_stream_edit_0".equals(tag)) {
            return new FragmentGradeStreamEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_stream_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOCKTESTS: {
          if ("layout/fragment_mock_tests_0".equals(tag)) {
            return new FragmentMockTestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOURSES: {
          if ("layout/fragment_my_courses_0".equals(tag)) {
            return new FragmentMyCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout/fragment_performance_0".equals(tag)) {
            return new FragmentPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUNCTUALITYREPORTS: {
          if ("layout/fragment_punctuality_reports_0".equals(tag)) {
            return new FragmentPunctualityReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_punctuality_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZZONE: {
          if ("layout/fragment_quiz_zone_0".equals(tag)) {
            return new FragmentQuizZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZDETAILDYNAMIC: {
          if ("layout/fragment_quizdetail_dynamic_0".equals(tag)) {
            return new FragmentQuizdetailDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quizdetail_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESCHEDULECLASSES: {
          if ("layout/fragment_reschedule_classes_0".equals(tag)) {
            return new FragmentRescheduleClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reschedule_classes is invalid. Received: " + tag);
        }
        // "layout/fragment_reschedule_classes_0" is accepted only by the case for 110. Here it
        // fails equals against "layout/fragment_reschedule_classes_test_0", so the shared prefix
        // never lets one layout pass as the other.
        case  LAYOUT_FRAGMENTRESCHEDULECLASSESTEST: {
          if ("layout/fragment_reschedule_classes_test_0".equals(tag)) {
            return new FragmentRescheduleClassesTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reschedule_classes_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESUMEDETAILS: {
          if ("layout/fragment_resume_details_0".equals(tag)) {
            return new FragmentResumeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resume_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTFEEDBACKINPUT: {
          if ("layout/fragment_student_feedback_input_0".equals(tag)) {
            return new FragmentStudentFeedbackInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_feedback_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTINSTRUCTIONS: {
          if ("layout/fragment_subject_instructions_0".equals(tag)) {
            return new FragmentSubjectInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS: {
          if ("layout/fragment_test_instructions_0".equals(tag)) {
            return new FragmentTestInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTIME: {
          if ("layout/fragment_test_time_0".equals(tag)) {
            return new FragmentTestTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new FragmentUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODESCRIPTION: {
          if ("layout/fragment_video_description_0".equals(tag)) {
            return new FragmentVideoDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_description is invalid. Received: " + tag);
        }
        case  LAYOUT_STRENGTHWEAKNESSFRAGMENT: {
          if ("layout/strength_weakness_fragment_0".equals(tag)) {
            return new StrengthWeaknessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strength_weakness_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBJECTWISEPROGRESSFRAGMENT: {
          if ("layout/subject_wise_progress_fragment_0".equals(tag)) {
            return new SubjectWiseProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subject_wise_progress_fragment is invalid. Received: " + tag);
        }
        // This is the last case. An id that the lookup returns but that has no case here would
        // fall out of the switch to the null return.
        case  LAYOUT_VIEWCUSTOMCHANNELINPUT: {
          if ("layout/view_custom_channel_input_0".equals(tag)) {
            return new ViewCustomChannelInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_channel_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each of the 121 ids has a case that returns or
    // throws. Null here tells the caller that this mapper holds no binding for layoutId.
    return null;
  }

  /**
   * Multi-view form of getDataBinder. Only views[0] is examined, and no layout here has a case, so
   * for any layoutId a call either returns null or throws on the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the lookup, so the caller gets null rather than an
    // exception even for a known layoutId.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form; an unknown id reaches the null return without any
    // view being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layoutId the first element must be non-null and tagged; a null element here
      // raises NullPointerException. The tags of the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as in the single-view form. An untagged first view
        // therefore fails here even though the switch below would return null anyway.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for any local id control passes straight to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input not rejected earlier: an unknown id, or a known id whose first view
    // carries a tag.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, or 0 when the tag is null or not one of
   * the 121 strings. Android never assigns 0 as a resource id, so 0 cannot be mistaken for a real
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map is touched, so a null tag returns 0 without initialising
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup and builds its 121-entry map. Callers
    // that only use getDataBinder never pay for that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed, and a miss returns 0. Example: "layout/fragment_login_0" yields
    // R.layout.fragment_login, which getDataBinder turns into local id 30.
    // "layout/fragment_login_1" or "Layout/fragment_login_0" yields 0, since the keys must match
    // exactly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for an id in InnerBrLookup. Ids 0 to 5 have names; any other id gives
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, and SparseArray.get returns null for a key it does
    // not hold. Example: 5 gives "viewModel", while 6 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: here a single mapper from the data binding library's
   * base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element. A new list is built on each call, so a caller may
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of that mapper is made on every call, and this class keeps no reference to
    // it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initialises it, and runs its static block, only on the first read of sKeys.
   * The class-initialisation lock makes a concurrent first read wait until all six entries are in.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 is present here, unlike in INTERNAL_LAYOUT_ID_LOOKUP, where 0 means absent.
      // convertBrIdToString(0) therefore returns "_all" rather than null.
      sKeys.put(0, "_all");
      // Keys are put in ascending order from 0 to 5, so each put lands after the previous key and
      // the ids form a range without gaps. An id past 5 is named only if it gets its own put here.
      sKeys.put(1, "account_item");
      // Example: convertBrIdToString(2) returns "quizItem", and (3) returns "secondaryUser".
      sKeys.put(2, "quizItem");
      sKeys.put(3, "secondaryUser");
      sKeys.put(4, "view");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map. Like InnerBrLookup, it is initialised on first use, which
   * happens from getLayoutId, under the class-initialisation lock.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 121 rounds up to a table of 256
     * buckets with a resize threshold of 192. The 121 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each key is the exact literal that the matching case in getDataBinder expects. Each value
      // is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that same case, so getLayoutId
      // followed by getDataBinder, with a view carrying that tag, returns a binding.
      sKeys.put("layout/activity_bottom_navigation_0", R.layout.activity_bottom_navigation);
      sKeys.put("layout/activity_bottom_navigation_backup_0", R.layout.activity_bottom_navigation_backup);
      sKeys.put("layout/activity_digital_board_player_0", R.layout.activity_digital_board_player);
      sKeys.put("layout/activity_helper_0", R.layout.activity_helper);
      sKeys.put("layout/activity_load_screen_0", R.layout.activity_load_screen);
      // Worked round trip: "layout/activity_main_0" gives R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 6, and the case for 6 checks for the same string.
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
      // The key keeps the digit, "layout/fragment_default_course2_0". It and
      // "layout/fragment_default_course_0" are therefore separate keys with separate values.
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
      // "layout/fragment_quiz_leader_board_new_0" and the key before it differ only in the _new
      // part. HashMap compares whole strings, so each resolves to its own resource id.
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
      // The keys keep the layouts' underscores, so "layout/over_view_digital_board_0" and the next
      // key stay distinct even though their constant names are built by dropping underscores.
      sKeys.put("layout/over_view_digital_board_0", R.layout.over_view_digital_board);
      sKeys.put("layout/overview_document_viewer_0", R.layout.overview_document_viewer);
      // The second alphabetical run begins here, in the same order as the constants 77 to 121 and
      // their puts.
      sKeys.put("layout/bottom_sheet_admission_details_0", R.layout.bottom_sheet_admission_details);
      sKeys.put("layout/bottom_sheet_change_password_0", R.layout.bottom_sheet_change_password);
      sKeys.put("layout/bottom_sheet_complete_profile_0", R.layout.bottom_sheet_complete_profile);
      sKeys.put("layout/bottom_sheet_enter_mobile_or_email_0", R.layout.bottom_sheet_enter_mobile_or_email);
      sKeys.put("layout/bottom_sheet_enter_name_0", R.layout.bottom_sheet_enter_name);
      sKeys.put("layout/bottom_sheet_grade_transition_pending_0", R.layout.bottom_sheet_grade_transition_pending);
      sKeys.put("layout/bottom_sheet_grade_transition_rejected_0", R.layout.bottom_sheet_grade_transition_rejected);
      sKeys.put("layout/calendar_view_fragment_0", R.layout.calendar_view_fragment);
      sKeys.put("layout/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout/fragment_ask_0", R.layout.fragment_ask);
      sKeys.put("layout/fragment_ask_tutor_0", R.layout.fragment_ask_tutor);
      sKeys.put("layout/fragment_cap_passport_0", R.layout.fragment_cap_passport);
      sKeys.put("layout/fragment_cap_prep_0", R.layout.fragment_cap_prep);
      sKeys.put("layout/fragment_cap_profile_0", R.layout.fragment_cap_profile);
      sKeys.put("layout/fragment_classes_0", R.layout.fragment_classes);
      sKeys.put("layout/fragment_course_reports_0", R.layout.fragment_course_reports);
      sKeys.put("layout/fragment_custom_channel_base_0", R.layout.fragment_custom_channel_base);
      sKeys.put("layout/fragment_dashboard_reports_0", R.layout.fragment_dashboard_reports);
      sKeys.put("layout/fragment_diagnostic_test_0", R.layout.fragment_diagnostic_test);
      sKeys.put("layout/fragment_feedback_input_old_0", R.layout.fragment_feedback_input_old);
      sKeys.put("layout/fragment_forgot_pwd_username_0", R.layout.fragment_forgot_pwd_username);
      sKeys.put("layout/fragment_get_more_sessions_0", R.layout.fragment_get_more_sessions);
      sKeys.put("layout/fragment_grade_select_0", R.layout.fragment_grade_select);
      sKeys.put("layout/fragment_grade_stream_edit_0", R.layout.fragment_grade_stream_edit);
      sKeys.put("layout/fragment_mock_tests_0", R.layout.fragment_mock_tests);
      sKeys.put("layout/fragment_my_courses_0", R.layout.fragment_my_courses);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_performance_0", R.layout.fragment_performance);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_punctuality_reports_0", R.layout.fragment_punctuality_reports);
      sKeys.put("layout/fragment_quiz_zone_0", R.layout.fragment_quiz_zone);
      // The dynamic variant's key sits here in the second run, far from the fragment_quizdetail
      // keys. Lookup is by hash, so its position in the block has no effect.
      sKeys.put("layout/fragment_quizdetail_dynamic_0", R.layout.fragment_quizdetail_dynamic);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_reschedule_classes_0", R.layout.fragment_reschedule_classes);
      sKeys.put("layout/fragment_reschedule_classes_test_0", R.layout.fragment_reschedule_classes_test);
      sKeys.put("layout/fragment_resume_details_0", R.layout.fragment_resume_details);
      sKeys.put("layout/fragment_student_feedback_input_0", R.layout.fragment_student_feedback_input);
      sKeys.put("layout/fragment_subject_instructions_0", R.layout.fragment_subject_instructions);
      sKeys.put("layout/fragment_test_instructions_0", R.layout.fragment_test_instructions);
      sKeys.put("layout/fragment_test_time_0", R.layout.fragment_test_time);
      sKeys.put("layout/fragment_update_profile_0", R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_video_description_0", R.layout.fragment_video_description);
      sKeys.put("layout/strength_weakness_fragment_0", R.layout.strength_weakness_fragment);
      sKeys.put("layout/subject_wise_progress_fragment_0", R.layout.subject_wise_progress_fragment);
      // After this put the map holds 121 keys, one for each case. HashMap.put with a key that is
      // already present replaces the earlier value, so a repeated tag string would leave that tag
      // pointing at the later layout's resource id.
      sKeys.put("layout/view_custom_channel_input_0", R.layout.view_custom_channel_input);
    }
  }
}
