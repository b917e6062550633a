/*
 * Shows the likes of the user whose ID arrives in the USERID extra. onCreate binds the views,
 * wires the clicks, works out whether the list belongs to the logged-in account, then requests the
 * list while a loading hint stands in for the hidden ListView. A successful reply is trimmed,
 * parsed with fastjson and handed to LikeListAdapter before the list is shown. A failure shows a
 * network-error view that retries on click. The isMine flag is set before the request and picks
 * the intro text every row shows.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;
import com.miremex.shareorder.model.ShareOrderLikeListInfo.ShareOrderLikeInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.widget.hintview.HintViewHelperController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserLikeListActivity extends BackBnBaseActivityV2{

    @InjectView(R.id.btn_return)
    View btnReturn;
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.container_content)
    LinearLayout contentLayout;

    /**
     * Comes from the USERID extra and is 0 when the extra is absent.
     */
    int userId;//用户ID
    /**
     * Read by LikeListAdapter.getView for every row, so it must be set before rows are drawn.
     */
    boolean isMine = false;
    List<ShareOrderLikeInfo>likeList;//赞列表
    LikeListAdapter adapter;//列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_likelist);
        ButterKnife.inject(this);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be read before checkIsMine and getLikeList, which both use it.
        userId = getIntent().getIntExtra("USERID", 0);

        // Passing null gives the adapter an empty list, so the ListView can be attached before any
        // data arrives.
        adapter = new LikeListAdapter(this, null);
        lv.setAdapter(adapter);
        initEvent();
        checkIsMine();
        // Any exception thrown while starting the request is swallowed, so the loading state below
        // is still set up.
        try {
            getLikeList();
        } catch (Exception e) {
        }
        hideLv();
        // The hint controller is built on contentLayout, the container that holds the list.
        mHintViewHelperController = new HintViewHelperController(contentLayout);
        showLoadingBar();
    }

    //判断当前列表是否属于当前登录账号
    private void checkIsMine() {
        // Compares as text: a userId of 42 becomes "42" and must equal the stored logged-in ID
        // exactly; when logged out the flag is always false.
        if ((UserDataUtil.getInstance(this).isLogin())
                && (UserDataUtil.getInstance(this).getUserID().equals(userId+""))) {
            isMine = true;
        }else{
            isMine = false;
        }
    }

    //初始化点击事件
    private void initEvent() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Opens the detail screen of the liked post, using the info ID of the row's item.
                UIHelper.showShareOrderDetailActivity(UserLikeListActivity.this, adapter.getItem(position).getInfoID());
            }
        });
    }

    //访问网络加载赞列表
    private void getLikeList() {

        // Sends the user ID with the logged-in account's app password; the reply arrives through
        // DefaultCallback.
        ShareOrderPostUtil.getUserLikeList(userId,
                UserDataUtil.getInstance(this).getAppPwd(),
                new ShareOrderPostUtil.DefaultCallback(){
                    @Override
                    public void onSuccess(String msg) {
                        // The data is parsed and given to the adapter before the loading bar is
                        // hidden and the list is made visible.
                        loadLikeList(msg);
                        hideLoadingBar();
                        try {
                            showLv();
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        // Each click on the error view shows the loading bar again and repeats the
                        // whole request, so retries are possible any number of times.
                        showNetErrorView(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                getLikeList();
                            }
                        });
                    }
                });
    }

    //解析网络访问返回的数据
    private void loadLikeList(String msg) {
        // Drops the first and last characters of the reply, so a body wrapped as [ {...} ] becomes
        // the single object inside before parsing.
        msg = msg.substring(1, msg.length() - 1);
        ShareOrderLikeListInfo allInfo = JSON.parseObject(msg, ShareOrderLikeListInfo.class);
        // A reply with no infolist becomes an empty list, so the size check below never meets
        // null.
        if (allInfo.getInfolist() == null) {
            likeList = new ArrayList<ShareOrderLikeInfo>();
        } else {
            likeList = allInfo.getInfolist();
        }

        //[{}]
        if ("[{}]".equals(msg)) {
            likeList = null;
        }else if(likeList.size()<1 ){
            likeList = null;
        }

        adapter.setList(likeList);//更新适配器数据
    }

    //显示列表
    private void showLv(){
        lv.setVisibility(View.VISIBLE);
    }

    //隐藏列表
    private void hideLv(){
        lv.setVisibility(View.GONE);
    }

    /**
     * 赞列表适配器
     * ************************************************************************************************************
     */
    class LikeListAdapter extends BaseAdapter{
        Context context;
        List<ShareOrderLikeInfo> list;


        LikeListAdapter(Context context,List<ShareOrderLikeInfo> list) {
            super();
            this.context = context;
            setList(list);
        }

        public void setList(List<ShareOrderLikeInfo> list) {
            if (list == null) {
                this.list = new ArrayList<ShareOrderLikeInfo>();
            } else {
                this.list = list;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ShareOrderLikeInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; the passed-in convertView is not reused.
            convertView = LayoutInflater.from(context).inflate( R.layout.item_user_likelist, null);

            CircleImageView ivHead = (CircleImageView) convertView.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            View tvIsMine = convertView.findViewById(R.id.tv_intro_ismine);
            View tvNotMine = convertView.findViewById(R.id.tv_intro_notmine);
            ImageView ivInfoImage = (ImageView)convertView.findViewById(R.id.iv_good);

            // Every row shows the same intro text, chosen by whether the list belongs to the
            // logged-in account.
            if (isMine) {
                //判断当前点击的头像是否是当前登录账号
                tvIsMine.setVisibility(View.VISIBLE);
                tvNotMine.setVisibility(View.GONE);
            }else {
                tvIsMine.setVisibility(View.GONE);
                tvNotMine.setVisibility(View.VISIBLE);
            }

            ImageLoader.getImageLoader(context).loadImage(getItem(position).getHeadImage(), ivHead);
            ImageLoader.getImageLoader(context).loadImage(getItem(position).getInfoImage(), ivInfoImage);

            String username = getItem(position).getNickName();
            String time = getItem(position).getInfoTime();

            tvUsername.setText(username);
            tvTime.setText(time);
            //设置头像点击事件
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The row's user ID goes through Integer.valueOf; any exception from that
                        // or from opening the screen is caught and reported with a toast.
                        UIHelper.showUserShareOrderListActivity(UserLikeListActivity.this, Integer.valueOf(getItem(position).getUserID()) );
                    } catch (Exception e) {
                        UserLikeListActivity.this.toast("跳转失败");
                    }
                }
            });

            return convertView;
        }

    }

}
