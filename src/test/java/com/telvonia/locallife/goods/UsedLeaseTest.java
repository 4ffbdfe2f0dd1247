/*
 * Checks the used-goods list with its own-community and nearby filter and its disclaimer dialog.
 * It follows a used good from its detail through a notice and the confirm screen to the pay
 * screen, and a rental item through the rental list, detail and confirm screens. It also checks
 * the note screen's three kinds. Each test signs in through the shared helper, seeds the backend,
 * opens or follows screens, and checks visible texts, recorded parameters and bodies, and started
 * intents; the remark step reuses the result-driving helper of the checkout tests.
 */
package com.telvonia.locallife.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmLeaseGoodsActivity;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmUsedGoodsActivity;
import com.telvonia.locallife.ui.dashboard.details.LeaseGoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.details.UsedGoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.lease.LeaseGoodsActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.dashboard.remark.InfoDescActivity;
import com.telvonia.locallife.ui.dashboard.used.UsedGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Used goods (list, filter, buy), rental goods (list, detail, confirm) and the notes. */
public class UsedLeaseTest extends GoodsBase {

    @Test
    public void usedGoodsByType_districtFilter_disclaimer() {
        user();
        ok("v1.0/usedGoods/getGoodsType", "[{'code':'book','name':'书籍'},{'code':'bike','name':'车辆'}]");
        // The list is keyed by community, isFlag and type code: isFlag 0 holds two goods for the
        // first type and isFlag 1 holds none.
        ok("v1.0/usedGoods/getUsedGoods?communityId=31&isFlag=0&usedGoodsTypeCode=book", "[{'usedGoodsId':21,'name':'旧课本','usedGoodsPrice':12.5,'communityName':'幸福小区'},{'usedGoodsId':22,'name':'小说','usedGoodsPrice':8.0,'communityName':'幸福小区'}]");
        ok("v1.0/usedGoods/getUsedGoods?communityId=31&isFlag=1&usedGoodsTypeCode=book", "[]");
        // Built with a controller so the screen can be recreated later while its dialog is open.
        ActivityController<UsedGoodsActivity> usedC = Robolectric.buildActivity(UsedGoodsActivity.class, new Intent().putExtra("relayPhone", "0571-88886666")).setup();
        Activity used = usedC.get();
        idleFor(300);
        String s = screen(used);
        assertTrue(s, s.contains("本小区 | 附近小区 | 书籍 | 车辆 | 旧课本 | ¥12.5 | 幸福小区 | 小说 | ¥8.0"));
        // The nearby view requests isFlag 1, whose empty list clears the goods; the own-community
        // view asks for isFlag 0 again and they come back.
        click(used.findViewById(R.id.goods_details_neighborhood_tv));
        assertEquals("1", last("v1.0/usedGoods/getUsedGoods").param("isFlag"));
        assertFalse(screen(used).contains("旧课本"));
        click(used.findViewById(R.id.goods_details_this_district_tv));
        assertEquals("0", last("v1.0/usedGoods/getUsedGoods").param("isFlag"));
        assertTrue(screen(used), screen(used).contains("旧课本 | ¥12.5"));
        // with a second type's page made, the filter still reaches the page shown
        tab(used, 1);
        // Back on the first type after the second type's page was made, the filter clicks that
        // follow still have to reload this page.
        tab(used, 0);
        click(used.findViewById(R.id.goods_details_neighborhood_tv));
        assertFalse(screen(used), screen(used).contains("旧课本"));
        click(used.findViewById(R.id.goods_details_this_district_tv));

        // The caveat view opens a dialog fragment tagged info; its text is the disclaimer string
        // followed by its confirm button.
        click(used.findViewById(R.id.fy_post_caveat));
        DialogFragment info = (DialogFragment) ((FragmentActivity) used).getSupportFragmentManager().findFragmentByTag("info");
        assertEquals(used.getString(R.string.user_dialog_info2) + " | 确定", texts(info.getDialog().getWindow().getDecorView()));
        // Tapping a good starts its detail with the usedGoodsId as a long extra.
        tap(used.getWindow().getDecorView(), "旧课本");
        Intent i = shadowOf(used).getNextStartedActivity();
        assertEquals(UsedGoodsDetailsActivity.class, classOf(i));
        assertEquals(21, i.getLongExtra("usedGoodsId", 0));

        // the phone turned with the notice open: it is shown again, with its text
        usedC.recreate();
        // After recreation, the new activity's fragment manager holds the info fragment again, and
        // its dialog shows the same text.
        idle();
        info = (DialogFragment) ((FragmentActivity) usedC.get()).getSupportFragmentManager().findFragmentByTag("info");
        assertEquals(used.getString(R.string.user_dialog_info2) + " | 确定", texts(info.getDialog().getWindow().getDecorView()));
    }

    @Test
    public void buyUsedGoods_callSeller_notice_remark_submit() {
        user();
        ok("v1.0/usedGoods/getUsedGoodsDetails", "{'mobile':'13700000009','content':'<p>九成新</p>'}");
        ok("api/v1.0/usedGoodsOrder/addUsedGoodsOrder", "{'usedGoodsOrderNumber':'20200114182155887788S2970','orderPrice':12.5}");
        // the extras the used-goods list gives
        Activity detail = open(UsedGoodsDetailsActivity.class, new Intent().putExtra("usedGoodsId", 21L).putExtra("name", "旧课本")
                .putExtra("communityName", "幸福小区").putExtra("mainPicture", "a.png").putExtra("usedGoodsPrice", 12.5));
        // The detail loads the seller's phone and content by usedGoodsId; name, community, picture
        // and price come from the extras.
        assertEquals("21", last("v1.0/usedGoods/getUsedGoodsDetails").param("usedGoodsId"));
        assertTrue(screen(detail).contains("交易说明 | 查看 | 九成新"));
        // The phone button starts an intent whose data is a tel: URI built from the seller's phone
        // in the details reply.
        click(detail.findViewById(R.id.used_goods_details_phone));
        assertEquals("tel:13700000009", shadowOf(detail).getNextStartedActivity().getDataString());

        // The buy button first shows a notice dialog; its yes button starts the confirm screen.
        click(detail.findViewById(R.id.used_goods_details_go));
        assertTrue(texts(dialog()).contains("取消 | 确定"));
        click(dialog().findViewById(R.id.dg_notice_yes));
        Activity confirm = follow(detail);
        assertEquals(ConfirmUsedGoodsActivity.class, confirm.getClass());
        // The confirm screen shows pickup at the good's community, and the total equals the price.
        assertTrue(screen(confirm), screen(confirm).contains("取货地址 | 幸福小区 | 旧课本 | 幸福小区 | ¥12.5 | 备注 | 填写 | 合计： | ¥12.5"));
        // Reuses the checkout helper to fill in the remark screen and hand its result back to the
        // confirm screen.
        CheckoutTest.forResult(confirm, R.id.ry_used_confirm_remark, remark -> {
            ((EditText) remark.findViewById(R.id.et_remark)).setText("周末取");
            click(remark.findViewById(R.id.fy_remark_sub));
        });
        // The order body carries the price, community 31, the remark and the good's id. The
        // reply's number and price are then passed to the pay screen.
        click(confirm.findViewById(R.id.bt_used_confirm_sub));
        assertEquals("{\"orderPrice\":12.5,\"communityId\":31,\"remark\":\"周末取\",\"usedGoodsId\":21}", last("api/v1.0/usedGoodsOrder/addUsedGoodsOrder").body);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class, classOf(pay));
        assertEquals("20200114182155887788S2970", pay.getStringExtra("orderNumber"));
        assertEquals(12.5, pay.getDoubleExtra("orderAllPrice", 0), 0);
    }

    @Test
    public void rentGoods_listDetailConfirm_submitPaysTheLeaseOrder() {
        user();
        ok("v1.0/leaseGoods/getLeaseType", "[{'code':'tool','name':'工具'},{'code':'baby','name':'母婴'}]");
        // The second item has status 2; tapping it only shows a lent-out toast, so the next
        // started screen is the first item's detail.
        ok("v1.0/leaseGoods/getLeaseGoods", "[{'leaseGoodsId':31,'name':'电钻','price':5.0,'goodsUnit':'天','status':1},{'leaseGoodsId':32,'name':'梯子','price':3.0,'goodsUnit':'天','status':2}]");
        ok("v1.0/leaseGoods/getLeaseGoodsDetails", "{'name':'电钻','price':5.0,'goodsUnit':'天','deposit':100.0,'communityName':'幸福小区','intro':'按天计费','leaseGoodsImgs':['a.png'],'content':'<p>博世电钻</p>'}");
        ok("api/v1.0/leaseGoodsOrder/addLeaseGoodsOrder", "{'orderNumber':'20200114182155856334L2695','orderPrice':100.0}");
        Activity lease = open(LeaseGoodsActivity.class, new Intent().putExtra("relayPhone", "0571-88886666"));
        // The first type's list is loaded when the screen opens.
        assertEquals("tool", last("v1.0/leaseGoods/getLeaseGoods").param("leaseGoodsTypeCode"));
        assertTrue(screen(lease), screen(lease).contains("工具 | 母婴 | 电钻 | ¥5.0/天"));
        tap(lease.getWindow().getDecorView(), "梯子");
        assertEquals("该物品已借出，请租借其它物品", ShadowToast.getTextOfLatestToast());
        tap(lease.getWindow().getDecorView(), "电钻");
        Activity detail = follow(lease);
        assertEquals(LeaseGoodsDetailsActivity.class, detail.getClass());
        assertEquals("31", last("v1.0/leaseGoods/getLeaseGoodsDetails").param("leaseGoodsId"));
        // Price, unit, deposit, community and content come from the details reply.
        assertTrue(screen(detail).contains("¥5.0 | /天 | ¥100.0押金 | 电钻 | 幸福小区 | 租借说明 | 查看 | 商品详情 | 博世电钻"));

        // Renting starts the confirm screen, which shows the deposit as the amount due.
        click(detail.findViewById(R.id.bt_lease_goods_sub));
        Activity confirm = follow(detail);
        assertEquals(ConfirmLeaseGoodsActivity.class, confirm.getClass());
        assertTrue(screen(confirm).contains("取货地址 | 幸福小区 | 电钻 | ¥5.0/天 | ¥100.0押金 | 按天计费 | 押金： | ¥100.0"));
        click(confirm.findViewById(R.id.bt_lease_confirm_sub));
        // The order price sent is the deposit of 100.0, not the daily price of 5.0, and the
        // reply's price is what the pay screen gets.
        assertEquals("{\"orderPrice\":100.0,\"communityId\":31,\"leaseGoodsId\":31}", last("api/v1.0/leaseGoodsOrder/addLeaseGoodsOrder").body);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class, classOf(pay));
        assertEquals("20200114182155856334L2695", pay.getStringExtra("orderNumber"));
        assertEquals(100.0, pay.getDoubleExtra("orderAllPrice", 0), 0);
    }

    @Test
    public void notesByType() {
        // the extras the product detail, the rental detail and the used-goods detail give
        assertTrue(screen(open(InfoDescActivity.class, new Intent().putExtra("type", "price"))).contains("价格说明："));
        // The type extra picks the heading and the string resource shown after it.
        Activity lease = open(InfoDescActivity.class, new Intent().putExtra("type", "lease"));
        assertTrue(screen(lease).contains("租借说明： | " + lease.getString(R.string.user_dialog_lease)));
        Activity used = open(InfoDescActivity.class, new Intent().putExtra("type", "used"));
        assertTrue(screen(used).contains("免责说明： | " + used.getString(R.string.user_dialog_info)));
    }
}
