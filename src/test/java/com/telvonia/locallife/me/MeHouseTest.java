/*
 * Tests for the house screens: the house list with unbinding, the add-house chain from community
 * to region, building, room and owner form, a house's member list with adding a tenant, and
 * setting a member's valid period. Each test scripts every endpoint it needs, walks from screen to
 * screen through started intents, and checks request parameters and bodies through backend.sent.
 * The helpers at the end drive shared widgets. pickDate sets a date through the picker dialog's
 * first NumberPicker and returns it as a long. shoot makes the photo button's Album camera hand
 * back a small JPEG through CameraActivity.sResult.
 */
package com.telvonia.locallife.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.datapickerlibrary.DateFormatUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.ui.me.house.MeHouseActivity;
import com.telvonia.locallife.ui.me.house.MeHouseAddBuildingActivity;
import com.telvonia.locallife.ui.me.house.MeHouseAddMemberActivity;
import com.telvonia.locallife.ui.me.house.MeHouseBuildingActivity;
import com.telvonia.locallife.ui.me.house.MeHouseMemberListActivity;
import com.telvonia.locallife.ui.me.house.MeHouseRegionActivity;
import com.telvonia.locallife.ui.me.house.MeHouseRoomActivity;
import com.telvonia.locallife.ui.me.house.MeHouseSetValidPeriodActivity;
import com.yanzhenjie.album.ui.CameraActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My house (list, unbind, the add-house chain) and its members. */
public class MeHouseTest extends MeScreens {

    @Test
    public void house_listUnbindThenAddThroughCommunityRegionBuildingRoom() throws Exception {
        // Two houses. The test expects the row text to include the people count, shown as
        // "当前人数：3人", and an identity line.
        backend.ok("api/v1.0/identityManage/getBuildingList", "[{\"memberId\":41,\"community\":\"阳光小区\",\"room\":\"1幢1单元101\",\"review\":1,\"memberType\":1,\"peopleNumber\":3},"
                + "{\"memberId\":42,\"community\":\"月亮湾\",\"room\":\"2幢1单元202\",\"review\":2,\"memberType\":2,\"peopleNumber\":1}]");
        backend.ok("api/v1.0/identityManage/delBuilding", "{}");
        backend.ok("v1.0/public/getCityCode", "{\"cityCode\":\"330100\"}");
        backend.ok("v1.0/public/getCommunity", "[{\"communityId\":15,\"name\":\"桂花园\"},{\"communityId\":16,\"name\":\"竹林苑\"}]");
        backend.ok("api/v1.0/identityManage/getRegionType", "[{\"regionType\":1,\"regionTypeName\":\"东区\"},{\"regionType\":2,\"regionTypeName\":\"西区\"}]");
        backend.ok("api/v1.0/identityManage/getBuildingNumber", "[{\"buildingId\":1,\"buildingNumber\":\"3幢\"},{\"buildingId\":2,\"buildingNumber\":\"5幢\"}]");
        backend.ok("api/v1.0/identityManage/getRoomNumber", "[{\"roomId\":501,\"communityName\":\"竹林苑\",\"regionTypeName\":\"西区\",\"buildingNumber\":\"5幢\",\"unitNumber\":\"1\",\"roomNumber\":\"501\"},"
                + "{\"roomId\":502,\"communityName\":\"竹林苑\",\"regionTypeName\":\"西区\",\"buildingNumber\":\"5幢\",\"unitNumber\":\"1\",\"roomNumber\":\"502\"}]");
        backend.ok("api/v1.0/uploadImages", "[\"http://img/face.jpg\"]");
        backend.ok("api/v1.0/identityManage/addBuilding", "{}");
        openMe();
        MeHouseActivity houses = tap(R.id.ry_me_house, MeHouseActivity.class).get();
        RecyclerView rv = houses.findViewById(R.id.rv_me_house);
        assertNotNull(findText(rv, "阳光小区"));
        assertNotNull(findText(rv, "当前人数：3人"));
        assertNotNull(findText(rv, "身份：家属"));
        // Deleting row 1 asks for confirmation. After 确定, its memberId, 42, is sent, and the list
        // is requested a second time.
        click(row(rv, 1).findViewById(R.id.adapter_me_house_list_delete));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("42", backend.sent("api/v1.0/identityManage/delBuilding").get(0).param("memberId"));
        assertEquals(2, backend.sent("api/v1.0/identityManage/getBuildingList").size());

        click(houses.findViewById(R.id.tv_me_house_add));
        CommunityActivity community = follow(houses, CommunityActivity.class);
        // Community row 1 is communityId 16, which the region request then carries.
        click(row(community.findViewById(R.id.rv_community), 1));
        MeHouseRegionActivity region = follow(community, MeHouseRegionActivity.class);
        assertEquals("16", backend.sent("api/v1.0/identityManage/getRegionType").get(0).param("communityId"));
        // Region row 1 gives regionType 2, and building row 1 then gives buildingNumber "5幢" to
        // the room request.
        click(row(region.findViewById(R.id.rv_me), 1).findViewById(R.id.adapter_me_house_region_ly));
        MeHouseBuildingActivity building = follow(region, MeHouseBuildingActivity.class);
        assertEquals("2", backend.sent("api/v1.0/identityManage/getBuildingNumber").get(0).param("regionType"));
        click(row(building.findViewById(R.id.rv_me), 1).findViewById(R.id.adapter_me_house_region_ly));
        MeHouseRoomActivity room = follow(building, MeHouseRoomActivity.class);
        assertEquals("5幢", backend.sent("api/v1.0/identityManage/getRoomNumber").get(0).param("buildingNumber"));
        // Room rows read as unitNumber, "单元", then roomNumber, for example "1" and "502" become
        // "1单元502".
        assertNotNull(findText(room.findViewById(R.id.rv_me), "1单元502"));
        click(row(room.findViewById(R.id.rv_me), 0).findViewById(R.id.adapter_me_house_region_ly));
        MeHouseAddBuildingActivity owner = follow(room, MeHouseAddBuildingActivity.class);
        // The header joins communityName, regionTypeName, buildingNumber, unitNumber with "单元",
        // and roomNumber: 竹林苑, 西区, 5幢, 1单元, 501.
        assertEquals("竹林苑西区5幢1单元501", ((TextView) owner.findViewById(R.id.me_house_add_building_tv)).getText().toString());

        // Checks run in order: the name first, then the face photo.
        click(owner.findViewById(R.id.bt_me_add_house));
        assertEquals("业主姓名不能为空", toast());
        ((EditText) owner.findViewById(R.id.et_name)).setText("赵强");
        ((EditText) owner.findViewById(R.id.et_phone)).setText("330106198001011234");
        click(owner.findViewById(R.id.bt_me_add_house));
        assertEquals("请先拍摄人脸照片", toast());
        shoot(owner);
        click(owner.findViewById(R.id.bt_me_add_house));
        // The photo is uploaded first as a multipart part named "images". The returned URL becomes
        // photoUrl, and photoData holds the Base64 of the JPEG that shoot wrote.
        assertTrue(backend.sent("api/v1.0/uploadImages").get(0).body.contains("name=\"images\""));
        String body = backend.sent("api/v1.0/identityManage/addBuilding").get(0).body;
        assertTrue(body, body.contains("\"communityId\":16") && body.contains("\"roomId\":501") && body.contains("\"memberName\":\"赵强\"")
                && body.contains("\"memberMobile\":\"13800000001\"") && body.contains("\"idCard\":\"330106198001011234\"")
                && body.contains("\"photoUrl\":\"http://img/face.jpg\"") && body.contains("\"photoData\":\"/9j/"));
        // On success, the house list opens and every screen in the chain, from community to owner
        // form, is finishing.
        assertEquals(MeHouseActivity.class, next(owner));
        assertTrue(owner.isFinishing() && room.isFinishing() && building.isFinishing() && region.isFinishing() && community.isFinishing());
    }

    @Test
    public void members_listDeleteAndAddTenantWithPeriod() throws Exception {
        backend.ok("api/v1.0/identityManage/getBuildingList", "[{\"memberId\":41,\"community\":\"阳光小区\",\"room\":\"1幢1单元101\",\"review\":1,\"memberType\":1,\"peopleNumber\":3}]");
        backend.ok("api/v1.0/identityManage/getMemberList", "[{\"memberId\":51,\"memberName\":\"赵敏\",\"memberMobile\":\"13600000001\",\"memberType\":2,\"review\":1},"
                + "{\"memberId\":52,\"memberName\":\"钱多\",\"memberMobile\":\"13600000002\",\"memberType\":3,\"review\":3}]");
        backend.ok("api/v1.0/identityManage/delBuilding", "{}");
        backend.ok("api/v1.0/uploadImages", "[\"http://img/m.jpg\"]");
        backend.ok("api/v1.0/identityManage/addMember", "{}");
        openMe();
        MeHouseActivity houses = tap(R.id.ry_me_house, MeHouseActivity.class).get();
        // The "more" button on house row 0 opens its members, requested with memberId 41.
        click(row(houses.findViewById(R.id.rv_me_house), 0).findViewById(R.id.adapter_me_house_list_more));
        MeHouseMemberListActivity members = follow(houses, MeHouseMemberListActivity.class);
        assertEquals("阳光小区1幢1单元101", ((TextView) members.findViewById(R.id.tv_me_house_address)).getText().toString());
        assertEquals("41", backend.sent("api/v1.0/identityManage/getMemberList").get(0).param("memberId"));
        RecyclerView rv = members.findViewById(R.id.rv_me_house_member_list);
        assertNotNull(findText(rv, "钱多"));
        assertNotNull(findText(rv, "身份：租客"));
        // A member is removed through delBuilding with the member's own id, 51, after the dialog's
        // 确定.
        click(row(rv, 0).findViewById(R.id.adapter_me_house_list_delete));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("51", backend.sent("api/v1.0/identityManage/delBuilding").get(0).param("memberId"));

        click(members.findViewById(R.id.bt_me_add_house_member));
        MeHouseAddMemberActivity add = follow(members, MeHouseAddMemberActivity.class);
        // Choosing the 租客 label makes the body carry memberType 3.
        click(findText(add.findViewById(R.id.labels), "租客"));
        ((EditText) add.findViewById(R.id.et_name)).setText("孙丽");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000003");
        ((TextView) add.findViewById(R.id.et_idnumber)).setText("330106199001011234");
        click(add.findViewById(R.id.bt_me_add_member));
        // Checks run in order: the dates first, then the photo.
        assertEquals("请选择时间", toast());
        // The start date is the current year and the end date is one year on. Both are read back
        // from the fields, so the body is compared with what was shown.
        long start = pickDate(add, R.id.tv_start_time, 0);
        long end = pickDate(add, R.id.tv_end_time, 1);
        click(add.findViewById(R.id.bt_me_add_member));
        assertEquals("请拍摄照片", toast());
        shoot(add);
        click(add.findViewById(R.id.bt_me_add_member));
        String body = backend.sent("api/v1.0/identityManage/addMember").get(0).body;
        assertTrue(body, body.contains("\"memberId\":41") && body.contains("\"memberType\":3") && body.contains("\"memberName\":\"孙丽\"")
                && body.contains("\"startDate\":" + start) && body.contains("\"endDate\":" + end) && body.contains("\"photoUrl\":\"http://img/m.jpg\""));
        assertTrue(add.isFinishing());
    }

    @Test
    public void validPeriod_refusedUntilBothDatesThenSent() {
        backend.ok("api/v1.0/identityManage/setValidPeriod", "{}");
        // the member list's "more" on a tenant row
        MeHouseSetValidPeriodActivity period = open(MeHouseSetValidPeriodActivity.class, new Intent()
                .setClassName("com.telvonia.locallife", MeHouseSetValidPeriodActivity.class.getName())
                .putExtra("userMemberId", 41L).putExtra("memberId", 52L));
        click(period.findViewById(R.id.bt_me_add_member));
        assertEquals("请选择时间", toast());
        // The end date is set two years ahead before any start date exists.
        long end = pickDate(period, R.id.tv_end_time, 2);
        click(period.findViewById(R.id.tv_start_time));
        // The start year is moved three years ahead, past the end. Confirming is refused with a
        // toast and the dialog stays open, so 取消 closes it.
        yearWheel().setValue(yearWheel().getValue() + 3);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("结束时间不能小于开始时间", toast());
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        long start = pickDate(period, R.id.tv_start_time, 0);
        click(period.findViewById(R.id.bt_me_add_member));
        String body = backend.sent("api/v1.0/identityManage/setValidPeriod").get(0).body;
        assertTrue(body, body.contains("\"userMemberId\":41") && body.contains("\"memberId\":52")
                && body.contains("\"startDate\":" + start) && body.contains("\"endDate\":" + end));
        assertTrue(period.isFinishing());
    }

    /** Opens the date picker from field, turns the year wheel on by years and confirms; the date it shows. */
    static long pickDate(Activity a, int field, int years) {
        // Clicking the field opens the date dialog, the year wheel moves by years from its current
        // value, and 確定 sets the field text.
        click(a.findViewById(field));
        NumberPicker year = yearWheel();
        year.setValue(year.getValue() + years);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The field's text is parsed back to a long, so callers compare request bodies with the
        // value actually shown.
        return DateFormatUtils.str2Long(((TextView) a.findViewById(field)).getText().toString(), false);
    }

    /**
     * This takes the first NumberPicker found in the latest dialog as the year wheel.
     */
    static NumberPicker yearWheel() {
        return wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * This is a depth-first search for a NumberPicker. For a view that is not a ViewGroup the loop
     * does not run, and null is returned when none is found.
     */
    static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** The photo button starts the Album camera; the camera hands back the photo it took, as Album does. */
    static void shoot(Activity a) throws Exception {
        // The photo button must start the Album CameraActivity, and this check also takes that
        // intent off the queue.
        click(a.findViewById(R.id.iv_pic));
        assertEquals(CameraActivity.class, classOf(shadowOf(a).getNextStartedActivity()));
        // A 40 by 40 JPEG at quality 90 is written to the cache dir. The try block closes the
        // stream before the path is handed on.
        File photo = new File(a.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // This calls the camera's static result callback as Album does on success, with the
        // photo's path. Idling then lets the form take the photo in.
        CameraActivity.sResult.onAction(0, photo.getPath());
        idle();
    }
}
