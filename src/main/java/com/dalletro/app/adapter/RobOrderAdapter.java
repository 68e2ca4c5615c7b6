/*
 * Binds each flash-sale goods row: image, name, sold count, current price, struck-through original
 * price, and a bar showing how much of the inventory is sold. setDatas replaces the rows and
 * addDatas appends more; both then refresh the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购商品适配器
 */
public class RobOrderAdapter extends CommonAdapter<GoodsDetail> {

    public RobOrderAdapter(Context context, List<GoodsDetail> datas) {
        super(context, R.layout.adapter_rob_order, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetail item, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // 加载图片
        ImageLoader.getInstance().load(item.getPhotoFirst())
                .placeholder(R.color.color_f5f5f5)
                .centerCrop()
                .crossFade()
                .into(imageView);
        // 商品名称、已抢数量
        holder.setText(R.id.tv_flash_name, item.getGoods_name())
                .setText(R.id.tv_sale_count, "已抢" + item.getGoods_salenum() + "件");
        // 现价、原价
        String curPrice = "¥" + Utils.fmtDprice(item.getGoods_price());
        TextView tvCurPrice = holder.getView(R.id.tv_cur_price);
        tvCurPrice.setText(Utils.setTextViewSomeSize(mContext, curPrice, "¥", 12));
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText("¥" + Utils.fmtDprice(item.getOriginal_price()));
        // The strike-through flag is ORed into the existing paint flags, so flags already set on
        // the paint stay on.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // 进度
        SeekBar seekBar = holder.getView(R.id.sbar_indicator);
        int inventory = item.getGoods_inventory();
        int saleNum = item.getGoods_salenum();
        // Percent sold uses integer division and truncates: 37 sold of 200 in stock gives 3700 /
        // 200 = 18.
        int percent = 0;
        // An inventory of zero or below skips the division and leaves the bar at 0.
        if (inventory > 0) {
            percent = saleNum * 100 / inventory;
        }
        // Padding is cleared so the bar's track fills the whole view.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setMax(100);
        seekBar.setProgress(percent);
    }

    public void addDatas(List<GoodsDetail> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsDetail> datas) {
        // A null list is treated as empty, so clear and addAll leave the adapter with no rows.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
