/*
 * Robolectric tests of the member centre. Each test enters VipActivity through vip(), registers
 * the backend answers its screens will ask for, taps through them, and checks both what is shown
 * and the requests recorded by backend.sent. The recharge tests chain VipRechargeActivity to
 * VipRechargePayActivity, using start and payScreen to keep the pay screen's controller so it can
 * be destroyed or left open. They also use weChatAnswers to feed a pay result into the app's
 * WeChat entry activity. The remaining tests cover the charge and spend records, followed shops,
 * bookings, and the pay code's QR image and gallery save.
 */
package com.telvonia.locallife.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.me.vip.MyBookServiceActivity;
import com.telvonia.locallife.ui.me.vip.PayCodeActivity;
import com.telvonia.locallife.ui.me.vip.RechargeRecordActivity;
import com.telvonia.locallife.ui.me.vip.VipActivity;
import com.telvonia.locallife.ui.me.vip.VipRechargeActivity;
import com.telvonia.locallife.ui.me.vip.VipRechargePayActivity;
import com.telvonia.locallife.ui.me.vip.WatchedShopActivity;
import com.telvonia.locallife.wxapi.WXPayEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership balance and recharge, charge and spend records, followed shops, bookings, pay code. */
@Config(qualifiers = "h1000dp")
public class VipTest extends AppTest {

    /**
     * Recharge answer template: String.format fills its single %s with an order number, so
     * payScreen can give each pay screen its own order (R1, R2, R3) and the result query can be
     * matched to the one that was paid; every other field is the same in all tests.
     */
    private static final String ORDER = "{\"orderNum\":\"%s\",\"appId\":\"wxapp\",\"partnerId\":\"p1\",\"prepayId\":\"pre1\",\"nonceStr\":\"n1\","
            + "\"timeStamp\":\"1700000000\",\"wxpayPackage\":\"Sign=WXPay\",\"paySign\":\"s1\"}";

    /** Signed in, on the Me tab, then 会员中心 with a balance of 88.00. */
    private VipActivity vip() {
        signIn("13800000001", 7L, 11L, "阳光小区");
        // Both answers are registered before MainActivity opens and before the Me tab and member
        // centre are tapped, so whichever screen requests them finds them; 88.00 is what
        // recharge200 reads back from tv_account.
        backend.ok("api/v1.0/userIntegral/info", "{\"integral\":300}");
        backend.ok("api/v1.0/merchantMember/getMember", "{\"balance\":\"88.00\"}");
        MainActivity main = open(MainActivity.class);
        tap(root(main), "我的");
        tap(root(main), "会员中心");
        return follow(main, VipActivity.class);
    }

    /**
     * Like the base class's follow, but returns the controller so a test can later pause, stop and
     * destroy the pay screen; it consumes the next started intent, checks it targets cls, builds
     * the activity from that same intent so its extras arrive, and idles so work queued during
     * setup has run.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls, classOf(i));
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        idle();
        return c;
    }

    /** The recharge screen with a typed amount, its 立即充值 tapped: the pay screen it starts, or null. */
    private static Intent charge(VipRechargeActivity re, String typed) {
        ((EditText) re.findViewById(R.id.et_money)).setText(typed);
        // getNextStartedActivity consumes the intent it returns and gives null when nothing was
        // started, so successive calls on one screen each see only their own tap's start, and a
        // refused amount shows up as null.
        tap(re.findViewById(R.id.tv_charge));
        return shadowOf(re).getNextStartedActivity();
    }

    /** What the WeChat app starts once the user has paid (0) or cancelled (-2): the app's pay entry with the result. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // toBundle writes the response's errCode into this Bundle, which becomes the extras
        // WXPayEntryActivity is built with.
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The content, SDK number and package name are each written into the extras and also
        // passed to the checksum call, so the checksum covers the same values the intent carries;
        // changing one use means changing the other.
        String content = "weixin://sendresp";
        int sdk = 638058496;
        Intent i = new Intent().putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // Clears toasts from earlier steps, so the caller's next toast check can only match what
        // the entry activity shows for this answer.
        ShadowToast.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class, i).setup();
        idle();
    }

    @Test
    public void recharge200_withoutWeChat_staysUnpaid() {
        VipActivity vip = vip();
        assertEquals("88.00", text(vip, R.id.tv_account));
        tap(root(vip), "充值");
        VipRechargeActivity re = follow(vip, VipRechargeActivity.class);
        // The 200 preset is tapped without typing, so the amount passed on is the preset's, shown
        // on the pay screen as ¥200.
        tap(root(re), "200元");
        tap(re.findViewById(R.id.tv_charge));
        ActivityController<VipRechargePayActivity> c = start(re, VipRechargePayActivity.class);
        VipRechargePayActivity pay = c.get();
        assertEquals("¥200", text(pay, R.id.tv_order_pay_money));
        // Right after setup the countdown reads 14:59; after idling 15 × 60 × 1000 = 900000 ms
        // below it reads 已超时, so the pay window is fifteen minutes.
        assertEquals("14:59", text(pay, R.id.tv_order_pay));

        backend.ok("api/v1.0/merchantMember/recharge", String.format(ORDER, "R1"));
        tap(root(pay), "确认支付");
        // The amount goes out as the string 200, not a number, with recordType 2 and the WX_APP
        // channel; the body must match this text exactly, field order included.
        assertEquals("{\"recordMoney\":\"200\",\"recordType\":\"2\",\"payChannel\":\"WX_APP\"}",
                backend.sent("api/v1.0/merchantMember/recharge").get(0).body);
        // With nothing to take the pay request here, the screen toasts that WeChat pay could not
        // be launched and the recharge is unpaid, and it stays open instead of finishing.
        assertEquals("无法调起微信支付，充值未支付", toast());
        assertFalse(pay.isFinishing());
        idleFor(15 * 60 * 1000);
        assertEquals("已超时", text(pay, R.id.tv_order_pay));
        tap(root(pay), "返回");
        c.pause().stop().destroy();
        assertEquals(0, backend.sent("api/v1.0/merchantMember/getResult").size());
    }

    @Test
    public void recharge_typedAmountReplacesPreset_atLeast100_emptyFallsBackTo100() {
        VipActivity vip = vip();
        tap(root(vip), "充值");
        VipRechargeActivity re = follow(vip, VipRechargeActivity.class);
        tap(root(re), "500元");
        assertEquals("260", charge(re, "260").getStringExtra("money"));
        // A typed 260 wins over the 500 preset tapped before it; 50 is under the 100 minimum, so
        // no pay screen starts, charge returns null and the toast names the minimum.
        assertNull(charge(re, "50"));
        assertEquals("最少充值金额100元", toast());
        assertEquals("150", charge(re, "150").getStringExtra("money"));
        // An empty field falls back to 100, not to the 500 preset chosen earlier.
        assertEquals("100", charge(re, "").getStringExtra("money"));
    }

    @Test
    public void recharge_presetAfterTypedAmount_clearsTheTypedAmount() {
        VipActivity vip = vip();
        tap(root(vip), "充值");
        VipRechargeActivity re = follow(vip, VipRechargeActivity.class);
        ((EditText) re.findViewById(R.id.et_money)).setText("150");
        tap(root(re), "200元");
        assertEquals("", text(re, R.id.et_money));
        tap(re.findViewById(R.id.tv_charge));
        assertEquals("200", shadowOf(re).getNextStartedActivity().getStringExtra("money"));
    }

    /** A pay screen opened with the order's number and 确认支付 tapped (the WeChat app then has the request). */
    private static ActivityController<VipRechargePayActivity> payScreen(VipRechargeActivity re, String order) {
        tap(re.findViewById(R.id.tv_charge));
        ActivityController<VipRechargePayActivity> c = start(re, VipRechargePayActivity.class);
        // The answer is registered once the pay screen is up and just before 确认支付, so the order
        // number used is the one passed in here.
        backend.ok("api/v1.0/merchantMember/recharge", String.format(ORDER, order));
        tap(root(c.get()), "确认支付");
        return c;
    }

    @Test
    public void rechargeResult_fromWeChat_reachesTheOpenPayScreenOnly() {
        VipActivity vip = vip();
        tap(root(vip), "充值");
        VipRechargeActivity re = follow(vip, VipRechargeActivity.class);
        // R1 is abandoned through 返回 and destroyed before any result arrives, so it must not react
        // to the answers that follow.
        ActivityController<VipRechargePayActivity> left = payScreen(re, "R1");
        tap(root(left.get()), "返回");
        left.pause().stop().destroy();

        ActivityController<VipRechargePayActivity> cancelled = payScreen(re, "R2");
        // errCode -2 is the cancel case: the open R2 screen toasts 取消支付, finishes, and no result
        // query is made.
        weChatAnswers(-2);
        assertEquals("取消支付", toast());
        assertTrue(cancelled.get().isFinishing());
        cancelled.pause().stop().destroy();
        assertEquals(0, backend.sent("api/v1.0/merchantMember/getResult").size());

        VipRechargePayActivity pay = payScreen(re, "R3").get();
        backend.raw("api/v1.0/merchantMember/getResult", "{\"success\":1,\"code\":\"SUCCESS\",\"msg\":\"充值成功\"}");
        weChatAnswers(0);
        // Exactly one result query, carrying orderNum R3: neither the destroyed R1 screen nor the
        // finished R2 screen sends one.
        assertEquals(1, backend.sent("api/v1.0/merchantMember/getResult").size());
        assertEquals("R3", backend.sent("api/v1.0/merchantMember/getResult").get(0).param("orderNum"));
        assertEquals("充值成功", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void chargeAndSpendRecords() {
        VipActivity vip = vip();
        String path = "api/v1.0/merchantMember/selectRecord";
        // Record answers are keyed by the type query: 2 returns the two charges, 1 the two spends.
        backend.ok(path + "?type=2", "[{\"recordMoney\":\"100\",\"recordType\":\"2\"},{\"recordMoney\":\"200\",\"recordType\":\"2\"}]");
        backend.ok(path + "?type=1", "[{\"recordMoney\":\"12.5\",\"recordType\":\"1\"},{\"recordMoney\":\"30\",\"recordType\":\"1\"}]");
        tap(root(vip), "充值记录");
        Activity charges = follow(vip, RechargeRecordActivity.class);
        assertEquals("充值记录", text(charges, R.id.tv_title));
        assertNotNull(findText(root(charges), "¥100"));
        assertNotNull(findText(root(charges), "¥200"));
        tap(root(vip), "消费记录");
        // Both lists are the same RechargeRecordActivity; the title and rows show which type it
        // was started for.
        Activity spends = follow(vip, RechargeRecordActivity.class);
        assertEquals("消费记录", text(spends, R.id.tv_title));
        assertNotNull(findText(root(spends), "¥12.5"));
        assertNotNull(findText(root(spends), "¥30"));
        assertNull(findText(root(spends), "充值"));
        assertEquals("2", backend.sent(path).get(0).param("type"));
        assertEquals("1", backend.sent(path).get(1).param("type"));
    }

    @Test
    public void followedShops_byOpenType_unfollow() {
        VipActivity vip = vip();
        // Of three types, 丽人 has isOpen 0 and gets no tab; the first open type's shops (s1) load
        // as the screen opens.
        backend.ok("api/v1.0/merchantMember/type", "[{\"showId\":\"s1\",\"name\":\"美食\",\"isOpen\":1},"
                + "{\"showId\":\"s2\",\"name\":\"丽人\",\"isOpen\":0},{\"showId\":\"s3\",\"name\":\"健身\",\"isOpen\":1}]");
        backend.ok("api/v1.0/merchantMember/followBusiness?showId=s1", "[{\"lifeId\":\"f1\",\"name\":\"张记面馆\",\"address\":\"1号街\"},"
                + "{\"lifeId\":\"f2\",\"name\":\"李家饺子\",\"address\":\"2号街\"}]");
        backend.ok("api/v1.0/merchantMember/followBusiness?showId=s3", "[{\"lifeId\":\"f3\",\"name\":\"力健健身\",\"address\":\"3号街\"}]");
        tap(root(vip), "看过的店");
        Activity shops = follow(vip, WatchedShopActivity.class);
        assertNull(findText(root(shops), "丽人"));
        assertNotNull(findText(root(shops), "李家饺子"));

        backend.raw("api/v1.0/merchantMember/cancelFollow", "{\"success\":1,\"code\":\"SUCCESS\",\"msg\":\"成功\",\"data\":1}");
        // Each row's 取消关注 is found two parents above its shop name, so the tap hits that shop's
        // own button.
        tap((View) findText(root(shops), "张记面馆").getParent().getParent(), "取消关注");
        assertEquals("f1", backend.sent("api/v1.0/merchantMember/cancelFollow").get(0).param("lifeId"));
        assertEquals("取消关注成功", toast());
        // The s1 answer still lists both shops, so the row's disappearance shows the screen
        // removes it itself rather than reloading.
        assertNull(findText(root(shops), "张记面馆"));
        assertNotNull(findText(root(shops), "李家饺子"));

        tap(root(shops), "健身");
        assertNotNull(findText(root(shops), "力健健身"));
        assertNull(findText(root(shops), "李家饺子"));
    }

    @Test
    public void followedShops_noOpenType_opensEmpty() {
        VipActivity vip = vip();
        // With no open type there is nothing to load, so no followed-shops request is made at all.
        backend.ok("api/v1.0/merchantMember/type", "[{\"showId\":\"s2\",\"name\":\"丽人\",\"isOpen\":0}]");
        tap(root(vip), "看过的店");
        Activity shops = follow(vip, WatchedShopActivity.class);
        assertNull(findText(root(shops), "丽人"));
        assertEquals(0, backend.sent("api/v1.0/merchantMember/followBusiness").size());
    }

    @Test
    public void bookings_byDay_cancel() {
        VipActivity vip = vip();
        String path = "api/v1.0/merchantMember/getAboutMessage";
        // The week answer gives the hours shown in tv_time and two days whose tabs are labelled by
        // their time values, 17 and 18.
        backend.raw("api/v1.0/merchantMember/getWeek", "{\"success\":1,\"data\":{\"timeLine\":\"09:00-18:00\",\"dateVoList\":["
                + "{\"date\":\"2026-12-17\",\"week\":\"周四\",\"time\":\"17\"},{\"date\":\"2026-12-18\",\"week\":\"周五\",\"time\":\"18\"}]}}");
        backend.ok(path + "?startTime=2026-12-17", "[{\"aboutUserId\":\"a1\",\"name\":\"张记理发\",\"projectName\":\"洗剪吹\",\"aboutDetailsTime\":\"10:00\"},"
                + "{\"aboutUserId\":\"a2\",\"name\":\"美甲店\",\"projectName\":\"美甲\",\"aboutDetailsTime\":\"14:00\"}]");
        backend.ok(path + "?startTime=2026-12-18", "[{\"aboutUserId\":\"a3\",\"name\":\"足浴\",\"projectName\":\"足疗\",\"aboutDetailsTime\":\"20:00\"}]");
        tap(root(vip), "我的预约");
        Activity books = follow(vip, MyBookServiceActivity.class);
        assertEquals("09:00-18:00", text(books, R.id.tv_time));
        assertNotNull(findText(root(books), "洗剪吹"));
        assertNotNull(findText(root(books), "美甲"));

        tap(root(books), "18");
        assertNotNull(findText(root(books), "足疗"));
        assertNull(findText(root(books), "洗剪吹"));

        backend.raw("api/v1.0/merchantMember/cancelAbout", "{\"success\":1,\"code\":\"SUCCESS\",\"msg\":\"成功\",\"data\":1}");
        // The first day's answer is cut to one booking before cancelling; seeing that booking
        // without 美甲 afterwards shows the screen reloads the first day, not the day where a3 was
        // cancelled.
        backend.ok(path + "?startTime=2026-12-17", "[{\"aboutUserId\":\"a1\",\"name\":\"张记理发\",\"projectName\":\"洗剪吹\",\"aboutDetailsTime\":\"10:00\"}]");
        tap(root(books), "取消预约");
        assertEquals("a3", backend.sent("api/v1.0/merchantMember/cancelAbout").get(0).param("aboutUserId"));
        assertEquals("取消成功", toast());
        assertNull(findText(root(books), "足疗"));
        assertNotNull(findText(root(books), "洗剪吹"));
        assertNull(findText(root(books), "美甲"));
    }

    @Test
    public void payCode_isTheMembersCode_savedToGallery() throws Exception {
        VipActivity vip = vip();
        tap(root(vip), "付款码");
        Activity code = follow(vip, PayCodeActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // One int per pixel, width × height in all; getPixels with a stride equal to the width
        // fills the array row by row, the layout RGBLuminanceSource reads.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("LFJY-LFSJ7", new QRCodeReader().decode(read).getText());

        tap(root(code), "保存到相册");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving is confirmed by the first broadcast, a media-scanner request whose data path is
        // the saved file; it must sit directly in the public Pictures directory and be non-empty.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }
}
