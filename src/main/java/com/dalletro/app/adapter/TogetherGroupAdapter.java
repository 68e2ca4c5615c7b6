/*
 * Shows a list of group-buy entries, each with a circular avatar, a nickname, how many people are
 * still needed and a live countdown, and reports a tapped entry's id to an optional listener. Each
 * bind starts a CountDownTimer that ticks once a second. The timer is stored on the row's
 * ViewHolder so that a rebind can cancel it, and also in a SparseArray so that cancelAllTimers can
 * stop every timer at once. setDatas replaces the rows in place, addDatas appends to them, and
 * both redraw the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.listener.OnShowGroupDetailListener;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TogetherGroupAdapter extends RecyclerView.Adapter<TogetherGroupAdapter.ViewHolder> {

    /**
     * Backing list; the constructor substitutes an empty list for null, so it is never null
     * afterwards.
     */
    private List<TogetherInfo> mDatas;
    private Context mContext;
    /**
     * Timers keyed by the hash code of a row's time TextView; a recycled holder keeps its
     * TextView, so rebinding it puts the new timer under the same key and replaces the old entry.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private OnShowGroupDetailListener onShowGroupDetailListener;

    public TogetherGroupAdapter(Context context, List<TogetherInfo> datas) {
        mDatas = datas == null ? new ArrayList<TogetherInfo>() : datas;
        countDownMap = new SparseArray<>();
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_together_group_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener created below can capture it.
        final TogetherInfo bean = mDatas.get(position);
        ImageLoader.getInstance().load(bean.getV_logo()).error(R.drawable.ic_home_menu_default).centerCrop().circle()
                .crossFade().into(holder.ivAvatar);
        holder.tvGroupName.setText(bean.getV_nickname());
        // Number of people still missing; for 3 the text reads "还差3人拼成", and only the "3人" part is
        // coloured with color_price.
        int remainingCount = bean.getPeople();
        String str = "还差" + remainingCount + "人拼成";
        holder.tvRemainingCount.setText(Utils.setTextViewHasColor(mContext,
                str, remainingCount + "人", R.color.color_price));

        // The listener field is read at click time, so a listener set after binding still works;
        // while it is null, taps do nothing.
        holder.tvTogether.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowGroupDetailListener != null) {
                    onShowGroupDetailListener.showGroupDetail(bean.getId());
                }
            }
        });

        //计时器
        if (holder.countDownTimer != null) {
            // A recycled holder may still run the timer of its previous item; without this cancel,
            // two timers would write into the same tvTime.
            holder.countDownTimer.cancel();
        }
        // Used as milliseconds by CountDownTimer; 90000 gives a 90-second countdown that updates
        // every 1000 ms.
        long delayTime = bean.getCountdown();
        // Zero or a negative value shows the ended text at once and starts no timer.
        if (delayTime > 0) {
            holder.countDownTimer = new CountDownTimer(delayTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tvTime.setText("剩余" + TimesUtils.getTime(millisUntilFinished, TimesUtils.HHMMSS));
                }

                @Override
                public void onFinish() {
                    holder.tvTime.setText("已结束");
                }
            }.start();
            // Kept so cancelAllTimers can reach it; the same holder always maps to the same key.
            countDownMap.put(holder.tvTime.hashCode(), holder.countDownTimer);
        } else {
            holder.tvTime.setText("已结束");
        }

    }

    /**
     * Cancels every timer stored in countDownMap; entries are not removed, and cancelling an
     * already-cancelled timer is harmless.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public void setOnShowGroupDetailListener(OnShowGroupDetailListener onShowGroupDetailListener) {
        this.onShowGroupDetailListener = onShowGroupDetailListener;
    }

    /**
     * Inner class; countDownTimer holds the timer started for the item currently bound to this
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public TextView tvGroupName, tvTime, tvRemainingCount, tvTogether;
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_group_avatar);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvTime = itemView.findViewById(R.id.tv_remaining_time);
            tvRemainingCount = itemView.findViewById(R.id.tv_remaining_count);
            tvTogether = itemView.findViewById(R.id.tv_together);
        }


    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position.
        return position;
    }

    public void addDatas(List<TogetherInfo> datas) {
        // Appends to the live list; a null argument throws from addAll.
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so a list obtained
     * from getDatas stays current; null clears the list.
     */
    public void setDatas(List<TogetherInfo> datas) {
        if (datas == null) {
            datas = new ArrayList<TogetherInfo>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<TogetherInfo> getDatas() {
        return mDatas;
    }

}
