package o;

/** The activity hosting MessagesFragment: reloads the message list when a message arrives. */
public interface MessagesHost {

    void refreshMessages();
}
