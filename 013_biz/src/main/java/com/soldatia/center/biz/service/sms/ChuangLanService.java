/*
 * Declares processing one SMS status report together with the commit record it belongs to;
 * ChuangLanServiceImpl implements it.
 */
package com.soldatia.center.biz.service.sms;

import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.common.entityd.qiho.ChuangLanSmsCommitEntity;

/**
 * 处理创蓝推送的短信状态
 *
 */
public interface ChuangLanService {

    void processReport(ChuangLanSmsCommitEntity chuangLanSmsCommitEntity, ChuangLanSmsReportDto chuangLanSmsReportDto);
}
