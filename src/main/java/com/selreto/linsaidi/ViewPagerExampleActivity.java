/*
 * Pages through every entry of GridActivity.images, one image per page, in a ViewPager built in
 * code that fills the screen. The adapter builds each page's ImageView only when the pager asks
 * for it, and uses that view itself as the page key.
 */
package com.selreto.linsaidi;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages through the images that GridActivity's Next button cycles, one image a page.
 */
public class ViewPagerExampleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GridActivity.images.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ViewPagerExampleActivity.this);
				image.setImageResource(GridActivity.images[position]);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The key is the view that instantiateItem added, so removing it undoes exactly
				// that add.
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		setContentView(pager);
	}
}
