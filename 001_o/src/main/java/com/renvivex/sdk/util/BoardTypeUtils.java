/*
 * Maps the device's chip system property to a BoardType once and answers platform queries from
 * that cached value. Each isXMachine check goes through getBoardType, so the property is read only
 * on the first call, and isHISIMachine combines three of those checks.
 */
package com.renvivex.sdk.util;

public class BoardTypeUtils {

    private static BoardType sBoardType;

    /**
     * Returns the cached value when one is present. Otherwise it matches the property string
     * exactly and case-sensitively, so an empty or unrecognized value, such as "3288 " with a
     * trailing space, stores OTHER.
     */
    private static BoardType getBoardType() {
        if (sBoardType != null) return sBoardType;
        String cpu = SystemPropertiesInternal.get("ro.cvte.ic", "");
        switch (cpu) {
            case "3288":
                sBoardType = BoardType.RK3288;
                break;

            case "3399":
                sBoardType = BoardType.RK3399;
                break;

            case "510":
                sBoardType = BoardType.HISI_V510;
                break;

            case "620":
                sBoardType = BoardType.HISI_V620;
                break;

            case "551":
                sBoardType = BoardType.HISI_V551;
                break;

            case "811":
                sBoardType = BoardType.HISI_V811;
                break;

            case "MSD638":
                sBoardType = BoardType.MSD638;
                break;

            case "MTK5508":
                sBoardType = BoardType.MTK5508;
                break;

            default:
                sBoardType = BoardType.OTHER;
                break;
        }
        return sBoardType;
    }

    public static boolean is510Machine() {
        return BoardType.HISI_V510 == getBoardType();
    }

    public static boolean is551Machine() {
        return BoardType.HISI_V551 == getBoardType();
    }

    public static boolean is811Machine() {
        return BoardType.HISI_V811 == getBoardType();
    }

    /**
     * 是否为 Hisi 平台
     */
    public static boolean isHISIMachine() {
        // HISI_V620 is not among the values counted here, so a 620 board returns false.
        return is510Machine() || is551Machine() || is811Machine();
    }

    enum BoardType {
        MSD638,

        MTK5508,

        RK3288,

        HISI_V510,

        HISI_V620,

        HISI_V551,

        HISI_V811,

        RK3399,

        OTHER
    }
}
