/*
 * Manages order export templates: insert, rename, lookup and hard delete, plus a page query with
 * an optional name search. findPage and countPage share WHERE, so the total and the pages agree.
 */
package com.soldatia.center.common.daoh.qiho.orderexport;

import com.soldatia.center.api.params.orderexport.OrderExportTemplateQueryParams;
import com.soldatia.center.common.entityd.qiho.orderexport.OrderExportTemplateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OrderExportTemplateMapper {

    /**
     * Substring match: "exp" finds any name containing exp. % and _ in tempName keep their LIKE
     * meaning, and a null or empty tempName means no filter.
     */
    String WHERE = "<where><if test='tempName != null and tempName != \"\"'>temp_name LIKE CONCAT('%', #{tempName}, '%')</if></where>";

    @Insert("INSERT INTO tb_qiho_order_export_template (temp_name, gmt_create, gmt_modified) VALUES (#{tempName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(OrderExportTemplateEntity entity);

    @Update("UPDATE tb_qiho_order_export_template SET temp_name = #{tempName}, gmt_modified = NOW() WHERE id = #{id}")
    int update(OrderExportTemplateEntity entity);

    @Select("SELECT * FROM tb_qiho_order_export_template WHERE id = #{id}")
    OrderExportTemplateEntity findById(Long id);

    /**
     * Unfiltered and unpaged, oldest first.
     */
    @Select("SELECT * FROM tb_qiho_order_export_template ORDER BY id")
    List<OrderExportTemplateEntity> findAll();

    @Select("<script>SELECT * FROM tb_qiho_order_export_template " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<OrderExportTemplateEntity> findPage(OrderExportTemplateQueryParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_export_template " + WHERE + "</script>")
    int countPage(OrderExportTemplateQueryParams params);

    /**
     * Deletes the template row only; its rows in tb_qiho_order_export_template_field are not
     * touched by this statement.
     */
    @Delete("DELETE FROM tb_qiho_order_export_template WHERE id = #{id}")
    int deleteById(Long id);
}
