/*
 * Builds a two-page ViewPager in which each page has a four-column tag grid above an ad list, both
 * loaded from the backend. The constructor starts two tag-list and two ad-list requests; their
 * responses are handled on the main thread, stored in fields and pushed to any page view recorded
 * in map. Tapping a tag reaches post, which marks that tag selected, stores its id, blanks that
 * page's ad list and requests it again filtered by the id. Per-page counters let only the newest
 * ad request change the list.
 */
package com.fenrotra.bear.page.ad.adclass;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdClassItemResponse;
import com.fenrotra.bear.pojo.dto.response.ad.GetAdTagListResponse;
import com.fenrotra.bear.pojo.magic.data.ad.AdTagData;
import com.fenrotra.bear.pojo.magic.holder.ad.AdTagViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Two pages, 0 and 1, each holding a tag grid and an ad list. Data and views arrive in either
 * order. Each response is pushed to its page only if that page's view is already in map, and
 * instantiateItem pushes any tag and ad list already loaded.
 */
public class AdClassAdapter extends PagerAdapter implements MagicRecyclerView.IHandleMagicEvent {
    /**
     * Used for inflating pages, obtaining Retrofit and checking the logged-in user before each
     * request.
     */
    BaseActivity activity;
    /**
     * Holds at most 8 tags; after loading, the first one is selected and every tag is stamped type
     * 0.
     */
    List<AdTagData> hotTagList;
    List<AdTagData> allTagList;
    /**
     * Set directly as list data, so null blanks the list while a new request is pending.
     */
    List hotItemList;
    List allItemList;
    /**
     * Stays null until a tag is tapped, so the first ad request carries no advertTagId, since
     * Retrofit omits null query values.
     */
    private String selectedHotTagId;
    private String selectedAllTagId;
    /**
     * Each ad request takes the incremented value; its response is applied only if the counter
     * still equals it.
     */
    private int hotAdRequestCount;
    private int allAdRequestCount;
    /**
     * Keys are positions as strings, for example 1 becomes "1"; values are the inflated page
     * views.
     */
    HashMap map = new HashMap();

    public AdClassAdapter(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // All four requests start independently, so tags and ads may arrive in any order.
        getHotTagList();
        getAllTagList();
        getHotAdList();
        getAllAdList();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent because the view is added to container by hand below.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_pager_ad_class_view, null);
        view.setTag(position);
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_ad_class_view_ad_class_view);
        map.put(position + "", view);
        // Shows whatever has already loaded for this position; later responses arrive through the
        // notify methods.
        generateTagList(recyclerView, position);
        generateItemList(view.findViewById(R.id.view_pager_ad_class_view_recycler_view), position);
        container.addView(view);
        return view;
    }

    /**
     * Runs after each tag response and restamps both lists, so each keeps its own page number (0
     * or 1) whichever loads first; post branches on those same two values.
     */
    private void updateTagType() {
        if (hotTagList != null) {
            for (AdTagData item : hotTagList) {
                item.setType(0);
            }
        }
        if (allTagList != null) {
            for (AdTagData item : allTagList) {
                item.setType(1);
            }
        }
    }

    private void generateTagList(MagicRecyclerView recyclerView, int index) {
        // The layout manager and handler are set again on every call, including refreshes from the
        // notify methods.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setIHandleMagicEvent(this);
        if (index == 0) {//热门
            // A null list leaves the grid's current data untouched, unlike generateItemList.
            if (hotTagList != null) {
                recyclerView.setData(hotTagList);
                return;
            }
        } else if (index == 1) {//全部
            if (allTagList != null) {
                recyclerView.setData(allTagList);
                return;
            }
        }
    }

    private void generateItemList(MagicRecyclerView recyclerView, int index) {
        recyclerView.setIHandleMagicEvent(this);
        if (index == 0) {//热门
            // Null is passed through too, which is how post blanks the list before reloading.
            recyclerView.setData(hotItemList);
        } else if (index == 1) {//全部
            recyclerView.setData(allItemList);
        }
    }
    private void getHotTagList() {
        // With no activity, Retrofit or getLoginUser, nothing is requested and the list stays null.
        if (activity == null || activity.getRetrofit() == null || activity.getLoginUser() == null) {
            return;
        }
        // Both tag lists come from the same endpoint through separate calls, so each page gets its
        // own list objects.
        activity.getRetrofit().create(Service.class).getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdTagListResponse>() {
                    @Override
                    public void onNext(GetAdTagListResponse response) {
                        super.onNext(response);
                        if (response.getResult() != null) {
                            // Only the first 8 tags are kept: with 12 tags the page shows indices
                            // 0 to 7, as a view over the response list.
                            if (response.getResult().size() > 8) {
                                hotTagList = response.getResult().subList(0, 8);
                            } else {
                                hotTagList = response.getResult();
                            }
                            if (!hotTagList.isEmpty()) {
                                // The first tag is shown as selected, but selectedHotTagId is not
                                // set here.
                                hotTagList.get(0).setSelected(true);
                            }
                            updateTagType();
                            notifyHotTagList();
                        }
                    }
                });
    }

    private void getAllTagList() {
        if (activity == null || activity.getRetrofit() == null || activity.getLoginUser() == null) {
            return;
        }
        activity.getRetrofit().create(Service.class).getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdTagListResponse>() {
                    @Override
                    public void onNext(GetAdTagListResponse response) {
                        super.onNext(response);
                        if (response.getResult() != null) {
                            if (response.getResult().size() > 8) {
                                allTagList = response.getResult().subList(0, 8);
                            } else {
                                allTagList = response.getResult();
                            }
                            if (!allTagList.isEmpty()) {
                                allTagList.get(0).setSelected(true);
                            }
                            updateTagType();
                            notifyAllTagList();
                        }
                    }
                });
    }

    private void getHotAdList() {
        if (activity == null || activity.getRetrofit() == null || activity.getLoginUser() == null) {
            return;
        }
        // Example: tapping tag A sends request 2 and tag B sends request 3; if A's reply arrives
        // after that, 2 != 3 and it is dropped.
        final int request = ++hotAdRequestCount;
        // Sorted by "read_num", page "1" of size "1000", so a single request returns the whole
        // list, up to 1000 ads.
        activity.getRetrofit().create(Service.class).getAdList(selectedHotTagId, "read_num", "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdClassItemResponse>() {

                    @Override
                    public void onNext(GetAdClassItemResponse response) {
                        super.onNext(response);
                        if (request != hotAdRequestCount) {
                            return;
                        }
                        // A null result keeps the previous value, which after a tag tap is null,
                        // so the list stays blank.
                        if (response.getResult() != null) {
                            hotItemList = response.getResult();
                            notifyHotItemList();
                        }
                    }
                });
    }

    private void getAllAdList() {
        if (activity == null || activity.getRetrofit() == null || activity.getLoginUser() == null) {
            return;
        }
        final int request = ++allAdRequestCount;
        activity.getRetrofit().create(Service.class).getAdList(selectedAllTagId, "read_num", "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAdClassItemResponse>() {

                    @Override
                    public void onNext(GetAdClassItemResponse response) {
                        super.onNext(response);
                        if (request != allAdRequestCount) {
                            return;
                        }
                        if (response.getResult() != null) {
                            allItemList = response.getResult();
                            notifyAllItemList();
                        }
                    }
                });
    }

    /**
     * Relative paths, resolved against the base URL of the activity's Retrofit instance.
     */
    interface Service {
        @GET("api/advert/tag_list")
        Observable<GetAdTagListResponse> getTagList();

        @GET("api/advert/search")
        Observable<GetAdClassItemResponse> getAdList(@Query("advertTagId") String advertTagId, @Query("sort") String sort, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
    }

    @Override
    public void post(IMagicEvent event) {
        // Exact class comparison: subclasses and other event types are ignored.
        if (event.getClass() == AdTagViewHolder.AdTagSelectEvent.class) {
            AdTagViewHolder.AdTagSelectEvent e = (AdTagViewHolder.AdTagSelectEvent) event;
            Integer id = e.getId();
            if (e.getType() == 0) {//热门
                for (AdTagData item : hotTagList) {
                    // Only the tag whose id equals the event's id is selected and every other tag
                    // is deselected; with no match, all are cleared and the old selected id is
                    // kept.
                    if (item.getId().equals(id)) {
                        item.setSelected(true);
                        selectedHotTagId = String.valueOf(item.getId());
                    } else {
                        item.setSelected(false);
                    }
                }
                // Order: blank the stale ads, request with the new id, then redraw the grid to
                // show the new selection.
                hotItemList = null;
                notifyHotItemList();
                getHotAdList();
                notifyHotTagList();
            } else if (e.getType() == 1) {//全部
                for (AdTagData item : allTagList) {
                    if (item.getId().equals(id)) {
                        item.setSelected(true);
                        selectedAllTagId = String.valueOf(item.getId());
                    } else {
                        item.setSelected(false);
                    }
                }
                allItemList = null;
                notifyAllItemList();
                getAllAdList();
                notifyAllTagList();
            }
        }
    }

    private void notifyHotTagList() {
        // Null until page 0 has been instantiated; the data stays in its field and instantiateItem
        // shows it later.
        View view = (View) map.get("0");
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_ad_class_view_ad_class_view);
        generateTagList(recyclerView, 0);
    }

    private void notifyAllTagList() {
        View view = (View) map.get("1");
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_ad_class_view_ad_class_view);
        generateTagList(recyclerView, 1);
    }

    private void notifyHotItemList() {
        View view = (View) map.get("0");
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_ad_class_view_recycler_view);
        generateItemList(recyclerView, 0);
    }

    private void notifyAllItemList() {
        View view = (View) map.get("1");
        if (view == null) {
            return;
        }
        MagicRecyclerView recyclerView = view.findViewById(R.id.view_pager_ad_class_view_recycler_view);
        generateItemList(recyclerView, 1);
    }

    @Override
    public int getCount() {
        // Fixed at two pages, one for each tab title in AdClassActivity.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check works because instantiateItem returns the page view itself as the key.
        return view == o;
    }
}
