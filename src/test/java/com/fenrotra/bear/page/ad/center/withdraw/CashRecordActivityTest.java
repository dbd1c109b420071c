/*
 * Records one withdrawal by calling the membercashes endpoint directly, then opens the withdraw
 * screen, taps its record button, and checks that the cash record list shows that entry. The
 * amount shown is net of a cut: 50.0 sent becomes 39.50, the same 79% that WithdrawActivityTest
 * sees when 60 becomes 47.40.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import java.io.IOException;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;

public class CashRecordActivityTest extends BearTestCase {

    /**
     * A Retrofit interface that sends every field as a query parameter of one POST.
     */
    private interface Cash {
        @POST("bearApp_customer/membercashes")
        Call<JSONObject> withdraw(@Query("memberName") String name, @Query("memberId") Integer memberId,
                                  @Query("bank") String bank, @Query("bankBranch") String branch,
                                  @Query("bankCard") String bankCard, @Query("money") Double money);
    }

    @Test
    public void listsTheWithdrawals() throws IOException {
        Integer userId = logIn().getUserId();
        // execute runs the call synchronously, so the row exists before the screen opens.
        BaseHttpBuilder.build().create(Cash.class)
                .withdraw("熊小熊", userId, "招商银行", "杭州分行", "6225880000000001", 50.0).execute();
        WithdrawActivity withdraw = open(RouteTable.MAIN_WITH_DRAW);
        click(withdraw.findViewById(R.id.activity_withdraw_record));

        // Launches the screen from the intent that the record button started.
        CashRecordActivity activity = start(nextStarted());

        RecyclerView list = activity.findViewById(R.id.rv_logistics_info_record);
        assertEquals(1, list.getChildCount());
        // 39.50 is 50 × 0.79.
        assertEquals("提现金额￥ 39.50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_cash_record_money)).getText().toString());
    }
}
