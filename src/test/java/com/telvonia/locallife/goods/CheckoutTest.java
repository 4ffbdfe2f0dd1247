/*
 * Drives the goods checkout and the pay screen under Robolectric against a seeded fake backend.
 * Each test seeds canned JSON replies, opens a screen and clicks its views, then asserts on the
 * joined visible texts, toasts, started intents and the request bodies the backend recorded.
 * checkout signs in, seeds the cart list, the order confirmation, the delivery-time list and the
 * order-add reply, and opens the confirm screen. forResult and pickTime drive the screens and the
 * dialog the confirm screen opens, and order parses the last recorded order-add body. The payment
 * test builds the pay screen directly and checks what it shows when the payment cannot be started
 * or the pay request is refused.
 */
package com.telvonia.locallife.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmCouponActivity;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.dashboard.remark.RemarkActivity;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout (delivery, address, time, remark, coupon, submit) and paying the order. */
public class CheckoutTest extends GoodsBase {

    /** Checkout as the store, the product detail or the cart sheet opens it (no extras). */
    static Activity checkout(String coupons) {
        // Signs in first, so the later requests carry the signed-in user and community; the
        // confirm body checked in the first test expects communityId 31 from this sign-in.
        user();
        // The cart holds two lines, standard 111 twice and standard 121 once; the confirm request
        // built from this list is checked as a goodsList with those ids and counts.
        ok("api/v1.0/shoppingCart/list", "{'count':'3','orderAllPrice':'20.0','goodsList':[{'goodsName':'矿泉水','standardId':111,'buyNumber':2},{'goodsName':'面包','standardId':121,'buyNumber':1}]}");
        // The confirmation reply fixes what the screen shows first: the default address and
        // contact, the server's delivery-date label, per-line prices and price lists, and the
        // fees. coupons is spliced in raw, so callers pass a single-quoted JSON array, with "[]"
        // for none, and ok turns the quotes into double quotes.
        ok("api/v1.0/order/confirm", "{'ifLFMF':1,'address':'幸福小区1幢101','name':'李雷','mobile':'13800000001','orderAllPrice':20.0,'orderDiscountPrice':1.0,'deliveryFee':2.0,'packFee':0.5,"
                + "'deliveryDate':'2020-01-21','deliveryDateCN':'今天','detailList':[{'goodsName':'矿泉水','buyPrice':5.0,'priceList':[{'number':2,'buyPrice':2.5}]},"
                + "{'goodsName':'面包','buyPrice':15.0,'priceList':[{'number':1,'buyPrice':15.0}]}],'couponList':" + coupons + "}");
        // One day with two slots. pickTime taps a slot by its label, and the order then carries
        // that slot's deliveryDate value as deliveryTime.
        ok("api/v1.0/order/getDeliveryTimeList", "[{'day':'01-21','week':'周二','timeList':[{'deliveryDate':'2020-01-21 10:00','deliveryDateCN':'10:00-11:00'},{'deliveryDate':'2020-01-21 11:00','deliveryDateCN':'11:00-12:00'}]}]");
        // The number and total in this reply are the extras the pay screen is started with after a
        // successful submit.
        ok("api/v1.0/order/add", "{'orderNumber':'20200121184819558670S8986','orderAllPrice':16.5}");
        // Opened with no extras, so everything the screen shows comes from the replies seeded
        // above.
        return open(ConfirmGoodsActivity.class);
    }

    /** Starts the screen the caller asked a result of, lets the user act on it, and hands the result back. */
    interface Act { void on(Activity a); }

    /**
     * Clicks the view, takes the intent the caller started for a result, and builds that activity
     * from it. After act has worked on the child, the result code and intent the child set are
     * handed back to the caller by hand with receiveResult. The two idle waits let the child
     * finish loading before act runs, and let the caller handle the result before the next step
     * reads its screen.
     */
    static void forResult(Activity caller, int viewId, Act act) {
        click(caller.findViewById(viewId));
        ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<Activity>) classOf(req.intent), req.intent).setup().get();
        idleFor(300);
        act.on(a);
        // Passes the same intent the child was started with, so the result is matched to the
        // caller's request; the code and data are whatever the child set while act ran.
        shadowOf(caller).receiveResult(req.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idleFor(300);
    }

    /**
     * The time row opens a slot dialog; the slot is tapped in the most recently shown dialog by
     * its visible label.
     */
    static void pickTime(Activity confirm, String slot) {
        click(confirm.findViewById(R.id.ly_confirm_goods_time));
        tap(dialog(), slot);
    }

    /**
     * Needs at least one order-add request recorded: last returns null when there is none, and
     * reading its body then fails.
     */
    static JsonObject order() {
        return JsonParser.parseString(last("api/v1.0/order/add").body).getAsJsonObject();
    }

    @Test
    public void checkoutWithAddressTimeRemarkAndCoupon_submitsAndOpensPay() {
        // One coupon worth 3 with a threshold of 15 is offered. The 20.0 order reaches that
        // threshold, so the coupon row reports one coupon usable.
        Activity confirm = checkout("[{'couponName':'满15减3','couponPrice':3,'userCouponId':501,'requirePrice':15}]");
        String s = screen(confirm);
        // The texts come back joined by " | " in view order, so each check matches views that sit
        // next to each other on the screen.
        assertTrue(s, s.contains("送至 | 幸福小区1幢101 | 李雷 | 13800000001 | 送达时间 | 今天"));
        assertTrue(s, s.contains("矿泉水 | ¥5.0 | ¥2.5 x 2 | 面包 | ¥15.0 | ¥15.0 x 1"));
        assertTrue(s, s.contains("配送费 | ¥2.0 | 包装费 | ¥0.5 | 优惠券 | 1张可用"));
        assertTrue(s, s.contains("合计： | ¥20.0 | 省¥1.0元"));
        // The confirm request is built from the cart list. Each line gets its list index as id and
        // its standardId as both goodsId and goodsStandardId, with the signed-in community and
        // deliveryType 2 before any switch to pickup.
        assertEquals("{\"goodsList\":[{\"id\":0,\"goodsId\":111,\"goodsStandardId\":111,\"buyNumber\":2},{\"id\":1,\"goodsId\":121,\"goodsStandardId\":121,\"buyNumber\":1}],\"communityId\":31,\"deliveryType\":2}",
                last("api/v1.0/order/confirm").body);

        // The remark screen returns the typed text as its result, and the order body later carries
        // it as remark.
        forResult(confirm, R.id.ry_confirm_goods_remark, remark -> {
            ((EditText) remark.findViewById(R.id.et_remark)).setText("放门口");
            click(remark.findViewById(R.id.fy_remark_sub));
        });
        // Picking the second slot rewrites the time row as the day label followed directly by the
        // slot label, with no separator between them.
        pickTime(confirm, "11:00-12:00");
        assertTrue(screen(confirm).contains("送达时间 | 01-2111:00-12:00"));
        // Seeded just before the address screen is opened, so the list is in place when that
        // screen loads it.
        ok("api/v1.0/address/getAddressList", "[{'addressId':1,'name':'李雷','mobile':'13800000001','fullAddress':'幸福小区1幢101','ifShow':1},{'addressId':2,'name':'韩梅梅','mobile':'13900000002','fullAddress':'幸福小区2幢202','ifShow':1}]");
        // The selection row opens the address list. Tapping the row item of the second entry
        // returns it as the chosen address, and the send-to line switches to its address, name and
        // phone.
        forResult(confirm, R.id.ry_confirm_goods_select_info, address -> {
            assertEquals(MeAddressActivity.class, address.getClass());
            tapIn(address.getWindow().getDecorView(), "韩梅梅", R.id.adapter_me_address_item_ly);
        });
        assertTrue(screen(confirm).contains("送至 | 幸福小区2幢202 | 韩梅梅 | 13900000002"));
        // The coupon row opens the coupon list. The coupon is picked by its amount text and
        // confirmed with the submit button.
        forResult(confirm, R.id.ly_confirm_goods_coupon, coupon -> {
            assertEquals(ConfirmCouponActivity.class, coupon.getClass());
            tap(coupon.getWindow().getDecorView(), "¥3");
            click(coupon.findViewById(R.id.bt_confirm_coupon_sub));
        });
        // With the 3 coupon applied, the total 20.0 minus 3 gives 17.0 and the saving 1.0 plus 3
        // gives 4.0; the row then counts 0 usable.
        assertTrue(screen(confirm).contains("优惠券 | 0张可用 | 缺货备注 | 合计： | ¥17.0 | 省¥4.0元"));

        // The order body carries the address, slot value, remark and coupon id chosen above in
        // place of the confirmation defaults, and delivery type 2 is kept.
        click(confirm.findViewById(R.id.bt_confirm_goods_sub));
        JsonObject o = order();
        assertEquals("韩梅梅", o.get("userName").getAsString());
        assertEquals("13900000002", o.get("userMobile").getAsString());
        assertEquals("幸福小区2幢202", o.get("address").getAsString());
        assertEquals("2020-01-21 11:00", o.get("deliveryTime").getAsString());
        assertEquals("放门口", o.get("remark").getAsString());
        assertEquals(501, o.get("userCouponId").getAsLong());
        assertEquals(2, o.get("deliveryType").getAsInt());
        // After the add succeeds, the confirm screen starts the pay screen with the reply's order
        // number and total, and finishes itself.
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class, classOf(pay));
        assertEquals("20200121184819558670S8986", pay.getStringExtra("orderNumber"));
        assertEquals(16.5, pay.getDoubleExtra("orderAllPrice", 0), 0);
        assertTrue(confirm.isFinishing());

        // the next order starts again from the server's delivery date
        Activity again = open(ConfirmGoodsActivity.class);
        // No choices are made on this new screen, so deliveryTime is the confirmation's date
        // string and the name is the default contact again. The earlier picks did not carry over
        // into it.
        click(again.findViewById(R.id.bt_confirm_goods_sub));
        assertEquals("2020-01-21", order().get("deliveryTime").getAsString());
        assertEquals("李雷", order().get("userName").getAsString());
    }

    @Test
    public void checkout_pickupNeedsTheAgreement_noCoupon_backArrowDropsTheChosenTime() {
        // With an empty coupon array, tapping the coupon row only shows a no-coupon toast.
        Activity confirm = checkout("[]");
        click(confirm.findViewById(R.id.ly_confirm_goods_coupon));
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());

        // Switching to pickup asks for a new confirmation with deliveryType 1.
        click(confirm.findViewById(R.id.tv_confirm_goods_go));
        assertTrue(last("api/v1.0/order/confirm").body.contains("\"deliveryType\":1"));
        // While the agreement box is unticked, submitting a pickup order only shows a toast asking
        // for the agreement, and no order-add request is recorded.
        click(confirm.findViewById(R.id.bt_confirm_goods_sub));
        assertEquals("请同意并接受《门店自提服务协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.sent("api/v1.0/order/add").isEmpty());
        // Once the box is ticked, the same submit sends the order with deliveryType 1.
        click(confirm.findViewById(R.id.ck_confirm_goods_un_select_info));
        click(confirm.findViewById(R.id.bt_confirm_goods_sub));
        assertEquals(1, order().get("deliveryType").getAsInt());

        // The second screen picks a slot but is left through the back arrow. The third screen
        // still shows the server's day label and submits the server's date, so a time chosen and
        // never submitted is dropped.
        Activity other = open(ConfirmGoodsActivity.class);
        pickTime(other, "10:00-11:00");
        click(other.findViewById(R.id.ry_confirm_back));
        assertTrue(other.isFinishing());
        Activity again = open(ConfirmGoodsActivity.class);
        assertTrue(screen(again).contains("送达时间 | 今天"));
        click(again.findViewById(R.id.bt_confirm_goods_sub));
        assertEquals("2020-01-21", order().get("deliveryTime").getAsString());
    }

    @Test
    public void payHandsTheRequestToWeChat_withoutWeChatTheOrderStaysUnpaid() {
        user();
        // The pay-request reply carries every field the client hands on to start the payment. In
        // this test the payment cannot be started, so the screen reports that the order is unpaid.
        ok("api/v1.0/toOrderPay", "{'appId':'wx0','partnerId':'p1','prepayId':'pp1','nonceStr':'n','timeStamp':'1','wxpayPackage':'Sign=WXPay','paySign':'s'}");
        // Built with a controller so the test can pause and resume the screen later; the extras
        // are those the confirm screens start it with.
        ActivityController<OrderPayActivity> c = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("orderNumber", "20200121184819558670S8986").putExtra("orderAllPrice", 16.5)).setup();
        idle();
        OrderPayActivity pay = c.get();
        assertTrue(screen(pay), screen(pay).contains("订单支付 | ¥16.5 | 剩余支付时间"));
        click(pay.findViewById(R.id.bt_order_pay));
        // The pay request names channel "2" and the order number taken from the extras.
        assertEquals("{\"payChannel\":\"2\",\"orderNumber\":\"20200121184819558670S8986\"}", last("api/v1.0/toOrderPay").body);
        assertTrue(screen(pay), screen(pay).contains("无法调起微信支付，订单未支付"));
        // Pausing and resuming after a payment that never started sends no trade query, and the
        // screen stays open.
        c.pause().resume();
        idle();
        assertTrue(backend.sent("api/v1.0/wxpayTradeQuery").isEmpty());
        assertFalse(pay.isFinishing());

        // a refused pay request leaves the screen as it is
        backend.fail("api/v1.0/toOrderPay", "ORDER_STATUS_ERROR", "订单已关闭");
        click(pay.findViewById(R.id.bt_order_pay));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }
}
