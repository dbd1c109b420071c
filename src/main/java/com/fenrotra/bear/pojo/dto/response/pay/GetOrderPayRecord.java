package com.fenrotra.bear.pojo.dto.response.pay;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The answer to recording an order's payment; only success is read.
 */
public class GetOrderPayRecord extends BaseResponse {
}
