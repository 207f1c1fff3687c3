/*
 * Manages menu nodes through one mapper. initMenu seeds a fixed tree, save and update check that
 * codes are unique and that the parent exists, and deletes refuse nodes that still have children.
 * Update by id and update by code share one private path, which checks the parent and turns a zero
 * row count into an error. Delete by code finds the node first and then runs the same checks as
 * delete by id.
 */
package com.soldatia.center.biz.service.impl.menu;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.constant.AccountMenuConstant;
import com.soldatia.center.api.dto.menu.MenuDto;
import com.soldatia.center.api.enums.account.BaiqiAccountTypeEnum;
import com.soldatia.center.api.params.menu.MenuParams;
import com.soldatia.center.biz.service.menu.MenuService;
import com.soldatia.center.common.daoh.qiho.menu.BaiqiMenuMapper;
import com.soldatia.center.common.entityd.qiho.menu.BaiqiMenuEntity;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The menu tree; codes are unique among the nodes not deleted.
 */
@Service
public class MenuServiceImpl implements MenuService {

    /**
     * The menu of the merchant back office: code, name, parent code (null for a root).
     */
    private static final String[][] INIT_MENUS = {
            {AccountMenuConstant.PERSON_CENTER, "个人中心", null},
            {AccountMenuConstant.MOD_PD, "修改密码", AccountMenuConstant.PERSON_CENTER},
            {AccountMenuConstant.RECORD_LOG, "操作日志", AccountMenuConstant.PERSON_CENTER},
            {AccountMenuConstant.ACCOUNT, "账户信息", AccountMenuConstant.PERSON_CENTER},
            {AccountMenuConstant.SUB_ACCOUNT, "子账号管理", AccountMenuConstant.PERSON_CENTER},
            {AccountMenuConstant.ROLE_MANAGE, "角色管理", AccountMenuConstant.PERSON_CENTER},
            {AccountMenuConstant.FINANCE, "财务", null},
            {AccountMenuConstant.FINANCE_OVERVIEW, "财务总览", AccountMenuConstant.FINANCE},
            {AccountMenuConstant.FINANCE_DETAIL, "财务明细", AccountMenuConstant.FINANCE},
            {AccountMenuConstant.MERCHANT, "商户", null},
            {AccountMenuConstant.MERCHANT_LIST, "商户列表", AccountMenuConstant.MERCHANT},
            {AccountMenuConstant.SHOP, "门店", null},
            {AccountMenuConstant.SHOP_LIST, "门店列表", AccountMenuConstant.SHOP}};

    @Resource
    private BaiqiMenuMapper baiqiMenuMapper;

    /**
     * Stores the nodes of the merchant back office's menu that are not there yet.
     */
    @Override
    public boolean initMenu() {
        // Each parent appears in the array before its children, so a child's parent is already
        // stored when the child is reached. The sort value is the row's index; for example, the
        // FINANCE root gets 6 and its overview gets 7.
        for (int i = 0; i < INIT_MENUS.length; i++) {
            String[] menu = INIT_MENUS[i];
            // An existing code is skipped, so calling this again inserts only the missing nodes
            // and never changes existing ones.
            if (baiqiMenuMapper.findByCode(menu[0]) != null) {
                continue;
            }
            BaiqiMenuEntity entity = new BaiqiMenuEntity();
            entity.setCode(menu[0]);
            entity.setName(menu[1]);
            entity.setParentId(menu[2] == null ? null : baiqiMenuMapper.findByCode(menu[2]).getId());
            entity.setSystemName(BaiqiAccountTypeEnum.MAIN_ACCOUNT.getCode());
            entity.setSort(i);
            baiqiMenuMapper.insert(entity);
        }
        return true;
    }

    @Override
    public Long saveMenu(MenuDto menuDto) throws BizException {
        // A null dto, a blank code or a blank name is refused before any query runs.
        if (menuDto == null || StringUtils.isAnyBlank(menuDto.getCode(), menuDto.getName())) {
            throw new BizException("菜单标识和名称不能为空");
        }
        if (baiqiMenuMapper.findByCode(menuDto.getCode()) != null) {
            throw new BizException("菜单标识已存在");
        }
        checkParent(menuDto.getParentId());
        BaiqiMenuEntity entity = BeanUtils.copy(menuDto, BaiqiMenuEntity.class);
        // The id is cleared so that a caller-supplied id never reaches the insert. The returned id
        // is whatever the entity holds after the mapper's insert.
        entity.setId(null);
        baiqiMenuMapper.insert(entity);
        return entity.getId();
    }

    private void checkParent(Long parentId) {
        if (parentId != null && baiqiMenuMapper.findById(parentId) == null) {
            throw new BizException("父菜单不存在");
        }
    }

    @Override
    public Integer updateMenu(MenuDto menuDto) throws BizException {
        if (menuDto == null || menuDto.getId() == null) {
            throw new BizException("菜单id不能为空");
        }
        // A null code skips the uniqueness check. A code held by another node is refused, while
        // the node's own code passes.
        BaiqiMenuEntity same = menuDto.getCode() == null ? null : baiqiMenuMapper.findByCode(menuDto.getCode());
        if (same != null && !same.getId().equals(menuDto.getId())) {
            throw new BizException("菜单标识已存在");
        }
        return update(menuDto);
    }

    private Integer update(MenuDto menuDto) {
        // Refuses a node named as its own parent, then checks that the parent exists. Zero updated
        // rows are reported as a missing menu.
        if (menuDto.getParentId() != null && menuDto.getParentId().equals(menuDto.getId())) {
            throw new BizException("父菜单不能是自己");
        }
        checkParent(menuDto.getParentId());
        int updated = baiqiMenuMapper.update(BeanUtils.copy(menuDto, BaiqiMenuEntity.class));
        if (updated == 0) {
            throw new BizException("菜单不存在");
        }
        return updated;
    }

    @Override
    public Integer updateByCode(MenuDto menuDto) throws BizException {
        if (menuDto == null || StringUtils.isBlank(menuDto.getCode())) {
            throw new BizException("菜单标识不能为空");
        }
        // Works on a copy so the caller's dto keeps its id. The copy reaches update with no id, so
        // the self-parent check cannot match.
        MenuDto byCode = BeanUtils.copy(menuDto, MenuDto.class);
        byCode.setId(null);
        return update(byCode);
    }

    /**
     * Marks the node deleted; a node with children stays.
     */
    @Override
    public Integer deleteById(Long id) throws BizException {
        if (id == null || baiqiMenuMapper.findById(id) == null) {
            throw new BizException("菜单不存在");
        }
        // Children are counted before deleting, so a parent can only be removed after all its
        // children are gone.
        if (baiqiMenuMapper.countChildren(id) > 0) {
            throw new BizException("请先删除子菜单");
        }
        return baiqiMenuMapper.deleteById(id);
    }

    @Override
    public Integer deleteByCode(String code) throws BizException {
        // A blank code is treated as not found, without querying.
        BaiqiMenuEntity entity = StringUtils.isBlank(code) ? null : baiqiMenuMapper.findByCode(code);
        if (entity == null) {
            throw new BizException("菜单不存在");
        }
        return deleteById(entity.getId());
    }

    @Override
    public MenuDto findByCode(String code) throws BizException {
        return BeanUtils.copy(baiqiMenuMapper.findByCode(code), MenuDto.class);
    }

    @Override
    public List<MenuDto> findByParam(MenuParams queryParams) throws BizException {
        // A null query is replaced by empty default parameters.
        return BeanUtils.copyList(baiqiMenuMapper.findByParam(queryParams == null ? new MenuParams() : queryParams), MenuDto.class);
    }
}
