/*
 * Renders a two-level expandable detection list. Title rows built from PhoneItem show a class
 * name, the number of second-level entries, and how many of those entries carry third-level
 * findings. Tapping a title expands or collapses it through the base adapter. Second-level rows
 * built from PhoneItemTwo show a name and fill up to twenty fixed third-level slots from the
 * item's three list. Each slot shows an entry's name and the first check message of its val list.
 * The helper methods turn the nested lists into the count strings and detail text used during
 * binding.
 */
package com.dalletro.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalletro.app.R;
import com.dalletro.app.model.PhoneItem;
import com.dalletro.app.model.PhoneItemTwo;
import com.dalletro.app.model.PhoneItemVal;
import com.dalletro.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type keys. Each entity's getItemType must return 0 or 1, so that the base adapter picks
     * the matching layout registered in the constructor and convert reaches the matching case.
     */
    final int TYPE_TITLE = 0;
    final int TYPE_ITEM = 1;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.adapter_detect_first);  //一级目录
        addItemType(TYPE_ITEM, R.layout.adapter_detect_second_back_up); //二级目录
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The view type decides the cast below. A row of type 0 must hold a PhoneItem and a row of
        // type 1 a PhoneItemTwo, or the cast throws ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:  //一级目录
                final PhoneItem itemTitle = (PhoneItem) item;
                holder.setText(R.id.tv_FirstTitle, Utils.null2Empty(itemTitle.v_classname))
                        .setText(R.id.tv_DefectsNum, getDefectListSize(itemTitle.two))
                        .setText(R.id.tv_DetectsNum, getDetectListSize(itemTitle.two))
                        .setImageResource(R.id.iv_Expand, itemTitle.isExpanded()
                                ? R.drawable.ic_detect_up : R.drawable.ic_detect_down);
                // The defects count is shown only when it is not the "0项" string returned when no
                // entries are flagged, so this comparison depends on getDefectListSize keeping
                // that exact format.
                holder.setVisible(R.id.tv_DefectsNum, !getDefectListSize(itemTitle.two).equals("0项"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because rows above may have expanded or collapsed since, shifting this
                        // title's index.
                        int pos = holder.getAdapterPosition();
                        // The flag is read from the model on each click, so the toggle follows the
                        // item's current state even if the view was bound before that state
                        // changed.
                        if (itemTitle.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_ITEM: //二级目录
                PhoneItemTwo itemItem = (PhoneItemTwo) item;
                ((TextView) holder.getView(R.id.tv_SecondTitle)).setText(Utils.null2Empty(itemItem.v_classname));
                // Null and empty third-level lists both hide the whole slot container. Otherwise
                // the container is shown and every slot is set below, since a recycled view may
                // carry visibility and text from another item.
                if (itemItem.three == null || itemItem.three.size() == 0) {
                    holder.setVisible(R.id.llyt_DetectThree, false);
                } else {
                    holder.setVisible(R.id.llyt_DetectThree, true);

                    // The twenty slots are fixed in the layout. The three lists below line up by
                    // index, so slot i uses the container, title and detail views with the same
                    // number.
                    List<LinearLayout> listThreeLL = new ArrayList<>();
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree1));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree2));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree3));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree4));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree5));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree6));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree7));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree8));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree9));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree10));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree11));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree12));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree13));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree14));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree15));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree16));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree17));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree18));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree19));
                    listThreeLL.add(holder.getView(R.id.llyt_DetectThree20));

                    List<TextView> listThreeTitleTV = new ArrayList<>();
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription1));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription2));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription3));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription4));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription5));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription6));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription7));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription8));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription9));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription10));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription11));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription12));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription13));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription14));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription15));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription16));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription17));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription18));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription19));
                    listThreeTitleTV.add(holder.getView(R.id.tv_ThirdDescription20));

                    List<TextView> listThreeDetailTV = new ArrayList<>();
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail1));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail2));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail3));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail4));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail5));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail6));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail7));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail8));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail9));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail10));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail11));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail12));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail13));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail14));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail15));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail16));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail17));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail18));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail19));
                    listThreeDetailTV.add(holder.getView(R.id.tv_ThirdDescriptionDetail20));

                    // Slots with a matching entry are shown and filled, and the rest are hidden.
                    // For example, with five entries, slots 0 to 4 are shown and 5 to 19 are GONE.
                    // With more than twenty entries, only the first twenty appear, because the
                    // loop runs over the slot count.
                    for (int i = 0; i < listThreeLL.size(); i++) {
                        if (i < itemItem.three.size()) {
                            listThreeLL.get(i).setVisibility(View.VISIBLE);
                            listThreeTitleTV.get(i).setText(Utils.null2Empty(itemItem.three.get(i).v_classname));
                            listThreeDetailTV.get(i).setText(getThirdDetail(itemItem.three.get(i).val));
                        } else {
                            listThreeLL.get(i).setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取二级目录数
     */
    private String getDetectListSize(List<PhoneItemTwo> listTwo) {
        // Null and empty lists both yield 0, so the result is "0项"; a list of three yields "3项".
        int detectSize = 0;
        if (listTwo != null && listTwo.size() > 0) {
            detectSize = listTwo.size();
        }
        return detectSize + "项";
    }

    /**
     * 获取缺陷的三级目录数目
     * 如果没有三级目录，就是不缺陷
     */
    private String getDefectListSize(List<PhoneItemTwo> listTwo) {
        // Counts second-level entries whose three list is non-empty. For example, entries whose
        // three lists are of size 2, empty and null give "1项"; a null listTwo gives "0项".
        int defectSize = 0;
        if (listTwo != null) {
            for (PhoneItemTwo itemTwo : listTwo) {
                if (itemTwo.three != null && itemTwo.three.size() > 0) {
                    defectSize += 1;
                }
            }
        }
        return defectSize + "项";
    }

    /**
     * 获取三级标题的内容详情
     */
    private String getThirdDetail(List<PhoneItemVal> listVal) {
        // Only the first value's check message is used and later entries are ignored. A null or
        // empty list gives an empty string.
        String detail = "";
        if (listVal != null && listVal.size() > 0) {
            detail = Utils.null2Empty(listVal.get(0).v_checkmsg);
        }
        return detail;
    }
}
