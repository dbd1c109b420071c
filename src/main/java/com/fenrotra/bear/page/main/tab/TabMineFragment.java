/*
 * Profile tab showing a user header and grouped menu rows, each of which opens a route when
 * tapped. initData reads the logged-in account, registers this fragment for row events and
 * rebuilds the list. post forwards each tapped row's NavigationEvent to the event's own
 * navigation. The customer-service row instead calls openUserCenter, which opens the login route
 * when nobody is signed in, and otherwise passes account details to the Unicorn chat SDK and opens
 * its chat screen.
 */
package com.fenrotra.bear.page.main.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseFragment;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.pojo.dto.response.user.GetSubUserNumResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.mine.MineNormalData;
import com.fenrotra.bear.pojo.magic.data.mine.MineUserData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.holder.mine.MineNormalViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseFragment.FragmentLayoutId(R.layout.fragment_main_tab_mine)
public class TabMineFragment extends BaseFragment implements MagicRecyclerView.IHandleMagicEvent {

    @BindView(R.id.fragment_mine_tab_recycler_view) MagicRecyclerView recyclerView;

    List list;

    MineUserData mineUserData;

    MineNormalData pointView;

    MineNormalData redPacketView;

    MineNormalData collectionView;

    MineNormalData historyView;

    MineNormalData userCenterView;

    MineNormalData customerServiceView;

    MineNormalData qrCodeView;

    MineNormalData aboutView;

    MineNormalData cooperationView;

    MineNormalData suggestionView;

    MineNormalData cardView;

    MineNormalData cardPacketView;

    MineNormalData orderView;

    MineNormalData ticketView;

    MainActivity activity;

    /**
     * Account read in initData; null when no one is logged in, and passed as is to the header row.
     */
    User user;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // activity is the context that openUserCenter passes when opening the chat screen.
        activity = (MainActivity) getActivity();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        // The account is read again on each initData, so the header reflects the current login
        // whenever data is reloaded.
        user = BearApplication.getLoginAccount();

        if (recyclerView != null) {
            // Row events reach post only after this handler is set.
            recyclerView.setIHandleMagicEvent(this);
        }

        generateList();
    }

    /**
     * Rebuilds every row from scratch on each call; each row field is replaced by a new object.
     */
    private void generateList() {
        if (recyclerView == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();

        // setData receives the list object while it is empty; it is filled below, and refresh() at
        // the end redraws it.
        recyclerView.setData(list);

        mineUserData = new MineUserData(user);
        list.add(mineUserData);

        // SimpleDecoration entries separate three groups, and the last row of each group turns off
        // its cutline.
        list.add(new SimpleDecoration());
        pointView = new MineNormalData("我的积分", R.drawable.tab_mine_point_icon, "/user/points");
        list.add(pointView);
        redPacketView = new MineNormalData("我的红包", R.drawable.tab_mine_red_packet_icon, "/red_pocket/center");
        list.add(redPacketView);
        cardPacketView = new MineNormalData("我的卡包", R.drawable.ic_mine_bank, "/user/card");
        list.add(cardPacketView);
        collectionView = new MineNormalData("我的收藏", R.drawable.tab_mine_collection_icon, "/user/collections");
        list.add(collectionView);
        historyView = new MineNormalData("我的足迹", R.drawable.tab_mine_history_icon, "/history/main");
        historyView.setShowCutline(false);
        list.add(historyView);

        list.add(new SimpleDecoration());
        // userCenterView is assigned three times in this group; after these lines it holds the
        // customer-service row.
        list.add(userCenterView = new MineNormalData("我发布的广告", R.drawable.tab_mine_ad_icon, "/user/ad"));
        list.add(userCenterView = new MineNormalData("我的地址", R.drawable.tab_mine_address_icon, "/address/list"));
        // This row has no route; its click listener opens the chat screen instead.
        userCenterView = new MineNormalData("客服中心", R.drawable.tab_mine_user_center_icon, null);
        userCenterView.setOnClickListener(view -> {
            openUserCenter();
        });
        list.add(userCenterView);
        list.add(customerServiceView = new MineNormalData("售后中心", R.drawable.tab_mine_customer_service_icon, "/after_sale/main"));
        qrCodeView = new MineNormalData("我的二维码", R.drawable.tab_mine_qr_code_icon, "/user/qr_code");
        qrCodeView.setShowCutline(false);
        list.add(qrCodeView);

        list.add(new SimpleDecoration());
        list.add(aboutView = new MineNormalData("关于省钱熊", R.drawable.tab_mine_about_icon, "/about/main"));
        list.add(cooperationView = new MineNormalData("我要合作", R.drawable.tab_mine_cooperation, "/user/cooperate"));
        list.add(suggestionView = new MineNormalData("意见反馈", R.drawable.tab_mine_suggestion, "/suggestion/main"));
        suggestionView.setShowCutline(false);
        list.add(new SimpleDecoration());

        recyclerView.refresh();
    }

    @Override
    public void post(IMagicEvent iMagicEvent) {
        // Only NavigationEvent is handled, matched by exact class; the event navigates by itself
        // from the hosting activity.
        if(iMagicEvent.getClass() == MineNormalViewHolder.NavigationEvent.class) {
            MineNormalViewHolder.NavigationEvent navigationEvent = (MineNormalViewHolder.NavigationEvent) iMagicEvent;

            navigationEvent.navigation(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

        }
    }

    private void openUserCenter() {
        // The account is read again at click time rather than taken from the field, so a login
        // since the last initData counts.
        User user = BearApplication.getLoginAccount();
        if (user == null) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }

        // userId and token identify the user to the chat SDK, and data carries a JSON array of
        // key/value objects.
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = String.valueOf(user.getUserId());

        ysfUserInfo.authToken = user.getTokenId();

        JSONObject realName = new JSONObject();
        realName.put("key", "real_name");
        // The "" + prefix turns each value into a string, so a null value becomes the text "null".
        realName.put("value", "" + user.getUserId());

        JSONArray infos = new JSONArray();
        infos.add(realName);

        JSONObject phone = new JSONObject();
        phone.put("key", "mobile_phone");
        phone.put("value", "" + user.getPhoneNumber());
        infos.add(phone);

        JSONObject email = new JSONObject();
        email.put("key", "email");
        email.put("value", "" + user.getEmail());
        infos.add(email);

        // User info is set on the SDK before the chat screen opens, so the session starts with
        // these details.
        ysfUserInfo.data = infos.toString();

        // 设置用户信息
        Unicorn.setUserInfo(ysfUserInfo);

        // 构造访问咨询页面的来源对象
        ConsultSource source = new ConsultSource(
            "https://8.163.com/",
            "省钱熊客服",
            null
        );
        // 进入客户服务聊天界面
        Unicorn.openServiceActivity(activity, "省钱熊客服", source);
    }

    /**
     * Retrofit endpoint for a count of sub-users, sending page number, page size and user id as
     * string query parameters.
     */
    interface Service {

        @GET("bearApp_customer/getSubUserNum")
        Observable<GetSubUserNumResponse> getSubUserNum(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("userId") String userId);
    }
}
