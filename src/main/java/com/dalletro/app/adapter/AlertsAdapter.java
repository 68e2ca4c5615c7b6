/*
 * Binds Alerts items to rows that show a cover image, a title and a formatted creation time. The
 * list can be replaced with setDatas or extended with addDatas, and both rebind the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.Alerts;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AlertsAdapter extends CommonAdapter<Alerts>{

    public AlertsAdapter(Context context, List<Alerts> data) {
        super(context, R.layout.adapter_alerts, data);
    }

    @Override
    protected void convert(ViewHolder holder, Alerts bean, int position) {
        ImageView view = holder.getView(R.id.iv_cover);
        // If the cover fails to load, the default menu drawable is shown instead. A successful
        // image is cropped to fill the view and fades in.
        ImageLoader.getInstance().load(bean.getV_contentpic())
                .error(R.drawable.ic_home_menu_default).centerCrop().crossFade().into(view);
        // The creation timestamp is formatted with the date-plus-hour-minute pattern from
        // TimesUtils.
        holder.setText(R.id.tv_title,bean.getV_title())
                .setText(R.id.tv_date, TimesUtils.getTime(bean.getL_createtime(),TimesUtils.YYYYMMDD_HHMM));
    }

    /**
     * Items are appended to the adapter's own list, and then every row is rebound.
     */
    public void addDatas(List<Alerts> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<Alerts> newDatas) {
        // Passing null clears the list instead of failing.
        newDatas = newDatas == null ? new ArrayList<Alerts>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * The id is just the position, so a row's id changes whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
