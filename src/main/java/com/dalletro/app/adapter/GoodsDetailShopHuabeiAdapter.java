/*
 * Shows a shop's installment options as a single-choice list. convert prints each HuabeiBean's
 * amount and period count, and paints the row selected or unselected from its isSelect flag. A tap
 * on any row moves that flag to the tapped bean and rebinds every row. The choice lives only in
 * the beans' isSelect fields, so a caller reads the chosen option back from the data list.
 * setDatas refills the list and addDatas appends to it.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 店铺详情花呗分期
 */
public class GoodsDetailShopHuabeiAdapter extends CommonAdapter<HuabeiBean> {

    public GoodsDetailShopHuabeiAdapter(Context context, List<HuabeiBean> datas) {
        super(context, R.layout.adapter_goods_detail_shop_huabei, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HuabeiBean bean, int position) {

        final TextView tvDescription = holder.getView(R.id.tv_Description);
        final TextView tvNor = holder.getView(R.id.tv_Nor);
        // The text is the amount, "*", the count and "期". With prinAndFee "100.50" and payNum "3"
        // it reads "¥100.50*3期".
        tvDescription.setText("¥" + Utils.null2Empty(bean.prinAndFee) + "*" + Utils.null2Empty(bean.payNum) + "期");

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the look of the item it showed before.
        if (bean.isSelect) {
            holder.getConvertView().setBackgroundResource(R.drawable.bg_huabei_fenqi_selected);
            tvDescription.setTextColor(Color.parseColor("#ffffffff"));
            tvNor.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            holder.getConvertView().setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
            tvDescription.setTextColor(Color.parseColor("#ff333333"));
            tvNor.setTextColor(Color.parseColor("#ff949494"));
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this one keeps at most one option selected.
                // Tapping the row that is already selected leaves it selected.
                for (HuabeiBean hb : getDatas()) {
                    hb.isSelect = false;
                }
                bean.isSelect = true;
                notifyDataSetChanged();
            }
        });
    }

    public void addDatas(List<HuabeiBean> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list is cleared and refilled from datas, and a null argument leaves it
     * empty. A full notifyDataSetChanged then redraws every row.
     */
    public void setDatas(List<HuabeiBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
