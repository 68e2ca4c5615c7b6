/*
 * ListView adapter for expandable groups of PhoneItem. Each row shows a class name and an item
 * count, and holds a nested list of the item's entries (item.two) that shows or hides when the row
 * or its arrow is tapped. The open or closed state is kept in each PhoneItem's isUp flag, not in
 * the view, so recycled rows redraw from the data. Every bind and every toggle ends with
 * Utils.resizeListHeigt on the nested list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.PhoneItem;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.NestedListView;

import java.util.List;

public class CustmAdapter extends BaseAdapter {

    private List<PhoneItem> list;
    protected Context context;

    public CustmAdapter(Context context, List<PhoneItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still read the list directly, so they
        // rely on no row being requested while the count is 0.
        return list == null ? 0 : list.size();
    }

    @Override
    public PhoneItem getItem(int position) {
        // This returns null only for an empty list. An out-of-range position on a non-empty list
        // throws, as List.get does.
        return list.size() == 0 ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only once. Later binds reuse the holder that the ViewHolder
        // constructor stored in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_detect_one, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PhoneItem item = list.get(position);
        holder.tvFirstTitle.setText(Utils.null2Empty(item.v_classname));
        // The item count is followed by the "项 " suffix.
        holder.tvDetectsNum.setText(Utils.null2Empty(item.itemCount) + "项 ");

        // New listeners and a new child adapter are created on every bind. The arrow and the row
        // each get their own listener; both toggle item.isUp.
        holder.ivExpand.setOnClickListener(new ShrinkOnClickListener(holder, item));
        holder.lvTwo.setAdapter(new OrderAdapter(context, item.two));

        convertView.setOnClickListener(new ShrinkOnClickListener(holder, item));

        // The arrow and nested list are restored from item.isUp, because a recycled view may still
        // show the previous row's state.
        if (item.isUp) {
            holder.ivExpand.setImageResource(R.drawable.ic_detect_up);
            holder.lvTwo.setVisibility(View.VISIBLE);
        } else {
            holder.ivExpand.setImageResource(R.drawable.ic_detect_down);
            holder.lvTwo.setVisibility(View.GONE);
        }

        // This runs after visibility is set, so the measurement sees the nested list's current
        // state.
        Utils.resizeListHeigt(holder.lvTwo);

        return convertView;
    }

    class ViewHolder {
        private TextView tvFirstTitle;
        private TextView tvDetectsNum;
        private ImageView ivExpand;
        private NestedListView lvTwo;

        public ViewHolder(View view) {
            tvFirstTitle = view.findViewById(R.id.tv_FirstTitle);
            tvDetectsNum = view.findViewById(R.id.tv_DetectsNum);
            ivExpand = view.findViewById(R.id.iv_Expand);
            lvTwo = view.findViewById(R.id.lv_Two);

            // The tag is set here so getView can find the holder when the view is reused.
            view.setTag(this);
        }
    }

    // 伸缩监听
    public class ShrinkOnClickListener implements View.OnClickListener {
        private PhoneItem item; // isUp: 展开
        private ViewHolder viewHolder;

        /**
         * The listener keeps the holder and item it was built with. Because getView sets fresh
         * listeners on every bind, a reused row's listeners always point at the item now bound.
         */
        public ShrinkOnClickListener(ViewHolder viewHolder, PhoneItem item) {
            this.viewHolder = viewHolder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Flips isUp and applies the same icon and visibility that getView would. This updates
            // the row at once without notifyDataSetChanged.
            if (!item.isUp) {
                // 还是合并状态,改变后要展示
                item.isUp = true;// 改为展开状态
                viewHolder.ivExpand.setImageResource(R.drawable.ic_detect_up);
                viewHolder.lvTwo.setVisibility(View.VISIBLE);
            } else {// 还是展开状态,改变后需要收起
                item.isUp = false;// 改为合并状态
                viewHolder.ivExpand.setImageResource(R.drawable.ic_detect_down);
                viewHolder.lvTwo.setVisibility(View.GONE);
            }
            // The nested list is re-measured after the change, so its height matches its new
            // visibility.
            Utils.resizeListHeigt(viewHolder.lvTwo);
        }
    }
}
