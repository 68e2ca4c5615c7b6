/*
 * Lists phone models, each row showing the class name and check message from PhoneModel's fields,
 * passed through Utils.null2Empty. addDatas appends and setDatas replaces the list, and each
 * redraws all rows.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.PhoneModel;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DetectPhoneModelAdapter extends CommonAdapter<PhoneModel> {

    public DetectPhoneModelAdapter(Context context, List<PhoneModel> mDatas) {
        super(context, R.layout.adapter_detect_phone_model, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, PhoneModel bean, int position) {
        TextView tvClassname = holder.getView(R.id.v_classname);
        TextView tvChecks = holder.getView(R.id.v_checkmsg);

        tvClassname.setText(Utils.null2Empty(bean.v_classname));
        tvChecks.setText(Utils.null2Empty(bean.v_checkmsg));
    }

    public void addDatas(List<PhoneModel> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A null list clears the adapter. The entries are added into the existing list held by the
     * base adapter.
     */
    public void setDatas(List<PhoneModel> datas) {
        List<PhoneModel> newDatas = datas == null ? new ArrayList<PhoneModel>() : datas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
