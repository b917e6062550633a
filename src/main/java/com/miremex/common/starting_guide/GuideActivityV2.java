/*
 * Shows a swipeable guide of three full-screen images in a ViewPagerWithIndex. When the pager asks
 * for a page, the adapter builds a fresh ImageView, adds it to the pager and uses that view itself
 * as the page's key.
 */
package com.miremex.common.starting_guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.shareorder.view.ViewPagerWithIndex;

/**
 * 欢迎页
 */
public class GuideActivityV2 extends AppCompatActivity {
    /**
     * Page order follows this array, and getCount reads its length, so adding a drawable here adds
     * a page.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ((ViewPagerWithIndex) findViewById(R.id.pager_guide)).setPagerAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivityV2.this);
                // FIT_XY stretches the image to the view's full size and ignores the aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(GUIDE_IMAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager has let go, so off-screen ImageViews are not kept.
                container.removeView((View) object);
            }
        });
    }
}
