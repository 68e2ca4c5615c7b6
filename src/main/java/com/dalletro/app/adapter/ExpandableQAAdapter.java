/*
 * Shows a question-and-answer list. Each ProblemBean question row toggles its answer rows open or
 * closed on tap, and each ProblemBeanTwo answer row shows its answer text. The arrow icon follows
 * the question's expanded flag.
 */
package com.dalletro.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalletro.app.R;
import com.dalletro.app.model.ProblemBean;
import com.dalletro.app.model.ProblemBeanTwo;
import com.dalletro.app.utils.Utils;

import java.util.List;

public class ExpandableQAAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Must match what each entity's getItemType returns, so that the layout and the case below
     * line up.
     */
    final int TYPE_TITLE = 0;
    final int TYPE_ITEM = 1;

    public ExpandableQAAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.adapter_q);  //问
        addItemType(TYPE_ITEM, R.layout.adapter_a); //答
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:  //问
                final ProblemBean itemTitle = (ProblemBean) item;
                holder.setText(R.id.tv_Q, Utils.null2Empty(itemTitle.problemname))
                        .setImageResource(R.id.iv_Expand, itemTitle.isExpanded()
                                ? R.mipmap.ic_q_a_up : R.mipmap.ic_q_a_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at tap time, because expanding or
                        // collapsing rows above moves this question's index after binding.
                        int pos = holder.getAdapterPosition();
                        if (itemTitle.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_ITEM: //答
                // Type 1 rows must hold ProblemBeanTwo or this cast throws; a null answer shows as
                // an empty string.
                ProblemBeanTwo itemItem = (ProblemBeanTwo) item;
                ((TextView) holder.getView(R.id.tv_A)).setText(Utils.null2Empty(itemItem.problemanw));
                break;
        }
    }
}
