/*
 * Drives the home tab: a banner carousel, three image tiles with links, and four category rows
 * that open TrustSortActivity or SpecialLessonActivity. onViewCreated picks a starting request
 * from the Login_flag preference, and the HomeView methods carry the flow onward from there.
 * showBabyDetail saves the first student's ids and calls loadOwnOrgHome, while loadDefaultOrgHome
 * uses the stored default organization. Both set organizationId and ask HomePresenter for the home
 * data and the banners. showHome and showBanners keep the tile URLs and the banner list, which
 * onClick and onItemClick read when the user taps.
 */
package com.bradalio.parent.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.adapter.BannerPagerAdapter;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.module.impl.HomeModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.HomePresenter;
import com.bradalio.parent.ui.BaseFragment;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.activity.HomeWebViewActivity;
import com.bradalio.parent.ui.activity.SpecialLessonActivity;
import com.bradalio.parent.ui.activity.TrustSortActivity;
import com.bradalio.parent.ui.view.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home标签页的fragment
 */
public class HomeFragment extends BaseFragment implements
        OnItemClickListener, HomeView {

    @Bind(R.id.home_banner)
    RollPagerView mHomeBanner; //轮播图

    @Bind(R.id.ll_afternoon)
    LinearLayout llAfternoon;

    @Bind(R.id.ll_night)
    LinearLayout llNight;

    @Bind(R.id.ll_week)
    LinearLayout llWeek;

    @Bind(R.id.ll_special)
    LinearLayout llSpecial;

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.fl_left)
    FrameLayout flLeft;

    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.fl_top)
    FrameLayout flTop;

    @Bind(R.id.iv_bottom)
    ImageView ivBottom;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;

    @Bind(R.id.fm_title)
    TextView fmTitle;


    /**
     * Written only by onItemClick with the tapped banner's URL; nothing else in this class reads
     * it.
     */
    private String bannerUrl = "";

    BannerPagerAdapter bannerAdapter;

    /**
     * showBanners replaces this list with the banners it shows, so onItemClick reads each tap's
     * position from the list shown.
     */
    List<HomeModule.IndexBean.BannerBean> bannerList = new ArrayList<>();

    Context hostContext;


    /**
     * Returns a HomePresenter, the type that every cast of presenter in this class assumes.
     */
    @Override
    public BasePresenter createPresenter() {
        return createHomePresenter();
    }

    @Override
    public BaseView createView() {
        return getHomeView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty because view setup happens in onViewCreated, after ButterKnife has filled the
     * fields.
     */
    @Override
    protected void initViews(View root) {
    }

    public HomePresenter createHomePresenter() {
        return new HomePresenter();
    }

    public HomeView getHomeView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are filled from the root returned by super.onCreateView. Binding fails
        // at once if any @Bind id is missing from that root.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every @Bind field back to null, so no view field may be used after this
        // point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadDefaultOrgHome, onClick, showHome and the other callbacks read hostContext, so none of them
        // may run before this line.
        hostContext = getActivity();

        fmTitle.setText("童趣园");

        // Login_flag defaults to false, so when that entry is absent the code takes the
        // checkCookie path.
        boolean isLogin = hostContext.getSharedPreferences("baby_id", Context.MODE_PRIVATE).getBoolean("Login_flag", false);

        // 已登录时加载宝贝详情, 否则检查cookie
        if (isLogin) {

            ((HomePresenter) presenter).loadBabyDetail();

        } else {
            ((HomePresenter) presenter).checkCookie();
        }

        ((HomePresenter) presenter).checkCookie();

        bannerAdapter = new BannerPagerAdapter(mHomeBanner, getContext());
        mHomeBanner.setAdapter(bannerAdapter);

        // The fragment itself receives banner taps through onItemClick(int), which maps the tapped
        // position back to bannerList.
        mHomeBanner.setOnItemClickListener(this);


    }

    @Override
    public void loadDefaultOrgHome() {
        // The default organization id is stored as a String under guide/default_id. For example,
        // "12" gives organizationId 12, followed by loadHome(12) and loadBanner(12).
        String defaultOrgId = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE)
                .getString("default_id", "");

        // An empty or missing value keeps the current organizationId, which is 0 if nothing has
        // set it yet. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        if(defaultOrgId != null && defaultOrgId.length() != 0){
            organizationId = Integer.valueOf(defaultOrgId);
        }

        ((HomePresenter) presenter).loadHome(organizationId);
        ((HomePresenter) presenter).loadBanner(organizationId);


    }

    /**
     * 加载banner广告
     */
    @Override
    public void showBanners(List<HomeModule.IndexBean.BannerBean> banners) {

        // A null or empty list changes nothing, so the previously shown banners and bannerList
        // stay in place.
        if (banners != null && banners.size() > 0) {
            if (banners.size() == 1) { //如果图片只有一张,不轮播
                mHomeBanner.setHintView(null);
                mHomeBanner.setPlayDelay(0);
            }
            // The adapter and bannerList receive the same list instance, which keeps positions
            // from onItemClick aligned with what is shown.
            bannerAdapter.setBanners(banners);
            bannerList = banners;

        }

    }


    @OnClick({R.id.fl_left, R.id.fl_top, R.id.fl_bottom,
            R.id.ll_afternoon, R.id.ll_night, R.id.ll_week, R.id.ll_special})
    public void onClick(View view) {
        // Image tiles open a page only when their URL is set and non-empty. Category rows always
        // start with the current organizationId.
        switch (view.getId()) {
            case R.id.fl_left:
                // A null or empty URL means the tile has no link, or no data yet, so the tap is
                // ignored.
                if(!TextUtils.isEmpty(urlLeft)) {
                    HomeWebViewActivity.launch(hostContext, urlLeft);
                }
                break;

            case R.id.fl_top:
                if(!TextUtils.isEmpty(urlTop)) {
                    HomeWebViewActivity.launch(hostContext, urlTop);
                }
                break;

            case R.id.fl_bottom:
                if(!TextUtils.isEmpty(urlBottom)) {
                    HomeWebViewActivity.launch(hostContext, urlBottom);
                }
                break;

            case R.id.ll_afternoon:
                // The category labels are passed verbatim as the second argument. ll_special
                // instead goes to SpecialLessonActivity, which takes no label.
                TrustSortActivity.start(hostContext, "午托", organizationId);
                break;

            case R.id.ll_night:
                TrustSortActivity.start(hostContext, "晚托", organizationId);
                break;

            case R.id.ll_week:
                TrustSortActivity.start(hostContext, "晚辅", organizationId);
                break;

            case R.id.ll_special:
                SpecialLessonActivity.start(hostContext, organizationId);
                break;

            default:
                break;
        }
    }


    /**
     * 点击轮播图, 跳转的位置
     */

    @Override
    public void onItemClick(int position) {

        // The position indexes bannerList as it stood after the last showBanners.
        bannerUrl = bannerList.get(position).getUrl();

        // A null or empty URL means the banner has no link, so the tap does nothing.
        if(!TextUtils.isEmpty(bannerUrl)) {
            HomeWebViewActivity.launch(hostContext, bannerUrl);
        }
    }

    /**
     * 初始化展示左、中、下三张图
     */
    String imgPrefix;
    /**
     * urlLeft, urlTop and urlBottom are the link targets of the three tiles. showHome replaces
     * them on every call and onClick reads them. They stay null until the first showHome, so taps
     * before then do nothing.
     */
    String urlLeft;
    String urlTop;
    String urlBottom;
    /**
     * The organization used for loading and navigation. It is 0 until loadDefaultOrgHome or
     * loadOwnOrgHome sets it.
     */
    int organizationId;

    @Override
    public void showHome(HomeModule home, String id) {

        // With no stored prefix, the image paths are used as given. For example, prefix "p/" and
        // image "a.png" load "p/a.png".
        imgPrefix = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix","");

        String imgLeft = home.getIndex().getPlace1().getImage();
        String imgTop = home.getIndex().getPlace2().getImage();
        String imgBottom = home.getIndex().getPlace3().getImage();

        // A null image path skips loading and leaves the view's current image untouched.
        if (imgLeft != null) {
            ImageLoaderProxy.loadImage(hostContext, ivLeft, imgPrefix +imgLeft, R.drawable.ad_big);
        }

        if (imgTop != null) {
            ImageLoaderProxy.loadImage(hostContext, ivTop, imgPrefix +imgTop, R.drawable.ad_small);
        }

        if (imgBottom != null) {
            ImageLoaderProxy.loadImage(hostContext, ivBottom, imgPrefix +imgBottom, R.drawable.ad_small);
        }

        // The URLs are stored even when null or empty; onClick checks them at tap time.
        urlLeft = home.getIndex().getPlace1().getUrl();
        urlTop = home.getIndex().getPlace2().getUrl();
        urlBottom = home.getIndex().getPlace3().getUrl();
    }


    @Override
    public void showBabyDetail(BabyDetailModule module) {

        // Only the first student counts: its id and its organization's id are saved, and loading
        // then continues with that organization.
        if (module != null && module.getStudent().size() > 0) {

            saveBabyInfo(module.getStudent().get(0).getId(), module.getStudent().get(0).getOrganization().getId());

        }

    }

    /**
     * 保存宝贝的信息, 并开始加载数据
     */
    private void saveBabyInfo(int id, int org_id) {
        // Both values go into the baby_id preferences, the same file that holds Login_flag.
        SharedPreferences.Editor editor = hostContext.getSharedPreferences("baby_id", Context.MODE_PRIVATE).edit();
        editor.putInt("id", id);
        editor.putInt("org_id", org_id);
        // apply writes to disk later, but the new values are readable at once, so loadOwnOrgHome
        // sees this org_id.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);

        loadOwnOrgHome();
    }

    @Override
    public void loadOwnOrgHome() {


        // Reads back the org_id just saved by saveBabyInfo. With no saved value, it falls back to
        // organization 0.
        organizationId = hostContext.getSharedPreferences("baby_id", Context.MODE_PRIVATE).getInt("org_id", 0);

        ((HomePresenter) presenter).loadHome(organizationId);
        ((HomePresenter) presenter).loadBanner(organizationId);

    }


}
