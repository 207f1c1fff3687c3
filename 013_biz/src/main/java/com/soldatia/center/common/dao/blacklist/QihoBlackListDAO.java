/*
 * Reads and writes tb_qiho_black_list, where each row pairs a blacklist type with a value. Paged
 * listing and counting share the WHERE fragment, so a page and its total use the same filter. The
 * other queries look up, count or remove entries by type and value, and inserts fill the generated
 * id back into the entity.
 */
package com.soldatia.center.common.dao.blacklist;

import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.BlackListParams;
import com.soldatia.center.common.entity.blacklist.QihoBlackListEntity;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoBlackListDAO {

    /**
     * <where> drops the leading AND when type is null, so bkValue alone gives WHERE bk_value = ?;
     * with both null no WHERE clause is emitted and every row matches.
     */
    String WHERE = "<where><if test='type != null'>type = #{type}</if>"
            + "<if test='bkValue != null'> AND bk_value = #{bkValue}</if></where>";

    /**
     * Newest first; paging applies only when max is set, and a missing offset falls back to 0,
     * e.g. max 20 with no offset gives LIMIT 20 OFFSET 0.
     */
    @Select("<script>SELECT * FROM tb_qiho_black_list " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoBlackListEntity> findPage(BlackListParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_black_list " + WHERE + "</script>")
    int count(BlackListParams params);

    /**
     * When time is given, only entries created at or after it count; among matches the lowest id,
     * the oldest row, is returned, or null if none.
     */
    @Select("<script>SELECT * FROM tb_qiho_black_list WHERE type = #{type} AND bk_value = #{bkValue}"
            + "<if test='time != null'> AND gmt_create &gt;= #{time}</if> ORDER BY id LIMIT 1</script>")
    QihoBlackListEntity findOne(@Param("type") QueryBlackListTypeEnum type, @Param("bkValue") String bkValue, @Param("time") Date time);

    @Select("SELECT * FROM tb_qiho_black_list WHERE type = #{type} ORDER BY gmt_create DESC, id DESC LIMIT 1")
    QihoBlackListEntity findLatest(QueryBlackListTypeEnum type);

    /**
     * Each type becomes one bound placeholder, e.g. two types give type IN (?, ?); the result
     * counts rows with this value under any of them.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_black_list WHERE bk_value = #{bkValue} AND type IN "
            + "<foreach collection='types' item='t' open='(' separator=',' close=')'>#{t}</foreach></script>")
    long countByTypes(@Param("types") Collection<QueryBlackListTypeEnum> types, @Param("bkValue") String bkValue);

    @Insert("INSERT INTO tb_qiho_black_list (type, bk_value, remarks, gmt_create, gmt_modified) "
            + "VALUES (#{type}, #{bkValue}, #{remarks}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoBlackListEntity entity);

    /**
     * Both id and type must match, so an id paired with the wrong type deletes nothing and returns
     * 0.
     */
    @Delete("DELETE FROM tb_qiho_black_list WHERE id = #{id} AND type = #{type}")
    int deleteByIdAndType(@Param("id") Long id, @Param("type") QueryBlackListTypeEnum type);

    @Delete("DELETE FROM tb_qiho_black_list WHERE type = #{type} AND bk_value = #{bkValue}")
    int deleteByValue(@Param("type") QueryBlackListTypeEnum type, @Param("bkValue") String bkValue);
}
