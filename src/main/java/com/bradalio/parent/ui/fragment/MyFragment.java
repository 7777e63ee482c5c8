/*
 * Shows the My tab: a head image, the phone number, and rows that open the about and settings
 * screens. onViewCreated sets the title, stores the context and asks UserPresenter to load the
 * user. showPair, the TextPairView callback, fills the head image from img_prefix plus the given
 * path and sets the phone text. An image Uri returned through onActivityResult replaces the head
 * image directly.
 */
package com.bradalio.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.UserPresenter;
import com.bradalio.parent.ui.BaseFragment;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.activity.AboutActivity;
import com.bradalio.parent.ui.activity.SettingActivity;
import com.bradalio.parent.ui.view.TextPairView;
import com.bradalio.parent.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 我的标签页的fragment
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, TextPairView {


    @Bind(R.id.img_my_head)
    ImageView mImgMyHead;

    @Bind(R.id.tv_my_tel)
    TextView mTvMyTel;

    @Bind(R.id.tv_my_about)
    TextView mTvMyAbout;
    @Bind(R.id.img_my_about)
    ImageView mImgMyAbout;
    @Bind(R.id.btn_my_about)
    RelativeLayout mBtnMyAbout;

    @Bind(R.id.tv_my_set)
    TextView mTvMySet;
    @Bind(R.id.img_my_set)
    ImageView mImgMySet;
    @Bind(R.id.btn_my_set)
    RelativeLayout mBtnMySet;

    @Bind(R.id.fm_title)
    TextView fmTitle;

    /**
     * Set from getContext in onViewCreated. onClick, setHeadImage and showPair all depend on it.
     */
    Context hostContext;

    @Override
    public BasePresenter createPresenter() {
        return createMyPresenter();
    }

    @Override
    public BaseView createView() {
        return getMyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews(View root) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before loadUser, since showPair and the click handlers read it.
        hostContext = getContext();

        fmTitle.setText("我的");
        // Replaces the debouncing listener that ButterKnife.bind attached, so head taps now reach
        // onClick directly.
        mImgMyHead.setOnClickListener(this);

        ((UserPresenter) presenter).loadUser();
    }

    public UserPresenter createMyPresenter() {
        return new UserPresenter();
    }

    public TextPairView getMyView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_my_about, R.id.btn_my_set, R.id.img_my_head})
    @Override
    public void onClick(View view) {
        // Only the about and settings rows start an activity. Any other id, including img_my_head,
        // ends in default and does nothing.
        switch (view.getId()) {
            case R.id.btn_my_about:
                AboutActivity.start(hostContext);
                break;

            case R.id.btn_my_set:
                SettingActivity.start(hostContext);
                break;

            default:
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is handled. Its Intent must carry a Uri under the extra "key", and
        // that Uri becomes the new head image.
        if(resultCode==3){
            Uri uri = data.getParcelableExtra("key");
            setHeadImage(uri);
        }
    }

    /**
     * Decodes the full image at uri through the ContentResolver and shows it in mImgMyHead. On an
     * IOException, the stack trace is printed and the head image stays unchanged.
     */
    private void setHeadImage(Uri uri) {
        File file;
        String imagePath;
        Bitmap bitmap;
        if (uri != null) {
            imagePath= FileUtils.getPath(hostContext,uri);
            file=new File(imagePath);
        }
        try {
            bitmap = MediaStore.Images.Media.getBitmap(hostContext.getContentResolver(), uri);
            if (bitmap != null) {
                mImgMyHead.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPair(String headImg, String phone) {
        // Without a stored img_prefix, a built-in default prefix is used. A null headImg keeps the
        // current head image, while the phone text is set in every case.
        String imgPrefix = hostContext.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "http://media.example/images");
        if (headImg != null)
            ImageLoaderProxy.loadImage(hostContext, mImgMyHead, imgPrefix + headImg, R.drawable.baby_head);
        mTvMyTel.setText(phone);
    }
}
