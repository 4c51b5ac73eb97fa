package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An XML document: its nodes in order and the options it is written with. */
public class XmlDocument {
    private final List<XmlLeafNode> nodes = new ArrayList<>();
    private final OutputOptions outputOptions = new OutputOptions();

    public XmlDocument append(XmlLeafNode node) {
        nodes.add(node);
        return this;
    }

    public OutputOptions outputOptions() {
        return outputOptions;
    }

    /** The nodes written one after another; with pretty printing on, each on its own line. */
    public String outerXml() {
        StringBuilder accum = new StringBuilder();
        try {
            for (XmlLeafNode node : nodes) {
                if (outputOptions.prettyPrint() && accum.length() > 0) {
                    accum.append('\n');
                }
                node.appendTo(accum, 0, outputOptions);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return accum.toString();
    }

    /** How a document is written. */
    public static class OutputOptions {
        private boolean prettyPrint = true;

        public boolean prettyPrint() {
            return prettyPrint;
        }

        public OutputOptions prettyPrint(boolean prettyPrint) {
            this.prettyPrint = prettyPrint;
            return this;
        }
    }
}
