/*
 * Pins the lookup methods of the enums. Two parameterized tests take (lookup, code, expected)
 * triples built by the lookup helper. Each text lookup is checked with its code, the code plus
 * "X", an empty string and null. Each number lookup is checked with its code, -99 and null. The
 * remaining tests cover lookups with other rules: plain int keys, fallbacks instead of null, empty
 * text for unknown codes, lists whose order is asserted, and district tables reached from
 * two-digit area codes.
 */
package com.soldatia.center.api.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldatia.center.api.enums.ShotOrder.OrderProcessWayEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.account.BaiqiAccountStatusEnum;
import com.soldatia.center.api.enums.area.AreaCodeEnum;
import com.soldatia.center.api.enums.area.AreaCodeEnumerable;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;
import com.soldatia.center.api.enums.component.ComponentUsageTypeEnum;
import com.soldatia.center.api.enums.flag.FlagAftersaleStatusEnum;
import com.soldatia.center.api.enums.frontfile.FrontFileEnum;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.api.enums.order.AfterSaleOperateTypeEnum;
import com.soldatia.center.api.enums.order.AfterSaleOrderSubStatusEnum;
import com.soldatia.center.api.enums.order.CheatParamNameEnum;
import com.soldatia.center.api.enums.order.OrderCancelReasonEnum;
import com.soldatia.center.api.enums.order.OrderIntentConfirmSourceEnum;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.api.enums.page.CollItemStatusEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class EnumLookupTest {

    /**
     * Each triple becomes one run of textCodesFindTheirConstant. The expected value may be any
     * object because it is only compared with equals.
     */
    static Stream<Arguments> textLookups() {
        return Stream.of(
                lookup(AfterSaleOrderStageEnum::getByCode, "PAY_AGAIN", AfterSaleOrderStageEnum.PAY_AGAIN),
                lookup(AfterSaleOrderSubStatusEnum::getByCode, "TO_BE_RETURN", AfterSaleOrderSubStatusEnum.TO_BE_RETURN),
                lookup(AreaCodeEnum::getByCode, "61", AreaCodeEnum.SHX),
                lookup(AreaEnum::getAreaEnumByCode, "820000", AreaEnum.澳门特别行政区),
                lookup(BlackListEnum::getEnumByType, "PHONENO", BlackListEnum.PHONE_NUMBER),
                lookup(CheatParamNameEnum::getByType, "idCard", CheatParamNameEnum.ID_CARD),
                lookup(DeErpStatusEnum::getByCode, "FAILED", DeErpStatusEnum.FAILED),
                lookup(ErpErrorCodeReturnEnum::getByCode, "999", ErpErrorCodeReturnEnum.OTHER_ERROR),
                lookup(ErpManufacturerType::getByCode, "SEND", ErpTypeEnum.SEND),
                lookup(ErpManufacturerType::getErpTypeByCode, "WDT", ErpManufacturerType.WDT),
                lookup(ErpStatusEnum::getByCode, "TO_NOTIFY", ErpStatusEnum.TO_NOTIFY),
                lookup(ExpressBirdLogisticsStatusEnum::getByState, "412", ExpressBirdLogisticsStatusEnum.OVERTIME_NOT_TAKE),
                lookup(ExpressBirdOrderStatusEnum::getByExpressBird, "211", ExpressBirdOrderStatusEnum.ARRIVED_DAK),
                lookup(ExpressCompanyEnum::getByCode, "YTO_PAID", ExpressCompanyEnum.YTO_PAID),
                lookup(ExpressCompanyEnum::getExpressCompanyByCode, "YTO", ExpressCompanyEnum.YTO),
                lookup(ExpressCompanyEnum::getByName, "圆通COD", ExpressCompanyEnum.YTO),
                lookup(JDLogisticsOrderStatusEnum::getByCode, "UNDER_WAY", JDLogisticsOrderStatusEnum.JD_UNDER_WAY_GET),
                lookup(JDLogisticsOrderStatusEnum::getByDesc, "站点验货", JDLogisticsOrderStatusEnum.JD_UNDER_SITE_CHECK),
                lookup(KuaiDi100LogisticsEnum::getByCode, "BEST_EX", KuaiDi100LogisticsEnum.BEST_EX),
                lookup(KuaiDi100LogisticsEnum::getByKuaiDi100Code, "debangwuliu", KuaiDi100LogisticsEnum.DBL),
                lookup(KuaiDi100OrderStatusEnum::getByKuaiDi100Status, "14", KuaiDi100OrderStatusEnum.REJECTED),
                lookup(LogisticsNameEnum::getByCode, "YTO", LogisticsNameEnum.YTO),
                lookup(LogisticsNameEnum::getByName, "圆通", LogisticsNameEnum.YTO2),
                lookup(LogisticsOrderStatusEnum::getByCode, "SEND_BACK", LogisticsOrderStatusEnum.SEND_BACK),
                lookup(MetadataTypeEnum::getByCode, "SKIN", MetadataTypeEnum.SKIN),
                lookup(OrderApprovalStatusEnum::getEnumByCode, "APPROVE_FAILD", OrderApprovalStatusEnum.APPROVE_FAILD),
                lookup(OrderCloseRemarkEnum::getByCode, "consumer_cancel_order", OrderCloseRemarkEnum.CONSUMER_CANCEL_ORDER),
                lookup(OrderProcessWayEnum::fromVal, "NOTE_GAIN", OrderProcessWayEnum.NOTE_GAIN),
                lookup(OrderStatusEnum::getByCode, "SEND_OUT", OrderStatusEnum.SEND_OUT),
                lookup(OrderTypeEnum::of, "VIRTUAL", OrderTypeEnum.VIRTUAL),
                lookup(PlanStatusEnum::getByCode, "TO_PUBLISH", PlanStatusEnum.TO_PUBLISH),
                lookup(QihoExpressEnum::getByCode, "DBL", QihoExpressEnum.DBL),
                lookup(QihoExpressEnum::getByName, "韵达快递", QihoExpressEnum.YD),
                lookup(QueryBlackListTypeEnum::getEnumByCode, "epresss_company_puto", QueryBlackListTypeEnum.EXPRESS_COMPANY_PUTO),
                lookup(QueryStatisticsDayTypeEnum::getEnumByCode, "Coupon_num_query", QueryStatisticsDayTypeEnum.COUPON_NUM_QUERY),
                lookup(ShotOrderFieldEnum::fromVal, "count-ip", ShotOrderFieldEnum.REPEAT_ORDER_IP),
                lookup(ShotOrderHandlerEnum::fromVal, "invalidAndBlack", ShotOrderHandlerEnum.INVALID_AND_BLACK),
                lookup(WdtImportLogisticsNameEnum::getByCode, "YTO", WdtImportLogisticsNameEnum.YTO),
                lookup(WdtImportLogisticsNameEnum::getByName, "圆通速递", WdtImportLogisticsNameEnum.YTO4),
                lookup(WechatOrderStatusEnum::getByCode, "TO_APPROVE", WechatOrderStatusEnum.TO_APPROVE),
                lookup(YTOLogisticsStatusEnum::getByCode, "NOT_SEND", YTOLogisticsStatusEnum.NOT_SEND),
                lookup(YTOLogisticsStatusEnum::getByName, "已拆包", YTOLogisticsStatusEnum.UNPACK));
    }

    /** A text code finds its constant (the first declared where codes repeat); unknown, empty or null finds none. */
    @ParameterizedTest
    @MethodSource("textLookups")
    void textCodesFindTheirConstant(Function<String, Object> lookup, String code, Object expected) {
        assertEquals(expected, lookup.apply(code));
        // Appending "X" gives, for example, "PAY_AGAINX", which must find nothing, so no lookup
        // may match on a prefix of the text it is given.
        assertNull(lookup.apply(code + "X"));
        // Empty text and null must both give null rather than throw, so no lookup may call a
        // method on its argument before comparing.
        assertNull(lookup.apply(""));
        assertNull(lookup.apply(null));
    }

    /**
     * The int literals are boxed to Integer by the lookup helper, so these methods are called
     * through Function<Integer, Object>, just as a caller holding a boxed value would call them.
     */
    static Stream<Arguments> numberLookups() {
        return Stream.of(
                lookup(BaiqiAccountStatusEnum::findByCode, 0, BaiqiAccountStatusEnum.DISABLE),
                lookup(BaiqiMerchantLinkTypeEnum::findByType, 1, BaiqiMerchantLinkTypeEnum.TUI_A),
                lookup(CollItemStatusEnum::getByValue, 0, CollItemStatusEnum.STATUS_OFF),
                lookup(ComponentTypeEnum::getByNum, 51, ComponentTypeEnum.SALE_COMPONENT),
                lookup(OrderIntentConfirmSourceEnum::getByCode, 3, OrderIntentConfirmSourceEnum.AI_CONFIRM),
                lookup(OverallConfigEnum::getByCode, 4, OverallConfigEnum.AUTO_CANCEL_TIME),
                lookup(ShotOrderFieldEnum::fromStatus, 137, ShotOrderFieldEnum.DEVICE_TYPE),
                lookup(TabItemStatusEnum::getByValue, 1, TabItemStatusEnum.STATUS_ON));
    }

    /** A number code finds its constant; an unknown or null number finds none. */
    @ParameterizedTest
    @MethodSource("numberLookups")
    void numberCodesFindTheirConstant(Function<Integer, Object> lookup, Integer code, Object expected) {
        assertEquals(expected, lookup.apply(code));
        // Each table listed must answer -99 with null, and must answer null with null rather than
        // unboxing it and throwing NullPointerException.
        assertNull(lookup.apply(-99));
        assertNull(lookup.apply(null));
    }

    /** Lookups by a plain int find none for an unknown number; one by Integer needs a number. */
    @Test
    void lookupsByPlainNumbers() {
        // These lookups take a plain int, so only unknown numbers can be tried: 7 for the SMS
        // statuses, 2 for the after-sale flags and -4 for the popup codes all give null.
        assertEquals(SmsMobileStatusEnum.TIME_OUT, SmsMobileStatusEnum.getByNum(6));
        assertNull(SmsMobileStatusEnum.getByNum(7));
        assertEquals(FlagAftersaleStatusEnum.NONE, FlagAftersaleStatusEnum.getByStatus(0));
        assertNull(FlagAftersaleStatusEnum.getByStatus(2));
        assertEquals(PopupWindowDeletedFailEnum.DATA_IS_NULL, PopupWindowDeletedFailEnum.getByCode(-2));
        assertNull(PopupWindowDeletedFailEnum.getByCode(-4));
        // Here the test expects NullPointerException for null, unlike the number lookups above,
        // which answer null.
        assertThrows(NullPointerException.class, () -> PopupWindowDeletedFailEnum.getByCode(null));
        // The codes are compared as a list, so their order is fixed too: -1, -2, -3.
        assertEquals(Arrays.asList(-1, -2, -3), PopupWindowDeletedFailEnum.getCodeList());
    }

    @Test
    void anUnknownAfterSaleOperationIsTakenAsItsStart() {
        // getByType never answers null in these cases: 10 gives MODIFY, while the unknown 11 and
        // null both fall back to START.
        assertEquals(AfterSaleOperateTypeEnum.MODIFY, AfterSaleOperateTypeEnum.getByType(10));
        assertEquals(AfterSaleOperateTypeEnum.START, AfterSaleOperateTypeEnum.getByType(11));
        assertEquals(AfterSaleOperateTypeEnum.START, AfterSaleOperateTypeEnum.getByType(null));
    }

    @Test
    void logisticsStatesMapToOwnStatuses() {
        assertEquals(KuaiDi100OrderStatusEnum.UNDER_WAY, KuaiDi100OrderStatusEnum.getByKuaiDi100Status("0"));
        // The same condition "ZT01" gives different constants for states "5" and "3" and none for
        // "2", so both the state and the condition take part in the match.
        assertEquals(KuaiDi100LogisticsOrderConditionEnum.SINCE_THE_CONTAINER,
                KuaiDi100LogisticsOrderConditionEnum.getByStateAndCondition("5", "ZT01"));
        assertEquals(KuaiDi100LogisticsOrderConditionEnum.OTHER_SIGN,
                KuaiDi100LogisticsOrderConditionEnum.getByStateAndCondition("3", "ZT01"));
        assertNull(KuaiDi100LogisticsOrderConditionEnum.getByStateAndCondition("2", "ZT01"));
        assertNull(KuaiDi100LogisticsOrderConditionEnum.getByStateAndCondition(" ", "Y01"));
        assertEquals("退回中", LogisticsOrderStatusEnum.getRemarkByLogisticsStatus(LogisticsOrderStatusEnum.SEND_BACK));
        // A null status gives empty text rather than null.
        assertEquals("", LogisticsOrderStatusEnum.getRemarkByLogisticsStatus(null));
    }

    @Test
    void statusTextsOfUnknownCodesAreEmpty() {
        // The sub-status lookup answers with a name string: SUCCESS maps to "REFUND_SUCCESS",
        // while AFTER_SALEING has no sub-status and gives empty text.
        assertEquals("REFUND_SUCCESS", AfterSaleOrderSubStatusEnum.getSubStatusByAfterSaleStatus(AfterSaleOrderStatusEnum.SUCCESS.getCode()));
        assertEquals("", AfterSaleOrderSubStatusEnum.getSubStatusByAfterSaleStatus(AfterSaleOrderStatusEnum.AFTER_SALEING.getCode()));
        // The reverse lookup answers with a status code: "REFUND_FAIL" belongs to AFTER_SALEING,
        // and null again gives empty text.
        assertEquals(AfterSaleOrderStatusEnum.AFTER_SALEING.getCode(), AfterSaleOrderSubStatusEnum.getStatusByAfterSaleSubStatus("REFUND_FAIL"));
        assertEquals("", AfterSaleOrderSubStatusEnum.getStatusByAfterSaleSubStatus(null));
        // Unknown codes and null give empty text here too, never null.
        assertEquals("下单手机号为空号", SmsMobileStatusEnum.getUpdateTextByCode("bq003"));
        assertEquals("", SmsMobileStatusEnum.getUpdateTextByCode("bq004"));
        assertEquals("", SmsMobileStatusEnum.getUpdateTextByCode(null));
        // isllegal compares the whole text as given: a leading space already makes it false, so
        // nothing is trimmed.
        assertTrue(OrderCancelReasonEnum.isllegal("学生"));
        assertFalse(OrderCancelReasonEnum.isllegal(" 学生"));
        assertFalse(OrderCancelReasonEnum.isllegal(null));
    }

    @Test
    void listsByTypeKeepTheDeclaredOrder() {
        // The list must come in this order, ORDER_FORM before ORDER_BUTTON. A usage type with no
        // required components gives an empty list, not null.
        assertEquals(Arrays.asList(ComponentTypeEnum.ORDER_FORM, ComponentTypeEnum.ORDER_BUTTON),
                ComponentTypeEnum.fetchNecessaryComponent(ComponentUsageTypeEnum.ITEM_DEATIL));
        assertEquals(Collections.emptyList(), ComponentTypeEnum.fetchNecessaryComponent(ComponentUsageTypeEnum.COLLECTION_PAGE));
        // The seventh entry (index 6) must be COUNT_DOWN, so the position of each component in
        // this list matters, not only whether it is present.
        assertEquals(ComponentTypeEnum.COUNT_DOWN, ComponentTypeEnum.getByUsageType(ComponentUsageTypeEnum.COLLECTION_PAGE).get(6));
        // File keys are found by the usage type's number and come back as these three keys in this
        // order; number 0 has none.
        assertEquals(Arrays.asList("component.page.base.collection.css", "component.page.collection.main.js",
                "component.page.collection.vendor.js"), FrontFileEnum.getFileKeysByType(ComponentUsageTypeEnum.COLLECTION_PAGE.getNum()));
        assertEquals(Collections.emptyList(), FrontFileEnum.getFileKeysByType(0));
        // Keys are checked as spelled: "page.next.vender.js" is accepted and "page.next.vendor.js"
        // refused.
        assertTrue(FrontFileEnum.isFileKeyLegal("page.next.vender.js"));
        assertFalse(FrontFileEnum.isFileKeyLegal("page.next.vendor.js"));
        // Areas are grouped by a type name. The group "港澳台" holds three areas in this order, and
        // an unknown group gives an empty list.
        assertEquals(Arrays.asList(AreaEnum.台湾省, AreaEnum.香港特别行政区, AreaEnum.澳门特别行政区), AreaEnum.getAreaEnumByType("港澳台"));
        assertEquals(Collections.emptyList(), AreaEnum.getAreaEnumByType("华西"));
    }

    /** Each province answers for its own district codes only; areas without a table are unknown. */
    @Test
    void areaCodesOfAnIdCardPrefix() {
        // The district table is reached through the constant for code "42". "420102" is in it and
        // "420108" is not, while the four-digit prefix "4201" and null are both refused, so
        // matching is on whole six-digit codes.
        AreaCodeEnumerable hubei = AreaCodeEnum.getByCode("42").getAreaCodeEnumerable();
        assertTrue(hubei.isExist("420102"));
        assertFalse(hubei.isExist("420108"));
        assertFalse(hubei.isExist("4201"));
        assertFalse(hubei.isExist(null));
        // No AreaCodeEnum constant has code "81", so getByCode gives null.
        assertNull(AreaCodeEnum.getByCode("81"));
        // Every pair of constants is tried, which makes n × n checks for n constants. Each table
        // must hold its own code followed by "0000" (for "42", that is "420000") and no other
        // constant's. This also requires getAreaCodeEnumerable to be non-null for every constant.
        for (AreaCodeEnum area : AreaCodeEnum.values()) {
            for (AreaCodeEnum other : AreaCodeEnum.values()) {
                assertEquals(area == other, area.getAreaCodeEnumerable().isExist(other.getCode() + "0000"), area + " / " + other);
            }
        }
    }

    /**
     * Method references need a target type, but Arguments.of takes plain objects. This generic
     * helper therefore types each reference as Function<T, Object>, with T inferred from the code,
     * before packing the triple.
     */
    private static <T> Arguments lookup(Function<T, Object> lookup, T code, Object expected) {
        return Arguments.of(lookup, code, expected);
    }
}
