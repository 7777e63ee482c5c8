/*
 * Home fragment that shows one of the parent's students at a time: the name, a circular avatar and
 * a three-column feature grid, plus a popup list for switching students. onViewCreated asks
 * StudentDetailPresenter for the students, and the result returns through showBabyDetail. That
 * method, the popup callback onBabySelected and the EventBus handler notifyHeader all read the
 * shared currentIndex into students. Each reload or switch writes the chosen student's details to
 * the "baby_id" preferences. showBabyDetail uses changeAdapter, which initPopupWindow creates
 * later in onViewCreated, so the result must arrive after onViewCreated returns.
 */
package com.bradalio.parent.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.SharedPreferencesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.adapter.BabyAdapter;
import com.bradalio.parent.adapter.BabyChangePopAdapter;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.StudentDetailPresenter;
import com.bradalio.parent.ui.BaseFragment;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.activity.BabyDetailsActivity;
import com.bradalio.parent.ui.activity.HealthManageActivity;
import com.bradalio.parent.ui.activity.LessonArrangeActivity;
import com.bradalio.parent.ui.activity.PickUpManageActivity;
import com.bradalio.parent.ui.activity.RealTimeCareActivity;
import com.bradalio.parent.ui.activity.RecipesDailyActivity;
import com.bradalio.parent.ui.activity.TeacherFeedBackActivity;
import com.bradalio.parent.ui.decoration.DividerItemDecoration;
import com.bradalio.parent.ui.view.BabyDetailView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyFragment extends BaseFragment implements View.OnClickListener, BabyDetailView {

    /**
     * Width of fmTitle in pixels, recorded once by the layout listener set in onViewCreated.
     */
    private int titleWidth;
    private PopupWindow popupWindow;
    private View popupView;
    private RecyclerView changeRecycler;
    private BabyChangePopAdapter changeAdapter;
    @Bind(R.id.img_baby_user)
    ImageView mImgBabyUser;
    @Bind(R.id.tv_baby_user)
    TextView mTvBabyUser;
    @Bind(R.id.rv_baby_btn)
    RecyclerView mRvBabyBtn;
    /**
     * Last full result kept by showBabyDetail; saveBabyDetail writes nothing while this is still
     * null.
     */
    private BabyDetailModule babyDetail;
    Context hostContext;
    @Bind(R.id.fm_title)
    TextView fmTitle;
    @Bind(R.id.fm_change)
    Button fmChange;
    @Bind(R.id.background_img)
    ImageView backgroundImg;
    /**
     * Null until the first showBabyDetail call; onClick checks this before it opens the details
     * screen.
     */
    private List<BabyDetailModule.StudentBean> students;
    @Bind(R.id.no_data)
    LinearLayout mNoData;
    /**
     * Position in students of the student on screen; showBabyDetail resets it to 0 when a new list
     * is too short.
     */
    private int currentIndex = 0;
    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baby;
    }

    @Override
    protected void initViews(View rootView) {
        // Kept so showBabyDetail can find no_data_tv, which has no bound field.
        this.rootView = rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return createBabyPresenter();
    }

    @Override
    public BaseView createView() {
        return getBabyView();
    }

    /**
     * createPresenter and createView go through these hooks; onViewCreated casts the presenter
     * back to StudentDetailPresenter, so an override must still return one.
     */
    public StudentDetailPresenter createBabyPresenter() {
        return new StudentDetailPresenter();
    }

    public BabyDetailView getBabyView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later steps use this context to inflate the popup, build layout managers and adapters,
        // and read preferences.
        hostContext = getContext();

        ((StudentDetailPresenter) presenter).loadStudentDetail();


        // The width is only known after layout, so the listener removes itself on its first call
        // and runs once.
        fmTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fmTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleWidth = fmTitle.getWidth();   //获取到 Title 的宽

            }
        });
        fmChange.setVisibility(View.VISIBLE);
        //点击头像
        mImgBabyUser.setOnClickListener(this);
        // initPopupWindow, called a few lines below, replaces this listener with
        // BabyViewClickListener; onClick here has no fm_change case.
        fmChange.setOnClickListener(this);
        // Three columns, so openFeature's positions 0 to 5 fill two rows.
        mRvBabyBtn.setLayoutManager(new GridLayoutManager(hostContext, 3));
        mRvBabyBtn.addItemDecoration(new DividerItemDecoration(hostContext));
        BabyAdapter adapter = new BabyAdapter(hostContext);
        initPopupWindow();
        // Runs before any student is known, so it stores the starting currentIndex, 0 on a fresh
        // fragment.
        saveBabyId();

        adapter.setListener(BabyAdapterClickListener.create(this));
        mRvBabyBtn.setAdapter(adapter);

    }

    /**
     * Opens the screen for a grid position; any position outside 0 to 5 does nothing. Only
     * HealthManageActivity is given currentIndex.
     */
    void openFeature(View view, int position) {
        switch (position) {
            case 0:
                PickUpManageActivity.start(hostContext);
                break;
            case 1:
                RealTimeCareActivity.start(hostContext);
                break;
            case 2:
                TeacherFeedBackActivity.start(hostContext);
                break;
            case 3:
                LessonArrangeActivity.launch(hostContext);
                break;
            case 4:
                RecipesDailyActivity.start(hostContext);
                break;
            case 5:
                HealthManageActivity.launch(hostContext,currentIndex);
                break;
        }
    }

    @Override
    public void showBabyDetail(BabyDetailModule bean) {
        // The list is stored before the size check, so an empty result also replaces students; the
        // else branch then hides every student view.
        students = bean.getStudent();
        if (bean.getStudent().size() != 0) {
            mNoData.setVisibility(View.GONE);
            mImgBabyUser.setVisibility(View.VISIBLE);
            backgroundImg.setVisibility(View.VISIBLE);
            mTvBabyUser.setVisibility(View.VISIBLE);
            mRvBabyBtn.setVisibility(View.VISIBLE);
            fmChange.setVisibility(View.VISIBLE);

            // A position past the end of the newly delivered list falls back to the first student.
            if (currentIndex >= students.size()) {
                currentIndex = 0;
            }
            fmTitle.setText(bean.getStudent().get(currentIndex).getName());
            mTvBabyUser.setText(bean.getStudent().get(currentIndex).getName());
            // The popup gets the same list, so its positions line up with students and
            // currentIndex.
            changeAdapter.setStudents(bean.getStudent());
            // When a student has no avatar, the image view keeps whatever it last showed.
            if (bean.getStudent().get(currentIndex).getAvatar() != null) {
                // Avatars are relative paths joined to the "img_prefix" value from the "guide"
                // preferences, with a fixed host as fallback; for example, a prefix ".../images"
                // and an avatar "/a.png" give ".../images/a.png".
                String img_prefix = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "http://admin.app-host.example/images");
                ImageLoaderProxy.loadCircleImage(getContext(), mImgBabyUser, img_prefix + bean.getStudent().get(currentIndex).getAvatar(), R.drawable.baby_head);
            }
            // Assigned before saveBabyDetail, which skips writing while babyDetail is null.
            babyDetail = bean;
            saveBabyDetail(students.get(currentIndex).getId(), students.get(currentIndex).getOrganization().getId());
        } else {
            // Looked up through the root view stored by initViews, because no_data_tv has no bound
            // field.
            TextView textView = (TextView) rootView.findViewById(R.id.no_data_tv);
            textView.setText("你还没有添加宝贝\n请联系老师添加宝贝");
            mNoData.setVisibility(View.VISIBLE);
            mImgBabyUser.setVisibility(View.GONE);
            backgroundImg.setVisibility(View.GONE);
            mTvBabyUser.setVisibility(View.GONE);
            mRvBabyBtn.setVisibility(View.GONE);
            fmChange.setVisibility(View.GONE);
        }

    }

    private void initPopupWindow() {
        popupView = LayoutInflater.from(hostContext).inflate(R.layout.baby_popupwindow, null);
        //参数为view 宽 高
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 点击外部可以消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        fmChange.setOnClickListener(BabyViewClickListener.create(this));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //弹窗关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(BabyPopDismissListener.create(this));
        changeRecycler = (RecyclerView) popupView.findViewById(R.id.baby_change_rv);
        changeAdapter = new BabyChangePopAdapter(hostContext);
        changeRecycler.setAdapter(changeAdapter);
        // Vertical list, one row per student, in the order of the list given to changeAdapter.
        LinearLayoutManager manager=new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false);
        changeRecycler.setLayoutManager(manager);

        changeAdapter.setListener(BabyChangeSelectListener.create(this));

    }

    /**
     * Only the show branch dims the window and turns the arrow; onPopupDismiss restores both.
     */
    void togglePopupWindow(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored to the title so the full-width popup opens directly under it.
            popupWindow.showAsDropDown(getView().findViewById(R.id.fm_title), 0, 0);
            setWindowAlpha(getActivity(), 0.7f);
            rotateArrowUp();
        }
    }

    void onPopupDismiss() {
        setWindowAlpha(getActivity(), 1.0f);
        rotateArrowDown();
    }

    /**
     * position indexes the popup's list; the saves below read students and babyDetail at that same
     * index, so all three must hold the same order.
     */
    void onBabySelected(List<BabyDetailModule.StudentBean> list, int position) {
        showToast("" + list.get(position).getName());
        currentIndex = position;
        fmTitle.setText(list.get(position).getName());
        mTvBabyUser.setText(list.get(position).getName());
        String img_prefix = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "http://admin.app-host.example/images");
        if (list.get(position).getAvatar() != null) {
            ImageLoaderProxy.loadCircleImage(hostContext, mImgBabyUser, img_prefix + list.get(position).getAvatar(), R.drawable.baby_head);
        }
        popupWindow.dismiss();
        // saveBabyId and saveBabyDetail both write "id"; when babyDetail is set the second call
        // wins, so the key ends up holding the student id rather than the index.
        saveBabyId();
        saveBabyDetail(students.get(currentIndex).getId(), students.get(position).getOrganization().getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView means notifyHeader gets events only
        // while the view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_baby_user:
                // Avatar taps before the first result are ignored because students is still null.
                if (students != null) {
                    BabyDetailsActivity.start(hostContext,  students.get(currentIndex).getAvatar());
                }
                break;
            default:
                break;
        }

    }


    /**
     * 箭头旋转 到180
     */
    private void rotateArrowUp() {
        // Sets the pivot at the center, 2 px below the middle; for a 40x20 button that is (20,
        // 12).
        fmChange.setPivotX(fmChange.getWidth() / 2);
        fmChange.setPivotY(fmChange.getHeight() / 2 + 2);
        fmChange.setRotation(180);
    }

    /**
     * 箭头旋转 到 0
     */
    private void rotateArrowDown() {
        fmChange.setPivotX(fmChange.getWidth() / 2);
        fmChange.setPivotY(fmChange.getHeight() / 2 + 2);
        fmChange.setRotation(0);
    }

    /**
     * Alpha 0.7 fades the activity window behind the popup and 1.0 restores it; FLAG_DIM_BEHIND is
     * added on every call and never cleared here.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    private void saveBabyId() {
        // Writes the index, not a student id, under "id" in the same file saveBabyDetail uses.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("baby_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("id", currentIndex);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * The text fields come from babyDetail at currentIndex, while the ids are passed in, so
     * callers must pass the ids of that same student.
     */
    private void saveBabyDetail(int studentId, int orgId) {
        if (babyDetail != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("baby_id", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("avator", babyDetail.getStudent().get(currentIndex).getAvatar());
            edit.putString("diet", babyDetail.getStudent().get(currentIndex).getDiet());
            edit.putString("illness", babyDetail.getStudent().get(currentIndex).getIllness());
            edit.putInt("id", studentId);
            edit.putInt("org_id", orgId);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyHeader(String avatorUrl) {
        if (avatorUrl != null) {
            if (avatorUrl.length() > 7 && avatorUrl.substring(0, 7).equals("http://")) {
                ImageLoaderProxy.loadCircleImage(getContext(), mImgBabyUser, avatorUrl, R.drawable.baby_head);
                // Updates the cached student too, with the path the backend knows (img_prefix taken
                // off, as a reload gives it), so the switcher popup and the details screen show it.
                String img_prefix = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "http://admin.app-host.example/images");
                // Removes the prefix's length from the front; for example, with prefix
                // ".../images", the URL ".../images/n.png" is stored as "/n.png".
                students.get(currentIndex).setAvatar(avatorUrl.substring(img_prefix.length()));
                changeAdapter.setStudents(students);
            }
        }
    }
}
