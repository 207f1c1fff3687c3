package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.merchant.MerchantAddressDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.dto.merchant.MerchantSpacialDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.api.params.MerchantQueryParams;
import com.soldatia.center.api.params.OpenInterfaceQueryParams;

import java.util.List;

/**
 * Only saveMerchant and the three merchant-address methods declare BizException; the other calls
 * declare none. findAll returns MerchantSpacialDto, the boutique merchants per its own doc, not
 * every merchant. For every merchant, findAllMerchantSimple and findAllIdAndNames both return
 * SimpleIdAndNameDto. getMerchantAddressList wraps its result in PagenationDto although it takes
 * no paging arguments.
 */
@AdvancedFeignClient
public interface RemoteMerchantService {

	/**
	 * 根据id查询商户
	 *
	 * @param id 主键
	 * @return MerchantDto
	 */
	MerchantDto findById(Long id);


	/**
	 * 保存商户
	 *
	 * @param merchantDto 商户对象
	 */
	Boolean saveMerchant(MerchantDto merchantDto) throws BizException;


	/**
	 * 分页查询
	 *
	 * @param queryParams 查询对象
	 * @return PagenationDto
	 */
	PagenationDto<MerchantDto> querypage(MerchantQueryParams queryParams);


	/**
	 * 模糊查询 查询列表
	 * @param name 商户名称
	 * @return List<MerchantDto>
	 */
	List<MerchantDto> findListByName(String name);


	/**
	 * 根据itemId查询商户
	 * @param itemId itemId
	 * @return MerchantDto
	 */
	MerchantDto findByItemId(Long itemId);


	/**
	 * 查询所有的商户Simple
	 *
	 * @return 查询结果
	 */
	List<SimpleIdAndNameDto> findAllMerchantSimple();


	/**
	 * 查询所有的商户的ID 和名字
	 *
	 * @return 查询结果
	 */
	List<SimpleIdAndNameDto> findAllIdAndNames();


	/**
	 * 查询所有的精品商户
	 *
	 * @return 查询结果
	 */
	List<MerchantSpacialDto> findAll();


	/**
	 * 根据ae查询自己的精品商户
	 *
	 * @param aeId aeId
	 * @return 查询结果
	 */
	List<MerchantSpacialDto> findByOwnerAeId(Long aeId);


	/**
	 * Returns a single relation id for the pair of merchant id and link type. The type is passed
	 * as a BaiqiMerchantLinkTypeEnum constant, so only its defined values can be sent.
	 */
	Long findRelationIdByMerchantIdAndRelationType(Long merchantId, BaiqiMerchantLinkTypeEnum merchantLinkType);


	/**
	 * 查询未交付的订单号
	 *
	 * @param merchantId 商户id
	 * @return 订单数据
	 */
	List<String> findUndelivery(Long merchantId);

	// ==========================  已接入开放接口  start ==========================

	/**
	 * 已接入开放接口分页查询
	 *
	 * @param params 查询条件
	 * @return 查询结果
	 */
	PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams params);

	/**
	 * 已接入开放接口保存
	 *
	 * @param openInterfaceDto 数据
	 */
	Boolean saveOpenInterface(OpenInterfaceDto openInterfaceDto);

	/**
	 * 修改已接入开放接口
	 *
	 * @param openInterfaceDto 数据
	 */
	Boolean updateOpenInterface(OpenInterfaceDto openInterfaceDto);

	/**
	 * 根据商户id查已接入开放接口
	 *
	 * @param merchantId 商户id
	 * @return OpenInterfaceDto
	 */
	OpenInterfaceDto findByMerchantId(Long merchantId);

	/**
	 * 根据appKey查询已接入商户
	 *
	 * @param appKey appKey
	 * @return OpenInterfaceDto
	 */
	OpenInterfaceDto findByAppKey(String appKey);

	/**
	 * 查询没有创建openInterface的商户
	 *
	 * @param name 商户名称
	 * @return List<MerchantSimpleDto>
	 */
	List<MerchantSimpleDto> findNoOpenInterface(String name);

	/**
	 * 初始化已接入开放接口
	 *
	 * @param openInterfaceDto merchantId, merchantName, operatorId, operatorName, creatorId, creatorName, deptId
	 * @return boolean
	 */
	Boolean initOpenInterface(OpenInterfaceDto openInterfaceDto);

	/**
	 * 查询生成了秘钥的商户数
	 *
	 * @return int
	 */
	Integer findHasAppKeyCount();

	/**
	 * 检验秘钥
	 *
	 * @param appKey appKey
	 * @param secret secret
	 * @return 凭证检查成功返回OpenInterfaceDto，失败返回null
	 */
	OpenInterfaceDto checkedAppKey(String appKey, String secret);

	/**
	 * 更新版本号
	 *
	 * @return 是否更新成功
	 */
	boolean updateVersionSign(String appKey, Long versionSign);

	// ==========================  已接入开放接口  end ==========================

	/**
	 * 根据ids查询
	 *
	 * @param ids ids
	 * @return 集合
	 */
	List<MerchantSimpleDto> findIdAndNamesByIds(List<Long> ids);


	/**
	 * 查询商户地址
	 *
	 * @param merchantId merchantId
	 * @return 结果
	 */
	PagenationDto<MerchantAddressDto> getMerchantAddressList(Long merchantId) throws BizException;

	/**
	 * 保存商户地址
	 *
	 * @param merchantAddressDto merchantAddressDto
	 * @return id
	 */
	Long saveMerchantAddress(MerchantAddressDto merchantAddressDto) throws BizException;


	/**
	 * 删除商户地址
	 *
	 * @param id id
	 * @return 删除结果
	 */
	Boolean deleteMerchantAddress(Long id) throws BizException;
}
