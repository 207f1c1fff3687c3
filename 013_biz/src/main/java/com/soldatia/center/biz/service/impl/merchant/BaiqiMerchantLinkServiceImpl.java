/*
 * Keeps the link table between outside relations, such as ad-platform adverts, and merchants, all
 * through one mapper. findByType takes flags that choose unlinked or linked rows, and an optional
 * merchant id narrows the result further. insert either points an existing advert row at a
 * merchant or creates a new TUI_A row.
 */
package com.soldatia.center.biz.service.impl.merchant;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.biz.service.merchant.BaiqiMerchantLinkService;
import com.soldatia.center.common.daoh.qiho.merchant.BaiqiMerchantLinkMapper;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantLinkEntity;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Links of the ad platform's adverts to merchants: the consumption job records each advert it
 * sees once, unlinked; insert links an advert to a merchant.
 */
@Service
public class BaiqiMerchantLinkServiceImpl implements BaiqiMerchantLinkService {

    @Resource
    private BaiqiMerchantLinkMapper baiqiMerchantLinkMapper;

    @Override
    public void batchInsertTuiaLink(List<BaiqiMerchantLinkEntity> linkEntityList) {
        // Each link is checked by relation type and id before it is inserted, so re-running the
        // job with the same adverts adds nothing.
        for (BaiqiMerchantLinkEntity link : linkEntityList) {
            if (baiqiMerchantLinkMapper.findByRelation(link.getRelationType(), link.getRelationId()) == null) {
                baiqiMerchantLinkMapper.insert(link);
            }
        }
    }

    @Override
    public BaiqiMerchantLinkEntity findByRelation(Integer merchantType, Long relationId) {
        return baiqiMerchantLinkMapper.findByRelation(merchantType, relationId);
    }

    @Override
    public List<BaiqiMerchantLinkEntity> findByType(BaiqiMerchantLinkTypeEnum typeEnum) {
        return baiqiMerchantLinkMapper.findByType(typeEnum.getType(), false, null);
    }

    @Override
    public List<BaiqiMerchantLinkEntity> findByTypeWithLinked(BaiqiMerchantLinkTypeEnum typeEnum) {
        return baiqiMerchantLinkMapper.findByType(typeEnum.getType(), true, null);
    }

    @Override
    public List<MerchantAdvertDto> findAllWithUnlinked(Long merchantType) {
        // The merchant type arrives as a Long and is narrowed to an int for the mapper. The
        // relation id and name become the advert id and name.
        return baiqiMerchantLinkMapper.findByType(merchantType.intValue(), false, null).stream().map(link -> {
            MerchantAdvertDto dto = BeanUtils.copy(link, MerchantAdvertDto.class);
            dto.setAdvertId(link.getRelationId());
            dto.setAdvertName(link.getRelationName());
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public Boolean insert(MerchantAdvertDto dto) {
        Integer type = BaiqiMerchantLinkTypeEnum.TUI_A.getType();
        BaiqiMerchantLinkEntity link = baiqiMerchantLinkMapper.findByRelation(type, dto.getAdvertId());
        // An advert seen before, whether linked or not, keeps its row and only gets the new
        // merchant. The result is true when a row changed.
        if (link != null) {
            return baiqiMerchantLinkMapper.updateMerchant(link.getId(), dto.getMerchantId()) > 0;
        }
        link = new BaiqiMerchantLinkEntity();
        link.setMerchantId(dto.getMerchantId());
        link.setRelationType(type);
        link.setRelationId(dto.getAdvertId());
        link.setRelationName(dto.getAdvertName());
        return baiqiMerchantLinkMapper.insert(link) > 0;
    }

    @Override
    public Long findRelationIdByMerchantIdAndRelationType(Long merchantId, BaiqiMerchantLinkTypeEnum relationType) {
        // Only linked rows of this merchant are read. With several rows, the first one's relation
        // id is returned, and null is returned when there are none.
        List<BaiqiMerchantLinkEntity> links = baiqiMerchantLinkMapper.findByType(relationType.getType(), true, merchantId);
        return links.isEmpty() ? null : links.get(0).getRelationId();
    }
}
