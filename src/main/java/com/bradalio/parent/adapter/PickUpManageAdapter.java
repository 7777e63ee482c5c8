/*
 * Shows pick-up records in a RecyclerView, one row per record, with time, place and teacher
 * contact. setShuttles and clear replace the list and refresh it. getItemCount turns a null list
 * into zero rows.
 */
package com.bradalio.parent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.util.DateUtils;
import com.bradalio.parent.module.impl.PickUpManageModule;

import java.util.Date;
import java.util.List;

public class PickUpManageAdapter extends RecyclerView.Adapter<PickUpManageAdapter.PickUpManageHolder> {
    Context context;
    List<PickUpManageModule.ShuttleBean> shuttles;


    public PickUpManageAdapter(Context context) {
        this.context = context;
    }

    public void setShuttles(List<PickUpManageModule.ShuttleBean> shuttles) {
        this.shuttles = shuttles;
        notifyDataSetChanged();
    }

    /**
     * Dropping the list makes getItemCount return zero, so the list empties on the refresh.
     */
    public void clear() {
        shuttles = null;
        notifyDataSetChanged();
    }

    @Override
    public PickUpManageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pick_up, parent, false);
        return new PickUpManageHolder(view);
    }

    @Override
    public void onBindViewHolder(PickUpManageHolder holder, int position) {
        // Rows are only requested while the list has items, so this check guards only a list that
        // was emptied without a refresh.
        if (shuttles.size() != 0) {
            // The record's crts value is parsed to a Date by DateUtils and then formatted back
            // into display text.
            Date date = DateUtils.toDate(shuttles.get(position).getCrts());
            holder.pickUpTime.setText(DateUtils.formatDate(date));
            holder.pickUpContent.setText(shuttles.get(position).getPlace());
            // Name and phone are joined with no separator between them.
            holder.pickUpLinkman.setText(shuttles.get(position).getTeacher_name() + shuttles.get(position).getTeacher_phone());
        }
        // The separator shows on every third row except the first. For example, rows 3 and 6 show
        // it, while rows 0, 1, 2 and 4 hide it. Both branches set visibility because holders are
        // reused for other rows.
        if (position % 3 == 0 && position != 0) {
            holder.pickUpView.setVisibility(View.VISIBLE);
        } else {
            holder.pickUpView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return shuttles == null ? 0 : shuttles.size();
    }

    class PickUpManageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pick_up_time)
        TextView pickUpTime;       //时间
        @Bind(R.id.pick_up_content)
        TextView pickUpContent;    //内容
        @Bind(R.id.pick_up_linkman)
        TextView pickUpLinkman;     //联系人
        @Bind(R.id.pick_up_view)
        View pickUpView;

        public PickUpManageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
