/*
 * Immutable pairing of a SourceParser with a message string. Two instances are equal only when
 * both parser and message are equal, and hashCode XORs the two hashes, so equal instances always
 * hash alike.
 */
package internal;

public final class ParserMessage {
   public final SourceParser parser;
   public final String message;

   public ParserMessage(SourceParser parser, String message) {
      this.parser = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(parser, "parser");
      this.message = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(message, "message");
   }

   @Override
   public final boolean equals(Object other) {
      boolean sameType = other instanceof ParserMessage;
      boolean result = false;
      if (!sameType) {
         return false;
      } else {
         ParserMessage that = (ParserMessage)other;
         if (this.parser.equals(that.parser) && this.message.equals(that.message)) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.parser.hashCode() ^ this.message.hashCode();
   }
}
