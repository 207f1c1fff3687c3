/*
 * Declares category operations keyed by parent ID: listing children, sorting a range, rename,
 * delete, and creation from a list of names.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.CategoryDto;

import java.util.List;

public interface CategoryService {

    void sortByRange(Long pid, Integer start, Integer end);

    List<CategoryDto> getCategoryByPid(Long pid);

    void deleteCategoryById(Long id);

    void updateCategoryById(Long id, String name);

    List<CategoryDto> saveCategory(Long pid, List<String> names);


}
