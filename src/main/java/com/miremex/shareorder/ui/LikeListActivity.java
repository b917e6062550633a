/*
 * Shows who liked a given share order, one avatar and nickname per row. onCreate binds the views,
 * reads the share order id, attaches an empty adapter and starts getLikeList. On success the raw
 * response text goes to loadLikeList, which parses it as a JSON array and hands the rows to the
 * adapter. Tapping a row opens that user's share-order list. There is no loading or retry view
 * here; a failed request only shows a toast.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;
import com.miremex.shareorder.net.GetShareOrderLikeListBySSID;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity extends BaseActivity {

    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.btn_return)
    View btnReturn;

    /**
     * Share order id from the SSID extra, 0 if the extra is absent.
     */
    int ssid;
    LikeListAdapter adapter;

    /**
     * Holds the last parsed list, even when the adapter is given none.
     */
    List<ShareOrderLikeListInfo.ShareOrderLikeInfo> likeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likelist);
        ButterKnife.inject(this);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeListActivity.this.finish();
            }
        });

        ssid = getIntent().getIntExtra("SSID", 0);
        adapter = new LikeListAdapter(this, null);
        lv.setAdapter(adapter);
        // Positions match the adapter's list, so getItem(position) is the tapped liker.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showUserShareOrderListActivity(LikeListActivity.this, adapter.getItem(position).getUserID());
            }
        });

        getLikeList();

    }

    /**
     * 获取点赞列表
     */
    private void getLikeList() {

        // Sends ssid along with fixed arguments; the callback receives the response body as a
        // string.
        GetShareOrderLikeListBySSID.getInstance().getItemUseOkHttp(ssid, 0, 2000, 3, 1,
                new GetShareOrderLikeListBySSID.GetShareOrderLikeListCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        loadLikeList(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast("获取点赞错误");
                    }
                });
    }

    private void loadLikeList(String s) {
        // fastjson maps each array element to a ShareOrderLikeInfo; a null result is replaced by
        // an empty list below.
        List<ShareOrderLikeListInfo.ShareOrderLikeInfo> list = JSON.parseArray(
                s, ShareOrderLikeListInfo.ShareOrderLikeInfo.class);
        log("like list 解析结果: " + list);

        if (list == null) {
            list = new ArrayList<>();
        }
        likeList = list;
        // "[{}]" parses to one entry with no fields set, which would show as a blank row; it and
        // an empty array both clear the adapter instead.
        if ("[{}]".equals(s)) {
            list = null;
        } else if (list.size() < 1) {
            list = null;
        }

        adapter.setList(list);

    }


    class LikeListAdapter extends BaseAdapter {
        List<ShareOrderLikeListInfo.ShareOrderLikeInfo> list;
        Context context;

        LikeListAdapter(Context context, List<ShareOrderLikeListInfo.ShareOrderLikeInfo> list) {
            this.context = context;
            setList(list);
        }

        /**
         * Null becomes a new empty list, so getCount never sees null, and the ListView is told to
         * redraw.
         */
        public void setList(List<ShareOrderLikeListInfo.ShareOrderLikeInfo> list) {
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
        public ShareOrderLikeListInfo.ShareOrderLikeInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and has no click handler of its own; taps go to
            // the list's item click listener.
            View view = LayoutInflater.from(context).inflate(R.layout.item_likelist, null);
            CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            ImageLoader.getImageLoader(context).loadImage(getItem(position).getHeadImage(), ivHead);
            tvUsername.setText(getItem(position).getNickName());
            return view;
        }
    }
}
