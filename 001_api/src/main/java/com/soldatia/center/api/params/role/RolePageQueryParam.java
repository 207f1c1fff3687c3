/*
 * Role page queries: shared paging parameters plus a list of merchant IDs.
 */
package com.soldatia.center.api.params.role;

import com.soldatia.center.api.params.PageQueryParams;
import lombok.Data;

import java.util.List;

@Data
public class RolePageQueryParam extends PageQueryParams {
    private List<Long> merchantIds;
}
