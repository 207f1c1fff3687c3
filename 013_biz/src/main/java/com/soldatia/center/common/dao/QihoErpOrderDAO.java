/*
 * Reads ERP order rows by erp_id and moves their status with a compare-and-set update.
 * updateErpStatus changes the row only while erp_status still equals fromStatus and returns 0
 * otherwise. It also overwrites failed_message, so passing null clears it.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoErpOrderEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoErpOrderDAO {

    /**
     * Returns null when no row has that erp id.
     */
    @Select("SELECT * FROM tb_qiho_erp_order WHERE erp_id = #{erpId}")
    QihoErpOrderEntity findByErpId(String erpId);

    /** Sets the status and the failed message, only from fromStatus. */
    @Update("UPDATE tb_qiho_erp_order SET erp_status = #{erpStatus}, failed_message = #{failedMessage}, gmt_modified = NOW() "
            + "WHERE erp_id = #{erpId} AND erp_status = #{fromStatus}")
    int updateErpStatus(@Param("erpId") String erpId, @Param("erpStatus") String erpStatus,
            @Param("fromStatus") String fromStatus, @Param("failedMessage") String failedMessage);
}
