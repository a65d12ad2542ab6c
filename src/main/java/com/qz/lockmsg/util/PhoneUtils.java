/*
 * Reads names and numbers from the device's contacts provider through the context given to the
 * constructor; a contact with two numbers appears twice.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.qz.lockmsg.model.bean.PhoneDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's address book.
 */
public class PhoneUtils {

    private final Context context;

    public PhoneUtils(Context context) {
        this.context = context;
    }

    /** One entry per phone number with the contact's display name. */
    public List<PhoneDto> getPhone() {
        List<PhoneDto> phones = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            // A null cursor ends the loop at once and yields an empty list; try-with-resources
            // skips close for a null resource.
            while (cursor != null && cursor.moveToNext()) {
                phones.add(new PhoneDto(cursor.getString(0), cursor.getString(1)));
            }
        }
        return phones;
    }
}
