package o;

/** Holder of the picture-mode value passed to the picture controller. */
public final class CmdSetAutoLightEnable {
    private CmdSetAutoLightEnable() {
    }

    public static final class PictureModeValue {
        public final PictureMode value;

        public PictureModeValue(PictureMode value) {
            this.value = value;
        }
    }
}
