/*
 * Shows system messages with title, formatted creation time and content, plus a red unread dot for
 * any message whose status is not 1. setDatas replaces the list and addDatas appends more; both
 * refresh every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.model.SysMessage;
import com.dalletro.app.utils.TimesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息adapter
 */
public class SysMessageAdapter extends CommonAdapter<SysMessage> {

    public SysMessageAdapter(Context context, List<SysMessage> datas) {
        super(context, R.layout.adapter_sys_message, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SysMessage item, int position) {
        holder.setText(R.id.tv_title, item.getV_title())
                .setText(R.id.tv_date, TimesUtils.getTime(item.getL_createtime()))
                .setText(R.id.tv_content, item.getV_content());

        View redView = holder.getView(R.id.red_view);

        // The dot's visibility is set in both branches, because recycled rows would otherwise keep
        // the previous message's state.
        if (item.getI_status() == 1) { // 已读
            redView.setVisibility(View.GONE);
        } else {
            redView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when messages are inserted or removed.
        return position;
    }

    public void addDatas(List<SysMessage> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<SysMessage> datas) {
        if (datas == null) {
            // A null list is treated as empty, so clear and addAll leave no rows.
            datas = new ArrayList<>();
        }

        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
