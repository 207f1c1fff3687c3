package com.soldatia.center.biz.service.menu;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.menu.MenuDto;
import com.soldatia.center.api.params.menu.MenuParams;

import java.util.List;

/**
 * 全站菜单服务
 */
public interface MenuService {

    /**
     * 初始化入库的接口
     * @return
     */
    boolean initMenu(); 

    /**
     * 新增一个节点
     * @param menuDto
     * @return
     */
    Long saveMenu(MenuDto menuDto) throws BizException;

    /**
     * 更新一个节点
     * @param menuDto
     * @return
     */
    Integer updateMenu(MenuDto menuDto) throws BizException;

    /**
     * 根据标识更新一个节点
     * @param menuDto
     * @return
     * @throws BizException
     */
    Integer updateByCode(MenuDto menuDto) throws BizException;

    /**
     * 根据主键id删除一个节点
     * @param id
     */
    Integer deleteById(Long id) throws BizException;

    /**
     * 根据标识删除一个节点
     * @param code
     */
    Integer deleteByCode(String code) throws BizException;

    /**
     * 根据节点标识查询节点
     * @param code
     * @return
     */
    MenuDto findByCode(String code) throws BizException;

    /**
     * 根据系统标识查询
     * @param queryParams
     * @return
     */
    List<MenuDto> findByParam(MenuParams queryParams) throws BizException;
}
