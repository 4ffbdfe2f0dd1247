package com.telvonia.locallife.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.ui.me.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The way to the Me tab's screens: signed in, MainActivity, tab 4, a row. */
abstract class MeScreens extends AppTest {

    ActivityController<MainActivity> main;
    View me;

    /** Signed in, the app's main screen, tab 4 (Me). */
    void openMe() {
        signIn("13800000001", 7L, 12L, "阳光小区");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.get().getBottomBarLayout().getChildAt(4).performClick();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = f.getView();
        }
    }

    /** Taps a row of the Me tab and opens the screen it starts, as the platform would. */
    <T extends Activity> ActivityController<T> tap(int id, Class<T> expected) {
        click(me.findViewById(id));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected, classOf(next));
        main.pause();
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle();
        return c;
    }

    /** A tap, and what it posts (ButterKnife takes one tap a frame). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** Lays the list out and gives the row at position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
