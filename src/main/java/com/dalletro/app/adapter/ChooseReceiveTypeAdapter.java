/*
 * Binds a list of id/name options to rows that show a name and a checkbox. Each bind decides the
 * check state by comparing the row's id with the held selection. Until a selection is set, the
 * first row is drawn checked. Changing the selection or the data redraws every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.dalletro.app.R;
import com.dalletro.app.model.IdNameBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseReceiveTypeAdapter extends CommonAdapter<IdNameBean> {

    /**
     * This is null until setSelectBean is called. While it is null, getSelectBean returns null
     * even though row 0 is drawn checked.
     */
    private IdNameBean selectBean;

    public ChooseReceiveTypeAdapter(Context context, List<IdNameBean> mDatas) {
        super(context, R.layout.adapter_choose_receive_type, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final IdNameBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        CheckBox check = holder.getView(R.id.cb_status);
        if (selectBean != null) {
            // Rows are matched by id, not position, so a selection still checks the row with the
            // same id after setDatas replaces the list.
            check.setChecked(selectBean.getId() == bean.getId());
        }else {
            check.setChecked(position == 0);
        }
    }

    public void addDatas(List<IdNameBean> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<IdNameBean> datas) {
        // A null list clears the adapter instead of failing. The entries are added into the
        // existing list held by the base adapter.
        List<IdNameBean> newDatas = datas == null ? new ArrayList<IdNameBean>() : datas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public IdNameBean getSelectBean() {
        return selectBean;
    }

    public void setSelectBean(IdNameBean selectBean) {
        this.selectBean = selectBean;
        notifyDataSetChanged();
    }
}
