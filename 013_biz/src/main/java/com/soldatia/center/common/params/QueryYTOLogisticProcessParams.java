/*
 * JAXB model of the trace request: one waybill number nested in Result and WaybillCode under the
 * ufinterface root. With field access JAXB writes the private fields themselves under their
 * XmlElement names, so no getters are needed.
 */
package com.soldatia.center.common.params;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * YTO's trace query: ufinterface/Result/WaybillCode/Number.
 */
@XmlRootElement(name = "ufinterface")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryYTOLogisticProcessParams {

    @XmlElement(name = "Result")
    private Result result;

    /**
     * JAXB needs a no-argument constructor on each of these classes to create instances.
     */
    public QueryYTOLogisticProcessParams() {
    }

    /**
     * Builds the whole request bottom-up, e.g. new QueryYTOLogisticProcessParams(new Result(new
     * WaybillCode(number))).
     */
    public QueryYTOLogisticProcessParams(Result result) {
        this.result = result;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Result {

        @XmlElement(name = "WaybillCode")
        private WaybillCode waybillCode;

        public Result() {
        }

        public Result(WaybillCode waybillCode) {
            this.waybillCode = waybillCode;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        public static class WaybillCode {

            @XmlElement(name = "Number")
            private String number;

            public WaybillCode() {
            }

            public WaybillCode(String number) {
                this.number = number;
            }
        }
    }
}
