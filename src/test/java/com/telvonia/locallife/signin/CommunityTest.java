/*
 * Drives the community picker end to end under Robolectric. System properties fake a located city
 * and coordinates. The shared backend from AppTest is primed with canned replies per path, and
 * each test then inspects the requests recorded by backend.sent in the order they were made.
 * Helpers build paged list answers, wait for a layout pass, tap list rows and fake an upward drag
 * on the refresh layout to load more. Two tests reach the picker through the splash and an SMS
 * login. The others sign in directly and cover empty answers, refused joins, the other callers and
 * the city chooser.
 */
package com.telvonia.locallife.signin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.StartTest;
import com.telvonia.locallife.activity.SpalashActivity;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.activity.community.city.CityHomeActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick or join a community (list by city and location, paging, search, join dialog) and choose a city. */
public class CommunityTest extends AppTest {

    /**
     * Replies are registered and looked up by these paths, so they must equal the paths the app
     * requests; the join path carries an api/ prefix and the list path does not.
     */
    static final String LIST = "v1.0/public/getCommunity";
    static final String JOIN = "api/v1.0/userCommunity/addUserCommunity";
    /**
     * Two communities written as lenient JSON with unquoted keys and single quotes. Distances are
     * bare kilometre numbers, which the list shows with a km suffix, as the 1.5km check expects.
     */
    static final String TWO = "[{communityId:11,name:'翠苑一区',districtName:'西湖区',distance:'0.8',ifMe:0},"
            + "{communityId:12,name:'文鼎苑',districtName:'西湖区',distance:'1.5',ifMe:0}]";

    /**
     * Runs before each test so the app reads a fixed location. The city name must match what the
     * tests expect in the city label and in the getCityCode request.
     */
    @Before
    public void location() {
        System.setProperty("location.city", "杭州市");
        System.setProperty("location.latitude", "30.27");
        System.setProperty("location.longitude", "120.15");
    }

    /**
     * Clears the properties after each test so the location cannot carry into other tests run in
     * the same JVM.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.city");
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    /**
     * Wraps data in the success envelope with a page block. Parsing with JsonParser and calling
     * toString turns the lenient text into strict JSON before it is served raw. For example,
     * page(TWO, 1, 2) reports page 1 of 2, so one more page can still be loaded.
     */
    static String page(String data, int page, int totalPage) {
        return JsonParser.parseString("{success:1,code:'SUCCESS',msg:'成功',data:" + data + ",page:{page:" + page
                + ",pageSize:10,totalPage:" + totalPage + "}}").toString();
    }

    /** The list as laid out on the next frame. */
    static RecyclerView list(Activity a) {
        // Advances the clock 20 ms so the RecyclerView lays out again and its children reflect the
        // latest adapter data.
        idleFor(20);
        return a.findViewById(R.id.rv_community);
    }

    static void tap(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // first get the list through list().
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Drags a finger from y=400 up to y=50 over 150 ms, which the refresh layout takes as a
     * pull-up at the list's end; idle() then lets the load-more request run.
     */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 50, 0));
        idle();
    }

    /** A returning launch (privacy agreed, permissions held: the splash starts location), then an SMS login. */
    static Intent launchAndLogIn(String user) {
        // Both settings must be in place before open() creates the splash, so that it finds
        // privacy agreed and the permissions granted.
        MMKVUtil.setStringKv("privacy", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return logIn(open(SpalashActivity.class), user);
    }

    static Intent logIn(SpalashActivity splash, String user) {
        // Lets the splash's delay pass so it starts the login screen. If the delay were longer
        // than 1000 ms, getNextStartedActivity would return null.
        idleFor(1000);
        LoginActivity login = open(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        // The reply must be registered before the click. The user answer decides where the login
        // leads: an answer with a communityId goes to the main screen, and one without goes to the
        // picker.
        backend.ok("v1.0/smsLogin", user);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_sms_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_accept)).setChecked(true);
        // The accept box must be ticked first; otherwise the login is refused with a toast and no
        // request is sent.
        login.findViewById(R.id.bt_login).performClick();
        idle();
        // Returns the screen the login opened, or null if it opened none.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void newUserListsPagesAndJoinsACommunity() {
        // Page 1 of 2 is served for any list query. The login answer has no communityId, so the
        // login leads to the picker.
        backend.ok("v1.0/public/getCityCode", "{cityCode:'330100'}").raw(LIST, page(TWO, 1, 2))
                .ok(JOIN, "{}");
        Intent it = launchAndLogIn("{token:'t-3',userId:9}");
        assertEquals(CommunityActivity.class, classOf(it));
        CommunityActivity community = open(CommunityActivity.class, it);
        assertEquals("杭州市", ((TextView) community.findViewById(R.id.tv_community_city_name)).getText().toString());
        // The located city name is first turned into a city code, and that code, not the name,
        // goes into the list request.
        assertEquals("杭州市", backend.sent("v1.0/public/getCityCode").get(0).param("cityName"));
        Backend.Sent first = backend.sent(LIST).get(0);
        assertEquals("1", first.param("page"));
        assertEquals("330100", first.param("cityCode"));
        assertEquals("30.27", first.param("latitude"));
        assertEquals("120.15", first.param("longitude"));
        // userId 9 comes from the login answer passed to launchAndLogIn.
        assertEquals("9", first.param("userId"));
        // getChildCount counts rows that are laid out, so both of TWO's rows must fit on the
        // screen.
        assertEquals(2, list(community).getChildCount());
        assertTrue(findText(community.getWindow().getDecorView(), "翠苑一区") != null);
        assertTrue(findText(community.getWindow().getDecorView(), "1.5km") != null);

        // pulling up at the end loads page 2 after the first
        backend.raw(LIST + "?" + first.query.replace("page=1", "page=2"),
                page("[{communityId:13,name:'古荡新村',districtName:'西湖区',distance:'2.1'}]", 2, 2));
        // The pull only loads because page 1 reported totalPage 2. The reply for page 2 is keyed
        // by the first query with page=1 swapped for page=2, so the request must keep every other
        // parameter unchanged.
        pullUp(community.findViewById(R.id.srl_community));
        assertEquals("2", backend.sent(LIST).get(1).param("page"));
        // A count of 3 shows that page 2's one row was added after page 1's two rows rather than
        // replacing them.
        assertEquals(3, list(community).getAdapter().getItemCount());

        // search by name: from page 1, and pulling up during it asks for the search's next page
        ((EditText) community.findViewById(R.id.et_community_name)).setText("翠苑");
        // Typing alone starts the search once the looper idles; no button is pressed.
        idle();
        assertEquals("翠苑", backend.sent(LIST).get(2).param("name"));
        assertEquals("1", backend.sent(LIST).get(2).param("page"));
        pullUp(community.findViewById(R.id.srl_community));
        // The next page of a search keeps the name filter and only moves the page on, here from 1
        // to 2.
        assertEquals("翠苑", backend.sent(LIST).get(3).param("name"));
        assertEquals("2", backend.sent(LIST).get(3).param("page"));

        // The search is answered with TWO again, so row 0 is communityId 11, and tapping it opens
        // the join dialog.
        tap(list(community), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.dg_community_ck)).setChecked(true);
        // The ticked dialog checkbox is what sends isReceiveMessage 1 in the join body.
        dialog.findViewById(R.id.dg_community_yes).performClick();
        idle();
        // The join goes as a JSON body with the login token attached, while the list parameters
        // are read from the query.
        JsonObject join = JsonParser.parseString(backend.sent(JOIN).get(0).body).getAsJsonObject();
        assertEquals(11, join.get("communityId").getAsLong());
        assertEquals(1, join.get("isReceiveMessage").getAsInt());
        assertEquals("t-3", backend.sent(JOIN).get(0).token);
        // The picked community is stored under the same PN keys that LoginTest reads after a full
        // login answer.
        assertEquals(11, MMKVUtil.getLongValuePN("communityId"));
        assertEquals("翠苑一区", MMKVUtil.getStringValuePN("communityName"));
        assertEquals(MainActivity.class, next(community));
        assertTrue(community.isFinishing());

        // later, from the home header: the same community again asks nothing more
        CommunityActivity again = open(CommunityActivity.class);
        // Counts the dialogs shown so far, so the next check can prove that the tap showed none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(list(again), 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Still one join request: the stored community is not joined again.
        assertEquals(1, backend.sent(JOIN).size());
        assertEquals(MainActivity.class, next(again));
    }

    @Test
    public void firstRunListsTheLocatedCitysCommunities() {
        backend.ok("v1.0/public/getCityCode", "{cityCode:'330100'}").raw(LIST, page(TWO, 1, 1));
        SpalashActivity splash = open(SpalashActivity.class);
        // Agrees to the privacy dialog, which the splash shows as a fragment tagged "tag", by
        // tapping the button's text.
        tap(((DialogFragment) splash.getFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView(), "同意");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.PERMS);
        // Delivers the permission result by hand, as the system would after its prompt. The grants
        // above come first so that the app's own permission checks agree with this result.
        splash.onRequestPermissionsResult(10001, StartTest.PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        CommunityActivity community = open(CommunityActivity.class, logIn(splash, "{token:'t-3',userId:9}"));
        assertEquals("杭州市", text(community, R.id.tv_community_city_name));
        // The city code comes from the getCityCode reply, not from the location properties.
        assertEquals("330100", backend.sent(LIST).get(0).param("cityCode"));
        assertEquals(2, list(community).getChildCount());
    }

    @Test
    public void emptyResultsRefusalsAndTheOtherCallers() {
        // Signs in as userId 9 with community 11 already stored, so the picker opens without going
        // through a login.
        signIn("13800000002", 9, 11, "翠苑一区");
        // an answer with no list at all, then a search that finds nothing
        backend.ok("v1.0/public/getCityCode", "{cityCode:'330100'}").ok(LIST, "null");
        CommunityActivity community = open(CommunityActivity.class);
        View root = community.getWindow().getDecorView();
        assertTrue(findText(root, "当前城市暂无小区") != null);
        // This [] reply replaces the null one for the next list request, so the search gets an
        // empty list and shows the search's own empty text.
        backend.ok(LIST, "[]");
        ((EditText) community.findViewById(R.id.et_community_name)).setText("无此小区");
        idle();
        assertTrue(findText(root, "未搜索到相关小区") != null);
        // The two empty texts never show together: the search text replaces the city text.
        assertNull(findText(root, "当前城市暂无小区"));

        // "no" in the dialog keeps the pick here without joining; a refused join stays on the list
        backend.ok(LIST, TWO).fail(JOIN, "COMMUNITY_ERROR", "小区不存在");
        ((EditText) community.findViewById(R.id.et_community_name)).setText("");
        // Clearing the search reloads the unfiltered list, now answered with TWO, and removes the
        // search's empty text.
        idle();
        assertNull(findText(root, "未搜索到相关小区"));
        tap(list(community), 0);
        // Yes is pressed without ticking the box. The join is refused with COMMUNITY_ERROR, its
        // msg is toasted and no screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_community_yes).performClick();
        idle();
        assertEquals("小区不存在", ShadowToast.getTextOfLatestToast());
        assertNull(next(community));
        tap(list(community), 1);
        // No on row 1 picks community 12 locally without a join request, so the join count stays
        // at the one refused attempt.
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_community_no).performClick();
        idle();
        assertEquals(1, backend.sent(JOIN).size());
        assertEquals(12, MMKVUtil.getLongValuePN("communityId"));
        assertEquals(MainActivity.class, next(community));

        // from Me -> my communities: a join closes the screen and opens nothing
        backend.ok(JOIN, "{}");
        // The type extra meCommunity changes what a successful join does next.
        CommunityActivity mine = open(CommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("type", "meCommunity"));
        tap(list(mine), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_community_yes).performClick();
        idle();
        // Two joins in all: the refused one and this one.
        assertEquals(2, backend.sent(JOIN).size());
        assertTrue(mine.isFinishing());
        assertNull(next(mine));

        // an expired login on the list opens the login screen and closes this one
        backend.fail(LIST, "SYS_USER_LOGIN_EXPIRE_ERROR", null);
        // The expired-login code decides this case on its own, so msg is null. The picker starts
        // login and finishes.
        CommunityActivity expired = open(CommunityActivity.class);
        assertEquals(LoginActivity.class, next(expired));
        assertTrue(expired.isFinishing());
    }

    @Test
    public void chosenCityDrivesTheCommunityList() {
        signIn("13800000002", 9, 11, "翠苑一区");
        backend.ok("v1.0/public/getCityCode", "{cityCode:'330100'}").ok(LIST, TWO)
                .ok("v1.0/public/getCityListG", "[{spell:'H',cityList:[{cityCode:'330100',cityName:'杭州市'}]},"
                        + "{spell:'X',cityList:[{cityCode:'610100',cityName:'西安市'},{cityCode:'650100',cityName:'乌鲁木齐市'}]}]");
        // Built with a controller rather than open() so the test can stop the picker while the
        // city screen runs, then restart and resume it, which is when the picker reloads for the
        // new city.
        ActivityController<CommunityActivity> c = Robolectric.buildActivity(CommunityActivity.class).setup();
        idle();
        CommunityActivity community = c.get();
        community.findViewById(R.id.ly_community_city).performClick();
        Intent it = shadowOf(community).getNextStartedActivity();
        assertEquals(CityHomeActivity.class, classOf(it));
        // Pausing and stopping the picker match what happens to it behind the city screen.
        c.pause().stop();
        CityHomeActivity city = open(CityHomeActivity.class, it);
        // The first city list request is sent with no name filter.
        assertNull(backend.sent("v1.0/public/getCityListG").get(0).param("cityName"));
        ((EditText) city.findViewById(R.id.et_city_name)).setText("西");
        idle();
        assertEquals("西", backend.sent("v1.0/public/getCityListG").get(1).param("cityName"));
        RecyclerView groups = city.findViewById(R.id.rv_city);
        // The groups are sections keyed by the spell letter. Position 1 is the X group, whose
        // nested list holds two cities.
        RecyclerView xi = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_city_list);
        assertEquals(2, xi.getAdapter().getItemCount());
        xi.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The choice is written to storage and read back two ways: through MMKVUtil and straight
        // from App.getKv.
        assertEquals("西安市", MMKVUtil.getStringValue("cityName"));
        assertEquals("西安市", App.getKv().decodeString("cityName"));
        assertTrue(city.isFinishing());

        // A new city code is registered before the reload, so the list request can show that it
        // changed.
        backend.ok("v1.0/public/getCityCode", "{cityCode:'610100'}");
        // Restarting and resuming make the picker read the stored city again, so its label and
        // both requests switch to the chosen city.
        c.restart().resume();
        idle();
        assertEquals("西安市", ((TextView) community.findViewById(R.id.tv_community_city_name)).getText().toString());
        assertEquals("西安市", backend.sent("v1.0/public/getCityCode").get(1).param("cityName"));
        assertEquals("610100", backend.sent(LIST).get(1).param("cityCode"));
    }
}
