/*
 * Lets the user pick a city and returns it to the caller as a result extra. The main list holds a
 * current-city entry, a hot-city entry, then every city from api/area/list in sorted order.
 * TitleDecoration draws a letter header over the first city of each group. A 28-cell side bar
 * scrolls to the first city of a letter while it is pressed and dragged. Typing filters cities
 * into a second list, shown only while the input has focus. Row clicks come back as events through
 * post, which finishes the screen with the chosen City.
 */
package com.fenrotra.bear.page.city;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.area.GetAreaListResponse;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.pojo.javabean.area.Province;
import com.fenrotra.bear.pojo.magic.data.city.CurrentCityData;
import com.fenrotra.bear.pojo.magic.data.city.HotCityData;
import com.fenrotra.bear.pojo.magic.decoration.TitleDecoration;
import com.fenrotra.bear.pojo.magic.holder.city.CityPickerItemViewHolder;
import com.fenrotra.bear.pojo.magic.holder.city.HotCityViewHolder;
import com.fenrotra.component.titlebar.TitleBarFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.http.GET;

@BaseActivity.ActivityLayoutId(R.layout.activity_city_picker)
@Route(path = "/main/city_picker")
public class CityPickerActivity extends BaseActivity
  implements MagicRecyclerView.IHandleMagicEvent {
  /**
   * Result extra key; its value is the chosen City.
   */
  public static final String INTENT_PICK_CITY = "intent_pick_city";
  
  @BindView(R.id.activity_city_picker_recycler_view) MagicRecyclerView recyclerView;
  
  @BindView(R.id.activity_city_picker_input) EditText etInput;
  
  @BindView(R.id.activity_city_picker_selector_recycler_view)
  MagicRecyclerView selectedRecyclerView;
  
  @BindView(R.id.activity_city_picker_selector_view) View selectorView;
  
  @BindView(R.id.activity_city_picker_title_bar_view) View titleBar;
  
  @BindView(R.id.activity_city_picker_picker_view) LinearLayout pickerView;
  
  /**
   * All cities from every province, flattened and sorted; it starts empty, so search is harmless
   * before the first fetch.
   */
  List<City> cityList = new ArrayList<>();
  
  CurrentCityData currentCityData;
  
  HotCityData hotCityData;
  
  TitleDecoration decoration;
  
  /**
   * Mixed rows: CurrentCityData at index 0, HotCityData at 1, then City objects from index 2; the
   * decoration, side bar and getPosition all depend on this order.
   */
  List list;
  
  /**
   * True between a side-bar press and its release or cancel, while drags scroll the list.
   */
  boolean isSelectBar = false;
  
  int y;
  
  List<City> searchList;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }
  
  private void initView() {
    // The search results overlay is visible exactly while the input has focus.
    etInput.setOnFocusChangeListener((view, hasFocus) -> {
      if(hasFocus){
        selectorView.setVisibility(View.VISIBLE);
      }else{
        selectorView.setVisibility(View.GONE);
      }
    });
    etInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }
      
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        selectList(s.toString());
      }
      
      @Override public void afterTextChanged(Editable s) {
      
      }
    });
    recyclerView.setIHandleMagicEvent(this);
    selectedRecyclerView.setIHandleMagicEvent(this);
    decoration = new TitleDecoration(this, new TitleDecoration.DecorationCallback() {
      // The header text is the first letter of the pinyin name; non-City rows return null and get
      // no header.
      @Override public String getTimeStr(int position) {
        if(list == null || list.size() == 0){
          return null;
        }else if(!(list.get(position) instanceof City)){
          return null;
        }
        return ((City) list.get(position)).getPinyinName().substring(0, 1);
      }
      
      // A City row starts a group when it is the first row, follows a non-City row, or has a
      // different initial. For example, "Anqing" followed by "Beijing" compares A with B, so
      // Beijing starts the B group.
      @Override public boolean isFirstInGroup(int position) {
        if(!(list.get(position) instanceof City)){
          return false;
        }
        if(position == 0){
          return true;
        }else{
          if(!(list.get(position - 1) instanceof City)){
            return true;
          }
          String prevFirstLetter =
            ((City) list.get(position - 1)).getPinyinName().substring(0, 1);
          String firstLetter = ((City) list.get(position)).getPinyinName().substring(0, 1);
          return !prevFirstLetter.equals(firstLetter);
        }
      }
    });
    recyclerView.addItemDecoration(decoration);
    RelativeLayout.LayoutParams params =
      new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    int statusBarHeight = TitleBarFactory.getStatusBarHeight(this);
    // Pushes the title bar down by the status bar height so it sits below the status bar.
    params.setMargins(0, statusBarHeight, 0, 0);
    titleBar.setLayoutParams(params);
    // Clearing first keeps exactly 28 cells if this setup runs again.
    if(pickerView.getChildCount() != 0){
      pickerView.removeAllViews();
    }
    // Cell 0 is current city, cell 1 is hot cities, and cells 2 to 27 are letters from (char)(65 +
    // i - 2): i=2 gives 'A' and i=27 gives 'Z'. Weight 1 splits the bar's height evenly.
    for(int i = 0; i < 28; i++){
      TextView textView = new TextView(this);
      textView.setTextColor(getResources().getColor(R.color.main_color));
      textView.setTextSize(12);
      LinearLayout.LayoutParams params1 =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, 1);
      textView.setLayoutParams(params1);
      if(i == 0){
        textView.setText("当前");
      }else if(i == 1){
        textView.setText("热门");
      }else{
        textView.setText(String.valueOf((char) (65 + i - 2)));
      }
      pickerView.addView(textView);
    }
    pickerView.invalidate();
    pickerView.setOnTouchListener((view, event) -> {
      switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
          isSelectBar = true;
          y = (int) event.getY();
          return true;
        case MotionEvent.ACTION_MOVE:
          y = (int) event.getY();
          if(isSelectBar){
            int height = pickerView.getHeight();
            // Maps the touch height to a cell. For example, a 560px bar gives 20px cells, so y=65
            // gives pos 3, which is 'B'.
            int singleHeight = height / 28;
            int pos = y / singleHeight;
            if(pos == 0){
              recyclerView.scrollToPosition(0);
            }else if(pos == 1){
              recyclerView.scrollToPosition(1);
            }else if(list.size() > 2){
              char c = (char) (65 + pos - 2);
              int position = getPosition(c);
              // A letter with no cities keeps the current scroll position.
              if(position < 0){
                return true;
              }
              recyclerView.scrollToPosition(position);
              LinearLayoutManager manager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
              // scrollToPositionWithOffset with offset 0 puts the group's first city at the top,
              // where scrollToPosition alone would only bring it into view.
              manager.scrollToPositionWithOffset(position, 0);
            }
            return true;
          }
          // Moves that did not begin with a press on the bar are not consumed.
          return false;
        case MotionEvent.ACTION_UP:
          isSelectBar = false;
          return true;
        case MotionEvent.ACTION_CANCEL:
          isSelectBar = false;
          return true;
      }
      return false;
    });
  }
  
  @Override protected void onResume() {
    super.onResume();
    initData();
  }
  
  private void initData() {
    // Shows the current and hot entries at once, then refetches cities on every resume.
    generateList();
    getArea();
  }
  
  /**
   * Rebuilds searchList on each keystroke. Empty input breaks out at once and clears the results.
   * Otherwise a city matches on a substring of its name, or on its pinyin ignoring case, so "bei"
   * matches "Beijing".
   */
  private void selectList(String input) {
    if(searchList == null){
      searchList = new ArrayList<>();
    }
    searchList.clear();
    for(City city : cityList){
      if(TextUtils.isEmpty(input)){
        break;
      }
      if(city.getName().contains(input) ||
        city.getPinyinName().toUpperCase().contains(input.toUpperCase())){
        searchList.add(city);
      }
    }
    selectedRecyclerView.setData(searchList);
  }
  
  /**
   * Returns the index of the first City whose pinyin initial equals c and whose previous row is
   * not a City or has another initial, or -1 if none does. Index 0 is never a City, so list.get(i
   * - 1) is only read when i is 1 or more. The comparison is case-sensitive, so only pinyin names
   * that begin with an uppercase letter can match the A to Z of the side bar.
   */
  private int getPosition(char c) {
    int position = -1;
    for(int i = 0; i < list.size(); i++){
      if(list.get(i) instanceof City){
        if(!(list.get(i - 1) instanceof City) && list.get(i) instanceof City &&
          ((City) list.get(i)).getPinyinName().substring(0, 1).equals(String.valueOf(c))){
          position = i;
          break;
        }else if(list.get(i) instanceof City && list.get(i - 1) instanceof City &&
          ((City) list.get(i)).getPinyinName().substring(0, 1).equals(String.valueOf(c)) &&
          !((City) list.get(i - 1)).getPinyinName().substring(0, 1).equals(String.valueOf(c))){
          position = i;
          break;
        }
      }
    }
    return position;
  }
  
  /**
   * Rebuilds the shared list in its fixed order and reuses the two header entries between
   * rebuilds.
   */
  private void generateList() {
    if(list == null){
      list = new ArrayList();
    }
    list.clear();
    if(currentCityData == null){
      currentCityData = new CurrentCityData();
    }
    list.add(currentCityData);
    if(hotCityData == null){
      hotCityData = new HotCityData();
    }
    list.add(hotCityData);
    if(cityList != null){
      list.addAll(cityList);
    }
    recyclerView.setData(list);
  }
  
  @OnClick(R.id.activity_city_picker_title_bar_back) public void back() {
    finish();
  }
  
  @Override protected int getStatusBarColor() {
    return Color.parseColor("#FFF5F5F5");
  }
  
  private interface Service {
    @GET("api/area/list")
    Observable<GetAreaListResponse> getArea();
  }
  
  /**
   * Flattens each province's nodes into cityList and sorts with City's own ordering. It then
   * rebuilds the list that the decoration and side bar read from; a failed response leaves the old
   * list in place.
   */
  private void getArea() {
    retrofit.create(Service.class)
      .getArea()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<GetAreaListResponse>() {
        @Override public void onNext(GetAreaListResponse response) {
          super.onNext(response);
          if(response.isSuccess()){
            if(cityList == null){
              cityList = new ArrayList<>();
            }
            cityList.clear();
            Iterator<Province> iterator = response.getObj().iterator();
            while (iterator.hasNext()){
              Province province = iterator.next();
              List<City> cities = province.getNodes();
              for(City city : cities){
                cityList.add(city);
              }
            }
            Collections.sort(cityList);
            generateList();
          }
        }
      });
  }
  
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes the search overlay first; only a second back leaves the screen.
    if(keyCode == KeyEvent.KEYCODE_BACK && selectorView.getVisibility() == View.VISIBLE){
      selectorView.setVisibility(View.GONE);
      etInput.clearFocus();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override public void post(IMagicEvent event) {
    // Matches on the exact event class, so subclasses of these events are ignored.
    if(event.getClass() == CityPickerItemViewHolder.CityPickEvent.class){
      City city = ((CityPickerItemViewHolder.CityPickEvent) event).getCity();
      close(city);
    }else if(event.getClass() == HotCityViewHolder.PickCityEvent.class){
      // A hot-city pick carries only a name, so the City returned for it has nothing but its name
      // set.
      City city = new City();
      city.setName(((HotCityViewHolder.PickCityEvent) event).getName());
      close(city);
    }
  }
  
  /**
   * Returns the city with RESULT_OK and ends the screen.
   */
  private void close(City city){
    Intent intent = new Intent();
    intent.putExtra(INTENT_PICK_CITY, city);
    setResult(RESULT_OK, intent);
    finish();
  }
  
  @Override protected boolean isForceStatusBarColor() {
    return true;
  }
}
