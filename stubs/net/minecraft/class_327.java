// Stand-in for Minecraft's TextRenderer (class_327): 9 px high, 6 px a character, § colour codes not counted.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else width += 6;
        }
        return width;
    }

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }
}
