package com.soldatia.center.biz.engine;

import com.soldatia.center.api.dto.resultbase.ResultBase;

/**
 * Checks the rule of a context against its order: true when the rule holds, an error when it can't
 * be checked.
 */
public interface BaseHandler {

    ResultBase<Boolean> handleRequest(ProcessContext processContext);
}
