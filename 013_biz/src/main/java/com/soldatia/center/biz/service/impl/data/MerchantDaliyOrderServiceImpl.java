/*
 * Builds one page of a merchant's daily order rows together with totals over all matching days.
 * The mapper supplies the page, the count and a statistics row, each from the same query
 * parameters.
 */
package com.soldatia.center.biz.service.impl.data;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.StatisticsPagenationDto;
import com.soldatia.center.api.dto.data.MerchantDaliyOrderDto;
import com.soldatia.center.api.dto.data.MerchantOrderStatisticsDto;
import com.soldatia.center.api.params.data.MerchantOrderQueryParam;
import com.soldatia.center.biz.service.data.MerchantDaliyOrderService;
import com.soldatia.center.common.daoh.qihostatistics.data.BaiqiMerchantDaliyOrderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantDaliyOrderServiceImpl implements MerchantDaliyOrderService {

    @Autowired
    private BaiqiMerchantDaliyOrderMapper merchantDaliyOrderMapper;

    /**
     * The days newest first; the statistics cover every day that matches, and are empty when none.
     */
    @Override
    public StatisticsPagenationDto<MerchantDaliyOrderDto, MerchantOrderStatisticsDto> queryPage(MerchantOrderQueryParam queryParam) {
        StatisticsPagenationDto<MerchantDaliyOrderDto, MerchantOrderStatisticsDto> page = new StatisticsPagenationDto<>();
        page.setList(BeanUtils.copyList(merchantDaliyOrderMapper.findPage(queryParam), MerchantDaliyOrderDto.class));
        page.setTotal(merchantDaliyOrderMapper.count(queryParam));
        MerchantOrderStatisticsDto statistics = merchantDaliyOrderMapper.statistics(queryParam);
        // The statistics query may return null when no day matches. A new empty DTO is used in
        // that case, so callers never receive null statistics.
        if (statistics == null) {
            statistics = new MerchantOrderStatisticsDto();
        }
        // The merchant id comes from the query, so it is set even on the empty statistics.
        statistics.setMerchantId(queryParam.getMerchantId());
        page.setStatistics(statistics);
        return page;
    }
}
