/*
 * Keeps tb_baiqi_page rows: insert and update write the name, type, url and md5 columns. find and
 * count share the WHERE filter, so a count matches the pages find returns.
 */
package com.soldatia.center.common.daoh.qiho.page;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.page.BaiqiPageEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiPageMapper {

    /**
     * A null or empty keyword adds no name test; otherwise page_name must contain the keyword.
     * When only pageType is set, <where> strips its leading AND.
     */
    String WHERE = "<where><if test='keyword != null and keyword != \"\"'>page_name LIKE CONCAT('%', #{keyword}, '%')</if>"
            + "<if test='pageType != null'> AND page_type = #{pageType}</if></where>";

    /**
     * The generated id is set on the entity; the return value is the inserted row count.
     */
    @Insert("INSERT INTO tb_baiqi_page (page_name, page_type, url, md5, gmt_create, gmt_modified) "
            + "VALUES (#{pageName}, #{pageType}, #{url}, #{md5}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiPageEntity entity);

    /**
     * Every listed column takes the entity's value, so a null field clears its column. Returns 0
     * when the id does not exist.
     */
    @Update("UPDATE tb_baiqi_page SET page_name = #{pageName}, page_type = #{pageType}, url = #{url}, md5 = #{md5}, "
            + "gmt_modified = NOW() WHERE id = #{id}")
    int update(BaiqiPageEntity entity);

    @Select("SELECT * FROM tb_baiqi_page WHERE id = #{id}")
    BaiqiPageEntity findById(Long id);

    /** ids must not be empty. */
    @Select("<script>SELECT * FROM tb_baiqi_page WHERE id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<BaiqiPageEntity> findByIds(@Param("ids") List<Long> ids);

    /** Newest first; a page when limit is set, the whole list otherwise. */
    @Select("<script>SELECT * FROM tb_baiqi_page " + WHERE + " ORDER BY id DESC"
            + "<if test='limit != null'> LIMIT #{limit}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<BaiqiPageEntity> find(@Param("keyword") String keyword, @Param("pageType") Integer pageType,
                               @Param("offset") Integer offset, @Param("limit") Integer limit);

    /**
     * Applies the same filter as find but ignores offset and limit, giving the total that find's
     * pages split up.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_page " + WHERE + "</script>")
    int count(@Param("keyword") String keyword, @Param("pageType") Integer pageType);

    /**
     * MIN over no rows is NULL, so this returns null when no page has that type.
     */
    @Select("SELECT MIN(id) FROM tb_baiqi_page WHERE page_type = #{pageType}")
    Long findMinId(Integer pageType);
}
