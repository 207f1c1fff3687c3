/*
 * Declares one paged fetch of ERP logistics sync rows between string start and end times.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncDto;

import java.util.List;

public interface EdbApiService {


    List<ErpLogisticsSyncDto> edbTradeGet(int pageNo, String pageSize, String startTime, String endTime);
}
