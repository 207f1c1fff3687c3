/*
 * Records delivery import jobs, each with a type, file URL, counts and a state. A worker can take
 * the oldest record in a state with selectFirstByState and claim it with updateState, which
 * succeeds only while the state is unchanged. It then writes counts and results with
 * updateByIdSelective. selectPage and countPage share a merchant and end-date filter, and
 * countSince counts one merchant's records from a given time.
 */
package com.soldatia.center.common.daoh.qiho.order;

import com.soldatia.center.api.params.DeliveryRecordQueryParams;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface DeliveryRecordMapper {

    /**
     * &lt;= is the XML escape of <=, needed inside the <script> body; the end bound is inclusive.
     */
    String WHERE = "<where><if test='merchantId != null'>merchant_id = #{merchantId}</if>"
            + "<if test='gmtCreateEnd != null'> AND gmt_create &lt;= #{gmtCreateEnd}</if></where>";

    @Insert("INSERT INTO tb_qiho_delivery_record (merchant_id, record_type, file_url, logistics_code, total_count, "
            + "succeed_count, updated_count, failed_count, state, remark, gmt_create, gmt_modified) VALUES (#{merchantId}, "
            + "#{recordType}, #{fileUrl}, #{logisticsCode}, #{totalCount}, #{succeedCount}, #{updatedCount}, #{failedCount}, "
            + "#{state}, #{remark}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(DeliveryRecordEntity entity);

    @Select("SELECT * FROM tb_qiho_delivery_record WHERE id = #{id}")
    DeliveryRecordEntity selectById(Long id);

    /** the oldest record of the given state */
    @Select("SELECT * FROM tb_qiho_delivery_record WHERE state = #{state} ORDER BY id LIMIT 1")
    DeliveryRecordEntity selectFirstByState(Integer state);

    /**
     * OFFSET is added only when max is set.
     */
    @Select("<script>SELECT * FROM tb_qiho_delivery_record " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<DeliveryRecordEntity> selectPage(DeliveryRecordQueryParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_delivery_record " + WHERE + "</script>")
    int countPage(DeliveryRecordQueryParams params);

    /**
     * since is inclusive. Example: passing today's midnight counts the merchant's records created
     * since midnight.
     */
    @Select("SELECT COUNT(*) FROM tb_qiho_delivery_record WHERE merchant_id = #{merchantId} AND gmt_create >= #{since}")
    int countSince(@Param("merchantId") Long merchantId, @Param("since") Date since);

    /** sets the state and the row count only while the record is still in fromState */
    @Update("UPDATE tb_qiho_delivery_record SET state = #{state}, total_count = #{totalCount}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND state = #{fromState}")
    int updateState(@Param("id") Long id, @Param("fromState") Integer fromState, @Param("state") Integer state,
                    @Param("totalCount") Integer totalCount);

    /**
     * Only non-null fields are written, so a null count keeps its stored value. gmt_modified comes
     * last and is always set, so the SET list is never empty.
     */
    @Update("<script>UPDATE tb_qiho_delivery_record <set><if test='totalCount != null'>total_count = #{totalCount},</if>"
            + "<if test='succeedCount != null'>succeed_count = #{succeedCount},</if>"
            + "<if test='updatedCount != null'>updated_count = #{updatedCount},</if>"
            + "<if test='failedCount != null'>failed_count = #{failedCount},</if>"
            + "<if test='state != null'>state = #{state},</if><if test='remark != null'>remark = #{remark},</if>"
            + "gmt_modified = NOW()</set> WHERE id = #{id}</script>")
    int updateByIdSelective(DeliveryRecordEntity entity);
}
