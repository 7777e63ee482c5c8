/*
 * Supplies a RecyclerView with six fixed entries, each pairing a drawable from iconIds with a
 * string from textIds at the same index, and reports taps through an optional OnItemClickListener.
 * onCreateViewHolder inflates item_fragment_baby, the holder binds its two views, and
 * onBindViewHolder sets the icon, label and click handler for each position.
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

import com.bradalio.parent.R;

public class BabyAdapter extends RecyclerView.Adapter<BabyAdapter.BabyViewHolder> {

    private Context context;
    /**
     * Parallel to textIds: index i of each array describes the same entry, so both arrays must
     * keep the same length and order.
     */
    private int[] iconIds = {R.drawable.btn_pick_up_manager, R.drawable.btn_real_time_care,
            R.drawable.btn_teacher_feedback, R.drawable.btn_course_arrangement,
            R.drawable.btn_every_day_recipe, R.drawable.btn_health_manager};
    private int[] textIds = {R.string.pick_up_manager, R.string.real_time_care,
            R.string.teacher_feedback, R.string.course_arrangement,
            R.string.every_day_recipe, R.string.health_manager};

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public BabyAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public BabyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_baby, parent, false);
        return new BabyViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(BabyViewHolder holder, int position) {
        holder.mImgBaby.setImageResource(iconIds[position]);
        holder.mTvBaby.setText(textIds[position]);
        // The handler is attached only at bind time, so a listener set after rows are bound
        // reaches only rows bound afterwards; with no listener, a recycled row keeps whatever
        // handler it already had.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Arrays of different lengths show nothing rather than index past the shorter one, e.g. 6
        // icons and 5 labels give 0 rows.
        return iconIds.length == textIds.length ? iconIds.length : 0;
    }

    class BabyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_baby)
        ImageView mImgBaby;
        @Bind(R.id.tv_baby)
        TextView mTvBaby;


        public BabyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
