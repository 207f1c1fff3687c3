/*
 * Converts between XML text and JAXB-annotated beans. Each call builds a new JAXBContext for the
 * bean's class, so neither method keeps any state between calls.
 */
package com.soldatia.center.common.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * XML to and from beans bound with JAXB annotations.
 */
public final class JaxbUtil {

    private JaxbUtil() {
    }

    /**
     * Unmarshals the whole string. type.cast throws ClassCastException when the unmarshalled root
     * is not an instance of type.
     */
    public static <T> T converyToJavaBean(String xml, Class<T> type) throws JAXBException {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    public static String convertToXml(Object bean) throws JAXBException {
        Marshaller marshaller = JAXBContext.newInstance(bean.getClass()).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        StringWriter writer = new StringWriter();
        marshaller.marshal(bean, writer);
        return writer.toString();
    }
}
