/*
 * Declares looking up the stored SMS commit record that an incoming status report refers to, so
 * the two can be processed together.
 */
package com.soldatia.center.biz.service.sms;

import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.common.entityd.qiho.ChuangLanSmsCommitEntity;

/**
 * 创蓝短信提交服务
 *
 */
public interface ChuangLanSmsCommitService {

    ChuangLanSmsCommitEntity getChuangLanSmsCommitEntity(ChuangLanSmsReportDto chuangLanSmsReportDto);
}
