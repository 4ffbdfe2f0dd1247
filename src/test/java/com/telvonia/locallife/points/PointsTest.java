/*
 * Robolectric tests of the points mall and the screens around it. home() signs in and registers
 * the answers the home tab and the mall need before MainActivity opens, and mall() and buyScreen()
 * build on it to reach the mall and the exchange screen. Each test then adds answers for its own
 * screen, taps, and checks the shown text alongside the requests in backend.sent. On-screen
 * refusals are checked to send no request, while server refusals come from backend.fail and must
 * surface as the toast with the screen left open.
 */
package com.telvonia.locallife.points;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.VideoActivity;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.ui.home.integral.detail.IntegralDetailActivity;
import com.telvonia.locallife.ui.home.integral.detail.IntegralDetailBuyActivity;
import com.telvonia.locallife.ui.home.integral.giveAway.GiveAwayActivity;
import com.telvonia.locallife.ui.home.integral.income.IntegralIncomeActivity;
import com.telvonia.locallife.ui.home.integral.mall.IntegralMallActivity;
import com.telvonia.locallife.ui.home.integral.task.IntegralTaskActivity;
import com.telvonia.locallife.ui.me.house.MeHouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall, exchange, give-away, history, tasks and the daily sign-in. */
public class PointsTest extends AppTest {

    /** Signed in to community 11 with 300 points; the home tab lists the points mall and two points goods. */
    private MainActivity home() {
        signIn("13800000001", 7L, 11L, "阳光小区");
        // The home tab's entries come by name from frontShow and its points goods from show/list;
        // the mall's goods and orders are separate answers, so 毛巾, absent from the home list, can
        // only come from the mall's list.
        backend.ok("v1.0/frontShow/getList", "[{\"code\":\"jifenshangcheng\",\"name\":\"积分商城\"},{\"code\":\"shequgonggao\",\"name\":\"社区公告\"}]");
        backend.ok("v1.0/integralGoods/show/list", "[{\"integralGoodsId\":31,\"name\":\"抽纸\",\"integral\":50},{\"integralGoodsId\":32,\"name\":\"洗衣液\",\"integral\":120}]");
        backend.ok("api/v1.0/userIntegral/info", "{\"integral\":300}");
        backend.ok("v1.0/integralGoods/list", "[{\"integralGoodsId\":31,\"name\":\"抽纸\",\"integral\":50},{\"integralGoodsId\":33,\"name\":\"毛巾\",\"integral\":80}]");
        backend.ok("api/v1.0/integralOrder/list", "[{\"integralGoodsName\":\"香皂\",\"integralGoodsNumber\":2,\"orderIntegral\":100,\"status\":1},"
                + "{\"integralGoodsName\":\"雨伞\",\"integralGoodsNumber\":1,\"orderIntegral\":90,\"status\":2}]");
        return open(MainActivity.class);
    }

    private IntegralMallActivity mall() {
        MainActivity main = home();
        tap(root(main), "积分商城");
        return follow(main, IntegralMallActivity.class);
    }

    @Test
    public void mallFromHome_showsPointsGoodsAndOrders_opensItsScreens() {
        MainActivity main = home();
        // Both the more link and the grid entry start IntegralMallActivity.
        tap(main.findViewById(R.id.ry_point_more));
        assertEquals(IntegralMallActivity.class, next(main));
        tap(root(main), "积分商城");
        IntegralMallActivity mall = follow(main, IntegralMallActivity.class);

        assertEquals("300", text(mall, R.id.tv_integral_mall_num));
        assertNotNull(findText(root(mall), "毛巾"));
        assertNotNull(findText(root(mall), "80积分"));
        assertNotNull(findText(root(mall), "雨伞"));
        assertNotNull(findText(root(mall), "待领取"));
        // The goods list is asked for community 11, the id given to signIn, and the order list is
        // asked for once.
        assertEquals("11", backend.sent("v1.0/integralGoods/list").get(0).param("communityId"));
        assertEquals(1, backend.sent("api/v1.0/integralOrder/list").size());

        tap(root(mall), "积分明细");
        assertEquals(IntegralIncomeActivity.class, next(mall));
        tap(root(mall), "赚积分");
        assertEquals(IntegralTaskActivity.class, next(mall));
        tap(root(mall), "积分转赠");
        assertEquals(GiveAwayActivity.class, next(mall));
        tap(root(mall), "毛巾");
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class, classOf(detail));
        // The detail screen gets the tapped goods' id as a long extra, 33 for 毛巾.
        assertEquals(33, detail.getLongExtra("integralGoodsId", 0));
    }

    private IntegralDetailBuyActivity buyScreen() {
        MainActivity main = home();
        backend.ok("v1.0/integralGoods/info", "{\"integralGoodsId\":32,\"name\":\"洗衣液\",\"integral\":120,\"storeNumber\":2,"
                + "\"limitBuyNumber\":0,\"stationAddress\":\"3号楼物业\",\"content\":\"<p>浓缩</p>\"}");
        tap(root(main), "洗衣液");
        IntegralDetailActivity detail = follow(main, IntegralDetailActivity.class);
        // The id travels as a string parameter, and the answer's storeNumber 2 becomes the
        // remaining count shown.
        assertEquals("32", backend.sent("v1.0/integralGoods/info").get(0).param("integralGoodsId"));
        assertEquals("剩余：2件", text(detail, R.id.tv_points_deposit));
        tap(detail.findViewById(R.id.bt_lease_points_sub));
        IntegralDetailBuyActivity buy = follow(detail, IntegralDetailBuyActivity.class);
        assertEquals("领取地址：3号楼物业", text(buy, R.id.tv_integral_buy_address));
        return buy;
    }

    @Test
    public void exchangeFromHomeItem_createsOrder() {
        IntegralDetailBuyActivity buy = buyScreen();
        tap(buy.findViewById(R.id.iv_integral_buy_add));
        tap(buy.findViewById(R.id.iv_integral_buy_add));
        // Two units at 120 points each: 2 × 120 = 240.
        assertEquals("240", text(buy, R.id.tv_integral_buy_money));
        backend.ok("api/v1.0/integralOrder/create", "{}");
        tap(buy.findViewById(R.id.bt_integral_buy_sub));
        // The order carries goods id, quantity and community id as numbers; success closes the
        // screen.
        assertEquals("{\"integralGoodsId\":32,\"number\":2,\"communityId\":11}", backend.sent("api/v1.0/integralOrder/create").get(0).body);
        assertEquals("兑换成功", toast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void exchange_noQuantityPastStockOrPastBalance_refused() {
        IntegralDetailBuyActivity buy = buyScreen();
        // Zero quantity is refused on screen before any request.
        tap(buy.findViewById(R.id.bt_integral_buy_sub));
        assertEquals("请添加兑换数量", toast());
        assertEquals(0, backend.sent("api/v1.0/integralOrder/create").size());

        tap(buy.findViewById(R.id.iv_integral_buy_add));
        tap(buy.findViewById(R.id.iv_integral_buy_add));
        tap(buy.findViewById(R.id.iv_integral_buy_add));
        // Stock is 2, so the third add is refused and the count stays at 2.
        assertEquals("库存数量不足", toast());
        assertEquals("2", text(buy, R.id.tv_integral_buy_count));

        // the balance is the server's to check
        backend.fail("api/v1.0/integralOrder/create", "INTEGRAL_NOT_ENOUGH", "积分不足");
        // 2 × 120 = 240 is within the 300 balance, so only the server's failure refuses this
        // order; its message becomes the toast and the screen stays open.
        tap(buy.findViewById(R.id.bt_integral_buy_sub));
        assertEquals("积分不足", toast());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void giveFromMall_sendsPhoneAndAmount() {
        IntegralMallActivity mall = mall();
        tap(root(mall), "积分转赠");
        GiveAwayActivity give = follow(mall, GiveAwayActivity.class);
        // The available amount is the 300 from userIntegral/info.
        assertEquals("可转赠积分：300", text(give, R.id.give_away_all_num));
        backend.ok("api/v1.0/integralDonate", "{}");
        type(give, R.id.give_away_phone, "13900000002");
        type(give, R.id.give_away_num, "300");
        tap(give.findViewById(R.id.me_edit_address_save));
        // Giving the whole balance is accepted; the phone goes as a string and the amount as a
        // number.
        assertEquals("{\"mobile\":\"13900000002\",\"integral\":300}", backend.sent("api/v1.0/integralDonate").get(0).body);
        assertEquals("转赠成功", toast());
        assertTrue(give.isFinishing());
    }

    @Test
    public void give_emptyPhoneEmptyOrAboveBalanceAmount_refused() {
        home();
        // home() serves only to sign in and register answers; the give screen is opened directly.
        GiveAwayActivity give = open(GiveAwayActivity.class);
        type(give, R.id.give_away_num, "50");
        tap(give.findViewById(R.id.me_edit_address_save));
        // The phone is checked before the amount, so an empty phone is reported even with a valid
        // 50.
        assertEquals("请输入正确的手机号", toast());
        type(give, R.id.give_away_phone, "13900000002");
        type(give, R.id.give_away_num, "");
        tap(give.findViewById(R.id.me_edit_address_save));
        assertEquals("长度超出限制", toast());
        type(give, R.id.give_away_num, "301");
        tap(give.findViewById(R.id.me_edit_address_save));
        // 301 is one over the 300 balance; an empty amount and 0 each get their own message, and
        // none of the four refusals sends a request.
        assertEquals("赠送的数额不能大于可赠送数额301", toast());
        type(give, R.id.give_away_num, "0");
        tap(give.findViewById(R.id.me_edit_address_save));
        assertEquals("请输入正确的赠送数额", toast());
        assertEquals(0, backend.sent("api/v1.0/integralDonate").size());
        assertFalse(give.isFinishing());
    }

    @Test
    public void historyTabs_anEmptyTabShowsItsListOnceItHasRows() {
        IntegralMallActivity mall = mall();
        String path = "api/v1.0/userIntegral/detail/list";
        backend.ok(path + "?detailType=1", "[]");
        backend.ok(path + "?detailType=2", "[{\"reason\":\"兑换香皂\",\"integral\":-100,\"createDate\":1700000000000},"
                + "{\"reason\":\"转赠\",\"integral\":-50,\"createDate\":1700000100000}]");
        tap(root(mall), "积分明细");
        IntegralIncomeActivity history = follow(mall, IntegralIncomeActivity.class);
        // The income tab, detailType 1, loads first and comes back empty.
        assertEquals("1", backend.sent(path).get(0).param("detailType"));

        tap(root(history), "支出");
        assertEquals("2", backend.sent(path).get(1).param("detailType"));
        assertNotNull(findText(root(history), "兑换香皂"));
        // Spend rows show their amounts with the sign they arrive with, such as -50.
        assertNotNull(findText(root(history), "-50"));

        backend.ok(path + "?detailType=1", "[{\"reason\":\"签到\",\"integral\":10,\"createDate\":1700000000000},"
                + "{\"reason\":\"完成身份认证\",\"integral\":20,\"createDate\":1700000100000}]");
        tap(root(history), "收入");
        // Returning to 收入 asks again, the third request, so the new rows show although this tab
        // was empty before; income amounts get a + sign.
        assertEquals("1", backend.sent(path).get(2).param("detailType"));
        assertNotNull(findText(root(history), "签到"));
        assertNotNull(findText(root(history), "+20"));
    }

    @Test
    public void taskButtons_goToHouseOrDevice() {
        IntegralMallActivity mall = mall();
        // Tasks arrive grouped by type; the daily sign-in has taskStatus 1 and its row shows 已完成.
        backend.ok("api/v1.0/integralTask/list", "[{\"taskTypeStr\":\"新手任务\",\"integralTaskByTypeListVos\":["
                + "{\"taskName\":\"完成身份认证\",\"integral\":20,\"taskStatus\":0},{\"taskName\":\"绑定来福魔方\",\"integral\":30,\"taskStatus\":0}]},"
                + "{\"taskTypeStr\":\"日常任务\",\"integralTaskByTypeListVos\":[{\"taskName\":\"每日签到\",\"integral\":10,\"taskStatus\":1}]}]");
        tap(root(mall), "赚积分");
        IntegralTaskActivity tasks = follow(mall, IntegralTaskActivity.class);
        assertNotNull(findText(root(tasks), "日常任务"));
        assertNotNull(findText(root(tasks), "已完成"));

        // Each task row's button is found two parents above its name.
        View house = (View) findText(root(tasks), "完成身份认证").getParent().getParent();
        tap(house.findViewById(R.id.adapter_integral_task_detail_sub));
        assertEquals(MeHouseActivity.class, next(tasks));

        View device = (View) findText(root(tasks), "绑定来福魔方").getParent().getParent();
        backend.ok("api/v1.0/expressBox/getExpressBoxList", "[{},{}]");
        tap(device.findViewById(R.id.adapter_integral_task_detail_sub));
        // The device task first asks for community 11's express boxes; with two it opens
        // VideoActivity with that id as a long extra, with none it opens NoDeviceActivity.
        assertEquals("11", backend.sent("api/v1.0/expressBox/getExpressBoxList").get(0).param("communityId"));
        Intent video = shadowOf(tasks).getNextStartedActivity();
        assertEquals(VideoActivity.class, classOf(video));
        assertEquals(11, video.getLongExtra("communityId", 0));
        backend.ok("api/v1.0/expressBox/getExpressBoxList", "[]");
        tap(device.findViewById(R.id.adapter_integral_task_detail_sub));
        assertEquals(NoDeviceActivity.class, next(tasks));
    }

    @Test
    public void signInOnMeTab_refreshesPoints_secondTimeRefused() {
        MainActivity main = home();
        tap(root(main), "我的");
        assertEquals("积分: 300分", text(main, R.id.me_integral));
        backend.ok("api/v1.0/signIn", "{}");
        // The info answer changes to 310 before the tap, so the new count shows points are
        // reloaded after a successful sign-in.
        backend.ok("api/v1.0/userIntegral/info", "{\"integral\":310}");
        tap(main.findViewById(R.id.iv_me_sign_in));
        assertEquals("签到成功", toast());
        assertEquals("积分: 310分", text(main, R.id.me_integral));

        backend.fail("api/v1.0/signIn", "SIGN_IN_REPEAT", "今日已签到");
        tap(main.findViewById(R.id.iv_me_sign_in));
        assertEquals("今日已签到", toast());
        // The refused sign-in is still sent, but info stays at two requests, one for 300 and one
        // for 310, so a refusal triggers no reload.
        assertEquals(2, backend.sent("api/v1.0/signIn").size());
        assertEquals(2, backend.sent("api/v1.0/userIntegral/info").size());
    }
}
