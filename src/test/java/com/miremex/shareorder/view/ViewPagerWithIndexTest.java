/*
 * Checks ViewPagerWithIndex as laid out in the guide activity, without the stub server. Its label
 * shows the one-based current page over the page count and updates at once on a non-smooth page
 * change. It also disables a parent SwipeRefreshLayout while the pager is dragged, and a null
 * adapter hides the label.
 */
package com.miremex.shareorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.starting_guide.GuideActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerWithIndexTest {

    @Test
    public void welcomePagesShowTheirIndexAndHoldOffTheParentRefreshWhileDragged() {
        GuideActivityV2 activity = Robolectric.setupActivity(GuideActivityV2.class);
        ViewPagerWithIndex viewPagerWithIndex = (ViewPagerWithIndex) activity.findViewById(R.id.pager_guide);
        ViewPager pager = (ViewPager) viewPagerWithIndex.findViewById(R.id.pager);
        TextView tvIndex = (TextView) viewPagerWithIndex.findViewById(R.id.tvIndex);
        assertEquals("1/3", tvIndex.getText().toString());
        pager.setCurrentItem(2, false);
        assertEquals("3/3", tvIndex.getText().toString());

        SwipeRefreshLayout swipe = new SwipeRefreshLayout(activity);
        viewPagerWithIndex.setParentSwipe(swipe);
        // A fake drag stands in for a touch drag, and the parent swipe must be off during it.
        pager.beginFakeDrag();
        assertFalse(swipe.isEnabled());
        pager.endFakeDrag();
        // The re-enable is checked only after the main looper is advanced by two seconds, so a
        // re-enable delayed by up to that long still passes.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void noPagesHideTheIndex() {
        GuideActivityV2 activity = Robolectric.setupActivity(GuideActivityV2.class);
        ViewPagerWithIndex viewPagerWithIndex = (ViewPagerWithIndex) activity.findViewById(R.id.pager_guide);
        viewPagerWithIndex.setPagerAdapter(null);
        assertEquals(View.GONE, viewPagerWithIndex.findViewById(R.id.tvIndex).getVisibility());
    }
}
