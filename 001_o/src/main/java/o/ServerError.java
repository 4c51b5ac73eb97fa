/*
 * Parses a Java class file held fully in memory. The stream constructor indexes the constant pool,
 * recording where each entry starts and how long the longest UTF-8 entry is, and marks where the
 * pool ends. accept then walks from that end past the interfaces and fields to each method and
 * passes its access flags, name and descriptor to a MemberVisitor. When the visitor returns a
 * record and the method has a Code attribute, it appends the LocalVariableTable names whose slots
 * fall in the record's range. readUtf8 decodes pool strings on demand and caches them; an animator
 * helper and a listener interface sit alongside.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ServerError {
  /**
   * Entire class file bytes; every offset used below indexes into this array.
   */
  private byte[] data;

  /**
   * Position just after the constant pool, where the class access flags begin.
   */
  private int endOffset;

  /**
   * For each pool index, the position just after that entry's tag byte; index 0 and the second
   * slot of long and double entries stay 0.
   */
  private int[] offsets;

  /**
   * Decoded UTF-8 constants cached by pool index, filled lazily by readUtf8.
   */
  private String[] strings;

  /**
   * Longest UTF-8 entry in bytes, including its three header bytes; each byte yields at most one
   * char, so a char buffer of this size fits any decoded string.
   */
  private int maxLength;

  // Reads a class file and indexes its constant pool.
  public ServerError(InputStream inputStream) throws IOException
  {
    // Copies the whole stream into memory, ignoring zero-length reads, and closes the stream once
    // it reaches the end.
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte['Ѐ'];
    for (;;)
    {
      int count = inputStream.read(buffer);
      if (count == -1) {
        break;
      }
      if (count > 0) {
        output.write(buffer, 0, count);
      }
    }
    inputStream.close();
    data = output.toByteArray();
    // The pool count is the big-endian unsigned short at bytes 8 and 9, after the magic number and
    // version; valid indices run from 1 to count minus one.
    int constantCount = ((this.data[8] & 0xFF) << 8 | this.data[9] & 0xFF) & 0xFFFF;
    this.offsets = new int[constantCount];
    this.strings = new String[constantCount];
    // Pool entries start at byte 10, and each entry's size follows from its tag.
    int offset = 10;
    int longest = 0;
    int index = 1;
    while (index < constantCount)
    {
      this.offsets[index] = offset + 1;
      int tag = this.data[offset];
      // Class and String entries hold the tag plus a two-byte index.
      if ((tag == 7) || (tag == 8)) {
        offset += 3;
      }
      else if (tag == 1)
      {
        // A UTF-8 entry holds the tag, a two-byte length and then that many bytes; a length of 5
        // advances the offset by 8.
        int size = ((this.data[(offset + 1)] & 0xFF) << 8 | this.data[(offset + 2)] & 0xFF) + 3;
        offset += size;
        if (size > longest) {
          longest = size;
        }
      }
      else if (tag == 15)
      {
        // A MethodHandle entry holds the tag, a one-byte kind and a two-byte index.
        offset += 4;
      }
      else if ((tag == 5) || (tag == 6))
      {
        // long and double entries take two slots
        index += 1;
        offset += 9;
      }
      else if (tag == 18)
      {
        // An InvokeDynamic entry holds the tag plus two two-byte indices.
        offset += 5;
      }
      else
      {
        switch (tag)
        {
        // Any other tag, such as MethodType, is taken as the tag plus a two-byte index.
        default: 
          offset += 3;
          break;
        // Integer and Float entries hold the tag plus four bytes.
        case 3: 
        case 4: 
          offset += 5;
          break;
        // Field, method and interface-method references and NameAndType entries hold the tag plus
        // two indices.
        case 9: 
        case 10: 
        case 11: 
        case 12: 
          offset += 5;
        }
      }
      index += 1;
    }
    this.maxLength = longest;
    endOffset = offset;
  }
  
  /**
   * Reads a big-endian signed 32-bit value; the code uses it for attribute and code lengths.
   */
  private int readInt(int offset)
  {
    byte[] bytes = data;
    return (bytes[offset] & 0xFF) << 24 | (bytes[(offset + 1)] & 0xFF) << 16 | (bytes[(offset + 2)] & 0xFF) << 8 | bytes[(offset + 3)] & 0xFF;
  }
  
  // Decodes the modified UTF-8 constant referenced at the given offset and caches it.
  private String readUtf8(int offset, char[] buffer)
  {
    // The bytes at offset hold a two-byte pool index, not the string itself, and a repeat lookup
    // of the same index returns the cached string.
    int index = (this.data[offset] & 0xFF) << 8 | this.data[(offset + 1)] & 0xFF;
    String str = this.strings[index];
    if (str != null) {
      return str;
    }
    // offsets points past the tag, so the length sits at position minus 2 and the text starts at
    // position.
    int position = this.offsets[index] + 2;
    byte[] bytes = this.data;
    int length = (bytes[(position - 2)] & 0xFF) << 8 | bytes[(position - 1)] & 0xFF;
    int end = position + length;
    int charCount = 0;
    // state counts the continuation bytes still expected: 2 after a three-byte lead byte, and 1
    // after a two-byte lead or a middle byte; each continuation byte adds its low six bits.
    int state = 0;
    char current = '\0';
    for (; position < end; position++)
    {
      byte value = bytes[position];
      if (state == 1)
      {
        buffer[charCount] = ((char)(value & 0x3F | current << 6));
        charCount++;
        state = 0;
      }
      else if (state == 2)
      {
        current = (char)(value & 0x3F | current << 6);
        state = 1;
      }
      else if (state == 0)
      {
        int unsigned = value & 0xFF;
        if (unsigned < 128)
        {
          buffer[charCount] = ((char)unsigned);
          charCount++;
        }
        else if ((unsigned >= 224) || (unsigned <= 191))
        {
          current = (char)(unsigned & 0xF);
          state = 2;
        }
        else
        {
          current = (char)(unsigned & 0x1F);
          state = 1;
        }
      }
    }
    // The caller's buffer must hold at least maxLength chars; it is reused across calls and copied
    // into the new String.
    return this.strings[index] = new String(buffer, 0, charCount);
  }

  public final void accept(MemberVisitor visitor)
  {
    char[] buffer = new char[maxLength];
    int start = endOffset;
    // After the pool come the access flags, this_class and super_class, two bytes each, so the
    // interface count sits six bytes past endOffset.
    int interfaceCountOffset = start + 6;
    int interfaceCount = (data[interfaceCountOffset] & 0xFF) << 8 | data[(interfaceCountOffset + 1)] & 0xFF;
    int fieldsOffset = start + 8;
    // Each interface entry is a two-byte index, so this loop only skips 2 bytes per interface.
    for (int i = 0; i < interfaceCount; i++) {
      fieldsOffset += 2;
    }
    int fieldCount = (data[fieldsOffset] & 0xFF) << 8 | data[(fieldsOffset + 1)] & 0xFF;
    int memberOffset = fieldsOffset + 2;
    // Walks fields, methods and class attributes; the end offset is not used.
    int offset = memberOffset;
    for (; fieldCount > 0; fieldCount--)
    {
      // A field or method header is 8 bytes, with its attribute count in the last two; each
      // attribute is a 2-byte name index, a 4-byte length and that many bytes.
      int attributeCount = (data[(offset + 6)] & 0xFF) << 8 | data[(offset + 7)] & 0xFF;
      offset += 8;
      for (; attributeCount > 0; attributeCount--) {
        offset += readInt(offset + 2) + 6;
      }
    }
    int methodCount = (data[offset] & 0xFF) << 8 | data[(offset + 1)] & 0xFF;
    offset += 2;
    for (; methodCount > 0; methodCount--)
    {
      int attributeCount = (data[(offset + 6)] & 0xFF) << 8 | data[(offset + 7)] & 0xFF;
      offset += 8;
      for (; attributeCount > 0; attributeCount--) {
        offset += readInt(offset + 2) + 6;
      }
    }
    int classAttributeCount = (data[offset] & 0xFF) << 8 | data[(offset + 1)] & 0xFF;
    offset += 2;
    for (; classAttributeCount > 0; classAttributeCount--) {
      offset += readInt(offset + 2) + 6;
    }
    // Skips the fields to reach the methods.
    for (int count = (data[fieldsOffset] & 0xFF) << 8 | data[(fieldsOffset + 1)] & 0xFF; count > 0; count--)
    {
      int attributeCount = (data[(memberOffset + 6)] & 0xFF) << 8 | data[(memberOffset + 7)] & 0xFF;
      memberOffset += 8;
      for (; attributeCount > 0; attributeCount--) {
        memberOffset += readInt(memberOffset + 2) + 6;
      }
    }
    int remainingMethods = (data[memberOffset] & 0xFF) << 8 | data[(memberOffset + 1)] & 0xFF;
    memberOffset += 2;
    for (; remainingMethods > 0; remainingMethods--)
    {
      int access = (data[memberOffset] & 0xFF) << 8 | data[(memberOffset + 1)] & 0xFF;
      // The name and descriptor pool indices sit at header bytes 2 to 3 and 4 to 5.
      String name = readUtf8(memberOffset + 2, buffer);
      String descriptor = readUtf8(memberOffset + 4, buffer);
      int attributeCount = (data[(memberOffset + 6)] & 0xFF) << 8 | data[(memberOffset + 7)] & 0xFF;
      memberOffset += 8;
      int codeOffset = 0;
      for (; attributeCount > 0; attributeCount--)
      {
        String attributeName = readUtf8(memberOffset, buffer);
        int attributeLength = readInt(memberOffset + 2);
        memberOffset += 6;
        // Only the body position of the Code attribute is kept; 0 means the method has none, as
        // with abstract or native methods.
        if (attributeName.equals("Code")) {
          codeOffset = memberOffset;
        }
        memberOffset += attributeLength;
      }
      // The visitor decides for each method whether its locals are scanned; a null result skips
      // the scan.
      com.android.setupwizardlib.R member = visitor.visitMember(access, name, descriptor);
      if ((member != null) && (codeOffset != 0))
      {
        // The Code body starts with max_stack and max_locals, two bytes each, and a 4-byte code
        // length; the bytecode follows, then an exception table of 8-byte entries.
        int codeStart = codeOffset + 8;
        int exceptionTableOffset = codeStart + readInt(codeOffset + 4);
        int exceptionCount = (data[exceptionTableOffset] & 0xFF) << 8 | data[(exceptionTableOffset + 1)] & 0xFF;
        int attributeOffset = exceptionTableOffset + 2;
        for (; exceptionCount > 0; exceptionCount--) {
          attributeOffset += 8;
        }
        int codeAttributeCount = (data[attributeOffset] & 0xFF) << 8 | data[(attributeOffset + 1)] & 0xFF;
        attributeOffset += 2;
        int variableTable = 0;
        int variableTypeTable = 0;
        for (; codeAttributeCount > 0; codeAttributeCount--)
        {
          // Keeps the body positions, past the 6-byte attribute header, of the two local-variable
          // attributes; any other attribute is skipped by its length.
          String attribute = readUtf8(attributeOffset, buffer);
          if (attribute.equals("LocalVariableTable")) {
            variableTable = attributeOffset + 6;
          }
          else if (attribute.equals("LocalVariableTypeTable")) {
            variableTypeTable = attributeOffset + 6;
          }
          attributeOffset += readInt(attributeOffset + 2) + 6;
        }
        if (variableTable != 0)
        {
          if (variableTypeTable != 0)
          {
            int remaining = ((data[variableTypeTable] & 0xFF) << 8 | data[(variableTypeTable + 1)] & 0xFF) * 3;
            variableTypeTable += 2;
            int[] typeEntries = new int[remaining];
            while (remaining > 0)
            {
              remaining--;
              typeEntries[remaining] = variableTypeTable + 6;
              remaining--;
              typeEntries[remaining] = (data[(variableTypeTable + 8)] & 0xFF) << 8 | data[(variableTypeTable + 9)] & 0xFF;
              remaining--;
              typeEntries[remaining] = (data[variableTypeTable] & 0xFF) << 8 | data[(variableTypeTable + 1)] & 0xFF;
              variableTypeTable += 10;
            }
          }
          int variableCount = (data[variableTable] & 0xFF) << 8 | data[(variableTable + 1)] & 0xFF;
          variableTable += 2;
          for (; variableCount > 0; variableCount--)
          {
            // Each LocalVariableTable entry is 10 bytes: start pc, length, name index at +4,
            // descriptor index, and slot at +8.
            int slot = (data[(variableTable + 8)] & 0xFF) << 8 | data[(variableTable + 9)] & 0xFF;
            String variableName = readUtf8(variableTable + 4, buffer);
            int firstSlot = member.IconCompatParcelizer;
            // Only slots in the range from IconCompatParcelizer up to but not including
            // IconCompatParcelizer + read are taken, in table order; with values 1 and 2, slots 1
            // and 2 qualify, and a slot listed twice is appended twice.
            if ((slot >= firstSlot) && (slot < firstSlot + member.read))
            {
              // The flag is set once any taken name differs from "arg" followed by the current
              // RemoteActionCompatParcelizer value, which rises by one for each name taken.
              if (!variableName.equals(new StringBuilder("arg").append(member.RemoteActionCompatParcelizer).toString())) {
                member.MediaBrowserCompat$CustomActionResultReceiver = true;
              }
              member.write.append(',').append(variableName);
              member.RemoteActionCompatParcelizer += 1;
            }
            variableTable += 10;
          }
        }
      }
    }
  }

  /**
   * Leaves data and the tables null, so accept needs an instance built by the stream constructor.
   */
  public ServerError() {}
  
  /**
   * Inserts at index 0 of the caller's list a 0-to-0 ValueAnimator lasting the largest start delay
   * plus duration, then plays all the animators together; animators with delay and duration of 100
   * and 200, and 0 and 250, give 300, and an empty list gives 0.
   */
  public static void addLongestDelayAnimator(AnimatorSet animatorSet, List<Animator> animators)
  {
    int size = animators.size();
    long l = 0L;
    int i = 0;
    while (i < size)
    {
      Animator animator = animators.get(i);
      l = Math.max(l, animator.getStartDelay() + animator.getDuration());
      i += 1;
    }
    animators.add(0, ValueAnimator.ofInt(new int[] { 0, 0 }).setDuration(l));
    animatorSet.playTogether(animators);
  }
  
  /**
   * Callback pair for pausing and resuming an Animator.
   */
  abstract interface PauseResumeListener
  {
    public abstract void onAnimationPause(Animator animator);
    
    public abstract void onAnimationResume(Animator animator);
  }
}
