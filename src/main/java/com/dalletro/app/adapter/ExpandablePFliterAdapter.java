/*
 * Drives a product-list filter panel. Title rows show a group name, and each item row hosts a
 * nested three-column grid of selectable options taken from PListFilterMsgItem.listMs. The inner
 * adapter draws each option as selected or not from its isSelect flag and flips that flag on tap.
 * Selection state therefore lives in the model objects and survives the grid being rebuilt on
 * rebind.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalletro.app.R;
import com.dalletro.app.model.PListFilterMsg;
import com.dalletro.app.model.PListFilterMsgItem;
import com.dalletro.app.model.PListFilterMsgSunItem;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表筛选数据适配器
 */
public class ExpandablePFliterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    final int TYPE_TITLE = 0;
    final int TYPE_ITEM = 1;

    public ExpandablePFliterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.adapter_p_list_filter_title);  //一级目录
        addItemType(TYPE_ITEM, R.layout.adapter_p_list_filter_item); //二级目录
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:  //一级目录
                PListFilterMsg itemTitle = (PListFilterMsg) item;
                holder.setText(R.id.tv_Title, Utils.null2Empty(itemTitle.v_classname));
                break;
            case TYPE_ITEM: //二级目录
                PListFilterMsgItem itemItem = (PListFilterMsgItem) item;
                RecyclerView rclv_Sun = holder.getView(R.id.rclv_Sun);
                // A new grid layout manager and inner adapter are created on every bind, so a
                // recycled row always shows the options of the item now bound to it.
                rclv_Sun.setLayoutManager(new GridLayoutManager(mContext, 3));
                PListFilterSunAdapter pListFilterSunAdapter = new PListFilterSunAdapter(mContext, itemItem.listMs);
                rclv_Sun.setAdapter(pListFilterSunAdapter);
                break;
        }
    }


    public class PListFilterSunAdapter extends CommonAdapter<PListFilterMsgSunItem> {

        public PListFilterSunAdapter(Context context, List<PListFilterMsgSunItem> datas) {
            super(context, R.layout.adapter_p_list_filter_sun_list_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PListFilterMsgSunItem bean, int position) {
            TextView tv_Name = holder.getView(R.id.tv_Name);
            tv_Name.setText(Utils.null2Empty(bean.strMsg));
            // Both branches set colour, background and centering, so a recycled option view never
            // keeps the look of its previous item.
            if (bean.isSelect) {
                tv_Name.setTextColor(Color.parseColor("#eb1919"));
                tv_Name.setBackgroundResource(R.drawable.ic_p_list_nor_red);
                tv_Name.setGravity(Gravity.CENTER);
            } else {
                tv_Name.setTextColor(Color.parseColor("#666666"));
                tv_Name.setBackgroundResource(R.drawable.ic_p_list_nor_gray);
                tv_Name.setGravity(Gravity.CENTER);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is changed on the shared model object and the whole grid is
                    // redrawn. Options toggle independently, so several in one group can be
                    // selected at once.
                    bean.isSelect = !bean.isSelect;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an option's id changes if the list shifts.
            return position;
        }

        /**
         * Appends without a null check, unlike setDatas, and redraws every row.
         */
        public void addDatas(List<PListFilterMsgSunItem> data) {
            getDatas().addAll(data);
            notifyDataSetChanged();
        }

        public void setDatas(List<PListFilterMsgSunItem> data) {
            // A null list is treated as empty, so the grid is cleared rather than failing.
            if (data == null) data = new ArrayList<>();
            mDatas.clear();
            mDatas.addAll(data);
            notifyDataSetChanged();
        }
    }

}
