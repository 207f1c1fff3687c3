package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.dto.merchant.MerchantSpacialDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.api.params.MerchantQueryParams;
import com.soldatia.center.api.params.OpenInterfaceQueryParams;

import java.util.List;

/**
 * 商家远程服务
 */
@AdvancedFeignClient
public interface RemoteMerchantService {

    /**
     * 根据id查询商家信息
     * @param merchantId
     * @return
     */
    MerchantDto findById(Long merchantId);

    /**
     * 保存商家信息
     *
     * @param fromMerchant
     * @return
     */
    Boolean saveMerchant(MerchantDto fromMerchant) throws BizException;

    /**
     * 分页查询商户信息
     * @param params
     * @return
     */
    PagenationDto<MerchantDto> querypage(MerchantQueryParams params);

    /**
     *根据name找到匹配的
     * @param name
     * @return
     */
    List<MerchantDto> findListByName(String name);

    /**
     * Looks up the merchant through an item id rather than a merchant id and returns a full
     * MerchantDto.
     */
    MerchantDto findByItemId(Long itemId);

    /**
     * Returns the same id-and-name shape as findAllIdAndNames. Check which one callers rely on
     * before changing either.
     */
    List<SimpleIdAndNameDto> findAllMerchantSimple();

    /**
     * 查询所有商家信息id+name
     * @return
     */
    List<SimpleIdAndNameDto> findAllIdAndNames();

    /**
     * 查询所有包含特殊字段的商家信息
     * @return
     */
    List<MerchantSpacialDto> findAll();

    /**
     * 根据商家负责人查询所有包含特殊字段的商家信息
     * @return
     */
    List<MerchantSpacialDto> findByOwnerAeId(Long ownerAeId);

    /**
     * 通过商家id用户关联类型查询关联类型id
     * @param merchantId
     * @param relationType
     * @return
     */
    Long findRelationIdByMerchantIdAndRelationType(Long merchantId, BaiqiMerchantLinkTypeEnum relationType);

    /**
     * 查询所有未发货的物流ID
     * @param merchantId
     * @return
     */
    List<String> findUndelivery(Long merchantId);

    /**
     * 开放接口信息分页列表
     * @param openInterfaceQueryParams
     * @return
     */
    PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams openInterfaceQueryParams);

    /**
     * 保存开放接口信息
     * @param openInterfaceDto
     * @return
     */
    Boolean saveOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 修改开放接口信息
     * @param openInterfaceDto
     * @return
     */
    Boolean updateOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 根据商家id查询开放接口信息
     * @param merchantId
     * @return
     */
    OpenInterfaceDto findByMerchantId(Long merchantId);

    /**
     * 根据appKey获取开放接口信息
     * @param appKey
     * @return
     */
    OpenInterfaceDto findByAppKey(String appKey);

    /**
     * 根据开放接口名模糊获取商家信息
     * @param interfaceName
     * @return
     */
    List<MerchantSimpleDto> findNoOpenInterface(String interfaceName);

    /**
     * 初始化开放接口
     * @param openInterfaceDto
     * @return
     */
    Boolean initOpenInterface(OpenInterfaceDto openInterfaceDto);


    /**
     * The count comes back as a boxed Integer, so unboxing it without a null check can throw.
     */
    Integer findHasAppKeyCount();


    /**
     * Takes an app key together with a sign and returns an open-interface record. The key here is
     * the same kind that findByAppKey takes.
     */
    OpenInterfaceDto checkedAppKey(String appkey,String sign);

    /**
     * 更新商家版本号
     * @param appKey
     * @return
     */
    boolean updateVersionSign(String appKey,Long versionSign);
}
