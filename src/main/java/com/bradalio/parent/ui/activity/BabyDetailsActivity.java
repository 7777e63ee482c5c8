/*
 * Shows one student's details and avatar and lets the parent replace the avatar. onCreate reads
 * the student id from the "baby_id" preferences and asks StudentPhotoPresenter to load it;
 * showBaby, the BabyModuleView callback, then fills the text fields or shows the no-data layout.
 * Tapping the avatar row opens UploadActivity for a result, and a result code of 3 hands the
 * picked image Uri to setHeadImage, which uploads it and shows it. The avatar path given to start
 * is kept in headImagePath and joined to the img_prefix preference when the avatar is loaded.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.BabyModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.StudentPhotoPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.BabyModuleView;
import com.bradalio.parent.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class BabyDetailsActivity extends BaseActivity implements View.OnClickListener,BabyModuleView {
    @Bind(R.id.circle_my_head)
    ImageView circleMyHead;
    @Bind(R.id.baby_name)
    TextView babyName;
    @Bind(R.id.baby_sex)
    TextView babySex;
    @Bind(R.id.baby_birthday)
    TextView babyBirthday;
    @Bind(R.id.baby_head_upload)
    RelativeLayout babyHeadUpload;
    @Bind(R.id.school_be)
    TextView schoolBe;
    @Bind(R.id.school_time)
    TextView schoolTime;
    /**
     * Relative avatar path from the "position" extra; it is null when the extra is absent, and
     * then showBaby loads no avatar.
     */
    private String headImagePath;
    /**
     * Defaults to 0 when the "baby_id" preferences have no "id" entry, and that 0 is still passed
     * to loadStudent.
     */
    int babyId = 0;

    /**
     * The avatar path travels under the extra key "position", which is the key onCreate reads
     * back.
     */
    public static void start(Context context, String avatarPath) {
        Intent intent = new Intent(context, BabyDetailsActivity.class);
        intent.putExtra("position", avatarPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baby_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Both permission callbacks are invoked directly here, not from a permission result.
        onPermission100Granted();
        onPermission107Granted();
        SharedPreferences sharedPreferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        babyId = sharedPreferences.getInt("id", 0);
        ((StudentPhotoPresenter)presenter).loadStudent(babyId);
        // headImagePath is assigned after the load has been started; showBaby reads it, so it only
        // sees the path when it runs after this line.
        headImagePath = getIntent().getStringExtra("position");
        // The activity itself is the listener, so onClick below handles taps on the avatar row.
        babyHeadUpload.setOnClickListener(this);
    }

    @Override
    public String getTitleText() {
        return "宝贝详情";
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
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * presenter is cast to StudentPhotoPresenter in onCreate and setHeadImage, so this must keep
     * returning that type.
     */
    public StudentPhotoPresenter buildPresenter() {
        return new StudentPhotoPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    /**
     * The activity is its own view, which is how showBaby receives the loaded data.
     */
    public BabyModuleView getView() {
        return this;
    }

    @Override
    public void showBaby(BabyModule module) {
        // A module without a student takes the else branch and shows the no-data message instead
        // of the fields.
        if (module.getStudent() != null) {
            getNoDataLayout().setVisibility(View.GONE);
            // Each text field is set only when its value is non-null; a null leaves whatever text
            // the layout already shows.
            if (null != module.getStudent().getName()) {
                babyName.setText("" + module.getStudent().getName());
            }
            if (null != module.getStudent().getBirthday()) {
                babyBirthday.setText("" + module.getStudent().getBirthday());
            }
            String sex;
            // A sex value of 1 shows 女 (female); every other value, 0 included, shows 男 (male).
            if (module.getStudent().getSex() == 1) {
                sex = "女";
            } else {
                sex = "男";
            }
            babySex.setText("" + sex);
            if (null != module.getStudent().getSchool_name()) {
                schoolBe.setText("" + module.getStudent().getSchool_name());
            }
            if (null != module.getStudent().getSchool_year()) {
                schoolTime.setText("" + module.getStudent().getSchool_year());
            }
            // Without an avatar path the circle keeps its current image and no load is started.
            if (headImagePath != null) {
                SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
                // The URL is imgPrefix followed directly by headImagePath with no separator added,
                // so any slash between them has to come from one of the two values; the default
                // applies when the "guide" preferences lack img_prefix.
                String imgPrefix = sharedPreferences.getString("img_prefix", "http://img-host.example/images");
                ImageLoaderProxy.loadCircleImage(BaseApplication.getInstance(), circleMyHead, imgPrefix + headImagePath,R.drawable.baby_head);
            }
        } else {
            // The message is set on no_data_tv before the no-data layout becomes visible.
            TextView view = (TextView) findViewById(R.id.no_data_tv);
            view.setText("你还没有添加宝贝"+"\n"+"请联系老师添加宝贝");
            getNoDataLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any returning activity that answers
        // with code 3 triggers the avatar update; that case reads data without a null check.
        switch (resultCode) {
            //保存回传的结果参数
            case 3:
                //从发送过来的数据中取出Uri数据
                Uri imgUri = data.getParcelableExtra("key");
                //使用ContentProvider通过URI获取原始图片
                setHeadImage(imgUri);
                break;
        }
    }

    /**
     * Uploads the chosen file with the img_prefix value as the first argument, then shows the
     * bitmap locally. Without a Uri it does neither. An IOException is only logged.
     */
    private void setHeadImage(Uri imgUri) {
        if (imgUri != null) {
            // The File is built from the path FileUtils.getPath resolves for the Uri; the upload
            // then sends that file.
            File file = new File(FileUtils.getPath(this, imgUri));
            //获取保存到shared preference里面的头像的url
            SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
            String imgPrefix = sharedPreferences.getString("img_prefix", "http://img-host.example/images");
            ((StudentPhotoPresenter)presenter).uploadAvatar(imgPrefix, file);
            // The upload call comes before the bitmap is decoded, and the local display does not
            // wait for it.
            try {
                //ContentProvider展示图片
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                // The circle is only updated when a bitmap was decoded; otherwise it keeps the
                // previous image.
                if (bitmap != null) {
                    circleMyHead.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Request code 100 is not checked when the result comes back; only the result code is.
        startActivityForResult(new Intent(BabyDetailsActivity.this, UploadActivity.class), 100);
    }
}
