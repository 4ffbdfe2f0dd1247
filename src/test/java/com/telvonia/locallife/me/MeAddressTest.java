/*
 * Tests for the delivery-address screen in its management mode, reached from the Me tab, and in
 * its two choosing modes, opened directly with addressType 2 and 1. The LIST fixture gives two
 * addresses in community 12. In every mode, delete is refused for row 0 but sent for row 1. Each
 * test scripts the address endpoints, drives MeAddressActivity and the edit, add and community
 * screens it starts, and checks the save, delete and bind bodies through backend.sent. Bodies are
 * checked with contains, so field order does not matter.
 */
package com.telvonia.locallife.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.ui.me.address.MeAddAddressActivity;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.ui.me.address.MeEditAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, managed from the Me tab (mode 0) and chosen for a device (1) or checkout (2). */
public class MeAddressTest extends MeScreens {

    /**
     * Row 0 has isDefault 1 and ifShow 1; row 1 has isDefault 0 and ifShow 0. The tests expect the
     * delete guard on row 0 and a sent delete for row 1.
     */
    static final String LIST = "[{\"addressId\":31,\"name\":\"张伟\",\"mobile\":\"13800000001\",\"communityId\":12,\"communityName\":\"阳光小区\","
            + "\"districtCode\":\"330106\",\"districtName\":\"西湖区\",\"address\":\"1幢101\",\"fullAddress\":\"阳光小区1幢101\",\"isDefault\":1,\"ifShow\":1},"
            + "{\"addressId\":32,\"name\":\"李娜\",\"mobile\":\"13900000002\",\"communityId\":12,\"communityName\":\"阳光小区\","
            + "\"districtCode\":\"330106\",\"districtName\":\"西湖区\",\"address\":\"2幢202\",\"fullAddress\":\"阳光小区2幢202\",\"isDefault\":0,\"ifShow\":0}]";

    @Test
    public void manage_listEditDeleteAndAdd() {
        backend.ok("api/v1.0/address/getAddressList", LIST);
        backend.ok("api/v1.0/address/save", "{}");
        backend.ok("api/v1.0/address/delete", "{}");
        openMe();
        MeAddressActivity list = tap(R.id.me_address_ry, MeAddressActivity.class).get();
        // The list request carries communityId 12.
        assertEquals("12", backend.sent("api/v1.0/address/getAddressList").get(0).param("communityId"));
        RecyclerView rv = list.findViewById(R.id.me_address_rv);
        assertNotNull(findText(rv, "阳光小区1幢101"));
        assertNotNull(findText(rv, "李娜"));

        // the address bound to a device can't be deleted
        click(row(rv, 0).findViewById(R.id.adapter_me_address_item_ly));
        MeEditAddressActivity bound = follow(list, MeEditAddressActivity.class);
        click(bound.findViewById(R.id.me_address_iv));
        assertTrue(toast().startsWith("当前收货地址已经绑定来福魔方"));
        // An empty sent list shows that no delete request went out for the bound address.
        assertTrue(backend.sent("api/v1.0/address/delete").isEmpty());

        // the other one is edited, then deleted
        click(row(rv, 1).findViewById(R.id.adapter_me_address_item_ly));
        MeEditAddressActivity edit = follow(list, MeEditAddressActivity.class);
        assertEquals("2幢202", ((EditText) edit.findViewById(R.id.me_edit_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.me_edit_address)).setText("2幢203");
        click(edit.findViewById(R.id.me_edit_address_save));
        String body = backend.sent("api/v1.0/address/save").get(0).body;
        // The edit save keeps addressId 32 and communityId 12 and carries the new text "2幢203".
        assertTrue(body, body.contains("\"addressId\":32") && body.contains("\"address\":\"2幢203\"") && body.contains("\"communityId\":12"));
        assertTrue(edit.isFinishing());
        // The delete icon is clicked after the save has finished the screen, and it still sends
        // addressId 32.
        click(edit.findViewById(R.id.me_address_iv));
        assertEquals("32", backend.sent("api/v1.0/address/delete").get(0).param("addressId"));

        // a new one: a missing name is refused, then the community comes from the picker
        click(list.findViewById(R.id.me_address_bt));
        MeAddAddressActivity add = follow(list, MeAddAddressActivity.class);
        // With every field empty, the recipient-name check is the first to refuse.
        click(add.findViewById(R.id.me_edit_address_save));
        assertEquals("请输入收货人", toast());
        ((EditText) add.findViewById(R.id.me_edit_name)).setText("王芳");
        ((EditText) add.findViewById(R.id.me_edit_phone)).setText("13700000003");
        ((EditText) add.findViewById(R.id.me_edit_address)).setText("3幢303");
        click(add.findViewById(R.id.me_edit_community_ry));
        // The community row starts the picker for a result, with type "addAddress".
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("addAddress", pick.intent.getStringExtra("type"));
        // These are scripted before the picker is opened, because it loads the city and its
        // communities as it starts.
        backend.ok("v1.0/public/getCityCode", "{\"cityCode\":\"330100\"}");
        backend.ok("v1.0/public/getCommunity", "[{\"communityId\":15,\"name\":\"桂花园\",\"districtCode\":\"330108\",\"districtName\":\"滨江区\",\"ifMe\":1},"
                + "{\"communityId\":16,\"name\":\"竹林苑\",\"ifMe\":1}]");
        backend.ok("api/v1.0/userCommunity/addUserCommunity", "{}");
        // The result is handed over by hand: the picker opens with the same intent, and its result
        // code and intent are passed back to the add screen.
        CommunityActivity community = open(CommunityActivity.class, pick.intent);
        click(row(community.findViewById(R.id.rv_community), 0));
        assertTrue(community.isFinishing());
        shadowOf(add).receiveResult(pick.intent, shadowOf(community).getResultCode(), shadowOf(community).getResultIntent());
        click(add.findViewById(R.id.me_edit_address_save));
        // Index 1 is used because index 0 was the edit save above.
        body = backend.sent("api/v1.0/address/save").get(1).body;
        // A new address has no addressId. Its community fields, 15, 桂花园 and district 330108, come
        // from the picker's row 0.
        assertTrue(body, body.contains("\"name\":\"王芳\"") && body.contains("\"communityId\":15") && body.contains("\"communityName\":\"桂花园\"")
                && body.contains("\"districtCode\":\"330108\"") && !body.contains("addressId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void chooseModes_rowPicksEditIconKeepsDeleteGuard() {
        // This test signs in to community 12 directly and opens the list screen without going
        // through the Me tab.
        signIn("13800000001", 7L, 12L, "阳光小区");
        backend.ok("api/v1.0/address/getAddressList", LIST);
        backend.ok("api/v1.0/address/delete", "{}");
        backend.ok("api/v1.0/expressBox/bindExpressBox", "{}");
        // checkout (ConfirmGoodsActivity) asks for an address with mode 2
        MeAddressActivity checkout = open(MeAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class).putExtra("addressType", 2));
        RecyclerView rv = checkout.findViewById(R.id.me_address_rv);
        // The item's icon still opens the edit screen in choosing mode, and the row-0 delete guard
        // holds there too.
        click(row(rv, 0).findViewById(R.id.adapter_me_address_item_iv));
        click(follow(checkout, MeEditAddressActivity.class).findViewById(R.id.me_address_iv));
        assertTrue(backend.sent("api/v1.0/address/delete").isEmpty());
        // Tapping the row body chooses the address: result code 802 with its fullAddress, then the
        // screen finishes.
        click(row(rv, 1).findViewById(R.id.adapter_me_address_item_ly));
        assertEquals(802, shadowOf(checkout).getResultCode());
        assertEquals("阳光小区2幢202", shadowOf(checkout).getResultIntent().getStringExtra("fullAddress"));
        assertTrue(checkout.isFinishing());

        // binding a device (mode 1, after the device's QR code)
        MeAddressActivity device = open(MeAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class)
                .putExtra("addressType", 1).putExtra("deviceNumber", "LF0001"));
        rv = device.findViewById(R.id.me_address_rv);
        click(row(rv, 0).findViewById(R.id.adapter_me_address_item_iv));
        click(follow(device, MeEditAddressActivity.class).findViewById(R.id.me_address_iv));
        assertTrue(backend.sent("api/v1.0/address/delete").isEmpty());
        click(row(rv, 1).findViewById(R.id.adapter_me_address_item_ly));
        // The bind body pairs the deviceNumber with the chosen row's addressId, 32.
        String body = backend.sent("api/v1.0/expressBox/bindExpressBox").get(0).body;
        assertTrue(body, body.contains("\"deviceNumber\":\"LF0001\"") && body.contains("\"addressId\":32"));
        assertTrue(device.isFinishing());
    }
}
