/*
 * Shows brands in a two-column grid, loaded from api/brand/list. onCreate sets the title and
 * layout manager and shows an empty list first. Each onResume fetches again on the IO thread and
 * handles the reply on the main thread. A successful reply replaces brandList, and generateList
 * copies it into the list that the recycler view shows.
 */
package com.fenrotra.bear.page.brand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.brand.GetBrandListResponse;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;

@BaseActivity.ActivityLayoutId(R.layout.activity_brand)
@Route(path = "/brand/main")
public class BrandActivity extends BaseActivity {
  
  /**
   * Retrofit endpoint, built from the base class's retrofit on every fetch.
   */
  interface Service {
    @GET("api/brand/list")
    Observable<GetBrandListResponse> getBrandList();
    
  }
  @TitleBarManager(R.id.activity_brand_title_bar)
  NormalTitleBarManager titleBarManager;
  
  @BindView(R.id.activity_brand_recycler_view)
  MagicRecyclerView recyclerView;
  
  /**
   * Last successful result; stays null until the first success and is replaced whole, never
   * merged.
   */
  List brandList;
  
  /**
   * The same list instance is cleared, refilled and handed back to the recycler view on each
   * rebuild.
   */
  List list;
  
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitleBar();
    initView();
  }
  
  @Override protected void onResume() {
    super.onResume();
    // Fetching in onResume rather than onCreate refreshes the grid each time the user returns to
    // this screen.
    initData();
  }
  
  private void initData() {
    getBrandList();
  }
  
  private void initTitleBar() {
    titleBarManager.setTitle("品牌");
  }
  
  @Override protected int getStatusBarColor() {
    return getResources().getColor(android.R.color.transparent);
  }
  
  private void initView() {
    // The grid manager must be set before generateList's first setData.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    generateList();
  }
  
  private void generateList() {
    if(list == null){
      list = new ArrayList();
    }
    // Clearing before addAll keeps repeated fetches from duplicating brands.
    list.clear();
    if(brandList != null){
      list.addAll(brandList);
    }
    recyclerView.setData(list);
  }
  
  private void getBrandList(){
    retrofit.create(Service.class).getBrandList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetBrandListResponse>() {
      @Override public void onNext(GetBrandListResponse response) {
        super.onNext(response);
        // A failed response leaves the previously shown brands in place.
        if(response.isSuccess()){
          brandList = response.getResult();
          generateList();
        }
      }
    });
  }
}
