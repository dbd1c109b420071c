/*
 * Shows an ad tab with two modes: a three-page view pager picked by three title tabs, and a
 * pull-to-refresh grid of red-packet ads loaded from the server ten at a time. The grid loads
 * either a recommended list or a search by city keyword. Three fields are shared by the click
 * handlers, the refresh listeners and the two request methods: `page`, `cityKeyword` and
 * `packetList`. A mode switch resets `page` to 1 and empties the list. Load-more raises `page` and
 * uses `cityKeyword` to pick the endpoint again. Every response goes through `initRecyclerView`,
 * which replaces or appends rows and builds the grid adapter the first time it has data.
 */
package com.fenrotra.bear.page.main.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.page.main.tab.adapter.AdPaterAdapter;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.GridItemDecoration;
import com.fenrotra.bear.page.main.tab.subtab.OnItemClick;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.ad.PacketHome;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.bear.view.NonSwipeableViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseFragment.FragmentLayoutId(R.layout.fragment_main_tab_ad)
public class TabAdFragment extends BaseFragment implements OnItemClick {


    /**
     * Retrofit endpoints for the grid; both return a `PacketHome`, and the page number and page
     * size are sent as query strings.
     */
    interface Service {

        @GET("api/advert/recommend_list")
        Observable<PacketHome> getRecommendList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("api/advert/search")
        Observable<PacketHome> getCityList(@Query("keyword") String keyword, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
    }

    /**
     * The three title tabs; each is highlighted in `clickTab` and maps to pager positions 0, 1 and
     * 2.
     */
    @BindView(R.id.fragment_main_tab_ad_un_dismantling)
    TextView unDismantling;

    @BindView(R.id.fragment_main_tab_ad_dismantled)
    TextView dismantled;

    @BindView(R.id.fragment_main_tab_ad_all)
    TextView all;

    @BindView(R.id.fragment_main_tab_ad_view_pager)
    NonSwipeableViewPager viewPager;

    @BindView(R.id.srl_packet_sub_tab)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Pager adapter, built in `initData` from the logged-in user and the Retrofit instance made
     * there.
     */
    AdPaterAdapter adapter;

    User user;

    /**
     * 红包列表的容器
     */
    @BindView(R.id.rv_packet_sub_tab)
    RecyclerView recyclerView;

    /**
     * Grid adapter, null until `initRecyclerView` first runs with a result while the fragment has
     * an activity, so every use checks it for null first.
     */
    private CommonRecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * 用于存放请求的红包列表数据
     */
    private List<PacketHome.ResultBean> packetList = new ArrayList<>();

    /**
     * Passed to the pager adapter only; the grid requests use `activity.getRetrofit()` instead.
     */
    Retrofit retrofit;

    /**
     * 推荐
     */
    @BindView(R.id.ll_packet_sub_recommend)
    LinearLayout tabRecommend;
    /**
     * 本地
     */
    @BindView(R.id.ll_packet_sub_city)
    LinearLayout tabCity;

    @BindView(R.id.tv_packet_sub_comment)
    TextView tvComment;

    @BindView(R.id.tv_packet_sub_city)
    TextView tvCity;


    /**
     * Puts every title label and both grid labels into their normal colours and backgrounds, then
     * highlights only the clicked tab. It hides the grid, shows the pager and jumps to the
     * matching page without animation. It also runs from `onPageSelected`, so swipes and clicks
     * style the titles the same way.
     */
    @OnClick({R.id.fragment_main_tab_ad_un_dismantling, R.id.fragment_main_tab_ad_dismantled, R.id.fragment_main_tab_ad_all})
    public void clickTab(View view) {
        tvComment.setTextColor(getResources().getColor(R.color.text_color_normal));
        tvCity.setTextColor(getResources().getColor(R.color.text_color_normal));
        unDismantling.setBackgroundResource(R.drawable.tab_add_title_left_normal);
        dismantled.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
        all.setBackgroundResource(R.drawable.tab_add_title_right_normal);
        unDismantling.setTextColor(getResources().getColor(R.color.text_color_normal));
        dismantled.setTextColor(getResources().getColor(R.color.text_color_normal));
        all.setTextColor(getResources().getColor(R.color.text_color_normal));
        switch (view.getId()) {
            case R.id.fragment_main_tab_ad_un_dismantling:
                smartRefreshLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                unDismantling.setBackgroundResource(R.drawable.tab_add_title_left_selected);
                unDismantling.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.fragment_main_tab_ad_dismantled:
                smartRefreshLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                dismantled.setBackgroundResource(R.drawable.tab_add_title_mid_selected);
                dismantled.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.fragment_main_tab_ad_all:
                all.setBackgroundResource(R.drawable.tab_add_title_right_selected);
                all.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(2, false);
                smartRefreshLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Switches to grid mode, either recommended or city. Both branches reset the title tabs, set
     * `page` back to 1 and empty the list before the request, so the new mode's first page never
     * appends to the old mode's rows.
     */
    @OnClick({R.id.ll_packet_sub_recommend, R.id.ll_packet_sub_city})
    public void onViewClicked(View view) {
        unDismantling.setBackgroundResource(R.drawable.tab_add_title_left_normal);
        dismantled.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
        all.setBackgroundResource(R.drawable.tab_add_title_right_normal);
        unDismantling.setTextColor(getResources().getColor(R.color.text_color_normal));
        dismantled.setTextColor(getResources().getColor(R.color.text_color_normal));
        all.setTextColor(getResources().getColor(R.color.text_color_normal));

        switch (view.getId()) {
            case R.id.ll_packet_sub_recommend:
                smartRefreshLayout.setVisibility(View.VISIBLE);
                tvComment.setTextColor(getResources().getColor(R.color.main_color));
                tvCity.setTextColor(getResources().getColor(R.color.text_color_normal));
                viewPager.setVisibility(View.GONE);
                // Nulling the keyword is what makes load-more fetch recommended pages from now on.
                page = 1;
                cityKeyword = null;
                // Clearing here empties the grid at once instead of showing stale rows while the
                // request runs.
                if (!packetList.isEmpty()) {
                    packetList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                getRecommendList();
                break;
            case R.id.ll_packet_sub_city:
                smartRefreshLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                tvComment.setTextColor(getResources().getColor(R.color.text_color_normal));
                tvCity.setTextColor(getResources().getColor(R.color.main_color));
                page = 1;
                if (!packetList.isEmpty()) {
                    packetList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // A saved city wins over the located city; if both are empty the keyword is an
                // empty string, which is still non-null, so load-more stays on the search
                // endpoint.
                String city = "";
                if (!TextUtils.isEmpty(BearApplication.getSavedCity())) {
                    city = BearApplication.getSavedCity();
                } else {
                    city = BearApplication.getInstance().getaMapLocation().getCity();
                }
                if (TextUtils.isEmpty(city)) {
                    city = "";
                }
                // Stored so that later load-more calls search the same city.
                cityKeyword = city;
                getCityList(city);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the ad category screen through its ARouter path.
     */
    @OnClick(R.id.fragment_main_tab_ad_class_view)
    public void adClass() {
        ARouter.getInstance().build("/ad/class").navigation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid requests read Retrofit from this activity and return without doing anything
        // while it is null.
        activity = (MainActivity) getActivity();

    }

    MainActivity activity;

    /**
     * Loads the user, builds Retrofit and sets up the pager and the refresh layout, then asks for
     * the first recommended page. Views are null-checked because the refresh and pager setup only
     * run when those bindings exist.
     */
    @Override
    public void initData() {
        user = BearApplication.getLoginAccount();

        retrofit = BaseHttpBuilder.build();

        // Software layers are set on the three title labels only.
        if (unDismantling!=null){
            unDismantling.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        if (dismantled!=null){
            dismantled.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        if (all!=null){
            all.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

        adapter = new AdPaterAdapter(getActivity(), user,retrofit);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // Only `onPageSelected` does work: it passes the tab view for the new position to
            // `clickTab`, which keeps the title styling in step with the pager.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            clickTab(unDismantling);
                            break;
                        case 1:
                            clickTab(dismantled);
                            break;
                        case 2:
                            clickTab(all);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
            // Pull-to-refresh always returns to recommended page 1, even from city mode, because
            // it nulls `cityKeyword` before requesting.
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (!packetList.isEmpty()) {
                        packetList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    page = 1;
                    cityKeyword = null;
                    getRecommendList();
                }
            });
            // `page` is raised before the request so that the request asks for the next page; the
            // request's `onError` lowers it again if the call fails.
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page = page + 1;
                    if (cityKeyword != null) {
                        getCityList(cityKeyword);
                    } else {
                        getRecommendList();
                    }
                }
            });
            // The first load only happens when the refresh layout was bound.
            getRecommendList();
        }
    }


    /**
     * 用于记录当前的请求页数
     */
    private int page = 1;

    /**
     * The city shown in the local list, or null while the recommended list is shown.
     */
    private String cityKeyword;

    /**
     * 初始化红包列表的列表
     *
     * @param results
     */
    private void initRecyclerView(List<PacketHome.ResultBean> results) {
        // Merges one response into `packetList`. A null list is ignored. An empty list on a page
        // after the first shows a toast and keeps the existing rows. Page 1 replaces the rows, and
        // later pages append: page 2 with 10 results grows a list of 10 to 20.
        if (results == null) {
            return;
        }

        if (page > 1 && results.isEmpty()) {
            ToastUtils.showToast("没有数据啦~");
            return;
        }
        // Also clears rows left over if a page-1 response arrives after the click handler already
        // emptied the list.
        if (1 == page && !packetList.isEmpty()) {
            packetList.clear();
        }
        packetList.addAll(results);

        // Built once; the grid decoration and layout manager are added here too, so repeated calls
        // don't stack decorations.
        if (mAdapter == null && getActivity() != null) {
            mAdapter = new CommonRecyclerAdapter<PacketHome.ResultBean>(getActivity(), R.layout.item_packet_sub, packetList) {
                @Override
                public void convert(ViewHolderRecycler holder, PacketHome.ResultBean resultBean) {
                    try {
                        PacketHome.ResultBean item = resultBean;

                        LinearLayout layout = holder.getView(R.id.ll_packet_sub);

                        TextView tvFlagPacketSub = holder.getView(R.id.flag_packet_sub_get);

                        TextView tvPacketSubContent = holder.getView(R.id.tv_packet_sub_content);

                        // Status 0 shows the unopened background with the ad title at size 12. Any
                        // other status shows the opened background, the flag, and the paid price
                        // with two decimals at size 14; for example, 3.5 becomes "3.50元".
                        if (item.getStatus() == 0) {
                            layout.setBackgroundResource(R.drawable.icon_red_packet_un_dismantle);
                            tvFlagPacketSub.setVisibility(View.GONE);
                            tvPacketSubContent.setText(item.getTitle());
                            tvPacketSubContent.setTextSize(12);

                        } else {
                            layout.setBackgroundResource(R.drawable.icon_red_packet_dismantle);
                            tvFlagPacketSub.setVisibility(View.VISIBLE);
                            tvPacketSubContent.setText(String.format("%.2f元", item.getPayPrice()));
                            tvPacketSubContent.setTextSize(14);
                        }
                    } catch (Exception e) {
                        // A failure while binding one row is printed, and that row keeps whatever
                        // its views already showed.
                        e.printStackTrace();
                    }
                }

            };
            // Three columns per row.
            mLayoutManager = new GridLayoutManager(getActivity(), 3);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            // No header row; margins of 8 and spacing of 10 both ways, with a divider after the
            // last row.
            GridItemDecoration itemDecoration = new GridItemDecoration(new GridItemDecoration.Builder(getActivity()).isExistHead(false).margin(8, 8).horSize(10).verSize(10).showLastDivider(true));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
            // Row clicks arrive at `itemClick`, with positions that index `packetList`.
            mAdapter.setOnItemClick(this);
        }

        // Runs after every merge, including when the adapter already existed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Requests the current `page` with size 10 on an IO thread and handles the reply on the main
     * thread. Only a successful packet with a non-null result reaches `initRecyclerView`.
     * Completion and error both end the refresh and load-more spinners.
     */
    private void getRecommendList() {
        if (activity == null || (activity != null && activity.getRetrofit() == null)) {
            return;
        }
        activity.getRetrofit().create(Service.class).getRecommendList(page + "", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PacketHome>() {
            @Override
            public void onNext(PacketHome packetHome) {
                super.onNext(packetHome);
                if (packetHome.isSuccess()) {

                    List<PacketHome.ResultBean> results = packetHome.getResult();

                    if (results != null) {
                        initRecyclerView(results);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling back makes a retry ask for the same page; for example, if page 3 fails,
                // `page` returns to 2 and the next load-more requests 3 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    page = page - 1;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Same flow as `getRecommendList`, but it sends `city` as the search keyword along with the
     * current page and size 10.
     */
    private void getCityList(String city) {
        if (activity == null || (activity != null && activity.getRetrofit() == null)) {
            return;
        }
        activity.getRetrofit().create(Service.class).getCityList(city, page + "", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PacketHome>() {
            @Override
            public void onNext(PacketHome packetHome) {
                super.onNext(packetHome);
                if (packetHome.isSuccess()) {

                    List<PacketHome.ResultBean> results = packetHome.getResult();

                    if (results != null) {
                        initRecyclerView(results);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back a failed load-more so the next attempt asks for the same page.
                if (page > 1) {
                    page = page - 1;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Opens the ad detail screen, passing the clicked row's id under `intent_key_id`; `position`
     * indexes `packetList` directly.
     */
    @Override
    public void itemClick(View view, int position) {
        ARouter.getInstance().build("/ad/detail").withSerializable("intent_key_id", packetList.get(position).getId()).navigation();
    }

}
