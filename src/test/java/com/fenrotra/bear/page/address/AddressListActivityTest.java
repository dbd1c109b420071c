/*
 * Three tests on addresses, each opening its screen by ARouter navigation and then building the
 * activity from the intent that navigation started. The first adds an address through the form and
 * a picker dialog, returns to the list through a full lifecycle cycle, then deletes the address by
 * long press. The second opens the list in picker mode and checks the result it sets. The third
 * shows that the form refuses to save without an area. The address and rowWith helpers return null
 * instead of failing, so a test can assert that something is gone.
 */
package com.fenrotra.bear.page.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.address.add.AddAddressActivity;
import com.fenrotra.bear.pojo.javabean.Address;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListActivityTest extends BearTestCase {

    /**
     * "新增收货地址" opens the add form; name, phone, the first area of the picker (浙江省 杭州市
     * 西湖区) and the street are saved on the server and listed when the list comes back. A long
     * press and "确定" delete it there and from the list.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void addingAnAddressListsItAndDeletingRemovesIt() {
        logIn();
        // Navigation starts an activity that Robolectric records; nextStarted hands back that
        // intent.
        ARouter.getInstance().build("/address/list").navigation();
        // The controller is kept so the list can be cycled through its lifecycle later.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, nextStarted()).setup();
        idle();
        click(list.get().findViewById(R.id.activity_address_list_add_button));
        Intent toAdd = nextStarted();
        assertEquals(AddAddressActivity.class.getName(), toAdd.getComponent().getClassName());
        AddAddressActivity add = start(toAdd);

        ((EditText) add.findViewById(R.id.activity_add_address_name)).setText("熊爸爸");
        ((EditText) add.findViewById(R.id.activity_add_address_phone)).setText("13800000008");
        click(add.findViewById(R.id.activity_add_address_area));
        // OK is tapped without scrolling the picker, so its first area is taken.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) add.findViewById(R.id.activity_add_address_detail)).setText("凤起路1号");
        click(add.findViewById(R.id.activity_add_address_save));

        assertTrue(add.isFinishing());
        JSONObject saved = address("熊爸爸");
        // The four parts are joined with no separator.
        assertEquals("浙江省杭州市西湖区凤起路1号", saved.getString("provinceName") + saved.getString("cityName")
                + saved.getString("districtName") + saved.getString("address"));
        // Takes the list through the lifecycle as if the add screen had covered it and then
        // closed, so that it reloads from the server.
        list.pause().stop().restart().start().resume();
        idle();
        RecyclerView rows = list.get().findViewById(R.id.activity_address_list_add_button_recycler_view);
        View row = rowWith(rows, "熊爸爸");

        // The long press goes straight to the row view, which opens the confirm dialog.
        row.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_view_button_confirm));

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(address("熊爸爸"));
        // The same rows view is searched again, so the deleted row must be removed from the list
        // in place.
        assertNull(rowWith(rows, "熊爸爸"));
    }

    /**
     * Picker mode (as the order page opens it): tapping an address returns it.
     */
    @Test
    public void thePickerReturnsTheTappedAddress() {
        logIn();
        // The intent_is_picker extra switches the list to returning a tapped address.
        ARouter.getInstance().build("/address/list").withBoolean("intent_is_picker", true).navigation();
        AddressListActivity list = start(nextStarted());
        RecyclerView rows = list.findViewById(R.id.activity_address_list_add_button_recycler_view);

        click(rowWith(rows, "熊妈妈"));

        // The shadow records the code and intent passed to setResult, and the address comes back
        // as the intent_address serializable extra.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Address address = (Address) shadowOf(list).getResultIntent().getSerializableExtra("intent_address");
        assertEquals("中山西路8号", address.getAddress());
    }

    /**
     * The add form needs an area before it sends anything: "请选择所在地区".
     */
    @Test
    public void anAddressNeedsAnArea() {
        logIn();
        ARouter.getInstance().build("/address/add").navigation();
        AddAddressActivity add = start(nextStarted());
        // Counted before the save, so it can show that nothing was sent.
        int addresses = server().rows("addresses").size();
        ((EditText) add.findViewById(R.id.activity_add_address_name)).setText("熊爸爸");
        ((EditText) add.findViewById(R.id.activity_add_address_phone)).setText("13800000008");
        ((EditText) add.findViewById(R.id.activity_add_address_detail)).setText("凤起路1号");

        click(add.findViewById(R.id.activity_add_address_save));

        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(addresses, server().rows("addresses").size());
    }

    /**
     * Returns the first stored address whose name matches, or null when none does.
     */
    private static JSONObject address(String name) {
        for (JSONObject row : server().rows("addresses")) {
            // Calling equals on the argument means a row without a name is simply skipped.
            if (name.equals(row.get("name"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Searches only laid-out rows, returning null when no row shows the name.
     */
    private static View rowWith(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tvName = rows.getChildAt(i).findViewById(R.id.item_address_view_name);
            if (name.equals(tvName.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
