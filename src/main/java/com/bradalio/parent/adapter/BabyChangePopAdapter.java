/*
 * Lists students with each one's name and circular avatar, and hands the tapped row's index plus
 * the whole list to a BabyChangeItemListener. setStudents replaces the list and refreshes the
 * view. onBindViewHolder builds the avatar address from a stored prefix and attaches a click
 * handler made by BabyChangePopClickListener.create from this adapter and the row position.
 */
package com.bradalio.parent.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.bradalio.parent.module.impl.BabyDetailModule;

import java.util.List;

public class BabyChangePopAdapter extends RecyclerView.Adapter<BabyChangePopAdapter.BabyChangeHolder> {

    Context context;
    private BabyChangeItemListener listener;
    List<BabyDetailModule.StudentBean> students;

    public interface BabyChangeItemListener {
        void onItemClick(List<BabyDetailModule.StudentBean> students, int index);
    }

    public BabyChangePopAdapter(Context context) {
        this.context = context;
    }

    public void setStudents(List<BabyDetailModule.StudentBean> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public BabyChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_baby_change_pop, parent, false);
        return new BabyChangeHolder(view);
    }

    @Override
    public void onBindViewHolder(BabyChangeHolder holder, int position) {
        holder.babyChangeTv.setText(students.get(position).getName());
        // The value saved under img_prefix in the guide preferences is prepended to each avatar
        // value; when nothing has been stored the prefix is empty.
        SharedPreferences sp = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
        String imgPrefix = sp.getString("img_prefix", "");
        // A null avatar or one of 7 characters or fewer shows baby_head directly; ImageLoaderProxy
        // itself only rejects URLs shorter than 7, so this check is one character stricter.
        if (students.get(position).getAvatar() != null && students.get(position).getAvatar().length() > 7) {
            ImageLoaderProxy.loadCircleImage(context, holder.mBabyChangeIv, imgPrefix + students.get(position).getAvatar(), R.drawable.baby_head);
        } else {
            holder.mBabyChangeIv.setImageResource(R.drawable.baby_head);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(BabyChangePopClickListener.create(this, position));
        }
    }

    /**
     * Forwards the shared list and the row index. It dereferences listener, so it only makes sense
     * when one is set, and onBindViewHolder wires clicks only in that case.
     */
    void handleItemClick(int position, View view) {
        listener.onItemClick(students, position);
    }

    @Override
    public int getItemCount() {
        // students stays null until setStudents is first called, which gives zero rows.
        return students == null ? 0 : students.size();
    }

    public void setListener(BabyChangeItemListener listener) {
        this.listener = listener;
    }

    class BabyChangeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.baby_change_iv)
        ImageView mBabyChangeIv;
        @Bind(R.id.baby_change_tv)
        TextView babyChangeTv;

        public BabyChangeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
