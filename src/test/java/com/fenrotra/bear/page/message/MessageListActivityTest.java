/*
 * Logs in, opens the message list, and checks that rows are ordered newest first and show their
 * send time. It then clicks the second row and checks the detail page's title, heading and body.
 */
package com.fenrotra.bear.page.message;

import android.support.v7.widget.RecyclerView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;
import com.fenrotra.bear.page.message.detail.MessageDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MessageListActivityTest extends BearTestCase {

    @Test
    public void listsTheMessagesNewestFirstAndOpensOne() {
        logIn();
        MessageListActivity activity = open("/message/main");
        RecyclerView list = activity.findViewById(R.id.activity_message_list_recycler_view);

        String shown = ShownText.of(list);
        // Newest first means the promotion message's text comes before the welcome message's text
        // in the list's joined text.
        assertTrue(shown, shown.indexOf("春季大促") < shown.indexOf("欢迎来到小熊商城"));
        assertTrue(shown, shown.contains("2024-03-01 08:00:00"));

        // Child 1 is the second row, the older welcome message, whose title and body the detail
        // page must show.
        click(list.getChildAt(1));
        MessageDetailActivity detail = start(nextStarted());

        String page = ShownText.of(detail.getWindow().getDecorView());
        assertTrue(page, page.contains("消息详情"));
        assertTrue(page, page.contains("欢迎来到小熊商城"));
        assertTrue(page, page.contains("新人注册即送积分。"));
    }
}
