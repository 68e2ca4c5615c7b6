/*
 * Binds goods that are paid for with money plus points. Each row shows a photo, the name, its
 * feature values, one price line combining amount and points, and a struck-through reference
 * price. setDatas and addDatas replace or extend the list and rebind it.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodsAdapter extends CommonAdapter<GoodsDetail> {

    public IntegralGoodsAdapter(Context context, List<GoodsDetail> datas) {
        super(context, R.layout.adapter_integral_goods, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetail bean, int position) {

        ImageView imageView = holder.getView(R.id.iv_img);
        // The light gray colour shows while the photo loads; no error image is set here.
        ImageLoader.getInstance().load(bean.getPhotoFirst())
                .placeholder(R.color.color_f5f5f5)
                .centerCrop().crossFade()
                .into(imageView);

        holder.setText(R.id.tv_flash_name, bean.getGoods_name())
                .setText(R.id.tv_params, bean.getV_feature_value());

        final TextView tvCurPrice = holder.getView(R.id.tv_cur_price);
        // Amount and points share one line. If fmtDprice gives 9.90 and the score is 200, the line
        // reads "¥ 9.90 + 200"; only the "¥" marker is passed for size-12 styling.
        String curPriceText = "¥ " + Utils.fmtDprice(bean.getGoods_price()) + " + " + bean.getI_score();
        tvCurPrice.setText(Utils.setTextViewSomeSize(mContext, curPriceText, "¥", 12));

        TextView tvOriPrice = holder.getView(R.id.tv_old_price);
        // The reference price goes through the same fmtDprice formatting as the current price, so
        // both read alike.
        tvOriPrice.setText("参考价：¥ " + Utils.fmtDprice(bean.getOriginal_price()));
        // Strike-through is added to the paint's existing flag set.
        tvOriPrice.getPaint().setFlags(tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

    public void addDatas(List<GoodsDetail> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsDetail> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
