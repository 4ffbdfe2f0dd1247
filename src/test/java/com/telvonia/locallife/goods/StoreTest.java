/*
 * Checks the goods hub on the main screen, the store with its category tabs, coupon strip and cart
 * bar, the more-coupons list, the product detail with its discount countdown, and the cart sheet.
 * store signs in, seeds category, goods, coupon and cart-total replies, and opens the store with a
 * minimum order of 20. It takes the cart count and total as strings, so each test sets the cart
 * bar's starting state. Each test then taps through the screens and checks the joined visible
 * texts, the requests and parameters the fake backend recorded, toasts, and the intents the
 * screens start.
 */
package com.telvonia.locallife.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.ui.dashboard.coupon.MoreCouponActivity;
import com.telvonia.locallife.ui.dashboard.details.ProductDetailsActivity;
import com.telvonia.locallife.ui.dashboard.details.UsedGoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.goods.GoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.lease.LeaseGoodsActivity;
import com.telvonia.locallife.ui.dashboard.remark.InfoDescActivity;
import com.telvonia.locallife.ui.dashboard.used.UsedGoodsActivity;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods hub, the store and its cart, more coupons, the product detail and the cart sheet. */
public class StoreTest extends GoodsBase {

    /**
     * Three goods in the drink category. The first already has 2 in the cart with a stock of 2, so
     * adding one more hits the stock limit. The second has none in the cart. The third has isFlag
     * 0; the checked store text stops at its name, and it is added through the standard dialog.
     */
    static final String DRINKS = "[{'goodsId':11,'name':'矿泉水','originalPrice':2.5,'isFlag':1,'storeNumber':2,'shoppingCartNum':'2','goodsStandardVos':[{'standardId':111,'storeNumber':2}]},"
            + "{'goodsId':12,'name':'可乐','originalPrice':3.0,'isFlag':1,'storeNumber':5,'shoppingCartNum':'0','goodsStandardVos':[{'standardId':121,'storeNumber':5}]},"
            + "{'goodsId':13,'name':'果汁','originalPrice':6.0,'isFlag':0,'shoppingCartNum':'0','goodsStandardVos':[{'standardId':131}]}]";
    /**
     * Two coupons of type 2. The first is received from the store's coupon strip and the second
     * from the more-coupons list.
     */
    static final String COUPONS = "[{'couponId':41,'couponName':'满30减5','couponPrice':5,'requirePrice':30,'couponType':2},{'couponId':42,'couponName':'满50减10','couponPrice':10,'requirePrice':50,'couponType':2}]";

    /** The store as the hub opens it: minimum order 20, cart total 20.0 (the minimum exactly). */
    static Activity store(String count, String total) {
        user();
        // Two categories become two tabs; only the first one's list has goods, and the second
        // stays empty until a test seeds it again.
        ok("v1.0/goods/getGoodsType", "[{'code':'drink','name':'饮料'},{'code':'snack','name':'零食'}]");
        ok("v1.0/goods/getGoodsList?communityId=31&goodsTypeCode=drink", DRINKS);
        ok("v1.0/goods/getGoodsList?communityId=31&goodsTypeCode=snack", "[]");
        ok("v1.0/coupon/getList", COUPONS);
        // The cart bar reads its count and total from here, and orderDiscountPrice gives the saved
        // amount shown next to the total.
        ok("api/v1.0/shoppingCart/countAndPrice", "{'count':'" + count + "','orderAllPrice':'" + total + "','orderDiscountPrice':'1.0'}");
        // Every quantity change gets the same totals, count 4 and total 23.0, whichever line
        // changed.
        ok("api/v1.0/shoppingCart/modifyCount", "{'count':'4','orderAllPrice':'23.0','orderDiscountPrice':'1.0'}");
        // The store gets the minimum order and the relay phone as extras, the same extras the hub
        // passes when it starts the store.
        return open(GoodsDetailsActivity.class, new Intent().putExtra("startingPrice", 20).putExtra("relayPhone", "0571-88886666"));
    }

    @Test
    public void hubShowsStationServicesGoodsAndUsedGoods_andOpensEach() {
        user();
        // The relay-home reply carries the minimum order 20, which the hub saves to shared
        // preferences and passes on to the store.
        ok("v1.0/public/getRelayHome", "{'ownTakePlace':'幸福小区3号楼驿站','relayPhone':'0571-88886666','startingPrice':20}");
        // Four service entries: the first three open screens, and the fourth only shows a
        // coming-soon toast.
        ok("v1.0/frontShow/getList?communityId=31&type=2", "[{'code':'shenghuobianli','name':'生活便利'},{'code':'ershouxianzhi','name':'二手闲置'},{'code':'bianminzujie','name':'便民租借'},{'code':'jiazheng','name':'家政'}]");
        // The second good has a discount, so the hub shows its discount label and discounted price
        // before the original price.
        ok("v1.0/goods/getGoods", "[{'goodsId':11,'name':'矿泉水','originalPrice':2.5},{'goodsId':12,'name':'面包','originalPrice':6.0,'discount':8.0,'discountPrice':4.8}]");
        ok("v1.0/usedGoods/getUsedGoodsList", "[{'usedGoodsId':21,'name':'旧自行车','usedGoodsPrice':120.0,'communityName':'幸福小区'},{'usedGoodsId':22,'name':'台灯','usedGoodsPrice':15.0,'communityName':'幸福小区'}]");
        MainActivity main = open(MainActivity.class);
        // The second child of the bottom bar brings up the hub.
        click(main.getBottomBarLayout().getChildAt(1));
        View root = main.getWindow().getDecorView();
        String s = texts(root);
        assertTrue(s, s.contains("幸福小区3号楼驿站 | 驿站电话 | 生活便利 | 二手闲置 | 便民租借 | 家政"));
        assertTrue(s, s.contains("矿泉水 | ¥2.5 | 面包 | 8.0折 | ¥4.8 | ¥6.0"));
        assertTrue(s, s.contains("旧自行车 | ¥120.0 | 幸福小区 | 台灯 | ¥15.0"));
        // The relay home is asked for with the signed-in community.
        assertEquals("31", last("v1.0/public/getRelayHome").param("communityId"));
        assertEquals(20, SPUtils.getInt(SPUtils.getDefaultSharedPreferences(), "startingPrice", 0));

        // Each tap is followed by reading the intent it started, so the started intents are taken
        // off one at a time in tap order.
        tap(root, "生活便利");
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class, classOf(i));
        assertEquals(20, i.getIntExtra("startingPrice", 0));
        assertEquals("0571-88886666", i.getStringExtra("relayPhone"));
        tap(root, "二手闲置");
        assertEquals(UsedGoodsActivity.class, next(main));
        tap(root, "便民租借");
        assertEquals(LeaseGoodsActivity.class, next(main));
        tap(root, "家政");
        assertEquals("此功能即将上线，敬请期待！", ShadowToast.getTextOfLatestToast());
        tap(root, "面包");
        // Tapping a good starts an intent with its goodsId as a long extra.
        assertEquals(12, shadowOf(main).getNextStartedActivity().getLongExtra("goodsId", 0));
        tap(root, "台灯");
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(UsedGoodsDetailsActivity.class, classOf(i));
        assertEquals(22, i.getLongExtra("usedGoodsId", 0));
        assertEquals(15.0, i.getDoubleExtra("usedGoodsPrice", 0), 0);
        tap(root, "驿站电话");
        // The relay-phone tap starts an intent whose data is a tel: URI built from the phone in
        // the relay reply.
        assertEquals("tel:0571-88886666", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeListsCategoriesGoodsAndCoupons_plusAddsToCart_specDialog_checkout() {
        Activity store = store("3", "20.0");
        View root = store.getWindow().getDecorView();
        String s = screen(store);
        // The strip shows the first coupon's name and threshold line, then the second coupon's
        // price split into the currency sign and the amount, then its name.
        assertTrue(s, s.contains("满30减5 | 满30可以用 | ¥ | 10 | 满50减10"));
        assertTrue(s, s.contains("饮料 | 零食 | 矿泉水 | ¥2.5 | － | 2 | ＋ | 可乐 | ¥3.0 | － | 0 | ＋ | 果汁"));
        // the minimum order (20) is reached exactly, as in the cart sheet and the product detail
        assertTrue(s, s.endsWith("购物车 | 3 | ¥20.0 | 已减1.0元 | 去结算"));
        // The coupon list is asked for with the signed-in user's id.
        assertEquals("7", last("v1.0/coupon/getList").param("userId"));

        // Plus on the cola row sends a change of "1" for its standard and moves the row count from
        // 0 to 1. The cart totals are then read a second time, making two requests.
        tapIn(root, "可乐", R.id.adapter_goods_details_item_iv_add);
        assertEquals("{\"standardId\":121,\"num\":\"1\"}", last("api/v1.0/shoppingCart/modifyCount").body);
        assertTrue(screen(store).contains("可乐 | ¥3.0 | － | 1 | ＋"));
        assertEquals(2, backend.sent("api/v1.0/shoppingCart/countAndPrice").size());

        // The receive reply is a bare null body.
        ok("api/v1.0/coupon/receive", "null");
        // Tapping the first coupon receives it by couponId 41.
        tap(root, "满30减5");
        assertEquals("41", last("api/v1.0/coupon/receive").param("couponId"));
        // received: the strip shows it so when it is drawn again
        RecyclerView strip = store.findViewById(R.id.goods_details_coupon_rv);
        // Rebinding the strip draws its rows again, so the first row's background can be checked
        // against the received-coupon drawable.
        strip.getAdapter().notifyDataSetChanged();
        idleFor(20);
        assertEquals(R.drawable.icon_coupon_receive_bg, shadowOf(strip.getChildAt(0).findViewById(R.id.adapter_coupon_item).getBackground()).getCreatedFromResId());

        // Two standards of the flagged good: the first has none in the cart, the second has one.
        ok("v1.0/goods/getGoodsStandard", "{'goodsId':13,'goodsStandardInfo':[{'standardId':131,'standardName':'大瓶','originalPrice':6.0,'storeNumber':3,'shoppingCartNum':0},{'standardId':132,'standardName':'小瓶','originalPrice':4.0,'storeNumber':3,'shoppingCartNum':1}]}");
        // The flag button on the good's row opens the standard dialog, which loads standards for
        // goodsId 13.
        tapIn(root, "果汁", R.id.adapter_goods_details_item_iv_flag);
        assertEquals("13", last("v1.0/goods/getGoodsStandard").param("goodsId"));
        // Before a pick, the dialog shows the first standard's price and name and a quantity of 0.
        assertTrue(texts(dialog()), texts(dialog()).contains("¥6.0 | 大瓶 | 规格 | 大瓶 | 小瓶 | 数量 | 0 | 确定"));
        tap(dialog(), "小瓶");
        // After the second standard is picked, plus sends "1" for standard 132, and the quantity
        // goes from its cart count 1 to 2.
        click(dialog().findViewById(R.id.dialog_iv_goods_standard_add));
        assertEquals("{\"standardId\":132,\"num\":\"1\"}", last("api/v1.0/shoppingCart/modifyCount").body);
        assertTrue(texts(dialog()).contains("小瓶 | 数量 | 2 | 确定"));
        // The totals count is kept before confirming, so the check only needs at least one more
        // totals request after the dialog's confirm.
        int totals = backend.sent("api/v1.0/shoppingCart/countAndPrice").size();
        tap(dialog(), "确定");
        assertTrue(backend.sent("api/v1.0/shoppingCart/countAndPrice").size() > totals);

        // Selecting the second tab loads the snack category's list.
        tab(store, 1);
        assertEquals("snack", last("v1.0/goods/getGoodsList").param("goodsTypeCode"));
        // The total 20.0 equals the minimum, so the checkout button starts the confirm screen.
        click(store.findViewById(R.id.goods_details_shopping_sub));
        assertEquals(ConfirmGoodsActivity.class, next(store));
    }

    @Test
    public void store_stockMinimumOrderAndEmptyCartRules() {
        Activity store = store("0", "0.0");
        // at the stock: 2 in the cart, 2 in store
        tapIn(store.getWindow().getDecorView(), "矿泉水", R.id.adapter_goods_details_item_iv_add);
        // The good's cart count of 2 already equals its stock of 2, so plus only shows a stock
        // toast and sends no change.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.sent("api/v1.0/shoppingCart/modifyCount").isEmpty());
        // With a total of 0.0, the checkout button shows the missing amount: 20 minus 0 leaves 20.
        assertTrue(screen(store).endsWith("购物车 | 0 | ¥0.0 | 已减1.0元 | 差20元起送"));
        click(store.findViewById(R.id.goods_details_shopping_sub));
        // Below the minimum, the checkout button only shows a toast.
        assertEquals("起送价不够", ShadowToast.getTextOfLatestToast());
        click(store.findViewById(R.id.goods_details_shopping));
        // With count 0, tapping the cart icon shows a toast instead of opening the sheet, and no
        // screen was started by any of these taps.
        assertEquals("请先添加商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).getNextStartedActivity());
        // below the minimum, the button names what is still missing
        assertTrue(screen(store("3", "15.5")).endsWith("购物车 | 3 | ¥15.5 | 已减1.0元 | 差4.5元起送"));
    }

    @Test
    public void anEmptyCategoryShowsItsGoodsOnceTheyArrive() {
        Activity store = store("0", "0.0");
        // The snack tab is empty at first.
        tab(store, 1);
        assertFalse(screen(store).contains("薯片"));
        // The same URL is seeded again with one good. Switching to the other tab and back makes
        // the snack page show it.
        ok("v1.0/goods/getGoodsList?communityId=31&goodsTypeCode=snack", "[{'goodsId':14,'name':'薯片','originalPrice':7.0,'isFlag':1,'storeNumber':9,'shoppingCartNum':'0','goodsStandardVos':[{'standardId':141}]}]");
        tab(store, 0);
        tab(store, 1);
        assertTrue(screen(store), screen(store).contains("零食 | 薯片 | ¥7.0"));

        // The rental screen is checked the same way: its second type starts empty, is seeded
        // again, and shows the new item after a tab switch.
        ok("v1.0/leaseGoods/getLeaseType", "[{'code':'tool','name':'工具'},{'code':'baby','name':'母婴'}]");
        ok("v1.0/leaseGoods/getLeaseGoods?communityId=31&leaseGoodsTypeCode=tool", "[{'leaseGoodsId':31,'name':'电钻','price':5.0,'goodsUnit':'天','status':1}]");
        ok("v1.0/leaseGoods/getLeaseGoods?communityId=31&leaseGoodsTypeCode=baby", "[]");
        Activity lease = open(LeaseGoodsActivity.class, new Intent().putExtra("relayPhone", "0571-88886666"));
        tab(lease, 1);
        ok("v1.0/leaseGoods/getLeaseGoods?communityId=31&leaseGoodsTypeCode=baby", "[{'leaseGoodsId':33,'name':'婴儿车','price':2.0,'goodsUnit':'天','status':1}]");
        tab(lease, 0);
        tab(lease, 1);
        // Rental prices are shown with the unit after a slash.
        assertTrue(screen(lease), screen(lease).contains("母婴 | 婴儿车 | ¥2.0/天"));
    }

    @Test
    public void moreCouponsListsAndReceives() {
        Activity store = store("3", "20.0");
        // The coupon area starts the more-coupons screen, which is built from the intent the store
        // gave it.
        click(store.findViewById(R.id.goods_details_ly));
        Activity more = follow(store);
        assertEquals(MoreCouponActivity.class, more.getClass());
        String s = screen(more);
        // Each coupon row shows its amount, its threshold and the same full-store label.
        assertTrue(s, s.contains("¥5 | 满30可用 | 全场满减券 | ¥10 | 满50可用 | 全场满减券"));
        ok("api/v1.0/coupon/receive", "null");
        // Tapping the second coupon's amount receives it by couponId 42.
        tap(more.getWindow().getDecorView(), "¥10");
        // The count of 3 checked next is one list load by the store, one by this screen, and one
        // more after the receive.
        assertEquals("42", last("api/v1.0/coupon/receive").param("couponId"));
        // received: the list is asked for again
        assertEquals(3, backend.sent("v1.0/coupon/getList").size());
    }

    @Test
    public void productDetailShowsDiscountAddsToCartAndChecksOut() throws InterruptedException {
        user();
        // what the goods hub stored
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "startingPrice", 20);
        // The detail reads the minimum order and the relay phone from preferences rather than
        // extras; the missing amount below is worked out against this 20.
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "relayPhone", "0571-88886666");
        // The discount ends 26 hours from now, which is one whole day and two hours, so the
        // countdown shows 1 day.
        long end = System.currentTimeMillis() + 26L * 3600 * 1000;
        // discountEndTime is sent as milliseconds in a string; the limit of 2 and the discount of
        // 8.0 make up the label next to the prices.
        ok("v1.0/goods/getGoodsDetails", "{'goodsId':12,'standardId':121,'isFlag':1,'name':'面包','originalPrice':6.0,'discount':8.0,'discountPrice':4.8,'limitBuyNumber':2,'discountEndTime':'" + end + "','goodsImgs':['a.png','b.png'],'content':'<p>新鲜出炉</p>'}");
        // A total of 15.0 against the minimum of 20 leaves 5, which the button shows as the
        // missing amount.
        ok("api/v1.0/shoppingCart/countAndPrice", "{'count':'3','orderAllPrice':'15.0','orderDiscountPrice':'1.2'}");
        ok("api/v1.0/shoppingCart/modifyCount", "{'count':'6','orderAllPrice':'29.8','orderDiscountPrice':'2.4'}");
        // Built with a controller so the screen can later be stopped and restarted as if returning
        // from checkout.
        ActivityController<ProductDetailsActivity> c = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("goodsId", 12L)).setup();
        idleFor(500);
        Activity detail = c.get();
        assertEquals("12", last("v1.0/goods/getGoodsDetails").param("goodsId"));
        String s = screen(detail);
        assertTrue(s, s.contains("限时折扣 | 距结束  | 1天 | ¥4.8 | ¥6.0 | 8.0折 限购2份"));
        assertTrue(s, s.contains("面包 | 加入购物车 | 价格说明 | 查看 | 商品详情 | 新鲜出炉"));
        assertTrue(s, s.endsWith("购物车 | 3 | ¥15.0 | 已减1.2元 | 差5元起送"));
        // At 15.0 the checkout button only shows a toast.
        click(detail.findViewById(R.id.goods_details_shopping_sub));
        assertEquals("起送价不够", ShadowToast.getTextOfLatestToast());

        // the checkout button follows the cart totals the server gives
        click(detail.findViewById(R.id.bt_product_details_add));
        // The add button sends "1" for the detail's standardId 121. The reply's total of 29.8
        // replaces the bar, which passes the minimum and switches to checkout.
        assertEquals("{\"standardId\":121,\"num\":\"1\"}", last("api/v1.0/shoppingCart/modifyCount").body);
        assertTrue(screen(detail).endsWith("购物车 | 6 | ¥29.8 | 已减2.4元 | 去结算"));
        click(detail.findViewById(R.id.goods_details_shopping_sub));
        assertEquals(ConfirmGoodsActivity.class, next(detail));
        // Seeded again before the return, so the reread of the totals on restart shows: 20 minus
        // 4.8 leaves 15.2.
        ok("api/v1.0/shoppingCart/countAndPrice", "{'count':'1','orderAllPrice':'4.8','orderDiscountPrice':'1.2'}");
        // back from checkout, the countdown still runs
        String second = ((TextView) detail.findViewById(R.id.ly_product_details_second)).getText().toString();
        // Takes the screen through stop and restart, as a return from the confirm screen would.
        c.pause().stop().restart().start().resume();
        // the countdown reads the wall clock
        Thread.sleep(1100);
        // The idle lets the countdown's queued update run after real time has moved on.
        idleFor(1000);
        assertFalse(second.equals(((TextView) detail.findViewById(R.id.ly_product_details_second)).getText().toString()));
        assertTrue(screen(detail).endsWith("购物车 | 1 | ¥4.8 | 已减1.2元 | 差15.2元起送"));
        // The price-note row opens the note screen, which shows the price heading.
        click(detail.findViewById(R.id.rl_price_info));
        Activity info = follow(detail);
        assertEquals(InfoDescActivity.class, info.getClass());
        assertTrue(screen(info).contains("价格说明："));

        // without the details (here refused), a tap on 加入购物车 does nothing
        backend.fail("v1.0/goods/getGoodsDetails", "ERROR", "商品已下架");
        // A second detail, for another good whose details request is refused. Its add button sends
        // nothing, so modifyCount stays at the single earlier add.
        Activity gone = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("goodsId", 13L)).setup().get();
        idleFor(500);
        click(gone.findViewById(R.id.bt_product_details_add));
        assertEquals(1, backend.sent("api/v1.0/shoppingCart/modifyCount").size());
    }

    @Test
    public void cartSheetChangesQuantityClearsAndChecksOut() {
        Activity store = store("3", "20.0");
        // Each sheet line carries its own stock. The second line's buy count of 1 equals its stock
        // of 1, so it cannot be raised.
        ok("api/v1.0/shoppingCart/list", "{'count':'3','orderAllPrice':'20.0','orderDiscountPrice':'1.0','goodsList':[{'goodsName':'矿泉水','standardId':111,'buyNumber':2,'storeNumber':5,'buyPrice':'5.0'},{'goodsName':'面包','standardId':121,'buyNumber':1,'storeNumber':1,'buyPrice':'15.0'}]}");
        // With count 3, tapping the cart icon opens the sheet as a dialog.
        click(store.findViewById(R.id.goods_details_shopping));
        View sheet = dialog();
        // Exact equality: the sheet holds only its title, the two lines with their controls, and
        // its own total bar.
        assertEquals("已选商品 | 矿泉水 | ¥5.0 | － | 2 | ＋ | 面包 | ¥15.0 | － | 1 | ＋ | 3 | ¥20.0 | 已减1.0元 | 去结算", texts(sheet));
        // Plus on the second line shows the stock toast.
        tapIn(sheet, "面包", R.id.adapter_dialog_shopping_item_iv_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Minus on the first line sends "-1" for standard 111, and the list is fetched again,
        // making two list requests.
        tapIn(sheet, "矿泉水", R.id.adapter_dialog_shopping_item_iv_sub);
        assertEquals("{\"standardId\":111,\"num\":\"-1\"}", last("api/v1.0/shoppingCart/modifyCount").body);
        assertEquals(2, backend.sent("api/v1.0/shoppingCart/list").size());
        // The sheet's checkout button starts the confirm screen from the store.
        click(sheet.findViewById(R.id.dialog_shopping_bt));
        assertEquals(ConfirmGoodsActivity.class, next(store));

        ok("api/v1.0/shoppingCart/clear", "null");
        // The totals count is kept before clearing; clearing sends a POST and closes the sheet,
        // and a later totals request is expected.
        int totals = backend.sent("api/v1.0/shoppingCart/countAndPrice").size();
        click(sheet.findViewById(R.id.iv_delete));
        assertEquals("POST", last("api/v1.0/shoppingCart/clear").method);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // the store rereads its totals when the sheet closes
        assertTrue(backend.sent("api/v1.0/shoppingCart/countAndPrice").size() > totals);
    }
}
