/*
 * Wraps NetUtil.post for the share-order follow and like endpoints. Every request goes through
 * post, which turns the raw body into a DefaultCallback outcome: a null body becomes a failure
 * with a fixed message, and anything else a success carrying the text. The fans and follows lists
 * add one step, parsing that text with fastjson into FollowUserListInfo. The other calls hand the
 * text on unparsed. Parameters are passed as name, value pairs in order.
 */
package com.miremex.shareorder.net;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.NetUtil;
import com.miremex.shareorder.model.FollowUserListInfo;

/**
 * 晒单的粉丝、关注和点赞请求
 */
public class ShareOrderPostUtil {

    public interface DefaultCallback {
        void onSuccess(String response);

        void onFailure(String msg);
    }

    public interface GetFollowListCallback {
        void onSuccess(FollowUserListInfo response);

        void onFailure(String msg);
    }

    public static void getFansList(String userId, String pwd, GetFollowListCallback callback) {
        getFollowUserList("shareorder/fans", userId, pwd, callback);
    }

    public static void getFollowList(String userId, String pwd, GetFollowListCallback callback) {
        getFollowUserList("shareorder/follows", userId, pwd, callback);
    }

    /**
     * userId follows beUserId; the server checks pwd.
     */
    public static void addFollow(String userId, String pwd, String beUserId, DefaultCallback callback) {
        post("shareorder/addfollow", callback, "userID", userId, "pwd", pwd, "beUserID", beUserId);
    }

    public static void delFollow(String userId, String pwd, String beUserId, DefaultCallback callback) {
        post("shareorder/delfollow", callback, "userID", userId, "pwd", pwd, "beUserID", beUserId);
    }

    /**
     * The likes that the user's share orders received, as a JSON array around one object.
     */
    public static void getUserLikeList(int userId, String pwd, DefaultCallback callback) {
        // The int id is turned into text by joining it to an empty string, for example 7 becomes
        // "7".
        post("shareorder/userlikes", callback, "userID", userId + "", "pwd", pwd);
    }

    /**
     * Shared by getFansList and getFollowList, which differ only in the path they pass.
     */
    private static void getFollowUserList(String path, String userId, String pwd, final GetFollowListCallback callback) {
        post(path, new DefaultCallback() {
            @Override
            public void onSuccess(String response) {
                // Parsing happens only on success; failures keep the message from post.
                callback.onSuccess(JSON.parseObject(response, FollowUserListInfo.class));
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }, "userID", userId, "pwd", pwd);
    }

    /**
     * Package-private so that GetShareOrderLikeListBySSID can reuse it. params alternate name and
     * value, for example "userID", "7", "start", "0".
     */
    static void post(String path, final DefaultCallback callback, String... params) {
        NetUtil.post(path, new NetUtil.Callback() {
            @Override
            public void onResult(String body) {
                if (body == null) {
                    callback.onFailure("请求失败");
                } else {
                    callback.onSuccess(body);
                }
            }
        }, params);
    }
}
