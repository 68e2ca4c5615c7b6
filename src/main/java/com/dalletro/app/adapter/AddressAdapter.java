/*
 * Shows a list of Meizi items as one-line rows in which exactly one position is highlighted. The
 * highlight depends only on the stored selected position, not on the items, and it starts at the
 * first row. Each method that changes the data or the selection calls notifyDataSetChanged, so
 * every visible row is bound again.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.model.Meizi;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends CommonAdapter<Meizi> {

    /**
     * This is an index into the list, not an item. It stays the same when the data is replaced or
     * extended, so the same position stays highlighted.
     */
    private int selectPosition = 0;

    public AddressAdapter(Context context, List<Meizi> data) {
        super(context, R.layout.adapter_category_left, data);
    }

    @Override
    protected void convert(ViewHolder holder, Meizi bean, int position) {
        // Every row gets the same fixed label. The bound item's fields are not read here.
        holder.setText(R.id.tv_name,"美妆个性");
        View indicator = holder.getView(R.id.v_indicator);
        // Both branches set the indicator and the background. A recycled row that was highlighted
        // earlier is then reset when it is bound to an unselected position.
        if (position == selectPosition){
            indicator.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.white);
        }else{
            indicator.setVisibility(View.INVISIBLE);
            holder.getConvertView().setBackground(null);
        }
    }

    /**
     * New items are appended after the current ones and the whole list is rebound, so the existing
     * selection index is kept.
     */
    public void addDatas(List<Meizi> result){
        int start = getDatas().size();
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<Meizi> newDatas) {
        // A null list counts as empty, so the current items are cleared and nothing is added.
        newDatas = newDatas == null ? new ArrayList<Meizi>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }
    public void setSelectPosition(int pos) {
        this.selectPosition = pos;
        notifyDataSetChanged();
    }
}
