package com.telvonia.locallife.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Steps the goods tests share: seeding with single-quoted JSON, reading screens, tapping, following. */
abstract class GoodsBase extends AppTest {

    static void ok(String path, String json) {
        backend.ok(path, json.replace('\'', '"'));
    }

    /** The state an SMS login leaves: user 7 of community 31. */
    static void user() {
        signIn("13800000001", 7, 31, "幸福小区");
    }

    /** The visible texts under root, joined by " | ". */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out).replace("\n", " ");
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void click(View v) {
        v.performClick();
        idleFor(300);
    }

    /** Taps the view with this id in the row that shows the text. */
    static void tapIn(View root, String text, int id) {
        View v = findText(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        click(v.findViewById(id));
    }

    static void tab(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.goods_details_ty)).getTabAt(i).select();
        idleFor(500);
    }

    /** Opens the activity the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        T a = (T) Robolectric.buildActivity((Class<T>) classOf(i), i).setup().get();
        idleFor(500);
        return a;
    }

    static Backend.Sent last(String path) {
        List<Backend.Sent> all = backend.sent(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
