// Stand-in for the game's chat text: a string with a colour and appended parts.
package net.minecraft.util.text;

public class StringTextComponent {
    private String text;
    private TextFormatting colour;

    public StringTextComponent(String text) { this.text = text; }

    public StringTextComponent func_230529_a_(StringTextComponent part) {
        text += part.getString();
        return this;
    }

    public StringTextComponent func_240699_a_(TextFormatting colour) {
        this.colour = colour;
        return this;
    }

    public String getString() { return text; }
}
