/*
 * Checks that pressing the Rx button lists the server's two gif urls in the screen's text view.
 */
package com.fenrotra.bear.test;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RxAndroidTestActivityTest extends BearTestCase {

    @Test
    public void listsTheGifsOfTheServer() {
        RxAndroidTestActivity activity = open(RouteTable.TEST_RX_ANDROID);

        // The text is checked right after the click, so the request and its result must complete
        // within the click under the test setup.
        click(activity.findViewById(R.id.testRx));

        assertEquals(server().url() + "img/gif1.gif\n" + server().url() + "img/gif2.gif\n",
                activity.textView.getText().toString());
    }
}
