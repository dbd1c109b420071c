/*
 * Shows a two-pane category browser: a list of main categories and a three-column grid of the
 * selected category's items. The "intent_class_type" extra picks goods or shop mode, which decides
 * the endpoint, whether the title view shows, and whether items come from getSubTags or getNodes.
 * onCreate reads the extras, attaches this activity as event handler to both recycler views and
 * draws the empty lists before fetching. Each successful response replaces classList and redraws
 * with the first category selected, and category clicks arriving in post move the selection and
 * swap the grid's data.
 */
package com.fenrotra.bear.page.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;
import com.fenrotra.bear.pojo.dto.response.classlist.GetMainClassListResponse;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassData;
import com.fenrotra.bear.pojo.magic.data.mall.MallItemData;
import com.fenrotra.bear.pojo.magic.data.mall.MallMainClassData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallClassViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;

@BaseActivity.ActivityLayoutId(R.layout.activity_mall_class)
@Route(path = "/mall/main_class")
public class MallClassActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * Neither endpoint takes a city; for goods the city is written onto the items after they
     * arrive.
     */
    interface Service {
        @GET("api/tag/list")
        Observable<GetMainClassListResponse> getClassList();

        @GET("shop/tag_list")
        Observable<GetMainClassListResponse> getShopClassList();
    }

    @BindView(R.id.activity_mall_class_title)
    TextView tvShopTitle;
    @BindView(R.id.activity_mall_class_class)
    MagicRecyclerView classRecyclerView;
    @BindView(R.id.activity_mall_class_item)
    MagicRecyclerView itemRecyclerView;

    /**
     * "goods" or "shop" selects the behaviour; any other value, or none, fetches nothing and
     * leaves the title visible.
     */
    String classType;
    /**
     * Forwarded to the product search and copied onto every goods item.
     */
    String cityName;

    /**
     * Starts empty, so the first generateClassList draws empty panes until a response arrives.
     */
    List<MallMainClassData> classList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
    }

    /**
     * 初始化Intent
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("intent_class_type")) {
            classType = intent.getStringExtra("intent_class_type");
        }
        if (intent.hasExtra("intent_city_name")) {
            cityName = intent.getStringExtra("intent_city_name");
        }

        // The title view is hidden only in goods mode.
        if ("goods".equals(classType)) {
            tvShopTitle.setVisibility(View.GONE);
        } else {
            tvShopTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if ("goods".equals(classType)) {
            getClassList();
        }
        if ("shop".equals(classType)) {
            getShopClassList();
        }
    }

    private void initView() {
        initRecyclerView();
        generateClassList();
    }

    private void initRecyclerView() {
        // Both lists report row events to post.
        classRecyclerView.setIHandleMagicEvent(this);
        itemRecyclerView.setIHandleMagicEvent(this);
        // Only the item pane gets a three-column grid; the category pane keeps the layout manager
        // it already has.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        itemRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @OnClick(R.id.activity_mall_class_search)
    public void search() {
        // Navigation happens only in goods mode, so in shop mode a tap on search does nothing.
        if ("goods".equals(classType)) {
            ARouter.getInstance().build("/search/detail")
                    .withSerializable("intent_search_type", SearchDetailActivity.SearchType.PRODUCT)
                    .withSerializable("intent_search_city", cityName)
                    .navigation();
        }

    }

    /**
     * 生成分类列表
     */
    private void generateClassList() {
        // If a response stored a null result, an empty list takes its place here.
        if (classList == null) {
            classList = new ArrayList<>();
        }
        classRecyclerView.setData(classList);
        classRecyclerView.refresh();
        // With categories present, the first is marked selected and fills the grid; with none, the
        // grid just refreshes whatever data it already holds.
        if (classList.size() != 0) {
            classList.get(0).setSelected(true);
            if ("goods".equals(classType)) {
                itemRecyclerView.setData(classList.get(0).getSubTags());
            } else {
                itemRecyclerView.setData(classList.get(0).getNodes());
            }
        }
        itemRecyclerView.refresh();
    }

    /**
     * 获取分类列表
     */
    private void getClassList() {
        retrofit.create(Service.class)
                .getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMainClassListResponse>() {
                    @Override
                    public void onNext(GetMainClassListResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Each sub-item gets the screen's city before display, so grid items
                            // hold the same city that the search uses.
                            for (MallMainClassData mallMainClassData : response.getResult()) {
                                for (MallItemData mallItemData : mallMainClassData.getSubTags()) {
                                    mallItemData.setCityName(cityName);
                                }
                            }
                            // Replaces the list outright, so any earlier selection is lost and the
                            // first category is selected again.
                            classList = response.getResult();
                            generateClassList();
                        }
                    }
                });
    }

    /**
     * 获取商铺分类列表
     */
    private void getShopClassList() {
        retrofit.create(Service.class)
                .getShopClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMainClassListResponse>() {
                    @Override
                    public void onNext(GetMainClassListResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Shop categories are shown as received, with no city written onto
                            // them.
                            classList = response.getResult();
                            generateClassList();
                        }
                    }
                });
    }

    @Override
    protected boolean isForceStatusBarColor() {
        return true;
    }

    @OnClick(R.id.activity_mall_class_back)
    public void clickBack() {
        finish();
    }

    @Override
    public void post(IMagicEvent iMagicEvent) {
        // Compares exact classes, so only this click event type is handled and any other event is
        // ignored.
        if (iMagicEvent.getClass() == MallClassViewHolder.MallClassClickEvent.class) {
            MallClassViewHolder.MallClassClickEvent event = (MallClassViewHolder.MallClassClickEvent) iMagicEvent;
            for (Object o : classList) {
                if (o instanceof MallClassData) {
                    MallClassData data = (MallClassData) o;
                    // Goods categories match on tagId and shop categories on id; the matching
                    // entry becomes the only one selected and the grid takes its subTags or nodes.
                    if ("goods".equals(classType)) {
                        if (data.getTagId().equals(event.getData().getTagId())) {
                            clearListSelected();
                            data.setSelected(true);
                            itemRecyclerView.setData(data.getSubTags());
                            itemRecyclerView.refresh();
                        }
                    } else {
                        if (data.getId().equals(event.getData().getId())) {
                            clearListSelected();
                            data.setSelected(true);
                            itemRecyclerView.setData(data.getNodes());
                            itemRecyclerView.refresh();
                        }
                    }
                }
            }
            // The category list is redrawn once after the loop, so selection changes show
            // together.
            classRecyclerView.refresh();
        }
    }

    /**
     * 清空列表选择
     */
    private void clearListSelected() {
        // Entries that are not MallClassData are skipped, so only those lose their selected flag.
        for (Object o : classList) {
            if (o instanceof MallClassData) {
                MallClassData data = (MallClassData) o;
                data.setSelected(false);
            }
        }
    }
}
