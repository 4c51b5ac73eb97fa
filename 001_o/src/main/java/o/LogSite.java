/*
 * Describes where a log call came from by class, method, line and an optional file name, and
 * provides one shared placeholder for when that is not known; toString builds a readable summary
 * from the four accessors.
 */
package o;

import com.google.errorprone.annotations.CheckReturnValue;

@CheckReturnValue
public abstract class LogSite implements LogSiteKeys.Key
{
    public static final LogSite UNKNOWN;
    
    public abstract String getClassName();
    
    public abstract int getLine();
    
    public abstract String getFileName();
    
    public abstract String getMethodName();
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(this.getClassName());
        sb.append(", method=");
        sb.append(this.getMethodName());
        sb.append(", line=");
        sb.append(this.getLine());
        // The file part is left out when getFileName returns null, as it always does for UNKNOWN.
        if (this.getFileName() != null) {
            sb.append(", file=");
            sb.append(this.getFileName());
        }
        sb.append(" }");
        return sb.toString();
    }
    
    static {
        // A single anonymous instance with fixed placeholder values, whose toString prints line=0
        // and no file.
        UNKNOWN = new LogSite() {
            @Override
            public final int getLine() {
                return 0;
            }
            
            @Override
            public final String getMethodName() {
                return "<unknown method>";
            }
            
            @Override
            public final String getFileName() {
                return null;
            }
            
            @Override
            public final String getClassName() {
                return "<unknown class>";
            }
        };
    }
}
