/*
 * Builds a two-line list of contact names and phone numbers from the contacts provider, asking for
 * READ_CONTACTS through EasyPermissions when it has not been granted yet. initData sets up the
 * adapter over mContacts before any loading. loadContacts fills mContacts and notifies the
 * adapter. Tapping a row returns that row's cleaned number as the result.
 */
package com.telvonia.locallife.ui.video;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lists the phone's contacts with their numbers. Tapping one returns its number in the "phone"
 * extra to ImpowerActivity.
 */
public class ContactsActivity extends BaseActivity {

    /**
     * The permission callbacks below do not check this code, since it is the only request this
     * activity makes.
     */
    private static final int REQUEST_CONTACTS = 102;

    /**
     * Backs the SimpleAdapter directly, so changes show only after notifyDataSetChanged.
     */
    private final List<Map<String, String>> mContacts = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initData() {
        ListView lvContacts = findViewById(R.id.lv_contacts);
        mAdapter = new SimpleAdapter(this, mContacts, android.R.layout.simple_list_item_2,
                new String[]{"name", "phone"}, new int[]{android.R.id.text1, android.R.id.text2});
        lvContacts.setAdapter(mAdapter);
        lvContacts.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mContacts because the adapter shows that list in order.
            setResult(RESULT_OK, new Intent().putExtra("phone", mContacts.get(position).get("phone")));
            finish();
        });
        findViewById(R.id.ry_contacts_back).setOnClickListener(v -> finish());
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            loadContacts();
        } else {
            EasyPermissions.requestPermissions(this, "需要读取通讯录权限才能选择联系人", REQUEST_CONTACTS,
                    Manifest.permission.READ_CONTACTS);
        }
    }

    private void loadContacts() {
        // Returns one row per stored phone number, sorted by display name, so a contact with two
        // numbers appears twice.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Map<String, String> contact = new HashMap<>();
            contact.put("name", cursor.getString(0));
            // Numbers are often stored as "138 0013 8000" or "138-0013-8000".
            String number = cursor.getString(1);
            if (number == null) {
                // The row is dropped before it is added, so every listed entry has a phone value.
                continue;
            }
            // Only spaces and hyphens are removed, e.g. "138-0013 8000" becomes "13800138000",
            // while brackets or a leading + stay.
            contact.put("phone", number.replace(" ", "").replace("-", ""));
            mContacts.add(contact);
        }
        cursor.close();
        // Contacts are appended to mContacts, which is not cleared first.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        loadContacts();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The list stays empty, and the user can still go back.
        toastShortMessage("未授予通讯录权限");
    }
}
