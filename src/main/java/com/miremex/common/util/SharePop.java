/*
 * A full-width white popup holding one text button. Tapping it sends the title, content and link
 * to Android's share chooser as plain text and closes the popup.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 分享弹窗：选择分享后把标题、内容和链接交给系统的分享
 */
public class SharePop extends PopupWindow {

    public SharePop(final Activity activity, final String shareLink, final String shareContent, final String shareTitle,
                    String shareImageUrl) {
        super(activity);
        TextView share_tv = new TextView(activity);
        share_tv.setText("分享给好友");
        share_tv.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        share_tv.setPadding(0, 40, 0, 40);
        share_tv.setTextColor(Color.DKGRAY);
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                // The content comes first and the link goes on the next line, so a content string
                // and a URL become two lines of shared text.
                intent.putExtra(Intent.EXTRA_TEXT, shareContent + "\n" + shareLink);
                activity.startActivity(Intent.createChooser(intent, shareTitle));
                dismiss();
            }
        });
        setContentView(share_tv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable popup receives key events, so the back key closes it.
        setFocusable(true);
    }
}
