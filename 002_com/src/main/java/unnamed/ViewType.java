/*
 * Holds int type codes, each equal to its name's suffix; 2 and 10 have no constant. The fields are
 * static but not final, so any code can reassign them.
 */
package unnamed;

public class ViewType {
    public static int TYPE_0 = 0;
    public static int TYPE_1 = 1;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;
    public static int TYPE_6 = 6;
    public static int TYPE_7 = 7;
    public static int TYPE_8 = 8;
    public static int TYPE_9 = 9;
    public static int TYPE_11 = 11;
    public static int TYPE_12 = 12;
    public static int TYPE_13 = 13;
    public static int TYPE_14 = 14;
    public static int TYPE_15 = 15;
}
