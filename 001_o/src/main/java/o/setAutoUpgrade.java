/*
 * Declares a contract, extending connect, for objects read through getters and changed through
 * overloaded configure, resolve, load and save calls. Methods typed to return setAutoUpgrade give
 * back an instance of this same interface, so calls can be chained on the result. Whether that
 * instance is the receiver or a new object is left to each implementation.
 */
package o;

public interface setAutoUpgrade extends connect {
   getEP94612Version getRegion();

   SdpEngineConstants$Type getFormat();

   /**
    * Which configure overload runs is fixed at compile time by the declared type of the argument.
    */
   getEP94612Version configure(restoreShotType shotType);

   setAutoUpgrade configure(long value);

   setAutoUpgrade configure(InternalPictureHelper pictureHelper);

   boolean configure(screenShot shot);

   setAutoUpgrade copy();

   setAutoUpgrade resolve(restoreShotType shotType);

   void resolve(InternalPictureHelper pictureHelper);

   boolean resolve(screenShot shot);

   boolean isReady(screenShot shot);

   SdpEngineConstants$Flags getLimit();

   OsEventBus getOwner();

   getPackageNamesFromSEContainer getDetails();

   SdpEngineConstants$Type getSource();

   setAutoUpgrade toggle();

   long getTimeout();

   SdpEngineConstants$Type getKind();

   SdpEngineConstants$Type getScope();

   SEAMSPolicy getBounds();

   setAutoUpgrade refresh();

   setAutoUpgrade getIdentifier();

   long getCount();

   long[] getValues();

   setMinor getLabel();

   long compute(long value, get getter);

   OsEventBus compute(screenShot shot);

   /**
    * Returns a plain Object, so callers must cast the result to whatever type the implementation
    * produces.
    */
   Object load(OpenSDK sdk, compressBitmap compression, getSupportedAlgorithms algorithms);

   setAutoUpgrade load(long value);

   setAutoUpgrade load(restoreGalleryType galleryType);

   setSoundMode load(screenShot shot);

   void load(InternalPictureHelper pictureHelper);

   SdpEngineConstants$Type save(get getter);

   setAutoUpgrade save(screenShot shot);
}
