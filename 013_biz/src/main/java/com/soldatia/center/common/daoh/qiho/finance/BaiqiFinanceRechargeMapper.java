/*
 * Records merchant recharges in tb_baiqi_finance_recharge and moves them through audit states. A
 * recharge is inserted with its amounts and initial state, looked up by recharge_no, and has its
 * state and auditor set by updateState. findPage and countPage share PAGE_WHERE, so the count
 * matches the pages.
 */
package com.soldatia.center.common.daoh.qiho.finance;

import com.soldatia.center.api.params.finance.BaiqiFinanceRechargeQryParam;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceRechargeEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_finance_recharge.
 */
public interface BaiqiFinanceRechargeMapper {

    /**
     * Each filter is added only when set; with neither set, all recharges match.
     */
    String PAGE_WHERE = "<where><if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='state != null'> AND state = #{state}</if></where>";

    /**
     * The new id is written back into entity.id, while recharge_no comes from the caller.
     */
    @Insert("INSERT INTO tb_baiqi_finance_recharge (recharge_no, merchant_id, total_amount, cash_amount, rebate_amount, "
            + "state, remark, creator, gmt_create, gmt_modified) VALUES (#{rechargeNo}, #{merchantId}, #{totalAmount}, "
            + "#{cashAmount}, #{rebateAmount}, #{state}, #{remark}, #{creator}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiFinanceRechargeEntity entity);

    @Select("<script>SELECT * FROM tb_baiqi_finance_recharge " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiFinanceRechargeEntity> findPage(BaiqiFinanceRechargeQryParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_finance_recharge " + PAGE_WHERE + "</script>")
    int countPage(BaiqiFinanceRechargeQryParam param);

    /**
     * Takes no lock; findByNoForUpdate is the locking variant of this lookup.
     */
    @Select("SELECT * FROM tb_baiqi_finance_recharge WHERE recharge_no = #{rechargeNo}")
    BaiqiFinanceRechargeEntity findByNo(Long rechargeNo);

    /** The recharge, locked until the caller's transaction ends, so that audits of it take turns. */
    @Select("SELECT * FROM tb_baiqi_finance_recharge WHERE recharge_no = #{rechargeNo} FOR UPDATE")
    BaiqiFinanceRechargeEntity findByNoForUpdate(Long rechargeNo);

    /**
     * Matches by recharge_no and does not check the current state. A caller that must move only
     * from one particular state therefore reads the row with findByNoForUpdate in the same
     * transaction first. Returns the number of rows changed, which is 0 for an unknown number.
     */
    @Update("UPDATE tb_baiqi_finance_recharge SET state = #{state}, auditor = #{auditor}, gmt_modified = NOW() "
            + "WHERE recharge_no = #{rechargeNo}")
    int updateState(@Param("state") Integer state, @Param("rechargeNo") Long rechargeNo, @Param("auditor") String auditor);
}
