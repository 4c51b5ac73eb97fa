package report;

import o.StringValue;

/** One option of a report list (an aspect ratio, a picture mode ...): its name. */
public class OptionItem extends StringValue {
    public OptionItem(String name) {
        super(name);
    }
}
