/*
 * Maps account rows of tb_baiqi_account, which form a two-level tree through parent_id. Paging,
 * counting and the main-account lookups consider only rows with no parent, and findByParentId
 * reads children. updateStateWithSubs and deleteWithSubs change an account and its direct children
 * in one statement each, matching rows by id or parent_id.
 */
package com.soldatia.center.common.daoh.qiho.account;

import com.soldatia.center.api.params.account.AccountPageParam;
import com.soldatia.center.common.entityd.qiho.account.BaiqiAccountEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_account. A main account has no parent_id; its sub-accounts share its account_type and
 * relation_id.
 */
public interface BaiqiAccountMapper {

    /**
     * The first condition is fixed, so paging and counting see main accounts only; a blank account
     * adds no filter, and the other fields are exact matches.
     */
    String PAGE_WHERE = "<where> parent_id IS NULL"
            + "<if test='account != null and account != \"\"'> AND account LIKE CONCAT('%', #{account}, '%')</if>"
            + "<if test='accountType != null'> AND account_type = #{accountType}</if>"
            + "<if test='state != null'> AND state = #{state}</if></where>";

    @Select("SELECT * FROM tb_baiqi_account WHERE id = #{id}")
    BaiqiAccountEntity findById(Long id);

    /**
     * The account and mobile lookups return a single row; if several rows matched, MyBatis would
     * throw rather than pick one.
     */
    @Select("SELECT * FROM tb_baiqi_account WHERE account = #{account}")
    BaiqiAccountEntity findByAccount(String account);

    @Select("SELECT * FROM tb_baiqi_account WHERE mobile = #{mobile}")
    BaiqiAccountEntity findByMobile(String mobile);

    @Select("SELECT * FROM tb_baiqi_account WHERE parent_id = #{parentId} ORDER BY id")
    List<BaiqiAccountEntity> findByParentId(Long parentId);

    /**
     * The oldest main account wins when several share the type and relation_id; null if there is
     * none.
     */
    @Select("SELECT * FROM tb_baiqi_account WHERE parent_id IS NULL AND account_type = #{accountType} "
            + "AND relation_id = #{relationId} ORDER BY id LIMIT 1")
    BaiqiAccountEntity findMainByTypeAndRelationId(@Param("accountType") Integer accountType,
                                                   @Param("relationId") Long relationId);

    @Select("SELECT account FROM tb_baiqi_account WHERE parent_id IS NULL AND account_type = #{accountType} ORDER BY id")
    List<String> findMainAccountNames(Integer accountType);

    /**
     * DISTINCT collapses repeats, so each relation id appears once.
     */
    @Select("SELECT DISTINCT relation_id FROM tb_baiqi_account WHERE parent_id IS NULL AND account_type = #{accountType}")
    List<Long> findRelationIdsByAccountType(Integer accountType);

    /**
     * Keeps those relationIds that have a main account of the type; the result is unordered and
     * free of repeats.
     */
    @Select("<script>SELECT DISTINCT relation_id FROM tb_baiqi_account WHERE parent_id IS NULL "
            + "AND account_type = #{accountType} AND relation_id IN "
            + "<foreach collection='relationIds' item='rid' open='(' separator=',' close=')'>#{rid}</foreach></script>")
    List<Long> filterRelationIds(@Param("accountType") Integer accountType, @Param("relationIds") List<Long> relationIds);

    /**
     * LIMIT and OFFSET are added independently, each only when its own field is set.
     */
    @Select("<script>SELECT * FROM tb_baiqi_account " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiAccountEntity> findPage(AccountPageParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_account " + PAGE_WHERE + "</script>")
    int countPage(AccountPageParam param);

    /**
     * parent_id is null for a main account and the owner's id for a sub-account; relation_id and
     * account_type are written as given, and nothing here copies them from the parent.
     */
    @Insert("INSERT INTO tb_baiqi_account (account, pwd, name, mobile, account_type, relation_id, parent_id, state, "
            + "gmt_create, gmt_modified) VALUES (#{account}, #{pwd}, #{name}, #{mobile}, #{accountType}, #{relationId}, "
            + "#{parentId}, #{state}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiAccountEntity entity);

    /**
     * Writes the fields that are set.
     */
    @Update("<script>UPDATE tb_baiqi_account <set> gmt_modified = NOW(),"
            + "<if test='account != null'> account = #{account},</if>"
            + "<if test='pwd != null'> pwd = #{pwd},</if>"
            + "<if test='name != null'> name = #{name},</if>"
            + "<if test='mobile != null'> mobile = #{mobile},</if>"
            + "<if test='state != null'> state = #{state},</if>"
            + "</set> WHERE id = #{id}</script>")
    int update(BaiqiAccountEntity entity);

    /**
     * Sets the state of the account and of its sub-accounts.
     */
    @Update("UPDATE tb_baiqi_account SET state = #{state}, gmt_modified = NOW() WHERE id = #{id} OR parent_id = #{id}")
    int updateStateWithSubs(@Param("id") Long id, @Param("state") Integer state);

    /**
     * Deletes the account and its sub-accounts.
     */
    @Delete("DELETE FROM tb_baiqi_account WHERE id = #{id} OR parent_id = #{id}")
    int deleteWithSubs(Long id);
}
