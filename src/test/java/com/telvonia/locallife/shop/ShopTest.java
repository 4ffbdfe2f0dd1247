/*
 * Drives the shop screens end to end under Robolectric. Each test stubs backend paths with canned
 * JSON, opens or follows an activity and lets the looper run. It then checks the visible text, the
 * requests the backend recorded and the toasts shown. Shared fixtures feed the category grid, the
 * nearby list and the shop detail, and shops() and detail() wrap the usual stub-then-open order.
 * Position comes from two system properties that located() sets and the @After hook clears, so a
 * test that never calls located() runs with no position.
 */
package com.telvonia.locallife.shop;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.home.shop.BookServiceActivity;
import com.telvonia.locallife.ui.home.shop.CommentDeatilActivity;
import com.telvonia.locallife.ui.home.shop.CouponsCenterActivity;
import com.telvonia.locallife.ui.home.shop.GoodShopListActivity;
import com.telvonia.locallife.ui.home.shop.ProductDetailActivity;
import com.telvonia.locallife.ui.home.shop.ProductParamsDetailActivity;
import com.telvonia.locallife.ui.home.shop.ShopActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend.Sent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local merchants, shop detail, service booking, shop comments, coupon centre. */
public class ShopTest extends AppTest {

    /**
     * Category grid: index 0 has showId '0', index 1 has showId '5' and is open, and index 2 has
     * isOpen 0, which the tests expect to produce a toast instead of a list load.
     */
    static final String GRID = "[{showId:'0',name:'全部',isOpen:1,icon:''},{showId:'5',name:'美食',isOpen:1,icon:''},{showId:'6',name:'丽人',isOpen:0,icon:''}]";
    /**
     * Two nearby shops: the one with discount '8' renders a member discount line, while discount
     * '0' renders none, as the first test's screen assertion shows.
     */
    static final String SHOPS = "[{lifeId:'101',name:'张记面馆',address:'文三路1号',juli:'300m',discount:'8',icon:''},"
            + "{lifeId:'102',name:'李家理发',address:'文三路2号',juli:'500m',discount:'0',icon:''}]";
    /**
     * Shop detail with follow 1 and two projects, p1 and p2. Comment c2 has isAnonymous 1 and no
     * imageList. The two coupons have status 1 and 2, which the page labels differently.
     */
    static final String DETAIL = "{name:'张记面馆',homeLogo:'',address:'文三路1号',businessStar:'4.5',follow:1,"
            + "businessProjectVoList:[{projectId:'p1',projectName:'洗剪吹',originalPrice:'60',presentPrice:'40'},{projectId:'p2',projectName:'烫发',originalPrice:'300',presentPrice:'200'}],"
            + "businessCommentVoList:[{commentId:'c1',userName:'小王',createTime:1700000000000,comment:'好吃',commentStar:'5',isAnonymous:0,imageList:[]},"
            + "{commentId:'c2',userName:'小李',createTime:1700000000000,comment:'一般',commentStar:'3',isAnonymous:1}],"
            + "businessCouponVoList:[{couponName:'满50减10',status:1},{couponName:'满100减30',status:2}]}";

    /**
     * Runs after every test, so coordinates from located() never leak into a test that expects no
     * position.
     */
    @After
    public void noFix() {
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    /**
     * Gives the app a fixed position; the shop list and coupon requests are expected to echo these
     * exact strings as latitude and longitude.
     */
    static void located() {
        System.setProperty("location.latitude", "30.27");
        System.setProperty("location.longitude", "120.15");
    }

    /** ShopActivity as the home tab's grid opens it, once its delayed first list has loaded. */
    static Activity shops() {
        // Both stubs go in before the activity opens, because the grid and list requests are
        // answered from them.
        backend.ok("api/v1.0/business/octagonalGrid", GRID);
        backend.ok("api/v1.0/business/business", SHOPS);
        Activity shop = open(ShopActivity.class, new Intent());
        // The first list request is delayed, so a plain idle is not enough; 1000 ms of looper time
        // lets it run.
        idleFor(1000);
        return shop;
    }

    /** ProductDetailActivity with the extras ShopActivity gives for shop 101. */
    static Activity detail() {
        // Stubbed first, as the detail request is checked right after opening; id 101 matches the
        // first shop in SHOPS.
        backend.ok("api/v1.0/business/businessDetail", DETAIL);
        return open(ProductDetailActivity.class, new Intent().putExtra("id", "101").putExtra("type", "1"));
    }

    /**
     * Joins the text of every visible, non-empty TextView under v with '|', in depth-first order,
     * so one substring assertion can match a run of neighbouring labels.
     */
    static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    static void collect(View v, List<String> out) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside hidden sections
        // never reaches the assertions.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so blank placeholders add no extra separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Starts from the decor view, so toolbar labels come before the content, which is why the
     * project page's text starts with the back label.
     */
    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Returns only the most recent request to a path and fails with the path in the message when
     * none was recorded; tests that trigger a refetch therefore see the latest parameters.
     */
    static Sent last(String path) {
        List<Sent> s = backend.sent(path);
        assertFalse("nothing sent to " + path, s.isEmpty());
        return s.get(s.size() - 1);
    }

    /**
     * Clicks the laid-out child at that index, then idles so the resulting request or activity
     * start is processed before assertions.
     */
    static void tap(Activity a, int recycler, int position) {
        ((RecyclerView) a.findViewById(recycler)).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void nearbyShopsByCategory_thenFeaturedShops() {
        // Set before opening, so the first list request already carries coordinates.
        located();
        signIn("13800000001", 7, 11, "阳光小区");
        // The home page builds its entries from this list; the label of the first entry is the one
        // clicked below to reach the shop screen.
        backend.ok("v1.0/frontShow/getList", "[{code:'laifushangjia',name:'来福商家'},{code:'shequgonggao',name:'社区公告'}]");
        backend.ok("api/v1.0/business/octagonalGrid", GRID);
        backend.ok("api/v1.0/business/business", SHOPS);
        MainActivity main = open(MainActivity.class);
        ((View) findText(main.getWindow().getDecorView(), "来福商家").getParent()).performClick();
        Activity shop = follow(main, ShopActivity.class);
        idleFor(1000);
        // Grid names come first, then each shop's name, distance and address; only shop 101 adds
        // the discount line derived from discount '8'.
        assertTrue(screen(shop), screen(shop).contains("全部|美食|丽人|张记面馆|300m|文三路1号|会员8折起|李家理发|500m|文三路2号"));
        Sent nearby = last("api/v1.0/business/business");
        assertEquals("30.27", nearby.param("latitude"));
        assertEquals("120.15", nearby.param("longitude"));

        // Replaces the list stub so the category tap is answered with a single shop, showing the
        // list is reloaded rather than kept.
        backend.ok("api/v1.0/business/business", "[{lifeId:'103',name:'王氏小吃',address:'文三路3号',juli:'1km',discount:'0',icon:''}]");
        // Grid index 1 is the open category, so its showId '5' goes out with the list request.
        tap(shop, R.id.rcl_type, 1);
        assertEquals("5", last("api/v1.0/business/business").param("showId"));
        assertEquals("王氏小吃|1km|文三路3号", texts(shop.findViewById(R.id.rcl_list)));
        // Grid index 2 has isOpen 0, so only the toast appears.
        tap(shop, R.id.rcl_type, 2);
        assertEquals("暂未开放", toast());

        backend.ok("api/v1.0/business/business", "[{lifeId:'104',name:'精品茶馆',address:'文二路8号',juli:'2km',discount:'9',icon:''}]");
        shop.findViewById(R.id.iv_shop).performClick();
        Activity good = follow(shop, GoodShopListActivity.class);
        // The featured page's list is checked only after 1500 ms of looper time.
        idleFor(1500);
        // The same endpoint as the nearby list, told apart by highQualityBusiness 1 and no showId;
        // coordinates are still sent.
        Sent featured = last("api/v1.0/business/business");
        assertEquals("1", featured.param("highQualityBusiness"));
        assertNull(featured.param("showId"));
        assertEquals("30.27", featured.param("latitude"));
        assertTrue(screen(good), screen(good).contains("精品茶馆|2km|文二路8号|会员9折起"));
        // Tapping a featured shop starts the next page with that shop's lifeId, 104, as the id
        // extra.
        tap(good, R.id.rcl_list, 0);
        assertEquals("104", shadowOf(good).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void withoutLocation_saysSoAndSendsNoList() {
        // No located() call, so both location properties are unset here.
        signIn("13800000001", 7, 11, "阳光小区");
        Activity shop = shops();
        assertEquals("未获取到位置信息,请检查权限", toast());
        // The grid still loads, but the list request is never sent; the toast is the only
        // feedback.
        assertTrue(backend.sent("api/v1.0/business/business").isEmpty());
        assertTrue(screen(shop), screen(shop).contains("全部|美食|丽人"));
    }

    @Test
    public void shopDetail_followUnfollowAndShare() {
        located();
        signIn("13800000001", 7, 11, "阳光小区");
        Activity shop = shops();
        backend.ok("api/v1.0/business/businessDetail", DETAIL);
        // A null data payload is enough for the page to toggle its follow label.
        backend.ok("api/v1.0/business/businessFollow", "null");
        tap(shop, R.id.rcl_list, 0);
        Activity d = follow(shop, ProductDetailActivity.class);
        // The id extra from the tapped shop, 101, is sent as businessId.
        assertEquals("101", last("api/v1.0/business/businessDetail").param("businessId"));
        assertTrue(screen(d), screen(d).contains("张记面馆|已关注|4.5分|文三路1号|优惠券|满50减10|已领|满100减30|领|服务项目|洗剪吹|￥40|￥60|烫发|￥200|￥300|评论(2)|更多|小王"));
        // Comment c2 has isAnonymous 1, so the anonymous label replaces its user name.
        assertTrue(screen(d), screen(d).contains("匿名用户"));
        // loading a followed shop sends no follow request
        assertTrue(backend.sent("api/v1.0/business/businessFollow").isEmpty());

        TextView follow = d.findViewById(R.id.cb);
        // Starting from follow 1, the first click sends type 1 and switches to the unfollowed
        // label; the second click sends type 2 and restores the followed label.
        follow.performClick();
        idle();
        assertEquals("1", last("api/v1.0/business/businessFollow").param("type"));
        assertEquals("101", last("api/v1.0/business/businessFollow").param("businessId"));
        assertEquals("关注商家", follow.getText().toString());
        follow.performClick();
        idle();
        assertEquals("2", last("api/v1.0/business/businessFollow").param("type"));
        assertEquals("已关注", follow.getText().toString());

        // the share stand-in has no WeChat app: the share fails and the page stays
        d.findViewById(R.id.iv_share).performClick();
        idle();
        // The page neither finishes nor starts another activity, so a failed share leaves the user
        // where they were.
        assertFalse(d.isFinishing());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void projectDetail_thenBookAFreeSlot() {
        signIn("13800000001", 7, 11, "阳光小区");
        Activity d = detail();
        backend.ok("api/v1.0/businessProject/getProjectDetail", "{projectName:'烫发',originalPrice:'300',presentPrice:'200',homeLogo:'',details:'含洗护',"
                + "imageList:['http://127.0.0.1:1/a.png','http://127.0.0.1:1/b.png'],isAbout:1}");
        // Index 1 of the project list is p2 in DETAIL, whose id is sent as projectId.
        tap(d, R.id.rcl_product, 1);
        Activity p = follow(d, ProductParamsDetailActivity.class);
        assertEquals("p2", last("api/v1.0/businessProject/getProjectDetail").param("projectId"));
        // startsWith works because the toolbar's back and title labels precede the project fields
        // in decor-view order.
        assertTrue(screen(p), screen(p).startsWith("返回|项目详情|烫发|￥200|￥300"));
        assertTrue(screen(p), screen(p).contains("含洗护"));

        // Two bookable days; the first day's date becomes startTime of the slot request sent when
        // the booking page opens.
        backend.ok("api/v1.0/businessProject/getAboutTime", "{timeLine:'营业时间 09:00-18:00',dateVoList:[{date:'2026-12-18',week:'周五',time:'18'},{date:'2026-12-19',week:'周六',time:'19'}]}");
        // Day one holds a 09:00 slot with number 2 and a 10:00 slot with number 0; the second
        // group holds a 14:00 slot. Each slot's number is shown after its time.
        backend.ok("api/v1.0/businessProject/getAbout", "{list:[{details:[{detailsId:1,time:'09:00',number:2,select:'0'},{detailsId:2,time:'10:00',number:0,select:'2'}]},"
                + "{details:[{detailsId:3,time:'14:00',number:1,select:'0'}]}]}");
        backend.ok("api/v1.0/businessProject/insertAbout", "null");
        p.findViewById(R.id.btn_book).performClick();
        Activity book = follow(p, BookServiceActivity.class);
        assertEquals("p2", last("api/v1.0/businessProject/getAboutTime").param("projectId"));
        assertEquals("2026-12-18", last("api/v1.0/businessProject/getAbout").param("startTime"));
        assertTrue(screen(book), screen(book).contains("周五|18|周六|19|营业时间 09:00-18:00|上午|09:00\t余2|10:00\t余0"));

        // nothing picked yet
        book.findViewById(R.id.btn_book).performClick();
        assertEquals("请先选择预约时间", toast());
        // The empty-selection refusal happens before any request.
        assertTrue(backend.sent("api/v1.0/businessProject/insertAbout").isEmpty());
        // the full slot can't be picked, a free one can
        RecyclerView morning = ((RecyclerView) book.findViewById(R.id.rcl_day)).getChildAt(0).findViewById(R.id.rcl_book);
        // The slot at index 1 has number 0, so clicking it selects nothing and the summary stays
        // empty.
        morning.getChildAt(1).findViewById(R.id.cb).performClick();
        assertEquals("", ((TextView) book.findViewById(R.id.tv_bookinfo)).getText().toString());
        // The slot at index 0 has number 2 and becomes the selection; the summary joins the day's
        // date and the slot's time.
        morning.getChildAt(0).findViewById(R.id.cb).performClick();
        idle();
        assertEquals("2026-12-18\t\t09:00前到店", ((TextView) book.findViewById(R.id.tv_bookinfo)).getText().toString());

        book.findViewById(R.id.btn_book).performClick();
        idle();
        // Combines the picked slot's detailsId 1 and time 09:00, the day as now, project p2 and
        // lifeId 101 carried over from the detail page; number is '2', as in that slot.
        assertEquals("{\"aboutDetailsId\":\"1\",\"lifeId\":\"101\",\"now\":\"2026-12-18\",\"number\":\"2\",\"projectId\":\"p2\",\"aboutDetailsTime\":\"09:00\"}",
                last("api/v1.0/businessProject/insertAbout").body);
        // The confirmation is a platform DialogFragment found under the tag dialog, showing the
        // address extra and the same summary.
        DialogFragment confirm = (DialogFragment) book.getFragmentManager().findFragmentByTag("dialog");
        assertEquals("地址:文三路1号\n时间:2026-12-18\t\t09:00前到店|确定", texts(confirm.getDialog().getWindow().getDecorView()));

        // another day loads its own slots
        ((RecyclerView) book.findViewById(R.id.rcl_calendar)).getChildAt(1).findViewById(R.id.cb_day).performClick();
        idle();
        // Picking the second calendar day refetches slots with that day as startTime.
        assertEquals("2026-12-19", last("api/v1.0/businessProject/getAbout").param("startTime"));
        // ... and drops the earlier day's slot
        assertEquals("", ((TextView) book.findViewById(R.id.tv_bookinfo)).getText().toString());
        tap(book.findViewById(R.id.btn_book));
        assertEquals("请先选择预约时间", toast());
        // Still one insert: the second attempt was refused because the day change cleared the
        // slot.
        assertEquals(1, backend.sent("api/v1.0/businessProject/insertAbout").size());
    }

    @Test
    public void notBookableProject_andNoDaysToBook() {
        signIn("13800000001", 7, 11, "阳光小区");
        backend.ok("api/v1.0/businessProject/getProjectDetail", "{projectName:'洗剪吹',originalPrice:'60',presentPrice:'40',details:'',isAbout:0}");
        // Opened directly with the extras the detail page passes: project id, address and lifeid.
        Activity p = open(ProductParamsDetailActivity.class, new Intent().putExtra("id", "p1").putExtra("address", "文三路1号").putExtra("lifeid", "101"));
        TextView btn = p.findViewById(R.id.btn_book);
        // isAbout 0 turns the book button into a label that cannot be clicked.
        assertEquals("不可预约", btn.getText().toString());
        assertFalse(btn.isClickable());

        // An empty dateVoList leaves no day to query, so the slot request is never sent.
        backend.ok("api/v1.0/businessProject/getAboutTime", "{timeLine:'',dateVoList:[]}");
        open(BookServiceActivity.class, new Intent().putExtra("id", "p1").putExtra("address", "文三路1号").putExtra("lifeid", "101"));
        assertEquals("暂无预约信息", toast());
        assertTrue(backend.sent("api/v1.0/businessProject/getAbout").isEmpty());
    }

    @Test
    public void commentsWithImagesAndReplies_thenReply() {
        signIn("13800000001", 7, 11, "阳光小区");
        Activity d = detail();
        // The stubs below still answer the list request, because follow creates the comment page
        // only after they are registered.
        d.findViewById(R.id.tv_more).performClick();
        backend.ok("api/v1.0/businessComment/getCommentList", "[{commentId:'c1',userName:'小王',createTime:1700000000000,comment:'好吃',commentStar:'4',"
                + "imageList:[{imageUrl:'http://127.0.0.1:1/p1.png'},{imageUrl:'http://127.0.0.1:1/p2.png'}],"
                + "commentVos:[{userId:'7',userName:'小王',comment:'追加一句',createTime:1700000100000},{comment:'谢谢惠顾',createTime:1700000200000}]},"
                + "{commentId:'c2',userName:'小李',createTime:1700000000000,comment:'一般',commentStar:'3',imageList:[],commentVos:[]}]");
        // The reply endpoint answers with a full envelope whose success is 1.
        backend.raw("api/v1.0/businessComment/getComment", "{\"success\":1,\"msg\":\"成功\"}");
        Activity c = follow(d, CommentDeatilActivity.class);
        assertEquals("101", last("api/v1.0/businessComment/getCommentList").param("lifeId"));
        // A reply with a userId is shown under that user's name and one without a user gets the
        // merchant label; reply times include hours and minutes, the comment's own time shows only
        // the date.
        assertTrue(screen(c), screen(c).contains("小王|2023-11-14|好吃|小王|2023-11-14 22:15|追加一句|商家回复|2023-11-14 22:16|谢谢惠顾|回复"));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rcl)).getAdapter().getItemCount());
        RecyclerView photos = ((RecyclerView) c.findViewById(R.id.rcl)).getChildAt(0).findViewById(R.id.rcl_photo);
        // The first comment's two imageUrl entries fill its photo grid.
        assertEquals(2, photos.getAdapter().getItemCount());

        findText(c.getWindow().getDecorView(), "回复").performClick();
        idle();
        // Unlike the booking confirmation, this dialog is the androidx kind, found through the
        // support fragment manager under the tag replay.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) c).getSupportFragmentManager().findFragmentByTag("replay");
        View dv = dialog.getDialog().getWindow().getDecorView();
        // Empty input is refused locally with a toast, and no request is sent.
        dv.findViewById(R.id.tv_reply).performClick();
        assertEquals("请先填写回复内容", toast());
        assertTrue(backend.sent("api/v1.0/businessComment/getComment").isEmpty());

        ((TextView) dv.findViewById(R.id.et)).setText("欢迎下次再来");
        dv.findViewById(R.id.tv_reply).performClick();
        idle();
        // parentId is the comment being replied to, and businessId is the shop id from the detail
        // extras.
        assertEquals("{\"parentId\":\"c1\",\"comment\":\"欢迎下次再来\",\"businessId\":\"101\"}", last("api/v1.0/businessComment/getComment").body);
        assertEquals("回复成功", toast());
        // A second list request shows the page reloads its comments after a successful reply.
        assertEquals(2, backend.sent("api/v1.0/businessComment/getCommentList").size());
    }

    @Test
    public void couponCentre_receiveByCategory() {
        located();
        signIn("13800000001", 7, 11, "阳光小区");
        Activity shop = shops();
        // k1 has status 1, so it gets a claim button and a usage-limit line; k2 has status 4 and
        // an empty couponLimit, so it is shown as claimed with no limit line.
        backend.ok("api/v1.0/businessCoupon/getCoupon", "[{couponId:'k1',businessName:'张记面馆',couponName:'满50减10',couponLimit:'50',timeOut:1800000000000,status:1},"
                + "{couponId:'k2',businessName:'李家理发',couponName:'8折',couponLimit:'',timeOut:1800000000000,status:4}]");
        backend.raw("api/v1.0/businessCoupon/receive", "{\"success\":1,\"msg\":\"成功\"}");
        shop.findViewById(R.id.iv_coupons).performClick();
        Activity cc = follow(shop, CouponsCenterActivity.class);
        idleFor(1000);
        assertTrue(screen(cc), screen(cc).contains("领券中心|说明|优惠券|体验券|全部|美食|丽人|张记面馆|满50减10|满50可用|2027-01-15|立即领取|李家理发|8折|2027-01-15|已领取"));
        Sent list = last("api/v1.0/businessCoupon/getCoupon");
        // The default coupon tab sends couponType 1, and the experience tab sends 2.
        assertEquals("1", list.param("couponType"));
        assertEquals("30.27", list.param("latitude"));
        assertEquals("120.15", list.param("longitude"));

        findText(cc.getWindow().getDecorView(), "立即领取").performClick();
        idle();
        // The receive call is a form body holding only the couponId.
        assertEquals("couponId=k1", last("api/v1.0/businessCoupon/receive").body);
        // After a successful receive, the claim button disappears from the list.
        assertNull(findText(cc.findViewById(R.id.rcl_counpon), "立即领取"));

        ((TabLayout) cc.findViewById(R.id.tablayout_coupons)).getTabAt(1).select();
        idle();
        // The category tabs follow GRID, so tab 1 sends showId '5'.
        assertEquals("5", last("api/v1.0/businessCoupon/getCoupon").param("showId"));

        // experience coupons: a refused receive shows the server's message and keeps the button
        backend.raw("api/v1.0/businessCoupon/receive", "{\"success\":0,\"msg\":\"券已领完\"}");
        ((TabLayout) cc.findViewById(R.id.tablayout)).getTabAt(1).select();
        idleFor(1000);
        // Switching to the experience tab sends couponType 2.
        assertEquals("2", last("api/v1.0/businessCoupon/getCoupon").param("couponType"));
        View get = findText(cc.findViewById(R.id.rcl_experience), "立即领取");
        get.performClick();
        idle();
        assertEquals("券已领完", toast());
        // The button keeps its text because the envelope's success 0 counts as a refusal.
        assertEquals("立即领取", ((TextView) get).getText().toString());
    }

    @Test
    public void couponCentre_categoryTappedAtOnce_keepsItsList() {
        located();
        signIn("13800000001", 7, 11, "阳光小区");
        Activity shop = shops();
        backend.ok("api/v1.0/businessCoupon/getCoupon", "[{couponId:'k1',businessName:'张记面馆',couponName:'满50减10',couponLimit:'50',timeOut:1800000000000,status:1}]");
        shop.findViewById(R.id.iv_coupons).performClick();
        Activity cc = follow(shop, CouponsCenterActivity.class);
        ((TabLayout) cc.findViewById(R.id.tablayout_coupons)).getTabAt(1).select();
        idleFor(1000);
        // The category tab is selected right after opening, before the delayed first load runs,
        // yet the last request still carries showId '5'.
        assertEquals("5", last("api/v1.0/businessCoupon/getCoupon").param("showId"));
    }
}
