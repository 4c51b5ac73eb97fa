package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message store's rules: what is stored, read, listed as unread and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private final MessageStore store = MessageStore.getInstance(RuntimeEnvironment.getApplication());

    private long insert(int type, boolean isRead) throws Exception {
        return store.insertMessage(new JSONObject().put("title", "T").put("message", "M").put("type", type).put("isRead", isRead));
    }

    @Test
    public void storedMessageComesBackWithItsRowId() throws Exception {
        long id = insert(4, false);

        JSONObject message = store.getMessage(id);
        assertEquals(id, message.getLong("db_id"));
        assertEquals("T", message.getString("title"));
        assertFalse(message.getBoolean("isRead"));
        assertNull(store.getMessage(id + 100));
    }

    @Test
    public void unreadListLeavesOutReadMessagesAndType1() throws Exception {
        long unread = insert(4, false);
        long read = insert(4, false);
        insert(1, false);
        store.markAsRead(read);

        assertEquals(Arrays.asList(unread), store.getUnreadIds());
    }

    @Test
    public void deleteReportsWhetherARowWent() throws Exception {
        long id = insert(3, false);

        assertFalse(store.deleteMessage(-1));
        assertTrue(store.deleteMessage(id));
        assertFalse(store.deleteMessage(id));
        assertTrue(store.getAllMessages().isEmpty());
    }

    @Test
    public void settingIsReplacedNotRepeated() {
        store.saveValue("hasMessagesBacklog", "true");
        store.saveValue("hasMessagesBacklog", "false");

        assertEquals("false", store.getValue("hasMessagesBacklog"));
        assertNull(store.getValue("missing"));
    }
}
