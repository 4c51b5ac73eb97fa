package report;

import o.JsonObjectNode;

/** Base of a report object: its entries, written as one JSON object. */
public abstract class BaseReport extends JsonObjectNode {
}
