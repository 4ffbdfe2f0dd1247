package com.telvonia.locallife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.xuexiang.xutil.data.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in; network calls run in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;
    /** What the app would crash on: RxJava hands an error thrown in a callback to its plugin. */
    protected final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (backend == null) backend = new Backend().start();
        backend.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        // lets what a test's last click posted run (ButterKnife re-enables clicks that way)
        idle();
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The state an SMS login leaves (LoginActivity): token, phone, user, city and community. */
    protected static void signIn(String phone, long userId, long communityId, String communityName) {
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", "token-" + phone);
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "phoneNumber", phone);
        MMKVUtil.setStringKv("phoneNumber", phone);
        MMKVUtil.setStringKv("cityName", "杭州市");
        MMKVUtil.setLongKv("userId", userId);
        MMKVUtil.setLongKvPN("communityId", communityId);
        MMKVUtil.setStringKvPN("communityName", communityName);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** The first visible view under root whose text is exactly text. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the view under root holding text (or the parent that takes its clicks). */
    protected static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text, v);
        tap(v);
    }

    /** Taps v, or the nearest parent that takes clicks; toasts shown before are forgotten. */
    protected static void tap(View v) {
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && !(v instanceof TabLayout.TabView)) {
            v = (View) v.getParent();
        }
        ShadowToast.reset();
        v.performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, plain or the app's own (MyToast) view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_content);
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v).getText().toString();
    }

    /** Opens the screen that from started (past any permission request), checked to be a cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent i;
        do i = shadowOf(from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        assertNotNull("nothing started from " + from, i);
        assertEquals(cls, classOf(i));
        return open(cls, i);
    }

    protected static Class<?> next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : classOf(i);
    }

    protected static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
