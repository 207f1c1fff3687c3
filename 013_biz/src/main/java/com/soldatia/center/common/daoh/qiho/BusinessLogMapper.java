/*
 * Appends one business log entry to tb_business_log, stamping gmt_create with NOW() and writing
 * the generated key back into the entity's id.
 */
package com.soldatia.center.common.daoh.qiho;

import com.soldatia.center.common.entityd.qiho.BusinessLogEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface BusinessLogMapper {

    @Insert("INSERT INTO tb_business_log (business_type, business_user_id, business_desc, business_result, business_log, "
            + "gmt_create) VALUES (#{businessType}, #{businessUserId}, #{businessDesc}, #{businessResult}, #{businessLog}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BusinessLogEntity entity);
}
