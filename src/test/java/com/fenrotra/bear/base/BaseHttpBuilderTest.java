package com.fenrotra.bear.base;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import io.reactivex.Observable;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseHttpBuilderTest extends BearTestCase {

    /**
     * TabIndexFragment's banner call, as the home tab makes it.
     */
    interface Service {
        @GET("api/banner/list")
        Observable<JSONObject> getBannerList();
    }

    @Test
    public void requestsReachTheServerOfTheUserDefinedHost() {
        JSONObject answer = BaseHttpBuilder.build().create(Service.class).getBannerList().blockingFirst();

        assertTrue(answer.getBooleanValue("success"));
        assertEquals(server().url() + "img/banner1.png",
                answer.getJSONArray("result").getJSONObject(0).getString("imgUrl"));
    }
}
