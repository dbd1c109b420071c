/*
 * Test screen that fetches a list of GIF records over Retrofit when its button is pressed and
 * appends each record's URL to a text view. The layout and route come from class annotations, and
 * the title bar and views are injected. A click runs getData, which builds a TestService from the
 * inherited retrofit instance, makes the request on the IO scheduler and writes the results on the
 * main thread.
 */
package com.fenrotra.bear.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.test.pojo.GifImage;
import com.fenrotra.bear.utils.RouteTable;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_rx_android_test)
@Route(path = RouteTable.TEST_RX_ANDROID)
public class RxAndroidTestActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_rx_android_test_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.testRx)
    Button button;
    @BindView(R.id.testRx_text)
    TextView textView;

    /**
     * Retrofit endpoint relative to the inherited retrofit instance's base URL; getGifs(1) sends
     * GET getGifs?page=1 and emits the parsed list.
     */
    interface TestService {
        @GET("getGifs")
        Observable<List<GifImage>> getGifs(@Query("page") int page);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("网络请求测试");
    }

    @OnClick(R.id.testRx)
    public void click(){
        getData();
    }

    private void getData() {
        // Without a retrofit instance the click does nothing.
        if (retrofit == null) {
            return;
        }
        TestService testService = retrofit.create(TestService.class);
        testService.getGifs(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GifImage>>() {
                    @Override
                    public void onNext(List<GifImage> gifImageList) {
                        for (GifImage gifImage : gifImageList) {
                            // The text is appended rather than replaced, so each click adds the
                            // whole list again below the earlier results.
                            textView.setText(textView.getText().toString() + gifImage.getUrl() + "\n");
                        }
                    }
                });
    }
}
