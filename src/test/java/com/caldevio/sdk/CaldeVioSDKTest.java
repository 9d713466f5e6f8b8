/*
 * Tests run under Robolectric against a fresh MockWebServer for each test, whose URL reaches the
 * SDK through a system property; the SDK singleton and its REST client are reset before and after
 * every test. The dispatcher records each request as "path session-id" and answers from a fixed
 * route table, and each token request mints a new session that becomes the only one accepted. Each
 * test starts an SDK call, then runs the main looper through await until a callback stores a
 * result. It then checks that result, the stored preferences and the order of the recorded
 * requests. Setting initFails or overwriting validSession makes the server fail startup or reject
 * the current session.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.enums.TenantBuildType;
import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.groupchat.GroupChatCallback;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.asktutor.sessions.SessionsRes;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.groupchat.ChatChannelResponse;
import com.caldevio.sdk.model.mycourses.CourseList;
import com.caldevio.sdk.model.reports.AttemptedPracticeTestResponse;
import com.caldevio.sdk.rest.api.ReportsAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.ResultKt;
import com.caldevio.sdk.utils.Success;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK's startup chain and session handling through CaldeVioSDK.init, against a MockWebServer
 * on 127.0.0.1 that serves the initial data (caldevio.init.url) and the backend its "api" names.
 * The backend answers a request whose session-id is not the last token it issued with
 * status false and error 401 in a 200 body, the form the SDK's managers check for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaldeVioSDKTest {
    /**
     * Path of the initial-data request, so answer can serve it and tests can compare recorded
     * paths against it.
     */
    private static final String INIT_PATH = "/clients/edu/init/live/eduv2.json";

    private MockWebServer server;
    private String base;
    /**
     * Entries are added in arrival order. They are guarded by the list's own monitor because the
     * dispatcher appends on server threads while tests read on the test thread.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Gives each token answer a distinct id ("session-1", "session-2", and so on), so a renewal
     * can be told apart from the session it replaced.
     */
    private final AtomicInteger tokens = new AtomicInteger();
    /**
     * Volatile because the dispatcher writes it on token requests while tests read or overwrite
     * it. While it is null, every route that needs a session answers 401.
     */
    private volatile String validSession;
    /**
     * When set, the init request gets a 500, so startup fails at its first step.
     */
    private volatile boolean initFails;
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        // Set before any SDK instance is created in the test, so startup fetches its initial data
        // from this server.
        System.setProperty("caldevio.init.url", base + INIT_PATH);
        // Clears the singleton and the HTTP client so sessions and headers from an earlier test
        // cannot carry over.
        CaldeVioSDK.releaseInstance();
        RestAdapter.getInstance(context).resetClient();
    }

    @After
    public void tearDown() throws Exception {
        CaldeVioSDK.releaseInstance();
        RestAdapter.getInstance(context).resetClient();
        System.clearProperty("caldevio.init.url");
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        // Drops the query string so routes match whatever parameters are sent; e.g. "/x/y?page=1"
        // becomes "/x/y".
        String path = request.getPath().replaceFirst("\\?.*", "");
        synchronized (log) {
            // A request without the header is recorded as "path null", because concatenating a
            // null reference yields the text null.
            log.add(path + " " + request.getHeader("session-id"));
        }
        // The init, location and token routes are answered before the session check, so startup
        // can reach them with no session.
        if (path.equals(INIT_PATH)) {
            return initFails ? new MockResponse().setResponseCode(500)
                    : json("{\"api\":\"" + base + "\",\"isSupported\":true,\"tenantCode\":\"edu\",\"product\":\"eduv2\"}");
        }
        if (path.equals("/service/location/api/v1/locationinfo"))
            return json("{\"ipInfo\":{\"country\":\"India\",\"countryCode\":\"IN\"}}");
        if (path.equals("/service/api/education/common/v1/get/token")) {
            validSession = "session-" + tokens.incrementAndGet();
            return json("{\"status\":true,\"response\":{\"sessionId\":\"" + validSession + "\"}}");
        }
        // Every later route needs the most recently minted session; anything else gets the 401
        // body inside an HTTP 200.
        if (validSession == null || !validSession.equals(request.getHeader("session-id")))
            return json("{\"status\":false,\"error\":{\"code\":401,\"message\":\"Session expired\",\"details\":{}}}");
        switch (path) {
            case "/service/api/education/common/v1/system/config":
                return json("{\"status\":true,\"response\":{\"configs\":{\"otpMaxLength\":\"4\"}}}");
            case "/service/api/education/course/v1/get/course/subjects":
                return json("{\"status\":true,\"response\":{\"subjects\":[{\"id\":3,\"name\":\"Physics\"}]}}");
            case "/service/api/education/course/v1/filter/course/tests":
                return json("{\"status\":true,\"response\":{\"eventTests\":[]}}");
            case "/service/api/education/auth/v1/user/info":
                return json("{\"status\":true,\"response\":{\"userId\":7,\"firstName\":\"Asha\"}}");
            case "/service/api/education/course/v1/get/expert/sessions":
                return json("{\"status\":true,\"response\":{\"sessions\":[{\"providerDetails\":{\"title\":\"Limits\","
                        + "\"channel\":{\"id\":11,\"startDate\":1735689600000,\"endDate\":1767225600000}}}]}}");
            case "/service/api/group/chat/v1/list/channels":
                return json("{\"status\":true,\"response\":{\"channels\":[{\"channel\":{\"id\":12,\"name\":\"Physics\","
                        + "\"startDate\":1735689600000,\"endDate\":1767225600000}}]}}");
            case "/service/api/student/v1/get/practice/tests/attempted/data":
                return json("{\"status\":true,\"response\":{\"data\":[{\"testContent\":{\"id\":31,\"name\":\"Motion\","
                        + "\"info\":{\"accessType\":\"free\",\"activeFrom\":1735689600000}}}]}}");
            case "/service/api/education/auth/v1/user/courses":
                return json("{\"status\":true,\"response\":{\"courses\":[{\"courseInfo\":{\"id\":7}}],"
                        + "\"clusterCourses\":[{\"clusterCourse\":{\"id\":4},\"courses\":[{\"courseInfo\":{\"id\":41}}]}]}}");
            // Unknown routes get a bare 404 with no JSON body, which the bookmark test relies on.
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Returns a copy made under the lock, so tests can index it while the dispatcher keeps
     * appending.
     */
    private List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * Runs main-looper work (the SDK posts its startup and its results there) until done is set.
     */
    private static void await(AtomicReference<?> done) {
        // await returns quietly on timeout, so this assertion is what turns a missing callback
        // into a failure.
        await(() -> done.get() != null);
        assertNotNull("no callback within 15 s", done.get());
    }

    /**
     * Runs main-looper work until done holds, at most 15 s.
     */
    private static void await(BooleanSupplier done) {
        // The deadline uses wall-clock time, not the looper's clock, because the responses arrive
        // on real network threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances Robolectric's paused main looper by 20 ms and runs the tasks that become
            // due, including callbacks the SDK posted there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // This real sleep gives the server and HTTP threads time to progress between
                // looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, which would keep the
                // polling going.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app's Splash call; the five-argument form also sets the app type the startup reads.
     */
    private Object init() {
        final AtomicReference<Object> result = new AtomicReference<>();
        // The callback stores into result, and await polls that same reference.
        CaldeVioSDK.init(context, Device.MOBILE, TenantBuildType.PELNOVIA_LIVE, AppType.STUDENT_APP, keepIn(result));
        await(result);
        return result.get();
    }

    /** A startup callback that keeps the success text or the error in result. */
    private static CaldeVioSDK.OttSDKCallback<String> keepIn(final AtomicReference<Object> result) {
        return new CaldeVioSDK.OttSDKCallback<String>() {
            @Override
            public void onProgressChanged(double progress) {
            }

            @Override
            public void onSuccess(String response) {
                result.set(response);
            }

            @Override
            public void onFailure(ErrorData errorData) {
                result.set(errorData);
            }
        };
    }

    /**
     * Keeps what the application or group chat manager answers, for await; an answer of null is
     * kept as the text "onSuccess(null)".
     */
    private static class Answer<T> extends AtomicReference<Object> implements AppManager.AppManagerCallback<T>,
            GroupChatCallback<T> {
        /**
         * A null success is stored as text because a null value would look to await like no answer
         * yet.
         */
        @Override
        public void onSuccess(T data) {
            set(data != null ? data : "onSuccess(null)");
        }

        @Override
        public void onFailure(ErrorData error) {
            set(error);
        }
    }

    /**
     * Unlike Answer, this stores data as it arrives, so a null success would leave await waiting
     * until its assertion fails.
     */
    private static <T> CourseManager.CourseManagerCallback<T> into(final AtomicReference<Object> result) {
        return new CourseManager.CourseManagerCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFailure(ErrorData error) {
                result.set(error);
            }
        };
    }

    @Test
    public void startupChainStoresTheSessionAndSendsItAfterwards() {
        assertEquals("OttSDK is initialised successfully", init());

        // Location and session come before the configuration; the first configuration request
        // goes out on the client built before the session was stored, so the backend's 401 makes
        // AppManager fetch another session and ask again.
        List<String> paths = new ArrayList<>();
        // Keeps only the path part of each "path session-id" entry.
        for (String r : requests())
            paths.add(r.substring(0, r.indexOf(' ')));
        assertEquals(INIT_PATH, paths.get(0));
        assertTrue(paths.indexOf("/service/location/api/v1/locationinfo") < paths.indexOf("/service/api/education/common/v1/get/token"));
        // Startup ends with the configuration request, so nothing follows it in the log.
        assertEquals("/service/api/education/common/v1/system/config", paths.get(paths.size() - 1));

        CaldeVioSDK sdk = CaldeVioSDK.getInstance();
        String session = sdk.getPreferenceManager().getSessionId();
        // The stored session is the last one the server minted, i.e. the renewed one.
        assertEquals(validSession, session);
        assertEquals("edu", sdk.getPreferenceManager().getTenantCode());
        assertEquals("4", sdk.getPreferenceManager().getOtpMaxLength());

        AtomicReference<Object> subjects = new AtomicReference<>();
        sdk.getCourseManager().getCourseSubjects("7", into(subjects));
        await(subjects);
        assertEquals("Physics", ((GetCourseSubjects) subjects.get()).getSubjects().get(0).getName());
        List<String> all = requests();
        // Calls after startup send the stored session in the session-id header.
        assertEquals("/service/api/education/course/v1/get/course/subjects " + session, all.get(all.size() - 1));
    }

    @Test
    public void fourArgumentInitWithoutAnAppTypeFinishesStartup() {
        // The app type is static, so a value set by an earlier test is cleared here.
        CaldeVioSDK.setAppType(null);
        final AtomicReference<Object> result = new AtomicReference<>();
        CaldeVioSDK.init(context, Device.MOBILE, TenantBuildType.PELNOVIA_LIVE, keepIn(result));
        await(result);
        assertEquals("OttSDK is initialised successfully", result.get());
    }

    @Test
    public void manifestStartupWithoutAnAppTypeFinishesStartup() {
        CaldeVioSDK.setAppType(null);
        // the app's meta-data less its APP_TYPE
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.remove("APP_TYPE");
        // getNewInstance starts the startup chain on its own, without a caller-supplied callback.
        CaldeVioSDK sdk = CaldeVioSDK.getNewInstance(context);
        // startup has no callback here: it has finished once the system config is stored
        await(() -> sdk.getPreferenceManager().getOtpMaxLength() != null);
        assertEquals("4", sdk.getPreferenceManager().getOtpMaxLength());
        assertEquals(validSession, sdk.getPreferenceManager().getSessionId());
    }

    @Test
    public void failedInitialDataReportsFailure() {
        initFails = true;
        Object result = init();
        assertTrue(result instanceof ErrorData);
        assertEquals(context.getString(R.string.error_initial_data_failed), ((ErrorData) result).message);
        // Only the init request was made, so a failure there stops the chain before location or
        // token.
        assertEquals(1, requests().size());
    }

    @Test
    public void expiredSessionIsRenewedAndTheRequestReplayed() {
        init();
        CaldeVioSDK sdk = CaldeVioSDK.getInstance();
        String oldSession = sdk.getPreferenceManager().getSessionId();
        // A stored user lets the test show that renewing the session clears it.
        sdk.getPreferenceManager().setLoggedInUser("{\"userId\":7,\"firstName\":\"Asha\"}");
        final AtomicReference<ErrorData> expired = new AtomicReference<>();
        // The session listener receives the 401 error that triggered the renewal.
        sdk.getCourseManager().sessionListener(expired::set);
        // From here the server rejects the current session until a token request mints a new one.
        validSession = "revoked";

        AtomicReference<Object> tests = new AtomicReference<>();
        sdk.getCourseManager().getCourseTestsWithOutFilters(7, 1, 20, into(tests));
        await(tests);

        assertTrue(tests.get() instanceof CourseTests);
        assertEquals(Integer.valueOf(401), expired.get().code);
        String newSession = sdk.getPreferenceManager().getSessionId();
        assertTrue(!newSession.equals(oldSession) && newSession.equals(validSession));
        List<String> all = requests();
        int n = all.size();
        // The last three requests trace the renewal: the call with the old session, a token
        // request, then the same call with the new session.
        assertEquals("/service/api/education/course/v1/filter/course/tests " + oldSession, all.get(n - 3));
        assertTrue(all.get(n - 2).startsWith("/service/api/education/common/v1/get/token "));
        assertEquals("/service/api/education/course/v1/filter/course/tests " + newSession, all.get(n - 1));
        // the renewal also signs the stored user out
        assertEquals(null, sdk.getPreferenceManager().getLoggedUser());
    }

    @Test
    public void bookmarkAnsweredWithAnHttpErrorReportsFailure() {
        init();
        AtomicReference<Object> result = new AtomicReference<>();
        // the backend has no bookmark route: 404 with no JSON body
        CaldeVioSDK.getInstance().getCourseManager().bookmarkContent(42, into(result));
        await(result);

        assertTrue(result.get() instanceof ErrorData);
        // With no JSON body, the error code comes from the HTTP status.
        assertEquals(Integer.valueOf(404), ((ErrorData) result.get()).code);
    }

    @Test
    public void userRequestAfterAnExpiredSessionGetsOnlyTheReplaysResult() {
        init();
        CaldeVioSDK sdk = CaldeVioSDK.getInstance();
        validSession = "revoked";
        final List<Object> results = new ArrayList<>();
        final AtomicReference<Object> replayed = new AtomicReference<>();
        sdk.getUserManager().getUserInfo(new UserManager.UserCallback<User>() {
            @Override
            public void onSuccess(User user) {
                results.add(user);
                replayed.set(user);
            }

            @Override
            public void onFailure(ErrorData error) {
                results.add(error);
                // 401 answers are recorded in results but do not end the wait, so await waits for
                // the replay's answer.
                if (error.code != 401)
                    replayed.set(error);
            }
        });
        await(replayed);

        // A single entry shows the 401 never reached the caller; only the replay's answer did.
        assertEquals(1, results.size());
        assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof User);
        List<String> all = requests();
        // The replay carries the session minted by the renewal.
        assertEquals("/service/api/education/auth/v1/user/info " + validSession, all.get(all.size() - 1));
    }

    @Test
    public void epochMillisecondDatesParse() {
        init();
        CaldeVioSDK sdk = CaldeVioSDK.getInstance();
        Answer<SessionsRes> sessions = new Answer<>();
        sdk.getApplicationManager().getExpertSessions(1, 10, 0, "open", sessions);
        await(sessions);
        assertTrue(String.valueOf(sessions.get()), sessions.get() instanceof SessionsRes);
        // The millisecond value in the JSON comes back unchanged as a Long.
        assertEquals(Long.valueOf(1767225600000L),
                ((SessionsRes) sessions.get()).getSessions().get(0).getProviderDetails().getChannel().getEndDate());

        Answer<ChatChannelResponse> channels = new Answer<>();
        sdk.getGroupChatManager().getChannelList(channels);
        await(channels);
        assertTrue(String.valueOf(channels.get()), channels.get() instanceof ChatChannelResponse);
        assertEquals(1767225600000L, ((ChatChannelResponse) channels.get()).getChannels().get(0).getChannel().getEndDate());

        // as the reports screen asks for a topic's attempted practice tests
        Object attempted = ResultKt.executeCall(RestAdapter.getInstance(context).getApiClient().create(ReportsAPI.class)
                .getAttemptedPracticeTests(7, 5, 0L, 1767225600000L), context);
        // executeCall wraps a parsed answer in Success.
        assertTrue(String.valueOf(attempted), attempted instanceof Success);
        assertEquals(Long.valueOf(1735689600000L), ((Success<AttemptedPracticeTestResponse>) attempted).getData()
                .getAttemptedDataList().get(0).getTestContent().getInfo().getActiveFrom());
    }

    @Test
    public void clusterCourseMembersAreMarkedAsClustered() {
        init();
        AtomicReference<Object> courses = new AtomicReference<>();
        CaldeVioSDK.getInstance().getCourseManager().getMyCoursesWithFilter("active", into(courses));
        await(courses);

        CourseList list = (CourseList) courses.get();
        // Only courses nested under a cluster course come back with the cluster flag set; the
        // top-level course does not.
        assertTrue(list.getClusterCourses().get(0).getCourses().get(0).isClusterCourse());
        assertFalse(list.getCourses().get(0).isClusterCourse());
    }
}
