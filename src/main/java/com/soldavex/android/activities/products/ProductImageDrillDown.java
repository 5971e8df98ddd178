/*
 * Shows a swipeable, zoomable gallery of product images. onCreate inflates the layout into the
 * drawer and binds the views. It then reads the starting index and the list of image URLs from the
 * launching intent, and loadImages attaches an adapter that builds one touch image view per URL
 * and loads it with Picasso. The extras must be read before loadImages runs, because the adapter's
 * page count and the first page shown both come from them.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.util.TouchImageView;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductImageDrillDown extends DrawerBaseActivity {

    ViewPager circlePageIndicator;
    ImageView ivMainImage;
    ViewPager viewPager;
    View contentView;
    ProgressBar progressBar;
    private Picasso picasso;
    private int imagePosition;
    private ArrayList<String> productImagesList;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        picasso = Picasso.with(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.product_image_view, null, false);
        // Inserting at index 0 places the content first among the drawer's children.
        Drawer.addView(contentView, 0);

        bindViews(contentView);

        imagePosition = getIntent().getIntExtra("imagePosition", 0);
        // The adapter and loadImages call size() on this list, so the sender must put an ArrayList
        // of strings under this key.
        productImagesList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");

        loadImages();
    }

    private void bindViews(View view){
        ivMainImage = (ImageView)view.findViewById(R.id.ivMainImage);
        circlePageIndicator = (ViewPager)view.findViewById(R.id.imagesIndicator);
        viewPager = (ViewPager)view.findViewById(R.id.pager);
        progressBar = (ProgressBar)view.findViewById(R.id.pbProductsDetailImage);
    }

    public void loadImages(){
        ProductImageDrillDown.ImagePagerAdapter adapter = new ProductImageDrillDown.ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Set after setAdapter so the index is checked against the adapter's count; it defaults to
        // 0 when the extra is absent.
        viewPager.setCurrentItem(imagePosition);
        // With one image there is nothing to page between, so the indicator is hidden; otherwise
        // it keeps its layout visibility.
        if(productImagesList.size() == 1){
            circlePageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume(){
        HebApplication.getHebAnalytics().collectLifecycleData(this);

        super.onResume();
    }

    @Override
    protected void onPause(){
        HebApplication.getHebAnalytics().pauseLifecycleData();

        super.onPause();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return productImagesList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by the image view that instantiateItem returns, so the view and
            // its key object are the same instance.
            return view == ((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final TouchImageView imageView = new TouchImageView(ProductImageDrillDown.this);
            // This runs on every page creation and sets the same bottom padding each time.
            container.setPadding(0,0,0,20);
            container.addView(imageView, 0);

            // The white placeholder shows until the URL loads; the callback receives the single
            // shared progress bar together with this page's view.
            Utils.picassoLoad(picasso, productImagesList.get(position)) .placeholder(R.drawable.white_placeholder)
                    .into(imageView, new PicassoCallback(progressBar, imageView));
            return imageView;
        }

        /**
         * Removes the view that instantiateItem added for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }
    }

}
