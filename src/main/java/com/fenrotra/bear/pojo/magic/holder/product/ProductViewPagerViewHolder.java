/*
 * Shows a product's image URLs as ViewPager pages with a "current/total" counter, and keeps the
 * content layout square. bindData stores the URL list in urlList, which the inner adapter reads
 * for its count and pages, so the list must be set before notifyDataSetChanged. initView creates
 * the adapter and page listener once per holder, and later binds reuse them. Each bind also
 * registers a one-shot pre-draw listener that sets the content height to its width.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewPagerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductViewPagerViewHolder extends BearBaseHolder {

    @BindView(R.id.item_product_view_pager_content)
    ViewPager viewPager;                                               // 产品图片浏览
    @BindView(R.id.item_product_view_pager_content_indicator)
    TextView indicator;                                                // 图片页码指示器
    @BindView(R.id.item_product_content)
    RelativeLayout rlContent;                                          // 内容区域

    /**
     * Shared with the adapter and replaced on every bind. It may be null, which the adapter treats
     * as zero pages.
     */
    List<String> urlList;                                              // 产品大图链接
    /**
     * Created lazily in initView and null until the first ProductViewPagerData bind.
     */
    ViewPagerHolderAdapter adapter;


    public ProductViewPagerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

        if (data.getClass() == ProductViewPagerData.class) {
            ProductViewPagerData dataData = (ProductViewPagerData) data;
            // Must run before the indicator text below, which reads adapter.getCount().
            initView();
            urlList = dataData.getImageUrls();

            if (urlList == null || urlList.size() == 0) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                // The adapter already sees the new urlList here, so three URLs give "1/3".
                indicator.setText("1/" + adapter.getCount());
            }
            // Runs once before the next draw, after layout has given rlContent a width. Removing
            // itself first stops it from resizing again on later frames. For example, a
            // 1080-pixel-wide area becomes 1080 pixels tall.
            rlContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    rlContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
                    layoutParams.height = rlContent.getWidth();
                    rlContent.setLayoutParams(layoutParams);
                    return true;
                }
            });
            // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
            // rebuild every page for the new list.
            adapter.notifyDataSetChanged();
            // Jumps back to the first page without animation, matching the "1/n" text set above.
            viewPager.setCurrentItem(0, false);
        }
    }

    private void initView() {
        if (adapter == null) {
            adapter = new ViewPagerHolderAdapter();
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Guards against the field having been cleared by unbind while this listener
                    // is still attached to the pager.
                    if (indicator != null) {
                        indicator.setText((position + 1) + "/" + adapter.getCount());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_view_pager;
    }


    /**
     * Each page object is the view itself, so destroyItem removes that view; views are also kept
     * by URL.
     */
    class ViewPagerHolderAdapter extends PagerAdapter {

        public ViewPagerHolderAdapter() {

        }

        /**
         * Maps each URL to the page view last inflated for it; a duplicate URL keeps only the
         * latest view.
         */
        Map<String, View> viewMap = new HashMap<>();

        @Override
        public int getCount() {
            if (null == urlList) {
                return 0;
            }
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the view returned from instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page keeps its place, so each
            // notifyDataSetChanged rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            // Inflated with a null parent and added to the container below, so layout attributes
            // on the page's root view are not applied.
            View view = layoutInflater.inflate(R.layout.item_product_view_pager_image, null);
            SimpleDraweeView item = (SimpleDraweeView) view.findViewById(R.id.item_product_view_pager_image_image);
            final Uri uri = Uri.parse(urlList.get(position));
            // setOldController lets Fresco reuse the drawee's existing controller while pointing
            // it at the new URI.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(item.getController())
                    .setUri(uri)
                    .build();
            item.setController(controller);
            item.setImageURI(uri);
            viewMap.put(urlList.get(position), view);
            container.addView(view);
            return view;
        }
    }
}
