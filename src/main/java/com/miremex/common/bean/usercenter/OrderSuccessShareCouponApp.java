/*
 * Plain bean of six strings with getters and setters. GlobalContext keeps one instance of it in
 * memory while the app runs. Its title, content and link play the same roles as the matching
 * arguments of SharePop's constructor.
 */
package com.miremex.common.bean.usercenter;

/**
 * 购物成功后分享优惠券的内容：图片、说明、规则和分享的标题、内容、链接
 */
public class OrderSuccessShareCouponApp {
    private String imageUrl;
    private String shareDes;
    private String shareLink;
    private String shareContent;
    private String shareTitle;
    /**
     * Text of the coupon's rules, kept apart from the text that gets shared.
     */
    private String shareRule;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareRule() {
        return shareRule;
    }

    public void setShareRule(String shareRule) {
        this.shareRule = shareRule;
    }
}
