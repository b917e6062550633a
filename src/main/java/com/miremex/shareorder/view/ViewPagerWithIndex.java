/*
 * A RelativeLayout that inflates a ViewPager with a TextView showing the current page as
 * "current/total". Selecting a page rewrites the label, and a missing adapter or zero pages hides
 * it. Scroll-state changes switch an optional parent SwipeRefreshLayout, given through
 * setParentSwipe, on only while the pager is idle, so a horizontal swipe does not start a refresh.
 * setPagerAdapter installs the pages and resets the label to the first page.
 */
package com.miremex.shareorder.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

public class ViewPagerWithIndex extends RelativeLayout{
	private ViewPager pager;
	private TextView tvIndex;
	/**
	 * Null until setParentSwipe is called; the listener skips it while it is null.
	 */
	private SwipeRefreshLayout swipe;//上级下拉刷新layout
	
	public ViewPagerWithIndex(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.viewpager_with_index, this);
		
		initView();
		loadAttributes(attrs);
	}
	
    private void initView() {
    	pager = (ViewPager) findViewById(R.id.pager);
    	tvIndex = (TextView) findViewById(R.id.tvIndex);
    	pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				int realCount = 0;
				
				// With no adapter set, getAdapter() returns null and the call throws; the catch
				// leaves the count at 0 and the label is hidden.
				try {
					realCount = pager.getAdapter().getCount();
				} catch (Exception e) {
				}
				
				if (realCount == 0) {
					tvIndex.setVisibility(View.GONE);
				}else {
					tvIndex.setVisibility(View.VISIBLE);
				}
				// Positions start at 0, so selecting position 2 of 5 pages shows "3/5".
				tvIndex.setText((position+1)+"/"+realCount);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			//监听滑动方法，解决 滑动和下拉刷新冲突问题
			@Override
			public void onPageScrollStateChanged(int state) {
				log("onPageScrollStateChanged: "+state);
				// Only SCROLL_STATE_IDLE enables refresh; dragging and settling both disable it
				// until the pager comes to rest.
				enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
			}
			//是否可以滑动刷新
			private void enableDisableSwipeRefresh(boolean b) {
				if (swipe != null)
					swipe.setEnabled(b);
			}
		});
	}
    //传进上级刷新layout
    public void setParentSwipe(SwipeRefreshLayout swipe) {
    	this.swipe = swipe;
    }
	private void loadAttributes(AttributeSet attrs) {
		
	}
	//设置页面资源
	public void setPagerAdapter(PagerAdapter adapter) {
		pager.setAdapter(adapter);
		refreshIndex();//刷新角标
	}
	//刷新角标
	public void refreshIndex() {
		int realCount = 0;
		try {
			realCount = pager.getAdapter().getCount();
		} catch (Exception e) {
		}
		
		if (realCount == 0) {
			tvIndex.setVisibility(View.GONE);
		}else {
			tvIndex.setVisibility(View.VISIBLE);
		}
		// Always names page 1 as current, for example "1/4" after an adapter with four pages is
		// set.
		tvIndex.setText(1+"/"+realCount);
	}


	private void log(String msg) {
		Log.d("ViewPagerWithIndex", msg);
	}
    
}
