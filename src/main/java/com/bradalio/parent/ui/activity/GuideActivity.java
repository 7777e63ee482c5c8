/*
 * Shows a full-screen, swipeable series of guide images and then hands off to sign-in. initPager
 * attaches an inner PagerAdapter that builds one page per drawable in guideImages and registers
 * this activity for scroll callbacks. Dragging forward from index 3, or tapping the button that
 * only that page shows, calls the presenter's signIn. The presenter answers through
 * showSignInResult, which opens MainActivity and closes the guide. Whenever the activity stops, it
 * records in the "guide" preferences that the guide has been seen, along with the current version
 * name.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.SharedPreferencesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter2.SignInPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.ToggleView;
import com.bradalio.parent.util.AppUtils;

public class GuideActivity extends BaseActivity<ToggleView, SignInPresenter> implements ViewPager.OnPageChangeListener, ToggleView {

    @Bind(R.id.photoViewPager)
    ViewPager mPhotoViewPager;

    /**
     * One page per entry, in order; five entries give indexes 0 to 4, so index 3 (length minus 2)
     * is the page that carries the sign-in button.
     */
    private static int guideImages[] = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3,R.drawable.guide4, R.drawable.guide4};

    private GuidePagerAdapter pagerAdapter;
    private Context context;

    /**
     * Set on the first qualifying drag so that the stream of onPageScrolled callbacks during one
     * swipe starts sign-in only once; nothing resets it.
     */
    private boolean finishTriggered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);
        // Kept for the inner adapter, which inflates each page from it.
        context = this;

        initPager();
    }

    @Override
    protected void onStop() {
        // Runs on every stop, not only after the guide is finished, so leaving it at any point
        // marks it as seen: first becomes false and version holds AppUtils.getVersionName(),
        // written through apply, which does not block the UI thread.
        SharedPreferences preferences = getSharedPreferences("guide", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("first", false);
        editor.putString("version", AppUtils.getVersionName());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        super.onStop();
    }

    private void initPager() {
        pagerAdapter = new GuidePagerAdapter();
        mPhotoViewPager.setAdapter(pagerAdapter);
        mPhotoViewPager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();
        mPhotoViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is above zero only while page 3 is being moved off toward page 4,
        // so this fires when the user swipes past the button page, not when they merely land on
        // it.
        if (position == 3 && positionOffsetPixels>0 && !finishTriggered) {
            finishTriggered = true;
            presenter.signIn();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public ToggleView createView() {
        return this;
    }

    private class GuidePagerAdapter extends PagerAdapter {


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without attaching because the page is added to the container further down;
            // the returned view is also the page key that isViewFromObject compares by identity.
            View guideLayout = inflater.inflate(R.layout.item_guide, container, false);
            ImageView guideImage = (ImageView) guideLayout.findViewById(R.id.guideImage);
            guideImage.setImageResource(guideImages[position]);

            Button nextBtn = (Button) guideLayout.findViewById(R.id.nextBtn);

            // With five images, length-2 is 3; that page keeps its button and wires it to signIn,
            // and every other page hides the button with GONE so it takes no space.
            if (position == guideImages.length-2) {
                nextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.signIn();
                    }
                });
            } else {
                nextBtn.setVisibility(View.GONE);
            }

            // The page has to be added here by the adapter; destroyItem later removes this same
            // view object when the pager drops the page.
            container.addView(guideLayout);
            return guideLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }


    @Override
    public void showSignInResult(boolean signedIn) {
        // Either result opens MainActivity; finish() removes the guide so Back does not return to
        // it.
        Intent intent = signedIn ? new Intent(this, MainActivity.class) : new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
