/*
 * Shows order coupons as rows with a name and a checkbox, and at most one row is checked at a
 * time. If a coupon has been selected, the row whose id matches it is checked. Otherwise the first
 * row is checked as the default. Setting the selection rebinds every row so the checkbox states
 * change together.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsCoupon;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderCouponAdapter extends CommonAdapter<GoodsCoupon>{

    /**
     * This stays null until setSelectBean is called. Before that, getSelectBean returns null even
     * though the first row looks checked.
     */
    private GoodsCoupon selectBean;

    public ChooseOrderCouponAdapter(Context context, List<GoodsCoupon> data) {
        super(context, R.layout.adapter_choose_order_coupon, data);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsCoupon bean, int position) {
        holder.setText(R.id.tv_name,bean.getCouponname());
        CheckBox checkBox = holder.getView(R.id.cb_status);
        // Every branch sets the checkbox explicitly, so a recycled row never keeps the checked
        // state of the row it showed before.
        if (selectBean != null){
            // Rows are matched by id, not by object, so a coupon from a reloaded list still
            // matches the saved selection.
            if (selectBean.getId() == bean.getId()){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }else{
            // With no selection, only position 0 is checked. An empty list has no rows and so
            // shows no check.
            if (position == 0){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }
    }

    public void addDatas(List<GoodsCoupon> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<GoodsCoupon> newDatas) {
        newDatas = newDatas == null ? new ArrayList<GoodsCoupon>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public GoodsCoupon getSelectBean() {
        return selectBean;
    }

    /**
     * Passing null brings back the default check on the first row.
     */
    public void setSelectBean(GoodsCoupon selectBean) {
        this.selectBean = selectBean;
        notifyDataSetChanged();
    }
}
