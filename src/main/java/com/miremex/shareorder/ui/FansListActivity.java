/*
 * Shows the users who follow a given user, each row with an avatar link and a follow toggle.
 * onCreate binds the views, reads the user id, attaches an empty adapter and shows a loading state
 * before getFansList asks the server. The callback either fills the adapter and reveals the list,
 * or shows a retry view that repeats the request. Each row's follow state is read from the shared
 * FollowWatcher instance and written back only after the server confirms a change.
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

public class FansListActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.container_content)
    LinearLayout contentLayout;
    @InjectView(R.id.btn_return)
    View btnReturn;

    /**
     * Created once in onCreate and refilled on each successful load; it starts empty so the
     * ListView has an adapter before any data arrives.
     */
    FollowListAdapter adapter;
    /**
     * Id of the user whose fans are listed, from the USERID extra; 0 when the extra is absent,
     * which is sent as the string "0".
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanslist);
        // Must run before btnReturn, lv or contentLayout are used, since those fields are null
        // until injection assigns them.
        ButterKnife.inject(this);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansListActivity.this.finish();
            }
        });

        userId = getIntent().getIntExtra("USERID", 0);
        adapter = new FollowListAdapter(this, null);
        lv.setAdapter(adapter);

        // The inherited hint controller is bound to contentLayout before the loading bar is shown
        // on the next line.
        mHintViewHelperController = new HintViewHelperController(contentLayout);
        showLoadingBar();
        // The list stays hidden until the first successful response, so a failed load leaves only
        // the error view visible.
        hideLv();

        getFansList();

    }

    /**
     * Requests the fans of userId together with the value from getAppPwd; the retry view can call
     * it again, and each run reuses the same adapter.
     */
    private void getFansList() {
        UserDataUtil udu = UserDataUtil.getInstance(this);
        String pwd = udu.getAppPwd();
        ShareOrderPostUtil.getFansList(userId+"", pwd, new ShareOrderPostUtil.GetFollowListCallback() {
            @Override
            public void onSuccess(FollowUserListInfo response) {
                // A null list in the response leaves the adapter empty instead of failing later in
                // getCount.
                adapter.setList(response.getInfolist());
                hideLoadingBar();
                try {
                    showLv();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String msg) {
                // The retry listener shows the loading bar and runs the whole request again; the
                // list remains hidden until a later success.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getFansList();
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
         * Null becomes a new empty list, so getCount and getItem never see null; a non-null list
         * is stored as the given reference. notifyDataSetChanged makes the ListView rebuild its
         * rows.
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
            // Each call inflates a fresh row, so the button hidden for the current user's own row
            // cannot carry over to another position.
            View view = LayoutInflater.from(context).inflate(R.layout.item_followlist, null);
            final CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            final TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            final FollowButton btnFollow = (FollowButton) view.findViewById(R.id.btn_follow);
            ImageLoader.getImageLoader(context).loadImage(getItem(position).getHeadImage(), ivHead);
            tvUsername.setText(getItem(position).getNickname());

            final FollowUserListInfo.FollowUserInfo info = getItem(position);

            final UserDataUtil udu = UserDataUtil.getInstance(context);
            final String userid = udu.getUserID();
            final String pwd = udu.getAppPwd();
            // The row user's id is turned into a string so it can be compared with getUserID and
            // used as the FollowWatcher key; for example 42 becomes "42".
            final String fansId = info.getUserID() +"";

            // A user cannot follow themself, so their own row has no button; a null current id
            // keeps the button visible.
            if (userid!=null&&userid.equals(fansId)) {
                btnFollow.setVisibility(View.GONE);
            }

            boolean isFollow = FollowWatcher.getInstance().checkFollow(fansId);
            if (isFollow) {
                btnFollow.setIsFollow(true);
            } else {
                btnFollow.setIsFollow(false);
            }

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled while the request runs so further taps cannot send a
                    // second one; both callbacks enable it again.
                    if (btnFollow.isFollow()) {// 取消关注
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.delFollow(userid, pwd, fansId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The button and FollowWatcher change only on success; on failure
                                // the button keeps its old state.
                                btnFollow.setIsFollow(false);
                                btnFollow.setEnabled(true);

                                FollowWatcher.getInstance().delFollow(fansId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    } else {
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.addFollow(userid, pwd, fansId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                btnFollow.setIsFollow(true);
                                btnFollow.setEnabled(true);

                                FollowWatcher.getInstance().addFollow(fansId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    }
                }
            });

            // The avatar opens the tapped user's share-order list; any exception from starting it
            // is caught and reported with a toast.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        UIHelper.showUserShareOrderListActivity(FansListActivity.this, info.getUserID());
                    } catch (Exception e) {
                        toast("跳转失败");
                    }
                }
            });
            return view;
        }
    }

}
