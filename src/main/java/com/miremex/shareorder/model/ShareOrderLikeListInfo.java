/*
 * Bean for a likes list. infolist holds one ShareOrderLikeInfo per like. Each pairs the liking
 * user (userID, nickName, headImage) with the liked share order (infoID, infoImage, infoTime).
 */
package com.miremex.shareorder.model;

import java.util.List;

/**
 * 点赞列表：每行是一个点赞的用户，以及被赞的晒单
 */
public class ShareOrderLikeListInfo {
    private List<ShareOrderLikeInfo> infolist;

    public List<ShareOrderLikeInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<ShareOrderLikeInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Static nested class, so a row can be created on its own without an instance of
     * ShareOrderLikeListInfo.
     */
    public static class ShareOrderLikeInfo {
        private int userID;
        /**
         * Spelled nickName here, while FollowUserInfo spells it nickname; the two beans differ in
         * this name.
         */
        private String nickName;
        private String headImage;
        private int infoID;
        private String infoImage;
        /**
         * The time is held as text; no date parsing happens in this bean.
         */
        private String infoTime;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getInfoID() {
            return infoID;
        }

        public void setInfoID(int infoID) {
            this.infoID = infoID;
        }

        public String getInfoImage() {
            return infoImage;
        }

        public void setInfoImage(String infoImage) {
            this.infoImage = infoImage;
        }

        public String getInfoTime() {
            return infoTime;
        }

        public void setInfoTime(String infoTime) {
            this.infoTime = infoTime;
        }
    }
}
