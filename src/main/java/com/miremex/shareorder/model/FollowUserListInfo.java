/*
 * Bean that fastjson fills from a fans or follows answer in ShareOrderPostUtil. The infolist array
 * becomes a list of FollowUserInfo rows. Each row names two users: the follower, through userID,
 * nickname and headImage, and the followed user, through the be-prefixed fields.
 */
package com.miremex.shareorder.model;

import java.util.List;

/**
 * 粉丝或关注列表：每行是一个关注关系，userID 一方关注了 beUserID 一方
 */
public class FollowUserListInfo {
    /**
     * Filled from the infolist key. Nothing else sets it, so it stays null when the answer has no
     * such key.
     */
    private List<FollowUserInfo> infolist;

    public List<FollowUserInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<FollowUserInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Static, so it can be created without an instance of the outer class, which building rows
     * from JSON needs.
     */
    public static class FollowUserInfo {
        private int userID;
        private String nickname;
        private String headImage;
        /**
         * The followed side of the row; the three be-prefixed fields always describe this one user
         * together.
         */
        private int beUserID;
        private String beNickname;
        private String beHeadImage;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getBeUserID() {
            return beUserID;
        }

        public void setBeUserID(int beUserID) {
            this.beUserID = beUserID;
        }

        public String getBeNickname() {
            return beNickname;
        }

        public void setBeNickname(String beNickname) {
            this.beNickname = beNickname;
        }

        public String getBeHeadImage() {
            return beHeadImage;
        }

        public void setBeHeadImage(String beHeadImage) {
            this.beHeadImage = beHeadImage;
        }
    }
}
