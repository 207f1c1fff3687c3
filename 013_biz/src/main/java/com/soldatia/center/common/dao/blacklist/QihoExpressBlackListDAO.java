/*
 * Stores per-express-company blacklist values in tb_qiho_express_black_list. findPage and count
 * share WHERE, so a page and its total agree. findOne checks one company and value, and insert and
 * delete maintain single rows.
 */
package com.soldatia.center.common.dao.blacklist;

import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.params.ExpressBlackListPageParams;
import com.soldatia.center.common.entity.blacklist.QihoExpressBlackListEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoExpressBlackListDAO {

    /** ALL is every company. */
    String WHERE = "<where><if test=\"expressCompany.name() != 'ALL'\">express_company = #{expressCompany}</if>"
            + "<if test='addressCode != null'> AND bk_value = #{addressCode}</if></where>";

    /**
     * Only with max set is the result paged, with offset defaulting to 0; addressCode filters on
     * bk_value, newest rows first.
     */
    @Select("<script>SELECT * FROM tb_qiho_express_black_list " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoExpressBlackListEntity> findPage(ExpressBlackListPageParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_express_black_list " + WHERE + "</script>")
    int count(ExpressBlackListPageParams params);

    /**
     * Without ORDER BY, any one of several duplicate rows may come back; null means the value is
     * not listed for that company.
     */
    @Select("SELECT * FROM tb_qiho_express_black_list WHERE express_company = #{company} AND bk_value = #{bkValue} LIMIT 1")
    QihoExpressBlackListEntity findOne(@Param("company") ExpressCompanyEnum company, @Param("bkValue") String bkValue);

    @Insert("INSERT INTO tb_qiho_express_black_list (express_company, bk_value, gmt_create, gmt_modified) "
            + "VALUES (#{expressCompany}, #{bkValue}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoExpressBlackListEntity entity);

    @Delete("DELETE FROM tb_qiho_express_black_list WHERE id = #{id}")
    int delete(Long id);
}
