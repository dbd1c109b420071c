/*
 * Lists the user's saved bank cards. When the screen is opened with the isSelectCard extra set to
 * true, the user can pick a card and return it to the caller. Every onResume fetches the cards,
 * and a successful non-null result is copied into mListData. initRecyclerView builds the adapter
 * on its first call and only refreshes it after that. The title bar's right button opens the
 * bind-card screen, and because loading happens in onResume, coming back from that screen shows
 * the new card.
 */
package com.fenrotra.bear.page.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.page.main.tab.subtab.CommonRecyclerAdapter;
import com.fenrotra.bear.page.main.tab.subtab.OnItemClick;
import com.fenrotra.bear.page.main.tab.subtab.ViewHolderRecycler;
import com.fenrotra.bear.pojo.javabean.UserCard;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_my_card_packet)
@Route(path = "/user/card")
public class MyCardPacketActivity extends BaseActivity {
    @TitleBarManager(R.id.activity_my_card_packet_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.srl_my_card_packet)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_my_card_packet)
    RecyclerView rvCardPacket;
    private LinearLayoutManager mLayoutManager;
    private CommonRecyclerAdapter mAdapter;
    private List<UserCard.ResultBean> mListData;
    /**
     * Select-mode flag from the launching intent. It is false when the extra is absent, and only
     * in select mode does tapping a card return it.
     */
    private boolean isSelectCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("isSelectCard")) {
            isSelectCard = intent.getBooleanExtra("isSelectCard", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyCard();
    }

    private void initView() {
        titleBarManager.setTitle("我的卡包");
        titleBarManager.setRightText("添加");
        titleBarManager.setRightClickListener(view -> {
            ARouter.getInstance().build("/bind/card").navigation();
        });
    }

    /**
     * Reached from the bottom button through the view binding class. It only shows a toast; the
     * title bar's right button is what opens the bind-card screen.
     */
    @OnClick(R.id.btn_my_card_packet)
    public void toBindCard() {
        ToastUtils.showToast("去绑卡");
    }

    private void getMyCard() {
        if (retrofit == null) {
            return;
        }

        if (user == null) {
            return;
        }

        // Created here before the request because initRecyclerView adds to it without creating it.
        if (mListData == null) {
            mListData = new ArrayList<>();
        }

        retrofit.create(Service.class)
                .getUserCards(user.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCard -> {
                    // Only a successful response with a non-null result changes the list.
                    // Otherwise, and after a request error, the cards already shown stay as they
                    // are.
                    if (userCard.isSuccess()) {
                        List<UserCard.ResultBean> resultBeanList = userCard.getResult();
                        if (resultBeanList == null) {
                            return;
                        }
                        initRecyclerView(resultBeanList);
                    }
                }, e -> {
                });
    }

    /**
     * Refills mListData in place instead of assigning a new list, so the list object handed to the
     * adapter on the first call is reused on every refresh.
     */
    private void initRecyclerView(List<UserCard.ResultBean> cardList) {
        if (mListData != null) {
            mListData.clear();
        }
        mListData.addAll(cardList);

        // The adapter, layout manager and item click listener are set up only once; later calls go
        // straight to notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new CommonRecyclerAdapter(this, R.layout.item_card_pocket_layout, mListData) {
                @Override
                public void convert(ViewHolderRecycler holder, Object data) {
                    // An exception while filling a row, such as from a null bank name or card
                    // number, is printed and leaves that row partly filled instead of ending the
                    // app.
                    try {
                        UserCard.ResultBean bean = (UserCard.ResultBean) data;
                        holder.setText(R.id.item_tv_my_card_name, bean.getBankName());
                        // Picks the icon from the first substring that matches the bank name, with
                        // the zhongguo icon as the default. 中国 is checked last, so 中国建设银行 gets the
                        // jianshe icon.
                        int n = R.drawable.ic_bank_zhongguo;

                        if (bean.getBankName().contains("建设")) {
                            n = R.drawable.ic_bank_jianshe;
                        } else if (bean.getBankName().contains("农业")) {
                            n = R.drawable.ic_bank_nongye;
                        } else if (bean.getBankName().contains("招商")) {
                            n = R.drawable.ic_bank_zhaoshang;
                        } else if (bean.getBankName().contains("工商")){
                            n = R.drawable.ic_bank_gongshang;
                        } else if (bean.getBankName().contains("杭州")) {
                            n = R.drawable.ic_bank_hangzhou;
                        } else if (bean.getBankName().contains("交通")) {
                            n = R.drawable.ic_bank_jiaotong;
                        } else if (bean.getBankName().contains("邮政")) {
                            n = R.drawable.ic_bank_youzheng;
                        } else if (bean.getBankName().contains("中国")) {
                            n = R.drawable.ic_bank_zhongguo;
                        }

                        holder.setImageResource(R.id.iv_item_my_card_bg, n);

                        // Mask all but the first and last four digits
                        StringBuilder cardNum = new StringBuilder(bean.getCardNo());
                        // Example: a 16-digit number gives num = 8 and replace(4, 12, "********"),
                        // which keeps the first four and last four digits. A 9-digit number gets a
                        // single star, and numbers of 8 or fewer characters are shown unchanged.
                        if (cardNum.length() > 8) {
                            int num = cardNum.length() - 8;
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < num; i++) {
                                builder.append("*");
                            }
                            cardNum.replace(4, cardNum.length() - 4, builder.toString());
                            holder.setText(R.id.item_tv_my_card_num, cardNum.toString());
                        } else {
                            holder.setText(R.id.item_tv_my_card_num, bean.getCardNo());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            rvCardPacket.setNestedScrollingEnabled(false);
            rvCardPacket.setLayoutManager(mLayoutManager);
            rvCardPacket.setAdapter(mAdapter);
            mAdapter.setOnItemClick(new OnItemClick() {
                @Override
                public void itemClick(View v, int p) {
                    // Outside select mode a tap does nothing. In select mode the tapped card goes
                    // back under "card_data" with RESULT_OK and the screen closes.
                    if (isSelectCard) {
                        Intent intent = new Intent();
                        intent.putExtra("card_data", (Serializable) mListData.get(p));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    interface Service {
        /**
         * With a leading slash this path resolves from the host root; the user id is sent as an
         * Integer query parameter.
         */
        @GET("/h5/getUserCards")
        Observable<UserCard> getUserCards(@Query("userId") Integer userId);
    }
}
