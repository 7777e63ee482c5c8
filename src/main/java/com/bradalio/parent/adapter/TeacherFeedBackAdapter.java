/*
 * Lists teacher feedback entries in a RecyclerView, each row showing time, teacher name and
 * content. setModule takes the course list out of a feedback module and refreshes the list.
 * getItemCount treats a missing list as zero rows.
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
import com.bradalio.parent.module.impl.TeacherFeedBackModule;

import java.util.List;

public class TeacherFeedBackAdapter extends RecyclerView.Adapter<TeacherFeedBackAdapter.TeacherFeedBackHolder> {
    Context context;
    private List<TeacherFeedBackModule.CoursesBean> courses;

    public TeacherFeedBackAdapter(Context context) {
        this.context = context;
    }

    /**
     * The module must be non-null because its list is read straight away, while a null list inside
     * it simply gives zero rows.
     */
    public void setModule(TeacherFeedBackModule module) {
        this.courses = module.getCourses();
        notifyDataSetChanged();
    }

    @Override
    public TeacherFeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_feedback, parent, false);
        return new TeacherFeedBackHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherFeedBackHolder holder, int position) {
        // The record's crts value is turned into display text by DateUtils.formatTime.
        holder.teacherFeedbackTime.setText(DateUtils.formatTime(courses.get(position).getCrts()));
        holder.teacherFeedbackLinkman.setText(courses.get(position).getTeacher_name());
        holder.teacherFeedbackContent.setText(courses.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    class TeacherFeedBackHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.teacher_feedback_time)
        TextView teacherFeedbackTime;
        @Bind(R.id.teacher_feedback_linkman)
        TextView teacherFeedbackLinkman;
        @Bind(R.id.teacher_feedback_content)
        TextView teacherFeedbackContent;

        public TeacherFeedBackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
