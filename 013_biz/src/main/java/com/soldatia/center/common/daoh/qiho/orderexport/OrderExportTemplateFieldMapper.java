/*
 * Stores the fields of an order export template, each a code and a display name tied to its
 * template by temp_id. Fields are read per template in insertion order, edited by id, and removed
 * singly or all at once for a template.
 */
package com.soldatia.center.common.daoh.qiho.orderexport;

import com.soldatia.center.common.entityd.qiho.orderexport.OrderExportTemplateFieldEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OrderExportTemplateFieldMapper {

    @Insert("INSERT INTO tb_qiho_order_export_template_field (temp_id, field_code, field_name, gmt_create, gmt_modified) "
            + "VALUES (#{tempId}, #{fieldCode}, #{fieldName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(OrderExportTemplateFieldEntity entity);

    /**
     * temp_id is not in the SET list, so update cannot move a field to another template.
     */
    @Update("UPDATE tb_qiho_order_export_template_field SET field_code = #{fieldCode}, field_name = #{fieldName}, "
            + "gmt_modified = NOW() WHERE id = #{id}")
    int update(OrderExportTemplateFieldEntity entity);

    @Select("SELECT * FROM tb_qiho_order_export_template_field WHERE id = #{id}")
    OrderExportTemplateFieldEntity findById(Long id);

    @Select("SELECT * FROM tb_qiho_order_export_template_field WHERE temp_id = #{tempId} ORDER BY id")
    List<OrderExportTemplateFieldEntity> findByTempId(Long tempId);

    @Delete("DELETE FROM tb_qiho_order_export_template_field WHERE id = #{id}")
    int deleteById(Long id);

    /**
     * Returns how many fields were removed, 0 for a template with none.
     */
    @Delete("DELETE FROM tb_qiho_order_export_template_field WHERE temp_id = #{tempId}")
    int deleteByTempId(Long tempId);
}
