/* Stand-in for ksoap2-android: a SOAP 1.1 envelope that writes its request body and reads the reply body. */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** 请求体(SoapObject) */
	public Object bodyOut;
	/** 应答体的第一个元素(方法名Response), 或 Fault */
	protected Element bodyIn;

	public SoapEnvelope(int version) {
	}

	/** 写出整个请求信封 */
	public String write() {
		SoapObject req = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header/><v:Body>");
		sb.append("<n0:").append(req.getName()).append(" xmlns:n0=\"").append(escape(req.getNamespace())).append("\">");
		for (Map.Entry<String, Object> p : req.getProperties().entrySet()) {
			sb.append('<').append(p.getKey()).append('>').append(escape(String.valueOf(p.getValue())))
					.append("</").append(p.getKey()).append('>');
		}
		sb.append("</n0:").append(req.getName()).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	/** 读入应答信封, 取 Body 下的第一个元素 */
	public void parse(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element body = (Element) f.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
			bodyIn = body == null ? null : firstElement(body);
		} catch (Exception e) {
			throw new IOException("bad SOAP reply: " + e.getMessage(), e);
		}
	}

	protected static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return (Element) n;
		}
		return null;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
