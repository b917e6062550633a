/*
 * Shows the users a given user follows, each row with an avatar link and a follow toggle. onCreate
 * binds the views, reads the user id, attaches an empty adapter and shows a loading state before
 * getFollowList asks the server. The callback either fills the adapter and reveals the list, or
 * shows a retry view that repeats the request. Rows describe the followed user through the
 * Be-prefixed getters, and their follow state goes through the same FollowWatcher instance the
 * fans screen uses, so a change made on one screen shows on the other.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.FollowUserListInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.view.FollowButton;
import com.miremex.widget.hintview.HintViewHelperController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.container_content)
    LinearLayout contentLayout;
    @InjectView(R.id.btn_return)
    View btnReturn;

    /**
     * Created once in onCreate and refilled on each successful load; it starts empty so the
     * ListView has an adapter before data arrives.
     */
    FollowListAdapter adapter;
    /**
     * Id of the user whose follows are listed, from the USERID extra; 0 when absent, sent as "0".
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followlist);
        // Must run before any injected field is used; until then btnReturn, lv and contentLayout
        // are null.
        ButterKnife.inject(this);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowListActivity.this.finish();
            }
        });

        userId = getIntent().getIntExtra("USERID", 0);
        adapter = new FollowListAdapter(this, null);
        lv.setAdapter(adapter);

        // The inherited hint controller is bound to contentLayout before the loading bar appears.
        mHintViewHelperController = new HintViewHelperController(contentLayout);
        showLoadingBar();
        // The list stays hidden until a successful response, so a failed load leaves only the
        // error view.
        hideLv();

        getFollowList();

    }

    /**
     * Requests the users that userId follows, with the value from getAppPwd; the retry view calls
     * it again and the same adapter is reused.
     */
    private void getFollowList() {
        UserDataUtil udu = UserDataUtil.getInstance(this);
        String pwd = udu.getAppPwd();
        ShareOrderPostUtil.getFollowList(userId+"", pwd, new ShareOrderPostUtil.GetFollowListCallback() {
            @Override
            public void onSuccess(FollowUserListInfo response) {
                // A null list in the response leaves the adapter empty.
                adapter.setList(response.getInfolist());
                hideLoadingBar();
                try {
                    showLv();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String msg) {
                // Retrying shows the loading bar and repeats the request; the list stays hidden
                // until a later success.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getFollowList();
                    }
                });
            }
        });
    }

    private void showLv() {
        lv.setVisibility(View.VISIBLE);
    }

    private void hideLv() {
        lv.setVisibility(View.GONE);
    }

    class FollowListAdapter extends BaseAdapter {
        List<FollowUserListInfo.FollowUserInfo> list;
        Context context;

        FollowListAdapter(Context context, List<FollowUserListInfo.FollowUserInfo> list) {
            this.context = context;
            setList(list);
        }

        /**
         * Null is replaced by a new empty list so getCount and getItem never see null;
         * notifyDataSetChanged then makes the ListView rebuild its rows.
         */
        public void setList(List<FollowUserListInfo.FollowUserInfo> list) {
            if (list == null) {
                this.list = new ArrayList<>();
            } else {
                this.list = list;
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public FollowUserListInfo.FollowUserInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated every time, so hiding the button on one row never affects
            // another position.
            View view = LayoutInflater.from(context).inflate(R.layout.item_followlist, null);
            final CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            final TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            final FollowButton btnFollow = (FollowButton) view.findViewById(R.id.btn_follow);
            // Avatar and nickname come from the Be-prefixed getters, which here describe the
            // followed user rather than the list owner.
            ImageLoader.getImageLoader(context).loadImage(getItem(position).getBeHeadImage(), ivHead);
            tvUsername.setText(getItem(position).getBeNickname());

            final FollowUserListInfo.FollowUserInfo info = getItem(position);

            final UserDataUtil udu = UserDataUtil.getInstance(context);
            final String userid = udu.getUserID();
            final String pwd = udu.getAppPwd();
            // The followed user's id as a string, used for the self check, the FollowWatcher key
            // and the follow requests; for example 7 becomes "7".
            final String beFollowUserId = info.getBeUserID()+"";

            // The current user's own row gets no follow button; a null current id leaves it
            // visible.
            if (userid!=null&&userid.equals(beFollowUserId)) {
                btnFollow.setVisibility(View.GONE);
            }

            // The starting state of the button comes from FollowWatcher, not from the server
            // response.
            boolean isFollow = FollowWatcher.getInstance().checkFollow(beFollowUserId);
            if (isFollow) {
                btnFollow.setIsFollow(true);
            } else {
                btnFollow.setIsFollow(false);
            }

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button stays disabled while a request is pending, blocking a second tap;
                    // both callbacks enable it again.
                    if (btnFollow.isFollow()) {// 取消关注
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.delFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // Button state and FollowWatcher are updated only after the server
                                // confirms; a failure leaves both as they were.
                                btnFollow.setIsFollow(false);
                                btnFollow.setEnabled(true);

                                FollowWatcher.getInstance().delFollow(beFollowUserId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    } else {
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.addFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                btnFollow.setIsFollow(true);
                                btnFollow.setEnabled(true);

                                FollowWatcher.getInstance().addFollow(beFollowUserId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    }
                }
            });

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The string id is parsed back with Integer.valueOf; if parsing or
                        // starting the screen throws, the catch shows a toast instead.
                        UIHelper.showUserShareOrderListActivity(FollowListActivity.this, Integer.valueOf(beFollowUserId));
                    } catch (Exception e) {
                        toast("跳转失败");
                    }
                }
            });
            return view;
        }
    }

}
