/*
 * Lists monitored places in a RecyclerView: an image, a place name, and morning and afternoon
 * times taken from a period string. setMonitors supplies the data and setOnItemClickListener
 * supplies the click callback. Both must be set before rows are bound, because onBindViewHolder
 * reads them at bind time. Clicks report the view, the position and that position's monitor
 * record.
 */
package com.bradalio.parent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.RealTimeCareModule;

import java.util.List;

public class RealTimeCareAdapter extends RecyclerView.Adapter<RealTimeCareAdapter.RealTimeCareHolder> {
    Context context;


    int[] icons = new int[]{R.drawable.real_time_care, R.drawable.real_time_care, R.drawable.real_time_care};

    String[] names = new String[]{"1号自习室", "就餐区", "活动区"};

    String[] amPeriods = new String[]{"周一至周五11:00~14:00", "周一至周五11:00~14:00", "周一至周五11:00~14:00"};

    String[] pmPeriods = new String[]{"周一至周五17:00~20:00", "周一至周五17:00~20:00", "周一至周五17:00~20:00"};
    private List<RealTimeCareModule.MonitorsBean> monitors;
    private RealTimeCareItemListener itemListener;

    public RealTimeCareAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RealTimeCareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_real_time_care, parent, false);
        return new RealTimeCareHolder(view);
    }

    @Override
    public void onBindViewHolder(RealTimeCareHolder holder, final int position) {
        // The prefix is read from the "guide" preferences on every bind, and a fixed image host is
        // used when the preference is unset.
        String imgPrefix = context.getSharedPreferences("guide",
                Context.MODE_PRIVATE).getString(
                "img_prefix", "http://admin.app.example/images");
        if (monitors != null) {
            ImageLoaderProxy.loadImage(context, holder.realTimeCareIv, imgPrefix + monitors.get(position).getImage(), R.drawable.real_time_care);
            holder.realTimeCareAddress.setText(monitors.get(position).getName());

            // The period is split on ";", so "08:00~11:00;14:00~17:00" puts the first part in the
            // morning view and the second part in the afternoon view. With no ";" both views are
            // left untouched.
            if (monitors.get(position).getPeriod().split(";").length > 1) {
                holder.realTimeCareAm.setText(monitors.get(position).getPeriod().split(";")[0]);
                holder.realTimeCarePm.setText(monitors.get(position).getPeriod().split(";")[1]);
            }

        }
        // The click listener is attached only when a listener is already set at bind time, so
        // setting one later affects only rows bound afterwards.
        if (itemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound, and the monitor is
                    // looked up again in the current list at click time.
                    itemListener.onItemClick(v, position, monitors.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return monitors != null ? monitors.size() : 0;
    }

    /**
     * No refresh is triggered here, so the caller must notify the adapter after swapping the list.
     */
    public void setMonitors(List<RealTimeCareModule.MonitorsBean> monitors) {
        this.monitors = monitors;
    }

    public void setOnItemClickListener(RealTimeCareItemListener listener) {
        this.itemListener = listener;
    }

    class RealTimeCareHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.real_time_care_iv)
        ImageView realTimeCareIv;
        @Bind(R.id.real_time_care_address)
        TextView realTimeCareAddress;
        @Bind(R.id.real_time_care_am)
        TextView realTimeCareAm;
        @Bind(R.id.real_time_care_pm)
        TextView realTimeCarePm;

        public RealTimeCareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A callback for a row tap, given the tapped view, its position and the monitor record at that
     * position.
     */
    public interface RealTimeCareItemListener {
        void onItemClick(View v, int position, RealTimeCareModule.MonitorsBean monitorsBean);
    }
}
