/*
 * Shows a paged, three-column grid of packet items fetched from the coupon_list endpoint, filtered
 * by two independent choices: a status (tabStatus 1, 2 or 0, picked by the three buttons) and a
 * type (tabType 0 or 1, picked by the recommend and city rows). onViewClicked and the refresh and
 * load-more listeners reset or advance page and then call getPacketList. Its callback feeds
 * initRecyclerView, which appends to packetList, the same list the adapter reads. requestSeq lets
 * only the newest request touch the list, so a slow response for an old filter cannot overwrite a
 * newer one.
 */
package com.fenrotra.bear.page.main.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.GridItemDecoration;
import com.fenrotra.bear.page.main.tab.subtab.OnItemClick;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.ad.PacketHome;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Implements OnItemClick so the adapter can report taps back through itemClick.
 */
@BaseFragment.FragmentLayoutId(R.layout.fragment_tab_packet)
public class TabPacketFragment extends BaseFragment implements OnItemClick {

    @BindView(R.id.btn_packet_new)
    TextView btnNew;
    @BindView(R.id.btn_packet_old)
    TextView btnOld;
    @BindView(R.id.btn_packet_all)
    TextView btnAll;

    @BindView(R.id.srl_packet_sub_tab)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_packet_sub_tab)
    RecyclerView recyclerView;

    /**
     * Handed to the adapter by reference, so every change must be followed by notifyDataSetChanged
     * to keep the grid in step, and itemClick indexes it by adapter position.
     */
    private List<PacketHome.ResultBean> packetList = new ArrayList<>();
    private CommonRecyclerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * 1-based page sent as pageNo: reset to 1 on every filter change and refresh, raised by
     * load-more, and rolled back when the newest request fails.
     */
    private int page = 1;
    /**
     * Sent as the type query parameter; its value 1, 2 or 0 also picks the highlighted button and
     * how convert draws each cell.
     */
    private int tabStatus = 1;
    /**
     * Never sent itself; 0 or 1 decides the sort, order and cityName values that onViewClicked
     * builds.
     */
    private int tabType = 0;
    private final int PAGE_SIZE = 10;
    /**
     * Raised once per request; a response is applied only while its captured number still equals
     * this field.
     */
    private int requestSeq = 0;
    @BindView(R.id.tv_packet_sub_comment)
    TextView tvComment;
    @BindView(R.id.tv_packet_sub_city)
    TextView tvCity;
    /**
     * These defaults match tabType 0, so the first fetch from initData uses the recommend ordering
     * with no city.
     */
    private String sort = "collect_num";
    private String order = "desc";
    private String cityName = "";

    /**
     * Every click, even on the control already selected, restarts paging: page goes to 1 and the
     * list is emptied before the new request, so old items never show under a new filter.
     */
    @OnClick({R.id.btn_packet_new, R.id.btn_packet_old, R.id.btn_packet_all, R.id.ll_packet_sub_recommend, R.id.ll_packet_sub_city})
    public void onViewClicked(View view) {

        // Without a user there is no id to send, so the click changes nothing.
        if (null == user)
            return;

        page = 1;

        if (!packetList.isEmpty()) {
            packetList.clear();
            if (null != mAdapter) mAdapter.notifyDataSetChanged();
        }

        // Each status button calls checkType to repaint the type labels, and each type row calls
        // checkStatus to repaint the buttons, so both highlight groups always match the current
        // pair of fields.
        switch (view.getId()) {
            case R.id.btn_packet_new:
                tabStatus = 1;
                btnNew.setBackgroundResource(R.drawable.tab_add_title_left_selected);
                btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
                btnAll.setBackgroundResource(R.drawable.tab_add_title_right_normal);
                btnNew.setTextColor(getResources().getColor(R.color.main_color));
                btnOld.setTextColor(getResources().getColor(R.color.text_color_normal));
                btnAll.setTextColor(getResources().getColor(R.color.text_color_normal));

                checkType();

                break;
            case R.id.btn_packet_old:
                tabStatus = 2;
                btnNew.setBackgroundResource(R.drawable.tab_add_title_left_normal);
                btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_selected);
                btnAll.setBackgroundResource(R.drawable.tab_add_title_right_normal);
                btnNew.setTextColor(getResources().getColor(R.color.text_color_normal));
                btnOld.setTextColor(getResources().getColor(R.color.main_color));
                btnAll.setTextColor(getResources().getColor(R.color.text_color_normal));

                checkType();

                break;
            case R.id.btn_packet_all:
                tabStatus = 0;
                btnNew.setBackgroundResource(R.drawable.tab_add_title_left_normal);
                btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
                btnAll.setBackgroundResource(R.drawable.tab_add_title_right_selected);
                btnNew.setTextColor(getResources().getColor(R.color.text_color_normal));
                btnOld.setTextColor(getResources().getColor(R.color.text_color_normal));
                btnAll.setTextColor(getResources().getColor(R.color.main_color));

                checkType();

                break;
            case R.id.ll_packet_sub_city:
                tabType = 1;

                checkStatus();

                tvComment.setTextColor(getResources().getColor(R.color.text_color_title_black));
                tvCity.setTextColor(getResources().getColor(R.color.main_color));

                break;
            case R.id.ll_packet_sub_recommend:
                tabType = 0;

                checkStatus();

                tvComment.setTextColor(getResources().getColor(R.color.main_color));
                tvCity.setTextColor(getResources().getColor(R.color.text_color_title_black));

                break;
        }

        // Example: tapping the city row sets tabType 1, so sort and order become empty and
        // cityName is the saved city if one is set, otherwise the city of the current map
        // location.
        if (tabType == 0) {
            sort = "collect_num";
            order = "desc";
            cityName = "";
        } else if (1 == tabType) {
            sort = "";
            order = "";
            if (!TextUtils.isEmpty(BearApplication.getSavedCity())) {
                cityName = BearApplication.getSavedCity();
            } else
                cityName = BearApplication.getInstance().getaMapLocation().getCity();
        }

        getPacketList();
    }

    /**
     * Repaints the three buttons from tabStatus alone; a value other than 0, 1 or 2 leaves them as
     * they were.
     */
    private void checkStatus() {
        if (1 == tabStatus) {
            btnNew.setBackgroundResource(R.drawable.tab_add_title_left_selected);
            btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
            btnAll.setBackgroundResource(R.drawable.tab_add_title_right_normal);
            btnNew.setTextColor(getResources().getColor(R.color.main_color));
            btnOld.setTextColor(getResources().getColor(R.color.text_color_normal));
            btnAll.setTextColor(getResources().getColor(R.color.text_color_normal));

        } else if (2 == tabStatus) {
            btnNew.setBackgroundResource(R.drawable.tab_add_title_left_normal);
            btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_selected);
            btnAll.setBackgroundResource(R.drawable.tab_add_title_right_normal);
            btnNew.setTextColor(getResources().getColor(R.color.text_color_normal));
            btnOld.setTextColor(getResources().getColor(R.color.main_color));
            btnAll.setTextColor(getResources().getColor(R.color.text_color_normal));
        } else if (tabStatus == 0) {
            btnNew.setBackgroundResource(R.drawable.tab_add_title_left_normal);
            btnOld.setBackgroundResource(R.drawable.tab_add_title_mid_normal);
            btnAll.setBackgroundResource(R.drawable.tab_add_title_right_selected);
            btnNew.setTextColor(getResources().getColor(R.color.text_color_normal));
            btnOld.setTextColor(getResources().getColor(R.color.text_color_normal));
            btnAll.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Repaints the two type labels from tabType alone; values other than 0 or 1 change nothing.
     */
    private void checkType() {
        if (tabType == 0) {
            tvComment.setTextColor(getResources().getColor(R.color.main_color));
            tvCity.setTextColor(getResources().getColor(R.color.text_color_title_black));
        } else if (1 == tabType) {
            tvComment.setTextColor(getResources().getColor(R.color.text_color_title_black));
            tvCity.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Opens the /ad/class route; it needs no user and leaves the list alone.
     */
    @OnClick(R.id.fragment_main_tab_ad_class_view)
    public void adClass() {
        ARouter.getInstance().build("/ad/class").navigation();
    }

    Retrofit retrofit;
    MainActivity activity;
    User user;

    /**
     * Casts the host to MainActivity, so hosting this fragment in another activity throws
     * ClassCastException, and reads the logged-in user whose id every request sends.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (MainActivity) getActivity();
        user = BearApplication.getLoginAccount();

        if (null == user)
            return;
    }

    @Override
    public void initData() {

        retrofit = BaseHttpBuilder.build();

        // Listeners and the first fetch are set up only when a user exists, which, with the guard
        // in onViewClicked, keeps every getPacketList call from reading a null user.
        if (null == smartRefreshLayout || null == user)
            return;
        //下拉刷新设置
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Pull-to-refresh starts over at page 1 with the current filters.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!packetList.isEmpty()) {
                    packetList.clear();
                    if (null != mAdapter) mAdapter.notifyDataSetChanged();
                }
                page = 1;
                getPacketList();
            }
        });
        // Example with PAGE_SIZE 10: 23 items leave a remainder of 3, so loading stops at once; 20
        // items leave 0, so page goes from 2 to 3 and that page is requested.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // a page that came back short means there is nothing more to load
                if ((packetList.size() % PAGE_SIZE) != 0) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

                page++;
                getPacketList();
            }
        });

        getPacketList();
    }

    /**
     * Called only from the newest request's onNext; appends one page and builds the adapter and
     * grid the first time.
     */
    private void initRecyclerView(List<PacketHome.ResultBean> lists) {
        if (null == lists) {
            return;
        }
        // An empty later page ends with a toast and leaves the grid untouched; an empty first page
        // falls through and shows an empty grid.
        if (page > 1 && lists.isEmpty()) {
            ToastUtils.showToast("没有数据啦~");
            return;
        }
        // A first page replaces whatever is shown, so a refresh response is never appended to old
        // items.
        if (1 == page && !packetList.isEmpty())
            packetList.clear();

        packetList.addAll(lists);

        if (null == mAdapter) {
            // Built once on packetList, so later pages need only notifyDataSetChanged.
            mAdapter = new CommonRecyclerAdapter(getActivity(), R.layout.item_packet_sub, packetList) {
                @Override
                public void convert(ViewHolderRecycler holder, Object item) {
                    try {
                        PacketHome.ResultBean nearby = (PacketHome.ResultBean) item;
                        LinearLayout llPacketSub = (LinearLayout) holder.getView(R.id.ll_packet_sub);
                        TextView flagPacketSubGet = (TextView) holder.getView(R.id.flag_packet_sub_get);
                        TextView tvPacketSubContent = (TextView) holder.getView(R.id.tv_packet_sub_content);

                        // Reads tabStatus when a cell is bound, not when the item was fetched, so
                        // cells rebound after a status change take the new style.
                        if (tabStatus == 0) {
                            llPacketSub.setBackgroundResource(R.drawable.ic_packet_all);
                            flagPacketSubGet.setVisibility(View.GONE);
                            tvPacketSubContent.setText(nearby.getTitle());
                            tvPacketSubContent.setTextSize(12);
                        } else if (1 == tabStatus) {
                            llPacketSub.setBackgroundResource(R.drawable.ic_packet_new);
                            flagPacketSubGet.setVisibility(View.GONE);
                            tvPacketSubContent.setText(nearby.getTitle());
                            tvPacketSubContent.setTextSize(12);
                        } else if (2 == tabStatus) {
                            llPacketSub.setBackgroundResource(R.drawable.ic_packet_old);
                            flagPacketSubGet.setVisibility(View.VISIBLE);
                            // Example: a pay price of 3.5 shows as 3.50 followed by 元.
                            tvPacketSubContent.setText(String.format("%.2f元", nearby.getPayPrice()));
                            tvPacketSubContent.setTextSize(14);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        if (null != recyclerView) {
            // Removing before adding stops repeated calls from stacking the same decoration and
            // doubling the spacing.
            recyclerView.removeItemDecoration(decoration);
            recyclerView.addItemDecoration(decoration);
            // Layout manager and adapter are set only when the RecyclerView is not yet showing
            // this adapter, as on the first load or after the view is recreated; the grid has
            // three columns.
            if (recyclerView.getAdapter() != mAdapter) {
                mLayoutManager = new GridLayoutManager(getActivity(), 3);
                mLayoutManager.setSmoothScrollbarEnabled(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            }

            mAdapter.setOnItemClick(this);
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Grid spacing built once per fragment instance with no header row and a divider after the
     * last row.
     */
    GridItemDecoration decoration = new GridItemDecoration(new GridItemDecoration.Builder(getActivity())
            .isExistHead(false)
            .margin(8, 8)
            .horSize(10)
            .verSize(10)
            .showLastDivider(true));


    /**
     * Retrofit interface for the list endpoint: tabStatus goes in as type, page as pageNo and
     * PAGE_SIZE as pageSize.
     */
    interface Service {
        @GET("api/advert/coupon_list")
        Observable<PacketHome> getPacketList(@Query("userId") int userId, @Query("type") int type, @Query("sort") String sort, @Query("order") String order, @Query("cityName") String cityName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    }

    /**
     * Uses the activity's Retrofit and does nothing when either is missing; network work runs on
     * the io scheduler and callbacks on the main thread, so the list and views are touched only
     * there.
     */
    private void getPacketList() {

        if (null == activity || null == activity.getRetrofit()) return;
        // Example: two quick taps start requests 4 and 5; if 4 answers last, its seq 4 differs
        // from requestSeq 5 and its items are dropped.
        final int seq = ++requestSeq;
        activity.getRetrofit()
                .create(Service.class)
                .getPacketList(user.getUserId(), tabStatus, sort, order, cityName, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PacketHome>() {
                    @Override
                    public void onNext(PacketHome packetListResult) {
                        super.onNext(packetListResult);
                        if (seq != requestSeq) return;
                        if (packetListResult.isSuccess()) {
                            List<PacketHome.ResultBean> lists = packetListResult.getResult();
                            if (null != lists) {
                                initRecyclerView(lists);
                            }
                        }
                    }

                    // Stops both spinners for every request, stale or not; the null check covers a
                    // layout already cleared by unbind.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != smartRefreshLayout){
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the newest request rolls the page back, so after page 3 fails page
                        // returns to 2 and the next load-more asks for 3 again; a failed page 1
                        // stays at 1.
                        if (seq == requestSeq && page > 1) page--;
                        if (null != smartRefreshLayout){
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * position indexes packetList directly because the adapter was built on that same list.
     */
    @Override
    public void itemClick(View view, int position) {
        ARouter.getInstance().build("/ad/detail").withSerializable("intent_key_id", packetList.get(position).getId()).navigation();
    }
}
