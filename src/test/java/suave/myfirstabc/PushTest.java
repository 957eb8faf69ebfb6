/*
 * Robolectric tests of the push flow through MyFirebaseMessagingService. A message that arrives
 * while a screen is resumed starts an activity at once, and MyApplication's flag, set in
 * BaseClass's onResume and onPause, decides this. Otherwise the message posts a notification whose
 * tap opens UsedforNotificationClickHandler, which routes to FullImage or MainActivity and
 * finishes. Further tests check that FullImage loads a photo over HTTP and that a new token is
 * stored and registered with AppServer. The server and the api.base.url property are set in a
 * static initializer, before any test runs.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import appserver.AppServer;
import suave.myfirstabc.help.Globals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The app server's stand-in, which API's BASE_URL must name before API is first read. */
    private static final AppServer server = startAppServer();

    private static AppServer startAppServer() {
        try {
            // Port 0 lets the system choose a free port, and server.port() reads it back to build
            // the base URL.
            AppServer server = new AppServer(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            // A static field initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new UncheckedIOException(e);
        }
    }

    @AfterClass
    public static void stopAppServer() {
        // Runs once after the last test of the class.
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void receive(String message, String url, String photo) {
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putString("actionURL", url);
        // A null photo leaves the key out, which routes differently from an empty photo (see the
        // test below).
        if (photo != null) {
            data.putString("photo", photo);
        }
        receive(data);
    }

    private static void receive(Bundle message) {
        // Each message goes to a new service instance.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    private static Intent started(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static UsedforNotificationClickHandler handle(Intent intent) {
        UsedforNotificationClickHandler handler = Robolectric.buildActivity(UsedforNotificationClickHandler.class, intent).setup().get();
        // The handler routes during setup and finishes itself, and every use here expects that.
        assertTrue(handler.isFinishing());
        return handler;
    }

    @Test
    public void messageWhileOnScreenOpensItsScreen() {
        // setup resumes MainActivity, so MyApplication reports a screen as visible.
        Robolectric.buildActivity(MainActivity.class).setup();

        // A message, url and non-empty photo start FullImage directly, with msg, photoUrl and url.
        receive("Hello", "https://example.org/a", "http://127.0.0.1/p.png");
        Intent photo = started(FullImage.class);
        assertEquals("Hello", photo.getStringExtra("msg"));
        assertEquals("http://127.0.0.1/p.png", photo.getStringExtra("photoUrl"));
        assertEquals("https://example.org/a", photo.getStringExtra("url"));

        // An empty photo goes through the handler, which then opens MainActivity flagged
        // isFromNotification.
        receive("Hello", "https://example.org/a", "");
        UsedforNotificationClickHandler handler = handle(started(UsedforNotificationClickHandler.class));
        assertTrue(Screens.started(handler, MainActivity.class).getBooleanExtra("isFromNotification", false));

        // An empty message opens MainActivity directly.
        receive("", "https://example.org/a", "");
        started(MainActivity.class);

        // Without the photo key nothing is started.
        receive("Hello", "https://example.org/a", null);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The gcm.n keys give the RemoteMessage a notification part, and its body "Hi" becomes
        // msg.
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "Hi");
        receive(notification);
        assertEquals("Hi", started(UsedforNotificationClickHandler.class).getStringExtra("msg"));

        // When data keys come with the notification part, the data message "Hello" is used. The
        // check that follows shows only one activity was started.
        notification.putString("message", "Hello");
        notification.putString("actionURL", "");
        notification.putString("photo", "");
        receive(notification);
        assertEquals("Hello", started(UsedforNotificationClickHandler.class).getStringExtra("msg"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void messageWhileOffScreenPostsANotificationThatOpensTheHandler() throws Exception {
        // Pausing makes MyApplication report no visible screen, so the message posts a
        // notification instead of starting anything.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        receive("Hello", "https://example.org/a", "http://127.0.0.1/p.png");

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("My First ABC", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent acts as the tap: it opens the handler with all three extras.
        notification.contentIntent.send();
        Intent tap = started(UsedforNotificationClickHandler.class);
        assertEquals("Hello", tap.getStringExtra("msg"));
        assertEquals("https://example.org/a", tap.getStringExtra("url"));
        assertEquals("http://127.0.0.1/p.png", tap.getStringExtra("photoUrl"));
    }

    @Test
    public void handlerRoutesPhotoTextOrNothing() {
        Intent tap = new Intent(app(), UsedforNotificationClickHandler.class)
                .putExtra("msg", "Hello").putExtra("url", "https://example.org/a").putExtra("photoUrl", "http://127.0.0.1/p.png");
        // A non-empty photoUrl routes to FullImage marked fromHandler.
        Intent photo = Screens.started(handle(tap), FullImage.class);
        assertTrue(photo.getBooleanExtra("fromHandler", false));
        assertEquals("http://127.0.0.1/p.png", photo.getStringExtra("photoUrl"));

        // An empty photoUrl routes to MainActivity with isFromNotification, msg and url.
        tap.putExtra("photoUrl", "");
        Intent text = Screens.started(handle(tap), MainActivity.class);
        assertTrue(text.getBooleanExtra("isFromNotification", false));
        assertEquals("Hello", text.getStringExtra("msg"));
        assertEquals("https://example.org/a", text.getStringExtra("url"));

        // With no extras the handler still opens MainActivity, but without the notification flag.
        Intent nothing = Screens.started(handle(new Intent(app(), UsedforNotificationClickHandler.class)), MainActivity.class);
        assertFalse(nothing.hasExtra("isFromNotification"));
    }

    @Test
    public void photoScreenLoadsThePhotoAndOpensTheLink() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
        // The photo is served from the loopback address on a free port, so FullImage can fetch a
        // real PNG.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/p.png", exchange -> {
            // The exact body length is sent, so the client reads the whole image.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        images.start();
        try {
            Intent intent = new Intent(app(), FullImage.class).putExtra("msg", "Hello").putExtra("url", "https://example.org/a")
                    .putExtra("photoUrl", "http://127.0.0.1:" + images.getAddress().getPort() + "/p.png").putExtra("fromHandler", true);
            FullImage full = Robolectric.buildActivity(FullImage.class, intent).setup().get();
            ImageView image = full.findViewById(R.id.imgFull);
            // Waits up to 10 seconds for the download. Once it arrives the progress bar pb is
            // GONE.
            Screens.await(() -> image.getDrawable() != null, 10000);
            assertEquals(View.GONE, full.findViewById(R.id.pb).getVisibility());
            assertEquals("Hello", ((TextView) full.findViewById(R.id.tv)).getText().toString());

            // rl opens the message's url, and rlCancel opens LearningActivity.
            full.findViewById(R.id.rl).performClick();
            assertEquals("https://example.org/a", shadowOf(full).getNextStartedActivity().getDataString());

            full.findViewById(R.id.rlCancel).performClick();
            Screens.started(full, LearningActivity.class);
        } finally {
            // Stops without delay, even if an assertion failed.
            images.stop(0);
        }
    }

    @Test
    public void newTokenIsStoredAndRegisteredWithTheAppServer() throws Exception {
        Context context = app();
        // The token is stored in preferences under notificationToken and registered with the app
        // server, which keys it by package name. IS_REGISTERED turns true once the server has it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", Globals.readPreferences(context, "notificationToken", ""));
        Screens.await(() -> Globals.readPreferences(context, Globals.IS_REGISTERED, false), 10000);
        assertEquals("token-1", server.tokens.get("suave.myfirstabc"));

        // With the flag cleared, an empty token is not registered. After 1.5 seconds of waiting
        // and an idle, the flag is still absent and the server still holds token-1.
        Globals.clearPreferences(context, Globals.IS_REGISTERED);
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("");
        Thread.sleep(1500);
        Screens.idle(0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains(Globals.IS_REGISTERED));
        assertEquals("token-1", server.tokens.get("suave.myfirstabc"));
    }
}
