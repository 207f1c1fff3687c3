package com.soldatia.center.api.remoteservice.role;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.role.MerchantRoleDto;
import com.soldatia.center.api.params.role.RolePageQueryParam;

import java.util.List;

/**
 * 角色管理
 */
@AdvancedFeignClient
public interface RemoteRoleService {

    /**
     * 创建角色
     *
     * @param merchantRoleDto
     * @return
     */
    boolean createRole(MerchantRoleDto merchantRoleDto);

    /**
     * 创建多个角色
     *
     * @param merchantRoleDtoList
     * @return
     */
    boolean batchCreateRole(List<MerchantRoleDto> merchantRoleDtoList);

    /**
     * 根据角色id 批量删除角色
     *
     * @param roleIdList
     * @return
     */
    boolean batchDeleteRole(List<Long> roleIdList);

    /**
     * 查询商户拥有的所有角色
     *
     * @param merchantId
     * @return
     */
    List<MerchantRoleDto> findRoleByMerchantId(Long merchantId);

    /**
     * 根据角色id 查询角色
     *
     * @param roleId
     * @return
     */
    List<MerchantRoleDto> findRoleByRoleId(Long roleId);

    /**
     * 根据角色id 批量获取角色
     *
     * @param roleIds
     * @return
     */
    List<MerchantRoleDto> findRoleByRoleIds(List<Long> roleIds);

    /**
     * 分页查询
     *
     * @param rolePageQueryParam
     * @return
     */
    PagenationDto<MerchantRoleDto> pageQuery(RolePageQueryParam rolePageQueryParam);

    /**
     * 根据商户id 批量获取角色
     *
     * @param merchantIds
     * @return
     */
    List<MerchantRoleDto> findRoleByMerchantIds(List<Long> merchantIds);
}
