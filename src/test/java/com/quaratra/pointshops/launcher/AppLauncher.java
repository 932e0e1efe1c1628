/*
 * Drives the app in a Robolectric run with native graphics on a 360 by 740 dp xxhdpi screen: it
 * starts the test backend, tees the server log into a buffer, grants permissions, then walks
 * splash, login and the five main tabs, saving a PNG at each stop. After the splash, each screen
 * is built from the Intent the previous activity started, and fixed 1.5 second waits let replies
 * and layout settle before capturing.
 */
package com.quaratra.pointshops.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.SplashActivity;
import com.quaratra.pointshops.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with the replacement server running: the real SplashActivity,
 * agree to the prompt, log in with a phone number and the code from the server's log, then open
 * each of the five tabs. A PNG of each screen goes to target/screens/. Not a test: run it with
 * mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppLauncher {

    private static final String PHONE = "13700001234";
    private final File screens = new File("target/screens");

    @Test
    public void run() throws Exception {
        BackendServer server = TestBackend.start();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each printed log line into the buffer at once, so the wait below can
        // see the SMS code as soon as it appears.
        server.log = new PrintStream(new TeeStream(log, System.out), true);
        TestBackend.allowPermissions();
        screens.mkdirs();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash shows its prompt dialog during setup, and the latest shadowed dialog is taken
        // as that prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        save(prompt.getWindow().getDecorView(), "1-prompt");
        TestBackend.click(prompt.findViewById(R.id.tv_right));
        TestBackend.waitFor(splash::isFinishing);
        Activity main = next(splash);
        save(main, "2-main-logged-out");

        main.startActivity(new Intent(main, LoginActivity.class));
        Activity login = next(main);
        ((EditText) login.findViewById(R.id.et_account)).setText(PHONE);
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        TestBackend.waitFor(() -> log.toString("UTF-8").contains("SMS code for " + PHONE));
        // The code is scraped from the server log: for a line such as "SMS code for 13700001234:
        // 4821", group 1 is 4821; find must run before group.
        Matcher code = Pattern.compile("SMS code for " + PHONE + ": (\\d+)").matcher(log.toString("UTF-8"));
        code.find();
        ((EditText) login.findViewById(R.id.et_pwd)).setText(code.group(1));
        TestBackend.click(login.findViewById(R.id.ll_check));
        save(login, "3-login");
        TestBackend.click(login.findViewById(R.id.btn_register));
        TestBackend.waitFor(login::isFinishing);
        main = next(login);

        // The tab views are the children of the TabLayout's first child, taken in the same order
        // as names.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0);
        String[] names = {"home", "box", "near", "shop", "mine"};
        for (int i = 0; i < names.length; i++) {
            TestBackend.click(tabs.getChildAt(i));
            // A fixed 1.5 second wall-clock wait, during which waitFor keeps idling the main
            // looper, lets each tab load before capture.
            long end = System.currentTimeMillis() + 1500;
            TestBackend.waitFor(() -> System.currentTimeMillis() > end);
            save(main, (4 + i) + "-tab-" + names[i]);
        }
        System.out.println("Screens saved in " + screens.getAbsolutePath());
    }

    private static Activity next(Activity from) throws Exception {
        // Takes the Intent the activity last started and builds that class through its full
        // lifecycle with setup, since Robolectric does not launch it by itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        long end = System.currentTimeMillis() + 1500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
        return next;
    }

    private void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    private void save(View view, String name) throws Exception {
        // 1080 by 2220 px is the configured 360 by 740 dp screen at xxhdpi's density of 3.
        int width = 1080, height = 2220;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Height is AT_MOST, so short views such as the prompt give a shorter image; at least 1
        // px, since a bitmap cannot be zero high.
        view.layout(0, 0, width, Math.max(view.getMeasuredHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent areas such as around a dialog come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Copies the server's log to a buffer and to the console. */
    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            // Writing byte by byte is enough, since OutputStream's array writes fall back to this
            // method; a gets each byte before b.
            a.write(c);
            b.write(c);
        }
    }
}
