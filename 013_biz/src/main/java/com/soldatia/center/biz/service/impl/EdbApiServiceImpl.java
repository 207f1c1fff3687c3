/*
 * Fetches one page of shipped trades from the ERP through EdbLib and maps each one to an
 * ErpLogisticsSyncDto. The request starts from EdbLib's common params for edbTradeGet, with the
 * page and the time window added. fastjson then reads the answer down the Success, items, item
 * path. A failure in the request or the parse is logged, and the caller gets whatever list was
 * built up to that point.
 */
package com.soldatia.center.biz.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncDto;
import com.soldatia.center.api.enums.LogisticsNameEnum;
import com.soldatia.center.biz.service.EdbApiService;
import com.soldatia.center.common.util.EdbLib;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * E店宝's trades (edbTradeGet), as logistics records to sync.
 */
@Service
public class EdbApiServiceImpl implements EdbApiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(EdbApiServiceImpl.class);

    @Autowired
    private EdbLib edbLib;

    /**
     * One page of the trades shipped in the time: our ERP id (out_tid), the waybill (express_no)
     * and the company's name (express), with its code where the name is known. Empty when E店宝
     * answered nothing usable.
     */
    @Override
    public List<ErpLogisticsSyncDto> edbTradeGet(int pageNo, String pageSize, String startTime, String endTime) {
        // The method name picks the ERP call; the four puts below add the paging and the time
        // window to the common set.
        Map<String, String> params = edbLib.edbGetCommonParams("edbTradeGet");
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", pageSize);
        params.put("begin_time", startTime);
        params.put("end_time", endTime);
        List<ErpLogisticsSyncDto> list = Lists.newArrayList();
        try {
            // A missing Success or items level throws inside the try and ends in the warn below;
            // an items object without item gives a null array, which the loop guard treats as
            // empty.
            JSONArray items = JSON.parseObject(edbLib.edbRequstPost(params)).getJSONObject("Success")
                    .getJSONObject("items").getJSONArray("item");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                ErpLogisticsSyncDto dto = new ErpLogisticsSyncDto();
                dto.setTid(item.getString("out_tid"));
                dto.setLogisticsNo(item.getString("express_no"));
                dto.setLogisticsName(item.getString("express"));
                // A name that LogisticsNameEnum does not know leaves logisticsCode null, while the
                // raw name is still kept.
                LogisticsNameEnum logisticsName = LogisticsNameEnum.getByName(dto.getLogisticsName());
                if (logisticsName != null) {
                    dto.setLogisticsCode(logisticsName.getCode());
                }
                list.add(dto);
            }
        } catch (Exception e) {
            // Failures are logged, not thrown, so a failed page looks to the caller like an empty
            // one, or holds the items mapped before the failure.
            LOGGER.warn("E店宝 查询订单失败 pageNo={}", pageNo, e);
        }
        return list;
    }
}
