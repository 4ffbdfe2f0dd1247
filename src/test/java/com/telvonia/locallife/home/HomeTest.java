/*
 * Robolectric tests for the home tab of the main screen and the screens it opens: the dashboard,
 * the housekeeper call, notices, hot articles, the message centre and error replies. Each test
 * scripts backend replies with backend.ok or backend.fail before the click or lifecycle step that
 * sends the request. It then checks the views, the started intents and what backend.sent recorded.
 * The home helper signs in, scripts every home-page endpoint and builds MainActivity into the
 * shared mainC and main fields, so most tests start from it. The tests then walk from one activity
 * to the next through their started intents.
 */
package com.telvonia.locallife.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.bannerlibrary.BannerView;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.ui.dashboard.DashboardFragment;
import com.telvonia.locallife.ui.home.article.ArticleDetailActivity;
import com.telvonia.locallife.ui.home.article.ArticleListActivity;
import com.telvonia.locallife.ui.home.communityproperty.CommunityPropertyActivity;
import com.telvonia.locallife.ui.home.integral.detail.IntegralDetailActivity;
import com.telvonia.locallife.ui.home.integral.mall.IntegralMallActivity;
import com.telvonia.locallife.ui.home.message.MessageActivity;
import com.telvonia.locallife.ui.home.message.SystemMessageActivity;
import com.telvonia.locallife.ui.home.notice.NoticeInfoActivity;
import com.telvonia.locallife.ui.home.notice.NoticeListActivity;
import com.telvonia.locallife.ui.home.shop.ShopActivity;
import com.telvonia.locallife.ui.home.visitor.AddVisitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, the housekeeper call, notices, hot articles and the message centre. */
public class HomeTest extends AppTest {

    /**
     * The controller is kept so that a test can later pause, stop, restart and resume this same
     * MainActivity.
     */
    ActivityController<MainActivity> mainC;
    MainActivity main;

    /** Signed in to community 5 with the home data in the stand-in, the app at its main screen. */
    View home(String mark) {
        // The account is in community 5, so later checks expect communityId "5" in requests and
        // this community name in the header.
        signIn("13800000001", 7, 5, "幸福小区");
        backend.ok("v1.0/banner/getBannerList", "[{\"bannerId\":1,\"picture\":\"http://cdn/b1.png\"},{\"bannerId\":2,\"picture\":\"http://cdn/b2.png\"}]");
        backend.ok("v1.0/public/getDetect", "{\"temperature\":\"21\",\"humidity\":\"60%\",\"pm\":\"35\"}");
        // Six tiles in this order. The tile table expects the first five to start a screen; the
        // last one, 商家服务, only shows a toast.
        backend.ok("v1.0/frontShow/getList", "[{\"code\":\"shequwuye\",\"name\":\"社区物业\"},{\"code\":\"shequgonggao\",\"name\":\"社区公告\"},"
                + "{\"code\":\"laifushangjia\",\"name\":\"来福商家\"},{\"code\":\"jifenshangcheng\",\"name\":\"积分兑换\"},"
                + "{\"code\":\"fangkeyaoqing\",\"name\":\"访客邀请\"},{\"code\":\"shangjiafuwu\",\"name\":\"商家服务\"}]");
        backend.ok("v1.0/notice/getHome", "[{\"title\":\"停水通知\",\"noticeLabel\":\"通知\"},{\"title\":\"电梯检修\",\"noticeLabel\":\"公告\"}]");
        backend.ok("v1.0/article/getHome", "[{\"articleId\":11,\"title\":\"垃圾分类\",\"content\":\"怎么分\"},{\"articleId\":12,\"title\":\"防火须知\",\"content\":\"注意\"}]");
        backend.ok("v1.0/integralGoods/show/list", "[{\"integralGoodsId\":31,\"name\":\"大米\",\"integral\":200},{\"integralGoodsId\":32,\"name\":\"食用油\",\"integral\":300}]");
        // The mark extra is passed straight to MainActivity. The message-centre test passes "3"
        // and then expects the unread badge to read 3; the other tests pass null.
        mainC = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("mark", mark)).setup();
        main = mainC.get();
        // Idling first lets the scripted replies reach the views before the caller inspects the
        // returned decor view.
        idle();
        return main.getWindow().getDecorView();
    }

    @Test
    public void dashboardShowsTheCommunityData_tilesOpenTheirScreens_reloadsOnResume() {
        View root = home(null);
        assertEquals("幸福小区", ((TextView) root.findViewById(R.id.tv_home_community_name)).getText().toString());
        BannerView banner = root.findViewById(R.id.bv_home_data);
        // The banner's first child is its ViewPager, and its adapter count of 2 matches the two
        // bannerList entries.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Values are shown with labels. Temperature "21" appears as "温度 : 21", integral 200 as
        // "200积分", and the first home notice as its noticeLabel, " : ", then its title.
        for (String t : new String[]{"温度 : 21", "湿度 : 60%", "PM2.5 : 35", "通知 : 停水通知", "垃圾分类", "怎么分", "大米", "200积分", "食用油", "300积分"})
            assertNotNull(t, findText(root, t));
        // The flipper holds one child per home notice, which is two here.
        assertEquals(2, ((android.view.ViewGroup) root.findViewById(R.id.flipper)).getChildCount());
        // communityId comes from the sign-in, the banner request asks for type 1, and the notice
        // request carries the signed-in account's token.
        assertEquals("5", backend.sent("v1.0/frontShow/getList").get(0).param("communityId"));
        assertEquals("1", backend.sent("v1.0/banner/getBannerList").get(0).param("type"));
        assertEquals("token-13800000001", backend.sent("v1.0/notice/getHome").get(0).token);

        // name, screen, the communityId it is given (0: none)
        Object[][] tiles = {{"社区物业", CommunityPropertyActivity.class, 5L}, {"社区公告", NoticeListActivity.class, 5L},
                {"来福商家", ShopActivity.class, 0L}, {"积分兑换", IntegralMallActivity.class, 0L}, {"访客邀请", AddVisitorActivity.class, 0L}};
        // getLongExtra defaults to 0, so the expected 0L covers tiles that put no communityId as
        // well as those that put 0.
        for (Object[] tile : tiles) {
            // tap looks for the tile by its text inside the tile RecyclerView.
            tap(root.findViewById(R.id.rv_home_more_bt), (String) tile[0]);
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(tile[1], classOf(i));
            assertEquals(tile[2], i.getLongExtra("communityId", 0));
        }
        tap(root.findViewById(R.id.rv_home_more_bt), "商家服务");
        assertEquals("此功能即将上线，敬请期待！", ShadowToast.getTextOfLatestToast());
        // The toast starts nothing. A null here also shows that the loop above consumed every
        // intent it started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first goods entry on the home page passes its integralGoodsId, 31, to the detail
        // screen.
        tap(root, "大米");
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class, classOf(goods));
        assertEquals(31L, goods.getLongExtra("integralGoodsId", 0));
        root.findViewById(R.id.ry_point_more).performClick();
        assertEquals(IntegralMallActivity.class, next(main));

        // A pause and resume reloads the page: the notice and detect requests go from 1 to 2
        // sends, and the banner still has 2 pages rather than 4.
        mainC.pause().resume();
        idle();
        assertEquals(2, backend.sent("v1.0/notice/getHome").size());
        assertEquals(2, backend.sent("v1.0/public/getDetect").size());
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // a second main screen opened over this one and closed again: the 社区商城 tile still switches this one's tab
        mainC.pause().stop();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        mainC.restart().resume();
        idle();
        root.findViewById(R.id.ly_home_goods).performClick();
        idle();
        boolean goodsTab = false;
        // Only the last DashboardFragment's state is kept, and the flag is true only when that
        // fragment is not hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DashboardFragment) goodsTab = !f.isHidden();
        assertTrue(goodsTab);

        // The community header opens the community picker and also finishes the main screen.
        root.findViewById(R.id.ry_home_community).performClick();
        assertEquals(CommunityActivity.class, next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void housekeeperOpensTheDialer_orSaysThereIsNone() {
        View root = home(null);
        // This is scripted after home() because the keeper phone is only requested when the
        // service entry is clicked.
        backend.ok("api/v1.0/community/keeper/phone", "{\"keeperPhone\":\"0571-88886666\"}");
        root.findViewById(R.id.ll_service).performClick();
        idle();
        assertEquals("5", backend.sent("api/v1.0/community/keeper/phone").get(0).param("communityId"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the keeperPhone value from the reply.
        assertEquals("tel:0571-88886666", dial.getData().toString());

        // An empty keeperPhone gives a toast and starts no activity, as the two checks below show.
        backend.ok("api/v1.0/community/keeper/phone", "{\"keeperPhone\":\"\"}");
        root.findViewById(R.id.ll_service).performClick();
        idle();
        assertEquals("暂无管家电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticeListThenItsDetail() {
        View root = home(null);
        // The first notice has HTML content and isTop 1; the second has plain content and isTop 0.
        backend.ok("v1.0/notice/getList", "[{\"noticeId\":41,\"title\":\"停水通知\",\"content\":\"<p>明天<b>停水</b></p>\",\"createDate\":1700000000000,\"viewNumber\":12,\"isTop\":1},"
                + "{\"noticeId\":42,\"title\":\"电梯检修\",\"content\":\"周五检修\",\"viewNumber\":3,\"isTop\":0}]");
        backend.ok("v1.0/notice/getInfo", "{\"noticeId\":41,\"isTop\":1,\"title\":\"停水通知\",\"content\":\"<p>明天<b>停水</b></p>\",\"createDate\":1700000000000,\"viewNumber\":12,\"communityName\":\"幸福小区\"}");
        // Clicking the notice flipper opens the full notice list for community 5.
        root.findViewById(R.id.flipper).performClick();
        NoticeListActivity list = follow(main, NoticeListActivity.class);
        View lr = list.getWindow().getDecorView();
        assertEquals("5", backend.sent("v1.0/notice/getList").get(0).param("communityId"));
        assertNotNull(findText(lr, "周五检修"));
        assertNotNull(findText(lr, "电梯检修"));
        // Tapping a row by its title sends that notice's id, 41, to the info request.
        tap(lr, "停水通知");
        NoticeInfoActivity info = follow(list, NoticeInfoActivity.class);
        assertEquals("41", backend.sent("v1.0/notice/getInfo").get(0).param("noticeId"));
        View ir = info.getWindow().getDecorView();
        assertEquals("停水通知", ((TextView) ir.findViewById(R.id.tv_notice_info_title)).getText().toString());
        // The title block is visible for this notice, which has isTop 1.
        assertTrue(ir.findViewById(R.id.ly_notice_info_title).isShown());
        // The HTML "<p>明天<b>停水</b></p>" is rendered as plain text "明天停水". The trim drops any
        // whitespace around the rendered text.
        assertEquals("明天停水", ((TextView) ir.findViewById(R.id.tv_notice_info_des)).getText().toString().trim());
        assertEquals("12", ((TextView) ir.findViewById(R.id.tv_notice_info_number)).getText().toString());
        assertEquals("幸福小区", ((TextView) ir.findViewById(R.id.tv_notice_info_address)).getText().toString());
    }

    @Test
    public void hotArticleOpensTheListThenTheDetail() {
        View root = home(null);
        backend.ok("v1.0/article/getList", "[{\"articleId\":11,\"title\":\"垃圾分类\",\"content\":\"怎么分\"},{\"articleId\":12,\"title\":\"防火须知\",\"content\":\"注意用电\"}]");
        backend.ok("v1.0/article/getInfo", "{\"title\":\"防火须知\",\"author\":\"物业\",\"content\":\"<p>注意<b>用电</b></p>\",\"createDate\":1700000000000}");
        // Tapping a hot article on the home page opens the article list, not the article itself.
        tap(root, "垃圾分类");
        ArticleListActivity list = follow(main, ArticleListActivity.class);
        assertEquals("5", backend.sent("v1.0/article/getList").get(0).param("communityId"));
        View lr = list.getWindow().getDecorView();
        assertNotNull(findText(lr, "垃圾分类"));
        tap(lr, "防火须知");
        ArticleDetailActivity detail = follow(list, ArticleDetailActivity.class);
        // The second row was tapped, so its articleId, 12, is sent.
        assertEquals("12", backend.sent("v1.0/article/getInfo").get(0).param("articleId"));
        View dr = detail.getWindow().getDecorView();
        assertNotNull(findText(dr, "防火须知"));
        assertEquals("注意用电", ((TextView) dr.findViewById(R.id.tv_article_detail_content)).getText().toString().trim());
    }

    @Test
    public void messageCentre_readAllClearsTheBadge_typeListMarkedReadOnBack() {
        // idleFor lets delayed work run before the unread badge, fed by mark "3", is checked.
        View root = home("3");
        idleFor(1000);
        TextView badge = root.findViewById(R.id.tv_message_unread_main);
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());
        // The centre's index gives one row per message type with its unread count. The test
        // expects the count 12 to be shown.
        backend.ok("api/v1.0/messageRecord/index", "[{\"messageType\":\"1\",\"messageTypeText\":\"系统通知\",\"messageContent\":\"欢迎\",\"notReadAmount\":2},"
                + "{\"messageType\":\"2\",\"messageTypeText\":\"订单消息\",\"messageContent\":\"已发货\",\"notReadAmount\":12}]");
        backend.ok("api/v1.0/messageRecord/list", "[{\"messageTitle\":\"欢迎加入\",\"messageContent\":\"你好\",\"isRead\":0},{\"messageTitle\":\"维护公告\",\"messageContent\":\"今晚\",\"isRead\":1}]");
        // Both mark-read calls answer with a null body.
        backend.ok("api/v1.0/messageRecord/isRead", "null");
        backend.ok("api/v1.0/messageRecord/isRead/all", "null");
        root.findViewById(R.id.fl_notice).performClick();
        MessageActivity centre = follow(main, MessageActivity.class);
        View cr = centre.getWindow().getDecorView();
        assertNotNull(findText(cr, "系统通知"));
        assertNotNull(findText(cr, "12"));

        tap(cr, "订单消息");
        SystemMessageActivity typed = follow(centre, SystemMessageActivity.class);
        // The tapped row is type "2", and that type is what the typed list requests.
        assertEquals("2", backend.sent("api/v1.0/messageRecord/list").get(0).param("messageType"));
        View tr = typed.getWindow().getDecorView();
        assertNotNull(findText(tr, "订单消息"));
        assertNotNull(findText(tr, "欢迎加入"));
        assertNotNull(findText(tr, "维护公告"));
        // Pressing back sends the mark-read request for this type, with body {"messageType":"2"},
        // and finishes the screen.
        typed.onBackPressed();
        idle();
        assertEquals("{\"messageType\":\"2\"}", backend.sent("api/v1.0/messageRecord/isRead").get(0).body);
        assertTrue(typed.isFinishing());

        // Read-all is sent as a POST, and afterwards the badge on the main screen, which is still
        // open underneath, is hidden.
        cr.findViewById(R.id.tv_readall).performClick();
        idle();
        assertEquals("POST", backend.sent("api/v1.0/messageRecord/isRead/all").get(0).method);
        assertFalse(badge.isShown());
    }

    @Test
    public void errors_noReadingLeavesTheHomeStanding_refusalsAreToasted_failedMarkReadKeepsTheList() {
        // home() is not used here. Only the detect and banner endpoints are scripted, and both
        // answer null.
        signIn("13800000001", 7, 5, "幸福小区");
        backend.ok("v1.0/public/getDetect", "null");
        backend.ok("v1.0/banner/getBannerList", "null");
        View root = open(MainActivity.class).getWindow().getDecorView();
        // With a null reading, the temperature view stays empty and the main screen still opens.
        assertEquals("", ((TextView) root.findViewById(R.id.tv_home_temperature)).getText().toString());

        // A refusal with a code and a message: the list toasts the message and its adapter stays
        // empty.
        backend.fail("v1.0/notice/getList", "NOTICE_ERROR", "社区不存在");
        NoticeListActivity list = open(NoticeListActivity.class, new Intent().putExtra("communityId", 5L));
        assertEquals("社区不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_notice)).getAdapter().getItemCount());

        backend.ok("api/v1.0/messageRecord/list", "[]");
        // Compared with the success case above, a failed mark-read toasts its message and the
        // screen does not finish.
        backend.fail("api/v1.0/messageRecord/isRead", "READ_ERROR", "标记失败");
        SystemMessageActivity typed = open(SystemMessageActivity.class, new Intent().putExtra("type", "1").putExtra("title", "系统通知"));
        typed.findViewById(R.id.iv_back_sys_msg).performClick();
        idle();
        assertEquals("标记失败", ShadowToast.getTextOfLatestToast());
        assertFalse(typed.isFinishing());
    }
}
