/*
 * Checks that the ButterKnife test screen puts its fragment's view as the only child of its
 * content frame.
 */
package com.fenrotra.bear.test;

import android.view.ViewGroup;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ButterKnifeTestActivityTest extends BearTestCase {

    /**
     * The screen's frame holds its fragment's view.
     */
    @Test
    public void showsItsFragment() {
        ButterKnifeTestActivity activity = open(RouteTable.TEST_BUTTER_KNIFE);

        ViewGroup frame = activity.findViewById(R.id.ly_content);
        // One child only, so the fragment was added once and nothing else sits in the frame.
        assertEquals(1, frame.getChildCount());
        assertSame(activity.fragment.getView(), frame.getChildAt(0));
    }
}
