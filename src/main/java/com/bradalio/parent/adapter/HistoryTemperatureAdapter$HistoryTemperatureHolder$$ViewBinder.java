/*
 * Points a HistoryTemperatureHolder's day and temperature text fields at the
 * history_temperature_day and history_temperature_num views of its row, throwing if either id is
 * missing and naming the field in the message; unbind sets both fields back to null.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class HistoryTemperatureAdapter$HistoryTemperatureHolder$$ViewBinder<T extends HistoryTemperatureAdapter.HistoryTemperatureHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object source) {
        t.historyTemperatureDay = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.history_temperature_day,"field 'historyTemperatureDay'"), R.id.history_temperature_day,"field 'historyTemperatureDay'");
        t.historyTemperatureNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.history_temperature_num,"field 'historyTemperatureNum'"), R.id.history_temperature_num,"field 'historyTemperatureNum'");
    }

    @Override
    public void unbind(T t) {
        t.historyTemperatureDay = null;
        t.historyTemperatureNum = null;
    }
}
