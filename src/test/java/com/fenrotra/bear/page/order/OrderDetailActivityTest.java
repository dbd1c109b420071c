package com.fenrotra.bear.page.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends BearTestCase {

    static OrderDetailActivity openOrder(String orderId) {
        ARouter.getInstance().build("/order/main").withString(OrderDetailActivity.INTENT_ORDER_ID, orderId).navigation();
        return start(nextStarted());
    }

    static String bar(OrderDetailActivity a) {
        if (a.buttonView.getVisibility() != View.VISIBLE) return "hidden";
        StringBuilder s = new StringBuilder();
        for (android.widget.TextView b : new android.widget.TextView[]{a.button1, a.button2, a.button3}) {
            s.append(b.getVisibility() == View.VISIBLE ? b.getText() : "-").append("|");
        }
        return s.toString();
    }

    static String dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof android.widget.TextView) { CharSequence t = ((android.widget.TextView) v).getText(); return t.length() == 0 ? "" : t + ";"; }
        if (v instanceof android.view.ViewGroup) { StringBuilder s = new StringBuilder(); android.view.ViewGroup g = (android.view.ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) s.append(dump(g.getChildAt(i))); return s.toString(); }
        return "";
    }

    @Test
    public void explore() {
        logIn();
        for (int i = 1; i <= 27; i++) {
            if (i > 14 && i < 21) continue;
            String id = String.format("20240401000%02d", i);
            OrderDetailActivity a = openOrder(id);
            a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            a.recyclerView.layout(0, 0, 480, 8000);
            StringBuilder rows = new StringBuilder();
            for (int r = 0; r < a.recyclerView.getChildCount(); r++) rows.append(dump(a.recyclerView.getChildAt(r))).append(" / ");
            System.out.println("ROWS " + rows);
            System.out.println("ORDER " + id + " " + a.status + " " + bar(a) + " rows=" + a.presenter.getList().size());
        }
    }
}
