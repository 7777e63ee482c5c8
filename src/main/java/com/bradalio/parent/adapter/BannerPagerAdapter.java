/*
 * Feeds a looping RollPagerView with one full-size ImageView per home-screen banner. setBanners
 * replaces the list and asks the pager to redraw. getRealCount reports the true banner count to
 * the loop adapter. getView builds a new image view for each page it is asked for.
 */
package com.bradalio.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.talrator.img.ImageLoaderProxy;
import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.HomeModule;

import java.util.List;

public class BannerPagerAdapter extends LoopPagerAdapter {
	private List<HomeModule.IndexBean.BannerBean> banners;
	private Context context;

	public BannerPagerAdapter(RollPagerView viewPager, Context context) {
		super(viewPager);
		this.context = context;
	}

	public void setBanners(List<HomeModule.IndexBean.BannerBean> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public View getView(ViewGroup container, int position) {
		ImageView view = new ImageView(container.getContext());
		String banner = banners.get(position).getImage();
		// The host prefix comes from the "guide" preferences and defaults to an empty string, so
		// the banner path is then used as it is.
		String imgPrefix = context.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("img_prefix", "");

		// A banner with a null or empty image path shows the bundled banner drawable and no
		// network load is made.
		if (TextUtils.isEmpty(banner)) {
			view.setImageResource(R.drawable.banner);
		} else {
			// The image URL is the stored prefix followed by the banner path, with lesson_detail
			// as the placeholder.
			ImageLoaderProxy.loadImage(context, view, imgPrefix +
					banner, R.drawable.lesson_detail);
		}
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		// The image fills the page in both directions.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public int getRealCount() {
		// A null list counts as zero pages, so the pager has nothing to show before setBanners is
		// called.
		return banners == null ? 0 : banners.size();
	}
}
