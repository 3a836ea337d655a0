/*
 * Walks the app's start-up chain the way a launcher would and reports it as text and as an image.
 * run follows up to three activity starts. Each activity is set up with the intent that started
 * it, the main looper is idled for the wait time, and describeFragment and dump print the screen.
 * The next started intent is then taken. After the loop, the last activity's decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package com.jalverel.helpontour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.jalverel.helpontour.stubs.StandInServer;
import com.jalverel.helpontour.testing.StandIn;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: mvn -q test -Dtest=RunApp. Runs the stand-in server on 127.0.0.1, points the
 * app's environment at it, launches the manifest's launcher activity (and the activities it starts),
 * prints each screen's views with their texts and writes a PNG of the last one
 * (-Dscreenshot=FILE, default target/screenshot.png). -Dwait=MS waits that long on each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
  @Test public void run() throws Exception {
    // Long.getLong reads the wait system property and falls back to 1500 ms when it is unset or
    // not a number.
    long wait = Long.getLong("wait", 1500);
    try (StandInServer server = StandIn.INSTANCE.start()) {
      System.out.println("Stand-in server at " + server.url("/"));
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      Activity activity = null;
      for (int hop = 0; intent != null && hop < 3; hop++) {
        // asSubclass makes sure the class the intent names is an Activity before it is built.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the screen is laid out
        // before it is dumped.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        activity = c.get();
        long end = System.currentTimeMillis() + wait;
        // Runs queued main-thread work again and again while background work such as server calls
        // completes; with the default wait that is at most about 75 rounds of 20 ms.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("Screen: " + cls.getName() + describeFragment(activity));
        dump(activity.getWindow().getDecorView(), "  ");
        // Takes the intent this activity started, or null, which ends the loop early.
        intent = shadowOf(activity).getNextStartedActivity();
      }
      View root = activity.getWindow().getDecorView();
      // The qualifiers describe a 360x640 dp screen at xhdpi, 2 px per dp, so a full-screen decor
      // view is 720x1280 px.
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      String file = System.getProperty("screenshot", "target/screenshot.png");
      // PNG is lossless, so Bitmap.compress ignores the quality value 100.
      try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
      System.out.println("Screenshot " + file + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }
  }

  private static String describeFragment(Activity activity) {
    // Plain Activities have no support fragment manager, so only FragmentActivity screens list
    // fragments.
    if (!(activity instanceof FragmentActivity)) return "";
    StringBuilder names = new StringBuilder();
    // Only fragments held directly by the activity's manager are listed, not their children; a
    // visible SplashFragment appends " > SplashFragment".
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f.isVisible()) names.append(" > ").append(f.getClass().getSimpleName());
    }
    return names.toString();
  }

  private static void dump(View v, String indent) {
    // An invisible or gone view is skipped along with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    // Views without an id (NO_ID is -1) get no id part.
    String id = v.getId() > 0 ? " #" + safeName(v) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // The bounds are left and top relative to the parent, then width x height in pixels.
    System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop() + " "
        + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }

  private static String safeName(View v) {
    // Ids with no resource entry, such as generated ones, throw here, so the raw number is printed
    // instead.
    try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return String.valueOf(v.getId()); }
  }
}
