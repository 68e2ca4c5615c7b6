/*
 * Lists Invoice entries, one row each, with the invoice name and a personal/company label worked
 * out from the invoice type. addDatas appends and setDatas replaces the data, and each then
 * rebinds every row through convert.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.Invoice;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票列表适配器类
 */
public class MyInvoiceAdapter extends CommonAdapter<Invoice> {

    public MyInvoiceAdapter(Context context, List<Invoice> list) {
        super(context, R.layout.adapter_invoice_mgr, list);
    }

    @Override
    protected void convert(ViewHolder holder, Invoice item, int position) {
        // Only type 1 gives "个人"; every other value, including 0 or an unknown code, falls through
        // to "企业".
        holder.setText(R.id.tv_name, item.getInvoicename())
                .setText(R.id.tv_type, item.getInvoicetype() == 1 ? "个人" : "企业");
    }

    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<Invoice> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * A null argument counts as an empty list, so the rows are cleared.
     */
    public void setDatas(List<Invoice> tempDatas) {
        if (tempDatas == null) {
            tempDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(tempDatas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
