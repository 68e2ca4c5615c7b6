/*
 * Renders the cart as one row per store, each with a nested ShopCartChildAdapter listing that
 * store's skus. Child events flow up through here. A sku checkbox click sets the sku's flag,
 * recomputes the store's flag and asks OnItemMoneyClickListener to recompute totals; the quantity
 * buttons change the sku's i_num first. Store-level actions go to ShopCartGroupListener: group
 * check, coupons and clearing disabled items. removeChecked deletes checked stores or skus from
 * the shared list. Both listeners must be set before the first click, because the handlers call
 * them directly.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.listener.OnItemMoneyClickListener;
import com.dalletro.app.listener.ShopCartAddDelListenter;
import com.dalletro.app.listener.ShopCartChildListener;
import com.dalletro.app.listener.ShopCartGroupListener;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AdaptHeightListView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 购物车列表适配器
 */
public class ShopCartAdapter extends CommonAdapter<CartInfo> {

    private ShopCartGroupListener shopCartGroupListener = null;//自定义的接口 group
    private OnItemMoneyClickListener onItemMoneyClickListener = null;// 计算的接口

    private Context context;
    /**
     * The constructor's list. Every handler reads and edits store and sku state in it by index.
     */
    private List<CartInfo> list;

    /**
     * Reassigned on every bind, so it refers to the child adapter of the row bound last.
     */
    public ShopCartChildAdapter listBaseAdapter;
    /**
     * Holds the result of the all-skus-checked test in onChildCheck between calls.
     */
    public boolean isCheck = false;

    public ShopCartAdapter(Context context, List<CartInfo> datas) {
        super(context, R.layout.adapter_shop_cart_group_item, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, CartInfo item, final int position) {
        final CartInfo cartInfo = list.get(position);
        // 商店名字
        holder.setText(R.id.tv_shop_name, cartInfo.getStore_name());
        // 选择框
        final CheckBox cbGroup = holder.getView(R.id.cb_group);
        cbGroup.setChecked(cartInfo.ischeck());
        // logo
        ImageView ivLogo = holder.getView(R.id.iv_shop_cover);
        ImageLoader.getInstance().load(cartInfo.getStore_logo())
                .error(R.drawable.ic_home_menu_default)
                .crossFade()
                .centerInside()
                .into(ivLogo);
        // 商品列表
        final AdaptHeightListView listView = holder.getView(R.id.lv_child);
        // A new child adapter is built on every bind. It carries the store index, so its callbacks
        // can say which store they belong to.
        listBaseAdapter = new ShopCartChildAdapter(context, position, list.get(position).getSkus());
        listView.setAdapter(listBaseAdapter);
        listView.setFocusableInTouchMode(false);
        listView.requestFocus();
        // group选择框点击事件
        cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCartGroupListener.onGroupCheckClick(cbGroup.isChecked(), v, position);
            }
        });
        // 点击商店名字
        holder.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartInfo != null) {
                    ShopDetailActivity.go(mContext, cartInfo.getStore_id());
                }
            }
        });
        // 设置领取优惠券点击事件
        TextView tvGetCoupons = holder.getView(R.id.tv_get_coupons);
        tvGetCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartInfo != null) {
                    shopCartGroupListener.onGroupCouponsClick(cartInfo.getStore_id());
                }
            }
        });
        // 设置清除失效商品点击事件
        TextView clearDisable = holder.getView(R.id.tv_clear_disable);
        clearDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the id of every sku in the store, each followed by a comma: skus with ids
                // 5 and 9 give "5,9,".
                String ids = "";
                for (CartInfo.SkusBean skusBean : cartInfo.getSkus()) {
                    ids = ids + skusBean.getId() + ",";
                }
                shopCartGroupListener.onGroupClearClisk(ids);
            }
        });
        // 判断如果是失效店铺
        if (cartInfo.isDisable()) {
            cbGroup.setVisibility(View.INVISIBLE);
            clearDisable.setVisibility(View.VISIBLE);
            tvGetCoupons.setVisibility(View.GONE);
        } else {
            cbGroup.setVisibility(View.VISIBLE);
            clearDisable.setVisibility(View.GONE);
            tvGetCoupons.setVisibility(View.VISIBLE);
        }

        listBaseAdapter.setShopCartChildListener(new ShopCartChildListener() {
            @Override
            public void onChildCheck(boolean isChecked, View v, int groupPosition, int childPosition) {
                // groupPosition is the store index and childPosition is the sku index within that store.
                list.get(groupPosition).getSkus().get(childPosition).setIscheck(isChecked);//点击时判断 当点击时 子相更新父 和父对应的子
                // A store with only one sku acts like the store checkbox, so its state is passed
                // on as a group check.
                int count = list.get(groupPosition).getSkus().size();
                if (count == 1) {
                    shopCartGroupListener.onGroupCheckClick(isChecked, v, groupPosition);
                } else {
                    // The loop stops with false at the first unchecked sku and ends with true only
                    // if all are checked. For checked, unchecked, checked it stops at index 1, so
                    // the store is unchecked.
                    for (int j = 0; j < count; j++) {
                        if (!list.get(groupPosition).getSkus().get(j).ischeck()) {//有子未选中 父不选中
                            isCheck = false;
                            break;
                        } else {
                            isCheck = true;
                        }
                    }
                    list.get(groupPosition).setIscheck(isCheck);
                    onItemMoneyClickListener.onItemClick(v, groupPosition);// 接口计算金额
                    // The full refresh redraws the store checkbox and rebuilds each child list
                    // with the new flags.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(int id) {
                onItemMoneyClickListener.onItemLongClick(id);
            }
        });
        listBaseAdapter.setShopCartAddDelListenter(new ShopCartAddDelListenter() {

            @Override
            public void onAddDelClick(View v, int type, int position,
                                      int childPosition, int mount) {
                // Type 1 is reduce and any other value adds, matching the 1 and 2 sent by
                // ShopCartChildAdapter. mount is the shown quantity: reducing 3 stores 2 and
                // adding 3 stores 4. Reducing 1 changes nothing, so the quantity never drops below
                // 1 here.
                if (type == 1) {
                    if (mount > 1) {
                        list.get(position).getSkus().get(childPosition).setI_num(mount - 1);
                        notifyDataSetChanged();
                    }
                } else {
                    list.get(position).getSkus().get(childPosition).setI_num(mount + 1);
                    notifyDataSetChanged();
                }
                // Totals are recomputed even when a reduce at 1 changed nothing.
                onItemMoneyClickListener.onItemClick(v, position);// 接口计算金额
            }
        });
    }

    public void setShopCartGroupListener(ShopCartGroupListener shopCartGroupListener) {
        this.shopCartGroupListener = shopCartGroupListener;
    }

    public void setOnItemMoneyClickListener(OnItemMoneyClickListener onItemMoneyClickListener) {
        this.onItemMoneyClickListener = onItemMoneyClickListener;
    }

    /**
     * 删除选中的group 或 child
     */
    public void removeChecked() {
        CartInfo group;
        // Walks stores from the end, so removing index i does not shift stores not yet visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            group = list.get(i);
            if (group.ischeck()) {// 整组删除
                list.remove(i);
                notifyItemRemoved(i);
                // Rebinding from i onward refreshes the position captured by the listeners of each
                // later row.
                notifyItemRangeChanged(i, list.size());
            } else {
                // 删除组中选中的 child
                for (int j = list.get(i).getSkus().size() - 1; j >= 0; j--) {
                    if (list.get(i).getSkus().get(j).ischeck()) {
                        list.get(i).getSkus().remove(j);
                        notifyItemChanged(i);
                        notifyItemRangeChanged(i, list.size());
                    }

                }
            }
        }
    }
}
