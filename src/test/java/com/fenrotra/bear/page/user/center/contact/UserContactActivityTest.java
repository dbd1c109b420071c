package com.fenrotra.bear.page.user.center.contact;

import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserContactActivityTest extends BearTestCase {

    /**
     * 新增 on the contact list opens the add contact screen (a title alone in the first commit:
     * nothing to fill in or store).
     */
    @Test
    public void addContact() {
        logIn();
        UserContactActivity contacts = open("/user/contact");
        click(contacts.findViewById(R.id.activity_user_contact_title_bar).findViewById(R.id.layout_titlebar_normal_right));

        AddContactActivity add = start(nextStarted());
        TextView title = add.findViewById(R.id.activity_user_contact_add_title_bar).findViewById(R.id.layout_titlebar_normal_title);
        assertEquals("新增联系人", title.getText().toString());
    }
}
