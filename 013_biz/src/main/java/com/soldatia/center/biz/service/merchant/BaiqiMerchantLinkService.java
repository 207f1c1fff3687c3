/*
 * Declares links between merchants and typed relation records. It supports batch insert, lookup by
 * merchant type and relation id, listing by link type, and resolving a merchant id to a relation
 * id.
 */
package com.soldatia.center.biz.service.merchant;

import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantLinkEntity;

import java.util.List;

public interface BaiqiMerchantLinkService {

    /**
     * 批量插入推啊信息
     * @param linkEntityList
     */
    void batchInsertTuiaLink(List<BaiqiMerchantLinkEntity> linkEntityList);

    /**
     * 查询关联关系
     * @param merchantType
     * @param relationId
     * @return
     */
    BaiqiMerchantLinkEntity findByRelation(Integer merchantType ,Long relationId);

    /**
     * Takes the link type as an enum, while findByRelation takes the merchant type as an Integer.
     */
    List<BaiqiMerchantLinkEntity> findByType(BaiqiMerchantLinkTypeEnum typeEnum);

    List<BaiqiMerchantLinkEntity> findByTypeWithLinked(BaiqiMerchantLinkTypeEnum typeEnum);

    /**
     * Takes the merchant type as a Long and returns advert DTOs rather than link entities.
     */
    List<MerchantAdvertDto> findAllWithUnlinked(Long merchantType);

    /**
     * 插入商户信息
     *
     * @param dto
     * @return
     */
    Boolean insert(MerchantAdvertDto dto);

    /**
     * 根据商户id和商户类型查询
     * @param merchantId
     * @param relationType
     * @return
     */
    Long findRelationIdByMerchantIdAndRelationType(Long merchantId, BaiqiMerchantLinkTypeEnum relationType);

}
