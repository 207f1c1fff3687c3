/*
 * Declares storage of Tuia advert consume records and a query that returns an account's advert
 * data between two dates.
 */
package com.soldatia.center.biz.service.advert;

import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaAdvertConsumeEntity;

import java.util.Date;
import java.util.List;

public interface BaiqiTuiaAdvertConsumeService {
    void insert(BaiqiTuiaAdvertConsumeEntity baiqiTuiaAdvertConsume);

    /**
     * Both bounds are java.util.Date values and the result is a list of merchant advert DTOs for
     * the account.
     */
    List<MerchantAdvertDto> findAdvertConsume(Long accountId, Date startTime, Date endTime);
}
