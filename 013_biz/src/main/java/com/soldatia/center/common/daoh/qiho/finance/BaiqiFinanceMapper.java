/*
 * Keeps one finance account per owner in tb_baiqi_finance, with total, cash and rebate balances.
 * Owners are told apart by relation_type plus relation_id: 1 where the code speaks of merchants
 * and 2 for agents. Balances are not changed by increments here; updateAmountById overwrites all
 * three amounts, so callers compute the new values themselves. Paging and counting share
 * PAGE_WHERE.
 */
package com.soldatia.center.common.daoh.qiho.finance;

import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.api.params.finance.FinanceBasePageParam;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_finance.
 */
public interface BaiqiFinanceMapper {

    /**
     * Each list, when non-null, restricts rows to its relation type and to the ids in the list.
     * With both lists null, every account matches, and the where tag strips the leading AND.
     */
    String PAGE_WHERE = "<where>"
            + "<if test='merchantIdList != null'> AND relation_type = 1 AND relation_id IN "
            + "<foreach collection='merchantIdList' item='id' open='(' separator=',' close=')'>#{id}</foreach></if>"
            + "<if test='agentIdList != null'> AND relation_type = 2 AND relation_id IN "
            + "<foreach collection='agentIdList' item='id' open='(' separator=',' close=')'>#{id}</foreach></if>"
            + "</where>";

    /**
     * Only the owner is written, so the amount columns take their column defaults. The new id is
     * written back to entity.id.
     */
    @Insert("INSERT INTO tb_baiqi_finance (relation_type, relation_id, gmt_create, gmt_modified) "
            + "VALUES (#{relationType}, #{relationId}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertAccountFinance(BaiqiFinanceEntity entity);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_finance " + PAGE_WHERE + "</script>")
    Integer countPageMainAccount(FinanceBasePageParam param);

    /**
     * Despite the name, this is a filtered page, newest first; LIMIT and OFFSET are each added
     * only when set.
     */
    @Select("<script>SELECT * FROM tb_baiqi_finance " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiFinanceEntity> findAll(FinanceBasePageParam param);

    /**
     * The parameter is a primitive long, so passing a null Long fails on unboxing before the query
     * runs.
     */
    @Select("SELECT * FROM tb_baiqi_finance WHERE relation_type = 1 AND relation_id = #{merchantId}")
    BaiqiFinanceEntity selectByMerchantId(long merchantId);

    @Select("SELECT * FROM tb_baiqi_finance WHERE id = #{id}")
    BaiqiFinanceEntity findById(Long id);

    /**
     * MyBatis raises an error if more than one row matches, since the method returns a single
     * entity.
     */
    @Select("SELECT * FROM tb_baiqi_finance WHERE relation_type = #{relationType} AND relation_id = #{relationId}")
    BaiqiFinanceEntity findByRelation(@Param("relationType") Integer relationType, @Param("relationId") Long relationId);

    /**
     * All three amounts are overwritten with the entity's values, nulls included. For example, a
     * cash balance of 100 charged 30 must be passed as cashAmount 70.
     */
    @Update("UPDATE tb_baiqi_finance SET total_amount = #{totalAmount}, cash_amount = #{cashAmount}, "
            + "rebate_amount = #{rebateAmount}, gmt_modified = NOW() WHERE id = #{id}")
    int updateAmountById(BaiqiFinanceEntity entity);

    /**
     * Delegates to updateAmountById unchanged.
     */
    default int updateAmount(BaiqiFinanceEntity entity) {
        return updateAmountById(entity);
    }

    /**
     * Counts every account, with no filter.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_finance")
    Integer findBaseInfoCount();

    /** The accounts created within the time window, of the relation if one is given. */
    @Select("<script>SELECT * FROM tb_baiqi_finance <where>"
            + "<if test='relationType != null'> AND relation_type = #{relationType}</if>"
            + "<if test='relationId != null'> AND relation_id = #{relationId}</if>"
            + "<if test='startTime != null'> AND gmt_create &gt;= #{startTime}</if>"
            + "<if test='endTime != null'> AND gmt_create &lt;= #{endTime}</if>"
            + "</where> ORDER BY id</script>")
    List<BaiqiFinanceEntity> findByParam(BaiqiMerchantFreetextParam param);
}
