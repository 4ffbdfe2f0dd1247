/*
 * Checks a first and a later launch of the splash. On the first, agreeing in the dialog stores "1"
 * under the key "privacy", both permissions are granted, and the launch reaches LoginActivity. The
 * later launch reaches LoginActivity without the dialog.
 */
package com.telvonia.locallife;

import android.Manifest;
import android.app.DialogFragment;
import android.content.pm.PackageManager;

import com.telvonia.locallife.activity.SpalashActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The first launch asks for privacy consent and permissions, then reaches login. */
public class StartTest extends AppTest {

    /**
     * The two permissions granted and reported back; their order matches the two results passed
     * with them.
     */
    public static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void firstLaunchAgreesThenLogin_laterLaunchSkipsDialog() {
        SpalashActivity splash = open(SpalashActivity.class);
        DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("tag");
        assertNotNull(dialog);
        findText(dialog.getDialog().getWindow().getDecorView(), "同意").performClick();
        idle();
        assertEquals("1", MMKVUtil.getStringValue("privacy"));
        // the system's permission dialog: the user grants both
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // The handler is called directly, as the system would after its own dialog, with both
        // results granted.
        splash.onRequestPermissionsResult(10001, PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleFor(1000);
        assertEquals(LoginActivity.class, next(splash));

        SpalashActivity again = open(SpalashActivity.class);
        // Once consent is stored, no fragment with the tag "tag" is added.
        assertNull(again.getFragmentManager().findFragmentByTag("tag"));
        idleFor(1000);
        assertEquals(LoginActivity.class, next(again));
    }
}
