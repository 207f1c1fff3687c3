/*
 * Records an SMS submitted for an order in tb_qiho_chuanglan_sms_commit, with its msg_id and
 * handler status; the generated key is written back to the entity.
 */
package com.soldatia.center.common.daoh.qiho;

import com.soldatia.center.common.entityd.qiho.ChuangLanSmsCommitEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface ChuangLanSmsCommitMapper {

    @Insert("INSERT INTO tb_qiho_chuanglan_sms_commit (order_id, msg_id, handler_status, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{msgId}, #{handlerStatus}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(ChuangLanSmsCommitEntity entity);
}
