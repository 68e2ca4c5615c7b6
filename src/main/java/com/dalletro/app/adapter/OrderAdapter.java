/*
 * Shows a list of PhoneItemTwo rows, each with its own title followed by up to twenty third-level
 * entries, and each entry shows a name and one detail line. The adapter keeps the list it was
 * given and reads it on every call, so later changes to that list appear once the host list
 * refreshes. getView inflates a row only when no recycled view is passed in. A new ViewHolder
 * gathers the twenty slot rows and their two text views into three parallel lists and stores
 * itself in the view's tag. Each bind shows one slot per third-level entry, hides the remaining
 * slots, and gets each detail line from getThirdDetail.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.PhoneItemTwo;
import com.dalletro.app.model.PhoneItemVal;
import com.dalletro.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null; getCount treats null as no rows, while getItem and
     * getView index into it directly.
     */
    private List<PhoneItemTwo> list;
    /**
     * Only used to inflate row layouts in getView.
     */
    private Context context;

    public OrderAdapter(Context context,List<PhoneItemTwo> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the host can attach this adapter before any data
        // exists.
        if(list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public PhoneItemTwo getItem(int i) {
        // An empty list yields null; otherwise i goes straight to List.get and must be below
        // getCount.
        if(list.size()==0){
            return null;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position, not the item, if the
        // list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already has its holder in its tag, so layout inflation and view lookups
        // happen only once per row view.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_detect_second_back_up, null);
            // The ViewHolder constructor calls view.setTag(this), so the getTag read below returns
            // this same holder for a new view and the stored holder for a recycled one.
            holder = new ViewHolder(view);
        }
        holder = (ViewHolder) view.getTag();
        PhoneItemTwo itemTwo = list.get(i);

        // The row title is the second-level item's v_classname, passed through Utils.null2Empty.
        holder.tvSecondTitle.setText(Utils.null2Empty(itemTwo.v_classname));
        //判断是否有Three数据显示
        if(itemTwo.three!=null && itemTwo.three.size()!=0){
            // The third-level block is shown only when the three list is non-null and holds at
            // least one entry; otherwise the else branch hides the whole block.
            holder.llytDetectThree.setVisibility(View.VISIBLE);
            // The loop covers all twenty slots, not just the entry count, so every slot is set on
            // every bind and a recycled row cannot keep slots from its previous item. For example,
            // with three entries slots 0 to 2 are shown and filled and slots 3 to 19 are hidden;
            // entries past the twentieth get no slot and are not shown.
            for(int j = 0; j< holder.listThreeView.size(); j++){
                if(j<itemTwo.three.size()){
                    holder.listThreeView.get(j).setVisibility(View.VISIBLE);
                    // Index j selects the same slot in listThreeView, listMsg and listMsgDetail,
                    // and the j-th third-level entry fills it.
                    holder.listMsg.get(j).setText(Utils.null2Empty(itemTwo.three.get(j).v_classname));
                    // The detail text comes from the entry's val list, reduced to one string by
                    // getThirdDetail.
                    holder.listMsgDetail.get(j).setText(getThirdDetail(itemTwo.three.get(j).val));
                }else{
                    // Slots beyond the entry count are hidden rather than cleared, and their old
                    // text stays until a later bind fills them.
                    holder.listThreeView.get(j).setVisibility(View.GONE);
                }
            }
        }else{
            // Only the outer block is hidden here; slot visibility left from an earlier bind is
            // reset the next time this row has entries, because the loop sets every slot.
            holder.llytDetectThree.setVisibility(View.GONE);
        }

        return view;
    }

    /*获得三级项目的详情*/
    private String getThirdDetail(List<PhoneItemVal> listDetail){
        // Only the first PhoneItemVal's v_checkmsg is shown and any further elements are ignored;
        // a null or empty list gives an empty string, so the detail view is cleared.
        if(listDetail!=null&&listDetail.size()>0){
            return Utils.null2Empty(listDetail.get(0).v_checkmsg);
        }
        return "";
    }

    /**
     * Caches a row's child views so getView skips findViewById on recycled rows. The twenty
     * numbered groups each pair an LinearLayout with a name TextView and a detail TextView, and
     * they match the slot ids in adapter_detect_second_back_up.
     */
    class ViewHolder{

        TextView tvSecondTitle;
        LinearLayout llytDetectThree;
        LinearLayout llytDetectThree1;
        TextView tvThirdDescription1;
        TextView tvThirdDescriptionDetail1;
        LinearLayout llytDetectThree2;
        TextView tvThirdDescription2;
        TextView tvThirdDescriptionDetail2;
        LinearLayout llytDetectThree3;
        TextView tvThirdDescription3;
        TextView tvThirdDescriptionDetail3;
        LinearLayout llytDetectThree4;
        TextView tvThirdDescription4;
        TextView tvThirdDescriptionDetail4;
        LinearLayout llytDetectThree5;
        TextView tvThirdDescription5;
        TextView tvThirdDescriptionDetail5;
        LinearLayout llytDetectThree6;
        TextView tvThirdDescription6;
        TextView tvThirdDescriptionDetail6;
        LinearLayout llytDetectThree7;
        TextView tvThirdDescription7;
        TextView tvThirdDescriptionDetail7;
        LinearLayout llytDetectThree8;
        TextView tvThirdDescription8;
        TextView tvThirdDescriptionDetail8;
        LinearLayout llytDetectThree9;
        TextView tvThirdDescription9;
        TextView tvThirdDescriptionDetail9;
        LinearLayout llytDetectThree10;
        TextView tvThirdDescription10;
        TextView tvThirdDescriptionDetail10;
        LinearLayout llytDetectThree11;
        TextView tvThirdDescription11;
        TextView tvThirdDescriptionDetail11;
        LinearLayout llytDetectThree12;
        TextView tvThirdDescription12;
        TextView tvThirdDescriptionDetail12;
        LinearLayout llytDetectThree13;
        TextView tvThirdDescription13;
        TextView tvThirdDescriptionDetail13;
        LinearLayout llytDetectThree14;
        TextView tvThirdDescription14;
        TextView tvThirdDescriptionDetail14;
        LinearLayout llytDetectThree15;
        TextView tvThirdDescription15;
        TextView tvThirdDescriptionDetail15;
        LinearLayout llytDetectThree16;
        TextView tvThirdDescription16;
        TextView tvThirdDescriptionDetail16;
        LinearLayout llytDetectThree17;
        TextView tvThirdDescription17;
        TextView tvThirdDescriptionDetail17;
        LinearLayout llytDetectThree18;
        TextView tvThirdDescription18;
        TextView tvThirdDescriptionDetail18;
        LinearLayout llytDetectThree19;
        TextView tvThirdDescription19;
        TextView tvThirdDescriptionDetail19;
        LinearLayout llytDetectThree20;
        TextView tvThirdDescription20;
        TextView tvThirdDescriptionDetail20;

        /**
         * These three lists are parallel and each ends up with twenty elements; getView loops over
         * listThreeView's size and indexes the other two lists with the same j, so all three must
         * stay the same length and order.
         */
        List<LinearLayout> listThreeView = new ArrayList<>();
        List<TextView> listMsg = new ArrayList<>();
        List<TextView> listMsgDetail = new ArrayList<>();

        public ViewHolder(View view){
            // Every id is looked up in the inflated row view; any id missing from the layout
            // leaves its field null and fails when getView touches that slot.
            tvSecondTitle = view.findViewById(R.id.tv_SecondTitle);
            llytDetectThree = view.findViewById(R.id.llyt_DetectThree);
            llytDetectThree1 = view.findViewById(R.id.llyt_DetectThree1);
            tvThirdDescription1 = view.findViewById(R.id.tv_ThirdDescription1);
            tvThirdDescriptionDetail1 = view.findViewById(R.id.tv_ThirdDescriptionDetail1);
            llytDetectThree2 = view.findViewById(R.id.llyt_DetectThree2);
            tvThirdDescription2 = view.findViewById(R.id.tv_ThirdDescription2);
            tvThirdDescriptionDetail2 = view.findViewById(R.id.tv_ThirdDescriptionDetail2);
            llytDetectThree3 = view.findViewById(R.id.llyt_DetectThree3);
            tvThirdDescription3 = view.findViewById(R.id.tv_ThirdDescription3);
            tvThirdDescriptionDetail3 = view.findViewById(R.id.tv_ThirdDescriptionDetail3);
            llytDetectThree4 = view.findViewById(R.id.llyt_DetectThree4);
            tvThirdDescription4 = view.findViewById(R.id.tv_ThirdDescription4);
            tvThirdDescriptionDetail4 = view.findViewById(R.id.tv_ThirdDescriptionDetail4);
            llytDetectThree5 = view.findViewById(R.id.llyt_DetectThree5);
            tvThirdDescription5 = view.findViewById(R.id.tv_ThirdDescription5);
            tvThirdDescriptionDetail5 = view.findViewById(R.id.tv_ThirdDescriptionDetail5);
            llytDetectThree6 = view.findViewById(R.id.llyt_DetectThree6);
            tvThirdDescription6 = view.findViewById(R.id.tv_ThirdDescription6);
            tvThirdDescriptionDetail6 = view.findViewById(R.id.tv_ThirdDescriptionDetail6);
            llytDetectThree7 = view.findViewById(R.id.llyt_DetectThree7);
            tvThirdDescription7 = view.findViewById(R.id.tv_ThirdDescription7);
            tvThirdDescriptionDetail7 = view.findViewById(R.id.tv_ThirdDescriptionDetail7);
            llytDetectThree8 = view.findViewById(R.id.llyt_DetectThree8);
            tvThirdDescription8 = view.findViewById(R.id.tv_ThirdDescription8);
            tvThirdDescriptionDetail8 = view.findViewById(R.id.tv_ThirdDescriptionDetail8);
            llytDetectThree9 = view.findViewById(R.id.llyt_DetectThree9);
            tvThirdDescription9 = view.findViewById(R.id.tv_ThirdDescription9);
            tvThirdDescriptionDetail9 = view.findViewById(R.id.tv_ThirdDescriptionDetail9);
            llytDetectThree10 = view.findViewById(R.id.llyt_DetectThree10);
            tvThirdDescription10 = view.findViewById(R.id.tv_ThirdDescription10);
            tvThirdDescriptionDetail10 = view.findViewById(R.id.tv_ThirdDescriptionDetail10);
            llytDetectThree11 = view.findViewById(R.id.llyt_DetectThree11);
            tvThirdDescription11 = view.findViewById(R.id.tv_ThirdDescription11);
            tvThirdDescriptionDetail11 = view.findViewById(R.id.tv_ThirdDescriptionDetail11);
            llytDetectThree12 = view.findViewById(R.id.llyt_DetectThree12);
            tvThirdDescription12 = view.findViewById(R.id.tv_ThirdDescription12);
            tvThirdDescriptionDetail12 = view.findViewById(R.id.tv_ThirdDescriptionDetail12);
            llytDetectThree13 = view.findViewById(R.id.llyt_DetectThree13);
            tvThirdDescription13 = view.findViewById(R.id.tv_ThirdDescription13);
            tvThirdDescriptionDetail13 = view.findViewById(R.id.tv_ThirdDescriptionDetail13);
            llytDetectThree14 = view.findViewById(R.id.llyt_DetectThree14);
            tvThirdDescription14 = view.findViewById(R.id.tv_ThirdDescription14);
            tvThirdDescriptionDetail14 = view.findViewById(R.id.tv_ThirdDescriptionDetail14);
            llytDetectThree15 = view.findViewById(R.id.llyt_DetectThree15);
            tvThirdDescription15 = view.findViewById(R.id.tv_ThirdDescription15);
            tvThirdDescriptionDetail15 = view.findViewById(R.id.tv_ThirdDescriptionDetail15);
            llytDetectThree16 = view.findViewById(R.id.llyt_DetectThree16);
            tvThirdDescription16 = view.findViewById(R.id.tv_ThirdDescription16);
            tvThirdDescriptionDetail16 = view.findViewById(R.id.tv_ThirdDescriptionDetail16);
            llytDetectThree17 = view.findViewById(R.id.llyt_DetectThree17);
            tvThirdDescription17 = view.findViewById(R.id.tv_ThirdDescription17);
            tvThirdDescriptionDetail17 = view.findViewById(R.id.tv_ThirdDescriptionDetail17);
            llytDetectThree18 = view.findViewById(R.id.llyt_DetectThree18);
            tvThirdDescription18 = view.findViewById(R.id.tv_ThirdDescription18);
            tvThirdDescriptionDetail18 = view.findViewById(R.id.tv_ThirdDescriptionDetail18);
            llytDetectThree19 = view.findViewById(R.id.llyt_DetectThree19);
            tvThirdDescription19 = view.findViewById(R.id.tv_ThirdDescription19);
            tvThirdDescriptionDetail19 = view.findViewById(R.id.tv_ThirdDescriptionDetail19);
            llytDetectThree20 = view.findViewById(R.id.llyt_DetectThree20);
            tvThirdDescription20 = view.findViewById(R.id.tv_ThirdDescription20);
            tvThirdDescriptionDetail20 = view.findViewById(R.id.tv_ThirdDescriptionDetail20);

            // The order of adds sets the slot index: index 0 is group 1 and index 19 is group 20.
            // To add a slot, add its layout view, name view and detail view at the same position
            // in all three lists, together with the fields and lookups.
            listThreeView.add(llytDetectThree1);
            listThreeView.add(llytDetectThree2);
            listThreeView.add(llytDetectThree3);
            listThreeView.add(llytDetectThree4);
            listThreeView.add(llytDetectThree5);
            listThreeView.add(llytDetectThree6);
            listThreeView.add(llytDetectThree7);
            listThreeView.add(llytDetectThree8);
            listThreeView.add(llytDetectThree9);
            listThreeView.add(llytDetectThree10);
            listThreeView.add(llytDetectThree11);
            listThreeView.add(llytDetectThree12);
            listThreeView.add(llytDetectThree13);
            listThreeView.add(llytDetectThree14);
            listThreeView.add(llytDetectThree15);
            listThreeView.add(llytDetectThree16);
            listThreeView.add(llytDetectThree17);
            listThreeView.add(llytDetectThree18);
            listThreeView.add(llytDetectThree19);
            listThreeView.add(llytDetectThree20);

            listMsg.add(tvThirdDescription1);
            listMsg.add(tvThirdDescription2);
            listMsg.add(tvThirdDescription3);
            listMsg.add(tvThirdDescription4);
            listMsg.add(tvThirdDescription5);
            listMsg.add(tvThirdDescription6);
            listMsg.add(tvThirdDescription7);
            listMsg.add(tvThirdDescription8);
            listMsg.add(tvThirdDescription9);
            listMsg.add(tvThirdDescription10);
            listMsg.add(tvThirdDescription11);
            listMsg.add(tvThirdDescription12);
            listMsg.add(tvThirdDescription13);
            listMsg.add(tvThirdDescription14);
            listMsg.add(tvThirdDescription15);
            listMsg.add(tvThirdDescription16);
            listMsg.add(tvThirdDescription17);
            listMsg.add(tvThirdDescription18);
            listMsg.add(tvThirdDescription19);
            listMsg.add(tvThirdDescription20);

            listMsgDetail.add(tvThirdDescriptionDetail1);
            listMsgDetail.add(tvThirdDescriptionDetail2);
            listMsgDetail.add(tvThirdDescriptionDetail3);
            listMsgDetail.add(tvThirdDescriptionDetail4);
            listMsgDetail.add(tvThirdDescriptionDetail5);
            listMsgDetail.add(tvThirdDescriptionDetail6);
            listMsgDetail.add(tvThirdDescriptionDetail7);
            listMsgDetail.add(tvThirdDescriptionDetail8);
            listMsgDetail.add(tvThirdDescriptionDetail9);
            listMsgDetail.add(tvThirdDescriptionDetail10);
            listMsgDetail.add(tvThirdDescriptionDetail11);
            listMsgDetail.add(tvThirdDescriptionDetail12);
            listMsgDetail.add(tvThirdDescriptionDetail13);
            listMsgDetail.add(tvThirdDescriptionDetail14);
            listMsgDetail.add(tvThirdDescriptionDetail15);
            listMsgDetail.add(tvThirdDescriptionDetail16);
            listMsgDetail.add(tvThirdDescriptionDetail17);
            listMsgDetail.add(tvThirdDescriptionDetail18);
            listMsgDetail.add(tvThirdDescriptionDetail19);
            listMsgDetail.add(tvThirdDescriptionDetail20);

            // Storing the holder in the tag is what lets getView get it back from a recycled view;
            // without this call, getTag would return null.
            view.setTag(this);
        }
    }

}
