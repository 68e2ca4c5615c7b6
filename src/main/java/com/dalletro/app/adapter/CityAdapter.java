/*
 * Feeds a RecyclerView with a city picker: a located-city row, then a hot-cities row holding a
 * three-column grid while any city has a heat above 0, then every city sorted by pinyin with a
 * letter header at the start of each section. updateData rebuilds the rows, updateLocateState
 * redraws only the first row, and taps on any row go to the one OnCityClickListener. Row kinds are
 * told apart only by the section string of each CityBean, so a city whose section equalled one of
 * the two fixed sections would be drawn as that fixed row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.listener.OnCityClickListener;
import com.dalletro.app.model.CityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市列表适配器：定位城市、热门城市，然后按拼音A-Z分组的全部城市
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Location states passed to updateLocateState; the first row's text and tap action follow
     * them.
     */
    public static final int LOCATING = 111;
    public static final int LOCATE_FAILED = 666;
    public static final int LOCATE_SUCCESS = 888;

    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_CITY = 12;
    /**
     * Sections of the two fixed rows, as CityBean.getSection returns them for these pinyins.
     */
    private static final String SECTION_LOCATION = "定位";
    private static final String SECTION_HOT = "热门";

    private Context mContext;
    /**
     * The located row, the hot row (only while there are hot cities), then the cities sorted by
     * pinyin.
     */
    private List<CityBean> mData = new ArrayList<>();
    /**
     * Cities with a heat above 0, in pinyin order; the hot row's grid is built from this list.
     */
    private List<CityBean> mHotCitys = new ArrayList<>();
    private OnCityClickListener onCityClickListener;
    /**
     * Starts as locating, so the first row shows the locating text until updateLocateState is
     * called.
     */
    private int locateState = LOCATING;
    private String locatedCity;

    public CityAdapter(Context context, List<CityBean> citys) {
        mContext = context;
        updateData(citys);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Replaces the list. Cities with a heat above 0 also fill the hot row.
     */
    public void updateData(List<CityBean> citys) {
        // Sorting works on a copy, so the caller's list keeps its order; null gives an empty list,
        // which leaves only the located row.
        List<CityBean> sorted = citys == null ? new ArrayList<CityBean>() : new ArrayList<>(citys);
        Collections.sort(sorted, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean o1, CityBean o2) {
                // Case is ignored, so "beijing" and "Beijing" sort as equal.
                return o1.getV_city_pinyin().compareToIgnoreCase(o2.getV_city_pinyin());
            }
        });
        // Hot cities are picked after sorting, so the hot grid keeps pinyin order too.
        mHotCitys = new ArrayList<>();
        for (CityBean city : sorted) {
            if (city.getI_hot() > 0) {
                mHotCitys.add(city);
            }
        }
        mData = new ArrayList<>();
        // The located row is always position 0; updateLocateState relies on this when it redraws
        // only item 0.
        mData.add(new CityBean("定位城市", SECTION_LOCATION));
        if (mHotCitys.size() > 0) {
            mData.add(new CityBean("热门城市", SECTION_HOT));
        }
        mData.addAll(sorted);
        notifyDataSetChanged();
    }

    /**
     * 111 locating, 666 failed (a tap locates again), 888 located in city (a tap picks it).
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        // Only the first row is rebound, so the rest of the list is left as it is.
        notifyItemChanged(0);
    }

    /**
     * The first row of the section, or -1 when no row has it.
     */
    public int getPositionForSection(String section) {
        // Linear scan from the top; in the sorted list the first match is the row that shows that
        // section's header.
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(section, mData.get(i).getSection())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        String section = mData.get(position).getSection();
        if (SECTION_LOCATION.equals(section)) {
            return VIEW_TYPE_LOCATION;
        } else if (SECTION_HOT.equals(section)) {
            return VIEW_TYPE_HOT;
        }
        return VIEW_TYPE_CITY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HOT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_hot, parent, false);
            return new HotViewHolder(view);
        }
        // Location and city rows share one layout and holder; onBindViewHolder tells them apart by
        // view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CityBean bean = mData.get(position);
        if (holder instanceof HotViewHolder) {
            HotViewHolder hotHolder = (HotViewHolder) holder;
            hotHolder.mTvSection.setText(bean.getV_city());
            // A new layout manager and CityHotAdapter are made on each bind, and the listener is
            // read at that moment, so a listener set later reaches the hot grid only after this
            // row is bound again.
            hotHolder.mRvHot.setLayoutManager(new GridLayoutManager(mContext, 3));
            hotHolder.mRvHot.setAdapter(new CityHotAdapter(mContext, mHotCitys, onCityClickListener));
            return;
        }
        CityViewHolder cityHolder = (CityViewHolder) holder;
        if (getItemViewType(position) == VIEW_TYPE_LOCATION) {
            cityHolder.mTvSection.setVisibility(View.VISIBLE);
            cityHolder.mTvSection.setText(bean.getV_city());
            if (locateState == LOCATE_SUCCESS) {
                cityHolder.mTvName.setText(locatedCity);
            } else if (locateState == LOCATE_FAILED) {
                cityHolder.mTvName.setText("定位失败，点击重新定位");
            } else {
                cityHolder.mTvName.setText("正在定位...");
            }
            // While locating, a tap does nothing; on failure it asks the listener to locate again;
            // once located, it reports the located city like any other pick.
            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) {
                        return;
                    }
                    if (locateState == LOCATE_SUCCESS) {
                        onCityClickListener.onCityClick(locatedCity);
                    } else if (locateState == LOCATE_FAILED) {
                        onCityClickListener.onLocateClick();
                    }
                }
            });
            return;
        }
        // The letter header shows only on the first city of each section.
        String section = bean.getSection();
        // position - 1 is always valid here, since row 0 is the located row and every city row has
        // a row above it. Of two adjacent cities in the same section only the upper one shows the
        // header, and the first city row compares against a fixed row.
        boolean first = !TextUtils.equals(section, mData.get(position - 1).getSection());
        cityHolder.mTvSection.setVisibility(first ? View.VISIBLE : View.GONE);
        cityHolder.mTvSection.setText(section);
        cityHolder.mTvName.setText(bean.getV_city());
        cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(bean.getV_city());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSection;
        TextView mTvName;

        CityViewHolder(View itemView) {
            super(itemView);
            mTvSection = itemView.findViewById(R.id.tv_city_section);
            mTvName = itemView.findViewById(R.id.tv_city_name);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSection;
        RecyclerView mRvHot;

        HotViewHolder(View itemView) {
            super(itemView);
            mTvSection = itemView.findViewById(R.id.tv_city_section);
            mRvHot = itemView.findViewById(R.id.rv_hot_city);
        }
    }
}
