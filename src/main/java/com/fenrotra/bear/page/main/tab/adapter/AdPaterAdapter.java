/*
 * For each page, instantiateItem builds a new RecyclerView with a three-column grid and a
 * CommonRecyclerAdapter over a list of its own, then requests that page's packets. The response
 * replaces the list's contents and notifies the adapter. The view itself is the page's key object,
 * and destroyItem only detaches it, so a page built again fetches again. The user and Retrofit
 * come from the caller, and a null user leaves every grid empty.
 */
package com.fenrotra.bear.page.main.tab.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.GridItemDecoration;
import com.fenrotra.bear.page.main.tab.subtab.OnItemClick;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.ad.PacketHome;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The red packet pages of the ad tab: 0 未拆 (not yet opened), 1 已拆 (opened), 2 全部 (all), each a
 * three-column grid of the user's red packets of that kind. A tap opens the packet's ad.
 */
public class AdPaterAdapter extends PagerAdapter {

    /**
     * The list type the server takes for each page: 1 not yet opened, 2 opened, 0 all.
     */
    private static final int[] TYPES = {1, 2, 0};

    /**
     * Used to create each page's RecyclerView, its grid layout manager and its spacing decoration.
     */
    private Context context;

    /**
     * When this is null, getPacketList returns at once and no request is made.
     */
    private User user;

    private Retrofit retrofit;

    public AdPaterAdapter(Context context, User user, Retrofit retrofit) {
        this.context = context;
        this.user = user;
        this.retrofit = retrofit;
    }

    @Override
    public int getCount() {
        // Must match the three segments of TabAdFragment.
        return TYPES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's RecyclerView as its key, so the key and the view are
        // the same object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the RecyclerView returned by instantiateItem, so removing it detaches the
        // whole page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        // The adapter, the click handler and the request callback share this one list. It is
        // refilled in place so the adapter keeps seeing the same reference.
        final List<PacketHome.ResultBean> packetList = new ArrayList<>();
        CommonRecyclerAdapter<PacketHome.ResultBean> adapter = new CommonRecyclerAdapter<PacketHome.ResultBean>(context, R.layout.item_packet_sub, packetList) {
            @Override
            public void convert(ViewHolderRecycler holder, PacketHome.ResultBean item) {
                LinearLayout layout = holder.getView(R.id.ll_packet_sub);
                TextView tvFlagPacketSub = holder.getView(R.id.flag_packet_sub_get);
                TextView tvPacketSubContent = holder.getView(R.id.tv_packet_sub_content);
                // As on the tab's own grid: status 0 shows the title, any other the amount.
                if (item.getStatus() != null && item.getStatus() == 0) {
                    layout.setBackgroundResource(R.drawable.icon_red_packet_un_dismantle);
                    tvFlagPacketSub.setVisibility(View.GONE);
                    tvPacketSubContent.setText(item.getTitle());
                    // Text sizes are in sp: 12 for a title and 14 for an amount.
                    tvPacketSubContent.setTextSize(12);
                } else {
                    layout.setBackgroundResource(R.drawable.icon_red_packet_dismantle);
                    tvFlagPacketSub.setVisibility(View.VISIBLE);
                    // Two decimals are used, so a pay price of 3.5 shows as "3.50元".
                    tvPacketSubContent.setText(String.format("%.2f元", item.getPayPrice()));
                    tvPacketSubContent.setTextSize(14);
                }
            }
        };
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void itemClick(View view, int p) {
                // p is the adapter position, so it indexes packetList directly. The packet's id
                // goes to /ad/detail under "intent_key_id".
                ARouter.getInstance().build("/ad/detail").withSerializable("intent_key_id", packetList.get(p).getId()).navigation();
            }
        });
        // There are three columns. The decoration leaves 8 dp at the left and right edges and 10
        // dp between rows and between columns, including below the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(context)
                .isExistHead(false).margin(8, 8).horSize(10).verSize(10).showLastDivider(true)));
        recyclerView.setAdapter(adapter);
        // The page position picks the server type, so page 0 asks for type 1 and page 2 for type
        // 0.
        getPacketList(TYPES[position], packetList, adapter);
        // The page must be in the container before it is returned, because the pager shows what
        // this method adds.
        container.addView(recyclerView);
        return recyclerView;
    }

    /**
     * Page 1 of size 1000 is the only request; nothing is asked without a login.
     */
    private void getPacketList(int type, final List<PacketHome.ResultBean> packetList, final RecyclerView.Adapter adapter) {
        // Without a login nothing is fetched, and the page's list stays empty.
        if (user == null) return;
        retrofit.create(Service.class)
                .getPacketList(user.getUserId(), type, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PacketHome>() {
                    @Override
                    public void onNext(PacketHome packetHome) {
                        super.onNext(packetHome);
                        // A failed response or a null result leaves the list as it was, which is
                        // empty on a page's first load.
                        if (packetHome.isSuccess() && packetHome.getResult() != null) {
                            // The list is cleared before the new results are added, so a reload
                            // replaces the rows instead of appending to them.
                            packetList.clear();
                            packetList.addAll(packetHome.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    interface Service {
        @GET("api/advert/coupon_list")
        Observable<PacketHome> getPacketList(@Query("userId") Integer userId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    }
}
