package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.CategoryDto;

import java.util.List;

/**
 * 商品分类远程接口
 */
@AdvancedFeignClient
public interface RemoteCategoryService {

    /**
     * 排序书体系
     *
     * @param categoryId 分类ID
     * @param start      从多少位置开始
     * @param end        结束位置
     * @return 成功失败
     */
    DubboResult<Void> sortByRange(Long categoryId, Integer start, Integer end);

    /**
     * 根据父分类ID查询子分类
     *
     * @param categoryPid 分类PID
     * @return 分类列表
     */
    DubboResult<List<CategoryDto>> getCategoryByPid(Long categoryPid);

    /**
     * 根据分类ID删除分类
     *
     * @param id 商品分类ID
     * @return 成功失败
     */
    DubboResult<Void> deleteCategoryById(Long id);

    /**
     * 根据ID修改分类名字
     *
     * @param id   分类ID
     * @param name 分类名字
     * @return 成功失败
     */
    DubboResult<Void> updateCategoryById(Long id, String name);

    /**
     * 批量创建分类
     *
     * @param categoryPid 分类pid
     * @param names       分类名字列表
     * @return 分类
     */
    DubboResult<List<CategoryDto>> saveCategory(Long categoryPid, List<String> names);
}
