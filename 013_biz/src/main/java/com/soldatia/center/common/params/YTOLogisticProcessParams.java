/*
 * JAXB and Lombok model of the trace answer. Unmarshalling fills Result with one LogisticDetail
 * per WaybillProcessInfo element, and Lombok supplies the accessors callers read.
 */
package com.soldatia.center.common.params;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * YTO's answer to a trace query: ufinterface/Result/WaybillProcessInfo, one per step.
 */
@Data
@XmlRootElement(name = "ufinterface")
@XmlAccessorType(XmlAccessType.FIELD)
public class YTOLogisticProcessParams {

    @XmlElement(name = "Result")
    private Result result;

    @Data
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Result {

        /**
         * With field access JAXB collects the repeated elements into this list; when none appear
         * it stays null.
         */
        @XmlElement(name = "WaybillProcessInfo")
        private List<LogisticDetail> logisticDetail;

        @Data
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class LogisticDetail {

            @XmlElement(name = "Waybill_No")
            private String waybillNo;

            /**
             * The upload time stays as the element's raw text, with no date parsing here.
             */
            @XmlElement(name = "Upload_Time")
            private String uploadTime;

            @XmlElement(name = "ProcessInfo")
            private String processInfo;
        }
    }
}
