package com.soldatia.center.biz.bo;

import com.soldatia.center.api.dto.blackList.BlackListDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.enums.BlackListEnum;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.BlackListParams;
import com.soldatia.center.biz.service.BlackListService;
import com.soldatia.center.biz.service.blacklist.BaiqiBlackListService;
import com.soldatia.center.biz.service.impl.BlackListServiceImpl;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Brings the entries of the general blacklist (mobiles and regions, kept for all merchants) into
 * the merchants' blacklist as entries for all merchants (merchantId null).
 */
@Service
public class SyncBlackListBo {

    private static final Logger LOGGER = LoggerFactory.getLogger(SyncBlackListBo.class);

    private static final int PAGE_SIZE = 500;

    private static final String OPERATOR = "SyncBlackListJob";

    /** 通用黑名单类型 -> 商家黑名单类型: the check types of BlackListServiceImpl, turned round. */
    private static final Map<QueryBlackListTypeEnum, BlackListEnum> SYNC_TYPES = new LinkedHashMap<>();

    static {
        BlackListServiceImpl.CHECK_TYPES.forEach((bkType, types) -> types.forEach(type -> SYNC_TYPES.put(type, bkType)));
    }

    @Autowired
    private BlackListService blackListService;
    @Autowired
    private BaiqiBlackListService baiqiBlackListService;

    /**
     * One pass over the general blacklist, page by page; values already there are passed over, so
     * a pass may be repeated. Passes don't overlap.
     */
    public synchronized void executeTask() {
        int added = 0;
        for (Map.Entry<QueryBlackListTypeEnum, BlackListEnum> type : SYNC_TYPES.entrySet()) {
            BlackListParams params = new BlackListParams();
            params.setType(type.getKey());
            params.setMax(PAGE_SIZE);
            List<BlackListDto> page;
            int offset = 0;
            do {
                params.setOffset(offset);
                page = blackListService.queryBlackListPage(params).getList();
                for (BlackListDto entry : page) {
                    BaiqiBlackListDto blackList = new BaiqiBlackListDto();
                    blackList.setBkType(type.getValue().getBkType());
                    blackList.setBkValue(entry.getBkValue());
                    blackList.setOperator(OPERATOR);
                    if (baiqiBlackListService.simpleAddBlackList(blackList)) {
                        added++;
                    }
                }
                offset += PAGE_SIZE;
            } while (page.size() == PAGE_SIZE);
        }
        AppLogUtil.info(LOGGER, "黑名单同步完成, 新增{}条", added);
    }
}
