package com.soldatia.center.api.enums.component;

/**
 * Group of an item-detail component: basic (form, button) or atmosphere (details, slides, video...).
 */
public enum ComponentBaseTypeEnum {
    ITEM_BASIC,
    ITEM_ATMOSPHERE
}
