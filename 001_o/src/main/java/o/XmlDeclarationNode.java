/*
 * An XML declaration node whose content is kept in value. When written out, appendOpenTag emits
 * the opening marker, the content, the remaining attributes and a matching closing marker, while
 * appendCloseTag emits nothing.
 */
package o;

import java.io.IOException;

public final class XmlDeclarationNode extends XmlLeafNode {
    private final boolean bang;


    @Override
    public final Object clone() {
        return (XmlDeclarationNode) super.copyNode();
    }

    /**
     * Create a new XML declaration
     *
     * @param data the declaration's content
     * @param bang if {@code true} the declaration is written as {@code <!...!>}, otherwise as {@code <?...?>}
     */
    public XmlDeclarationNode(String data, boolean bang) {
        // Null data is rejected here, before value or bang are set.
        if (data == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        value = data;
        this.bang = bang;
    }

    @Override
    public final String nodeName() {
        return "#declaration";
    }

    @Override
    final void appendCloseTag(Appendable accum, int depth, XmlDocument.OutputOptions out) {
        // no op
    }

    @Override
    final void appendOpenTag(Appendable accum, int depth, XmlDocument.OutputOptions out) throws IOException {
        // The content is read back as the attribute named by nodeName, "#declaration", straight
        // after "<!" or "<?".
        accum.append("<").append(bang ? "!" : "?").append(attr(nodeName()));
        for (XmlAttribute attribute : attributes()) {
            // Skips the "#declaration" entry, which was already written after the opening marker,
            // so it is never written twice.
            if (!(attribute.key.equals("#declaration"))) {
                accum.append(' ');
                attribute.appendTo(accum, out);
            }
        }
        // Ends with the same marker it opened with; for data "xml" and bang false, the output is
        // "<?xml" followed by any attributes and then "?>".
        accum.append(bang ? "!" : "?").append(">");
    }

    @Override
    public final String toString() {
        return outerXml();
    }
}
