/*
 * Drives the Me tab and the screens its rows open, using MeScreens to sign in, open tab 4 and
 * start a row's screen from the intent it records. Each step first stubs the backend replies it
 * needs and then checks what was sent through backend.sent, so a stub has to be in place before
 * the tap, result or lifecycle call that triggers the request. The profile test also registers
 * Gallery as the media store and waits for an upload thread, while the other tests stay on the
 * main looper. After a screen finishes, resuming the paused main activity makes the Me tab reload,
 * which is how header changes are checked.
 */
package com.telvonia.locallife.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.ui.me.community.MeCommunityActivity;
import com.telvonia.locallife.ui.me.coupon.MeCouponActivity;
import com.telvonia.locallife.ui.me.info.MeInfoEditActivity;
import com.telvonia.locallife.ui.me.setting.MeSettingActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's header, profile edit, communities, coupons and settings. */
public class MeTabTest extends MeScreens {

    /**
     * The header is filled from the profile and points replies, the edit screen takes a gallery
     * avatar, uploads it, submits the profile, and the header shows the new name once MainActivity
     * resumes.
     */
    @Test
    public void profile_headerThenEditWithGalleryAvatar() throws Exception {
        backend.ok("api/v1.0/user/getUserInfo", "{\"nickname\":\"老王\",\"photo\":\"\",\"sex\":1,\"userId\":7}");
        backend.ok("api/v1.0/userIntegral/info", "{\"integral\":35}");
        openMe();
        assertEquals("老王", ((TextView) me.findViewById(R.id.me_name)).getText().toString());
        // The points label is built around the integral value, so an integral of 35 shows as the
        // asserted text.
        assertEquals("积分: 35分", ((TextView) me.findViewById(R.id.me_integral)).getText().toString());

        // The name row starts MeInfoEditActivity, and tap also pauses MainActivity, which is
        // resumed at the end of the test.
        MeInfoEditActivity edit = tap(R.id.ly_name, MeInfoEditActivity.class).get();
        click(edit.findViewById(R.id.me_info_edit_avatar_ry));
        // The avatar row opens a selector dialog, and its gallery choice is found by its visible
        // text.
        Dialog selector = ShadowDialog.getLatestDialog();
        click(findText(selector.getWindow().getDecorView(), "从手机相册选择"));
        // The gallery is started for a result, so the intent comes from
        // getNextStartedActivityForResult and is passed back to receiveResult below.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery: the user picks a photo, which the media store knows by its file path
        File photo = new File(edit.getCacheDir(), "picked.jpg");
        // A small real JPEG is written, so the path the provider returns points to an existing
        // file that holds image bytes.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.parse("content://media/external/images/media/5");
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.path = photo.getPath();
        // The upload is stubbed before the result arrives, because receiving the result is what
        // starts the upload.
        backend.ok("api/v1.0/uploadImage", "{\"path\":\"http://img/7.jpg\"}");
        // Delivers RESULT_OK with the picked URI to the edit screen, as the gallery would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // the upload runs on a thread of its own and posts its answer to the main thread
        for (int i = 0; i < 250 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(20);
        idle();
        // The upload is multipart, and the file travels in a part named "image".
        assertTrue(backend.sent("api/v1.0/uploadImage").get(0).body.contains("name=\"image\""));

        ((EditText) edit.findViewById(R.id.me_info_edit_avatar_nick)).setText("小王");
        RadioButton girl = edit.findViewById(R.id.me_info_edit_avatar_select_girl);
        girl.setChecked(true);
        // the checked "girl" radio shows the girl's (pink) mark
        assertEquals(0xFFEC407A, ((GradientDrawable) girl.getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor());
        ((EditText) edit.findViewById(R.id.me_info_edit_avatar_age)).setText("30");
        backend.ok("api/v1.0/user/update", "{}");
        // getUserInfo is stubbed again with the new profile, so the reload that happens when
        // MainActivity resumes shows the new nickname.
        backend.ok("api/v1.0/user/getUserInfo", "{\"nickname\":\"小王\",\"photo\":\"http://img/7.jpg\",\"sex\":2,\"userId\":7}");
        click(edit.findViewById(R.id.fy_remark_sub));
        String body = backend.sent("api/v1.0/user/update").get(0).body;
        // Checking the girl radio sends sex 2, against 1 in the first reply; age goes out as the
        // number 30; photo is the path from the upload reply.
        assertTrue(body, body.contains("\"nickname\":\"小王\"") && body.contains("\"sex\":2")
                && body.contains("\"age\":30") && body.contains("\"photo\":\"http://img/7.jpg\""));
        assertTrue(edit.isFinishing());
        // MainActivity was paused by tap, and resuming it makes the Me tab reload the profile.
        main.resume();
        idle();
        assertEquals("小王", ((TextView) me.findViewById(R.id.me_name)).getText().toString());
    }

    /**
     * Three communities are listed with their message switches; one switch is turned on, one
     * community is removed and the list reloads, and a new one is added through the community
     * chooser.
     */
    @Test
    public void communities_listToggleRemoveAndAdd() {
        backend.ok("api/v1.0/userCommunity/getCommunityList", "[{\"communityId\":12,\"communityName\":\"阳光小区\",\"address\":\"文一路1号\",\"isReceiveMessage\":1},"
                + "{\"communityId\":13,\"communityName\":\"月亮湾\",\"address\":\"文二路2号\",\"isReceiveMessage\":0},"
                + "{\"communityId\":14,\"communityName\":\"星河苑\",\"address\":\"文三路3号\",\"isReceiveMessage\":0}]");
        openMe();
        MeCommunityActivity list = tap(R.id.ry_me_community, MeCommunityActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.rv_me_community);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertNotNull(findText(rv, "月亮湾"));
        assertNotNull(findText(rv, "文二路2号"));
        // Row 0 is communityId 12, whose isReceiveMessage of 1 shows as a checked box.
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.adapter_me_community_item_cb_message)).isChecked());

        backend.ok("api/v1.0/userCommunity/updateStatus", "{}");
        // Row 2 is communityId 14 with messages off, so tapping its box sends id 14 with
        // isReceiveMessage 1.
        click(row(rv, 2).findViewById(R.id.adapter_me_community_item_cb_message));
        String body = backend.sent("api/v1.0/userCommunity/updateStatus").get(0).body;
        assertTrue(body, body.contains("\"communityId\":14") && body.contains("\"isReceiveMessage\":1"));

        backend.ok("api/v1.0/userCommunity/delete", "{}");
        // The list reply is replaced before the delete, so the reload after it returns only 13 and
        // 14.
        backend.ok("api/v1.0/userCommunity/getCommunityList", "[{\"communityId\":13,\"communityName\":\"月亮湾\",\"address\":\"文二路2号\",\"isReceiveMessage\":0},"
                + "{\"communityId\":14,\"communityName\":\"星河苑\",\"address\":\"文三路3号\",\"isReceiveMessage\":1}]");
        click(row(rv, 0).findViewById(R.id.adapter_me_community_item_iv_delete));
        // delete takes communityId as a request parameter and not in a JSON body.
        assertEquals("12", backend.sent("api/v1.0/userCommunity/delete").get(0).param("communityId"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertNull(findText(rv, "阳光小区"));
        // the reload sent no status change of its own
        assertEquals(1, backend.sent("api/v1.0/userCommunity/updateStatus").size());

        // The add button starts the community chooser with type "meCommunity", which is how the
        // chooser knows it should add to the user's list.
        click(list.findViewById(R.id.me_community_add));
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals("meCommunity", pick.getStringExtra("type"));
        // All three replies are stubbed before CommunityActivity is built, because its setup loads
        // the city code and community list straight away.
        backend.ok("v1.0/public/getCityCode", "{\"cityCode\":\"330100\"}");
        backend.ok("v1.0/public/getCommunity", "[{\"communityId\":15,\"name\":\"桂花园\",\"ifMe\":0},{\"communityId\":16,\"name\":\"竹林苑\",\"ifMe\":0}]");
        backend.ok("api/v1.0/userCommunity/addUserCommunity", "{}");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, pick).setup().get();
        idle();
        // Row 1 of the chooser is communityId 16; tapping it opens a confirm dialog, and its "是"
        // button sends addUserCommunity and closes the chooser.
        click(row(community.findViewById(R.id.rv_community), 1));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        assertTrue(backend.sent("api/v1.0/userCommunity/addUserCommunity").get(0).body.contains("\"communityId\":16"));
        assertTrue(community.isFinishing());
    }

    /**
     * The coupon screen has two tabs: the first loads type=0 (unused) and the second loads type=1
     * (expired); each reply is stubbed under its query.
     */
    @Test
    public void coupons_unusedThenExpired() {
        backend.ok("api/v1.0/coupon/getUserList?type=0", "[{\"couponType\":1,\"couponPrice\":5,\"requirePrice\":20,\"status\":0,\"communityName\":\"阳光小区\",\"endTime\":1893427200000},"
                + "{\"couponType\":2,\"couponPrice\":10,\"requirePrice\":50,\"status\":0,\"communityName\":\"阳光小区\",\"endTime\":1893427200000}]");
        backend.ok("api/v1.0/coupon/getUserList?type=1", "[{\"couponType\":2,\"couponPrice\":8,\"requirePrice\":30,\"status\":1,\"communityName\":\"阳光小区\",\"endTime\":1000}]");
        openMe();
        MeCouponActivity coupons = tap(R.id.me_coupon_ry, MeCouponActivity.class).get();
        idle();
        View page = coupons.findViewById(R.id.me_coupon_vp);
        assertNotNull(findText(page, "首单立减券"));
        // requirePrice 50 is formatted as a double, so the label shows 50.0.
        assertNotNull(findText(page, "满50.0可用"));
        assertEquals("0", backend.sent("api/v1.0/coupon/getUserList").get(0).param("type"));
        ((TabLayout) coupons.findViewById(R.id.me_coupon_ty)).getTabAt(1).select();
        idle();
        assertNotNull(findText(page, "已失效"));
        assertEquals("1", backend.sent("api/v1.0/coupon/getUserList").get(1).param("type"));
    }

    /**
     * Logging out clears the stored token and phone number, starts LoginActivity and finishes
     * settings; the Me header then shows its signed-out text.
     */
    @Test
    public void settings_logoutClearsLoginAndOpensLogin() {
        openMe();
        MeSettingActivity settings = tap(R.id.ry_me_setting, MeSettingActivity.class).get();
        click(findText(settings.getWindow().getDecorView(), "退出登录"));
        assertEquals(LoginActivity.class, next(settings));
        assertEquals("", SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", ""));
        assertTrue(TextUtils.isEmpty(MMKVUtil.getStringValue("phoneNumber")));
        assertTrue(settings.isFinishing());
        main.resume();
        idle();
        assertEquals("注册/登录", ((TextView) me.findViewById(R.id.me_name)).getText().toString());
    }

    /** The media store as the gallery app leaves it: one image row, its DATA column the file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric builds the provider itself; the test sets it directly.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Whatever the URI, projection or selection, every query returns the same one-row
            // cursor with the DATA column holding path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The screen only queries the media store, so the write methods do nothing and return
            // null or 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
