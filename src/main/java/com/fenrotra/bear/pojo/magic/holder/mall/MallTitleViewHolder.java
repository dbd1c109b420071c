/*
 * Fills a five-column grid of category entries for a MallTitleData row, loading them over HTTP.
 * bindData sets the grid layout, stores the row's type and gives the recycler an empty list at
 * once. initData then calls the goods endpoint for TYPE_MALL or the shop endpoint for
 * TYPE_TRADING_AREA. Each response is handled on the main thread: results are capped at nine, a
 * closing entry routed to /mall/main_class is appended, and the recycler is refreshed. The list
 * field is shared by all these steps, and once it holds entries both request methods return early,
 * so a rebind does not fetch again.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.mall.MallActivity;
import com.fenrotra.bear.pojo.dto.response.classlist.GetClassListResponse;
import com.fenrotra.bear.pojo.dto.response.classlist.GetShopTagListResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallTitleData;
import com.fenrotra.bear.pojo.magic.data.mall.MallTitleItemData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class MallTitleViewHolder extends BearBaseHolder {

    /**
     * Both paths are resolved against the base URL of the Retrofit instance returned by
     * BaseHttpBuilder.build().
     */
    interface Service {
        @GET("api/tag/normal_list")
        Observable<GetClassListResponse> getClassList();

        @GET("shop/tag_list")
        Observable<GetShopTagListResponse> getShopClassList();
    }

    MallActivity.Type type;
    MallTitleData data;
    /**
     * Raw list shared by generateList, both response handlers and the recycler; while it is
     * non-empty it blocks new requests.
     */
    List list;

    @BindView(R.id.item_mall_title_recycler_view)
    MagicRecyclerView recyclerView;

    public MallTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match, so subclasses of MallTitleData are ignored.
        if (data.getClass() == MallTitleData.class) {
            this.data = (MallTitleData) data;
            initView();
            // type is read before initData, which branches on it.
            type = this.data.getType();
            generateList();
            initData();
        }
    }

    /**
     * 生成列表
     */
    private void generateList() {
        // Replaces only an absent or empty list, so entries already loaded survive a rebind.
        if (list == null || list.size() == 0) {
            list = new ArrayList();
            recyclerView.setData(list);
            recyclerView.refresh();
        }
    }

    /**
     * 初始化五列网格布局
     */
    private void initView() {
        // Five columns: nine results plus the closing entry make ten cells, which is two full
        // rows.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // Any other type sends no request, and the grid stays empty.
        if (type == MallActivity.Type.TYPE_MALL) {
            getClassList();
        } else if (type == MallActivity.Type.TYPE_TRADING_AREA) {
            getShopClassList();
        }
    }

    /**
     * 查询商品分类列表
     */
    private void getClassList() {
        Retrofit retrofit = BaseHttpBuilder.build();
        if (retrofit == null) return;
        // generateList leaves an empty list on the first bind, so this check only skips once a
        // response has filled the list.
        if (list != null && list.size() != 0) return;

        Service httpService = retrofit.create(Service.class);
        Observable<GetClassListResponse> observable = httpService.getClassList();
        // The request runs on the io scheduler, and results come back on the main thread because
        // the handler touches recyclerView.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetClassListResponse>() {
                    @Override
                    public void onNext(GetClassListResponse o) {
                        super.onNext(o);
                        // On an unsuccessful response nothing changes, and the grid keeps its
                        // previous contents.
                        if (o.isSuccess()) {
                            list = o.getResult();
                            if (o.getResult() != null) {
                                for (MallTitleItemData itemData : o.getResult()) {
                                    // Each result gets the bound row's city name, the same value
                                    // the closing entry carries.
                                    itemData.setCityName(MallTitleViewHolder.this.data.getCityName());
                                }
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Caps the list at nine: with 14 results, the first 9 are kept, and
                            // copying them into a new ArrayList detaches the list from the
                            // response before the add below.
                            if (list.size() > 9) {
                                list = new ArrayList(list.subList(0, 9));
                            }
                            // The goods entry is appended only if type is still TYPE_MALL when the
                            // response arrives, which makes ten items at most.
                            switch (type) {
                                case TYPE_MALL:
                                    list.add(new MallTitleItemData("/mall/main_class", "全部", R.drawable.icon_mall_all,
                                            MallTitleViewHolder.this.data.getCityName(), "goods"));
                                    break;
                                default:
                                    break;
                            }
                            recyclerView.setData(list);
                            recyclerView.refresh();
                        }
                    }
                });
    }

    /**
     * 查询店铺分类列表
     */
    private void getShopClassList() {
        Retrofit retrofit = BaseHttpBuilder.build();
        if (retrofit == null) return;
        if (list != null && list.size() != 0) return;

        Service httpService = retrofit.create(Service.class);
        Observable<GetShopTagListResponse> observable = httpService.getShopClassList();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopTagListResponse>() {
                    @Override
                    public void onNext(GetShopTagListResponse o) {
                        super.onNext(o);
                        if (o.isSuccess()) {
                            // Unlike the goods list, these results are not stamped with the city
                            // name; only the closing entry carries it.
                            list = o.getResult();
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Same nine-item cap as the goods list.
                            if (list.size() > 9) {
                                list = new ArrayList(list.subList(0, 9));
                            }
                            // The shop entry is appended only when type is TYPE_TRADING_AREA at
                            // response time.
                            switch (type) {
                                case TYPE_TRADING_AREA:
                                    list.add(new MallTitleItemData("/mall/main_class", "全部", R.drawable.icon_mall_all,
                                            MallTitleViewHolder.this.data.getCityName(), "shop"));
                                    break;
                                default:
                                    break;
                            }
                            recyclerView.setData(list);
                            recyclerView.refresh();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_title;
    }
}
