/*
 * Each constant is an order-screening rule: it overrides valuteOrderByQuery to test one order
 * value (hopeVal) against a configured threshold string and wraps the boolean in ResultBase. Most
 * rules return false or true for missing input rather than a failure. A rule is found either by
 * numeric code through fromStatus or by its key through fromVal, and is then evaluated. The rules
 * form groups: integer comparisons, string equality and substring tests, fixed status-code
 * matches, province and city comparisons on a LocationCheckBean, ID-card checks, and fixed-result
 * rules. No state is shared between calls; every date parser and pattern is built per call.
 */
package com.soldatia.center.api.enums.ShotOrder;

import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.ChuangLanPhoneStatusEnum;
import com.soldatia.center.api.enums.area.AreaCodeEnum;
import com.soldatia.center.api.enums.bean.LocationCheckBean;
import com.soldatia.center.api.util.AddressUtil;
import com.soldatia.center.api.util.IdCardUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor arguments are code, a Chinese display label and a key; the label is kept in msg
 * and the key in val.
 */
public enum ShotOrderRuleEnum implements ShotOrderValute {

    LESS_THAN(0, "小于", "lesser") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The numeric and equality rules share this pre-check; when it yields no success
            // value, its result is returned unchanged instead of a comparison.
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }
            // The threshold is the left operand, so true means the value is below the threshold:
            // threshold "10" and value 7 give 10 > 7, true.
            Boolean result = Integer.valueOf(threshold) > Integer.valueOf(String.valueOf(hopeVal));
            return ResultBase.rightReturn(result);
        }
    },

    LESS_EQUALS(1, "小于等于", "lesserEquals") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }
            // True when the value is at most the threshold: threshold "10" and value 10 give 10 >=
            // 10, true.
            Boolean result = Integer.valueOf(threshold) >= Integer.valueOf(String.valueOf(hopeVal));
            return ResultBase.rightReturn(result);
        }
    },

    GREATER_EQUALS(2, "大于等于", "greaterEquals") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }
            // The comparison is written from the threshold's side; threshold "10" and value 12
            // give 10 <= 12, true, meaning the value is at least the threshold.
            Boolean result = Integer.valueOf(threshold) <= Integer.valueOf(String.valueOf(hopeVal));
            return ResultBase.rightReturn(result);
        }
    },

    GREATER_THAN(3, "大于", "greater") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }
            // Threshold "10" and value 10 give 10 < 10, false; only values strictly above the
            // threshold pass.
            Boolean result = Integer.valueOf(threshold) < Integer.valueOf(String.valueOf(hopeVal));
            return ResultBase.rightReturn(result);
        }
    },

    EQUALS_THAN(4, "等于", "equals") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }
            // The comparison is textual, not numeric: threshold "5" matches value 5, but threshold
            // "05" does not.
            return ResultBase.rightReturn(threshold.equals(String.valueOf(hopeVal)));
        }
    },

    CONTAINS_THAN(5, "包含", "contains") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // Missing input counts as no match instead of a failure result.
            if (null == threshold || null == hopeVal) {
                return ResultBase.rightReturn(false);
            }
            String hopeValStr = String.valueOf(hopeVal);

            String[] thresholdStr = threshold.split(",");
            // The threshold is a comma-separated list; one listed piece found anywhere in the
            // value is enough. Threshold "VIP,test" and value "test-order" give a count of 1, so
            // true.
            Long filterCount = Arrays.stream(thresholdStr).filter(e -> StringUtils.contains(hopeValStr, e)).count();
            return ResultBase.rightReturn(filterCount > 0);
        }
    },

    EMPTY_THAN(6, "为空", "hollow") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // A null value and a value whose text is blank both count as empty.
            return ResultBase.rightReturn(hopeVal == null ? true : StringUtils.isBlank(String.valueOf(hopeVal)));
        }
    },

    NOT_EQUALS_THAN(6, "不等于", "notequals") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            ResultBase<Boolean> resultBase = ShotOrderValute.baseParamsCheck(threshold, hopeVal);
            if (!resultBase.hasSuccessValue()) {
                return resultBase;
            }

            // Uses the same shared pre-check as the other comparison rules, then negates exact
            // string equality.
            return ResultBase.rightReturn(!threshold.equals(String.valueOf(hopeVal)));
        }
    },

    NOT_EMPTY_THAN(7, "不为空", "nothollow") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The mirror of EMPTY_THAN: null or blank text gives false.
            return ResultBase.rightReturn(hopeVal == null ? false : StringUtils.isNotBlank(String.valueOf(hopeVal)));
        }
    },
    CONTAINS_COMMA(8, "包含逗号", "containsComma") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The threshold is ignored; only the value is inspected.
            if (null == hopeVal) {
                return ResultBase.rightReturn(false);
            }
            String hopeValStr = String.valueOf(hopeVal);
            // Both the ASCII comma and the full-width comma count.
            String[] thresholdStr = {",", "，"};
            Long filterCount = Arrays.stream(thresholdStr).filter(e -> StringUtils.contains(hopeValStr, e)).count();
            return ResultBase.rightReturn(filterCount > 0);
        }
    },
    NOT_CONTAINS_THAN(9, "不包含", "notcontains") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // Null threshold or value gives false, not true, so a missing value never passes as
            // "does not contain".
            if (null == threshold || null == hopeVal) {
                return ResultBase.rightReturn(false);
            }
            String hopeValStr = String.valueOf(hopeVal);
            String[] thresholdStr = threshold.split(",");
            Long filterCount = Arrays.stream(thresholdStr).filter(e -> StringUtils.contains(hopeValStr, e)).count();
            // True only when none of the comma-separated pieces occurs in the value.
            return ResultBase.rightReturn(filterCount.intValue() == 0);
        }
    },
    UN_KNOWS(10, "未知", "unknowns") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // String.valueOf turns a null value into the text "null", so a null value never equals
            // the fixed status code and yields false.
            String hopeValStr = String.valueOf(hopeVal);
            // Compares against one fixed status code; the threshold is not used.
            return ResultBase.rightReturn(StringUtils.equals("bq000", hopeValStr));
        }
    },
    EMPTY_NUM(11, "空号", "emptyNum") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            String hopeValStr = String.valueOf(hopeVal);
            // Same pattern as UN_KNOWS with a different fixed code string.
            return ResultBase.rightReturn(StringUtils.equals("bq003", hopeValStr));
        }
    },
    TIME_OUT(12, "超时", "timeOut") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            String hopeValStr = String.valueOf(hopeVal);
            // Same pattern as UN_KNOWS with a different fixed code string.
            return ResultBase.rightReturn(StringUtils.equals("bq999", hopeValStr));
        }
    },
    CLOSE_DOWN(13, "关机或停机", "closeDown") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            String hopeValStr = String.valueOf(hopeVal);
            // Same pattern as UN_KNOWS with a different fixed code string.
            return ResultBase.rightReturn(StringUtils.equals("bq001", hopeValStr));
        }
    },
    BLACKLIST(14, "黑名单", "blacklist") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            String hopeValStr = String.valueOf(hopeVal);
            // Same pattern as UN_KNOWS with a different fixed code string.
            return ResultBase.rightReturn(StringUtils.equals("bq002", hopeValStr));
        }
    },
    ALL_DIFFER(15, "完全不同（省）", "ALL_DIFFER") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The location rules require hopeVal to be a LocationCheckBean; any other type makes
            // this cast throw ClassCastException.
            LocationCheckBean bean = (LocationCheckBean) hopeVal;
            // 完全不同
            if (!bean.getProvince().equals(bean.getIpProvince()) && !bean.getProvince().equals(bean.getMobileProvince()) && !bean.getIpProvince().equals(bean.getMobileProvince())) {
                return ResultBase.rightReturn(true);
            }
            return ResultBase.rightReturn(false);
        }
    },
    MOBILE_ADDRESS_DIFFER(16, "手机号归属地和收货地址不同（到省）", "MOBILE_ADDRESS_DIFFER") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            LocationCheckBean bean = (LocationCheckBean) hopeVal;
            // Only the province is compared: an address and a mobile number in the same province
            // but different cities give false.
            if (bean.getProvince().equals(bean.getMobileProvince())) {
                return ResultBase.rightReturn(false);
            }
            return ResultBase.rightReturn(true);
        }
    },
    MOBILE_ADDRESS_DIFFER_CITY(17, "手机号归属地和收货地址不同（到省市）", "MOBILE_ADDRESS_DIFFER_CITY") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            LocationCheckBean bean = (LocationCheckBean) hopeVal;
            // False only when both city and province match; a difference in either one gives true.
            if (bean.getCity().equals(bean.getMobileCity()) && bean.getProvince().equals(bean.getMobileProvince())) {
                return ResultBase.rightReturn(false);
            }
            return ResultBase.rightReturn(true);
        }
    },
    NOT_CONTAIN_CN(12, "不包含中文", "notContainCN") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // A null value becomes the text "null", which has no Chinese characters, so it gives
            // true.
            String hopeValStr = String.valueOf(hopeVal);
            return ResultBase.rightReturn(notContainCN(hopeValStr));
        }

        // Finding a single character in the common CJK ideograph range with find() is enough to
        // return false; it does not need the whole string to match.
        private boolean notContainCN(String str) {
            String regex = "[\\u4e00-\\u9fa5]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            if (m.find()) {
                return false;
            } else {
                return true;
            }
        }
    },

    ADDRESS_INVALID(13, "地址无效", "addressInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The value must parse as an integer; zero or a negative count marks the address
            // invalid. Non-numeric text throws NumberFormatException, which is not caught here.
            return ResultBase.rightReturn(Integer.valueOf(String.valueOf(hopeVal)) <= 0);
        }
    },
    ADDRESS_OUT_OF_RANGE(14, "包含", "addressOutOfRange") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // 未设置规则符合条件
            if (org.apache.commons.lang3.StringUtils.isEmpty(threshold)) {
                return ResultBase.rightReturn(false);
            }
            // Every province and city name is reduced to its first two characters so that forms
            // with and without a suffix compare equal, e.g. "广东省" and "广东" both become "广东".
            LocationCheckBean bean = (LocationCheckBean) hopeVal;
            String orderProvince = bean.getProvince();
            if(orderProvince.length() >= 2){
                orderProvince = orderProvince.substring(0,2);
            }
            String orderCity = bean.getCity();
            if(orderCity.length() >= 2){
                orderCity = orderCity.substring(0,2);
            }
            if(StringUtils.isEmpty(orderProvince) || StringUtils.isEmpty(orderCity)){
                return ResultBase.rightReturn(false);
            }
            Map<String,Set<String>> provinceCityMap = new HashMap<>(16);
            // The threshold has the form "province-city&city,province". For "北京市,广东省-深圳市&广州市" the
            // map becomes {北京: {}, 广东: {深圳, 广州}}.
            String[] provinceAndCities = threshold.split(",");
            for(String provinceCity : provinceAndCities){
                if(StringUtils.isEmpty(provinceCity)){
                    continue;
                }
                String[] provinceCityArray = provinceCity.split("-");
                // substring(0,2) on an entry shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String province = provinceCityArray[0].substring(0,2);
                Set<String> cities = provinceCityArray.length > 1 ? Arrays.stream(provinceCityArray[1].split("&")).map(city->{
                    return city.substring(0,2);
                }).collect(Collectors.toSet()) : new HashSet<>();
                // A province listed twice keeps only the cities of its later entry, because put
                // replaces the earlier set.
                provinceCityMap.put(province,cities);
            }
            // For a province that AddressUtil.isMunicipality accepts, listing the province alone
            // is enough. With the example map, an order in 北京 matches whatever its city is.
            if(AddressUtil.isMunicipality(orderProvince) && provinceCityMap.containsKey(orderProvince)) {
                return ResultBase.rightReturn(true);
            }
            Set<String> cityList = provinceCityMap.get(orderProvince);
            // Other provinces need the city listed as well: an order in 广东/深圳 gives true, one in
            // 广东/佛山 gives false, and a province listed without cities never matches here.
            if(cityList != null && cityList.contains(orderCity)){
                return ResultBase.rightReturn(true);
            }
            return ResultBase.rightReturn(false);
        }
    },
    ID_CARD_AGE_INVALID(18, "身份证年龄无效", "idCardAgeInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // A missing ID number counts as invalid, so the rule fires.
            if (Objects.isNull(hopeVal)) {
                return ResultBase.rightReturn(true);
            }

            String idCard = String.valueOf(hopeVal);
            // A 15-digit number is let through with false and is not checked further; anything
            // else that is not 17 digits plus a digit or X gives true.
            if (idCard.matches("^\\d{15}$")) {
                return ResultBase.rightReturn(false);
            } else if (!idCard.matches("^\\d{17}[0-9Xx]$")) {
                return ResultBase.rightReturn(true);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    // Characters 6 to 13 of an 18-character number are read as the yyyyMMdd birth
                    // date.
                    Date birthDate = sdf.parse(idCard.substring(6, 14));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.YEAR, -18);
                    calendar.getTime();
                    // The cutoff is the current time minus 18 years. A birth date after the cutoff
                    // means the holder is under 18, and the result is true. A date that fails to
                    // parse gives false.
                    return ResultBase.rightReturn(birthDate.compareTo(calendar.getTime()) > 0);
                } catch (ParseException e) {
                    return ResultBase.rightReturn(false);
                }
            }
        }
    },

    ID_CARD_FORMAT_INVALID(19, "身份证格式无效", "idCardFormatInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if (Objects.isNull(hopeVal)) {
                return ResultBase.rightReturn(true);
            }

            String idCard = String.valueOf(hopeVal);
            // Unlike the other ID-card rules, a 15-digit number fails the pattern and is reported
            // invalid; an 18-character number must also pass IdCardUtil.checkIdCardFormat.
            if (!idCard.matches("^\\d{17}[0-9Xx]$") || !IdCardUtil.checkIdCardFormat(idCard)) {
                return ResultBase.rightReturn(true);
            }

            return ResultBase.rightReturn(false);
        }
    },
    ID_CARD_AREA_INVALID(20, "身份证区号无效", "idCardAreaInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if (Objects.isNull(hopeVal)) {
                return ResultBase.rightReturn(true);
            }

            String idCard = String.valueOf(hopeVal);
            if (idCard.matches("^\\d{15}$")) {
                return ResultBase.rightReturn(false);
            } else if (!idCard.matches("^\\d{17}[0-9Xx]$")) {
                return ResultBase.rightReturn(true);
            } else {
                // The first two digits select a regional code table; an unknown prefix gives true.
                AreaCodeEnum areaCodeEnum = AreaCodeEnum.getByCode(idCard.substring(0, 2));
                if (Objects.isNull(areaCodeEnum)) {
                    return ResultBase.rightReturn(true);
                }
                // The first six digits must exist in that table; true means they do not.
                return ResultBase.rightReturn(!areaCodeEnum.getAreaCodeEnumerable().isExist(idCard.substring(0, 6)));
            }
        }
    },
    ID_CARD_AGE_GREATER_THAN(21, "大于", "idCardAgeGreaterThan") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if (Objects.isNull(hopeVal)) {
                return ResultBase.rightReturn(true);
            }

            String idCard = String.valueOf(hopeVal);
            if (idCard.matches("^\\d{15}$")) {
                return ResultBase.rightReturn(false);
            } else if (!idCard.matches("^\\d{17}[0-9Xx]$")) {
                return ResultBase.rightReturn(true);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date birthDate = sdf.parse(idCard.substring(6, 14));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // The threshold must be an integer number of years; non-numeric text throws
                    // NumberFormatException, which the ParseException catch does not handle.
                    calendar.add(Calendar.YEAR, -Integer.valueOf(threshold));
                    calendar.getTime();
                    // True when the birth date is before now minus N years, i.e. the holder is
                    // older than N. With threshold "60", someone born 61 years ago gives true.
                    return ResultBase.rightReturn(birthDate.compareTo(calendar.getTime()) < 0 );
                } catch (ParseException e) {
                    return ResultBase.rightReturn(false);
                }
            }
        }
    },
    ID_CARD_AGE_LESS_THAN(22, "小于", "idCardAgeLessThan") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if (Objects.isNull(hopeVal)) {
                return ResultBase.rightReturn(true);
            }
            String idCard = String.valueOf(hopeVal);
            if (idCard.matches("^\\d{15}$")) {
                return ResultBase.rightReturn(false);
            } else if (!idCard.matches("^\\d{17}[0-9Xx]$")) {
                return ResultBase.rightReturn(true);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date birthDate = sdf.parse(idCard.substring(6, 14));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.YEAR, -Integer.valueOf(threshold));
                    calendar.getTime();
                    // The same cutoff with the comparison reversed: a birth date after now minus N
                    // years means the holder is younger than N. A 15-digit number again gives
                    // false.
                    return ResultBase.rightReturn(birthDate.compareTo(calendar.getTime()) > 0 );
                } catch (ParseException e) {
                    return ResultBase.rightReturn(false);
                }
            }
        }
    },
    NOT_ONLY_CN(23, "非纯中文", "notOnlyCN") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            String hopeValStr = String.valueOf(hopeVal);
            return ResultBase.rightReturn(!isFullChinese(hopeValStr));
        }

        private boolean isFullChinese(String str) {
            String reg = "[\\u4e00-\\u9fa5]+";
            // matches() needs the whole string to be one or more such characters, so an empty
            // string or any letter, digit or space makes the rule return true.
            return str.matches(reg);
        }
    },
    ID_NAME_INVALID(24, "身份证名字不匹配", "idNameInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            //默认放行
            return ResultBase.rightReturn(true);
        }
    },
    MOBILE_QUALIFICATION_INVALID(25, "手机号无效", "mobileQualificationInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            //默认放行
            return ResultBase.rightReturn(true);
        }
    },

    ZUOYEBANG_OVERSOLD(26, "超出作业帮商品库存", "zuoyebangOversold") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            //默认放行
            return ResultBase.rightReturn(true);
        }
    },

    CUSTOM_CONFIG_ERROR(27, "自定义配置请求异常", "customConfigError") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            //默认放行
            return ResultBase.rightReturn(true);
        }
    },

    HIT_UNICOM_CARD_RISK_CONTROL(27, "风控校验不通过", "hitUnicomCardRiskControl") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            //默认放行
            return ResultBase.rightReturn(true);
        }
    },

    ADDRESS_REGION_REPEAT(28, "重复填写地区", "addressRegionRepeat") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // The threshold must be "province&city&district" with at least three parts; fewer
            // parts throw ArrayIndexOutOfBoundsException below.
            String[] province_city_distract = threshold.split("&");
            // The character class strips the characters 省, 市 and 区 from the address before it is
            // compared.
            String address = String.valueOf(hopeVal).replaceAll("[省|市|区]", "");

            Set<String> mapping = new HashSet<>();
            mapping.add(province_city_distract[0]);
            mapping.add(province_city_distract[1]);
            mapping.add(province_city_distract[2]);
            mapping.add(province_city_distract[0] + province_city_distract[1]);
            mapping.add(province_city_distract[0] + province_city_distract[2]);
            mapping.add(province_city_distract[1] + province_city_distract[2]);
            // The set holds each part alone, the three in-order pairs and all three joined. With
            // threshold "广东&深圳&南山", the address "广东省深圳市" becomes "广东深圳", which is in the set, so
            // the rule fires.
            mapping.add(province_city_distract[0] + province_city_distract[1] + province_city_distract[2]);
            if (mapping.contains(address)) {
                return ResultBase.rightReturn(true);
            }
            return ResultBase.rightReturn(false);
        }
    },

    PHONE_SEGMENT_INVALID(29, "手机号号段无效", "phoneSegmentInvalid") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if(StringUtils.isBlank(threshold) || hopeVal == null){
                return ResultBase.rightReturn(false);
            }
            // The threshold lists comma-separated prefixes: "170,171" and the value "17012345678"
            // give true.
            return ResultBase.rightReturn(StringUtils.startsWithAny(hopeVal.toString(),threshold.split(",")));
        }
    },

    CHUANG_LAN_PHONE_EPYPTY(30, "空号", "clEmpty") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            // A blank threshold disables the rule; otherwise the threshold's content is not used.
            if(StringUtils.isBlank(threshold)){
                return ResultBase.rightReturn(false);
            }
            // The result depends on the order's phone status value in hopeVal.
            return ResultBase.rightReturn(ChuangLanPhoneStatusEnum.isEmpty(String.valueOf(hopeVal)));
        }
    },

    EQUALS_ANY(34, "等于", "equalsAny") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if(StringUtils.isBlank(threshold) || hopeVal == null){
                return ResultBase.rightReturn(false);
            }
            String hopeValStr = String.valueOf(hopeVal);
            String[] thresholdStr = threshold.split(",");

            // Exact match against any comma-separated entry, with no trimming: threshold "1,2"
            // matches value 2, but "1, 2" does not, because the entry is " 2".
            return ResultBase.rightReturn(Arrays.asList(thresholdStr).contains(hopeValStr));
        }
    },
    DUPLICATE_ORDERS(35, "重复订单最小阈值", "duplicate_orders") {
        @Override
        public ResultBase<Boolean> valuteOrderByQuery(String threshold, Object hopeVal) {
            if(StringUtils.isBlank(threshold) || hopeVal == null){
                return ResultBase.rightReturn(false);
            }
            // Once both inputs are present the result is always true; the value is not compared
            // with the threshold.
            return ResultBase.rightReturn(true);
        }
    }
    ;


    /**
     * Numeric rule id used by fromStatus; several constants share one (6, 12, 13, 14, 27).
     */
    int code;

    /**
     * Chinese display label.
     */
    String msg;

    /**
     * String key used by fromVal; every constant has a distinct key.
     */
    String val;

    private static final Logger log = LoggerFactory.getLogger(ShotOrderRuleEnum.class);

    /**
     * Linear scan in declaration order that returns the first match. For a shared code the earlier
     * constant wins: 6 gives EMPTY_THAN, never NOT_EQUALS_THAN, and 12 gives TIME_OUT. An unknown
     * or null code gives null.
     */
    public static ShotOrderRuleEnum fromStatus(Integer code) {
        if (code == null) return null;

        for (ShotOrderRuleEnum shotOrderRuleEnum : ShotOrderRuleEnum.values()) {
            if (shotOrderRuleEnum.getCode() == (code)) {
                return shotOrderRuleEnum;
            }
        }
        return null;
    }

    /**
     * The match is exact and case-sensitive, so "ALL_DIFFER" is found but "all_differ" is not; a
     * blank or unknown key gives null.
     */
    public static ShotOrderRuleEnum fromVal(String val) {
        if (StringUtils.isBlank(val)) return null;

        for (ShotOrderRuleEnum shotOrderRuleEnum : ShotOrderRuleEnum.values()) {
            if (shotOrderRuleEnum.getVal().equals(val)) {
                return shotOrderRuleEnum;
            }
        }
        return null;
    }


    ShotOrderRuleEnum(int code, String msg, String val) {
        this.code = code;
        this.msg = msg;
        this.val = val;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVal() {
        return val;
    }
}
