/*
 * Draws a shipment tracking timeline. Each LogisticsMsg shows its remark and its datetime
 * reformatted as month-day above hour-minute. The status given at construction decides whether
 * convert sets the timeline marker and connector line. The row's position is compared with the
 * list size to find the final entry.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.LogisticsMsg;
import com.dalletro.app.utils.TimesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LogisticsMsgAdapter extends CommonAdapter<LogisticsMsg> {
    /**
     * convert checks only for the value "1"; any other value leaves the marker image and the line
     * untouched.
     */
    private String status;

    public LogisticsMsgAdapter(Context context, List<LogisticsMsg> datas, String status) {
        super(context, R.layout.adapter_logistics_msg, datas);
        this.status = status;
    }

    @Override
    protected void convert(ViewHolder holder, LogisticsMsg bean, int position) {

        ImageView ivStatus = holder.getView(R.id.iv_status);
        if ("1".equals(status)){
            // With status "1", the last row gets the index icon and no connecting line because
            // nothing follows it. Every other row gets a gray dot and a visible line; with four
            // entries, position 3 is the one marked.
            if (position == getDatas().size() -1){
                ivStatus.setImageResource(R.drawable.ic_logistics_index);
                holder.setVisible(R.id.line , false);
            } else {
                ivStatus.setImageResource(R.drawable.shape_point_gray);
                holder.setVisible(R.id.line , true);
            }
        }

        TextView tvStatus = holder.getView(R.id.tv_msg);
        tvStatus.setText(bean.getRemark());

        // The datetime string is parsed with TimesUtils.DEFAULT_DATE_FORMAT into a long, then
        // printed with "MM-dd\nHH:mm", which puts the date and the time on two lines.
        holder.setText(R.id.tv_time, TimesUtils.getTime(TimesUtils.getLongTime(bean.getDatetime(), TimesUtils.DEFAULT_DATE_FORMAT), new SimpleDateFormat("MM-dd\nHH:mm")));

    }

    /**
     * Appending shifts the last position, so notifyDataSetChanged rebinds the row that used to be
     * last and it loses the end marker.
     */
    public void addDatas(List<LogisticsMsg> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<LogisticsMsg> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
