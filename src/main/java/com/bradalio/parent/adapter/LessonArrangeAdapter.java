/*
 * Shows a list of classes with each one's name, campus, time, weekdays and one teacher's name and
 * phone. setModule takes the class list from a LessonArrangeModule and refreshes. onBindViewHolder
 * turns the comma-separated weekday numbers into Chinese weekday labels and chooses which teacher
 * to display.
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
import com.bradalio.parent.module.impl.LessonArrangeModule;

import java.util.List;

public class LessonArrangeAdapter extends RecyclerView.Adapter<LessonArrangeAdapter.LessonArrangeHolder> {

    List<LessonArrangeModule.ClassBean> classes;
    Context context;
    /**
     * dayNumbers and dayNames are parallel: the number at index j maps to the label at index j, so
     * "1" maps to 一 and "7" maps to 日.
     */
    private static final String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
    private static final String[] dayNames = {"一", "二", "三", "四", "五", "六", "日"};


    public void setModule(LessonArrangeModule module) {
        this.classes = module.getClassX();
        notifyDataSetChanged();
    }

    public LessonArrangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LessonArrangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lesson_arrangement, parent, false);
        return new LessonArrangeHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonArrangeHolder holder, int position) {
        holder.areaName.setText(classes.get(position).getName());//班级名称
        holder.lessonArea.setText(classes.get(position).getOrg_area_name());//校区名称
        holder.lessonTime.setText(classes.get(position).getCourse_time());//上课时间
        String[] courseDays = classes.get(position).getDate().split(",");
        // Cleared first because holders are recycled; without it, the appended days would pile up
        // on the days from a previous row.
        holder.lessonDay.setText("");
        // Each day number is matched against dayNumbers and written with the 周 prefix, with a
        // comma after every entry except the last. For example, "1,3,5" gives "周一,周三,周五", and
        // numbers outside 1 to 7 add nothing.
        for (int i = 0; i < courseDays.length; i++) {
            for (int j = 0; j < 7; j++) {
                if (courseDays[i].equals(dayNumbers[j])) {
                    holder.lessonDay.append("周" + dayNames[j]);
                    if (i != courseDays.length - 1){
                        holder.lessonDay.append(",");
                    }
                }
            }
        }
        // With no teachers, the name and phone views are not written, so they keep any text left
        // from a recycled row.
        if (classes.get(position).getTeacher().size()!= 0){
            // The type-1 teacher comes first; else the second is shown, or the only one.
            if (classes.get(position).getTeacher().get(0).getClass_type()==1 || classes.get(position).getTeacher().size() == 1){
                holder.teacherName.setText(classes.get(position).getTeacher().get(0).getRealname());
                holder.teacherPhone.setText(classes.get(position).getTeacher().get(0).getUsername());
            }else {
                holder.teacherName.setText(classes.get(position).getTeacher().get(1).getRealname());
                holder.teacherPhone.setText(classes.get(position).getTeacher().get(1).getUsername());
            }
            //教师姓名和手机号
        }

    }

    @Override
    public int getItemCount() {
        // classes is null until setModule runs, which gives zero rows.
        return classes == null ? 0 : classes.size();
    }

    class LessonArrangeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.area_name)
        TextView areaName;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.teacher_phone)
        TextView teacherPhone;
        @Bind(R.id.lesson_date)
        TextView lessonDate;
        @Bind(R.id.lesson_area)
        TextView lessonArea;
        @Bind(R.id.lesson_time)
        TextView lessonTime;
        @Bind(R.id.lesson_day)
        TextView lessonDay;

        public LessonArrangeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
