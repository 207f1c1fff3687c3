/*
 * Builds flat XML messages from maps and reads them back. mapToXml writes each non-null value as a
 * child element of <xml>, and xmlToMap collects the root's child elements by name.
 */
package com.soldatia.center.api.util;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Flat XML messages (&lt;xml&gt;&lt;k&gt;v&lt;/k&gt;...&lt;/xml&gt;) to and from maps.
 */
public final class XmlTranformUtil {

    private XmlTranformUtil() {
    }

    public static String mapToXml(Map<String, String> dataMap) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : dataMap.entrySet()) {
            if (e.getValue() != null) {
                // Only the value is escaped. An entry whose value is null is left out, so reading
                // the result back gives only the other entries.
                sb.append('<').append(e.getKey()).append('>').append(StringEscapeUtils.escapeXml10(e.getValue()))
                        .append("</").append(e.getKey()).append('>');
            }
        }
        return sb.append("</xml>").toString();
    }

    /** The child elements of the root with their text. */
    public static Map<String, String> xmlToMap(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Parsing throws when the text carries a DOCTYPE declaration, so no DTD or entity
        // declarations are ever read.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        NodeList nodes = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getDocumentElement().getChildNodes();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Whitespace and other non-element nodes under the root are skipped. A nested element
            // yields all its descendant text joined together, and a repeated name keeps its last
            // value.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }
}
