/*
 * Walks the door box features through the app's screens with the backend's replies set per request
 * path, then checks both what the screens show and which requests were recorded. Most tests sign
 * in, open the video screen from the home tab and reach a feature through its top-right menu;
 * video, menu and detail chain those steps. The incoming-call tests build a push payload, hand it
 * to MessageUtils, follow the started PushVideoActivity and read the ring's MediaPlayer by
 * reflection. Uploads and some calls answer off the main thread, so awaitPosted polls and idles
 * until their outcome shows.
 */
package com.telvonia.locallife.door;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videolibra.video.camera.util.PlayUtils;
import com.google.gson.Gson;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.ImpowerActivity;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.VideoActivity;
import com.telvonia.locallife.reciver.activity.ContentActivity;
import com.telvonia.locallife.reciver.activity.PushVideoActivity;
import com.telvonia.locallife.reciver.bean.MiExtBean;
import com.telvonia.locallife.reciver.manager.AppManager;
import com.telvonia.locallife.reciver.utils.MessageUtils;
import com.telvonia.locallife.ui.video.ContactsActivity;
import com.telvonia.locallife.ui.video.DeviceRepairActivity;
import com.telvonia.locallife.ui.video.DeviceUsedRecordActivity;
import com.telvonia.locallife.ui.video.FacilityDetailActivity;
import com.telvonia.locallife.ui.video.FamilyActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family and authorised users, usage records, device info, members, repair, messages, the incoming call and the door QR tab. */
public class DoorServicesTest extends AppTest {

    /**
     * Two boxes: the first has master 1 and the second master 0. Screens opened from the video
     * menu act on the first, LF0001, as the recorded deviceNumber values show.
     */
    private static final String BOXES = "[{\"mId\":\"M100\",\"deviceNumber\":\"LF0001\",\"deviceName\":\"前门魔方\",\"address\":\"3幢101\",\"batteryLevel\":80,\"master\":1,\"wifiInitStatus\":1,\"cameraCode\":\"CAM1\",\"cameraPwd\":\"pw1\"},"
            + "{\"mId\":\"M200\",\"deviceNumber\":\"LF0002\",\"deviceName\":\"后门魔方\",\"address\":\"3幢102\",\"batteryLevel\":50,\"master\":0,\"wifiInitStatus\":1,\"cameraCode\":\"CAM2\",\"cameraPwd\":\"pw2\"}]";

    /** Signed in to community 11, which holds two boxes; the home tab's device entry opens the video screen. */
    private VideoActivity video(String boxes) {
        signIn("13800000001", 7L, 11L, "阳光小区");
        // Replies are set before MainActivity opens, so requests made while the home and video
        // screens start find them.
        backend.ok("api/v1.0/expressBox/getExpressBoxList", boxes);
        backend.ok("api/v1.0/expressBox/getMonitorPictureList", "[]");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.home_lf));
        return follow(main, VideoActivity.class);
    }

    /** The video screen's top-right menu, then one of its rows. */
    private static void menu(VideoActivity v, int row) {
        tap(v.findViewById(R.id.iv_videp_play_add));
        // The menu opens as a dialog, so the row is looked up in the latest dialog, not in the
        // activity.
        tap(ShadowDialog.getLatestDialog().findViewById(row));
    }

    /**
     * The device info screen is reached through the video menu's config row.
     */
    private FacilityDetailActivity detail(String boxes) {
        VideoActivity v = video(boxes);
        menu(v, R.id.ll_dialog_pop_func_config);
        return follow(v, FacilityDetailActivity.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String str(int id) {
        return app().getString(id);
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the layout manager create the
        // rows; without it findViewByPosition returns null, as it also does for a position outside
        // the laid-out rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The phone's address book (the host's part): two contacts, numbers written as people write them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the caller's projection, and each row has two values, so the
            // projection must have exactly two columns or addRow throws.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"王芳", "139 0011 2233"});
            // Separators are written in; the picked row must reach the phone field as 13700001111,
            // so the app strips them.
            c.addRow(new Object[]{"李雷", "137-0000-1111"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Test
    public void addFamilyFromVideoMenu_picksContact_sendsDeviceAndPhone() {
        VideoActivity v = video(BOXES);
        menu(v, R.id.ll_dialog_pop_add_family);
        ImpowerActivity impower = follow(v, ImpowerActivity.class);

        // Registered under the contacts authority, the provider answers the screen's contact
        // queries; the read permission is granted first, as for a user who has already allowed it.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(impower.findViewById(R.id.tv_contract));
        // The intent started for a result is opened as the contacts screen, and its result is
        // handed back with receiveResult, as the system would after it finishes.
        Intent pick = shadowOf(impower).getNextStartedActivityForResult().intent;
        ContactsActivity contacts = open(ContactsActivity.class, pick);
        ListView list = contacts.findViewById(R.id.lv_contacts);
        assertEquals(2, list.getCount());
        // Position 1 is the second contact.
        list.performItemClick(null, 1, 1);
        assertTrue(contacts.isFinishing());
        shadowOf(impower).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("13700001111", text(impower, R.id.et_phone));

        // The reply is set before the tap; sent(...).get(0) is the first request recorded to that
        // path.
        backend.ok("api/v1.0/expressBox/addExpressBoxFamily", "{}");
        tap(impower.findViewById(R.id.btn_submit));
        Backend.Sent sent = backend.sent("api/v1.0/expressBox/addExpressBoxFamily").get(0);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"deviceNumber\":\"LF0001\"") && sent.body.contains("\"mobile\":\"13700001111\""));
        assertEquals("添加成功", toast());
        assertTrue(impower.isFinishing());
    }

    @Test
    public void emptyOrMalformedPhoneRefused_serverRefusalShown() {
        VideoActivity v = video(BOXES);
        menu(v, R.id.ll_dialog_pop_add_family);
        ImpowerActivity impower = follow(v, ImpowerActivity.class);

        // With the field empty, and then with only 10 digits, the submit is refused on the phone
        // and nothing reaches the backend.
        tap(impower.findViewById(R.id.btn_submit));
        assertEquals("请先填写手机号", toast());
        ((EditText) impower.findViewById(R.id.et_phone)).setText("1370000111");
        tap(impower.findViewById(R.id.btn_submit));
        assertEquals("请先填写正确的手机号", toast());
        assertTrue(backend.sent("api/v1.0/expressBox/addExpressBoxFamily").isEmpty());

        // fail makes the path answer with an error code and message; the message becomes the toast
        // and the screen stays open.
        backend.fail("api/v1.0/expressBox/addExpressBoxFamily", "ERR", "该用户已是家庭成员");
        ((EditText) impower.findViewById(R.id.et_phone)).setText("13700001111");
        tap(impower.findViewById(R.id.btn_submit));
        assertEquals("该用户已是家庭成员", toast());
        assertFalse(impower.isFinishing());
    }

    @Test
    public void usageRecordsFromVideoMenu() {
        VideoActivity v = video(BOXES);
        backend.ok("api/v1.0/expressBox/getExpressBoxOpenLogs", "[{\"unlockUserMobile\":\"13800000001\",\"showTime\":\"2024-05-01 08:30\",\"unlockReason\":\"远程开锁\"},"
                + "{\"unlockUserMobile\":\"13900112233\",\"showTime\":\"2024-05-02 19:05\",\"unlockReason\":\"取快递\"}]");
        menu(v, R.id.ll_dialog_pop_use_record);
        DeviceUsedRecordActivity records = follow(v, DeviceUsedRecordActivity.class);
        // The log request carries the first box's deviceNumber, the box the video screen works on.
        assertEquals("LF0001", backend.sent("api/v1.0/expressBox/getExpressBoxOpenLogs").get(0).param("deviceNumber"));
        RecyclerView rv = records.findViewById(R.id.rcl);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the second record, so its mobile and reason come from the second JSON object.
        View second = row(rv, 1);
        assertEquals("13900112233", ((TextView) second.findViewById(R.id.tv_open_lock_record_item_mobile)).getText().toString());
        assertEquals("取快递", ((TextView) second.findViewById(R.id.tv_open_lock_record_item_reason)).getText().toString());
    }

    @Test
    public void deviceInfo_unbindWithSmsCode_backToMain() {
        FacilityDetailActivity detail = detail(BOXES);
        // Index 2 is the third request recorded to the box list path, the one the detail screen
        // sends with deviceNumber.
        assertEquals("LF0001", backend.sent("api/v1.0/expressBox/getExpressBoxList").get(2).param("deviceNumber"));
        assertEquals("前门魔方", text(detail, R.id.tv_facility_detail_name_content));
        assertEquals("LF0001", text(detail, R.id.tv_facility_detail_id_content));
        assertEquals("3幢101", text(detail, R.id.tv_facility_detail_address_content));
        // With master 1 the unbind row shows and the quit-family row is hidden; the member test
        // below expects the reverse for master 0.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_facility_detail_unbind_device).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_unbind_family).getVisibility());

        tap(detail.findViewById(R.id.tv_facility_detail_unbind_device));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_custom_confirm));
        // Confirming the first dialog opens the SMS-code dialog, which shows the signed-in mobile.
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) sms.findViewById(R.id.tv_unbind_device_phone)).getText().toString());
        backend.ok("v1.0/code", "\"验证码已发送\"");
        tap(sms.findViewById(R.id.tbtn_unbind_device_time));
        assertEquals("13800000001", backend.sent("v1.0/code").get(0).param("mobile"));

        // Confirming with no code entered gives the prompt toast and sends no unbind request.
        tap(sms.findViewById(R.id.rl_unbind_device_confirm));
        assertEquals(str(R.string.toast_sms_code_no), toast());
        assertTrue(backend.sent("api/v1.0/expressBox/unBindExpressBox").isEmpty());

        // Both dialogs are opened again before the code is typed.
        tap(detail.findViewById(R.id.tv_facility_detail_unbind_device));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_custom_confirm));
        sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.et_unbind_device_sms)).setText("123456");
        backend.ok("api/v1.0/expressBox/unBindExpressBox", "{}");
        tap(sms.findViewById(R.id.rl_unbind_device_confirm));
        assertEquals("LF0001", backend.sent("api/v1.0/expressBox/unBindExpressBox").get(0).param("deviceNumber"));
        assertEquals("123456", backend.sent("api/v1.0/expressBox/unBindExpressBox").get(0).param("code"));
        assertEquals("解绑成功", toast());
        assertEquals(MainActivity.class, next(detail));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void memberQuitsFamily_backToMain() {
        FacilityDetailActivity detail = detail("[{\"mId\":\"M200\",\"deviceNumber\":\"LF0002\",\"deviceName\":\"后门魔方\",\"master\":0}]");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_facility_detail_unbind_device).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_unbind_family).getVisibility());
        // The first quit gets an error: its message is the toast and no screen is started.
        backend.fail("api/v1.0/expressBox/quitFamily", "ERR", "设备不存在");
        tap(detail.findViewById(R.id.tv_facility_detail_family_unbind_device));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_custom_confirm));
        assertEquals("设备不存在", toast());
        assertNull(next(detail));

        backend.ok("api/v1.0/expressBox/quitFamily", "{}");
        tap(detail.findViewById(R.id.tv_facility_detail_family_unbind_device));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_custom_confirm));
        // Index 1, because the failed quit was recorded too.
        assertEquals("LF0002", backend.sent("api/v1.0/expressBox/quitFamily").get(1).param("deviceNumber"));
        assertEquals("退出成功", toast());
        assertEquals(MainActivity.class, next(detail));
    }

    @Test
    public void familyMembers_longPressRemoves_masterKept_footerAdds() {
        FacilityDetailActivity detail = detail(BOXES);
        // The second member has no nickname, so its row shows the mobile instead.
        backend.ok("api/v1.0/expressBox/getExpressBoxFamilyList", "[{\"mobile\":\"13800000001\",\"nickname\":\"张伟\",\"master\":1,\"regStatus\":1},"
                + "{\"mobile\":\"13700001111\",\"master\":0,\"regStatus\":0}]");
        tap(detail.findViewById(R.id.rl_facility_detail_member_admin));
        FamilyActivity family = follow(detail, FamilyActivity.class);
        assertEquals("LF0001", backend.sent("api/v1.0/expressBox/getExpressBoxFamilyList").get(0).param("deviceNumber"));
        RecyclerView rv = family.findViewById(R.id.rcl);
        assertEquals("张伟", ((TextView) row(rv, 0).findViewById(R.id.tv_familiy_item_name)).getText().toString());
        assertEquals("13700001111", ((TextView) row(rv, 1).findViewById(R.id.tv_familiy_item_name)).getText().toString());

        // Long-pressing the master row gives only the toast; the other row opens a confirm dialog,
        // and the remove request is sent on confirming.
        row(rv, 0).performLongClick();
        idle();
        assertEquals("管理员用户不可删除", toast());

        backend.ok("api/v1.0/expressBox/removeExpressBoxFamily", "{}");
        row(rv, 1).performLongClick();
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_dialog_confirm));
        Backend.Sent sent = backend.sent("api/v1.0/expressBox/removeExpressBoxFamily").get(0);
        assertEquals("LF0001", sent.param("deviceNumber"));
        assertEquals("13700001111", sent.param("mobile"));
        assertEquals("删除成功", toast());
        // After the removal one member row is left, so position 1 is now the footer, whose first
        // child starts ImpowerActivity with the device's number in the MID extra.
        View footer = row(rv, 1);
        assertNull(findText(rv, "13700001111"));
        tap(((ViewGroup) footer).getChildAt(0));
        Intent add = shadowOf(family).getNextStartedActivity();
        assertEquals(ImpowerActivity.class, classOf(add));
        assertEquals("LF0001", add.getStringExtra("MID"));
    }

    /** Waits for the upload helper's answer, which OkHttp hands to the main thread. */
    private static void awaitPosted(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds; on timeout it returns without failing, and
        // the assertions that follow report the problem.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The value of one text field of a multipart form. */
    private static String field(String body, String name) {
        // After the name line, header lines are skipped lazily up to the blank line and the next
        // line is captured; for name="mId", a blank line and then LF0001, it returns LF0001. A
        // missing field gives null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\"\r\n(?:.*\r\n)*?\r\n(.*)\r\n").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void repairWithPhotos_reachesBackend_reportsOutcome() throws Exception {
        FacilityDetailActivity detail = detail(BOXES);
        tap(detail.findViewById(R.id.rl_facility_detail_repair));
        DeviceRepairActivity repair = follow(detail, DeviceRepairActivity.class);

        // Submitting with no photo gives the choose-one toast and sends nothing.
        tap(repair.findViewById(R.id.ll_device_repair_submit));
        assertEquals(str(R.string.select_phont_must_one), toast());

        RecyclerView photos = repair.findViewById(R.id.rcl_photo);
        // The first cell of the photo grid opens the source dialog, and the chosen option starts
        // the album screen.
        tap(((ViewGroup) row(photos, 0)).getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_add_camera_scan));
        assertEquals(AlbumActivity.class, next(repair));
        File photo = File.createTempFile("lock", ".jpg");
        // A real file is written so there is something to upload; its name must appear as the
        // filename of the photos part.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // The album's static result callback is called directly with the one picked file, as the
        // album screen would on finishing.
        AlbumActivity.sResult.onAction(100, result);
        idle();

        tap(repair.findViewById(R.id.ll_device_repair_submit));
        // A photo alone is not enough: without a fault type the info prompt is shown.
        assertEquals(str(R.string.tv_device_repair_info_prompt), toast());

        android.widget.GridView types = repair.findViewById(R.id.sgv_device_repair_item);
        // Item 0 of the fault grid is sent as lockFault 1 with boxFault 0.
        types.performItemClick(null, 0, 0);
        ((EditText) repair.findViewById(R.id.et_device_repair_remark)).setText(" 锁舌卡住 ");
        backend.ok("api/v1.0/expressBox/addExpressBoxRepair", "{}");
        tap(repair.findViewById(R.id.ll_device_repair_submit));
        awaitPosted(() -> toast() != null);
        Backend.Sent sent = backend.sent("api/v1.0/expressBox/addExpressBoxRepair").get(0);
        assertEquals("POST", sent.method);
        assertEquals("token-13800000001", sent.token);
        assertTrue(sent.body, sent.body.contains("name=\"photos\"; filename=\"" + photo.getName() + "\""));
        assertEquals("LF0001", field(sent.body, "mId"));
        assertEquals("1", field(sent.body, "lockFault"));
        assertEquals("0", field(sent.body, "boxFault"));
        assertEquals("锁舌卡住", field(sent.body, "remark"));
        assertEquals(str(R.string.tv_device_repair_submit_success), toast());

        // After reset the same submit no longer gets the success reply, and the failure prompt is
        // shown instead.
        backend.reset();
        tap(repair.findViewById(R.id.ll_device_repair_submit));
        awaitPosted(() -> toast() != null);
        assertEquals(str(R.string.tv_device_repair_dialog_prompt), toast());
    }

    @Test
    public void deviceMessagesFromVideoScreen() {
        VideoActivity v = video(BOXES);
        backend.ok("api/v1.0/expressBox/getExpressBoxMessage", "[{\"messageType\":1,\"messageContent\":\"您的快递已放入魔方\",\"sendArriveDate\":1714524600000},"
                + "{\"messageType\":1,\"messageContent\":\"魔方电量低于20%\",\"sendArriveDate\":1714611000000}]");
        tap(v.findViewById(R.id.rl_video_unread_msg));
        ContentActivity content = follow(v, ContentActivity.class);
        // Opening the messages screen sends exactly one message request.
        assertEquals(1, backend.sent("api/v1.0/expressBox/getExpressBoxMessage").size());
        RecyclerView rv = content.findViewById(R.id.content_lv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertNotNull(findText(row(rv, 1), "魔方电量低于20%"));
        // Row 0 shows the label 系统消息, which the reply itself does not contain.
        assertNotNull(findText(row(rv, 0), "系统消息"));
    }

    /** A doorbell push as the push service's receiver hands it on (its JSON extras, read into MiExtBean). */
    private static MiExtBean push(String callType, int random) {
        // callType 0 gives the owner's call screen and 1 the screen asking for authorisation, as
        // the tests below expect; each test passes its own random value, and sendTime is the
        // current time.
        String json = "{\"mId\":\"M100\",\"sensorCode\":\"CAM1\",\"cameraPassword\":\"pw1\",\"deviceNumber\":\"LF0001\",\"random\":" + random
                + ",\"mobile\":\"13900112233\",\"photo\":\"/head/1.jpg\",\"permStatusId\":\"P9\",\"callType\":\"" + callType
                + "\",\"pushType\":\"1\",\"sendTime\":\"" + System.currentTimeMillis() + "\",\"title\":\"有访客在门口\"}";
        return new Gson().fromJson(json, MiExtBean.class);
    }

    /** The ring PlayUtils holds, or null when it rings no more. */
    private static MediaPlayer ring() throws Exception {
        // The player is read through the private field mediaPlayer on the PlayUtils instance, so
        // renaming that field breaks this helper.
        Field f = PlayUtils.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(PlayUtils.getInstance());
    }

    @Test
    public void incomingCall_rings_opensCall_unlocks() throws Exception {
        AppManager.getInstance().finishActivity(PushVideoActivity.class);
        signIn("13800000001", 7L, 11L, "阳光小区");
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // provider answers for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Build() after setMessage, with the screen on, starts the ring and the call screen.
        MessageUtils.initMessageInstance().setMessage(app(), push("0", 1001)).Build();
        assertTrue(ring().isPlaying() && ring().isLooping());
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(PushVideoActivity.class, classOf(call));
        // Building from the started intent gives the screen the push's extras.
        ActivityController<PushVideoActivity> c = Robolectric.buildActivity(PushVideoActivity.class, call).setup();
        idle();
        PushVideoActivity screen = c.get();
        assertEquals("访客来电", text(screen, R.id.tv_push_video_who));
        assertEquals("开锁", text(screen, R.id.tv_push_video_controller_ok));
        // the camera stand-in reports the device offline: the loading stops and play is offered again
        assertEquals(View.GONE, screen.findViewById(R.id.iv_push_video_loading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_push_video_begin_play).getVisibility());

        // Talk and recording need playing video, so both give only their not-playing toasts.
        tap(screen.findViewById(R.id.ll_push_video_voice));
        assertEquals(str(R.string.tv_camera_viewer_unplay_talk), toast());
        tap(screen.findViewById(R.id.ll_push_video_recording));
        assertEquals(str(R.string.tv_camera_viewer_unplay_video), toast());

        // An openLock reply without commandId gives the 开锁失败 toast and no status poll follows;
        // with commandId C7 the screen polls commandStatus with it, and a SUCCESS status gives the
        // success toast.
        backend.ok("api/v1.0/expressBox/openLock", "{}");
        tap(screen.findViewById(R.id.ll_push_video_controller_ok));
        assertEquals("开锁失败", toast());
        assertTrue(backend.sent("api/v1.0/expressBox/commandStatus").isEmpty());

        backend.ok("api/v1.0/expressBox/openLock", "{\"commandId\":\"C7\"}");
        backend.ok("api/v1.0/expressBox/commandStatus", "{\"status\":\"SUCCESS\"}");
        tap(screen.findViewById(R.id.ll_push_video_controller_ok));
        // Index 1 is the second openLock request, the first being the failed one.
        assertEquals("LF0001", backend.sent("api/v1.0/expressBox/openLock").get(1).param("deviceNumber"));
        assertEquals("C7", backend.sent("api/v1.0/expressBox/commandStatus").get(0).param("commandId"));
        assertEquals("开锁成功", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_push_video_hang_up).getVisibility());
        tap(screen.findViewById(R.id.ll_push_video_hang_up));
        assertTrue(screen.isFinishing());
        // Destroying the screen releases the ring, so ring() then returns null.
        c.destroy();
        assertNull(ring());

        // the call screen opened again once its push is used up: no video, so nothing to photograph
        PushVideoActivity again = open(PushVideoActivity.class);
        tap(again.findViewById(R.id.ll_push_video_take_photo));
        assertEquals(str(R.string.tv_camera_viewer_unplay_take_photo), toast());
    }

    @Test
    public void screenOff_notification_opensAgentCall() throws Exception {
        // With the screen off, the push posts a notification instead of starting the call screen.
        shadowOf((PowerManager) app().getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
        MessageUtils.initMessageInstance().setMessage(app(), push("1", 1002));
        assertNull(shadowOf(app()).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        // contentView is a RemoteViews; apply inflates it so its text can be searched.
        View shown = all.get(0).contentView.apply(app(), new FrameLayout(app()));
        assertNotNull(findText(shown, "有访客在门口"));
        all.get(0).contentIntent.send();
        idle();
        // Sending the content intent starts the call screen and cancels the notification.
        assertEquals(0, shadowOf(nm).size());
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(PushVideoActivity.class, classOf(call));
        ActivityController<PushVideoActivity> c = Robolectric.buildActivity(PushVideoActivity.class, call).setup();
        idle();
        PushVideoActivity screen = c.get();
        // callType 1 shows the caller's mobile where the title was and offers authorise and
        // refuse.
        assertEquals("13900112233", text(screen, R.id.tv_push_video_who));
        assertEquals("授权开锁", text(screen, R.id.tv_push_video_controller_ok));
        assertEquals("拒绝授权", text(screen, R.id.tv_push_video_controller_off));
        tap(screen.findViewById(R.id.ll_push_video_controller_ok));
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        // Picking the once option closes the choice dialog.
        tap(choices.findViewById(R.id.tv_dialog_my_impower_once));
        assertFalse(choices.isShowing());
        c.destroy();
    }

    /** The call screen a push opens to a signed-in user, with the screen on (the ring starts with
     *  it); call screens left by earlier tests are gone, as the system would have destroyed them. */
    private static PushVideoActivity call(String callType, int random) {
        AppManager.getInstance().finishActivity(PushVideoActivity.class);
        signIn("13800000001", 7L, 11L, "阳光小区");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MessageUtils.initMessageInstance().setMessage(app(), push(callType, random)).Build();
        PushVideoActivity screen = Robolectric.buildActivity(PushVideoActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    @Test
    public void agentCall_authorisedForAWeek_sendsItsPermission_closes() throws Exception {
        // The permission path answers null, and the request still ends in the 成功 toast.
        backend.ok("lock/v2.0/perm/insertWeekPerm", "null");
        PushVideoActivity screen = call("1", 1003);
        tap(screen.findViewById(R.id.ll_push_video_controller_ok));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_my_impower_week));
        // The screen finishes only once the answer arrives off the main thread, so the test polls
        // isFinishing.
        awaitPosted(screen::isFinishing);
        Backend.Sent sent = backend.sent("lock/v2.0/perm/insertWeekPerm").get(0);
        // The form body carries only the push's permStatusId, P9.
        assertEquals("permStatusId=P9", sent.body);
        assertEquals("token-13800000001", sent.token);
        assertEquals("成功", toast());
        assertNull(ring());
    }

    @Test
    public void refused_agentCallSendsItsPermission_ownerCallNothing_bothClose() throws Exception {
        backend.ok("lock/v2.0/permStatus/modifyPermStatus", "null");
        PushVideoActivity agent = call("1", 1004);
        // Refusing closes the agent call at once and stops the ring; the modifyPermStatus request
        // follows, and its toast is awaited before the body is read.
        tap(agent.findViewById(R.id.ll_push_video_controller_off));
        assertTrue(agent.isFinishing());
        assertNull(ring());
        awaitPosted(() -> toast() != null);
        assertEquals("permStatusId=P9", backend.sent("lock/v2.0/permStatus/modifyPermStatus").get(0).body);

        PushVideoActivity owner = call("0", 1005);
        // For the owner call, refusing must add no request: the count of all recorded requests is
        // taken before the tap and compared again after 200 ms.
        int sent = backend.sent().size();
        tap(owner.findViewById(R.id.ll_push_video_controller_off));
        assertTrue(owner.isFinishing());
        assertNull(ring());
        Thread.sleep(200);
        assertEquals(sent, backend.sent().size());
    }

    @Test
    public void doorTab_showsQrCodeForPhone_orServerMessage() {
        signIn("13800000001", 7L, 11L, "阳光小区");
        // The QR reply is a JSON string holding the code's text.
        backend.ok("api/v1.0/entranceGuard/getQRCode", "\"OPEN:13800000001:20240501\"");
        MainActivity main = open(MainActivity.class);
        tap((View) findText(main.getWindow().getDecorView(), "开门"));
        // The request carries the signed-in mobile as phoneNumber.
        assertEquals("13800000001", backend.sent("api/v1.0/entranceGuard/getQRCode").get(0).param("phoneNumber"));
        ImageView qr = main.findViewById(R.id.iv_open_door_qrcode);
        assertNotNull(qr.getDrawable());
        assertEquals("请将二维码对准门禁扫描口", text(main, R.id.tv_open_door_prompt));

        // With the error set, leaving and reopening the door tab fetches the code again, and the
        // server's message replaces the prompt.
        backend.fail("api/v1.0/entranceGuard/getQRCode", "ERR", "您还未认证房屋");
        tap((View) findText(main.getWindow().getDecorView(), "首页"));
        tap((View) findText(main.getWindow().getDecorView(), "开门"));
        assertEquals("您还未认证房屋", text(main, R.id.tv_open_door_prompt));
    }
}
