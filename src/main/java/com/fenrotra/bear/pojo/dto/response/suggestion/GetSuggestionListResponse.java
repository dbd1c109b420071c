/*
 * Extends BaseResponse with the SuggestionType list in result, stored by reference and null until
 * setResult assigns it.
 */
package com.fenrotra.bear.pojo.dto.response.suggestion;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.SuggestionType;

import java.util.List;

public class GetSuggestionListResponse extends BaseResponse {

    private List<SuggestionType> result;

    public List<SuggestionType> getResult() {
        return result;
    }

    public void setResult(List<SuggestionType> result) {
        this.result = result;
    }
}
