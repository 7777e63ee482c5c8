/*
 * Shows one course for a category string and an organization. start passes the category as the
 * sortId extra along with the organization id, and onCreate reads both and asks TrustSortPresenter
 * to load the course. The answer comes through showTrustSort. It either fills in the course's
 * intro, price, address, phone, name and image and shows the scroll view, or hides the scroll view
 * and shows the no-data layout when there is no course.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.TrustSortModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.TrustSortPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.TrustSortView;

public class TrustSortActivity extends BaseActivity implements TrustSortView{

    @Bind(R.id.tv_what)
    TextView tvWhat;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.school_tv_name)
    TextView schoolTvName;
    @Bind(R.id.trust_sort_img)
    ImageView trustSortImg;
    @Bind(R.id.nes)
    NestedScrollView nes;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * The category string from the sortId extra; it also serves as the screen title.
     */
    private String sortId;
    int orgId;
    /**
     * Never assigned here, so loadTrustSort always receives 0.
     */
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sort);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sortId = intent.getStringExtra("sortId");
        // Without an org_id extra the id falls back to 4, as in SpecialLessonActivity.
        orgId = intent.getIntExtra("org_id", 4);
        ((TrustSortPresenter) presenter).loadTrustSort(sortId,orgId,pageIndex);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    public static void start(Context context,String sortId,int orgId) {
        Intent intent = new Intent(context, TrustSortActivity.class);
        intent.putExtra("sortId",sortId);
        intent.putExtra("org_id",orgId);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return sortId;
    }

    @Override
    public BasePresenter createPresenter() {
        return  buildPresenter();
    }

    @Override
    public BaseView createView() {
        return buildView();
    }

    public TrustSortPresenter buildPresenter() {
        return new TrustSortPresenter();
    }

    public TrustSortView buildView() {
        return this;
    }

    @Override
    public void showTrustSort(TrustSortModule trustSort) {
        if (trustSort.getCourse() != null) {
            noData.setVisibility(View.GONE);
            nes.setVisibility(View.VISIBLE);
            tvWhat.setText(trustSort.getCourse().getIntro());//介绍
            // The charge is divided by 100, then the price string resource is appended to the same
            // view.
            tvPrice.setText(trustSort.getCourse().getCharge() / 100 + "");
            tvPrice.append(getResources().getString(R.string.price));
            // The organization, its address and its phone must be non-null here, since toString is
            // called on each.
            tvAddress.setText(trustSort.getCourse().getOrganization().getAddress().toString());
            tvPhone.setText(trustSort.getCourse().getOrganization().getPhone().toString());
            schoolTvName.setText(trustSort.getCourse().getName());//课程名字
            SharedPreferences sp = getSharedPreferences("guide", Context.MODE_PRIVATE);
            // img_prefix is saved by SplashActivity.showFields; without it, the image path is used
            // unchanged.
            final String imgPrefix = sp.getString("img_prefix", "");
            if (trustSort.getCourse().getImage() != null) {
                ImageLoaderProxy.loadImage(this, trustSortImg, imgPrefix + trustSort.getCourse().getImage(), R.drawable.real_time_care);
            }
            if (sortId.equals("午托")) {
            } else if (sortId.equals("晚托")) {
            } else if (sortId.equals("晚辅")) {
            }
        }else{
            // A null course hides the scroll view and shows noData instead.
            nes.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }
}
