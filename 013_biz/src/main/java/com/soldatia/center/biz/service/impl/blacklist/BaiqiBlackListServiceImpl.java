/*
 * Manages per-merchant blacklist entries, each with a kind and a value: paged queries, deletion by
 * id, and single or batch adds. batchAddBlackList cleans and deduplicates its input, then hands
 * each value to simpleAddBlackList. That method looks up the merchant, kind and value before
 * inserting, so the returned count is the number of rows actually written. Deletes are logged with
 * the operator.
 */
package com.soldatia.center.biz.service.impl.blacklist;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.enums.BlackListEnum;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;
import com.soldatia.center.biz.service.blacklist.BaiqiBlackListService;
import com.soldatia.center.common.dao.blacklist.BaiqiBlackListDAO;
import com.soldatia.center.common.entity.blacklist.BaiqiBlackListEntity;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaiqiBlackListServiceImpl implements BaiqiBlackListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaiqiBlackListServiceImpl.class);

    @Autowired
    private BaiqiBlackListDAO baiqiBlackListDAO;

    @Override
    public PagenationDto<BaiqiBlackListDto> queryPage(BaiqiBlackListQueryParam param) {
        PagenationDto<BaiqiBlackListDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(baiqiBlackListDAO.findPage(param), BaiqiBlackListDto.class));
        // The total comes from a separate count over the same param.
        page.setTotal(baiqiBlackListDAO.count(param));
        return page;
    }

    @Override
    public ResultDto<Boolean> deleteBlackList(Long id, String operator) {
        // A null or unknown id is answered with a failure message before the delete runs.
        if (id == null || baiqiBlackListDAO.findById(id) == null) {
            return ResultDto.failResult("黑名单不存在");
        }
        baiqiBlackListDAO.delete(id);
        AppLogUtil.info(LOGGER, "删除黑名单, id={}, operator={}", id, operator);
        return ResultDto.successResult(Boolean.TRUE);
    }

    @Override
    public int queryPageCount(BaiqiBlackListQueryParam param) {
        return baiqiBlackListDAO.count(param);
    }

    /**
     * Adds the batch's values (blank ones and repeats dropped) as entries of the kind type, a
     * bkType of BlackListEnum; an unknown kind adds nothing. Returns how many were added.
     */
    @Override
    public int batchAddBlackList(String oparator, List<BlackListBatchDealParam> param, Long merchantId, String type) {
        // An unknown type or a null list returns 0 before any lookup.
        if (BlackListEnum.getEnumByType(type) == null || param == null) {
            return 0;
        }
        // The LinkedHashSet keeps first-seen order and drops repeats after trimming. For example,
        // " abc ", "abc" and "  " leave just "abc".
        Set<String> values = new LinkedHashSet<>();
        for (BlackListBatchDealParam deal : param) {
            if (StringUtils.isNotBlank(deal.getBkValue())) {
                values.add(deal.getBkValue().trim());
            }
        }
        int added = 0;
        for (String value : values) {
            BaiqiBlackListDto blackList = new BaiqiBlackListDto();
            blackList.setMerchantId(merchantId);
            blackList.setBkType(type);
            blackList.setBkValue(value);
            blackList.setOperator(oparator);
            // Only values that simpleAddBlackList reports as written are counted, so a value the
            // merchant already has adds nothing.
            if (simpleAddBlackList(blackList)) {
                added++;
            }
        }
        return added;
    }

    /**
     * Adds the entry unless the merchant already has that value of that kind.
     */
    @Override
    public boolean simpleAddBlackList(BaiqiBlackListDto blackList) {
        // A duplicate needs the merchant, the kind and the value all to match. The same value
        // under another kind or another merchant is still inserted.
        if (baiqiBlackListDAO.findOne(blackList.getMerchantId(), blackList.getBkType(), blackList.getBkValue()) != null) {
            return false;
        }
        // True only when the insert reports a row written.
        return baiqiBlackListDAO.insert(BeanUtils.copy(blackList, BaiqiBlackListEntity.class)) > 0;
    }
}
