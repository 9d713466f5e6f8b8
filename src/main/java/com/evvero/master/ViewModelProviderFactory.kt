/*
 * Builds the screen view models on request: `ViewModelProvider` passes a requested class to
 * `create`, which runs a fixed list of class checks from top to bottom. The first check that
 * matches returns a new, argument-free instance of that model. A class that no check matches ends
 * in an exception, so every model obtained through this factory must have a check here. The
 * factory keeps no state of its own, and the provider's store decides whether an existing instance
 * is reused or `create` is called again.
 */
package com.evvero.master

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvero.master.ui.activity.helper.HelperViewModel
import com.evvero.master.ui.activity.loadScreen.LoadScreenViewHolder
import com.evvero.master.ui.activity.main.BottomNavigationViewModel
import com.evvero.master.ui.activity.main.MainViewModel
import com.evvero.master.ui.activity.quiz.QuizViewModel
import com.evvero.master.ui.activity.quizQuestion.QuizQuestionActivityViewModel
import com.evvero.master.ui.activity.splash.SplashViewModel
import com.evvero.master.ui.activity.subjectdetail.SubjectDetailViewModel
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerViewModel
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerViewModel
import com.evvero.master.ui.screens.account.creation.AccountCreationViewModel
import com.evvero.master.ui.screens.bookmark.BookMarkViewModel
import com.evvero.master.ui.screens.calendar.CalendarViewModel
import com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel
import com.evvero.master.ui.screens.dashboard.DashBoardViewModel
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel
import com.evvero.master.ui.screens.doubts.DoubtsViewModel
import com.evvero.master.ui.screens.error.ErrorFragmentViewModel
import com.evvero.master.ui.screens.forgot.ForgotPasswordFragmentViewModel
import com.evvero.master.ui.screens.grade.SelectYourGradeViewModel
import com.evvero.master.ui.screens.help.HelpScreenViewModel
import com.evvero.master.ui.screens.list.ListViewModel
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel
import com.evvero.master.ui.screens.live.player.docs.DocumentViewModel
import com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel
import com.evvero.master.ui.screens.live.player.sldp.SLDPPlayerViewModel
import com.evvero.master.ui.screens.live.player.vimeoplayer.VimeoPlayerViewModel
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardViewModel
import com.evvero.master.ui.screens.login.LoginFragmentViewModel
import com.evvero.master.ui.screens.order.summary.OrderSummaryViewModel
import com.evvero.master.ui.screens.otp.OtpFragmentViewModel
import com.evvero.master.ui.screens.password.PasswordFragmentViewModel
import com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel
import com.evvero.master.ui.screens.profile.ProfileViewModel
import com.evvero.master.ui.screens.profile.courses.CourseViewModel
import com.evvero.master.ui.screens.profile.details.ProfileDetailViewModel
import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardViewModel
import com.evvero.master.ui.screens.quiz.list.QuizListViewModel
import com.evvero.master.ui.screens.quiz.question.QuizQuestionViewModel
import com.evvero.master.ui.screens.quiz.wait.QuizWaitViewModel
import com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel
import com.evvero.master.ui.screens.resumecontent.ResumeContentViewModel
import com.evvero.master.ui.screens.select.stream.SelectStreamViewModel
import com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel
import com.evvero.master.ui.screens.signup.SignupFragmentViewModel
import com.evvero.master.ui.screens.signupsign.SignUpSignViewModel
import com.evvero.master.ui.screens.subject.SubjectViewModel
import com.evvero.master.ui.screens.success.SuccessViewModel
import com.evvero.master.ui.screens.test.TestViewModel
import com.evvero.master.ui.screens.test.navigation.TestDetailViewModel
import com.evvero.master.ui.screens.test.navigation.TestReportViewModel

/**
 * Extends `NewInstanceFactory` but replaces its reflective construction with explicit constructor
 * calls, so only the listed classes can be produced, and each must have a constructor that takes
 * no arguments. Having no fields, one factory object can be passed to any number of
 * `ViewModelProvider`s without instances leaking between them.
 */
class ViewModelProviderFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * `ViewModelProvider` calls this only when its store has no model yet for the requested key.
     * Whatever is returned here is kept in that store and handed back on later requests, for
     * example after a rotation. The checks are plain `if`s evaluated in source order, so the
     * position of a check decides which class wins when more than one could match.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `isAssignableFrom` is true when the requested class is this model's class or one of its
        // supertypes, not the other way round. Requesting `BottomNavigationViewModel` matches
        // here. Requesting a supertype shared by several listed models matches the first such
        // check in this order and returns that model, so a subclass's check must come before any
        // check for its superclass.
        if (modelClass.isAssignableFrom(BottomNavigationViewModel::class.java)) {
            // The `as T` cast is unchecked because `T` is erased at runtime, so it performs no
            // check of its own. The `isAssignableFrom` test above is what makes the returned
            // object usable as the caller's requested type.
            return BottomNavigationViewModel() as T
        }

        if (modelClass.isAssignableFrom(HelperViewModel::class.java)) {
            return HelperViewModel() as T
        }

        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel() as T
        }

        // Worked trace: a request for `QuizViewModel::class.java` fails the three checks above it,
        // provided none of those three classes is `QuizViewModel` or a subclass of it, and returns
        // a fresh `QuizViewModel()` here.
        if (modelClass.isAssignableFrom(QuizViewModel::class.java)) {
            return QuizViewModel() as T
        }

        if (modelClass.isAssignableFrom(WhiteBoardLivePlayerViewModel::class.java)) {
            return WhiteBoardLivePlayerViewModel() as T
        }

        if (modelClass.isAssignableFrom(DigitalBoardLivePlayerViewModel::class.java)) {
            return DigitalBoardLivePlayerViewModel() as T
        }

        if (modelClass.isAssignableFrom(WhiteBoardViewModel::class.java)) {
            return WhiteBoardViewModel() as T
        }

        if (modelClass.isAssignableFrom(SLDPPlayerViewModel::class.java)) {
            return SLDPPlayerViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizQuestionActivityViewModel::class.java)) {
            return QuizQuestionActivityViewModel() as T
        }

        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            return ChatViewModel() as T
        }

        if (modelClass.isAssignableFrom(ExoPlayerViewModel::class.java)) {
            return ExoPlayerViewModel() as T
        }

        // Created and returned exactly like the other models. The only requirements this factory
        // places on it are a no-argument constructor and being a result the caller can use as `T`.
        if (modelClass.isAssignableFrom(LoadScreenViewHolder::class.java)) {
            return LoadScreenViewHolder() as T
        }

        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel() as T
        }

        if (modelClass.isAssignableFrom(SubjectDetailViewModel::class.java)) {
            return SubjectDetailViewModel() as T
        }

        if (modelClass.isAssignableFrom(SubjectViewModel::class.java)) {
            return SubjectViewModel() as T
        }

        if (modelClass.isAssignableFrom(ResumeContentViewModel::class.java)) {
            return ResumeContentViewModel() as T
        }

        // Each matching call constructs a new object; nothing here caches or shares instances. Two
        // screens that obtain this model through different `ViewModelStore`s therefore each get
        // their own copy, and any state they must share has to live elsewhere, for example in
        // `SharedData` or the application's companion lists.
        if (modelClass.isAssignableFrom(TestViewModel::class.java)) {
            return TestViewModel() as T
        }

        if (modelClass.isAssignableFrom(TestViewModel::class.java)) {
            return TestViewModel() as T
        }

        if (modelClass.isAssignableFrom(CalendarViewModel::class.java)) {
            return CalendarViewModel() as T
        }

        if (modelClass.isAssignableFrom(DoubtsViewModel::class.java)) {
            return DoubtsViewModel() as T
        }

        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            return ListViewModel() as T
        }

        if (modelClass.isAssignableFrom(BookMarkViewModel::class.java)) {
            return BookMarkViewModel() as T
        }

        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            return ProfileViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizListViewModel::class.java)) {
            return QuizListViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizDetailsViewModel::class.java)) {
            return QuizDetailsViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizWaitViewModel::class.java)) {
            return QuizWaitViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizLeaderBoardViewModel::class.java)) {
            return QuizLeaderBoardViewModel() as T
        }

        if (modelClass.isAssignableFrom(QuizQuestionViewModel::class.java)) {
            return QuizQuestionViewModel() as T
        }



        // These checks work the same way as those above: a request is compared against each class
        // in turn, and the first match returns a new instance.
        if (modelClass.isAssignableFrom(LoginFragmentViewModel::class.java)) {
            return LoginFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(SignupFragmentViewModel::class.java)) {
            return SignupFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(ForgotPasswordFragmentViewModel::class.java)) {
            return ForgotPasswordFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(PasswordFragmentViewModel::class.java)) {
            return PasswordFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(ResetPasswordFragmentViewModel::class.java)) {
            return ResetPasswordFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(ErrorFragmentViewModel::class.java)) {
            return ErrorFragmentViewModel() as T
        }
        if (modelClass.isAssignableFrom(OtpFragmentViewModel::class.java)) {
            return OtpFragmentViewModel() as T
        }

        // The fully qualified name refers to the same `DashBoardViewModel` class as the import at
        // the top of the file. The check behaves exactly like the unqualified ones.
        if (modelClass.isAssignableFrom(com.evvero.master.ui.screens.dashboard.DashBoardViewModel::class.java)) {
            return com.evvero.master.ui.screens.dashboard.DashBoardViewModel() as T
        }
        if (modelClass.isAssignableFrom(PersonalDetailsViewModel::class.java)) {
            return PersonalDetailsViewModel() as T
        }

        if (modelClass.isAssignableFrom(SelectYourGradeViewModel::class.java)) {
            return SelectYourGradeViewModel() as T
        }

        if (modelClass.isAssignableFrom(OrderSummaryViewModel::class.java)) {
            return OrderSummaryViewModel() as T
        }

        if (modelClass.isAssignableFrom(SelectStreamViewModel::class.java)) {
            return SelectStreamViewModel() as T
        }

        if (modelClass.isAssignableFrom(SuccessViewModel::class.java)) {
            return SuccessViewModel() as T
        }


        // Adding a model means importing it and adding a check before the final `throw`. A check
        // written after the `throw` would never run, and a check placed after one for its
        // superclass would never be reached for that supertype's requests.
        if (modelClass.isAssignableFrom(SetPasswordFragmentViewModel::class.java)) {
            return SetPasswordFragmentViewModel() as T
        }

        if (modelClass.isAssignableFrom(SignUpSignViewModel::class.java)) {
            return SignUpSignViewModel() as T
        }

        if (modelClass.isAssignableFrom(AccountCreationViewModel::class.java)) {
            return AccountCreationViewModel() as T
        }
        if (modelClass.isAssignableFrom(SubjectViewModel::class.java)) {
            return SubjectViewModel() as T
        }

        if (modelClass.isAssignableFrom(ResumeContentViewModel::class.java)) {
            return ResumeContentViewModel() as T
        }
        if (modelClass.isAssignableFrom(TestViewModel::class.java)) {
            return TestViewModel() as T
        }

        // The request must name this class, or a supertype that no earlier check already matched.
        // Otherwise an earlier model is returned instead of a `TestReportViewModel`.
        if (modelClass.isAssignableFrom(TestReportViewModel::class.java)) {
            return TestReportViewModel() as T
        }
        if (modelClass.isAssignableFrom(TestDetailViewModel::class.java)) {
            return TestDetailViewModel() as T
        }
        if (modelClass.isAssignableFrom(CalendarViewModel::class.java)) {
            return CalendarViewModel() as T
        }

        if (modelClass.isAssignableFrom(ProfileDetailViewModel::class.java)) {
            return ProfileDetailViewModel() as T
        }
        if (modelClass.isAssignableFrom(ChangePasswordFragmentViewModel::class.java)) {
            return ChangePasswordFragmentViewModel() as T
        }
        if (modelClass.isAssignableFrom(CourseViewModel::class.java)) {
            return CourseViewModel() as T
        }
        if (modelClass.isAssignableFrom(HelpScreenViewModel::class.java)) {
            return HelpScreenViewModel() as T
        }
        if (modelClass.isAssignableFrom(DocumentViewModel::class.java)) {
            return DocumentViewModel() as T
        }

        if (modelClass.isAssignableFrom(DefaultCourseViewModel::class.java)) {
            return DefaultCourseViewModel() as T
        }

        // This is the last check. Any class that reaches past it has failed every comparison
        // above.
        if (modelClass.isAssignableFrom(VimeoPlayerViewModel::class.java)) {
            return VimeoPlayerViewModel() as T
        }

        // This is reached only when no check matched, for example when a new model has no check
        // here yet. The message appends the requested class's binary name via `getName()`, so the
        // log shows which class was missing. The exception propagates out of
        // `ViewModelProvider.get`, so the screen asking for the model fails to obtain it.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName())
    }
}
