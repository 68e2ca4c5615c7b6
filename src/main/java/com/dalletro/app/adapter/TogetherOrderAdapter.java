/*
 * Binds goods entries into rows through CommonAdapter, showing the first photo, the name, the
 * current price with a smaller "¥" sign, and the original price struck through. Both prices pass
 * through Utils.fmtDprice. addDatas appends to the list, setDatas replaces its contents in place,
 * and each one redraws the whole list.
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

public class TogetherOrderAdapter extends CommonAdapter<GoodsDetail> {

    public TogetherOrderAdapter(Context context, List<GoodsDetail> datas) {
        super(context, R.layout.adapter_together_order, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetail data, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        // A light grey colour fills the image view until the photo loads.
        ImageLoader.getInstance().load(data.getPhotoFirst()).placeholder(R.color.color_f5f5f5).
                centerCrop().crossFade().into(ivImg);
        holder.setText(R.id.tv_flash_name, data.getGoods_name());

        String curPriceStr = "¥" + Utils.fmtDprice(data.getGoods_price());
        TextView tvCurPrice = holder.getView(R.id.tv_cur_price);
        // Only the "¥" prefix is drawn at size 12; the number keeps the view's own size.
        tvCurPrice.setText(Utils.setTextViewSomeSize(mContext, curPriceStr, "¥", 12));

        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText("¥" + Utils.fmtDprice(data.getOriginal_price()));
        // Strike-through is added to the paint's existing flags, keeping the others set.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void addDatas(List<GoodsDetail> datas) {
        // Appends to the list held by CommonAdapter; null throws from addAll.
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list, so the call then just empties the rows.
     */
    public void setDatas(List<GoodsDetail> datas) {
        if (datas == null) {
            datas = new ArrayList<GoodsDetail>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

}
