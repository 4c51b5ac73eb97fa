package o;

/** One decoded code: its text and format. */
public class ScanResult {
    public String text;
    public CodeFormat format;

    public ScanResult(String text, CodeFormat format) {
        this.text = text;
        this.format = format;
    }
}
