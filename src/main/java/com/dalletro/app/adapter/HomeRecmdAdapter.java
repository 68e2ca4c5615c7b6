/*
 * Binds recommended-goods cards showing an image, the name, the sales count, and a price whose "¥"
 * part is styled separately. A card also shows up to three tag labels taken from the
 * comma-separated v_label. All labels are reset to hidden before being filled, so a recycled card
 * never shows the previous goods' tags. setDatas and addDatas replace or extend the list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.Goods;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeRecmdAdapter extends CommonAdapter<Goods> {

    public HomeRecmdAdapter(Context context, List<Goods> datas) {
        super(context, R.layout.adapter_home_recommend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Goods bean, int position) {

        ImageView ivGoods = holder.getView(R.id.iv_goods);
        ImageLoader.getInstance().load(bean.getGoods_photo())
                .error(R.drawable.ic_home_menu_default)
                .centerCrop()
                .crossFade()
                .into(ivGoods);

        // The sales count is followed by "人购买", so 25 gives "25人购买".
        holder.setText(R.id.tv_title, bean.getGoods_name())
                .setText(R.id.tv_count, bean.getGoods_salenum() + "人购买");

        final TextView tvPrice = holder.getView(R.id.tv_price);

        List<TextView> labels = new ArrayList<>();
        labels.add(holder.<TextView>getView(R.id.tv_Memory));
        labels.add(holder.<TextView>getView(R.id.tv_Feature));
        labels.add(holder.<TextView>getView(R.id.tv_Three));

        // INVISIBLE rather than GONE keeps each label slot holding its space even when it is
        // empty.
        for (TextView textView : labels) {
            textView.setVisibility(View.INVISIBLE);
        }

        // Only the first three parts reach the three labels. With "A,,C,D" the first label shows
        // A, the second stays hidden, the third shows C, and D is dropped. An empty v_label splits
        // into one empty part, so all three labels stay hidden.
        String[] vLabels = Utils.null2Empty(bean.getV_label()).split(",");
        for (int i = 0; i < vLabels.length; i++) {
            if (i < 3) {
                if (!TextUtils.isEmpty(vLabels[i])) {
                    labels.get(i).setVisibility(View.VISIBLE);
                    labels.get(i).setText(Utils.null2Empty(vLabels[i]));
                } else {
                    labels.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }

        // The price is turned into a string, formatted by Utils.fmtPrice and prefixed with "¥".
        // The "¥" marker and 12 are then handed to setTextViewSomeSize to build the styled text.
        String priceText = "¥" + Utils.fmtPrice(String.valueOf(bean.getGoods_price()));
        tvPrice.setText(Utils.setTextViewSomeSize(mContext, priceText, "¥", 12));
    }

    public void addDatas(List<Goods> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<Goods> datas) {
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
