package com.fenrotra.bear.pojo.magic.data.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.util.List;

/**
 * Response of the red-packet lists: the packets under result.
 */
public class PacketHome extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One red packet: the ad it belongs to (id), its title and amount; status 0 is not yet opened.
     */
    public static class ResultBean {

        private Integer id;

        private String title;

        private Float payPrice;

        private Integer status;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(Float payPrice) {
            this.payPrice = payPrice;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
