/*
 * Opens the red pocket more screen by its route path in both tests. One checks the three rows'
 * titles, time and amounts. The other points the app at a closed local port and checks that the
 * failed request reaches no RxJava global error handler. The text helper goes through the view
 * holder at an adapter position, which is null for a row that is not bound.
 */
package com.fenrotra.bear.page.ad.center.more;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.base.PreferencesManager;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.test.EnvConfigActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedPocketMoreActivityTest extends BearTestCase {

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The seed user's three red pockets, newest first.
     */
    @Test
    public void listsTheRedPockets() {
        logIn();
        // The route is given as a literal path here.
        RedPocketMoreActivity activity = open("/red_pocket/more");

        RecyclerView rows = activity.findViewById(R.id.activity_red_pocket_more_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("广告红包", text(rows, 0, R.id.tv_red_title));
        assertEquals("2024-04-02 19:00:00", text(rows, 0, R.id.tv_red_time));
        assertEquals("+2.0", text(rows, 0, R.id.tv_red_money));
        assertEquals("分享收益", text(rows, 1, R.id.tv_red_title));
        assertEquals("+60.0", text(rows, 2, R.id.tv_red_money));
    }

    /**
     * A request that can't reach the server is no error left unhandled (on a phone, a crash).
     */
    @Test
    public void aServerOutOfReachIsNoCrash() throws IOException {
        logIn();
        int closedPort;
        // Port 0 lets the system pick a free port; closing the socket at once leaves a port with
        // no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The host is saved under the env config's user-defined host key before the screen opens,
        // so that the screen's requests go to the closed port.
        new PreferencesManager(app()).save(EnvConfigActivity.EVN_CONFIG_USER_DEFINED_HOST, "http://127.0.0.1:" + closedPort + "/");
        List<Throwable> unhandled = new ArrayList<>();
        // RxJava passes errors that no subscriber handled to this handler, so they are collected
        // here rather than thrown.
        RxJavaPlugins.setErrorHandler(unhandled::add);

        open("/red_pocket/more");

        // The message lists the collected throwables if any were caught.
        assertTrue(String.valueOf(unhandled), unhandled.isEmpty());
    }
}
