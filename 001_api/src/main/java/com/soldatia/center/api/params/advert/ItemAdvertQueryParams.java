/*
 * Adds nothing to PageQueryParams; instances carry only the inherited fields.
 */
package com.soldatia.center.api.params.advert;

import com.soldatia.center.api.params.PageQueryParams;

public class ItemAdvertQueryParams extends PageQueryParams {

}
