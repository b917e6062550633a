/*
 * Button whose text, text colour and selected state all follow one follow flag set through
 * setIsFollow. The constructor starts it in the unfollowed state.
 */
package com.miremex.shareorder.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 关注按钮：未关注显示“关注”，已关注显示“已关注”
 */
public class FollowButton extends Button {
    private boolean isFollow;

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsFollow(false);
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
        setText(isFollow ? "已关注" : "关注");
        setTextColor(isFollow ? Color.DKGRAY : Color.WHITE);
        // Mirrors the flag in the selected state, so a state-list background can give the two
        // states different looks.
        setSelected(isFollow);
    }

    public boolean isFollow() {
        return isFollow;
    }
}
