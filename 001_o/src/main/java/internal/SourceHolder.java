/*
 * Holds a single DataSource, checked through NullChecks on construction.
 */
package internal;

@ApiMarker
public final class SourceHolder {
   public final DataSource source;

   public SourceHolder(DataSource source) {
      NullChecks.checkParameter(source, "source");
      this.source = source;
   }
}
