// Stand-in for the app engine's app description: feature values from the app's config.xml,
// <feature name="..."><param name="..." value="..."/></feature>.
package com.uzmap.pkg.uzcore.uzmodule;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class AppInfo {
    private final Element config;

    public AppInfo(InputStream configXml) throws Exception {
        config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configXml).getDocumentElement();
    }

    /** The param's value in the named feature, or null when either is absent. */
    public String getFeatureValue(String feature, String param) {
        NodeList features = config.getElementsByTagName("feature");
        for (int i = 0; i < features.getLength(); i++) {
            Element f = (Element) features.item(i);
            if (!feature.equals(f.getAttribute("name"))) {
                continue;
            }
            NodeList params = f.getElementsByTagName("param");
            for (int j = 0; j < params.getLength(); j++) {
                Element p = (Element) params.item(j);
                if (param.equals(p.getAttribute("name"))) {
                    return p.getAttribute("value");
                }
            }
        }
        return null;
    }
}
