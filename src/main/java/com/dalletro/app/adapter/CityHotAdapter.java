/*
 * Fills a grid of hot-city names, one inflated cell per city. A tap reports the tapped city's name
 * to a listener given at construction. The list and listener are set only in the constructor, and
 * no method replaces the data.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.listener.OnCityClickListener;
import com.dalletro.app.model.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityBean> mCitys;
    private OnCityClickListener onCityClickListener;
    private Context mContext;

    /**
     * A null city list becomes an empty one, so getItemCount returns 0 instead of throwing. A null
     * listener is allowed and makes taps do nothing.
     */
    public CityHotAdapter(Context context, List<CityBean> mCitys, OnCityClickListener onCityClickListener) {
        mContext = context;
        this.mCitys = mCitys == null ? new ArrayList<CityBean>() : mCitys;
        this.onCityClickListener = onCityClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the cell's layout params apply. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_city_hot_grid, parent, false);
        return new HotCityItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates HotCityItemHolder.
        HotCityItemHolder holder1 = (HotCityItemHolder) holder;
        holder1.mTvHotCityName.setText(mCitys.get(position).getV_city());
        // A new listener is set on every bind. It reads the name back from the tapped TextView
        // rather than from mCitys, so the callback gets the displayed text and not the CityBean.
        holder1.mTvHotCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(((TextView) v).getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCitys.size();
    }

    class HotCityItemHolder extends RecyclerView.ViewHolder {
        public TextView mTvHotCityName;

        public HotCityItemHolder(View itemView) {
            super(itemView);
            mTvHotCityName = itemView.findViewById(R.id.tv_hot_city_name);
        }
    }

}
