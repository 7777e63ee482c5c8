/*
 * Shows one special lesson's details. onCreate reads the course id from the key extra and asks
 * SpecialLessonDetailPresenter to load it. The presenter replies through showCourse, which fills
 * the name, type, price, intro and advantage text. It also loads the cover image from a URL built
 * with the img_prefix stored in the guide preferences, and turns the comma-separated course dates
 * into weekday labels.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.SpecialLessonDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.SpecialLessonDetailPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.CourseDetailView;

public class SpecialLessonDetailActivity extends BaseActivity implements CourseDetailView {
    @Bind(R.id.special_lesson_type)
    TextView mSpecialLessonType;
    @Bind(R.id.special_lesson_price)
    TextView mSpecialLessonPrice;
    @Bind(R.id.spacial_lesson_day)
    TextView mSpacialLessonDay;
    @Bind(R.id.spacial_lesson_introduce)
    TextView mSpacialLessonIntroduce;
    @Bind(R.id.spacial_lesson_advantage)
    TextView mSpacialLessonAdvantage;
    @Bind(R.id.spacial_lesson_name)
    TextView mSpacialLessonName;
    private int courseId;
    @Bind(R.id.special_lesson_img)
    ImageView specialLessonImg;
    /**
     * dayNumbers and dayChineseNames are parallel arrays: the day string at index j is shown with
     * the name at the same index, so "1" gets the first name and "7" the last.
     */
    private static final String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
    private static final String[] dayChineseNames = {"一", "二", "三", "四","五", "六","日"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lesson_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing key extra yields course id 0.
        courseId = intent.getIntExtra("key", 0);
        ((SpecialLessonDetailPresenter) presenter).loadSpecialLessonDetail(courseId);
    }

    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, SpecialLessonDetailActivity.class);
        intent.putExtra("key", courseId);
        context.startActivity(intent);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    public String getTitleText() {
        return "课程详情";
    }

    @Override
    public BasePresenter createPresenter() {
        return  buildPresenter();
    }

    @Override
    public BaseView createView() {
        return buildView();
    }

    public SpecialLessonDetailPresenter buildPresenter() {
        return new SpecialLessonDetailPresenter();
    }

    public CourseDetailView buildView() {
        return this;
    }

    @Override
    public void showCourse(SpecialLessonDetailModule.CourseBean course) {
        // Concatenating "" turns a null field into the text "null" rather than passing null to
        // setText.
        mSpacialLessonName.setText(course.getName() + "");
        mSpecialLessonType.setText(course.getSubtype_name() + "");
        // The charge is divided by 100 before display, and the price string resource is then
        // appended to the same TextView.
        mSpecialLessonPrice.setText(course.getCharge()/100+"");
        mSpecialLessonPrice.append(getResources().getString(R.string.price));
        mSpacialLessonIntroduce.setText(course.getIntro() + "");
        mSpacialLessonAdvantage.setText(course.getAdvantage() + "");
        SharedPreferences sp = getSharedPreferences("guide", Context.MODE_PRIVATE);
        // Without a stored img_prefix, the image path is used as it is.
        final String imgPrefix = sp.getString("img_prefix", "");
        if (course.getImage() != null){
            ImageLoaderProxy.loadImage(this, specialLessonImg, imgPrefix + course.getImage(), R.drawable.lesson_detail);
        }
        // Each date entry is compared with "1" to "7", and entries that match none are skipped.
        // For "1,3,7" the label becomes 周一,周三,周日. append adds to whatever text the view already
        // holds.
        String[] courseDays = course.getCourse_date().split(",");
        for (int i = 0; i < courseDays.length; i++) {
            for (int j = 0; j < dayNumbers.length;j++){
                if (courseDays[i].equals(dayNumbers[j])){
                    mSpacialLessonDay.append("周"+dayChineseNames[j]);
                    if (i != courseDays.length-1){
                        mSpacialLessonDay.append(",");
                    }
                }
            }
        }
    }
}
