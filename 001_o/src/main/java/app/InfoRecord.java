/*
 * Read-only record of string fields plus an Integer code, built through its abstract Builder. Each
 * setter returns a Builder so calls can be chained before build(). Concrete subclasses decide
 * storage and whether unset fields are allowed.
 */
package app;

public abstract class InfoRecord
{
	public abstract String getLabel();
	
	public abstract String getName();
	
	public abstract String getTitle();
	
	public abstract String getType();
	
	public abstract Integer getCode();
	
	public abstract String getTag();
	
	public abstract String getKey();
	
	public abstract String getValue();
	
	public static abstract class Builder
	{
		public abstract InfoRecord build();
		
		public abstract Builder setKey(String str);
		
		public abstract Builder setValue(String str);
		
		public abstract Builder setTag(String str);
		
		public abstract Builder setName(String str);
		
		public abstract Builder setType(String str);
		
		public abstract Builder setTitle(String str);
		
		public abstract Builder setLabel(String str);
		
		public abstract Builder setCode(Integer num);
	}
}
