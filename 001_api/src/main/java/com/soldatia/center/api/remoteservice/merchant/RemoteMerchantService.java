/*
 * Declares remote merchant operations in two groups: looking up and saving merchants, and managing
 * the open-interface appKey records tied to merchants. Merchants can be looked up by merchant id,
 * item id, name text, owner id or a list of ids. Paging goes through query-parameter objects that
 * return a PagenationDto. The open-interface methods create, initialise, update, look up, count
 * and check appKey records, and return an OpenInterfaceDto, a count or a success flag.
 */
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

@AdvancedFeignClient
public interface RemoteMerchantService {

    /**
     * The argument is the merchant's own id; findByItemId instead finds the merchant through an
     * item id.
     */
    MerchantDto findById(Long merchantId);

    Boolean saveMerchant(MerchantDto merchantDto) throws BizException;

    /**
     * Page and filter settings come from MerchantQueryParams, and the result wraps one page of
     * MerchantDto.
     */
    PagenationDto<MerchantDto> querypage(MerchantQueryParams merchantQueryParams);

    List<MerchantDto> findListByName(String searchString);

    MerchantDto findByItemId(Long itemId);

    /**
     * This takes no filter and returns id-name pairs, the same return type as findAllIdAndNames.
     */
    List<SimpleIdAndNameDto> findAllMerchantSimple();

    List<SimpleIdAndNameDto> findAllIdAndNames();

    List<MerchantSpacialDto> findAll();

    /**
     * This returns the same MerchantSpacialDto shape as findAll, narrowed to the owner id given.
     */
    List<MerchantSpacialDto> findByOwnerAeId(Long id);

    /**
     * 根据商家id，关联类实，获取erpCode或外部关联ID
     *
     * @param merchantId
     * @param relationType
     * @return
     */
    Long findRelationIdByMerchantIdAndRelationType(Long merchantId, BaiqiMerchantLinkTypeEnum relationType);

    /**
     * This returns plain strings for the given merchant id, not DTOs.
     */
    List<String> findUndelivery(Long merchantId);

    /**
     * 开放接口分页接口
     *
     * @param openInterfaceQueryParams
     * @return
     */
    PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams openInterfaceQueryParams);

    /**
     * 保存开放接口
     *
     * @param openInterfaceDto
     * @return
     */
    Boolean saveOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 更新开放接口
     *
     * @param openInterfaceDto
     * @return
     */
    Boolean updateOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 根据商家id查询开放接口
     *
     * @param merchantId
     * @return
     */
    OpenInterfaceDto findByMerchantId(Long merchantId);

    /**
     * 根据appkey查询开放接口对象
     *
     * @param appKey
     * @return
     */
    OpenInterfaceDto findByAppKey(String appKey);

    /**
     * 根据条件名称模糊查询未开通开发接口的商家名称和id
     *
     * @return
     */
    List<MerchantSimpleDto> findNoOpenInterface(String name);

    /**
     * 开通对外接口，初始化开放接口信息
     *
     * @return
     */
    Boolean initOpenInterface(OpenInterfaceDto openInterFaceDto);

    /**
     * 查询已开通对接接口数量
     *
     * @return
     */
    Integer findHasAppKeyCount();


    /**
     * 验证appKey,sign输入wms是否正确
     *
     * @return
     */
    OpenInterfaceDto checkedAppKey(String appKey, String sign);

    /**
     * 更新version sign
     *
     * @param merchantId
     * @return
     */
    boolean updateVersionSign(String merchantId, Long versionSign);

    /**
     * 根据hid集合获取商家的id和name
     *
     * @param hids
     * @return
     */
    List<MerchantSimpleDto> findIdAndNamesByIds(List<Long> hids);
}
