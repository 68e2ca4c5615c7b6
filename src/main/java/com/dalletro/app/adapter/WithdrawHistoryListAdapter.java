/*
 * Binds withdrawal records into rows, showing the amount, the order count, the status text, a
 * coloured title bar and the date. The amount and the count each get a unit suffix drawn at size
 * 12 in grey. The integer flag chooses both the bar colour and the status text. addDatas appends
 * to the list, setDatas replaces its contents in place.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.WithdrawHistory;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryListAdapter extends CommonAdapter<WithdrawHistory> {

    public WithdrawHistoryListAdapter(Context context, List<WithdrawHistory> datas) {
        super(context, R.layout.adapter_withdraw_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawHistory data, int position) {
        LinearLayout lyTitle = holder.getView(R.id.ly_title);
        TextView tvFee = holder.getView(R.id.tv_fee);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvStatus = holder.getView(R.id.tv_status);

        // A txmoney of 100 gives "100 元", and setTextViewSizeColor restyles only the "元" part.
        String strFee = data.getTxmoney() + " 元";
        tvFee.setText(Utils.setTextViewSizeColor(mContext, strFee, "元", 12, R.color.color_666666));
        String strCount = data.getNumber() + " 单";
        tvCount.setText(Utils.setTextViewSizeColor(mContext, strCount, "单", 12, R.color.color_666666));

        // Only flag 4 gets the color_authing bar; every other value, including an unknown one,
        // gets grey.
        int flag = data.getFlag();
        if (flag == 4) {
            lyTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_authing));
        } else {
            lyTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_979898));
        }

        // Flags 2 and 3 show the same status; any value outside 1 to 5 sets no status text here.
        if (flag == 1) {
            tvStatus.setText("审核中");
        }else if(flag == 2){
            tvStatus.setText("待打款");
        }else if(flag == 3){
            tvStatus.setText("待打款");
        }else if(flag == 4){
            tvStatus.setText("提现成功");
        }else if(flag == 5){
            tvStatus.setText("审核失败");
        }

        holder.setText(R.id.tv_date, data.getAddtime());
    }

    public void addDatas(List<WithdrawHistory> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<WithdrawHistory> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Clears and refills the existing list so references to it stay valid.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position.
        return position;
    }

}
