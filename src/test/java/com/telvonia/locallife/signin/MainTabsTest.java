/*
 * Checks the main screen's bottom tab bar. Each label switches which fragment is visible while the
 * others stay hidden, and the status bar colour follows the tab. onScreen walks every fragment the
 * support manager holds and requires exactly the expected one to be unhidden and visible. A second
 * test opens the main screen with a mark extra and reads the unread badge.
 */
package com.telvonia.locallife.signin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.ui.dashboard.DashboardFragment;
import com.telvonia.locallife.ui.home.HomeFragment;
import com.telvonia.locallife.ui.me.MeFragment;
import com.telvonia.locallife.ui.opendoor.OpenDoorFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab host. */
public class MainTabsTest extends AppTest {

    /** Exactly one tab's fragment is on screen: shown's. */
    static void onScreen(MainActivity main, Class<? extends Fragment> shown) {
        // The separate count catches the case where no fragment is visible at all, which the
        // per-fragment check alone would let pass.
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Both checks are needed, since a fragment can be unhidden while its view is not
            // VISIBLE.
            boolean seen = !f.isHidden() && f.getView().getVisibility() == View.VISIBLE;
            // The class name is the failure message, naming the fragment in the wrong state.
            assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), seen);
            if (seen) visible++;
        }
        assertEquals(1, visible);
    }

    static void tab(MainActivity main, String label) {
        // Tabs are found by their label text inside the bar, so renaming a label breaks this
        // lookup.
        findText(main.findViewById(R.id.bbl_home_tab), label).performClick();
        idle();
    }

    static int statusBar(MainActivity main) {
        return main.getWindow().getStatusBarColor();
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        signIn("13800000001", 7, 11, "翠苑一区");
        // With a sign-in already stored, the login screen goes straight on to the main screen.
        LoginActivity login = open(LoginActivity.class);
        Intent it = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class, classOf(it));
        MainActivity main = open(MainActivity.class, it);
        onScreen(main, HomeFragment.class);
        int yellow = ContextCompat.getColor(main, R.color.yellow);
        int white = ContextCompat.getColor(main, R.color.colorWhite);

        tab(main, "便民");
        onScreen(main, DashboardFragment.class);
        assertEquals(white, statusBar(main));
        tab(main, "开门");
        onScreen(main, OpenDoorFragment.class);
        // Opening the door tab requests a QR code for the signed-in phone number.
        assertEquals("13800000001", backend.sent("api/v1.0/entranceGuard/getQRCode").get(0).param("phoneNumber"));
        tab(main, "我的");
        onScreen(main, MeFragment.class);
        assertEquals(white, statusBar(main));
        tab(main, "首页");
        onScreen(main, HomeFragment.class);
        // Home is the only tab checked for yellow; the service and me tabs are white.
        assertEquals(yellow, statusBar(main));
        // Revisits tabs that were already opened, so the fragments are shown again rather than
        // only on first creation.
        tab(main, "开门");
        tab(main, "便民");
        onScreen(main, DashboardFragment.class);
    }

    @Test
    public void markExtraShowsTheUnreadBadge() {
        signIn("13800000001", 7, 11, "翠苑一区");
        // mark is passed as a string extra.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("mark", "3"));
        // Gives delayed work a second to run before the badge is read.
        idleFor(1000);
        TextView badge = main.findViewById(R.id.tv_message_unread_main);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }
}
