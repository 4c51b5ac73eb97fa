package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An XML node without children. Its value is the node's text, kept under the node's own name,
 * until a second attribute is set; then it is the list of attributes.
 */
public abstract class XmlLeafNode implements Cloneable {
    Object value;

    public abstract String nodeName();

    abstract void appendOpenTag(Appendable accum, int depth, XmlDocument.OutputOptions out) throws IOException;

    abstract void appendCloseTag(Appendable accum, int depth, XmlDocument.OutputOptions out) throws IOException;

    /** The attribute's value, or "" when the node has no such attribute. */
    public String attr(String key) {
        if (!(value instanceof List)) {
            return key.equals(nodeName()) && value != null ? (String) value : "";
        }
        for (XmlAttribute attribute : attributes()) {
            if (attribute.key.equals(key)) {
                return attribute.getValue();
            }
        }
        return "";
    }

    public XmlLeafNode attr(String key, String attributeValue) {
        if (!(value instanceof List) && key.equals(nodeName())) {
            value = attributeValue;
            return this;
        }
        List<XmlAttribute> attributes = attributes();
        for (XmlAttribute attribute : attributes) {
            if (attribute.key.equals(key)) {
                attribute.value = attributeValue;
                return this;
            }
        }
        attributes.add(new XmlAttribute(key, attributeValue));
        return this;
    }

    /** The node's attributes; the text becomes the first of them, named like the node. */
    @SuppressWarnings("unchecked")
    public List<XmlAttribute> attributes() {
        if (!(value instanceof List)) {
            List<XmlAttribute> attributes = new ArrayList<>();
            if (value != null) {
                attributes.add(new XmlAttribute(nodeName(), (String) value));
            }
            value = attributes;
        }
        return (List<XmlAttribute>) value;
    }

    /** A copy whose attributes can change without changing this node's. */
    protected XmlLeafNode copyNode() {
        try {
            XmlLeafNode copy = (XmlLeafNode) super.clone();
            if (value instanceof List) {
                List<XmlAttribute> attributes = new ArrayList<>();
                for (XmlAttribute attribute : attributes()) {
                    attributes.add(new XmlAttribute(attribute.key, attribute.value));
                }
                copy.value = attributes;
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    final void appendTo(Appendable accum, int depth, XmlDocument.OutputOptions out) throws IOException {
        appendOpenTag(accum, depth, out);
        appendCloseTag(accum, depth, out);
    }

    public String outerXml() {
        return new XmlDocument().append(this).outerXml();
    }
}
