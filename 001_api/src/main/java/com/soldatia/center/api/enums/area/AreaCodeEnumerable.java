/*
 * Lets callers ask a set of area codes whether it contains a given code string.
 */
package com.soldatia.center.api.enums.area;

public interface AreaCodeEnumerable {

	boolean isExist(String value);

}
