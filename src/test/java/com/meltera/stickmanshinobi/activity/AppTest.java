/*
 * Robolectric tests that run the app's activities against the library stubs. They cover the splash
 * screen's permission flow, the game screen's engine view and reward message, the privacy page
 * fetched over HTTP, and the login layout. Permission answers go back as the activity result of
 * the system request that the permission stub starts. Each test learns where an activity went by
 * taking intents from its shadow's queue of started activities.
 */
package com.meltera.stickmanshinobi.activity;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.common.util.concurrent.MoreExecutors;
import com.lzy.okgo.OkGo;
import com.meltera.stickmanshinobi.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * answer() pairs its results with these names by position, so the first result belongs to
     * READ_PHONE_STATE.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Replies to the pending request the splash started for a result, as the system would, with
     * results[i] reporting PERMISSIONS[i]; it needs such a request to be pending.
     */
    private static void answer(SplashAc splash, int... results) {
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, SplashAc.RESULT_OK,
                new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /**
     * Takes the next started intent off the queue, so each call sees a new one; explicit intents
     * give their class name, implicit ones such as the settings screen their action.
     */
    private static String next(SplashAc splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void permissionsHeldGoOnToTheGame() {
        // Granting before setup lets the stub's request succeed at once, so no system request is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashAc splash = Robolectric.setupActivity(SplashAc.class);
        assertNotNull(shadowOf(splash).getContentView());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedOpensSettingsAndOffersSettingsOrRetry() {
        SplashAc splash = Robolectric.setupActivity(SplashAc.class);
        // One grant and one denial are expected to send the user to the app's settings page.
        answer(splash, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(splash));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog can't be cancelled, so the user has to pick one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button opens settings again and leaves the dialog showing.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(splash));
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // This needs a new pending request, so the negative button is expected to ask again; a
        // full grant then leads on to the game.
        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void gameHostsTheEngineAndGetsTheRewardBack() {
        MainActivity game = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shadowOf(game).getContentView() instanceof UnityPlayer);
        game.showRewardAd("2");
        // The stub engine logs each message under the tag "Unity" as object.method(message), so
        // this checks the reward amount is passed through unchanged.
        assertEquals("Game Manager.ShowRewardAdCallBack(2)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void privacyPageIsFetchedIntoTheWebView() {
        MockWebServer server = new MockWebServer();
        // The body holds '#' and '%' to show that it reaches the WebView verbatim.
        server.enqueue(new MockResponse().setBody("<p>#1 100%</p>"));
        // The interceptor sends every request to the mock server, whatever address the page uses,
        // and the direct executor runs the call on the test's own thread.
        OkGo.setOkHttpClient(new OkHttpClient.Builder().dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService()))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(server.url("/")).build())).build());
        MainActivity game = Robolectric.setupActivity(MainActivity.class);
        game.showPrivacy();
        // Built from the intent the game started, so PrivacyAc gets whatever extras showPrivacy
        // set.
        PrivacyAc privacy = Robolectric.buildActivity(PrivacyAc.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("<p>#1 100%</p>", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void loginShowsItsLayout() {
        assertNotNull(shadowOf(Robolectric.setupActivity(LoginAc.class)).getContentView());
    }
}
