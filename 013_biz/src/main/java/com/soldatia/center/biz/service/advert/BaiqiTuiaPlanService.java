/*
 * Declares one batch insert of Tuia plan entities taken as a list.
 */
package com.soldatia.center.biz.service.advert;

import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;

import java.util.List;

public interface BaiqiTuiaPlanService {
    void batchInsert(List<BaiqiTuiaPlanEntity> list);
}
