package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import java.net.ServerSocket;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Steps of the app's flow that the tests share.
 */
final class Flow {

    /** The intent that the activity started last, after checking that it opens the given screen. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Whether a view of the switcher shows an image of the expected one's colour. Robolectric's
     * ViewAnimator keeps its own displayed child, so ImageSwitcher puts each image on the same view.
     */
    static boolean shows(ImageSwitcher switcher, Drawable expected) {
        int colour = ((BitmapDrawable) expected).getBitmap().getPixel(0, 0);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            Drawable shown = ((ImageView) switcher.getChildAt(i)).getDrawable();
            if (shown != null && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == colour)
                return true;
        }
        return false;
    }

    /** Runs the main thread, waits for the AsyncTasks started so far, then runs what they posted. */
    static void finishTasks() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app's score client at a free port on this machine, where no server runs yet. */
    static int pointAtFreePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return pointAt(socket.getLocalPort());
        }
    }

    /** Points the app's score client at that port on this machine. */
    static int pointAt(int port) {
        System.setProperty("beergame.scoreweb", "http://127.0.0.1:" + port + "/scoreweb");
        return port;
    }

    /** Starts the score server's stand-in, stubs/ScoreServer.java, on that port. */
    static void startScoreServer(int port) throws Exception {
        Class.forName("ScoreServer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[]{String.valueOf(port)});
    }
}
