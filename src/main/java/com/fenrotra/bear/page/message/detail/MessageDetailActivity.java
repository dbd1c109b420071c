/*
 * Shows one message. onCreate reads the message id from the intent and sets the title, and each
 * onResume fetches the detail for that id through the Retrofit Service. A successful response is
 * stored in message, and its title, creation time and content fill the three text views. If the id
 * is invalid or retrofit or user is missing, the fetch is skipped and the views keep their layout
 * text.
 */
package com.fenrotra.bear.page.message.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.message.GetMessageDetailResponse;
import com.fenrotra.bear.pojo.javabean.Message;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_message_detail)
@Route(path = "/message/detail")
public class MessageDetailActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_message_list_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_message_detail_title)
    TextView tvTitle;

    @BindView(R.id.activity_message_detail_date)
    TextView tvDate;

    @BindView(R.id.activity_message_detail_content)
    TextView tvContent;

    /**
     * Extra key under which callers must put an int message id. It is read in initIntent.
     */
    public static final String INTENT_MESSAGE_DETAIL_ID = "intent_message_detail_id";

    /**
     * Null when the extra is missing. It is -1 when the extra is present but not an int.
     * getMessageDetail rejects both.
     */
    Integer messageId;
    Message message;

    @SuppressWarnings("SingleStatementInBlock")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    /**
     * Fetching here rather than in onCreate reloads the detail each time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();

        if (intent.hasExtra(INTENT_MESSAGE_DETAIL_ID)) {
            messageId = intent.getIntExtra(INTENT_MESSAGE_DETAIL_ID, -1);
        }
    }

    private void initView() {
        titleBarManager.setTitle("消息详情");
    }

    private void initData() {
        getMessageDetail();
    }

    interface Service {

        @GET("api/message/detail")
        Observable<GetMessageDetailResponse> getMessageDetail(@Query("id") Integer id);
    }

    private void getMessageDetail() {
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }
        // Any negative id, including the -1 default, counts as no id, so no request is sent.
        if (messageId == null || messageId < 0) {
            return;
        }


        retrofit.create(Service.class)
                .getMessageDetail(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMessageDetailResponse>() {

                    @Override
                    public void onNext(GetMessageDetailResponse getMessageDetailResponse) {
                        super.onNext(getMessageDetailResponse);
                        if (getMessageDetailResponse.isSuccess()) {
                            // Each successful response overwrites message. After a failed
                            // response, the previously shown text stays on screen.
                            message = getMessageDetailResponse.getObj();
                            tvTitle.setText(message.getTitle());
                            tvDate.setText(message.getCreatedAt());
                            tvContent.setText(message.getContext());

                        }
                    }
                });
    }
}
