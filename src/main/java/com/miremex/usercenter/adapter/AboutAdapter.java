/*
 * Adapter for the about list. It keeps the caller's AboutModel list and shows each item's menu
 * name in a row inflated from item_about. The row's root view is cast straight to a TextView.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AboutModel;

import java.util.ArrayList;

/**
 * 关于页的列表：每行是一项的名字
 */
public class AboutAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's own list is stored, not a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    private ArrayList<AboutModel> list;

    public AboutAdapter(Context context, ArrayList<AboutModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AboutModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; attachToRoot is false
        // because the list attaches rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_about, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getMenuName());
        return convertView;
    }
}
