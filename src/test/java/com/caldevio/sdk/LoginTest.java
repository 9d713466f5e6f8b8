/*
 * Runs the SDK's password sign-in under Robolectric against a local backend that is started for
 * each test. setUp starts the backend and points the SDK's init URL system property at it. It then
 * drops any SDK instance and HTTP client left by an earlier test, and initialises the SDK,
 * blocking until the success message arrives. tearDown repeats the same resets, then clears the
 * property and stops the backend. await turns every asynchronous callback into a blocking call by
 * pumping the main looper until a result is stored.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.enums.TenantBuildType;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.rest.network.RestAdapter;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Sign-in with a password through the SDK, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    private Backend backend;
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = Backend.start(0);
        // Set before init is called, and built from the URL this backend reports, so the SDK's
        // startup request goes to the backend started just above.
        System.setProperty("caldevio.init.url", backend.baseUrl() + "/clients/edu/init/live/eduv2.json");
        // Releasing the singleton and resetting the shared client clear what an earlier test in
        // the same JVM may have left, so init starts fresh.
        CaldeVioSDK.releaseInstance();
        RestAdapter.getInstance(context).resetClient();
        // Holds either the success string or the ErrorData; null means no callback has come yet,
        // which is what await polls for.
        AtomicReference<Object> started = new AtomicReference<>();
        CaldeVioSDK.init(context, Device.MOBILE, TenantBuildType.PELNOVIA_LIVE, AppType.STUDENT_APP,
                new CaldeVioSDK.OttSDKCallback<String>() {
                    public void onProgressChanged(double progress) {
                    }

                    public void onSuccess(String response) {
                        started.set(response);
                    }

                    public void onFailure(ErrorData errorData) {
                        started.set(errorData);
                    }
                });
        await(started);
        // Comparing with the exact success text means a failed init shows the stored ErrorData in
        // the assertion message instead of passing silently.
        assertEquals("OttSDK is initialised successfully", started.get());
    }

    @After
    public void tearDown() {
        // The same resets as setUp, so the next test's init cannot reuse this test's instance or
        // client.
        CaldeVioSDK.releaseInstance();
        RestAdapter.getInstance(context).resetClient();
        System.clearProperty("caldevio.init.url");
        backend.stop();
    }

    /**
     * Waits up to 15 s of wall-clock time. Each pass runs the main-looper tasks due within 20 ms
     * of simulated time, then sleeps 20 ms of real time so results posted from other threads can
     * land. An interrupt fails the test as an AssertionError, and a still-null reference after the
     * deadline fails with the message below.
     */
    private static void await(AtomicReference<?> done) {
        long end = System.currentTimeMillis() + 15000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no callback within 15 s", done.get());
    }

    /**
     * Signs in the fixed mobile-style username with the given password and returns the User on
     * success or the ErrorData on failure, so callers branch with instanceof.
     */
    private Object login(String password) {
        AtomicReference<Object> result = new AtomicReference<>();
        CaldeVioSDK.getInstance().getUserManager().login("91-9876543210", password, 1, false,
                new UserManager.UserCallback<User>() {
                    public void onSuccess(User user) {
                        result.set(user);
                    }

                    public void onFailure(ErrorData errorData) {
                        result.set(errorData);
                    }
                });
        await(result);
        return result.get();
    }

    @Test
    public void wrongPasswordGetsTheBackendsErrorAndTheRightOneASignedInSession() {
        Object wrong = login("nope1234");
        assertTrue(wrong instanceof ErrorData);
        assertEquals("Incorrect password", ((ErrorData) wrong).message);
        // A refused password must leave no logged user stored.
        assertEquals(null, CaldeVioSDK.getInstance().getPreferenceManager().getLoggedUser());

        Object right = login("Asha@1234");
        // The message argument prints the returned ErrorData if the right password is refused too.
        assertTrue(String.valueOf(right), right instanceof User);
        assertNotNull(CaldeVioSDK.getInstance().getPreferenceManager().getLoggedUser());
        assertNotNull(CaldeVioSDK.getInstance().getPreferenceManager().getSessionId());
    }
}
