/*
 * Sizes the home menu items so that five fit across the screen. The constructor derives an item
 * width and a square icon size from the screen width once. convert applies those sizes to each row
 * before loading the icon and setting the title. setDatas and addDatas replace or extend the list
 * and rebind it.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalletro.app.R;
import com.dalletro.app.model.HomeMenuType;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeHoriTypeAdapter extends CommonAdapter<HomeMenuType> {

    private int lyWidth, imgWidth;

    public HomeHoriTypeAdapter(Context context, List<HomeMenuType> datas) {
        super(context, R.layout.adapter_home_type_item, datas);
        // Screen width minus 54dp is shared by five items with integer division. On a 1080px
        // screen where dp2px(54) is 162, lyWidth is 918/5 = 183; with dp2px(10) at 30, imgWidth is
        // 153.
        lyWidth = (PixelUtils.getScreenWidth(context) - PixelUtils.dp2px(54)) / 5;
        imgWidth = lyWidth - PixelUtils.dp2px(10);
    }

    @Override
    protected void convert(ViewHolder holder, HomeMenuType bean, int position) {

        LinearLayout ly = holder.getView(R.id.ly);
        // The widths are written on every bind, so the layout file's own sizes are overridden for
        // each row.
        ly.getLayoutParams().width = lyWidth;

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Width and height both take imgWidth, so the icon is square before centerCrop fills it.
        ivIcon.getLayoutParams().width = imgWidth;
        ivIcon.getLayoutParams().height = imgWidth;
        ImageLoader.getInstance().load(bean.getImgurl())
                .error(R.drawable.ic_home_menu_default)
                .centerCrop()
                .crossFade()
                .into(ivIcon);

        holder.setText(R.id.tv_name, bean.getTitle());
    }

    public void addDatas(List<HomeMenuType> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<HomeMenuType> datas) {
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
