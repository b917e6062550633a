/*
 * Shows the post-purchase share-coupon screen using share data held in GlobalContext. onCreate
 * sizes the main image. initData then reads that data once, loads the image, renders the
 * description with a trailing 详情 link and builds the share popup. The three tap handlers read the
 * same stored data and popup. Sharing opens the popup, tapping the description shows the share
 * rule, and copy-link puts the share text and link on the clipboard.
 */
package com.miremex.buy.settlement;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;

/**
 * 类描述：购物成功-分享优惠券
 */

public class OrderSuccessShareCouponActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.mainimage_iv_sharecoupon)
    ImageView mainImage_iv;
    @InjectView(R.id.des_tv_sharecoupon)
    TextView des_tv;
    @InjectView(R.id.share_bn_sharecoupon)
    Button share_bn;
    @InjectView(R.id.copylink_sharecoupon)
    Button copylink_bn;

    /**
     * Set once in initData, and each tap handler checks it for null before using it.
     */
    OrderSuccessShareCouponApp orderSuccessShareCouponApp;

    private SharePop sharePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ordersuccesssharecoupon);
        ButterKnife.inject(this);
        setTitle("推荐有礼");
        changeBarTheme(1);
        initView();
        initData();
    }

    /**
     * Makes the main image span the full screen width, with a height of 80% of that width cast
     * down to int. A 1080-pixel-wide screen gives 1080 by 864.
     */
    private void initView() {
        int width = GlobalContext.getInstance().getScreenWidth();
        RelativeLayout.LayoutParams mainImageParams = (RelativeLayout.LayoutParams) mainImage_iv.getLayoutParams();
        mainImageParams.width = width;
        mainImageParams.height = (int) (width * 0.8);
        mainImage_iv.setLayoutParams(mainImageParams);
    }

    private void initData() {
        orderSuccessShareCouponApp = GlobalContext.getInstance().getOrderSuccessShareCouponApp();
        // With no share data the image, text and share popup are left unset, and the share, details
        // and copy-link taps then do nothing.
        if (orderSuccessShareCouponApp != null) {
            ImageLoader.getImageLoader(this).loadImage(orderSuccessShareCouponApp.getImageUrl(), mainImage_iv);
            // Html.fromHtml renders this font tag, so 详情 appears in the given blue right after the
            // description text.
            String xiangqing = "<font color = \"#55b1f2\"> 详情</font>";
            des_tv.setText(Html.fromHtml(orderSuccessShareCouponApp.getShareDes() + xiangqing));

            String shareLink = orderSuccessShareCouponApp.getShareLink();
            String shareContent = orderSuccessShareCouponApp.getShareContent();
            String shareTitle = orderSuccessShareCouponApp.getShareTitle();
            String shareImageUrl = orderSuccessShareCouponApp.getImageUrl();
            // The guard means one popup per activity, and it captures the link, content, title and
            // image URL as they are at this moment.
            if (sharePop ==null){
                sharePop = new SharePop(OrderSuccessShareCouponActivity.this, shareLink, shareContent, shareTitle
                ,shareImageUrl);
            }
        }
    }

    @OnClick(R.id.share_bn_sharecoupon)
    void Share(View v) {
        // The tapped button is passed as the anchor view, with bottom gravity and zero offsets.
        if (sharePop!=null){
            sharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick({R.id.des_tv_sharecoupon})
    void showrule() {
        if (orderSuccessShareCouponApp == null) {
            return;
        }
        UIHelper.showAlertDialogSingleBtn(OrderSuccessShareCouponActivity.this, "详情",
                orderSuccessShareCouponApp.getShareRule(), "确定");
    }

    @OnClick(R.id.copylink_sharecoupon)
    void Copy() {
        if (orderSuccessShareCouponApp == null) {
            return;
        }
        // The clipboard text is the share content, a newline, then the link, so content "A" and
        // link "B" give "A\nB". The success toast follows the copy call unconditionally.
        String shareUrl = orderSuccessShareCouponApp.getShareLink();
        UIHelper.copyString(OrderSuccessShareCouponActivity.this, orderSuccessShareCouponApp.getShareContent() +
                "\n" + shareUrl);
        UIHelper.showToast(OrderSuccessShareCouponActivity.this, "复制成功！");
    }
}
