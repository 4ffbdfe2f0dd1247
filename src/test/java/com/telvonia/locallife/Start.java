/*
 * Launches the splash screen under Robolectric with native graphics and walks it as a new user,
 * printing each screen's visible text and saving a PNG of it. start loads the backend's replies,
 * agrees in the privacy dialog and answers the permission request. It then opens whichever
 * activity the splash starts, and a second launch follows the same path once consent is stored.
 * follow and show share the shot counter, which numbers the images in the order the screens are
 * shown.
 */
package com.telvonia.locallife;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvonia.locallife.activity.SpalashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend stand-in from stubs/server/data.json, then the launcher activity
 * as a phone opens it, walked as a new user would. Prints each screen and writes its PNG to
 * target/screens/. Not part of the test run: `mvn -B test -Dtest=Start`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    /**
     * Count of screens written so far; show increments it before naming the file, so the first PNG
     * is 1-… and the second 2-….
     */
    int shot;

    @Test
    public void start() throws Exception {
        backend.load(new File("stubs/server/data.json"));
        Activity splash = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        idle();
        // The privacy dialog is found by its tag "tag"; it is added only on a launch without
        // stored consent, and otherwise this lookup gives null.
        DialogFragment privacy = (DialogFragment) splash.getFragmentManager().findFragmentByTag("tag");
        show(splash, privacy.getDialog().getWindow().getDecorView());
        findText(privacy.getDialog().getWindow().getDecorView(), "同意").performClick();
        idle();
        // the system's permission dialog: the user grants what the app asks for
        String[] perms = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported as granted.
        int[] granted = new int[perms.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, perms, granted);
        show(splash, splash.getWindow().getDecorView());
        idleFor(1000);
        Activity login = follow(splash);

        System.out.println("== second start (privacy already agreed)");
        Activity again = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        idleFor(1000);
        follow(again);
    }

    Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call to follow takes the
        // next started screen once.
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) classOf(next), next).setup().get();
        idle();
        show(a, a.getWindow().getDecorView());
        return a;
    }

    void show(Activity a, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + a.getClass().getName() + ": " + String.join(" | ", texts));
        // The bitmap takes the root's laid-out size; a root with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++shot) + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png);
    }

    static void collect(View v, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
