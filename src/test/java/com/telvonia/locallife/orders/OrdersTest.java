/*
 * Drives the order screens that the Me tab opens: shop orders with their detail, cancel, pay and
 * after-sale screens, used-goods orders with the wallet and refunds, and lease orders. me() signs
 * in and switches to the Me tab, and each test then reaches a screen either by follow on the
 * intent the previous screen started or by opening it directly with open. Backend replies are
 * stubbed before the tap that sends the request, and backend.sent is used to check parameters,
 * bodies and how many requests were made, which shows whether a screen reloaded after a success or
 * a failure. The after-sale test drives the activity lifecycle through its own controller and
 * reads the ShoppingBase table directly. The h1000dp qualifier gives every test a screen 1000dp
 * tall.
 */
package com.telvonia.locallife.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.shopping.database.ShoppingBase;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.me.after.AfterSaleActivity;
import com.telvonia.locallife.ui.me.details.MeGoodsDeliveryDetailsActivity;
import com.telvonia.locallife.ui.me.goods.MeGoodsOrderActivity;
import com.telvonia.locallife.ui.me.lease.MeLeaseActivity;
import com.telvonia.locallife.ui.me.used.MeUsedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop orders with detail, cancel, pay and after-sale; used-goods orders; lease orders. */
@Config(qualifiers = "h1000dp")
public class OrdersTest extends AppTest {

    /**
     * A detail reply for unpaid order O1, with two goods and a payTime filled in by String.format:
     * 600 in the first test and 901 in the second.
     */
    private static final String UNPAID = "{\"orderNumber\":\"O1\",\"status\":0,\"statusCN\":\"待付款\",\"isPay\":0,\"payTime\":%d,\"orderAllPrice\":25.5,"
            + "\"deliveryType\":2,\"userName\":\"王五\",\"userMobile\":\"13800000001\",\"address\":\"3幢101\",\"deliveryTimeCN\":\"今天 18:00\","
            + "\"createDate\":1700000000000,\"detailList\":[{\"goodsName\":\"牛奶\",\"buyPrice\":12.75,\"priceList\":[{\"number\":1,\"buyPrice\":12.75}]},"
            + "{\"goodsName\":\"酸奶\",\"buyPrice\":5,\"priceList\":[{\"number\":2,\"buyPrice\":5}]}]}";

    /** Signed in, on the Me tab. */
    private MainActivity me() {
        signIn("13800000001", 7L, 11L, "阳光小区");
        // The Me tab requests points when it opens, so that reply has to be stubbed first.
        backend.ok("api/v1.0/userIntegral/info", "{\"integral\":300}");
        MainActivity main = open(MainActivity.class);
        // Switches to the Me tab by its label in the bottom bar.
        tap(root(main), "我的");
        return main;
    }

    /** The row of a list holding text. */
    private static View row(Activity a, String text) {
        // A list row is taken to be the grandparent of the TextView that holds text, so this
        // depends on the item layouts nesting text two levels deep.
        return (View) findText(root(a), text).getParent().getParent();
    }

    /**
     * Shop orders are filtered by tab, and the unpaid detail counts down, cancels, reloads and
     * hands over to pay; at the end an expired-login error sends the user to login.
     */
    @Test
    public void shopOrders_byStatus_unpaidDetail_cancel_pay() {
        MainActivity main = me();
        String list = "api/v1.0/order/list";
        backend.ok(list, "[{\"orderNumber\":\"O1\",\"status\":0,\"statusString\":\"待付款\",\"communityName\":\"阳光小区\",\"orderAllPrice\":25.5,"
                + "\"buyAllNumber\":3,\"detailList\":[{\"name\":\"牛奶\",\"number\":3}]},"
                + "{\"orderNumber\":\"O2\",\"status\":4,\"statusString\":\"已完成\",\"communityName\":\"阳光小区\",\"orderAllPrice\":30,"
                + "\"buyAllNumber\":2,\"detailList\":[{\"name\":\"面包\",\"number\":1},{\"name\":\"鸡蛋\",\"number\":1}]}]");
        tap(main.findViewById(R.id.ly_me_goods));
        MeGoodsOrderActivity orders = follow(main, MeGoodsOrderActivity.class);
        // The first load is the "all" tab, which sends no status parameter.
        assertNull(backend.sent(list).get(0).param("status"));
        assertNotNull(findText(root(orders), "3件合计: ¥25.5"));
        // Each row's label is matched exactly: the first with an ASCII colon, the second with a
        // full-width one, and the price 30 is shown as 30.0.
        assertNotNull(findText(root(orders), "2件合计：¥30.0"));
        tap(root(orders), "已完成");
        // The "已完成" tab sends status 4 as the second list request.
        assertEquals("4", backend.sent(list).get(1).param("status"));
        tap(root(orders), "全部");

        backend.ok("api/v1.0/order/info", String.format(UNPAID, 600));
        tap(root(orders), "牛奶");
        MeGoodsDeliveryDetailsActivity detail = follow(orders, MeGoodsDeliveryDetailsActivity.class);
        assertEquals("O1", backend.sent("api/v1.0/order/info").get(0).param("orderNumber"));
        assertEquals("待付款", text(detail, R.id.tv_delivery_status));
        assertEquals("¥25.5", text(detail, R.id.tv_delivery_money));
        assertEquals("王五", text(detail, R.id.tv_delivery_name));
        assertNotNull(findText(root(detail), "酸奶"));
        assertNotNull(findText(root(detail), "¥5.0 x 2"));
        // With payTime 600 the remaining time shows 09:59, and advancing the clock by 60000 ms
        // moves it down one minute.
        assertEquals("09:59", text(detail, R.id.tv_delivery_remaining_time));
        idleFor(60_000);
        assertEquals("08:59", text(detail, R.id.tv_delivery_remaining_time));

        backend.ok("api/v1.0/order/cancel", "{}");
        tap(detail.findViewById(R.id.tv_delivery_cancel));
        // cancel posts only the order number as JSON, and a successful cancel reloads the detail,
        // which makes two info requests.
        assertEquals("{\"orderNumber\":\"O1\"}", backend.sent("api/v1.0/order/cancel").get(0).body);
        assertEquals(2, backend.sent("api/v1.0/order/info").size());

        // The pay button starts OrderPayActivity with the order number and total as extras and
        // finishes the detail screen.
        tap(root(detail), "去支付");
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class, classOf(pay));
        assertEquals("O1", pay.getStringExtra("orderNumber"));
        assertEquals(25.5, pay.getDoubleExtra("orderAllPrice", 0), 0);
        assertTrue(detail.isFinishing());

        // an expired login on the list leads to the login screen
        backend.fail(list, "SYS_USER_LOGIN_EXPIRE_ERROR", "用户登录失效");
        // Switching back to the "已完成" tab reloads the list, and the SYS_USER_LOGIN_EXPIRE_ERROR
        // code makes the screen start LoginActivity.
        tap(root(orders), "已完成");
        assertEquals(LoginActivity.class, next(orders));
    }

    /**
     * With payTime 901 the remaining time shows the timed-out label; a refused cancel sends one
     * request, does not reload the detail and keeps the screen open.
     */
    @Test
    public void orderDetail_pastFifteenMinutes_timedOut_cancelRefused_keepsTheOrder() {
        me();
        backend.ok("api/v1.0/order/info", String.format(UNPAID, 901));
        MeGoodsDeliveryDetailsActivity detail = open(MeGoodsDeliveryDetailsActivity.class, new Intent().putExtra("orderNumber", "O1"));
        assertEquals("已超时", text(detail, R.id.tv_delivery_remaining_time));
        backend.fail("api/v1.0/order/cancel", "ORDER_STATUS_ERROR", "订单状态已变更");
        tap(detail.findViewById(R.id.tv_delivery_cancel));
        assertEquals(1, backend.sent("api/v1.0/order/cancel").size());
        assertEquals(1, backend.sent("api/v1.0/order/info").size());
        assertFalse(detail.isFinishing());
    }

    /**
     * After-sale quantities are set for each item, a refused application keeps them, stopping and
     * restarting the screen empties the stored table, and a later application sends only what was
     * picked again.
     */
    @Test
    public void afterSale_perItemQuantities_sent_clearedOnLeaving() {
        me();
        backend.ok("api/v1.0/order/info", "{\"orderNumber\":\"O2\",\"status\":4,\"statusCN\":\"已完成\",\"isPay\":1,\"payWay\":1,\"payDate\":1700000000000,"
                + "\"returnStatus\":0,\"orderAllPrice\":30,\"deliveryType\":1,\"createDate\":1700000000000,"
                + "\"detailList\":[{\"goodsName\":\"面包\",\"buyPrice\":10,\"priceList\":[]},{\"goodsName\":\"鸡蛋\",\"buyPrice\":20,\"priceList\":[]}]}");
        MeGoodsDeliveryDetailsActivity detail = open(MeGoodsDeliveryDetailsActivity.class, new Intent().putExtra("orderNumber", "O2"));
        // payWay 1 is shown as the asserted payment label.
        assertEquals("微信支付", text(detail, R.id.tv_delivery_pay));
        backend.ok("api/v1.0/order/afterSales/goodsList", "[{\"goodsName\":\"面包\",\"goodsStandardId\":51,\"buyNumber\":1,\"buyAllPrice\":10},"
                + "{\"goodsName\":\"鸡蛋\",\"goodsStandardId\":52,\"buyNumber\":3,\"buyAllPrice\":20,\"discount\":8.5}]");
        tap(root(detail), "申请售后");
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(AfterSaleActivity.class, classOf(i));
        // The controller is kept, so the test can later stop, restart and destroy this screen
        // itself.
        ActivityController<AfterSaleActivity> c = Robolectric.buildActivity(AfterSaleActivity.class, i).setup();
        idle();
        AfterSaleActivity after = c.get();
        assertEquals("O2", backend.sent("api/v1.0/order/afterSales/goodsList").get(0).param("orderNumber"));

        View bread = row(after, "面包"), eggs = row(after, "鸡蛋");
        tap(bread.findViewById(R.id.adapter_after_sale_item_item_iv_add));
        tap(bread.findViewById(R.id.adapter_after_sale_item_item_iv_add));
        // Two adds on bread leave it at 1, its buyNumber; for eggs, three adds and one sub go 1,
        // 2, 3, then back to 2.
        for (int n = 0; n < 3; n++) tap(eggs.findViewById(R.id.adapter_after_sale_item_item_iv_add));
        tap(eggs.findViewById(R.id.adapter_after_sale_item_item_iv_sub));
        assertEquals("1", ((TextView) bread.findViewById(R.id.adapter_after_sale_item_item_tv_count)).getText().toString());
        assertEquals("2", ((TextView) eggs.findViewById(R.id.adapter_after_sale_item_item_tv_count)).getText().toString());

        // a refused application keeps the screen and the picked quantities
        backend.fail("api/v1.0/order/afterSales/apply", "AFTER_SALE_EXPIRED", "已超过售后期限");
        tap(root(after), "提交申请");
        assertEquals("已超过售后期限", toast());
        assertFalse(after.isFinishing());

        // leaving for a while empties the table: the screen shows 0 again, and sends what is picked after
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals(0, ShoppingBase.getAppDataBase(after).getAfterSaleAppleListDao().getAll().size());
        // The row is looked up again after the restart, and its count is read from that lookup.
        eggs = row(after, "鸡蛋");
        assertEquals("0", ((TextView) eggs.findViewById(R.id.adapter_after_sale_item_item_tv_count)).getText().toString());
        tap(eggs.findViewById(R.id.adapter_after_sale_item_item_iv_add));
        backend.ok("api/v1.0/order/afterSales/apply", "{}");
        tap(root(after), "提交申请");
        // The second apply request carries only eggs, at position 1, with afterNumber 1 and its
        // discount; each "id" field is removed before the comparison, so the check does not depend
        // on stored row ids.
        assertEquals("{\"orderNumber\":\"O2\",\"goodsList\":[{\"position\":1,\"goodsStandardId\":52,\"afterNumber\":1,\"discount\":8.5}],"
                + "\"refundReason\":\"\"}", backend.sent("api/v1.0/order/afterSales/apply").get(1).body.replaceAll("\"id\":\\d+,", ""));
        assertTrue(after.isFinishing());
        c.pause().stop().destroy();
        // Destroying the screen also leaves the table empty.
        assertEquals(0, ShoppingBase.getAppDataBase(after).getAfterSaleAppleListDao().getAll().size());
    }

    /**
     * The used-goods screen shows the wallet and the sold list; agreeing to a refund reloads the
     * list on success but not on failure; the bought tab lets the user ask for a refund.
     */
    @Test
    public void usedOrders_wallet_soldAgreeRefund_boughtRequestRefund() {
        MainActivity main = me();
        String list = "api/v1.0/usedGoodsOrder/getUsedGoodsOrderList";
        backend.ok("api/v1.0/usedGoodsOrder/getUsedGoodsWallet", "{\"balance\":120.5,\"unusedWithdrawPrice\":30}");
        // The list replies are stubbed per tab: isFlag=1 is the sold list and isFlag=2 the bought
        // list.
        backend.ok(list + "?isFlag=1", "[{\"isFlag\":1,\"status\":2,\"name\":\"旧自行车\",\"usedGoodsOrderNumber\":\"U1\",\"orderPrice\":80,\"bugUserName\":\"李四\",\"payDate\":1700000000000},"
                + "{\"isFlag\":1,\"status\":1,\"name\":\"书架\",\"usedGoodsOrderNumber\":\"U2\",\"orderPrice\":40,\"bugUserName\":\"赵六\",\"payDate\":1700000000000}]");
        backend.ok(list + "?isFlag=2", "[{\"isFlag\":2,\"status\":1,\"name\":\"婴儿车\",\"usedGoodsOrderNumber\":\"U3\",\"orderPrice\":150,\"payDate\":1700000000000},"
                + "{\"isFlag\":2,\"status\":3,\"name\":\"台灯\",\"usedGoodsOrderNumber\":\"U4\",\"orderPrice\":20,\"payDate\":1700000000000}]");
        tap(main.findViewById(R.id.ly_me_idle));
        MeUsedActivity used = follow(main, MeUsedActivity.class);
        assertEquals("120.5", text(used, R.id.me_used_used_all_price));
        // unusedWithdrawPrice 30 is formatted as a double, so it shows as 30.0.
        assertEquals("30.0", text(used, R.id.me_used_get_price));
        assertEquals("1", backend.sent(list).get(0).param("isFlag"));
        assertNotNull(findText(root(used), "李四"));
        assertNotNull(findText(root(used), "书架"));

        backend.ok("api/v1.0/usedGoodsOrder/agreeUsedGoodsRefund", "{}");
        // The first agree button belongs to U1, and a successful agree reloads the list, which
        // makes two list requests.
        tap(root(used), "同意退款");
        assertEquals("U1", backend.sent("api/v1.0/usedGoodsOrder/agreeUsedGoodsRefund").get(0).param("usedGoodsOrderNumber"));
        assertEquals(2, backend.sent(list).size());
        backend.fail("api/v1.0/usedGoodsOrder/agreeUsedGoodsRefund", "REFUND_DONE", "已退款");
        // A refused agree shows the server's message and does not reload, so the list count stays
        // at 2.
        tap(root(used), "同意退款");
        assertEquals("已退款", toast());
        assertEquals(2, backend.sent(list).size());

        tap(root(used), "买入的");
        // Switching to the bought tab sends isFlag 2, which is checked on the latest list request.
        assertEquals("2", backend.sent(list).get(backend.sent(list).size() - 1).param("isFlag"));
        assertNotNull(findText(root(used), "台灯"));
        backend.ok("api/v1.0/usedGoodsOrder/usedGoodsRefund", "{}");
        tap(root(used), "申请退款");
        assertEquals("U3", backend.sent("api/v1.0/usedGoodsOrder/usedGoodsRefund").get(0).param("usedGoodsOrderNumber"));
    }

    /**
     * Lease orders show the price per unit and, for status 3, the total; the status-2 order's
     * button opens a dialog titled with the return-code label.
     */
    @Test
    public void leaseOrders_inUseShowsReturnCode() {
        MainActivity main = me();
        backend.ok("api/v1.0/leaseGoodsOrder/getLeaseGoodsOrderList", "[{\"name\":\"帐篷\",\"status\":2,\"leasePrice\":10,\"goodsUnit\":\"天\","
                + "\"communityName\":\"阳光小区\",\"startTime\":1700000000000,\"leaseGoodsOrderNumber\":\"L1\"},"
                + "{\"name\":\"投影仪\",\"status\":3,\"leasePrice\":30,\"goodsUnit\":\"天\",\"communityName\":\"阳光小区\",\"startTime\":1700000000000,"
                + "\"endTime\":1700172800000,\"leaseAllPrice\":60,\"leaseGoodsOrderNumber\":\"L2\"}]");
        tap(main.findViewById(R.id.ly_me_lease));
        MeLeaseActivity lease = follow(main, MeLeaseActivity.class);
        assertNotNull(findText(root(lease), "帐篷"));
        assertNotNull(findText(root(lease), "¥30.0/天"));
        assertNotNull(findText(root(lease), "¥60.0"));
        tap(root(lease), "查看二维码");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("归还码", shadowOf(dialog).getTitle().toString());
    }
}
