/*
 * Lists courses in a RecyclerView, showing name, subtype, price and a thumbnail per row.
 * setCourses swaps the list and refreshes it. A click on a row goes through
 * SpecialLessonClickListener back to onItemClick, which passes the view, the position and the
 * course id to the registered listener.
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
import com.bradalio.parent.module.impl.SpecialLessonModule;

import java.util.List;

public class SpecialLessonAdapter extends RecyclerView.Adapter<SpecialLessonAdapter.SpecialLessonHolder> {
	Context context;
	List<SpecialLessonModule.CoursesBean> courses;
	private SpecialLessonItemListener itemListener;
	
	public SpecialLessonAdapter(Context context) {
		this.context = context;
	}
	
	public void setCourses(List<SpecialLessonModule.CoursesBean> courses) {
		this.courses = courses;
		notifyDataSetChanged();
	}
	
	@Override
	public SpecialLessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_rv_special_lesson, parent, false);
		return new SpecialLessonHolder(view);
	}
	
	@Override
	public void onBindViewHolder(SpecialLessonHolder holder, final int position) {
		// The default logo is set first so that a reused holder never keeps the last course's
		// thumbnail when this course has none.
		holder.lessonLogo.setImageResource(R.drawable.real_time_care);
		// Appending an empty string turns the value into text for setText.
		holder.lessonName.setText(courses.get(position).getName() + "");
		holder.lessonType.setText(courses.get(position).getSubtype_name() + "");
		// The charge is divided by 100 before display, so 2500 shows as "25", followed by the
		// price string resource.
		holder.lessonPrice.setText(String.valueOf(courses.get(position).getCharge()/100));
		holder.lessonPrice.append(context.getResources().getString(R.string.price));
		String imgPrefix = context.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "");
		// Only a non-null thumbnail triggers a load, from the stored prefix plus the path.
		// Otherwise the default logo stays.
		if (courses.get(position).getThumbnail() != null) {
			ImageLoaderProxy.loadImage(context, holder.lessonLogo, imgPrefix + courses.get(position).getThumbnail(), R.drawable.real_time_care);
		}
		final int id = courses.get(position).getId();
		// A click listener is installed only when a listener is already registered at bind time.
		if (itemListener != null) {
			holder.itemView.setOnClickListener(SpecialLessonClickListener.create(this, position, id));
		}
		
		
	}
	
	/**
	 * Called by SpecialLessonClickListener with the position and id captured at bind time.
	 */
	void onItemClick(int position, int id, View v) {
		itemListener.onItemClick(v, position, id);
	}
	
	@Override
	public int getItemCount() {
		return courses == null ? 0 : courses.size();
	}
	
	public void setOnItemClickListener(SpecialLessonItemListener listener) {
		this.itemListener = listener;
	}
	
	/**
	 * A callback for a row tap, given the tapped view, the row position and the course id.
	 */
	public interface SpecialLessonItemListener {
		void onItemClick(View v, int position, int id);
	}
	
	class SpecialLessonHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.lesson_logo)
		ImageView lessonLogo;      //logo
		@Bind(R.id.lesson_name)
		TextView lessonName;        //课程名称
		@Bind(R.id.lesson_type)
		TextView lessonType;        //课程类型
		@Bind(R.id.lesson_price)
		TextView lessonPrice;       //课程价格
		
		public SpecialLessonHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
}
