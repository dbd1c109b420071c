package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

/**
 * The answer to binding a social account; only success and msg are read.
 */
public class BindAccount extends BaseResponse {
}
