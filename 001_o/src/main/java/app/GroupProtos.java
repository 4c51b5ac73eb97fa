/*
 * Defines three lite protocol-buffer message classes, Item, Group and TextPair, in the form
 * LiteMessage expects. Each has private fields with a presence bit field, public getters, private
 * setters reached only through a nested Builder, and a dynamicMethod switch the base class calls
 * for new instances, builders, schema info and parsers. Each class registers a default instance in
 * a static block, and Group holds Item, TextPair and other message types in lists. Builders edit
 * their backing instance in place, copying it first when it has already been built.
 */
package app;

import java.util.Collections;
import java.util.List;

public final class GroupProtos {

  public static final class Item extends
          LiteMessage<Item, Item.Builder> {
    private Item() {
      name_ = "";
    }
    /**
     * Presence bits for Item's fields: setName sets bit 0x1 and hasLevel reads bit 0x8.
     */
    private int bitField;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(
            String value) {
      // Calling getClass makes a null value fail here with NullPointerException before any field
      // or bit changes.
      value.getClass();
      bitField |= 0x00000001;
      name_ = value;
    }

    private boolean enabled_;
    public boolean isEnabled() {
      return enabled_;
    }

    private boolean locked_;
    public boolean isLocked() {
      return locked_;
    }

    private int level_;
    public boolean hasLevel() {
      return ((bitField & 0x00000008) != 0);
    }
    public int getLevel() {
      return level_;
    }

    public static final class Builder extends
            LiteMessage.BaseBuilder<
                    GroupProtos.Item, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public String getName() {
        return instance.getName();
      }
      public Builder setName(
              String value) {
        // detach from an already built message before changing it
        if (isBuilt) {
          copyOnWriteInternal();
          // Clearing the flag after the copy means later setters on this builder edit the copy in
          // place instead of copying again.
          isBuilt = false;
        }
        instance.setName(value);
        return this;
      }

      public boolean isEnabled() {
        return instance.isEnabled();
      }

      public boolean isLocked() {
        return instance.isLocked();
      }

      public boolean hasLevel() {
        return instance.hasLevel();
      }
      public int getLevel() {
        return instance.getLevel();
      }
    }
    /**
     * The base class calls this with a 1-based method number that INDICES maps to a case: 1 a new
     * message, 2 a new builder, 3 schema info, 4 the default instance, 5 the shared parser, 6 and
     * 7 fixed constants. Any other mapped index throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
      // the mapped index selects the requested message operation
      switch (MethodSwitchMap.INDICES[method - 1]) {
        case 1: {
          return new GroupProtos.Item();
        }
        case 2: {
          return new GroupProtos.Item.Builder();
        }
        case 3: {
          // A new schema info object is built from the default instance and this array on every
          // call to this case.
          Object[] objects = new Object[] {
                  "",
                  "",
                  "",
                  "",
                  "",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: {
          return DEFAULT_INSTANCE;
        }
        case 5: {
          // Double-checked locking: the unlocked volatile read skips the lock once PARSER is set,
          // and the second read inside the lock stops two threads from each creating a parser.
          MessageParser<Item> parser = PARSER;
          if (parser == null) {
            synchronized (GroupProtos.Item.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: {
          return (byte) 1;
        }
        case 7: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Created and registered with LiteMessage when the class initializes, so the base class can
     * find Item's default instance by its class.
     */
    private static final GroupProtos.Item DEFAULT_INSTANCE;
    static {
      GroupProtos.Item defaultInstance = new GroupProtos.Item();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefaultInstance(
              Item.class, defaultInstance);
    }

    /**
     * Created lazily by case 5 of dynamicMethod; volatile so the unlocked read sees a fully
     * constructed parser.
     */
    private static volatile MessageParser<Item> PARSER;
  }

  public static final class Group extends
          LiteMessage<Group, Group.Builder> {
    /**
     * Strings start empty and every list starts as an empty proto list, which setItems copies
     * before writing when it is not modifiable.
     */
    private Group() {
      label_ = "";
      rules_ = emptyProtoList();
      items_ = emptyProtoList();
      entries_ = emptyProtoList();
      tag_ = "";
      extras_ = emptyProtoList();
    }
    /**
     * Presence bits: 0x1 marks the timestamp and 0x2 the label, as read by hasTimestamp and
     * hasLabel.
     */
    private int bitField;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField & 0x00000001) != 0);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private String label_;
    public boolean hasLabel() {
      return ((bitField & 0x00000002) != 0);
    }
    public String getLabel() {
      return label_;
    }

    private ProtoArrayList<GroupProtos.TextPair> rules_;
    public List<GroupProtos.TextPair> getRulesList() {
      return rules_;
    }

    private ProtoArrayList<Item> items_;
    public int getItemsCount() {
      return items_.size();
    }
    public GroupProtos.Item getItems(int index) {
      return items_.get(index);
    }
    private void setItems(
            int index, Item value) {
      // A null value fails here with NullPointerException; an unmodifiable list is replaced by a
      // mutable copy before the element at index is overwritten.
      value.getClass();
      if (!items_.isModifiable()) {
        items_ = LiteMessage.mutableCopy(items_);
      }
      items_.set(index, value);
    }

    private ProtoArrayList<EntryProtos.Entry> entries_;
    public List<EntryProtos.Entry> getEntriesList() {
      return entries_;
    }
    private void clearEntries() {
      entries_ = emptyProtoList();
    }

    private boolean isActive_;
    public boolean isActive() {
      return isActive_;
    }

    private String tag_;
    private int code_;

    /**
     * Obtains the builder through the default instance's createBuilder and casts it to
     * Group.Builder.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private ProtoArrayList<ExtraProtos.Extra> extras_;

    public static final class Builder extends
            LiteMessage.BaseBuilder<
                    GroupProtos.Group, Builder> {


      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public int getItemsCount() {
        return instance.getItemsCount();
      }
      public GroupProtos.Item getItems(int index) {
        return instance.getItems(index);
      }
      public Builder setItems(
              int index, GroupProtos.Item.Builder value) {
        // detach from an already built message before changing it
        if (isBuilt) {
          copyOnWriteInternal();
          isBuilt = false;
        }
        // The item builder is built first, so the list stores an Item message rather than the
        // builder itself.
        instance.setItems(index, (GroupProtos.Item) value.build());
        return this;
      }


      public List<EntryProtos.Entry> getEntriesList() {
        // Wrapped in an unmodifiable view so callers cannot change the builder's message through
        // the returned list.
        return Collections.unmodifiableList(
                instance.getEntriesList());
      }
      public Builder clearEntries() {
        // detach from an already built message before changing it
        if (isBuilt) {
          copyOnWriteInternal();
          isBuilt = false;
        }
        // Swaps in an empty proto list instead of clearing the current one, so a list object
        // already handed out by getEntriesList is left as it was.
        instance.clearEntries();
        return this;
      }
    }
    /**
     * Same dispatch as Item's; here the schema objects also list the TextPair, Item, Entry and
     * Extra classes, the element types of Group's four lists.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
      // the mapped index selects the requested message operation
      switch (MethodSwitchMap.INDICES[method - 1]) {
        case 1: {
          return new GroupProtos.Group();
        }
        case 2: {
          return new GroupProtos.Group.Builder();
        }
        case 3: {
          Object[] objects = new Object[] {
                  "",
                  "",
                  "",
                  "",
                  "",
                  TextPair.class,
                  "",
                  Item.class,
                  "",
                  EntryProtos.Entry.class,
                  "",
                  "",
                  "",
                  ExtraProtos.Extra.class,
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: {
          return DEFAULT_INSTANCE;
        }
        case 5: {
          // Same double-checked lazy creation as in Item, locked on Group.class.
          MessageParser<Group> parser = PARSER;
          if (parser == null) {
            synchronized (Group.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: {
          return (byte) 1;
        }
        case 7: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final GroupProtos.Group DEFAULT_INSTANCE;
    static {
      // Registers Group's default instance, the same object that getDefaultInstance returns and
      // newBuilder builds from.
      GroupProtos.Group defaultInstance = new GroupProtos.Group();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefaultInstance(
              Group.class, defaultInstance);
    }

    public static GroupProtos.Group getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile MessageParser<Group> PARSER;

  }

  public static final class TextPair extends
          LiteMessage<TextPair, TextPair.Builder> {
    /**
     * Both strings start empty; neither this class nor its builder has a setter.
     */
    private TextPair() {
      primary_ = "";
      secondary_ = "";
    }
    private int bitField;
    private String primary_;
    public String getPrimary() {
      return primary_;
    }

    private String secondary_;
    public String getSecondary() {
      return secondary_;
    }

    public static final class Builder extends
            LiteMessage.BaseBuilder<
                    TextPair, Builder> {


      private Builder() {
        // getDefaultInstance returns the same DEFAULT_INSTANCE that the other builders pass in
        // directly.
        super(getDefaultInstance());
      }

    }
    /**
     * Same dispatch as Item's, for TextPair.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
      // the mapped index selects the requested message operation
      switch (MethodSwitchMap.INDICES[method - 1]) {
        case 1: {
          return new TextPair();
        }
        case 2: {
          return new Builder();
        }
        case 3: {
          Object[] objects = new Object[] {
                  "",
                  "",
                  "",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: {
          return DEFAULT_INSTANCE;
        }
        case 5: {
          // Double-checked lazy parser creation, locked on TextPair.class.
          MessageParser<TextPair> parser = PARSER;
          if (parser == null) {
            synchronized (TextPair.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: {
          return (byte) 1;
        }
        case 7: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final TextPair DEFAULT_INSTANCE;
    static {
      // Created and registered with LiteMessage when the class initializes.
      TextPair defaultInstance = new TextPair();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefaultInstance(
              TextPair.class, defaultInstance);
    }

    /**
     * Package-private accessor that the builder's constructor uses.
     */
    static GroupProtos.TextPair getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile MessageParser<TextPair> PARSER;

  }
}
