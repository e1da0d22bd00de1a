/*
 * Five public constant arrays of integer attribute ids. The value 16843173 appears in both
 * gradientAttrs and overlayAttrs, so editing one array leaves the other unchanged. Code that
 * indexes into an array depends on the order of its literals.
 */
package app.attr;

public abstract class AttrIds {
    public static final int[] gradientAttrs = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969221};
    public static final int[] motionAttrs = new int[]{2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109};
    public static final int[] shapeAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969100, 2130969110, 2130969111, 2130969112, 2130969850};
    public static final int[] paddingAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] overlayAttrs = new int[]{16843173, 16844052};
}
