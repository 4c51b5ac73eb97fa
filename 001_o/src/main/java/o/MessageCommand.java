package o;

/** A message sent by the server, as the message dialogs show it. */
public class MessageCommand {
    public int type;
    public long id;
    public String title;
    public String message;
    /** Base64 image data. */
    public String image;
}
