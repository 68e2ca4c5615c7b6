/*
 * Binds product reviews. Each GoodsEvaluation gives a round avatar, the nickname, one line joining
 * the review time with the chosen product attributes, and the review text. setDatas replaces the
 * rows and addDatas appends a further batch; both rebind the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsEvaluation;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluationAdapter extends CommonAdapter<GoodsEvaluation> {

    public GoodsEvaluationAdapter(Context context, List<GoodsEvaluation> datas) {
        super(context, R.layout.adapter_goods_evaluation, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsEvaluation bean, final int position) {

        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // The avatar is center-cropped and then clipped to a circle. A failed load shows the
        // default menu icon instead.
        ImageLoader.getInstance().load(bean.getPhoto_tx())
                .error(R.drawable.ic_home_menu_default)
                .centerCrop().circle().crossFade()
                .into(ivAvatar);

        // The parts are joined with no separator, so a time T and attributes "Red" give
        // "TRed(所选商品属性)".
        String dateFeature = bean.getAddTime() + bean.getV_feature() + "(所选商品属性)";

        holder.setText(R.id.tv_name, bean.getNickname())
                .setText(R.id.tv_date_and_suk, dateFeature)
                .setText(R.id.tv_eval_desc, bean.getEvaluate_info());
    }

    public void addDatas(List<GoodsEvaluation> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsEvaluation> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Ids are the row positions, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
