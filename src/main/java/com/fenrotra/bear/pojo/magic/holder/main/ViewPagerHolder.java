/*
 * Binds a banner image pager inside a list row. bindData accepts ViewPagerData or
 * IndexViewPagerData and puts image URLs into urlList. The inner adapter reads urlList for its
 * page count and for each page's image. After each bind, the circle indicator is rebuilt to match
 * the page count. For index data with loop set, a countdown timer moves to the next page every
 * three seconds for up to an hour.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.Banner;
import com.fenrotra.bear.pojo.magic.data.main.IndexViewPagerData;
import com.fenrotra.bear.pojo.magic.data.main.ViewPagerData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.component.view.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ViewPagerHolder extends BearBaseHolder {

    @BindView(R.id.item_view_pager_viewpager)
    ViewPager viewPager;
    @BindView(R.id.item_view_pager_viewpager_indicator)
    MagicIndicator indicator;

    /**
     * Image URLs, one per page; the adapter reads this for both getCount and instantiateItem, so
     * replacing it must be followed by notifyDataSetChanged.
     */
    List<String> urlList;

    /**
     * Only ever increases while ticking; the shown page is its remainder by the page count, so
     * with 3 pages the ticks show pages 1, 2, 0, 1 and so on.
     */
    int loopPosition = 0;

    /**
     * Total 60*60*1000 ms (one hour) with a tick every 3*1000 ms (three seconds), so about 1200
     * page advances happen before onFinish.
     */
    CountDownTimer timer = new CountDownTimer(60*60*1000,3*1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // With no pages the tick does nothing, which also keeps the modulo below from dividing
            // by zero.
            if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() ==0){
                return;
            }
            loopPosition ++;
            viewPager.setCurrentItem(loopPosition % viewPager.getAdapter().getCount());
        }

        @Override
        public void onFinish() {
            // Resetting the counter means a later restart advances from page 1 again rather than
            // from an old offset.
            loopPosition = 0;
        }
    };

    View itemView;

    ViewPagerHolderAdapter adapter;

    /**
     * Lets ViewPagerHelper.bind run once per holder even though initIndicator runs on every bind.
     */
    boolean indicatorBound;

    public ViewPagerHolder(View view) {
        super(view);
        this.itemView = view;
    }



    /**
     * Sizes the circles from adapter.getCount(), so it must run after urlList is replaced and
     * notified. Tapping a circle jumps the pager to that index.
     */
    private void initIndicator(){
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(itemView.getContext());
        scaleCircleNavigator.setCircleCount(adapter.getCount());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.WHITE);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(scaleCircleNavigator);
        if (!indicatorBound){
            ViewPagerHelper.bind(indicator,viewPager);
            indicatorBound = true;
        }
    }


    class ViewPagerHolderAdapter extends PagerAdapter {

        /**
         * Route URLs given through setUrlList, filled only by the index-banner branch; a non-empty
         * list makes each new page get a click listener.
         */
        private List<String> urls;

        /**
         * Page views keyed by position as a string, so destroyItem can find the view to remove; a
         * later instantiateItem for the same position overwrites the entry.
         */
        Map<String,View> viewMap = new HashMap<>();

        public ViewPagerHolderAdapter(){

        }

        @Override
        public int getCount() {
            // Before the first bind urlList is null, so the pager shows no pages.
            if (urlList == null){
                return 0;
            }
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so new images
            // appear even when the page count stays the same.
            return POSITION_NONE;
        }

        public void setUrlList(List<String> urls){
            this.urls = urls;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored for this position instead of the passed object; they match
            // because instantiateItem returns the same view it stores.
            container.removeView(viewMap.get(String.valueOf(position)));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below, since a PagerAdapter
            // must add its page view itself.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_pager_image, null);
            FrescoUtils.loadUrl((SimpleDraweeView)view.findViewById(R.id.item_view_pager_image_image),urlList.get(position));
            viewMap.put(String.valueOf(position),view);
            container.addView(view);

            if (urls != null && urls.size() != 0){
                view.setOnClickListener(v -> {
                });
            }
            return view;
        }
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class comparison, so subclasses of either data type fall through both branches and
        // the row is left as it was.
        if (data.getClass() == ViewPagerData.class){
            if (adapter == null){
                adapter = new ViewPagerHolderAdapter();
            }
            // This branch sets the adapter on every bind, while the index branch sets it only when
            // the adapter is first created.
            viewPager.setAdapter(adapter);
            urlList = ((ViewPagerData) data).getUrlList();
            adapter.notifyDataSetChanged();
            initIndicator();
        }else if (data.getClass() == IndexViewPagerData.class){
            if (adapter == null){
                adapter = new ViewPagerHolderAdapter();
                viewPager.setAdapter(adapter);
            }
            IndexViewPagerData d = (IndexViewPagerData)data;
            // Builds two lists in banner order: image URLs for display and route URLs for
            // navigation, so index i in each refers to the same banner. A null banner list gives
            // two empty lists and zero pages.
            List<String> urls = new ArrayList<>();
            if (d.getUrlList() != null){
                for (Banner banner:d.getUrlList()){
                    urls.add(banner.getImgUrl());
                }
            }
            this.urlList = urls;
            List<String> routeUrls = new ArrayList<>();
            if (d.getUrlList() != null){
                for (Banner banner:d.getUrlList()){
                    routeUrls.add(banner.getUrl());
                }
            }
            adapter.setUrlList(routeUrls);
            adapter.notifyDataSetChanged();
            initIndicator();

            // cancel then start restarts the same timer from a full hour, so repeated binds do not
            // stack tick sources.
            initLooper(d.getLoop());

        }
    }

    private void initLooper(Boolean loop){
        // A null or false flag returns early and leaves any timer already running untouched.
        if (loop == null || !loop){
            return;
        }
        timer.cancel();
        timer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_pager;
    }
}
