/*
 * Singleton that asks shareorder/likes for the users who liked one share order. It hands the raw
 * response text, or the failure message, on to a GetShareOrderLikeListCallback. All five int
 * arguments are sent as decimal strings.
 */
package com.miremex.shareorder.net;

/**
 * 给一条晒单点赞的用户
 */
public class GetShareOrderLikeListBySSID {
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static GetShareOrderLikeListBySSID instance = new GetShareOrderLikeListBySSID();

    public interface GetShareOrderLikeListCallback {
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    public static GetShareOrderLikeListBySSID getInstance() {
        return instance;
    }

    /**
     * Answers a JSON array of the likers from start, at most count of them.
     */
    public void getItemUseOkHttp(int ssid, int start, int count, int type, int order,
                                 final GetShareOrderLikeListCallback callback) {
        // ShareOrderPostUtil.post already turns a null body into onFailure; this adapter only
        // forwards each outcome unchanged.
        ShareOrderPostUtil.post("shareorder/likes", new ShareOrderPostUtil.DefaultCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }, "ssid", ssid + "", "start", start + "", "count", count + "", "type", type + "", "order", order + "");
    }
}
