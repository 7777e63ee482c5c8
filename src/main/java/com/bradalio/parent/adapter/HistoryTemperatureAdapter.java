/*
 * Shows a history of temperature readings, one row per HealthyBean, with the formatted day and the
 * temperature. setModule pulls the bean list out of a HistoryTemperatureModule and refreshes, and
 * rows are inflated from item_history_tem and filled in onBindViewHolder.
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
import com.bradalio.parent.module.impl.HistoryTemperatureModule;
import com.bradalio.parent.util.DateUtils;

import java.util.List;

public class HistoryTemperatureAdapter extends RecyclerView.Adapter<HistoryTemperatureAdapter.HistoryTemperatureHolder> {

    Context context;
    private List<HistoryTemperatureModule.HealthyBean> healthyList;

    public HistoryTemperatureAdapter(Context context) {
        this.context = context;
    }

    public void setModule(HistoryTemperatureModule module) {
        // The module itself must not be null; a null list from getHealthy simply leaves the
        // adapter empty through getItemCount.
        this.healthyList = module.getHealthy();
        notifyDataSetChanged();
    }

    @Override
    public HistoryTemperatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_tem, parent, false);
        return new HistoryTemperatureHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryTemperatureHolder holder, int position) {
        if (healthyList != null) {
            holder.historyTemperatureDay.setText(DateUtils.formatDay(healthyList.get(position).getCrts()));
            // The temperature string is read as three digits with an implied decimal point, so
            // "365" becomes "36.5°C". Only the first three characters are used, which means the
            // string needs at least three.
            holder.historyTemperatureNum.setText(healthyList.get(position).getTemperature().substring(0, 2) +
                    "." + healthyList.get(position).getTemperature().substring(2, 3) + "\u00b0C");
        }
    }

    @Override
    public int getItemCount() {
        return healthyList == null ? 0 : healthyList.size();
    }

    class HistoryTemperatureHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.history_temperature_day)
        TextView historyTemperatureDay;
        @Bind(R.id.history_temperature_num)
        TextView historyTemperatureNum;

        public HistoryTemperatureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
