/*
 * Robolectric tests of the order-success coupon screen, which reads its data from GlobalContext's
 * OrderSuccessShareCouponApp. The first test fills every field. It checks the image size, the
 * description text, copying to the clipboard, the rule dialog and the share chooser. The second
 * test clears the data and checks that neither copy nor details shows a toast or a dialog.
 */
package com.miremex.buy.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.GlobalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSuccessShareCouponActivityTest {

    @Test
    public void showsTheCouponAndCopiesSharesAndExplainsIt() {
        OrderSuccessShareCouponApp coupon = new OrderSuccessShareCouponApp();
        // The bold tags must not appear in the shown text: the check below expects plain 送你20元券
        // followed by " 详情".
        coupon.setShareDes("送你<b>20元</b>券");
        coupon.setShareRule("满100元可用");
        coupon.setShareTitle("好友送券");
        coupon.setShareContent("快来领券");
        coupon.setShareLink("http://www.miremex.com/coupon/1");
        // The data must be in GlobalContext before setupActivity, since the screen reads it when
        // it is created.
        GlobalContext.getInstance().setOrderSuccessShareCouponApp(coupon);
        OrderSuccessShareCouponActivity activity = Robolectric.setupActivity(OrderSuccessShareCouponActivity.class);

        int width = GlobalContext.getInstance().getScreenWidth();
        assertEquals(width, activity.mainImage_iv.getLayoutParams().width);
        // The image spans the screen width and is 0.8 of it tall; for example, a 480 px width
        // gives 384.
        assertEquals((int) (width * 0.8), activity.mainImage_iv.getLayoutParams().height);
        assertEquals("送你20元券 详情", activity.des_tv.getText().toString());

        activity.copylink_bn.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share content, a newline, then the link, the same as the share
        // text checked later.
        assertEquals("快来领券\nhttp://www.miremex.com/coupon/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        // The main looper is idled around each click, so posted work such as showing the dialog
        // has run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        activity.des_tv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("满100元可用", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        activity.share_bn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sharePop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sharePop.isShowing());
        // A click on the popup's content view is what starts the share chooser.
        sharePop.getContentView().performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好友送券", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("快来领券\nhttp://www.miremex.com/coupon/1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutShareDataCopyAndDetailsDoNothing() {
        // With no data, the copy and details clicks must show nothing, which the two null checks
        // at the end confirm.
        GlobalContext.getInstance().setOrderSuccessShareCouponApp(null);
        OrderSuccessShareCouponActivity activity = Robolectric.setupActivity(OrderSuccessShareCouponActivity.class);
        activity.copylink_bn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.des_tv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
