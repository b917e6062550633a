/*
 * The Application object: onCreate stores the instance in a static field and getInstance hands it
 * out, so code without a Context, such as NetUtil, can reach resources.
 */
package com.miremex.common.util;

import android.app.Application;

import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;

/**
 * The application; it also keeps the share-coupon content that the order flow hands over.
 */
public class GlobalContext extends Application {
    private static GlobalContext instance;
    private OrderSuccessShareCouponApp orderSuccessShareCouponApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static GlobalContext getInstance() {
        return instance;
    }

    /**
     * Width in pixels for the current display configuration, so it changes on rotation.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public OrderSuccessShareCouponApp getOrderSuccessShareCouponApp() {
        return orderSuccessShareCouponApp;
    }

    public void setOrderSuccessShareCouponApp(OrderSuccessShareCouponApp orderSuccessShareCouponApp) {
        this.orderSuccessShareCouponApp = orderSuccessShareCouponApp;
    }
}
