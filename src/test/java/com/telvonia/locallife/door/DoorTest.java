/*
 * Robolectric tests that drive the door box features of the app through its real screens, clicks
 * and backend calls, with the camera reporting itself offline. tapMyDevice signs in, builds
 * MainActivity and taps the device entry, and deviceScreen builds on it to open VideoActivity with
 * a stubbed detection list. The backend field inherited from AppTest is shared state: each test
 * stubs a path with ok, fail or raw before the click that sends the request, then reads
 * backend.sent to check what went out. The static helpers consume started intents, grant
 * permissions, fake touch gestures, build PNG data URLs and wait for background work.
 */
package com.telvonia.locallife.door;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videonetlibrary.zxing.activity.QrcodeCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.VideoActivity;
import com.telvonia.locallife.lfmf.CameraNewConfigActivity;
import com.telvonia.locallife.lfmf.HistoryDateDetectionActivity;
import com.telvonia.locallife.lfmf.HistoryDetectionActivity;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.lfmf.SetWorkWifiActivity;
import com.telvonia.locallife.reciver.activity.PushVideoActivity;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The door camera box. The camera SDK stand-in reports the camera offline, so the video never
 * plays; the screens, buttons and backend commands around it run for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoorTest extends AppTest {

    /**
     * Two boxes. The first entry, D001, is the one the device screen selects on opening, and its
     * batteryLevel of 55 appears as "55%".
     */
    static final String DEVICES = "[{\"deviceName\":\"前门魔方\",\"deviceNumber\":\"D001\",\"cameraCode\":\"C001\",\"cameraPwd\":\"p1\",\"batteryLevel\":55,\"wifiInitStatus\":1},"
            + "{\"deviceName\":\"后门魔方\",\"deviceNumber\":\"D002\",\"cameraCode\":\"C002\",\"cameraPwd\":\"p2\",\"batteryLevel\":100,\"wifiInitStatus\":1}]";
    /**
     * Paths used as keys for stubbing and for reading sent requests. A key may also carry a query
     * string so that only one page gets that reply, as the paging tests do.
     */
    static final String MONITOR = "api/v1.0/expressBox/getMonitorPictureList";
    static final String OPEN = "api/v1.0/expressBox/openLock";
    static final String STATUS = "api/v1.0/expressBox/commandStatus";
    static final String DATE_LIST = "api/v1.0/expressBox/getDateMonitorList";

    /**
     * Replaced by each tapMyDevice call, so it always holds the most recently built home screen.
     */
    MainActivity main;

    /** Signed in to community 5, at the home tab, taps 我的设备; returns the screen it starts. */
    Intent tapMyDevice(String devices) {
        // The stub must be in place before the tap below, because the box list is requested while
        // that tap is handled.
        backend.ok("api/v1.0/expressBox/getExpressBoxList", devices);
        // The 5 here is the community id that later appears as the communityId extra and request
        // parameter.
        signIn("13800000001", 7, 5, "幸福小区");
        // setup() runs the activity through create, start and resume, so the home tab is
        // clickable.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.home_lf).performClick();
        idle();
        // Returns null if the tap started nothing, and the assert below then fails.
        Intent i = started(main);
        assertNotNull(i);
        return i;
    }

    /** The device screen of a user with two boxes and two detection records. */
    VideoActivity deviceScreen(String a, String b) {
        // Two records whose photos are the caller's strings. This lets the history tests pass data
        // URLs of known sizes.
        backend.ok(MONITOR, "[{\"monitorPhoto\":\"" + a + "\",\"monitorTime\":\"2024-05-01 10:00\",\"monitorType\":\"1\"},"
                + "{\"monitorPhoto\":\"" + b + "\",\"monitorTime\":\"2024-05-01 11:00\",\"monitorType\":\"2\"}]");
        Intent i = tapMyDevice(DEVICES);
        assertEquals(VideoActivity.class, classOf(i));
        // The community id from sign-in travels to the device screen as a long extra.
        assertEquals(5L, i.getLongExtra("communityId", 0));
        return open(VideoActivity.class, i);
    }

    /** The next screen started, past the system's permission dialogs. */
    static Intent started(Activity from) {
        // Robolectric records permission requests as activity starts with the REQUEST_PERMISSIONS
        // action. This loop discards them and returns the first real screen. It returns null once
        // the queue is empty. Each call removes what it reads from the queue.
        Intent i;
        do i = shadowOf(from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /** The user grants the permission in the system dialog. */
    static void grant(Activity a, int code, String perm) {
        // The grant is recorded on the application first, so the activity's own permission check
        // passes when it reacts to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        // The result 0 is PackageManager.PERMISSION_GRANTED. The code must equal the request code
        // the activity used, or it will ignore the result.
        a.onRequestPermissionsResult(code, new String[]{perm}, new int[]{0});
        idle();
    }

    /** Drags the slider's block to the far end and lets go. */
    static void slide(View s) {
        // All three events carry the same timestamp.
        long t = SystemClock.uptimeMillis();
        // Events run along the vertical middle. If the view has not been laid out, its width and
        // height are 0 and no drag happens.
        float y = s.getHeight() / 2f;
        // The press starts at x = 1, at the left edge where the block rests, then moves to the
        // full width before release.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, s.getWidth(), y, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, s.getWidth(), y, 0));
        idle();
    }

    /** A finger pulls the list up from its bottom (load more). */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        // Down at y = 400, then ten moves of 30 px each reach y = 100. The result is a 300 px
        // upward drag at x = 10.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        for (int k = 1; k <= 10; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400 - 30 * k, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
        // A full second of idle lets the refresh layout finish its animation and the load-more
        // request complete.
        idleFor(1000);
    }

    /** A PNG of the given size as a data: URL, which Glide reads itself. */
    static String png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses the JVM's javax.imageio rather than Android's encoder, making a blank RGB image.
        // Giving each picture a different size lets a saved file's bounds show which picture was
        // stored, for example 80x60 versus 40x30.
        ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Waits for Glide's threads, letting their results reach the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 passes of 50 ms, about five seconds. Each pass idles the main looper so
        // results posted from background threads are delivered.
        for (int k = 0; k < 100 && !done.getAsBoolean(); k++) {
            Thread.sleep(50);
            idle();
        }
        // Checks the condition once more, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** In the picture viewer: swipes to the page, taps 保存, returns the saved picture's size. */
    static String saveFromViewer(int page) throws InterruptedException {
        // Walks from the latest dialog's content frame to its first child. That root's first child
        // is the ViewPager of pictures.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewPager) root.getChildAt(0)).setCurrentItem(page);
        idle();
        findText(root, "保存").performClick();
        // The wait below requires exactly one file in DCIM. It therefore assumes an empty gallery
        // and one save per test.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        waitFor(() -> dcim.listFiles() != null && dcim.listFiles().length == 1 && "图片保存成功".equals(toast()));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled in without loading
        // pixels. A saved 80 by 60 picture returns "80x60".
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dcim.listFiles()[0].getPath(), o);
        return o.outWidth + "x" + o.outHeight;
    }

    /**
     * Covers the device list request, the first box's details, the first page of records, and the
     * no-device page with its auto-start prompt.
     */
    @Test
    public void myDeviceOpensTheDeviceScreen_orTheNoDevicePageWithTheAutoStartPromptOnce() {
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        // The community id from sign-in is sent as a parameter of the box list request.
        assertEquals("5", backend.sent("api/v1.0/expressBox/getExpressBoxList").get(0).param("communityId"));
        assertEquals("前门魔方", ((TextView) v.findViewById(R.id.tv_video_device_list)).getText().toString());
        assertEquals("55%", ((TextView) v.findViewById(R.id.tv_video_electric_quantity)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_device_list).getVisibility());
        assertEquals(2, ((ListView) v.findViewById(R.id.lv_video_history)).getAdapter().getCount());
        // The first history page is requested for the first box with a page size of 10.
        assertEquals("deviceNumber=D001&page=1&pageSize=10", backend.sent(MONITOR).get(0).query);

        // An empty box list routes to NoDeviceActivity instead. This rebuilds main.
        Intent none = tapMyDevice("[]");
        assertEquals(NoDeviceActivity.class, classOf(none));
        open(NoDeviceActivity.class, none);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(findText(prompt.getWindow().getDecorView(), "为及时收到访客来电，请允许本应用自启动"));
        // The first tap on cancel does not close the prompt. It leaves it showing and changes the
        // button label, which the next line checks. Only the second tap dismisses it.
        prompt.findViewById(R.id.rl_self_starting_cancel).performClick();
        assertEquals("关闭", ((TextView) prompt.findViewById(R.id.tv_self_starting_cancel)).getText().toString());
        prompt.findViewById(R.id.rl_self_starting_cancel).performClick();
        assertFalse(prompt.isShowing());
        // Opening the page a second time creates no new dialog. The latest dialog is still the
        // same object, so the prompt appears only once.
        open(NoDeviceActivity.class, none);
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void liveVideo_offlineCameraGivesPlayBack_controlsWaitForVideo_switchDevice() {
        backend.ok(MONITOR, "[{\"monitorPhoto\":\"http://cdn/m1.jpg\",\"monitorTime\":\"2024-05-01 10:00\",\"monitorType\":\"1\"}]");
        // The controller is kept so the test can later take the screen through stop and restart.
        ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, tapMyDevice(DEVICES)).setup();
        idle();
        VideoActivity v = c.get();
        // The loading indicator replaces the play button at once. After idling, the offline camera
        // brings the play button back.
        v.findViewById(R.id.iv_video_begin_play).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_video_loading_play).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_video_begin_play).getVisibility());
        idle();
        assertEquals(View.GONE, v.findViewById(R.id.iv_video_loading_play).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_video_begin_play).getVisibility());
        // Paired by index: each control, tapped while no video plays, shows the toast at the same
        // index.
        int[] controls = {R.id.ll_video_take_photo, R.id.ll_video_recording, R.id.ll_video_voice, R.id.ll_video_switch};
        String[] told = {"请先播放视频再拍照", "请先播放视频再录像", "请先播放视频再对讲", "请先播放视频再全屏"};
        for (int k = 0; k < controls.length; k++) {
            v.findViewById(controls[k]).performClick();
            assertEquals(told[k], toast());
        }

        v.findViewById(R.id.ly_device_list).performClick();
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_device_list);
        // The dialog's list is not laid out in a test. Measuring and laying it out by hand, in a
        // 500 by 1000 area, creates both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 1000);
        assertEquals(2, rows.getChildCount());
        assertNotNull(findText(rows, "后门魔方"));
        // the other box has no detection records yet
        backend.ok(MONITOR, "[]");
        // Picking the second row switches the screen to D002 and requests its records. The request
        // is the second one recorded, which is why the check below uses get(1).
        rows.getChildAt(1).findViewById(R.id.ll_device_list_item).performClick();
        idle();
        assertEquals("后门魔方", ((TextView) v.findViewById(R.id.tv_video_device_list)).getText().toString());
        assertEquals("100%", ((TextView) v.findViewById(R.id.tv_video_electric_quantity)).getText().toString());
        assertEquals("D002", backend.sent(MONITOR).get(1).param("deviceNumber"));
        // The chosen box number is also stored in preferences under the key MID.
        assertEquals("D002", SpUtil.getInstance(v).getString("MID", ""));
        assertEquals(0, ((ListView) v.findViewById(R.id.lv_video_history)).getAdapter().getCount());

        // network setup for the chosen box, then back: the box list reloads and the chosen box stays
        int lists = backend.sent("api/v1.0/expressBox/getExpressBoxList").size();
        // The network setup button first asks for storage permission with request code 10113. Only
        // after it is granted does it start SetWorkWifiActivity.
        v.findViewById(R.id.tv_video_set_wifi).performClick();
        grant(v, 10113, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(SetWorkWifiActivity.class, classOf(started(v)));
        // A lifecycle round trip stands for coming back from the setup screen. It triggers exactly
        // one more box list request.
        c.pause().stop().restart().resume();
        idle();
        assertEquals(lists + 1, backend.sent("api/v1.0/expressBox/getExpressBoxList").size());
        // After the reload the second box is still selected and not reset to the first entry.
        assertEquals("后门魔方", ((TextView) v.findViewById(R.id.tv_video_device_list)).getText().toString());
        assertEquals("100%", ((TextView) v.findViewById(R.id.tv_video_electric_quantity)).getText().toString());
    }

    /**
     * One WAIT and then SUCCESS: the command is polled twice before the lock counts as open.
     */
    @Test
    public void slideToUnlock_pollsTheCommandUntilDone() {
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        // The open call answers with the command id that later polls must send.
        backend.ok(OPEN, "{\"commandId\":\"K9\"}");
        backend.ok(STATUS, "{\"status\":\"WAIT\"}");
        slide(v.findViewById(R.id.slideToggleView));
        assertEquals("D001", backend.sent(OPEN).get(0).param("deviceNumber"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(findText(progress.getWindow().getDecorView(), "正在开锁…"));
        // The stub is swapped while the progress dialog is up, so the next poll, a second later,
        // reports success.
        backend.ok(STATUS, "{\"status\":\"SUCCESS\"}");
        idleFor(1000);
        // Two polls: the first got WAIT, the second got SUCCESS and carried K9.
        assertEquals(2, backend.sent(STATUS).size());
        assertEquals("K9", backend.sent(STATUS).get(1).param("commandId"));
        assertEquals("开锁成功", toast());
        assertFalse(progress.isShowing());
        // A successful unlock refreshes the detection list, which is now requested for the second
        // time.
        assertEquals(2, backend.sent(MONITOR).size());
    }

    /**
     * Each outcome of the open and status calls maps to its own toast, including the give-up after
     * repeated WAIT replies.
     */
    @Test
    public void unlockFailures_areToldToTheUser() {
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        View slider = v.findViewById(R.id.slideToggleView);
        // accepted with no command id: nothing to poll
        backend.ok(OPEN, "{}");
        // An empty reply has no commandId, so the failure toast appears and no status request is
        // made.
        slide(slider);
        assertEquals("开锁失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.sent(STATUS).size());
        // refused by the server
        backend.fail(OPEN, "LOCK_NO_PERM", "无开锁权限");
        slide(slider);
        assertEquals("无开锁权限", toast());
        backend.ok(OPEN, "{\"commandId\":\"K9\"}");
        // OPENED has its own message saying the lock is already open. FAILED below gives the plain
        // failure toast.
        backend.ok(STATUS, "{\"status\":\"OPENED\"}");
        slide(slider);
        assertEquals("当前设备锁已开,请勿重复开锁", toast());
        backend.ok(STATUS, "{\"status\":\"FAILED\"}");
        slide(slider);
        assertEquals("开锁失败", toast());
        // the box never finishes: 16 polls a second apart, then it gives up
        backend.reset().ok(OPEN, "{\"commandId\":\"K9\"}").ok(STATUS, "{\"status\":\"WAIT\"}");
        slide(slider);
        // Twenty seconds is more than enough for every poll. The count stays at exactly 16, so
        // polling has stopped.
        idleFor(20000);
        assertEquals(16, backend.sent(STATUS).size());
        assertEquals("开锁失败，请重试", ShadowToast.getTextOfLatestToast());

        // the doorbell call screen's unlock shares the rule
        SpUtil.getInstance(v).save("Push_Data_Bean", "{\"deviceNumber\":\"D001\",\"sensorCode\":\"C001\",\"cameraPassword\":\"p1\",\"callType\":\"0\"}");
        backend.ok(OPEN, "{}");
        Activity call = open(PushVideoActivity.class);
        // Clearing earlier toasts makes sure the check below sees only the toast from the call
        // screen.
        ShadowToast.reset();
        call.findViewById(R.id.ll_push_video_controller_ok).performClick();
        idle();
        assertEquals("开锁失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanToUnlock_fromTheNoDevicePage() {
        NoDeviceActivity page = open(NoDeviceActivity.class, tapMyDevice("[]"));
        // Without camera permission the first tap only requests it. The assert checks that exactly
        // CAMERA was asked for.
        page.findViewById(R.id.tv_blank_scan_open_lock).performClick();
        idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, the same tap starts the scanner directly.
        page.findViewById(R.id.tv_blank_scan_open_lock).performClick();
        Intent scan = started(page);
        QrcodeCaptureActivity camera = open(QrcodeCaptureActivity.class, scan);
        assertEquals("DEVICE_UNLOCK", scan.getStringExtra("DEVICE_TYPE"));

        backend.ok(OPEN, "{\"commandId\":\"K3\"}");
        backend.ok(STATUS, "{\"status\":\"SUCCESS\"}");
        // A plain decoded text makes the scanner finish with a result. The test then passes that
        // result to the page by hand, with request code 10017.
        camera.handleDecode(new Result("D003", null, null, BarcodeFormat.QR_CODE), null, 1f);
        assertTrue(camera.isFinishing());
        page.onActivityResult(10017, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
        assertEquals("D003", backend.sent(OPEN).get(0).param("deviceNumber"));
        assertEquals("K3", backend.sent(STATUS).get(0).param("commandId"));
        assertEquals("开锁成功", toast());

        // a code that is not a box's
        page.onActivityResult(10017, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://shop.example/item?id=4").putExtra("DEVICE_TYPE", "DEVICE_UNLOCK"));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.sent(OPEN).size());
    }

    @Test
    public void bindADevice_fromTheDeviceScreenMenu() {
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        // Opens the add menu, picks the bind item, then grants the camera request (code 1007) that
        // starts the scanner.
        v.findViewById(R.id.iv_videp_play_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_pop_bind_device).performClick();
        grant(v, 1007, Manifest.permission.CAMERA);
        Intent scan = started(v);
        QrcodeCaptureActivity camera = open(QrcodeCaptureActivity.class, scan);
        // The box number is taken from the m parameter of the scanned URL. The bind body below
        // shows D009.
        camera.handleDecode(new Result("http://lock.example/wx/wxcode?m=D009&v=77", null, null, BarcodeFormat.QR_CODE), null, 1f);
        v.onActivityResult(10017, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // A valid scan finishes the device screen and moves on to the address picker.
        assertTrue(v.isFinishing());

        backend.ok("api/v1.0/address/getAddressList", "[{\"addressId\":11,\"name\":\"张三\",\"mobile\":\"13800000001\",\"fullAddress\":\"1幢101\",\"isDefault\":1},"
                + "{\"addressId\":12,\"name\":\"李四\",\"mobile\":\"13800000002\",\"fullAddress\":\"2幢202\",\"isDefault\":0}]");
        // The raw reply gives the full response envelope for the bind call, not just a data
        // payload.
        backend.raw("api/v1.0/expressBox/bindExpressBox", "{\"success\":1,\"code\":\"SUCCESS\",\"msg\":\"success\"}");
        MeAddressActivity address = follow(v, MeAddressActivity.class);
        assertEquals("5", backend.sent("api/v1.0/address/getAddressList").get(0).param("communityId"));
        // The click handler sits on the row, not on the name text. The loop climbs the parents
        // until it reaches the view with the row's id.
        View row = findText(address.getWindow().getDecorView(), "李四");
        while (row.getId() != R.id.adapter_me_address_item_ly) row = (View) row.getParent();
        row.performClick();
        idle();
        // The bind body pairs the tapped address id, 12, with the scanned box number.
        assertEquals("{\"addressId\":12,\"deviceNumber\":\"D009\"}", backend.sent("api/v1.0/expressBox/bindExpressBox").get(0).body);
        assertEquals("绑定成功", toast());
        assertTrue(address.isFinishing());
    }

    @Test
    public void detectionHistory_pagesAndSavesThePictureToTheGallery() throws Exception {
        String a = png(40, 30), b = png(80, 60);
        VideoActivity v = deviceScreen(a, b);
        ListView list = v.findViewById(R.id.lv_video_history);
        // Only the page 2 request gets this one-record reply.
        backend.ok(MONITOR + "?deviceNumber=D001&page=2&pageSize=10", "[{\"monitorPhoto\":\"" + a + "\",\"monitorTime\":\"2024-04-30 09:00\",\"monitorType\":\"3\"}]");
        // Scrolling to the end comes first, so the pull that follows counts as loading more
        // instead of refreshing.
        list.scrollListBy(1000);  // to the bottom of the list
        idle();
        pullUp(v.findViewById(R.id.refresh_video));
        assertEquals("2", backend.sent(MONITOR).get(1).param("page"));
        // Two records from page 1 plus one from page 2 make 3.
        assertEquals(3, list.getAdapter().getCount());

        // Position 1 is the second record, whose photo is the 80 by 60 PNG. Saving page 1 of the
        // viewer therefore stores that size.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals("80x60", saveFromViewer(1));
    }

    @Test
    public void dailyPhotos_byDate_pagedDeletedAndSaved() throws Exception {
        String a = png(40, 30), b = png(80, 60);
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        // Two days. Tapping the second one opens the 2024-05-02 list.
        backend.ok("api/v1.0/expressBox/getEverydayPhotoList", "[{\"monitorDate\":\"2024-05-01\",\"photo\":\"" + a + "\",\"photoNum\":2},"
                + "{\"monitorDate\":\"2024-05-02\",\"photo\":\"" + b + "\",\"photoNum\":3}]");
        backend.ok(DATE_LIST, "[{\"monitorDate\":\"08:00\",\"monitorPhoto\":\"" + a + "\",\"photoId\":\"P1\"},{\"monitorDate\":\"09:00\",\"monitorPhoto\":\"" + b + "\",\"photoId\":\"P2\"}]");
        // Page 2 of that day answers with one more photo, P3.
        backend.ok(DATE_LIST + "?deviceNumber=D001&monitorDate=2024-05-02&page=2", "[{\"monitorDate\":\"10:00\",\"monitorPhoto\":\"" + a + "\",\"photoId\":\"P3\"}]");
        v.findViewById(R.id.tv_video_history_date_start).performClick();
        // The controller is kept so the days screen can be paused and resumed after the day screen
        // closes.
        ActivityController<HistoryDetectionActivity> daysC = Robolectric.buildActivity(HistoryDetectionActivity.class, started(v)).setup();
        HistoryDetectionActivity days = daysC.get();
        idle();
        assertEquals("D001", backend.sent("api/v1.0/expressBox/getEverydayPhotoList").get(0).param("deviceNumber"));
        GridView grid = days.findViewById(R.id.gv_history_detection_item);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        HistoryDateDetectionActivity day = follow(days, HistoryDateDetectionActivity.class);
        assertEquals("2024-05-02", ((TextView) day.findViewById(R.id.tv_history_date_detection_title)).getText().toString());
        // The day list sends no pageSize, only the box, date and page.
        assertEquals("deviceNumber=D001&monitorDate=2024-05-02&page=1", backend.sent(DATE_LIST).get(0).query);
        RecyclerView photos = day.findViewById(R.id.rv_histtory_data);
        pullUp(day.findViewById(R.id.srl_histtory_data));
        assertEquals("2", backend.sent(DATE_LIST).get(1).param("page"));
        // Two photos from page 1 plus P3 from page 2 make 3.
        assertEquals(3, photos.getAdapter().getItemCount());

        // opened on the first photo, swiped to the second, saved: the one on screen is stored
        photos.getChildAt(0).performClick();
        idle();
        assertEquals("80x60", saveFromViewer(1));
        // The viewer must be closed before the day screen's buttons can be used.
        ShadowDialog.getLatestDialog().dismiss();

        // With nothing selected, delete only shows a toast and sends nothing.
        day.findViewById(R.id.ll_history_date_detection_del).performClick();
        assertEquals("请选择要删除的照片", ShadowToast.getTextOfLatestToast());
        // The long click turns on selection mode. Select all then marks all three loaded photos,
        // P1, P2 and P3.
        photos.getChildAt(0).performLongClick();
        day.findViewById(R.id.ll_history_date_detection_select_all).performClick();
        backend.ok("api/v1.0/expressBox/deleteMonitorPhoto", "{}");
        day.findViewById(R.id.ll_history_date_detection_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_custom_confirm).performClick();
        idle();
        // The selected ids are sent as one comma-separated string in list order.
        assertEquals("{\"idList\":\"P1,P2,P3\"}", backend.sent("api/v1.0/expressBox/deleteMonitorPhoto").get(0).body);
        assertEquals("删除成功", toast());
        assertEquals(View.GONE, day.findViewById(R.id.ll_history_date_detection_cancel_dialog).getVisibility());
        // After deleting, the list is fetched again from page 1. That fetch is the third day list
        // request.
        assertEquals("1", backend.sent(DATE_LIST).get(2).param("page"));
        day.finish();
        // Resuming the days screen reloads it, making two day summary requests in total.
        daysC.pause().resume();  // back on the days list, which reloads
        idle();
        assertEquals(2, backend.sent("api/v1.0/expressBox/getEverydayPhotoList").size());

        // the last photos deleted too: the reload is empty and so is the days list
        backend.ok("api/v1.0/expressBox/getEverydayPhotoList", "[]");
        // The refresh key is written before this resume. The empty reply then leaves the grid with
        // no items and shows the empty view.
        SpUtil.getInstance(days).save("SP_REFRESH_PHOTO_LIST", "SP_REFRESH_PHOTO_LIST");
        daysC.pause().resume();
        idle();
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, days.findViewById(R.id.rl_history_detection_empty).getVisibility());
    }

    @Test
    public void wifiByServerCommand_pickTheNetworkThenTheBoxJoinsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // An active Wi-Fi connection and two scan results: one at 5180 MHz and one at 2437 MHz
        // with the same base name.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet-5G", "b1", "", -40, 5180), ShadowScanResult.newInstance("HomeNet", "b2", "", -50, 2437))));
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        v.findViewById(R.id.tv_video_set_wifi).performClick();
        grant(v, 10113, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetWorkWifiActivity wifi = follow(v, SetWorkWifiActivity.class);

        wifi.findViewById(R.id.rl_set_work_wifi_wifi_search).performClick();
        ListView nets = ShadowDialog.getLatestDialog().findViewById(R.id.wifi_list);
        assertEquals(2, nets.getAdapter().getCount());
        // Tapping the 5180 MHz entry still leaves a dialog showing and does not fill the name. The
        // 2437 MHz entry at index 1 does.
        nets.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        nets.performItemClick(null, 1, 1);
        EditText name = wifi.findViewById(R.id.et_set_work_wifi_wifi_name);
        assertEquals("HomeNet", name.getText().toString());
        ((EditText) wifi.findViewById(R.id.et_set_work_wifi_wifi_pwd)).setText("secret88");
        // The config tap starts CameraNewConfigActivity. The stubs below are set before following
        // it because that screen sends installWifi once it is built.
        wifi.findViewById(R.id.tv_set_work_wifi_wifi_config).performClick();

        backend.ok("api/v1.0/expressBox/installWifi", "{\"commandId\":\"W1\"}");
        backend.ok(STATUS, "{\"status\":\"SUCCESS\"}");
        CameraNewConfigActivity config = follow(wifi, CameraNewConfigActivity.class);
        assertEquals("{\"deviceNumber\":\"D001\",\"wifiName\":\"HomeNet\",\"wifiPassword\":\"secret88\"}",
                backend.sent("api/v1.0/expressBox/installWifi").get(0).body);
        // Five seconds of idle covers the status poll. SUCCESS then shows the toast and closes the
        // screen.
        idleFor(5000);
        assertEquals("W1", backend.sent(STATUS).get(0).param("commandId"));
        assertEquals("配网成功", toast());
        assertTrue(config.isFinishing());

        // a 6 GHz network is listed under its own name too
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("Cafe-6E", "b3", "", -60, 5955))));
        // Opened directly with only a box number, to check how a scan result at 5955 MHz is
        // listed.
        SetWorkWifiActivity again = open(SetWorkWifiActivity.class, new Intent().putExtra("DEVICE_CODE", "D001"));
        again.findViewById(R.id.rl_set_work_wifi_wifi_search).performClick();
        ListView six = ShadowDialog.getLatestDialog().findViewById(R.id.wifi_list);
        assertEquals("Cafe-6E", ((TextView) six.getAdapter().getView(0, null, six).findViewById(R.id.tv_wifi_item_name)).getText().toString());
    }

    @Test
    public void wifiSetup_mistakesAndFailures() {
        Context app = RuntimeEnvironment.getApplication();
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        // With no active network the button only shows a toast and asks for no permission.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        v.findViewById(R.id.tv_video_set_wifi).performClick();
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // location off: the settings screen is offered instead
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both location providers off, granting storage opens a dialog about location instead
        // of the setup screen. Confirming it starts the system location settings.
        v.findViewById(R.id.tv_video_set_wifi).performClick();
        grant(v, 10113, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "配置网络需要开启定位服务，是否前往开启？"));
        ask.findViewById(R.id.rl_my_location_confirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(v).getAction());

        // Opened with a password but no network name. Tapping config then shows the name toast and
        // starts nothing.
        SetWorkWifiActivity wifi = open(SetWorkWifiActivity.class, new Intent()
                .putExtra("DEVICE_CODE", "D001").putExtra("CAMERA_CODE", "C001").putExtra("CAMERA_PED", "p1"));
        ((EditText) wifi.findViewById(R.id.et_set_work_wifi_wifi_pwd)).setText("secret88");
        wifi.findViewById(R.id.tv_set_work_wifi_wifi_config).performClick();
        assertEquals("请输入WiFi名称", ShadowToast.getTextOfLatestToast());
        assertNull(started(wifi));

        backend.ok("api/v1.0/expressBox/installWifi", "{\"commandId\":\"W2\"}");
        backend.ok(STATUS, "{\"status\":\"FAILED\"}");
        // The screen sends installWifi when opened with these extras. A FAILED status then shows
        // the retry toast and finishes it.
        CameraNewConfigActivity config = open(CameraNewConfigActivity.class, new Intent()
                .putExtra("DEVICE_CODE", "D001").putExtra("WIFI_NAME", "HomeNet").putExtra("WIFI_PWD", "secret88"));
        idleFor(5000);
        assertEquals("配网失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(config.isFinishing());
    }

    @Test
    public void wifiBySoundWave_roundsUntilTheBoxAnswersOrTimeOut_orCancel() {
        VideoActivity v = deviceScreen("http://cdn/m1.jpg", "http://cdn/m2.jpg");
        v.findViewById(R.id.tv_video_set_wifi).performClick();
        grant(v, 10113, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetWorkWifiActivity wifi = follow(v, SetWorkWifiActivity.class);
        ((EditText) wifi.findViewById(R.id.et_set_work_wifi_wifi_name)).setText("HomeNet");
        ((EditText) wifi.findViewById(R.id.et_set_work_wifi_wifi_pwd)).setText("secret88");
        // the phone's media player knows the spoken tip
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        wifi.findViewById(R.id.tv_set_work_wifi_sound_wave).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        assertNotNull(findText(sending.getWindow().getDecorView(), "正在发送声波配网…"));
        // The dialog is still up after 80 seconds. The give-up comes between 80 and 90 seconds
        // after the start.
        idleFor(80000);
        assertTrue(sending.isShowing());
        // the offline box never answers: after 16 rounds it gives up
        idleFor(10000);
        assertFalse(sending.isShowing());
        assertEquals("配网失败，请重试", toast());

        wifi.findViewById(R.id.tv_set_work_wifi_sound_wave).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Pressing back on a second run closes the dialog at once and reports that sending
        // stopped.
        again.onBackPressed();
        assertFalse(again.isShowing());
        assertEquals("已停止声波配网", toast());
    }
}
