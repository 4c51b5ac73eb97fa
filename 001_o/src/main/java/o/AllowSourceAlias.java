/*
 * Abstract SourceChange subclass whose markFlag records the call in the protected flag and always
 * returns false.
 */
package o;

abstract class AllowSourceAlias
  extends SourceChange
{
  protected boolean flagged;
  
  AllowSourceAlias(ChainLink paramChainLink)
  {
    super(paramChainLink);
  }
  
  @Override
  public final boolean markFlag()
  {
    this.flagged = true;
    return false;
  }
}
