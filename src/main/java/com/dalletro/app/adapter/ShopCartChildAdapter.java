/*
 * Lists one store's skus inside a cart row, binding name, price, quantity, spec text and image,
 * and switching between active and disabled layouts by i_status. It keeps no cart logic. Checkbox
 * clicks and long presses go to ShopCartChildListener, and quantity buttons go to
 * ShopCartAddDelListenter together with the store index from the constructor. Spec taps and
 * quantity changes are also posted on the default EventBus. Both listeners must be set before the
 * user taps, since the handlers call them without checks.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.event.CartNumChangeEvent;
import com.dalletro.app.event.ShowSkuInfoEvent;
import com.dalletro.app.listener.ShopCartAddDelListenter;
import com.dalletro.app.listener.ShopCartChildListener;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.utils.imageloader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车 子 adpter
 */
public class ShopCartChildAdapter extends BaseAdapter {

    private List<CartInfo.SkusBean> list;
    private LayoutInflater layoutInflater;
    private ShopCartChildListener shopCartChildListener = null;//自定义的接口 child

    private Context mContext;
    private int groupPosition;
    private ShopCartAddDelListenter shopCartAddDelListenter = null;

    /**
     * Lists one store's skus. position is that store's index in the parent list and is reported
     * back as groupPosition in every callback.
     */
    public ShopCartChildAdapter(Context context, int position, List<CartInfo.SkusBean> skus) {
        groupPosition = position;
        layoutInflater = LayoutInflater.from(context);
        list = skus;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The row count is the store's sku count. getItemId returns the position, so ids shift
        // when skus are removed.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root means layout attributes on the row's root element get no
            // parent layout params.
            convertView = layoutInflater.inflate(R.layout.adapter_shop_cart_child_item, null);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CartInfo.SkusBean bean = list.get(position);
        // A recycled holder keeps the index it was created with, so the current position is
        // written back before any click reads it.
        holder.position = position;
        // 选择框
        holder.cbChild.setChecked(bean.ischeck());
        holder.tvChildName.setText(bean.getV_name());
        holder.tvPrice.setText(("¥ " + bean.getN_price()));
        holder.tvNum.setText(("" + bean.getI_num()));
        holder.tvParams.setText(bean.getV_feature_value());
        // 判断是否失效 or 上下架
        if (bean.getI_status() == 1) {
            holder.cbChild.setVisibility(View.VISIBLE);
            holder.tvDisable.setVisibility(View.GONE);
            holder.tvDisableDesc.setVisibility(View.GONE);
            holder.lyEnable.setVisibility(View.VISIBLE);
            // 点击规格
            holder.tvParams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole bean is posted, so subscribers get the sku itself rather than an
                    // index.
                    EventBus.getDefault().post(new ShowSkuInfoEvent(bean));
                }
            });
        } else {
            holder.cbChild.setVisibility(View.GONE);
            holder.tvDisable.setVisibility(View.VISIBLE);
            holder.tvDisableDesc.setVisibility(View.VISIBLE);
            holder.lyEnable.setVisibility(View.GONE);
        }
        // 图片
        String url = bean.getV_img_url();
        ImageLoader.getInstance().load(url)
                .error(R.drawable.ic_home_menu_default)
                .crossFade()
                .centerInside()
                .into(holder.imageView);

        // child选择框点击事件
        final ViewHolder viewHolder = holder;
        holder.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCartChildListener.onChildCheck(viewHolder.cbChild.isChecked(), v, groupPosition, position);
            }
        });
        // 点击商品跳转
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens goods detail by the sku's goods_id, not by its cart id.
                GoodsDetailActivity.go(mContext, bean.getGoods_id());
            }
        });

        holder.lyRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                shopCartChildListener.onLongClick(bean.getId());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        return convertView;
    }

    public void setShopCartChildListener(ShopCartChildListener shopCartChildListener) {
        this.shopCartChildListener = shopCartChildListener;
    }

    public void setShopCartAddDelListenter(ShopCartAddDelListenter shopCartAddDelListenter) {
        this.shopCartAddDelListenter = shopCartAddDelListenter;
    }

    /**
     * Holds the row views and the index of the sku shown. It handles both quantity buttons itself,
     * registered once when the row is inflated.
     */
    class ViewHolder implements View.OnClickListener {
        /**
         * Rewritten by getView on every bind. onClick uses it to find the sku and to report
         * childPosition.
         */
        private int position;

        public TextView tvChildName;
        public CheckBox cbChild;
        public TextView tvPrice;
        private TextView tvParams;
        private LinearLayout lyRight;
        private TextView tvDisable;
        private TextView tvDisableDesc;
        private LinearLayout lyEnable;
        public ImageView imageView;

        private Button btnAdd;
        private TextView tvNum;
        private Button btnReduce;

        public ViewHolder(View convertView, int p) {
            position = p;
            tvChildName = convertView.findViewById(R.id.tv_child_name);
            cbChild = convertView.findViewById(R.id.cb_child);
            tvPrice = convertView.findViewById(R.id.tv_child_price);
            tvParams = convertView.findViewById(R.id.tv_child_params);
            lyRight = convertView.findViewById(R.id.ly_right);
            tvDisable = convertView.findViewById(R.id.tv_disable);
            tvDisableDesc = convertView.findViewById(R.id.tv_disable_desc);
            lyEnable = convertView.findViewById(R.id.ly_enable);
            imageView = convertView.findViewById(R.id.iv_child_image);

            btnAdd = convertView.findViewById(R.id.btn_add);
            btnAdd.setOnClickListener(this);
            tvNum = convertView.findViewById(R.id.tv_num);
            btnReduce = convertView.findViewById(R.id.btn_reduce);
            btnReduce.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CartInfo.SkusBean skusBean = list.get(position);
            // The quantity is read from the displayed text rather than the bean, so tvNum must
            // hold a plain integer, as getView writes it.
            int currCount = Integer.parseInt(tvNum.getText().toString());
            switch (view.getId()) {
                case R.id.btn_add: // 点击增加
                    // Add posts true with the count before the change and passes type 2; reduce
                    // posts false and passes type 1. With 3 shown, both receive 3, and
                    // ShopCartAdapter then stores 4 or 2.
                    EventBus.getDefault().post(new CartNumChangeEvent(true, currCount, skusBean));
                    shopCartAddDelListenter.onAddDelClick(view, 2, groupPosition, position, Integer.valueOf(tvNum.getText().toString()));
                    break;
                case R.id.btn_reduce: // 点击减少
                    EventBus.getDefault().post(new CartNumChangeEvent(false, currCount, skusBean));
                    shopCartAddDelListenter.onAddDelClick(view, 1, groupPosition, position, Integer.valueOf(tvNum.getText().toString()));
                    break;
            }
        }
    }
}
